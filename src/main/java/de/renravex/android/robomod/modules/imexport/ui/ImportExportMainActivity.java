/*
 * Shows the import and export screen. It sets the layout, embeds ImportExportMainFragment into its
 * container under a fixed tag, and sets up the action bar for Up navigation with a custom icon and
 * no logo. If any of these steps throws, the error is shown as a toast and the activity navigates
 * up.
 */
package de.renravex.android.robomod.modules.imexport.ui;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import de.renravex.android.androtools.FragmentTools;
import de.renravex.android.robomod.modules.imexport.CommonConstants;
import de.renravex.android.robomod.modules.imexport.R;

public class ImportExportMainActivity extends SherlockFragmentActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_imexport_main_activity);
		
		try {
		    FragmentTools.embedFragment(ImportExportMainFragment.class,
		            R.id.module_imexport_main_activity_container,
		            this,
		            CommonConstants.TAG_IMEXPORT_MAIN_FRAGMENT,
		            null);
		
	        ActionBar actionBar = getSupportActionBar();
	        actionBar.setDisplayHomeAsUpEnabled(true);
	        actionBar.setDisplayUseLogoEnabled(false);
	        actionBar.setIcon(R.drawable.imexport_logo);
		} catch (Exception e) {
			Toast.makeText(this, String.format("%s:\n%s", getString(R.string.anErrorOccurred), e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
			// Leaves the screen, since it could not be set up.
			NavUtils.navigateUpFromSameTask(this);
		}
   }

}
