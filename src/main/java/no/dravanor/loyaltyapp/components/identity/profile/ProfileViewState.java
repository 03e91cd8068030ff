/*
 * Records which profile step and which display state the consent step screen is in, writes both to
 * a Bundle as enum ordinals, and replays them onto a ConsentStepView. The setter methods record
 * step and state as the screen changes. apply shows the stored step only in the content state;
 * otherwise it shows the stored error or the guest display, and the loading state has no branch,
 * so it shows nothing.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.os.Bundle;

import java.util.ArrayList;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class ProfileViewState implements RestorableViewState<ConsentStepView> {

    private Step step = Step.PERSONAL_DETAILS;
    private ViewState state = ViewState.SHOW_LOADING;
    private Throwable error;

    @Override
    public void saveInstanceState(Bundle state) {
        // Ordinals are stored, so reordering either enum changes what an existing saved Bundle
        // restores to.
        state.putInt("step", step.ordinal());
        state.putInt("state", this.state.ordinal());

        if (error != null) {
            // Throwable implements Serializable, so it goes into the Bundle directly; nothing is
            // written when no error was recorded.
            state.putSerializable("error", error);
        }
    }

    @Override
    public RestorableViewState<ConsentStepView> restoreInstanceState(Bundle state) {
        readState(state);
        return this;
    }

    @Override
    public void apply(ConsentStepView view, boolean stateRestored) {

        if (state == ViewState.SHOW_CONTENT) {

            if (step == Step.PERSONAL_DETAILS) {
                view.showPersonalDetails();
            } else if (step == Step.INTERESTS) {
                view.showInterests();
            } else if (step == Step.MULTI_CHOICE_PROPERTY) {
                // Multi-choice is replayed with an empty key and empty lists, because this state
                // keeps no options.
                view.showMultiChoice("",new ArrayList<>(), new ArrayList<>());
            }

        } else if (state == ViewState.SHOW_ERROR) {
            view.showError(error);
        } else if (state == ViewState.SHOW_GUEST) {
            view.showGuest();
        }
    }

    public boolean isInterests() {
        return step == Step.INTERESTS;
    }

    public boolean isMultiChoice() {
        return step == Step.MULTI_CHOICE_PROPERTY;
    }

    public RestorableViewState<ConsentStepView> readState(Bundle state) {

        // Reads the ordinals written by saveInstanceState; a Bundle without these keys yields 0
        // from getInt, which restores PERSONAL_DETAILS and SHOW_LOADING.
        step = Step.values()[state.getInt("step")];
        this.state = ViewState.values()[state.getInt("state")];

        // When no error was saved, the current error field is left as it was.
        if (state.containsKey("error")) {
            error = (Throwable) state.getSerializable("error");
        }
        return this;

    }

    public void showInterests() {
        step = Step.INTERESTS;
    }

    public void showMultiChoice() {
        step = Step.MULTI_CHOICE_PROPERTY;
    }

    public void showPersonalDetails() {
        step = Step.PERSONAL_DETAILS;
    }

    public void showContentState() {
        state = ViewState.SHOW_CONTENT;
    }

    public void showErrorState(Throwable throwable) {
        // Only this setter changes error; switching to another state keeps the old throwable, and
        // saveInstanceState still writes it.
        this.error = throwable;
        state = ViewState.SHOW_ERROR;
    }

    public void showGuestState() {
        state = ViewState.SHOW_GUEST;
    }

    public void showLoadingState() {
        state = ViewState.SHOW_LOADING;
    }


    private enum Step {
        PERSONAL_DETAILS,
        INTERESTS,
        MULTI_CHOICE_PROPERTY;
    }

    private enum ViewState {
        SHOW_LOADING,
        SHOW_ERROR,
        SHOW_CONTENT,
        SHOW_GUEST
    }
}
