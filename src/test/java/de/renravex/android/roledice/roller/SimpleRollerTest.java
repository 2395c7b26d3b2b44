/*
 * Tests the Simple roller screen and SimpleDie. On screen, a chosen side count and dice count are
 * rolled into a table of four cells per row, highest value first, with empty filler cells. The
 * choices must come back after the screen is destroyed and reopened. SimpleDie itself must sort
 * highest first and refuse a die with fewer than two sides without changing its sides.
 */
package de.renravex.android.roledice.roller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.RollerDetailActivity;
import de.renravex.android.roledice.roller.dice.SimpleDie;

@RunWith(RobolectricTestRunner.class)
public class SimpleRollerTest
{
    @Test
    public void rollFillsTheTableHighestFirstAndChoicesComeBack()
    {
        ActivityController<RollerDetailActivity> screen = RollerScreens.open("Simple");
        Activity a = screen.get();
        Spinner sides = (Spinner) a.findViewById(R.id.sides_spinner);
        SeekBar count = (SeekBar) a.findViewById(R.id.count_seek_bar);
        TextView countText = (TextView) a.findViewById(R.id.count_value);

        // Progress 0 shows a count of 1. Higher progress maps one to one, so 7 shows "7".
        count.setProgress(0);
        assertEquals("1", countText.getText().toString());
        // Spinner position 5 is the 10-sided die, the value checked again at 488.
        sides.setSelection(5);
        assertEquals("10", sides.getSelectedItem().toString());
        count.setProgress(7);
        assertEquals("7", countText.getText().toString());
        a.findViewById(R.id.roll_button).performClick();

        // 7 dice: a row of four, a row of three and one empty cell
        TableLayout table = (TableLayout) a.findViewById(R.id.results_table);
        // With four cells per row, 7 dice fill two rows, and the last cell is a filler, giving 8
        // cells.
        assertEquals(2, table.getChildCount());
        List<TextView> cells = RollerScreens.cells(table);
        assertEquals(8, cells.size());
        // Starting from the side count, each value must lie between 1 and the previous one, which
        // checks both the range and the descending order.
        int previous = 10;
        for (TextView cell : cells.subList(0, 7)) {
            int value = Integer.parseInt(cell.getText().toString());
            assertTrue(value >= 1 && value <= previous);
            previous = value;
            RollerScreens.assertReadable(cell);
        }
        // The filler must look different from a die cell and still be readable on its own
        // background.
        TextView empty = cells.get(7);
        assertNotEquals(RollerScreens.background(cells.get(0)), RollerScreens.background(empty));
        RollerScreens.assertReadable(empty);

        // The screen is fully destroyed, so the spinner position and the seek-bar progress must be
        // restored from what the earlier choice stored.
        screen.pause().stop().destroy();
        a = RollerScreens.open("Simple").get();
        assertEquals(5, ((Spinner) a.findViewById(R.id.sides_spinner)).getSelectedItemPosition());
        assertEquals(7, ((SeekBar) a.findViewById(R.id.count_seek_bar)).getProgress());
    }

    @Test
    public void dieSortsHighestFirstAndRefusesFewerThanTwoSides()
    {
        SimpleDie die = new SimpleDie(8);
        // Descending order makes the first value the largest, so checking rolls[0] against 8
        // bounds all 50 values.
        Integer[] rolls = die.roll(50);
        for (int i = 1; i < rolls.length; i++) {
            assertTrue(rolls[i - 1] >= rolls[i] && rolls[i] >= 1 && rolls[0] <= 8);
        }
        // Setting one side must throw and leave the die at its 8 sides.
        try {
            die.setSides(1);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(8, die.getSides());
        }
        // Two sides is the lowest accepted value.
        die.setSides(2);
        assertEquals(2, die.getSides());
    }
}
