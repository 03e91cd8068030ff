package app.tracker.events;

import java.io.Serializable;

/**
 * Offer events; sender-aware calls add where the action came from.
 */
public interface OfferTracker extends TrackerSink {

    /**
     * Fires when an offer activation is started.
     * @param modelId offer id
     * @param offerCollectionId collection id which the offer is placed in
     * @param offerSender where the action was triggered from (image / fab / top_bar_button)
     */
    void onOfferActivate(String modelId, String offerCollectionId, OfferSender offerSender);

    /**
     * Fires when the offer has been activated.
     * @param modelId offer id
     * @param offerCollectionId collection id which the offer is placed in
     * @param offerSender where the action was triggered from (image / fab / top_bar_button)
     */
    void onOfferActivated(String modelId, String offerCollectionId, OfferSender offerSender);

    /**
     * Fires when the offer collections are opened
     */
    void onOfferCollectionsOpen();

    /**
     * Fires when a user navigates to an offer collection
     * @param offerCollectionId collection which the offer is placed in
     */
    void onOfferCollectionView(final String offerCollectionId);

    /**
     * Fires when a user navigates to an offer
     * @param modelId offer id
     * @param offerCollectionId collection id which the offer is placed in
     */
    void onOfferView(final String modelId, final String offerCollectionId);

    /**
     * Fires when an offer activation is confirmed.
     * @param modelId offer id
     * @param offerCollectionId collection id which the offer is placed in
     * @param offerSender where the action was triggered from (image / fab / top_bar_button)
     */
    void onOfferActivateConfirm(String modelId, String offerCollectionId, OfferSender offerSender);

    /**
     * Fires when an offer is shared.
     * @param modelId offer id
     * @param offerCollectionId collection id which the offer is placed in
     */
    void onOfferShared(String modelId, String offerCollectionId);

    /**
     * Fires when an offer is clicked.
     * @param modelId offer id
     * @param offerCollectionId collection id which the offer is placed in
     */
    void onOfferClick(String modelId, String offerCollectionId);

    /**
     * Different user interactions for where the offer can be activated
     */
    enum OfferSender implements Serializable {
        /**
         * The constructor string is what toString returns and what trackers send as the sender
         * value.
         */
        IMAGE("image"),
        FAB("fab"),
        ACTION_BAR_BUTTON("top_bar_button");

        /**
         * Fixed serial id, as the enum is Serializable.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Empty holder with a private constructor and no members.
         */
        public static final Companion Companion = new Companion();
        private final String sourceName;

        OfferSender(String sourceName) {
            this.sourceName = sourceName;
        }

        @Override
        public String toString() {
            return this.sourceName;
        }

        public static final class Companion {
            private Companion() {
            }
        }
    }
}
