package app.tracker.events;

/**
 * Profile tracker
 */
public interface AccountTracker extends TrackerSink {
    /**
     * Fires when the user logs out from the profile section
     */
    void onProfileLogout();

    /**
     * Fires when a user navigates to the profile screen
     */
    void onProfileOpen();

    /**
     * Fires when the profile has been updated
     */
    void onProfileUpdated();

    /**
     * Fires when a user navigates to the interests screen
     */
    void onInterestsOpen();

    /**
     * Fires when a user navigates to the member card screen
     */
    void onMemberCardOpen();

    /**
     * Fires when a registration succeeds; the member is identified afterwards
     */
    void onRegistrationSuccess(int memberId);

    /**
     * Fires when a login fails
     */
    void onLoginFailed();

    /**
     * Fires when a user skips login
     */
    void onLoginSkipped();

    /**
     * Fires when a user tries to log in with an account that already exists
     */
    void onLoginUserExists();

    /**
     * Fires when a registration fails
     */
    void onRegistrationFailed();

    /**
     * Fires when the registration form is invalid
     */
    void onRegistrationInvalidForm();

    /**
     * Fires when a guest user logs in; the member is identified afterwards
     */
    void onLoginSuccessGuest(int memberId);

    /**
     * Fires when a user tries to log in with an account that does not exist
     */
    void onLoginUserMissing();

    /**
     * Fires when a user navigates to the consents screen
     */
    void onConsentsScreenOpen();

    /**
     * Fires when saving consents fails.
     */
    void onConsentsFailure();

    /**
     * Fires when saving consents succeeds.
     */
    void onConsentsSuccess();

    /**
     * Fires when a user navigates to a login screen
     */
    void onLoginOpen();

    /**
     * Fires when a user navigates to the terms of service
     */
    void onTermsOpen();
}
