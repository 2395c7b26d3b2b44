package de.renravex.android.roledice;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.renravex.android.robomod.Module;

/**
 * Starts the app under Robolectric as the launcher would and prints what its first screen shows:
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start()
    {
        RollerListActivity activity = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        System.out.println("Title: " + activity.getTitle());
        ListView list = ((RollerListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.roller_list)).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + ((Module) list.getItemAtPosition(i)).getDisplayName());
        }
    }
}
