/*
 * Presenter for the registration interest step. On attach it shows the stored available interests;
 * when that list is empty, it tells the view the step is done without registering for events.
 * Otherwise it subscribes to non-sticky save outcomes on the main thread until detach. A save
 * converts the checked interests to API names, sends them through InterestsApi and puts the view
 * into its loading state.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import java.util.List;

import app.ui.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationInterestsPresenter extends WeakViewPresenter<InterestsView> implements InterestsPresenter {
    private InterestsModel store;
    private InterestsApi api;
    private EventBus eventBus;

    public RegistrationInterestsPresenter(InterestsModel store, InterestsApi api,  EventBus eventBus) {
        this.store = store;
        this.api = api;
        this.eventBus = eventBus;
    }

    @Override
    public void saveSelectedInterests(List<Interest> interests) {
        // Without an attached view nothing is sent, so a tap after detach is dropped.
        if (hasView()) {

            ProfileInterests profileInterests = new ProfileInterests(Interest.toApiNameList(interests));
            api.saveInterests(profileInterests);
            getView().showLoading();
        }
    }

    @Override
    public void attachView(InterestsView view) {
        super.attachView(view);
        getView().showInterests(store.getAvailableInterests());
        // An empty list in the store skips the step.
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
     * Success hides loading and advances the flow; the selection is not redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterestsModel.SelectedInterestsEvent event) {
        if (hasView()) {
            getView().hideLoading();
            getView().showProfileUpdated();
        }
    }


}
