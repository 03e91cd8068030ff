/*
 * Contract for loading terms, plus the two events TermsPresenter posts: the loaded HTML or the
 * failure cause.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

public interface TermsView {

    void loadTerms();

    class TermsLoaded {
        public String termsHtml;

        public TermsLoaded(String termsHtml) {
            this.termsHtml = termsHtml;
        }
    }

    class TermsFailed {
        public Throwable error;

        public TermsFailed(Throwable error) {
            this.error = error;
        }
    }
}
