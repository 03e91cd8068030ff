/*
 * Turns each account callback into a named event on the injected DmpTracker. Most callbacks make a
 * single track call. Logout, registration success and guest login also call reset. The two success
 * paths then call identify with a member_id payload before tracking. Login skip and flush call the
 * tracker's flush.
 */
package app.tracker.impl;

import app.tracker.events.AccountTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;

public final class AccountTrackerImpl implements AccountTracker {
    private final DmpTracker tracker;

    public AccountTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Builds the identify payload in a fresh EventProperties, with member_id stored as an integer;
     * memberId 42 gives member_id=42.
     */
    private EventProperties buildMemberEvent(final int memberId) {
        EventProperties properties = new EventProperties();
        properties.putInteger("member_id", memberId);
        return properties;
    }

    @Override
    public void onProfileOpen() {
        this.tracker.track("profile:open");
    }

    @Override
    public void onProfileLogout() {
        this.tracker.track("profile:logout");
        // Tracking comes before reset here, so the logout event is recorded before the tracker is
        // reset; swapping the two calls would track it after the reset.
        this.tracker.reset();
    }

    @Override
    public void onMemberCardOpen() {
        this.tracker.track("member_card:open");
    }

    @Override
    public void onInterestsOpen() {
        this.tracker.track("interests:open");
    }

    @Override
    public void onLoginOpen() {
        this.tracker.track("login:open");
    }

    @Override
    public void onRegistrationSuccess(final int memberId) {
        // The order is reset, then identify, then track, so the success event is recorded only
        // after the new member id has been set on a freshly reset tracker.
        this.tracker.reset();
        this.tracker.identify(this.buildMemberEvent(memberId));
        this.tracker.track("registration:success");
    }

    @Override
    public void onLoginSkipped() {
        this.tracker.track("login:skipped");
        // Flush is called right after tracking, so the skip event goes to the tracker's flush at
        // once rather than waiting for a caller to call flush().
        this.tracker.flush();
    }

    @Override
    public void onTermsOpen() {
        this.tracker.track("terms:open");
    }

    @Override
    public void onLoginUserMissing() {
        this.tracker.track("login:user_missing");
    }

    @Override
    public void onLoginUserExists() {
        this.tracker.track("login:user_exists");
    }

    @Override
    public void onLoginSuccessGuest(final int memberId) {
        // Sends two events: login:success:guest before the reset, and login:success after the
        // member has been identified.
        this.tracker.track("login:success:guest");
        this.tracker.reset();
        this.tracker.identify(this.buildMemberEvent(memberId));
        this.tracker.track("login:success");
    }

    @Override
    public void onConsentsFailure() {
        this.tracker.track("consents:failure");
    }

    @Override
    public void onProfileUpdated() {
        this.tracker.track("profile:updated");
    }

    @Override
    public void onRegistrationInvalidForm() {
        this.tracker.track("registration:invalid_form");
    }

    @Override
    public void onConsentsScreenOpen() {
        this.tracker.track("consents:screen_open");
    }

    @Override
    public void onConsentsSuccess() {
        this.tracker.track("consents:success");
    }

    @Override
    public void onLoginFailed() {
        this.tracker.track("login:failed");
    }

    @Override
    public void flush() {
        // Meets the TrackerSink contract by forwarding to the injected tracker's flush.
        this.tracker.flush();
    }

    @Override
    public void onRegistrationFailed() {
        this.tracker.track("registration:failed");
    }
}
