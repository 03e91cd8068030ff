/*
 * Builds three navigation items, filters them with mask 3, and sets up an activity's drawer
 * through DrawerDelegate. It then reads the NavigationView's menu to check which items were added
 * and which one is checked.
 */
package h.a.a.a.b.a.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import h.a.a.a.locale.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An activity set up through DrawerDelegate shows the items the session filter lets through, with
 * the current activity's item checked.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerControllerTest {

    @Test
    public void drawerShowsFilteredItemsAndChecksCurrentActivity() {
        ActionFactory factory = new ActionFactory();
        NavigationItem home = factory.newAction(AppCompatActivity.class)
                .setLabelRes(android.R.string.ok).setIconRes(android.R.drawable.ic_menu_add).build();
        // Login and profile differ from home by their item id. Under mask 3 the assertions expect
        // login (item id 4) to be dropped and profile (item id 2) to be kept.
        NavigationItem login = factory.newAction(Activity.class).setItemId(4)
                .setLabelRes(android.R.string.cancel).setIconRes(android.R.drawable.ic_menu_add).build();
        NavigationItem profile = factory.newAction(Activity.class).setItemId(2)
                .setLabelRes(android.R.string.copy).setIconRes(android.R.drawable.ic_menu_add).build();
        FilterableItemSource source = new FilterableItemSource(new ArrayList<>(Arrays.asList(home, login, profile)));
        source.setFilterFlags(3);
        // create() runs onCreate, so the activity has a window before the drawer is set up.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The click handler does nothing. The ActivityClassFilter names AppCompatActivity, which
        // is both the running activity's class and the home item's target.
        DrawerController controller = new DrawerController(source, item -> { },
                new ActivityClassFilter(AppCompatActivity.class));

        new DrawerDelegate.Builder(activity, controller).build().setup(android.R.layout.simple_list_item_1);

        Menu menu = ((NavigationView) activity.findViewById(ViewIds.navigation_drawer)).getMenu();
        // Two entries remain, in source order: home checked, profile not.
        assertEquals(2, menu.size());
        assertEquals(activity.getString(android.R.string.ok), menu.getItem(0).getTitle().toString());
        assertTrue(menu.getItem(0).isChecked());
        assertEquals(activity.getString(android.R.string.copy), menu.getItem(1).getTitle().toString());
        assertFalse(menu.getItem(1).isChecked());
    }
}
