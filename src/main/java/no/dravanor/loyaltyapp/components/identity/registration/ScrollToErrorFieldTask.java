/*
 * Runnable that PersonalDetailsFragment.showFieldError posts to its scroll view. When run, it
 * smoothly scrolls vertically to the top of the field's view.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import no.dravanor.loyaltyapp.components.identity.FormField2;

final class ScrollToErrorFieldTask implements Runnable {
    private final PersonalDetailsFragment fragment;
    private final FormField2 formField;

    private ScrollToErrorFieldTask(PersonalDetailsFragment fragment, FormField2 formField) {
        this.fragment = fragment;
        this.formField = formField;
    }

    public static Runnable create(PersonalDetailsFragment fragment, FormField2 formField) {
        return new ScrollToErrorFieldTask(fragment, formField);
    }

    @Override
    public void run() {
        // The scroll view and the field's top are read when the task runs, not when it is created,
        // so layout finished in between is reflected.
        this.fragment.scrollView.smoothScrollTo(0, this.formField.getView().getTop());
    }
}
