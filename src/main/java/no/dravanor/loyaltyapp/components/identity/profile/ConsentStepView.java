/*
 * Display operations called by the consent step presenter and ProfileViewState: progress, error,
 * content and empty displays, plus switches between personal details, interests, consent and
 * multi-choice steps.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.List;

import app.ui.base.MvpView;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public interface ConsentStepView extends MvpView {

void showMultiChoice(String key, List<ProfileEntry> options, List<ProfileEntry> current);

void showNoConsent();

void showPersonalDetails();

void showProgress();

void showError(Throwable throwable);

void showContent();


void hideProgress();

void showConsentList();


void showGuest();

void showConsentForm();

void showMessage(String message);

void showSaved();

void showInterests();

void showEmptyState();
}
