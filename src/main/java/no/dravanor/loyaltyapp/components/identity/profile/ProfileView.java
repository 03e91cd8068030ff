/*
 * Declares the single showLoading callback a profile view provides.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

public interface ProfileView
{

    void showLoading();

}
