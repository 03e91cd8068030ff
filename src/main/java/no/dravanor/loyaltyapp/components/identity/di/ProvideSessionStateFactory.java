/*
 * Returns the MemberSchemaHolder produced by AppModule.provideMemberSchemaHolder, which takes no
 * arguments, so this factory holds only the module.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;

public final class ProvideSessionStateFactory implements Factory<MemberSchemaHolder> {
    private final AppModule module;

    public ProvideSessionStateFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<MemberSchemaHolder> create(AppModule module) {
        return new ProvideSessionStateFactory(module);
    }

    @Override
    public MemberSchemaHolder get() {
        // Called anew on every get; a null holder is rejected by the check that follows.
        MemberSchemaHolder memberSchemaHolder = module.provideMemberSchemaHolder();
        Preconditions.checkNotNull(memberSchemaHolder, "Cannot return null from a non-@Nullable @Provides method");
        return memberSchemaHolder;
    }
}
