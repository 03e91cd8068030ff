/*
 * Builds a FormNavigator from two localized button labels, and a FormBuilder.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.StringRes;

public class ResourceModule {
    public FormNavigator createStrings(Context context) {
        // Context.getString resolves against the Context's current configuration, so the labels
        // are fixed in that locale at creation; a missing id throws Resources.NotFoundException.
        String next = context.getString(StringRes.action_next);
        String done = context.getString(StringRes.action_done);
        return new FormNavigator(next, done);
    }

    public FormBuilder createNavigation(FormConfig formConfig) {
        return new FormBuilder();
    }
}
