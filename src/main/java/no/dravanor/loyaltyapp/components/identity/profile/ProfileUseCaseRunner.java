/*
 * Meets ProfileView by running the PostLogoutOperation each time showLoading is called.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;

public class ProfileUseCaseRunner implements ProfileView {

    private PostLogoutOperation useCase;

    public ProfileUseCaseRunner(PostLogoutOperation useCase) {
        this.useCase = useCase;
    }

    @Override
    public void showLoading() {
        useCase.execute();
    }
}
