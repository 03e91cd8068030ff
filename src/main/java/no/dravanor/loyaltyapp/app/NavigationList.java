/*
 * Builds the app's drawer menu and exposes it filtered by login state. A static initializer builds
 * one shared list of NavigationItem entries in drawer order through ActionFactory and
 * ActionBuilder, and each NavigationList instance wraps that list in its own FilterableItemSource.
 * The constructor picks the first filter from whether SessionProvider holds a session. After that,
 * LogoutAction switches it with setLoggedOutState and SessionNavigationObserver with
 * setLoggedInState.
 */
package no.dravanor.loyaltyapp.app;

import java.util.ArrayList;
import java.util.List;

import h.a.a.a.b.a.navigation.ActionBuilder;
import h.a.a.a.b.a.navigation.ActionFactory;
import h.a.a.a.b.a.navigation.DrawerController;
import h.a.a.a.b.a.navigation.FilterableItemSource;
import h.a.a.a.b.a.navigation.NavigationItem;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.southbay.R;

public final class NavigationList implements DrawerController.MenuItemSource {
    /**
     * Filled only in the static block, once per class load. Each instance's FilterableItemSource
     * is constructed from this same list.
     */
    private final static ArrayList<NavigationItem> actions = new ArrayList<>();

    /**
     * Creates the builder for each entry below from that entry's target activity class.
     */
    private final static ActionFactory actionBuilder = new ActionFactory();

    static {
        // Reused for every entry: each block reassigns it from the factory, sets label, icon and
        // navigation options, and appends the built item, so drawer order is the order of these
        // blocks.
        ActionBuilder builder;

        builder = actionBuilder.newAction(HomeWebActivity.class);

        builder.setLabelRes(R.string.main_navigation_home_website);
        builder.setIconRes(R.drawable.ic_home);
        // clearTop is applied to every entry except the login one.
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(CouponCategoriesActivity.class);
        builder.setLabelRes(R.string.main_navigation_coupons);
        builder.setIconRes(R.drawable.ic_coupons);
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(ArticlesActivity.class);
        builder.setLabelRes(R.string.main_navigation_articles);
        builder.setIconRes(R.drawable.ic_news);
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(EventsActivity.class);
        builder.setLabelRes(R.string.main_navigation_events);
        builder.setIconRes(R.drawable.ic_events);
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(HappeningsActivity.class);
        builder.setLabelRes(R.string.main_navigation_happenings);
        builder.setIconRes(R.drawable.ic_news);
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(DealsActivity.class);
        builder.setLabelRes(R.string.main_navigation_deals);
        builder.setIconRes(R.drawable.ic_dollar);
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(MoviesActivity.class);
        builder.setLabelRes(R.string.main_navigation_movies);
        builder.setIconRes(R.drawable.ic_cinema);
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(ShopCollectionActivity.class);
        builder.setLabelRes(R.string.main_navigation_shops);
        builder.setIconRes(R.drawable.ic_shops);
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(OpeningHoursActivity.class);
        builder.setLabelRes(R.string.main_navigation_opening_hours);
        builder.setIconRes(R.drawable.ic_opening_hours);
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(MallMapWebActivity.class);
        builder.setLabelRes(R.string.main_navigation_mall_map_website);
        builder.setIconRes(R.drawable.ic_mall_map);
        builder.clearTop();
        actions.add(builder.build());

        builder = actionBuilder.newAction(GeofencingActivity.class);
        builder.setLabelRes(R.string.main_navigation_geofencing);
        builder.setIconRes(R.drawable.ic_geofencing);
        builder.clearTop();
        builder.closeDrawer();
        // The module's onboarding first, once, where the device reports GPS.
        builder.setRouter(intent -> Geofencing.Companion.getOnboarding().route(intent));
        actions.add(builder.build());

        builder = actionBuilder.newAction(RewardsActivity.class);
        builder.setLabelRes(R.string.main_navigation_rewards);
        builder.setIconRes(R.drawable.ic_rewards);
        builder.clearTop();
        builder.closeDrawer();
        actions.add(builder.build());

        builder = actionBuilder.newAction(MemberCardActivity.class);
        builder.setLabelRes(R.string.main_navigation_member_card);
        builder.setIconRes(R.drawable.ic_member_card);
        builder.clearTop();
        actions.add(builder.build());

        // The only entry created with newActionWithFlags, here with the value 1, and the only one
        // without clearTop.
        builder = actionBuilder.newActionWithFlags(1, LoginActivity.class);
        builder.setLabelRes(R.string.main_navigation_login);
        builder.setIconRes(R.drawable.ic_login);
        // Login and profile are the only entries given an explicit item id: 4 here and 2 for
        // profile.
        builder.setItemId(4);
        actions.add(builder.build());

        builder = actionBuilder.newAction(ProfileActivity.class);
        builder.setLabelRes(R.string.main_navigation_profile);
        builder.setIconRes(R.drawable.ic_profile);
        builder.clearTop();
        // Geofencing, rewards and profile also close the drawer on selection; the other items only
        // clear the back stack above their activity.
        builder.closeDrawer();
        builder.setItemId(2);
        actions.add(builder.build());

        builder = actionBuilder.newAction(WebActivity.class);
        builder.setLabelRes(R.string.main_navigation_website);
        builder.setIconRes(R.drawable.ic_website);
        builder.clearTop();
        actions.add(builder.build());
    }

    private final FilterableItemSource navigationProvider;

    /**
     * Each instance starts from the session state at construction time: a null result from
     * getSession selects the logged-out filter, and anything else selects the logged-in filter.
     */
    public NavigationList(SessionProvider sessionProvider) {
        // The filter is set on this per-instance wrapper, while the static list it wraps is shared
        // by all instances.
        navigationProvider = new FilterableItemSource(actions);

        if (sessionProvider.getSession() == null) {
            setLoggedOutState();
        } else {
            setLoggedInState();
        }
    }

    @Override
    public List<NavigationItem> getItems() {
        // Delegates to the wrapper, so the result depends on whichever state method was called
        // last. The local name shadows the static list.
        List<NavigationItem> actions = navigationProvider.getItems();

        return actions;
    }

    // Filter flags select which menu items are visible for the session state.
    public void setLoggedOutState() {
        // Called from the constructor and from LogoutAction, which calls it before ending the
        // session.
        navigationProvider.setFilterFlags(5);
    }

    public void setLoggedInState() {
        // Called from the constructor when a session exists, and from SessionNavigationObserver
        // when an AuthToken result arrives.
        navigationProvider.setFilterFlags(3);
    }
}
