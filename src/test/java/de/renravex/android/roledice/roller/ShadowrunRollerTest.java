/*
 * Tests the Shadowrun roller both on screen and through ShadowrunDie alone. The screen tests set
 * dice count, target and minimum hits with seek bars and roll. They then check hit and miss
 * colours, the result text, the karma text, the long click that changes which dice show, the
 * reroll cost, and that the settings are restored after the screen is destroyed and reopened.
 * Invalid settings must show as error toasts. The die tests check the rule of six, descending
 * results with hits first, and karma costs that rise with each reroll.
 */
package de.renravex.android.roledice.roller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.SeekBar;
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
import de.renravex.android.roledice.roller.shadowrun.dice.ShadowrunDie;

@RunWith(RobolectricTestRunner.class)
public class ShadowrunRollerTest
{
    @Test
    public void rollShowsHitsResultAndKarmaAndSettingsComeBack()
    {
        ActivityController<RollerDetailActivity> screen = RollerScreens.open("Shadowrun");
        Activity a = screen.get();
        SeekBar dice = (SeekBar) a.findViewById(R.id.count_seek_bar);
        // Progress 0 still shows one die, so the count never drops below 1. At progress 8 the roll
        // uses 8 dice, the fallback size checked at 290.
        dice.setProgress(0);
        assertEquals("1", text(a, R.id.count_value));
        dice.setProgress(8);
        ((SeekBar) a.findViewById(R.id.target_seek_bar)).setProgress(5);
        ((SeekBar) a.findViewById(R.id.min_hits_seek_bar)).setProgress(3);
        // Target and minimum hits show their progress value unchanged.
        assertEquals("5", text(a, R.id.target_value));
        assertEquals("3", text(a, R.id.min_hits_value));
        a.findViewById(R.id.roll_button).performClick();

        // A die counts as a hit when its value is at least the target of 5. Hit cells must carry
        // the color_hit background and the rest color_miss.
        int hitColor = a.getResources().getColor(R.color.color_hit);
        int missColor = a.getResources().getColor(R.color.color_miss);
        List<TextView> shown = dieCells(a);
        int hits = 0;
        for (TextView cell : shown) {
            boolean hit = Integer.parseInt(cell.getText().toString()) >= 5;
            assertEquals(hit ? hitColor : missColor, RollerScreens.background(cell));
            hits += hit ? 1 : 0;
        }
        // the hits only, or all dice when there is none
        assertEquals(hits > 0 ? hits : 8, shown.size());
        // The message depends on whether the hits reach the minimum of 3, and it is formatted with
        // the hits and that minimum. For example, 2 hits give hits_not_reached with (2, 3).
        String format = a.getString(hits < 3 ? R.string.hits_not_reached : R.string.hits_reached);
        assertEquals(String.format(format, hits, 3), text(a, R.id.result_text));
        // Karma text reads "last roll/total". A fresh roll costs nothing, so the first part is 0.
        String[] karma = text(a, R.id.karma_text).split("/");
        assertEquals("0", karma[0]);

        // A long click on the table switches which dice are shown. After a roll with hits it shows
        // all 8 dice. When there were no hits, all dice were already shown and no die cell
        // remains.
        a.findViewById(R.id.results_table).performLongClick();
        assertEquals(hits > 0 ? 8 : 0, dieCells(a).size());

        // A reroll costs 1 karma unless all 8 dice hit. For example, a total of 4 before the
        // reroll becomes "1/5".
        a.findViewById(R.id.reroll_button).performClick();
        int cost = hits < 8 ? 1 : 0;
        assertEquals(cost + "/" + (Integer.parseInt(karma[1]) + cost), text(a, R.id.karma_text));

        ((CheckBox) a.findViewById(R.id.rule_of_six_check_box)).setChecked(false);
        // The activity is fully destroyed before reopening, so the three bars and the unchecked
        // rule-of-six box must come back from stored settings.
        screen.pause().stop().destroy();
        a = RollerScreens.open("Shadowrun").get();
        assertEquals(8, ((SeekBar) a.findViewById(R.id.count_seek_bar)).getProgress());
        assertEquals(5, ((SeekBar) a.findViewById(R.id.target_seek_bar)).getProgress());
        assertEquals(3, ((SeekBar) a.findViewById(R.id.min_hits_seek_bar)).getProgress());
        assertFalse(((CheckBox) a.findViewById(R.id.rule_of_six_check_box)).isChecked());
    }

    @Test
    public void resultTextWithoutMinimumOrTarget()
    {
        // With target 1 and the minimum-hits bar left as it opened, any roll meets the target, and
        // the plain success text is expected.
        Activity a = RollerScreens.open("Shadowrun").get();
        ((SeekBar) a.findViewById(R.id.count_seek_bar)).setProgress(4);
        ((SeekBar) a.findViewById(R.id.target_seek_bar)).setProgress(1);
        a.findViewById(R.id.roll_button).performClick();
        assertEquals(a.getString(R.string.success), text(a, R.id.result_text));

        ((SeekBar) a.findViewById(R.id.target_seek_bar)).setProgress(0);
        a.findViewById(R.id.roll_button).performClick();
        assertEquals(a.getString(R.string.result_default_text), text(a, R.id.result_text));
        // With target 0 a reroll charges no karma, so the karma text stays the same.
        String karma = text(a, R.id.karma_text);
        a.findViewById(R.id.reroll_button).performClick();
        assertEquals(karma, text(a, R.id.karma_text));
    }

    @Test
    public void errorsShowAsToasts()
    {
        Activity a = RollerScreens.open("Shadowrun").get();
        // Every error toast starts with the anErrorOccurred prefix, followed by the formatted
        // reason.
        String prefix = a.getString(R.string.anErrorOccurred);
        ((SeekBar) a.findViewById(R.id.count_seek_bar)).setProgress(2);
        ((SeekBar) a.findViewById(R.id.target_seek_bar)).setProgress(7);
        ((CheckBox) a.findViewById(R.id.rule_of_six_check_box)).setChecked(false);
        // Without the rule of six a die stays within 1 to 6 (see 358), so a target of 7 cannot be
        // reached. The error is formatted with that target.
        a.findViewById(R.id.roll_button).performClick();
        assertEquals(prefix + String.format(a.getString(R.string.error_rule_of_six_required), 7), ShadowToast.getTextOfLatestToast());

        ((SeekBar) a.findViewById(R.id.target_seek_bar)).setProgress(4);
        ((SeekBar) a.findViewById(R.id.min_hits_seek_bar)).setProgress(3);
        // A minimum of 3 hits with only 2 dice is refused, and the error is formatted with the
        // dice and the hits (2, 3).
        a.findViewById(R.id.roll_button).performClick();
        assertEquals(prefix + String.format(a.getString(R.string.error_more_hits_than_dice), 2, 3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ruleOfSixAddsOnASix()
    {
        // With the rule of six on by default, a six is rolled again and added, so a total is never
        // a multiple of six (for example, 6 then 3 gives 9). Across 600 dice at least one six is
        // practically certain, which the above flag checks.
        ShadowrunDie die = new ShadowrunDie();
        boolean above = false;
        for (int value : die.roll(600)) {
            assertTrue(value % 6 != 0);
            above |= value > 6;
        }
        assertTrue(above);
        // With the rule off, every value stays a plain 1 to 6.
        die.setRuleOfSix(false);
        for (int value : die.roll(600)) {
            assertTrue(value >= 1 && value <= 6);
        }
    }

    @Test
    public void hitsAreTheLeadingValuesAtOrAboveTheTarget() throws Exception
    {
        ShadowrunDie die = new ShadowrunDie();
        // 30 dice against a target of 4.
        die.roll(30, 4);
        Integer[] result = die.getLastResult();
        int hits = 0;
        for (int i = 0; i < result.length; i++) {
            // Results come sorted highest first, so the hits form a leading run.
            assertTrue(i == 0 || result[i - 1] >= result[i]);
            hits += result[i] >= 4 ? 1 : 0;
        }
        // countHits must equal the values of 4 or more, and getHits must equal exactly that
        // leading slice of the result.
        assertEquals(hits, die.countHits());
        assertEquals(Arrays.asList(result).subList(0, hits), Arrays.asList(die.getHits()));
    }

    @Test
    public void rerollKeepsHitsAndChargesRisingKarma() throws Exception
    {
        ShadowrunDie die = new ShadowrunDie();
        die.roll(30, 4);
        Integer[] kept = die.getHits();
        // Each kept hit is removed once from the new result, which checks that the reroll keeps
        // every hit value as a multiset while the count stays 30.
        die.reroll();
        List<Integer> now = new ArrayList<>(Arrays.asList(die.getLastResult()));
        assertEquals(30, now.size());
        for (Integer hit : kept) {
            assertTrue(now.remove(hit));
        }
        assertEquals(1, die.getKarmaCostsTotal());

        // no die reaches this target, so every reroll has misses to roll
        die.roll(5, 1000);
        assertEquals(0, die.getKarmaCostsOfLastRoll());
        die.reroll();
        die.reroll();
        die.reroll();
        assertEquals(1 + 2 + 3, die.getKarmaCostsOfLastRoll());
        assertEquals(1 + 6, die.getKarmaCostsTotal());

        // Target 1 makes every die a hit, so a reroll has nothing to roll, costs 0, and the total
        // stays 7.
        die.roll(5, 1);
        die.reroll();
        assertEquals(0, die.getKarmaCostsOfLastRoll());
        assertEquals(7, die.getKarmaCostsTotal());
    }

    private static String text(Activity a, int id)
    {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The table's cells that show a die (the others are empty fillers). */
    private static List<TextView> dieCells(Activity a)
    {
        // Filler cells carry the twotone panel background. Every other cell is taken as a die and
        // must also pass the contrast check.
        int empty = a.getResources().getColor(R.color.twotone_panel_background);
        List<TextView> cells = new ArrayList<>();
        for (TextView cell : RollerScreens.cells((TableLayout) a.findViewById(R.id.results_table))) {
            if (RollerScreens.background(cell) != empty) {
                RollerScreens.assertReadable(cell);
                cells.add(cell);
            }
        }
        return cells;
    }
}
