/*
 * Sends offer events to the DmpTracker using two payload builders. buildOfferEvent puts offer_id
 * and offer_collection_id, and buildSenderEvent adds a sender label on top. View, share and click
 * use the base payload; activate, activate_confirm and activated add the sender. The collection
 * events carry just a collection id or nothing.
 */
package app.tracker.impl;

import app.tracker.events.OfferTracker;
import app.tracker.events.OfferTracker.OfferSender;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;

public final class OfferTrackerImpl implements OfferTracker {

    private final DmpTracker tracker;

    public OfferTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Starts from buildOfferEvent's two keys and adds sender through toString, so FAB is sent as
     * fab and ACTION_BAR_BUTTON as top_bar_button. A null sender throws NullPointerException at
     * that toString call.
     */
    private EventProperties buildSenderEvent(final String offerId, final String offerCollectionId, final OfferSender sender) {
        EventProperties properties = this.buildOfferEvent(offerId, offerCollectionId);
        properties.putString("sender", sender.toString());
        return properties;
    }

    /**
     * Creates a new EventProperties on each call, so no payload object is reused between events.
     */
    private EventProperties buildOfferEvent(final String offerId, final String offerCollectionId) {
        EventProperties properties = new EventProperties();
        properties.putString("offer_id", offerId);
        properties.putString("offer_collection_id", offerCollectionId);
        return properties;
    }

    @Override
    public void onOfferView(final String modelId, final String collectionId) {
        this.tracker.track("offer:view", this.buildOfferEvent(modelId, collectionId));
    }

    @Override
    public void onOfferShared(String modelId, String collectionId) {
        this.tracker.track("offer:shared", this.buildOfferEvent(modelId, collectionId));
    }

    @Override
    public void onOfferActivated(String modelId, String collectionId, OfferSender sender) {
        // Activated uses the same sender payload as activate and activate_confirm, so one
        // activation flow reports the same three fields at each step.
        this.tracker.track("offer:activated", this.buildSenderEvent(modelId, collectionId, sender));
    }

    @Override
    public void onOfferActivate(String modelId, String collectionId, OfferSender sender) {
        this.tracker.track("offer:activate", this.buildSenderEvent(modelId, collectionId, sender));
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    @Override
    public void onOfferCollectionsOpen() {
        this.tracker.track("offer_collections:open");
    }

    @Override
    public void onOfferActivateConfirm(String modelId, String collectionId, OfferSender sender) {
        this.tracker.track("offer:activate_confirm", this.buildSenderEvent(modelId, collectionId, sender));
    }

    @Override
    public void onOfferClick(String modelId, String collectionId) {
        this.tracker.track("offer:click", this.buildOfferEvent(modelId, collectionId));
    }

    @Override
    public void onOfferCollectionView(final String collectionId) {
        DmpTracker tracker = this.tracker;

        // Sends only the collection id, under the same offer_collection_id key that the per-offer
        // payloads use.
        EventProperties properties = new EventProperties();
        properties.putString("offer_collection_id", collectionId);
        tracker.track("offer_collection:view", properties);

    }
}
