package de.renravex.android.roledice.roller.thedarkeye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;


import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import de.renravex.android.roledice.RollerDetailActivity;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.RollerScreens;

/**
 * Opens The Dark Eye screens the way the app does. The app's statics outlive a test, as all tests
 * share one process.
 */
public abstract class TdeScreens
{
    @Before
    public void freshProcess() throws Exception
    {
        RollerScreens.forgetCharacterTables();
    }

    /** Starts the app and opens The Dark Eye from the roller list. */
    static RollerDetailActivity openRoller()
    {
        return rollerController().get();
    }

    static ActivityController<RollerDetailActivity> rollerController()
    {
        return RollerScreens.open("The Dark Eye");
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
