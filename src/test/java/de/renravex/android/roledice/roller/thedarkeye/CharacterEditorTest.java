/*
 * Tests The Dark Eye character editor, reached from the roller's edit menu item, together with how
 * CharacterData stores characters and skills. The screen tests move between activities with the
 * inherited openRoller and follow helpers, then compare database contents through rows. In those
 * results, columns are separated by spaces and each row ends with ";". Further tests store, update
 * and parcel CharacterData directly, upgrade the database schema, and check the two-pane layout on
 * a large landscape screen.
 */
package de.renravex.android.roledice.roller.thedarkeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.RollerDetailActivity;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharSkillEntry;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;
import de.renravex.android.roledice.roller.thedarkeye.ui.CharacterDetailActivity;
import de.renravex.android.roledice.roller.thedarkeye.ui.CharacterDetailFragment;
import de.renravex.android.roledice.roller.thedarkeye.ui.CharacterListActivity;

@RunWith(RobolectricTestRunner.class)
public class CharacterEditorTest extends TdeScreens
{
    @Test
    public void createCharacterWithSkill()
    {
        RollerDetailActivity roller = openRoller();
        shadowOf(roller).clickMenuItem(R.id.menu_tderoller_edit);
        CharacterListActivity list = follow(roller, CharacterListActivity.class);
        // no characters yet: the create screen opens
        CharacterDetailActivity detail = follow(list, CharacterDetailActivity.class);

        ((EditText) detail.findViewById(R.id.char_name_field)).setText("Alrik");
        ((SeekBar) detail.findViewById(R.id.courage_bar)).setProgress(14);
        // The courage field mirrors the bar's progress unchanged.
        assertEquals("14", ((TextView) detail.findViewById(R.id.courage_field)).getText().toString());
        // Add opens the skill dialog. The looper is idled so the dialog is showing before it is
        // fetched as the latest one.
        detail.findViewById(R.id.button_add).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_skill_name)).setText("Climbing");
        ((SeekBar) dialog.findViewById(R.id.skill_level)).setProgress(7);
        ((Spinner) dialog.findViewById(R.id.attribute_spinner_2)).setSelection(5);
        // Confirming adds the skill to the editor's list; only the save below writes it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.button_save_character).performClick();
        ShadowLooper.idleMainLooper();

        // Strength was not touched in the editor and is stored as 8.
        assertEquals("Alrik 14 8;", rows("SELECT name, courage, strength FROM CharAttribs"));
        // Level 7 and spinner position 5 land in level and attribute2, while untouched attributes
        // stay 0. The join checks that the skill row points at the stored character.
        assertEquals("Climbing 7 0 5 0;", rows("SELECT skill, level, attribute1, attribute2, attribute3 FROM CharSkill"
                + " JOIN CharAttribs ON CharSkill.charid = CharAttribs.id"));
        // Save goes up to the list, which now shows the character and opens no create screen
        CharacterListActivity back = follow(detail, CharacterListActivity.class);
        // The list now holds exactly the new character. No further activity is started, so no
        // create screen opens.
        ListView shown = (ListView) back.findViewById(android.R.id.list);
        assertEquals(1, shown.getCount());
        assertEquals("Alrik", shown.getItemAtPosition(0).toString());
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void turningTheDeviceKeepsTheTabAndTheEntries()
    {
        RollerDetailActivity roller = openRoller();
        shadowOf(roller).clickMenuItem(R.id.menu_tderoller_edit);
        CharacterListActivity list = follow(roller, CharacterListActivity.class);
        // The detail screen is built through a controller so the test can recreate it as a device
        // turn would.
        ActivityController<CharacterDetailActivity> controller = Robolectric.buildActivity(CharacterDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        ((EditText) controller.get().findViewById(R.id.char_name_field)).setText("Alrik");
        controller.get().findViewById(R.id.button_add).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_skill_name)).setText("Climbing");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tab 1 is chosen before the turn, so its survival is checked at 610.
        editor(controller.get()).setCurrentTab(1);
        ShadowLooper.idleMainLooper();
        // the skill dialog is open again while the device turns
        controller.get().findViewById(R.id.button_add).performClick();
        ShadowLooper.idleMainLooper();

        // Recreation builds a new activity. The open skill dialog must be shown again as a new
        // dialog with the skill layout, and the tab, the name and the unsaved skill must survive.
        // The skill shows as "Climbing (0)", name and level.
        CharacterDetailActivity turned = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        AlertDialog restored = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(restored != dialog && restored.isShowing() && restored.findViewById(R.id.text_skill_name) != null);
        assertEquals(1, editor(turned).getCurrentTab());
        assertEquals("Alrik", ((EditText) turned.findViewById(R.id.char_name_field)).getText().toString());
        assertEquals("Climbing (0)", ((ListView) turned.findViewById(R.id.list)).getItemAtPosition(0).toString());
    }

    private static CharacterDetailFragment editor(CharacterDetailActivity detail)
    {
        // The editor fragment sits in the character_detail_container of the detail activity.
        return (CharacterDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.character_detail_container);
    }

    @Test
    public void editAndDeleteSkillsThenDeleteCharacter()
    {
        RollerDetailActivity roller = openRoller();
        // The character is stored directly, without the editor, so the list already has one entry
        // when it opens.
        CharacterData hero = new CharacterData();
        hero.getAttributes().setName("Alrik");
        hero.getSkillsAsList().add(new CharSkillEntry(0, "Climbing", 3, 0, 1, 2));
        hero.getSkillsAsList().add(new CharSkillEntry(0, "Swimming", 4, 5, 6, 7));
        hero.store();
        shadowOf(roller).clickMenuItem(R.id.menu_tderoller_edit);
        CharacterListActivity list = follow(roller, CharacterListActivity.class);
        ListView characters = (ListView) list.findViewById(android.R.id.list);
        characters.performItemClick(characters.getChildAt(0), 0, 0);
        CharacterDetailActivity detail = follow(list, CharacterDetailActivity.class);

        ListView skills = (ListView) detail.findViewById(R.id.list);
        // A long click on the first skill opens the edit dialog filled with that skill's name.
        skills.getOnItemLongClickListener().onItemLongClick(skills, skills.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Climbing", ((EditText) edit.findViewById(R.id.text_skill_name)).getText().toString());
        ((SeekBar) edit.findViewById(R.id.skill_level)).setProgress(9);
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The first click turns on delete mode and the tap marks the second skill, Swimming. The
        // second click asks for confirmation before removing it.
        detail.findViewById(R.id.button_delmode).performClick();
        skills.performItemClick(skills.getChildAt(1), 1, 0);
        detail.findViewById(R.id.button_delmode).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, skills.getCount());
        detail.findViewById(R.id.button_save_character).performClick();
        ShadowLooper.idleMainLooper();
        // Saving keeps the character's id. Only Climbing remains, now at level 9, so the edit and
        // the delete both reached the database.
        long id = hero.getAttributes().getId();
        assertEquals(id + " Alrik;", rows("SELECT id, name FROM CharAttribs"));
        assertEquals(id + " Climbing 9;", rows("SELECT charid, skill, level FROM CharSkill"));

        list = follow(detail, CharacterListActivity.class);
        characters = (ListView) list.findViewById(android.R.id.list);
        characters.performItemClick(characters.getChildAt(0), 0, 0);
        detail = follow(list, CharacterDetailActivity.class);
        detail.findViewById(R.id.button_delete_character).performClick();
        // Deleting the character also removes its skills, so the union of both id columns is
        // empty.
        assertEquals("", rows("SELECT id FROM CharAttribs UNION ALL SELECT id FROM CharSkill"));
    }

    @Test
    public void storeInsertsUpdatesAndDeletesRemovedSkills()
    {
        // The database helper is created before the first store, since this test opens no screen.
        new RoleDiceDBHelper(RuntimeEnvironment.getApplication());
        CharacterData hero = new CharacterData();
        hero.getSkillsAsList().add(new CharSkillEntry(0, "Climbing", 3, 0, 1, 2));
        // Without a name, store returns -1. The check at 676 finds only the two rows of the named
        // store, so this store wrote no skill row.
        assertEquals(-1, hero.store());
        hero.getAttributes().setName("Alrik");
        hero.getSkillsAsList().add(new CharSkillEntry(0, "Swimming", 4, 5, 6, 7));
        long id = hero.store();
        assertEquals(id + " Climbing;" + id + " Swimming;", rows("SELECT charid, skill FROM CharSkill"));

        hero.getAttributes().setCourage(13);
        hero.getSkill(0).setLevel(9);
        // The removed skill's id goes into the removed-skills list, so the next store deletes its
        // row while updating the rest under the same id.
        hero.setRemovedSkills(new LinkedList<Object>(Arrays.asList(((CharSkillEntry) hero.getSkillsAsList().remove(1)).getId())));
        assertEquals(id, hero.store());
        assertEquals(id + " 13;", rows("SELECT id, courage FROM CharAttribs"));
        assertEquals("Climbing 9;", rows("SELECT skill, level FROM CharSkill"));
    }

    @Test
    public void characterComesBackFromAParcelAndItsSkillIsFoundAtAnyLevel()
    {
        CharacterData hero = new CharacterData();
        hero.getAttributes().setId(7);
        hero.getAttributes().setName("Alrik");
        hero.getAttributes().setCourage(14);
        hero.getSkillsAsList().add(new CharSkillEntry(3, 7, "Climbing", 5, 0, 1, 2));
        hero.setRemovedSkills(new LinkedList<Object>(Arrays.asList(4L)));
        // setDataPosition(0) moves the parcel back to its start; without it the creator would read
        // from the end of the written data.
        Parcel parcel = Parcel.obtain();
        hero.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CharacterData back = (CharacterData) CharacterData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Attributes compare equal, and equalsComplete checks every field of the skill after the
        // round trip.
        assertEquals(hero.getAttributes(), back.getAttributes());
        assertTrue(hero.getSkill(0).equalsComplete(back.getSkill(0)));
        // a skill is the character's skill of that name, whatever its level or row
        assertTrue(new HashSet<Object>(back.getSkillsAsList()).contains(new CharSkillEntry(7, "Climbing", 9, 0, 1, 2)));
    }

    @Test
    public void upgradeFromTableVersionOneAddsTheUniqueIndexes()
    {
        RoleDiceDBHelper helper = new RoleDiceDBHelper(RuntimeEnvironment.getApplication());
        // Upgrading from version 1 to 2 must create the unqName and unqSkill indexes, listed here
        // by name.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertEquals("unqName;unqSkill;", rows("SELECT name FROM sqlite_master WHERE type = 'index' AND name LIKE 'unq%' ORDER BY name"));
    }

    @Test
    @Config(qualifiers = "large-land")
    public void twoPanesOnALargeLandscapeScreen()
    {
        // The large-land qualifier selects the large landscape layout.
        RollerDetailActivity roller = openRoller();
        shadowOf(roller).clickMenuItem(R.id.menu_tderoller_edit);
        CharacterListActivity list = follow(roller, CharacterListActivity.class);
        // the create screen opens beside the list
        assertNull(shadowOf(list).getNextStartedActivity());
        ((EditText) list.findViewById(R.id.char_name_field)).setText("Alrik");
        // In the two-pane layout, saving happens inside the list activity, which then shows the
        // character in the list. The editor keeps the name, and the skill panel is present.
        list.findViewById(R.id.button_save_character).performClick();
        ShadowLooper.idleMainLooper();
        ListView shown = (ListView) list.findViewById(android.R.id.list);
        assertEquals("Alrik", shown.getItemAtPosition(0).toString());
        assertEquals("Alrik", ((EditText) list.findViewById(R.id.char_name_field)).getText().toString());
        assertTrue(list.findViewById(R.id.skill_panel) != null);
    }
}
