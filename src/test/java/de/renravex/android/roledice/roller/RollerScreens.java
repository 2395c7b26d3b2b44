package de.renravex.android.roledice.roller;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.renravex.android.robomod.Module;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.RollerDetailActivity;
import de.renravex.android.roledice.RollerListActivity;
import de.renravex.android.roledice.RollerListFragment;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;

/** Opens a roller as the app does and reads its results table. */
public final class RollerScreens
{
    private RollerScreens() {}

    /** Starts the roller list (modules load), then the detail screen a click on the named module opens. */
    public static ActivityController<RollerDetailActivity> open(String displayName)
    {
        RollerListActivity list = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        ListView modules = ((RollerListFragment) list.getSupportFragmentManager().findFragmentById(R.id.roller_list)).getListView();
        int id = -1;
        for (int i = 0; i < modules.getCount(); i++) {
            if (((Module) modules.getItemAtPosition(i)).getDisplayName().equals(displayName)) {
                id = (int) modules.getItemIdAtPosition(i);
            }
        }
        Intent intent = new Intent(list, RollerDetailActivity.class).putExtra("RollerTabHostFragment", id);
        ActivityController<RollerDetailActivity> screen = Robolectric.buildActivity(RollerDetailActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Robolectric runs all tests in one process with a new database each, but CharacterData keeps
     * the tables it opened in static fields: they are dropped so the next store opens this test's.
     */
    public static void forgetCharacterTables() throws Exception
    {
        for (String name : new String[] { "attribsCache", "skillsCache" }) {
            Field cache = CharacterData.class.getDeclaredField(name);
            cache.setAccessible(true);
            cache.set(null, null);
        }
    }

    /** All cells of the table, row by row. */
    static List<TextView> cells(TableLayout table)
    {
        List<TextView> cells = new ArrayList<>();
        for (int r = 0; r < table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add((TextView) row.getChildAt(c));
            }
        }
        return cells;
    }

    static int background(TextView cell)
    {
        return ((ColorDrawable) cell.getBackground()).getColor();
    }

    /** The cell's text reaches a contrast of 4.5:1 against its background (WCAG AA). */
    static void assertReadable(TextView cell)
    {
        double a = luminance(cell.getCurrentTextColor()) + 0.05;
        double b = luminance(background(cell)) + 0.05;
        assertTrue("text on " + Integer.toHexString(background(cell)), Math.max(a, b) / Math.min(a, b) >= 4.5);
    }

    private static double luminance(int color)
    {
        double[] weights = {0.2126, 0.7152, 0.0722};
        double sum = 0;
        for (int i = 0; i < 3; i++) {
            double c = ((color >> (16 - 8 * i)) & 0xff) / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }
}
