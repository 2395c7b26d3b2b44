/*
 * Shows one roller screen in single-pane mode. It reads a module ID from the launching intent's
 * ROLLER_FRAGMENT extra, asks the module manager for that module's fragment, and places it in the
 * detail container with the module's title and icon. Without an ID, or when loading fails, it
 * shows RollerDetailFragment instead. On recreation the fragment manager restores the fragment, so
 * only the title and icon are set again. The options menu offers Up navigation and reopening this
 * screen.
 */
package de.renravex.android.roledice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.ModuleManager;
import de.renravex.android.roledice.common.CommonConstants;
import de.renravex.android.roledice.common.RoleDiceFragment;

public class RollerDetailActivity extends SherlockFragmentActivity
{
    /**
     * -1 means no module was requested; any value above -1 is looked up as a module ID.
     */
    private int moduleId = -1;
    private Fragment detailFragment = null;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_roller_detail);

        // Display LEFT ARROW on the Action Bar
        ActionBar myActionBar = getSupportActionBar();
        myActionBar.setDisplayHomeAsUpEnabled(true);

        //Save module id when coming form roller_list view
        moduleId = getIntent().getIntExtra(CommonConstants.ROLLER_FRAGMENT, -1);


        // A non-null bundle means the fragment manager already restored the detail fragment, so
        // adding another would stack a second copy.
        if (savedInstanceState == null) {
            //If in single, load {RollerDetailFragment} or {moduleFragment} provided by {Module}
            if (moduleId > -1) {
                try {
                    Module m = ModuleManager.getInstance().getModuleByID(moduleId);

                    // A NullPointerException from the roller fragment lookup falls back to the
                    // module's start fragment.
                    try {
                        detailFragment = m.getFragment(CommonConstants.ROLLER_FRAGMENT);
                    }
                    catch (final NullPointerException e) {
                        detailFragment = m.getFragment(CommonConstants.MOD_START_FRAGMENT);
                    }

                    // This is single-pane mode, so the fragment is told it is not two-paned.
                    if (detailFragment instanceof RoleDiceFragment) {
                        ((RoleDiceFragment)detailFragment).setTwoPaned(false);
                    }

                    setTitle(m.getDisplayName());
                    myActionBar.setIcon(m.getIconDrawable());
                }
                catch (Exception ex) {
                    // Any failure, such as an unknown ID, shows a toast with the error text and
                    // falls back to the default fragment.
                    Toast.makeText(this, String.format("%s\n%s", getString(R.string.error_fragment_creation_failed), ex.getLocalizedMessage()), Toast.LENGTH_LONG).show();
                    detailFragment = new RollerDetailFragment();
                }
            }
            else {
                setTitle(R.string.title_roller_detail);
                detailFragment = new RollerDetailFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.roller_detail_container, detailFragment).commit();
        }
        else if (moduleId > -1) {
            // The restored fragment still needs the module's title and icon, e.g. after a turn.
            try {
                Module m = ModuleManager.getInstance().getModuleByID(moduleId);
                setTitle(m.getDisplayName());
                myActionBar.setIcon(m.getIconDrawable());
            }
            catch (Exception ex) {
                // Without the loaded modules the screen keeps the default title and icon.
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.global_option_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;

        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up returns to the parent activity declared for this one in the manifest.
                NavUtils.navigateUpFromSameTask(this);
                break;

            case R.id.global_menu_show_roller:
                // Starts a new instance without a module extra, so it shows the default
                // RollerDetailFragment.
                startActivity(new Intent(this, RollerDetailActivity.class));
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
