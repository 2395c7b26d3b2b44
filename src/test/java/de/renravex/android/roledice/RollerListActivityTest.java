/*
 * Robolectric tests of the roller list screen: the order in which the modules appear, and how the
 * two-pane layout behaves when a module's detail fragment cannot be created.
 */
package de.renravex.android.roledice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.renravex.android.robomod.Module;

@RunWith(RobolectricTestRunner.class)
public class RollerListActivityTest
{
    @Test
    public void startShowsTheModulesByWeight()
    {
        RollerListActivity activity = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        ListView list = ((RollerListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.roller_list)).getListView();

        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((Module) list.getItemAtPosition(i)).getDisplayName());
        }
        // The list order is the modules' weight order, not alphabetical.
        assertEquals(Arrays.asList("Simple", "Advanced", "Shadowrun", "The Dark Eye", "Import/Export"), names);
    }

    @Test
    @Config(qualifiers = "large")
    public void twoPanesShowTheDefaultDetailWhenAModuleFailsToOpen()
    {
        RollerListActivity activity = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        ListView list = ((RollerListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.roller_list)).getListView();
        // A real click first puts a module's detail in the pane, so the fallback below must
        // replace something.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        ShadowLooper.idleMainLooper();
        // no module has id 0, so creating its fragment fails
        activity.onItemSelected(0, 0);
        ShadowLooper.idleMainLooper();
        // The failure is reported by a toast that starts with the creation-failed text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_fragment_creation_failed)));
        // After the failure the pane shows the default detail fragment, not a broken one.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.roller_detail_container) instanceof RollerDetailFragment);
    }
}
