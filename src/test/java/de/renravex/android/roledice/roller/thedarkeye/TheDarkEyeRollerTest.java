/*
 * Robolectric tests for The Dark Eye roller screen. Characters are first stored through
 * CharacterData.store(), and the roller is then opened with the base class helpers. The tests
 * drive the skill tab (0), the free attribute tab (1) and the effect dice tab (2) by clicking and
 * reading the result table or the latest toast. Because the dice are random, expected texts come
 * from the TheDarkEyeRoller singleton's own outcome. The tests check what survives reopening or
 * recreation, and the last test recomputes success, leftover points and criticals from the raw
 * dice.
 */
package de.renravex.android.roledice.roller.thedarkeye;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.RollerDetailActivity;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharSkillEntry;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;
import de.renravex.android.roledice.roller.thedarkeye.roller.TheDarkEyeRoller;
import de.renravex.android.roledice.roller.thedarkeye.ui.TheDarkEyeRollerFragment;

@RunWith(RobolectricTestRunner.class)
public class TheDarkEyeRollerTest extends TdeScreens
{
    private static TheDarkEyeRollerFragment host(RollerDetailActivity roller)
    {
        return (TheDarkEyeRollerFragment) roller.getSupportFragmentManager().findFragmentById(R.id.roller_detail_container);
    }

    private static View tab(RollerDetailActivity roller, int tab)
    {
        return host(roller).getTab(tab).getView();
    }

    /**
     * Reads the i-th TextView of the first row of resultsTable, so a roll on that tab must already
     * have filled the row.
     */
    private static String cell(View tab, int i)
    {
        TableRow row = (TableRow) ((TableLayout) tab.findViewById(R.id.resultsTable)).getChildAt(0);
        return ((TextView) row.getChildAt(i)).getText().toString();
    }

    private static String text(View tab, int id)
    {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void skillRollOfTheChosenCharacter()
    {
        // Creates the database helper before any store() call writes characters.
        new RoleDiceDBHelper(RuntimeEnvironment.getApplication());
        for (String name : new String[] { "Alrik", "Boron" }) {
            CharacterData hero = new CharacterData();
            hero.getAttributes().setName(name);
            // Both names have five letters, so each hero gets courage 5 * 3 = 15, while the other
            // attributes stay at the 8 that the assertions below expect.
            hero.getAttributes().setCourage(name.length() * 3);
            // Attribute indices 0, 5 and 7 make this skill roll on CO, AG and ST, as the label
            // check at 144 shows.
            hero.getSkillsAsList().add(new CharSkillEntry(0, name + "'s skill", 6, 0, 5, 7));
            hero.store();
        }
        RollerDetailActivity roller = openRoller();
        Spinner characters = (Spinner) roller.findViewById(R.id.character_spinner);
        assertEquals(2, characters.getCount());
        // Position 1 is the second stored hero, Boron, whose single skill the skill spinner then
        // shows.
        characters.setSelection(1);
        ShadowLooper.idleMainLooper();

        View skillTab = tab(roller, 0);
        assertEquals("Boron's skill (6)", ((Spinner) skillTab.findViewById(R.id.skillSpinner)).getSelectedItem().toString());
        assertEquals("CO(15), AG(8), ST(8)", text(skillTab, R.id.skillAttributesValue));
        ((EditText) skillTab.findViewById(R.id.modifierInput)).setText("-2");
        skillTab.findViewById(R.id.rollButton).performClick();

        TheDarkEyeRoller dice = TheDarkEyeRoller.getInstance();
        // After the roll the singleton holds the chosen hero's eight attributes, with CO at index
        // 0.
        assertArrayEquals(new int[] { 15, 8, 8, 8, 8, 8, 8, 8 }, dice.getAttributes());
        Integer[] rolled = dice.getLastResult();
        assertEquals("CO: " + rolled[0], cell(skillTab, 0));
        assertEquals("AG: " + rolled[1], cell(skillTab, 1));
        assertEquals("ST: " + rolled[2], cell(skillTab, 2));
        // The expected texts are taken from the roller's own success flag and leftover points,
        // because the three dice are random.
        assertEquals(roller.getString(dice.isSuccess() ? R.string.tde_success : R.string.tde_failed), text(skillTab, R.id.result));
        assertEquals(Integer.toString(dice.getSkillPointsLeftOver()), text(skillTab, R.id.leftOverPoints));
        int critical = dice.isSuccess() ? R.string.success : R.string.failure;
        assertEquals(roller.getString(dice.isCritical() ? critical : R.string.tde_failed), text(skillTab, R.id.criticals));

        View freeTab = tab(roller, 1);
        ((Spinner) freeTab.findViewById(R.id.attribute2Spinner)).setSelection(3);
        ShadowLooper.idleMainLooper();
        assertEquals("15", text(freeTab, R.id.attribute1Value));
        freeTab.findViewById(R.id.rollButton).performClick();
        assertArrayEquals(new int[] { 0, 3, 0 }, dice.getLastAttribs());
        assertEquals("CH: " + dice.getLastResult()[1], cell(freeTab, 1));

        // the roller keeps the last character
        assertEquals(1, ((Spinner) openRoller().findViewById(R.id.character_spinner)).getSelectedItemPosition());
    }

    @Test
    public void messagesAndRememberedEffectDice()
    {
        // No character was stored in this test, so opening the roller raises the no-characters
        // toast, and a skill roll raises the not-possible toast.
        ActivityController<RollerDetailActivity> controller = rollerController();
        RollerDetailActivity roller = controller.get();
        assertEquals(roller.getString(R.string.tderoller_nocharactersindb), ShadowToast.getTextOfLatestToast());
        tab(roller, 0).findViewById(R.id.rollButton).performClick();
        assertEquals(roller.getString(R.string.tde_skill_roll_not_possible), ShadowToast.getTextOfLatestToast());

        View effectTab = tab(roller, 2);
        SeekBar dice = (SeekBar) effectTab.findViewById(R.id.slideBar);
        dice.setProgress(0);
        effectTab.findViewById(R.id.rollButton).performClick();
        // endsWith is used because the toast may carry text before the no-dice message.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(roller.getString(R.string.tde_effect_no_dice)));
        dice.setProgress(5);
        ((EditText) effectTab.findViewById(R.id.modifierInput)).setText("2");
        effectTab.findViewById(R.id.rollButton).performClick();
        int total = Integer.parseInt(cell(effectTab, 0));
        // Five dice give 5 to 30 as six-sided dice, and the modifier 2 shifts that to 7 to 32.
        assertTrue(total >= 7 && total <= 32);

        // The pause lets the roller keep the chosen dice count of 5, which the newly opened roller
        // shows again.
        controller.pause();
        assertEquals(5, ((SeekBar) tab(openRoller(), 2).findViewById(R.id.slideBar)).getProgress());
    }

    @Test
    public void reopensOnTheLastTabAndSurvivesADeletedSkill()
    {
        new RoleDiceDBHelper(RuntimeEnvironment.getApplication());
        CharacterData hero = new CharacterData();
        hero.getAttributes().setName("Alrik");
        hero.getSkillsAsList().add(new CharSkillEntry(0, "Climbing", 3, 0, 1, 2));
        hero.getSkillsAsList().add(new CharSkillEntry(0, "Swimming", 4, 5, 6, 7));
        hero.store();
        ActivityController<RollerDetailActivity> controller = rollerController();
        ((Spinner) tab(controller.get(), 0).findViewById(R.id.skillSpinner)).setSelection(1);
        host(controller.get()).setCurrentTab(2);
        ShadowLooper.idleMainLooper();
        // The full teardown makes the next open a fresh activity, which must restore tab 2 and the
        // chosen skill from what it kept.
        controller.pause().stop().destroy();

        // the editor deletes the chosen skill and saves
        hero.setRemovedSkills(new LinkedList<Object>(Arrays.asList(((CharSkillEntry) hero.getSkillsAsList().remove(1)).getId())));
        hero.store();
        RollerDetailActivity roller = openRoller();
        assertEquals(2, host(roller).getCurrentTab());
        // The kept choice, Swimming, no longer exists, so the spinner falls back to Climbing,
        // whose indices 0, 1 and 2 show as CO, WI and IN.
        assertEquals("Climbing (3)", ((Spinner) tab(roller, 0).findViewById(R.id.skillSpinner)).getSelectedItem().toString());
        assertEquals("CO(8), WI(8), IN(8)", text(tab(roller, 0), R.id.skillAttributesValue));
    }

    @Test
    public void turningTheDeviceKeepsTheTabTitleAndIcon()
    {
        ActivityController<RollerDetailActivity> controller = rollerController();
        host(controller.get()).setCurrentTab(1);
        ShadowLooper.idleMainLooper();
        // recreate() rebuilds the activity as a device turn would, and the kept tab, title and
        // home icon are then checked.
        RollerDetailActivity turned = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, host(turned).getCurrentTab());
        assertEquals("The Dark Eye", turned.getTitle().toString());
        Drawable icon = ((ImageView) turned.getWindow().getDecorView().findViewById(android.R.id.home)).getDrawable();
        assertEquals(R.drawable.tde_icon, shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void skillRollSuccessPointsLeftAndCriticals()
    {
        TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
        int[] targets = { 10, 12, 14 };
        int[] modifiers = { 0, 3, -6 };
        boolean twoOnes = false, twoTwenties = false;
        // The loop stops early once both a double one and a double twenty were seen, and the final
        // assert makes sure both critical branches were checked at least once.
        for (int n = 0; n < 100000 && !(twoOnes && twoTwenties); n++) {
            roller.setAttributes(new int[] { 10, 12, 14, 8, 8, 8, 8, 8 });
            // The modifiers 0, 3 and -6 give pools of 4, 7 and -2 over the fixed skill value 4.
            int modifier = modifiers[n % 3], pool = 4 + modifier;
            Integer[] d = roller.rollSkill(new int[] { 0, 1, 2 }, 4, modifier);
            // A negative pool starts at 0 and raises every die's excess by its size. For example,
            // with pool -2 a die of 11 against a target of 10 costs 11 - 10 + 2 = 3, which leaves
            // -3 and means failure.
            int ones = 0, twenties = 0, left = Math.max(pool, 0);
            for (int j = 0; j < 3; j++) {
                ones += d[j] == 1 ? 1 : 0;
                twenties += d[j] == 20 ? 1 : 0;
                left -= Math.max(0, d[j] - targets[j] - Math.min(pool, 0));
            }
            // Two or more ones succeed even when the points run out, and two or more twenties fail
            // even when points are left.
            boolean success = (ones > 1 || left >= 0) && twenties < 2;
            assertEquals(success, roller.isSuccess());
            assertEquals(ones > 1 || twenties > 1, roller.isCritical());
            // a negative pool and a failure leave 0, a bonus never leaves more than the skill
            assertEquals(!success || pool < 0 ? 0 : Math.min(left, 4), roller.getSkillPointsLeftOver());
            twoOnes |= ones > 1;
            twoTwenties |= twenties > 1;
        }
        assertTrue(twoOnes && twoTwenties);
    }
}
