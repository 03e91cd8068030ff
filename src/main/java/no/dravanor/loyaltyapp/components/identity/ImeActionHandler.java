/*
 * Attaches keyboard editor actions to one TextView. Actions are registered in an ImeActionRegistry
 * with a label, an action id and a Runnable. install() then sets a listener on the view that runs
 * the first registered action whose id matches the id the keyboard reports, and shows the first
 * action's label on the keyboard. The bind helpers use a target view's id as the action id and
 * look that view up from the root view only when the action fires. Registration must happen before
 * install(), because refreshImeAction reads the first entry.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.resources.KeyboardUtils;

public class ImeActionHandler {

    private final TextView view;
    private ImeActionRegistry registry;

    public ImeActionHandler(TextView view) {
        this.view = view;
        this.registry = new ImeActionRegistry();
    }

    public ImeActionHandler install() {
        // The listener reads the registry's list on each event, so actions registered after
        // install() still run, but the keyboard label is refreshed only here.
        this.view.setOnEditorActionListener(this.registry.listener());
        this.refreshImeAction();
        return this;
    }

    public ImeActionHandler register(String tag, int actionId, Runnable runnable) {
        this.registry.add(tag, actionId, runnable);
        return this;
    }

    public ImeActionHandler bindClick(String tag, final int viewIdToClick) {
        // If the button is not found in the same view hierarchy when the action fires, the lookup
        // returns null and nothing happens.
        this.register(tag, viewIdToClick, new Runnable() {
            public void run() {
                View btnSubmit = view.getRootView().findViewById(viewIdToClick);
                if (btnSubmit != null)
                    btnSubmit.performClick();
            }
        });
        return this;
    }

    public ImeActionHandler bindClearFocus(String tag, final int viewIdToClearFocus) {
        this.register(tag, viewIdToClearFocus, new Runnable() {
            public void run() {
                View target = view.getRootView().findViewById(viewIdToClearFocus);
                if (target != null) {
                    target.clearFocus();
                    // hideKeyboard receives the source view, not the target, and runs only when
                    // the target was found.
                    KeyboardUtils.hideKeyboard(view);
                }
            }
        });
        return this;
    }

    public ImeActionHandler bindRequestFocus(String tag, final int viewIdToRequestFocus) {
        this.register(tag, viewIdToRequestFocus, new Runnable() {
            public void run() {
                View target = view.getRootView().findViewById(viewIdToRequestFocus);
                if (target != null) {
                    target.requestFocus();
                }
            }
        });
        return this;
    }

    public void refreshImeAction() {
        // get(0) throws IndexOutOfBoundsException when nothing has been registered. With several
        // registrations, only the first label and id are shown.
        ImeAction imeAction = this.registry.actions.get(0);
        this.view.setImeActionLabel(imeAction.label, imeAction.actionId);

        // Calling setInputType on a focused view makes the input method restart, so the keyboard
        // picks up the new label without waiting for a focus change.
        if (this.view.hasFocus()) {
            this.view.setInputType(this.view.getInputType());
        }
    }

    /**
     * Shows the label of the first registered action whose id equals viewId. If none matches, the
     * current label stays.
     */
    public void applyImeAction(int viewId) {

        for (ImeAction imeAction : this.registry.actions) {
            if (imeAction.matches(viewId)) {
                this.view.setImeActionLabel(imeAction.label, imeAction.actionId);
                break;
            }
        }
    }

    public static class ImeActionRegistry {

        private List<ImeAction> actions;

        public ImeActionRegistry() {
            this.actions = new ArrayList<>();
        }

        public TextView.OnEditorActionListener listener() {
            return new TextView.OnEditorActionListener() {
                // Returns true, marking the event handled, only when an action ran. Returning
                // false lets the TextView handle the action in its default way.
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    for (ImeAction imeAction : actions) {
                        if (imeAction.matches(actionId)) {
                            imeAction.execute();
                            return true;
                        }
                    }

                    return false;
                }
            };
        }

        public ImeActionRegistry add(String label, int actionId, Runnable action) {
            // Duplicates are kept in order, and the listener runs only the first entry with a
            // given id.
            this.actions.add(new ImeAction(label, actionId, action));
            return this;
        }
    }

    private static class ImeAction {

        private final String label;
        private final int actionId;
        private final Runnable action;

        public ImeAction(String label, int actionId, Runnable action) {
            this.label = label;
            this.actionId = actionId;
            this.action = action;
        }

        public boolean matches(int actionId) {
            return this.actionId == actionId;
        }

        public void execute() {
            this.action.run();
        }
    }
}
