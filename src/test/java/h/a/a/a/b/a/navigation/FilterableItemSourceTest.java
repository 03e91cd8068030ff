/*
 * Builds three items and a FilterableItemSource for each test instance, then compares getItems()
 * with expected lists. That checks both which items pass and their order.
 */
package h.a.a.a.b.a.navigation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The drawer's session filter: items built with the default flags always show, the login item
 * (flags 4) only under the logged-out mask 5 and the profile item (flags 2) only under the
 * logged-in mask 3.
 */
public class FilterableItemSourceTest {
    private final ActionFactory factory = new ActionFactory();
    private final NavigationItem home = build(factory.newAction(Activity.class), 1);
    private final NavigationItem login = build(factory.newActionWithFlags(1, Activity.class).setItemId(4), 2);
    private final NavigationItem profile = build(factory.newAction(Activity.class).setItemId(2), 3);
    private final FilterableItemSource source =
            new FilterableItemSource(new ArrayList<>(Arrays.asList(home, login, profile)));

    /**
     * Every item gets icon 1 and a label value that differs from item to item.
     */
    private static NavigationItem build(ActionBuilder builder, int label) {
        return builder.setLabelRes(label).setIconRes(1).build();
    }

    @Test
    public void withoutFilterEveryItemShows() {
        // With no mask set, every item comes back in construction order.
        assertEquals(Arrays.asList(home, login, profile), source.getItems());
    }

    @Test
    public void sessionMaskSwapsLoginForProfile() {
        // Setting 5 and then 3 on the same source shows that each mask replaces the previous one
        // instead of adding to it.
        source.setFilterFlags(5);
        assertEquals(Arrays.asList(home, login), source.getItems());
        source.setFilterFlags(3);
        assertEquals(Arrays.asList(home, profile), source.getItems());
    }
}
