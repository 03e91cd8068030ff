/*
 * Tracks the current page of the magic-link pager as a 1-based number starting at 1, and tells the
 * view which page to show. Page changes arrive as PageChangedEvent on the EventBus, but only while
 * registered.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.base.SubscriptionPresenter;

public final class MagicLinkPresenter extends SubscriptionPresenter<MagicLinkView> {

    private final EventBus eventBus;

    private int currentPage;

    public final void goBack() {
        // From page 3 this decrements to 2 before calling goToPage; on page 1 there is no earlier
        // page, so the view is closed.
        if (this.currentPage > 1) {
            MagicLinkView view = this.getView();
            if (view != null) {
                view.goToPage(--this.currentPage);
            }
        } else {
            MagicLinkView view = this.getView();
            if (view != null) {
                view.closeActivity();
            }
        }

    }

    public final void registerEventBus() {
        this.eventBus.register(this);
        MagicLinkView it = this.getView();
        if (it != null) {
            // Reapplies the stored page after resume, so the pager shows the page reached before
            // pausing.
            it.goToPage(this.currentPage);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(PageChangedEvent event) {
        // Stored first, so that goBack and a later resume use the new page.
        this.currentPage = event.getPage();
        MagicLinkView it = this.getView();
        if (it != null) {
            it.goToPage(event.getPage());
        }

    }

    public final void onPause() {
        this.eventBus.unregister(this);
    }

    public MagicLinkPresenter(EventBus eventBus) {
        super();
        this.eventBus = eventBus;
        this.currentPage = 1;
    }
}
