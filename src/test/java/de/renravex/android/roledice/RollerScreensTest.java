/*
 * Robolectric tests of navigation between the roller list, the detail screens, the about screen
 * and the update note. Helpers find a module's row in the list fragment by display name and click
 * it, then idle the main looper so the click's effects happen. Single-pane tests follow the
 * started intent into a newly built detail activity; the large-qualifier test checks that the
 * detail stays inside the list activity and returns on the next start.
 */
package de.renravex.android.roledice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import de.renravex.android.androdialogs.general.NotificationDialogFragment;
import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.modules.imexport.ui.ImportExportMainActivity;
import de.renravex.android.robomod.modules.imexport.ui.ImportExportMainFragment;
import de.renravex.android.roledice.roller.simple.ui.SimpleRollerFragment;

@RunWith(RobolectricTestRunner.class)
public class RollerScreensTest
{
    private static ListView list(RollerListActivity activity)
    {
        return ((RollerListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.roller_list)).getListView();
    }

    /**
     * Linear search by display name; an unknown name fails the test naming the module.
     */
    private static int position(ListView list, String displayName)
    {
        for (int i = 0; i < list.getCount(); i++) {
            if (((Module) list.getItemAtPosition(i)).getDisplayName().equals(displayName)) {
                return i;
            }
        }
        throw new AssertionError(displayName);
    }

    private static void click(RollerListActivity activity, String displayName)
    {
        ListView list = list(activity);
        int pos = position(list, displayName);
        // A null view is enough for the list's item click listener, which receives the position
        // and the row id.
        list.performItemClick(null, pos, list.getItemIdAtPosition(pos));
        // Lets the transactions or activity starts posted by the click run before the caller
        // checks them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clickOnModuleOpensItsRollerAndUpGoesBack()
    {
        RollerListActivity list = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        click(list, "Simple");

        // On a normal screen a click starts the detail activity instead of showing the module
        // beside the list.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(RollerDetailActivity.class.getName(), intent.getComponent().getClassName());
        RollerDetailActivity detail = Robolectric.buildActivity(RollerDetailActivity.class, intent).setup().get();
        assertEquals("Simple", detail.getTitle().toString());
        // The detail activity takes its title and its container fragment from the chosen module.
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.roller_detail_container) instanceof SimpleRollerFragment);

        // Up leads to the parent that the manifest names for NavUtils
        assertEquals(RollerListActivity.class.getName(), NavUtils.getParentActivityIntent(detail).getComponent().getClassName());

        // Import/Export has no roller tab host UI and falls back to its entry fragment
        click(list, "Import/Export");
        // The same list activity is reused; its next started intent belongs to this second click.
        detail = Robolectric.buildActivity(RollerDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.roller_detail_container) instanceof ImportExportMainFragment);
    }

    @Test
    @Config(qualifiers = "large")
    public void twoPaneOpensModuleBesideTheListAndAgainOnNextStart()
    {
        // Before any click, the two-pane layout already shows the default detail fragment.
        RollerListActivity activity = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.roller_detail_container) instanceof RollerDetailFragment);

        click(activity, "Simple");
        // No activity is started; the module replaces the pane's fragment and its name appears in
        // the title.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.roller_detail_container) instanceof SimpleRollerFragment);
        assertEquals("Rollers (Simple)", activity.getTitle().toString());

        // A fresh start reopens the last chosen module, so the choice is stored beyond the
        // activity.
        RollerListActivity again = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        Fragment shown = again.getSupportFragmentManager().findFragmentById(R.id.roller_detail_container);
        assertTrue(shown instanceof SimpleRollerFragment);
    }

    @Test
    public void aboutScreenShowsTheVersionName()
    {
        RollerListActivity list = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        // The menu item starts a detail activity that shows the about screen.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.global_menu_show_roller));

        RollerDetailActivity about = Robolectric.buildActivity(RollerDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView version = (TextView) about.findViewById(R.id.id_app_version);
        // The text joins the app name with the package version name.
        assertEquals("RoleDice, version 1.0", version.getText().toString());
    }

    @Test
    public void updateNoteShowsOnceAfterAVersionChange()
    {
        // Tag under which the list activity adds the update note.
        String tag = "notification";
        RollerListActivity first = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        assertNull(first.getSupportFragmentManager().findFragmentByTag(tag));

        // Changing the stored version code makes the next start count as the first start after an
        // update.
        shadowOf(first.getPackageManager()).getInternalMutablePackageInfo(first.getPackageName()).versionCode = 2;
        // the note outlives a recreation (turning the device)
        RollerListActivity updated = Robolectric.buildActivity(RollerListActivity.class).setup().recreate().get();
        NotificationDialogFragment note = (NotificationDialogFragment) updated.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(note);
        AlertDialog dialog = (AlertDialog) note.getDialog();
        assertEquals("RoleDice was updated", shadowOf(dialog).getTitle().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // OK dismisses the note; after idling, its fragment is gone.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(updated.getSupportFragmentManager().findFragmentByTag(tag));

        // The note comes only once per version change: a later start shows none.
        RollerListActivity later = Robolectric.buildActivity(RollerListActivity.class).setup().get();
        assertNull(later.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void importExportActivityStartsWithItsTabs()
    {
        // Starting the list activity first puts the ModuleManager in place that the Import/Export
        // activity needs for its tabs.
        Robolectric.buildActivity(RollerListActivity.class).setup();
        ImportExportMainActivity activity = Robolectric.buildActivity(ImportExportMainActivity.class).setup().get();
        assertNotNull(activity.findViewById(android.R.id.tabhost));
        // Up is handled by the fragment (navigateUpTo itself is the host's part)
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
    }
}
