package de.renravex.android.roledice;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(Arrays.asList("Simple", "Advanced", "Shadowrun", "The Dark Eye", "Import/Export"), names);
    }
}
