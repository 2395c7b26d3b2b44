package de.renravex.android.roledice.roller.thedarkeye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import de.renravex.android.robomod.Module;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.RollerDetailActivity;
import de.renravex.android.roledice.RollerListActivity;
import de.renravex.android.roledice.RollerListFragment;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;

/**
 * Opens The Dark Eye screens the way the app does. Robolectric's spinners report setSelection at
 * once (even -1 on an empty list), unlike a device: they are set back to the real behaviour here.
 * And the app's statics outlive a test, as all tests share one process.
 */
public abstract class TdeScreens
{
    @Before
    public void realSpinners() throws Exception
    {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // CharacterData keeps its tables for the process; each test here has a new database
        for (String cache : new String[] { "attribsCache", "skillsCache" }) {
            Field field = CharacterData.class.getDeclaredField(cache);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void shadowSpinners() { System.clearProperty("robolectric.useRealSpinnerSelection"); }

    /** Starts the app and opens The Dark Eye from the roller list. */
    static RollerDetailActivity openRoller()
    {
        return rollerController().get();
    }

    static ActivityController<RollerDetailActivity> rollerController()
    {
        RollerListActivity list = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        ListView modules = ((RollerListFragment) list.getSupportFragmentManager().findFragmentById(R.id.roller_list)).getListView();
        int pos = 0;
        while (!"The Dark Eye".equals(((Module) modules.getItemAtPosition(pos)).getDisplayName())) pos++;
        Intent intent = new Intent(list, RollerDetailActivity.class).putExtra("RollerTabHostFragment", (int) modules.getItemIdAtPosition(pos));
        ActivityController<RollerDetailActivity> roller = Robolectric.buildActivity(RollerDetailActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return roller;
    }

    /** Starts the activity the given one asked for last. */
    static <T extends Activity> T follow(Activity from, Class<T> type)
    {
        Intent next = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String rows(String sql)
    {
        Cursor c = RoleDiceDBHelper.getDBHelperInstance().getReadableDatabase().rawQuery(sql, null);
        StringBuilder all = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) all.append(i == 0 ? "" : " ").append(c.getString(i));
            all.append(';');
        }
        c.close();
        return all.toString();
    }
}
