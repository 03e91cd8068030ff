/*
 * Sets the error formatter and label resolver fields of ProfilePropertyFragment from two
 * providers. Those fields are package-private, so this class, which is in the same package, can
 * assign them directly.
 */
package no.dravanor.loyaltyapp.components.identity.profile.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.resources.ThrowableMessageProvider;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public final class ProfilePropertyFragmentInjector
        implements MembersInjector<ProfilePropertyFragment> {
    private final Provider<ThrowableMessageProvider> errorFormatterProvider;
    private final Provider<TextTransformer> labelResolverProvider;

    public ProfilePropertyFragmentInjector(
            Provider<ThrowableMessageProvider> errorFormatterProvider,
            Provider<TextTransformer> labelResolverProvider) {
        this.errorFormatterProvider = errorFormatterProvider;
        this.labelResolverProvider = labelResolverProvider;
    }

    /**
     * Does the same as the constructor, but returns the MembersInjector interface type.
     */
    public static MembersInjector<ProfilePropertyFragment> create(
            Provider<ThrowableMessageProvider> errorFormatterProvider,
            Provider<TextTransformer> labelResolverProvider) {
        return
                new ProfilePropertyFragmentInjector(errorFormatterProvider, labelResolverProvider);
    }

    @Override
    public void injectMembers(ProfilePropertyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.errorFormatter = errorFormatterProvider.get();
        instance.labelResolver = labelResolverProvider.get();
    }
}
