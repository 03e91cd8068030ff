/*
 * Presenter for the profile interest screen. It sends saves through InterestsApi and reacts to
 * results delivered as sticky event-bus events. attachView shows the stored available interests
 * and then registers, so sticky events posted while no view was attached are delivered on attach;
 * detachView unregisters. Each handler checks hasView because the view is held weakly. The success
 * event is the only one removed from the sticky cache, and only when a view handled it.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import java.util.List;

import app.ui.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileInterestsPresenter extends WeakViewPresenter<InterestsView> implements InterestsPresenter
{
    private InterestsModel store;
    private InterestsApi api;
    private EventBus eventBus;
    private ProfileView sessionManager;

    public ProfileInterestsPresenter(InterestsModel store, InterestsApi api, EventBus eventBus, ProfileView sessionManager)
    {
        this.store = store;
        this.api = api;
        this.eventBus = eventBus;
        this.sessionManager = sessionManager;
    }

    @Override
    public void saveSelectedInterests(List<Interest> interests)
    {
        if (hasView())
        {
            // Converts the chosen interests to API names for the request body; nothing is sent
            // when no view is attached.
            ProfileInterests profileInterests = new ProfileInterests(Interest.toApiNameList(interests));
            api.saveInterests(profileInterests);
            // The save call returns nothing, so the outcome reaches this presenter later as one of
            // the events below.
            getView().showLoading();
        }
    }

    @Override
    public void attachView(InterestsView view)
    {
        super.attachView(view);
        // Shown before registering, so a sticky InterestsLoadedEvent delivered on registration
        // lands after it.
        getView().showInterests(store.getAvailableInterests());
        eventBus.register(this);
    }

    @Override
    public void loadInterests()
    {
        if (hasView())
        {
            getView().showSelectedInterests(store.getSelectedInterests());
        }
    }

    @Override
    public void detachView(boolean retainInstance)
    {
        super.detachView(retainInstance);
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsApi.InvalidInterestsEvent event)
    {
        if (hasView())
        {
            getView().hideLoading();
            getView().showInvalidInterests();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsApi.InterestsErrorEvent event)
    {
        if (hasView())
        {
            getView().hideLoading();
            getView().showError(event.throwable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsApi.SessionExpiredEvent event)
    {
        if (hasView())
        {
            getView().showSessionExpired();
        }
        // Runs even without an attached view, so sessionManager.showLoading is called on every
        // expiry event.
        sessionManager.showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsModel.SelectedInterestsEvent event)
    {
        if (hasView())
        {
            getView().hideLoading();
            getView().showProfileUpdated();
            getView().showSelectedInterests(event.interests);
            // Removing the event stops the same success toast from replaying on the next attach;
            // the other sticky events stay in the cache and are delivered again on each
            // registration.
            eventBus.removeStickyEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InterestsModel.InterestsLoadedEvent event)
    {
        if (hasView())
        {
            getView().showInterests(event.interests);
        }
    }
}
