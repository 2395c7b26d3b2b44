/*
 * Hosts the import and export tabs and feeds every tab it creates through inject. Inject hands
 * each tab the one shared ImExportPrefs and keeps references to the two tabs. The import tab
 * receives this fragment as its callback, so a finished import makes notifyListAdapters refresh
 * both tabs' module lists. The constructor registers the injector, and prefs are made in onCreate,
 * ahead of the re-injection in onCreateView.
 */
package de.renravex.android.robomod.modules.imexport.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

import de.renravex.android.androtabs.TabHostFragmentSherlock;
import de.renravex.android.androtabs.TabInstantationInjector;
import de.renravex.android.robomod.modules.imexport.ImExportPrefs;
import de.renravex.android.robomod.modules.imexport.R;

public class ImportExportMainFragment extends TabHostFragmentSherlock implements TabInstantationInjector, ImExTabCallback {
    private FragmentExport exportFragment = null;
	private FragmentImport importFragment = null;
	private ImExportPrefs prefs = null;
    
    public ImportExportMainFragment() {
        super();
        setInstantiationInjector(this);
    }
        
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining keeps prefs and the tab references alive across configuration changes instead
		// of rebuilding them.
		setRetainInstance(true);
		// Takes part in the options menu, so that Up reaches onOptionsItemSelected.
		setHasOptionsMenu(true);
		
        SherlockFragmentActivity activity = getSherlockActivity();
        prefs = new ImExportPrefs(activity);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Tabs restored from a saved state make their views before the pager hands them on.
        if (getChildFragmentManager().getFragments() != null) {
            for (Fragment tab : getChildFragmentManager().getFragments()) {
                if (tab instanceof FragmentBaseTab) {
                    // Only FragmentBaseTab instances are passed in, since inject casts to that
                    // type without a check.
                    inject(tab);
                }
            }
        }
        
        // allow 3 off-screen tab fragments
        setOffscreenPageLimit(3);
        
        return view;
    }
    
    @Override
    public int getContentViewID() {
        return R.layout.module_imexport_main_fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = false;
        
        /* Handle item selection */
        switch (item.getItemId()) {
            case android.R.id.home: {
                Activity activity = getSherlockActivity();
                // Up leaves this screen for its parent activity in the same task.
                NavUtils.navigateUpFromSameTask(activity);
                retValue = true;
                break;
            }
            default: {
                retValue = super.onOptionsItemSelected(item);
                break;
            }
        }
        
        return retValue;
    }

    @Override
    public void populateTabHost() {
        // Tabs are added in this order, import first and export second.
        addTab(createTabSpec(R.string.tabImport), FragmentImport.class, null);
        addTab(createTabSpec(R.string.tabExport), FragmentExport.class, null);
    }
 
    @Override
    public void inject(Fragment fragmentInstance) {
        FragmentBaseTab presenterInstance = (FragmentBaseTab) fragmentInstance;
        
        presenterInstance.setPrefs(prefs);
        
        // Exact class comparison, so a subclass of either tab gets prefs but is neither stored nor
        // wired as a callback.
        if (fragmentInstance.getClass() == FragmentExport.class) {
            exportFragment = (FragmentExport) fragmentInstance;
        } else if (fragmentInstance.getClass() == FragmentImport.class) {
            importFragment = (FragmentImport) fragmentInstance;
            importFragment.setCallback(this);
        }
    }

    @Override
    public void notifyListAdapters() {
        // Requires both tabs to have passed through inject, since each field is used without a
        // null check.
        importFragment.notifyListAdapter();
        exportFragment.notifyListAdapter();
    }

}
