/*
 * Runs the acceptance flow over the event bus. start asks ProfileSyncRequest for a sync, and a
 * successful sync builds one page per unanswered consent. Each AnswerEvent records an answer and
 * moves the pager, and the last answer sends all answers to PersonalDetailsView.saveDetails.
 * Events arrive only between attachView and detachView, and on the main thread. Failures and token
 * expiry end the flow without marking the check; only an empty page list or a successful save
 * calls markChecked.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tracker.events.AccountTracker;
import app.ui.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the consents acceptance flow: syncs the profile, asks for each consent the schema shows
 * in the profile that the member has not answered, saves the answers and marks the consents check
 * done.
 */
public class ConsentsAcceptancePresenter extends WeakViewPresenter<ConsentsAcceptanceView> {
    private EventBus eventBus;
    private ProfileSyncRequest profileStore;
    private AuthManager session;
    private TextTransformer translator;
    private PersonalDetailsView profileRepository;
    private ConsentsCheckScheduler consentsStore;
    private AccountTracker tracker;

    /**
     * Consents still to answer, in the order the member's consent map iterates; page i is shown at
     * pager position i + 1.
     */
    private final List<ConsentPageFragment.ConsentPage> pages = new ArrayList<>();
    /**
     * Answers keyed by consent key, each a one-entry map from status to the accepted flag; a
     * second answer for the same key replaces the first.
     */
    private final HashMap<String, Object> answers = new HashMap<>();

    public ConsentsAcceptancePresenter(EventBus eventBus, ProfileSyncRequest profileStore,
            AuthManager session, TextTransformer translator, PersonalDetailsView profileRepository,
            ConsentsCheckScheduler consentsStore, AccountTracker tracker) {
        this.eventBus = eventBus;
        this.profileStore = profileStore;
        this.session = session;
        this.translator = translator;
        this.profileRepository = profileRepository;
        this.consentsStore = consentsStore;
        this.tracker = tracker;
    }

    @Override public void attachView(ConsentsAcceptanceView view) {
        super.attachView(view);
        // Registration ties event delivery to the view's lifetime; a presenter that is not
        // registered misses the sync and save results.
        eventBus.register(this);
    }

    @Override public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        eventBus.unregister(this);
    }

    /**
     * Without a session there is nothing to accept, so the flow ends at once.
     */
    public void start() {
        // start needs an attached view, since it calls getView() without checking hasView.
        if (session.getSession() == null) {
            getView().showCompleted();
            return;
        }
        tracker.onConsentsScreenOpen();
        getView().showLoading();
        profileStore.sync();
    }

    /**
     * Same rule as ConsentsSyncOperation: an entry without a readable show_in_profile counts as
     * shown.
     */
    private boolean isVisibleInProfile(Object consent) {
        try {
            // A Boolean false hides the entry. A missing or null value throws on unboxing, and a
            // non-Map entry throws on the cast; both reach the catch and count as shown.
            return (Boolean) ((Map) consent).get("show_in_profile");
        } catch (Exception e) {
            return true;
        }
    }

    private String translate(String key) {
        String text = translator.transform(key);
        // Null and empty translations both become null, so callers can fall back with a single
        // check.
        return text == null || text.isEmpty() ? null : text;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSyncRequest.SyncSuccessEvent event) {
        if (!hasView()) return;
        // Both collections are rebuilt from scratch, so a second sync leaves no stale pages or
        // answers.
        pages.clear();
        answers.clear();
        HashMap<String, Object> given = event.user.getConsents().getConsents();
        for (Map.Entry<String, Object> consent : event.member.getConsents().entrySet()) {
            // Example: entries email and sms in event.member's consents, with sms already among
            // event.user's given consents, give one page, for email.
            if (isVisibleInProfile(consent.getValue()) && !given.containsKey(consent.getKey())) {
                String label = translate(consent.getKey());
                // When the key has no translation, the label falls back to the raw key, but the
                // title stays null.
                pages.add(new ConsentPageFragment.ConsentPage(consent.getKey(),
                        translate(consent.getKey() + ".title"), label == null ? consent.getKey() : label));
            }
        }
        // Nothing left to answer: the check is done.
        if (pages.isEmpty()) {
            consentsStore.markChecked();
            getView().showCompleted();
            return;
        }
        getView().showPages(pages);
        getView().hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSyncRequest.SyncErrorEvent event) {
        if (hasView()) {
            getView().showCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSyncRequest.SyncTokenExpiredEvent event) {
        if (hasView()) {
            getView().showCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConsentsContinueEvent event) {
        if (hasView()) {
            // Position 1 is the first consent page, right after the first page at position 0.
            getView().showPage(1);
        }
    }

    /**
     * Each answer moves to the next page; the last one saves all answers at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConsentPageFragment.AnswerEvent event) {
        // The answer is stored before the view check, so an answer that arrives with no view still
        // counts toward the save.
        HashMap<String, Object> status = new HashMap<>();
        status.put("status", event.accepted);
        answers.put(event.key, status);
        if (!hasView()) return;
        // Example with 3 pages: the first answer gives size 1 and shows position 2, the second
        // consent; the third answer gives size 3 and triggers the save. Answering the same key
        // twice leaves the size unchanged and shows the same next page again.
        if (answers.size() < pages.size()) {
            getView().showPage(answers.size() + 1);
        } else {
            getView().showLoading();
            // A copy of the answers is sent, so later answers cannot change what this save holds.
            profileRepository.saveDetails(null, new HashMap<>(answers));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.SaveSucceeded event) {
        tracker.onConsentsSuccess();
        // The check is marked even when there is no view, since the answers are already saved.
        consentsStore.markChecked();
        if (hasView()) {
            getView().showCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.SaveFailed event) {
        onSaveFailed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.ValidationFailed event) {
        onSaveFailed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDetailsView.TokenExpired event) {
        // An expired token ends the flow without marking the check, the same as a failed sync.
        if (hasView()) {
            getView().showCompleted();
        }
    }

    /**
     * The last page stays; answering it again replaces its answer and saves again.
     */
    private void onSaveFailed() {
        tracker.onConsentsFailure();
        if (hasView()) {
            getView().hideLoading();
            getView().showSaveError();
        }
    }
}
