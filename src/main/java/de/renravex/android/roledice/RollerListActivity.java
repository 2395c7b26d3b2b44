package de.renravex.android.roledice;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import de.renravex.android.androdialogs.general.NotificationDialogFragment;
import de.renravex.android.androdialogs.handlers.NotificationActionHandler;
import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.ModuleManager;
import de.renravex.android.robomod.exception.ModuleManagerNotInitializedException;
import de.renravex.android.robomod.modules.imexport.ImExportConfiguration;
import de.renravex.android.roledice.common.CommonConstants;
import de.renravex.android.roledice.common.RoleDiceFragment;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;

public class RollerListActivity extends SherlockFragmentActivity implements NotificationActionHandler, RollerListFragment.ItemSelectedCallback
{
    private RollerListFragment      listFragment    = null;
    private ModuleManager           moduleManager   = null;
    private RoleDiceAppPreferences  appPreferences  = null;
    private boolean                 mTwoPane        = false;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_roller_list);

        // Opens the database helper at startup; the instance is not kept.
        new RoleDiceDBHelper(RollerListActivity.this).open();

        listFragment = (RollerListFragment)getSupportFragmentManager().findFragmentById(R.id.roller_list);

        //Create {RoleDicePreferences} for reuse
        appPreferences = new RoleDiceAppPreferences(this);

        // Static import/export settings, set again on every create before modules are loaded.
        ImExportConfiguration.setUseInternal(true);
        ImExportConfiguration.setUseExcel(false);
        ImExportConfiguration.setInternalFileExtension(getString(R.string.file_ext_rdsf));
        ImExportConfiguration.setFileVerificationData(CommonConstants.FILE_VERIFICATION_DATA);

        // getInstance() without a context throws until the manager is initialized. The first call
        // then initializes it with this activity.
        try {
            moduleManager = ModuleManager.getInstance();
        }
        catch (ModuleManagerNotInitializedException e) {
            moduleManager = ModuleManager.getInstance(this);
        }

        // If loading fails, only a toast is shown and the list stays unpopulated; the activity
        // keeps running.
        try {
            moduleManager.loadModules(R.array.module_list);
            listFragment.populateList(moduleManager.getModules());
        }
        catch (final Exception e) {
            Toast.makeText(this, String.format("%s\n%s", getString(R.string.error_fragment_creation_failed), e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
        }

        // Two-pane mode is detected by the detail container being present in the inflated layout.
        if (findViewById(R.id.roller_detail_container) != null) {
            mTwoPane = true;
            // In two-pane mode, list items should be given the 'activated' state when touched.
            listFragment.setActivateOnItemClick(true);

            Fragment detailFragment = null;

            //Get index of selected item and show it
            int selectedItemIdx = appPreferences.getSelectedItem();
            // Restore the stored position, then take the module ID from the adapter at that
            // position.
            if (selectedItemIdx != -1)
            {
                listFragment.setSelection(selectedItemIdx);
                // showDefaultOnError is true, so a fragment is always returned here and the
                // replace has content.
                detailFragment = createFragmentForModule((int) listFragment.getSelectedItemId(), true);
            }
            else {
                detailFragment = new RollerDetailFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.roller_detail_container, detailFragment).commit();
        }

        //Show update notification
        showUpdateNotification();
    }


    private void showUpdateNotification()
    {
        //Get versioned dialog ID
        int versionedNotificationID = RoleDiceAppPreferences.NOTID_VERSION_BASE_ID;
        // If the lookup fails, the versioned ID equals the base ID, which is already marked shown,
        // so no dialog appears.
        try { versionedNotificationID = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + RoleDiceAppPreferences.NOTID_VERSION_BASE_ID; }
        catch (PackageManager.NameNotFoundException e) { ; }


        //Show update dialog if base dialog was shown before
        if (appPreferences.getNotificationShown(RoleDiceAppPreferences.NOTID_VERSION_BASE_ID))
        {
            // The dialog carries the versioned ID; onClose stores it, so each version shows the
            // update note at most once. After a recreation the fragment manager has restored it.
            if (!appPreferences.getNotificationShown(versionedNotificationID)
                    && getSupportFragmentManager().findFragmentByTag(getString(R.string.tag_fragment_notification)) == null)
            {
                (new NotificationDialogFragment(R.string.cap_msg_app_updated_title, R.string.cap_rtxt_app_updated_info, versionedNotificationID))
                        .show(getSupportFragmentManager(), getString(R.string.tag_fragment_notification));
            }
        }
        else {
            //Don't show notification on first launch and store "allready shown" for current version
            appPreferences.putNotificationShown(RoleDiceAppPreferences.NOTID_VERSION_BASE_ID, true);
            // On first launch both IDs are marked, so a fresh install never sees the update
            // dialog.
            appPreferences.putNotificationShown(versionedNotificationID, true);
        }
    }


    /**
     * Creates Fragment from module selected from list view
     * @param moduleId              ID of selected item/module
     * @param showDefaultOnError    whether to show default roller dialog content on error
     * @return the created fragment, or null if creation failed and no default was requested
     */
    private Fragment createFragmentForModule(int moduleId, boolean showDefaultOnError)
    {
        Fragment detailFragment = null;

        //Create fragment for selected module and roller data fragment
        //or load data fragment in case module has no seperate view
        try {
            Module m = ModuleManager.getInstance().getModuleByID(moduleId);

            try {
                detailFragment = m.getFragment(CommonConstants.ROLLER_FRAGMENT);
            }
            catch (final NullPointerException e) {
                detailFragment = m.getFragment(CommonConstants.MOD_START_FRAGMENT);
            }

            // This path only serves the two-pane layout.
            if (detailFragment instanceof RoleDiceFragment) {
                ((RoleDiceFragment)detailFragment).setTwoPaned(true);
            }

            String actTitle = getString(R.string.title_roller_list);
            // Title becomes the list title plus the module name in parentheses, e.g. "Rollers
            // (Dice)".
            setTitle(actTitle + " (" + m.getDisplayName() + ")");
        }
        catch (Exception ex)
        {
            Toast.makeText(this, String.format("%s\n%s", getString(R.string.error_fragment_creation_failed), ex.getLocalizedMessage()), Toast.LENGTH_LONG).show();
            // When showDefaultOnError is false, an error makes this method return null.
            if (showDefaultOnError) {
                detailFragment = new RollerDetailFragment();
            }
        }

        return detailFragment;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getSupportMenuInflater().inflate(R.menu.global_option_menu, menu);
        return true;
    }


    @Override
    public void onResume()
    {
        super.onResume();

        if (mTwoPane) {
            // A stored -1 equals ListView.INVALID_POSITION, which clears the checked item instead
            // of selecting one.
            listFragment.setSelection(appPreferences.getSelectedItem());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;

        switch (item.getItemId())
        {
            case R.id.global_menu_show_roller:
                startActivity(new Intent(this, RollerDetailActivity.class));
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }


    /**
     * Callback method from {@link RollerListFragment.ItemSelectedCallback}
     * indicating that the item with the given ID was selected.
     */
    @Override
    public void onItemSelected(int position, int id)
    {
        //Store position of current roll in list
        appPreferences.putSelectedItem(position);

        // The module ID is forwarded under the ROLLER_FRAGMENT extra key, which
        // RollerDetailActivity reads.
        if (mTwoPane) {
            //Create fragment for selected module and show it
            Fragment detailFragment = createFragmentForModule(id, true);
            getSupportFragmentManager().beginTransaction().replace(R.id.roller_detail_container, detailFragment).commit();
        }
        else {
            Intent detailIntent = new Intent(this, RollerDetailActivity.class);
            detailIntent.putExtra(CommonConstants.ROLLER_FRAGMENT, id);
            startActivity(detailIntent);
        }
    }


    /**
     * notID is the versioned ID the dialog was created with; storing it stops the dialog for this
     * version.
     */
    @Override
    public void onClose(int notID)
    {
        //Version was acknowledged
        appPreferences.putNotificationShown(notID, true);
    }
}
