/*
 * Presenter for the forced-update interest step. On attach it shows the stored available
 * interests; if there are none it reports the step as done at once and never registers for events,
 * otherwise it listens for the save outcome. Saves go through InterestsApi, and the reply arrives
 * as a non-sticky event handled on the main thread, so only results posted while it is registered
 * reach it. loadInterests does nothing, so no prior selection is shown.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import java.util.List;

import app.ui.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ProfileUpdateInterestsPresenter extends WeakViewPresenter<InterestsView> implements InterestsPresenter {
    private InterestsModel store;
    private InterestsApi api;
    private EventBus eventBus;

    public ProfileUpdateInterestsPresenter(InterestsModel store, InterestsApi api,  EventBus eventBus) {
        this.store = store;
        this.api = api;
        this.eventBus = eventBus;
    }

    @Override
    public void saveSelectedInterests(List<Interest> interests) {
        if (hasView()) {

            Timber.d("saveSelectedInterests");
            ProfileInterests profileInterests = new ProfileInterests(Interest.toApiNameList(interests));
            api.saveInterests(profileInterests);
            getView().showLoading();
        }
    }

    @Override
    public void attachView(InterestsView view) {
        super.attachView(view);
        getView().showInterests(store.getAvailableInterests());
        // An empty list leaves nothing to choose, so the view is told to move on straight away.
        if(store.getAvailableInterests().isEmpty()){
           getView().showProfileUpdated();
        }else{
            eventBus.register(this);
        }

    }

    @Override
    public void loadInterests() {

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsApi.InvalidInterestsEvent event) {
        if (hasView()) {
            getView().hideLoading();
            getView().showInvalidInterests();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsApi.InterestsErrorEvent event) {
        if (hasView()) {
            getView().hideLoading();
            getView().showError(event.throwable);
        }
    }

    /**
     * Success only hides loading and advances the flow; the selection is not redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsModel.SelectedInterestsEvent event) {
        if (hasView()) {
            getView().hideLoading();
            Timber.d("SelectedInterestsChangedEvent");
            getView().showProfileUpdated();
        }
    }


}
