/*
 * Immutable EventBus message with the 1-based page number that MagicLinkPresenter stores and
 * shows.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

public final class PageChangedEvent {

    private final int page;

    public final int getPage() {
        return this.page;
    }

    public PageChangedEvent(int page) {
        this.page = page;
    }
}
