/*
 * Runnable that PersonalDetailsFragment.clearFieldError posts to its scroll view. When run, it
 * smoothly scrolls vertically to the top of the field's view.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import no.dravanor.loyaltyapp.components.identity.FormField2;

final class ScrollToFieldTask implements Runnable {
    private final PersonalDetailsFragment fragment;
    private final FormField2 formField;

    private ScrollToFieldTask(PersonalDetailsFragment fragment, FormField2 formField) {
        this.fragment = fragment;
        this.formField = formField;
    }

    public static Runnable create(PersonalDetailsFragment fragment, FormField2 formField) {
        return new ScrollToFieldTask(fragment, formField);
    }

    @Override
    public void run() {
        // The field position is taken at run time, after the post, rather than when the task is
        // created.
        this.fragment.scrollView.smoothScrollTo(0, this.formField.getView().getTop());
    }
}
