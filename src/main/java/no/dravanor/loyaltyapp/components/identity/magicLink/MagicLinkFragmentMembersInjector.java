/*
 * Dagger members injector for SecondMagicLinkFragment. It fills the fragment's public
 * errorMessageFactory field with a fresh get() from the supplied provider, and create() is a
 * static factory equal to calling the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import app.resources.ThrowableMessageProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagicLinkFragmentMembersInjector implements MembersInjector<SecondMagicLinkFragment> {
    private final Provider<ThrowableMessageProvider> errorMessageFactoryProvider;

    @Override
    public void injectMembers(SecondMagicLinkFragment instance) {
        // A null target fails with an explicit NullPointerException message before the provider is
        // asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.errorMessageFactory = (ThrowableMessageProvider)this.errorMessageFactoryProvider.get();
        }
    }

    public MagicLinkFragmentMembersInjector(Provider<ThrowableMessageProvider> errorMessageFactoryProvider) {
        this.errorMessageFactoryProvider = errorMessageFactoryProvider;
    }

    public static MembersInjector<SecondMagicLinkFragment> create(Provider<ThrowableMessageProvider> errorMessageFactoryProvider) {
        return (MembersInjector<SecondMagicLinkFragment>)(new MagicLinkFragmentMembersInjector(errorMessageFactoryProvider));
    }
}
