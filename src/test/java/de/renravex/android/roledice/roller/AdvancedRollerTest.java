/*
 * Drives the Advanced roller screen the way a user would. It builds a die pool with the label
 * buttons and with the spinner and seek-bar selector, checks the pool text after merges and an
 * undo, and checks that a roll writes one total per die group into the results table. A second
 * test checks that a roll on a pool emptied by clear, after a pause and resume, shows a toast
 * instead of results. Die buttons are located by their label, through the first child of the
 * advanced container.
 */
package de.renravex.android.roledice.roller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.RollerDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class AdvancedRollerTest
{
    @Test
    public void poolMergesUndoesAndRollsOneTotalPerGroup()
    {
        Activity a = RollerScreens.open("Advanced").get();
        TextView pool = (TextView) a.findViewById(R.id.text_die_collection);
        // Clearing first means the pool text depends only on this test's presses. The button row
        // must then match the die_d array entry for entry and in order.
        a.findViewById(R.id.clear_button).performClick();
        assertEquals(Arrays.asList(a.getResources().getStringArray(R.array.die_d)), dieButtonLabels(a));

        // Equal dice merge into one group, so two d6 presses read "2d6". A different die joins as
        // its own group after " + ".
        press(a, "d6");
        press(a, "d6");
        press(a, "d4");
        assertEquals("2d6 + d4", pool.getText().toString());
        // Undo takes back only the last added die, the d4, and leaves the 2d6 group.
        a.findViewById(R.id.undo_button).performClick();
        assertEquals("2d6", pool.getText().toString());

        // The toggle switches to the selector. Position 7 of the spinner is the 20-sided die
        // (checked at 84), and progress 3 gives a count of 3.
        a.findViewById(R.id.button_toggle_selector_style).performClick();
        ((Spinner) a.findViewById(R.id.sides_spinner)).setSelection(7);
        ((SeekBar) a.findViewById(R.id.count_seek_bar)).setProgress(3);
        a.findViewById(R.id.button_add_die).performClick();
        assertEquals("2d6 + 3d20", pool.getText().toString());
        a.findViewById(R.id.button_toggle_selector_style).performClick();
        // Back on the buttons, one more d20 merges into the existing 3d20 group instead of
        // starting a new one.
        press(a, "d20");
        assertEquals("2d6 + 4d20", pool.getText().toString());
        // Toggling to the selector again shows that it kept 20 sides and a count of 3.
        a.findViewById(R.id.button_toggle_selector_style).performClick();
        assertEquals("20", ((Spinner) a.findViewById(R.id.sides_spinner)).getSelectedItem().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.count_value)).getText().toString());

        // A group of n dice with s sides sums to between n and n·s, so 2d6 gives 2 to 12 and 4d20
        // gives 4 to 80.
        a.findViewById(R.id.roll_button).performClick();
        List<TextView> cells = RollerScreens.cells((TableLayout) a.findViewById(R.id.results_table));
        assertEquals(2, cells.size());
        assertTotal(cells.get(0), "2d6", 2, 12);
        assertTotal(cells.get(1), "4d20", 4, 80);
    }

    @Test
    public void rollOnAnEmptyPoolAsksForDiceAfterClearAndResume()
    {
        // The controller is kept so the test can pause and resume the same activity.
        ActivityController<RollerDetailActivity> screen = RollerScreens.open("Advanced");
        Activity a = screen.get();
        press(a, "d8");
        a.findViewById(R.id.roll_button).performClick();
        a.findViewById(R.id.clear_button).performClick();
        // The pause and resume come after the clear, so the check at 105 shows the cleared pool is
        // not brought back from the roll made before it.
        screen.pause().resume();

        a.findViewById(R.id.roll_button).performClick();
        assertEquals(a.getString(R.string.advanced_roller_add_some_dice), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Cell text has the form "group: total". Splitting on ": " yields the group label and the
     * number, whose range is checked inclusively.
     */
    private static void assertTotal(TextView cell, String group, int min, int max)
    {
        String[] parts = cell.getText().toString().split(": ");
        assertEquals(group, parts[0]);
        int total = Integer.parseInt(parts[1]);
        assertTrue(total >= min && total <= max);
        RollerScreens.assertReadable(cell);
    }

    private static ViewGroup dieButtons(Activity a)
    {
        // The die buttons are the children of the first child of the advanced container.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.advanced_container)).getChildAt(0);
    }

    private static List<String> dieButtonLabels(Activity a)
    {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < dieButtons(a).getChildCount(); i++) {
            labels.add(((TextView) dieButtons(a).getChildAt(i)).getText().toString());
        }
        return labels;
    }

    private static void press(Activity a, String label)
    {
        // A label that is not on a button makes indexOf return -1. getChildAt then returns null,
        // and the click fails with an exception.
        dieButtons(a).getChildAt(dieButtonLabels(a).indexOf(label)).performClick();
    }
}
