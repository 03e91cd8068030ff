/*
 * Declares update prompt events: opening it, and clicking, declining or postponing optional and
 * forced updates.
 */
package app.tracker.events;

public interface UpdateTracker extends TrackerSink {
    void onOptionalUpdateClicked();

    void onUpdateOpen();

    void onForcedUpdateClicked();

    void onForcedUpdateDeclined();

    void onOptionalUpdatePostponed();
}
