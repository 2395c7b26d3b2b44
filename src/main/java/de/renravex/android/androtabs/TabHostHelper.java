/*
 * Builds and drives a tab host paired with a view pager for a TabHostMaster. createView inflates
 * the master's layout, sets up the tab host and attaches a TabAdapter to the pager through the
 * master's fragment manager. It then lets the master add its tabs and restores the selected tab.
 * The other methods forward to the tab host, pager or adapter, which stay null until createView
 * has run. The injector is kept here so it can be handed to an adapter made later.
 */
package de.renravex.android.androtabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

@SuppressWarnings("rawtypes")
public class TabHostHelper {

	private TabHost tabHost = null;
	private ViewPager pager = null;
	private TabAdapter adapter = null;
	private String tabHostName = null;
	private TabHostMaster master = null;
	private TabInstantationInjector injector = null;

	public TabHostHelper(TabHostMaster master) {
		super();
		this.master = master;
	}

	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(master.getContentViewID(), container, false);
		tabHost = (TabHost)root.findViewById(android.R.id.tabhost);
		tabHost.setup();

		pager = (ViewPager)root.findViewById(master.getPagerID());
		PagerAdapter pAdapter = pager.getAdapter();
		if(pAdapter != null && pAdapter instanceof TabAdapter) {
			adapter = (TabAdapter)pAdapter;
		} else {
			// A master that is a fragment uses its child fragment manager, so the tab fragments
			// are nested in it; any other master uses the activity's support manager.
			FragmentManager fMan = (master instanceof Fragment ? ((Fragment)master).getChildFragmentManager() : master.getActivity().getSupportFragmentManager());
			adapter = new TabAdapter(master.getActivity(), fMan, tabHost, pager);
			adapter.setInstantiationInjector(injector);
			pager.setAdapter(adapter);
		}
		
		// Tabs are added only after setup() has run and the adapter exists, because addTab goes
		// through the adapter.
		master.populateTabHost();

        // Looked up in the inflated view: a host's TabHost may search the activity for it, and this
        // view is not attached to the activity yet.
        TabWidget widget = (TabWidget)root.findViewById(android.R.id.tabs);
        int count = widget.getChildCount();  
        for (int i = 0; i < count; i++) {  
            View v = widget.getChildAt(i);  
            v.setFocusable(false);
        }  

        // The selection is restored after populating, when the tabs exist; a missing key gives tab
        // 0.
        if(savedInstanceState != null) {
            tabHost.setCurrentTab(savedInstanceState.getInt(tabHostName, 0));
        }
		return root;
	}

	public void saveInstanceState(Bundle outState) {
		// A fragment kept on the back stack may be saved again without its view ever being created.
		if(tabHost != null) {
			outState.putInt(tabHostName, tabHost.getCurrentTab());
		}
	}

	public void addTab(TabHost.TabSpec tabSpec, Class tabActivityClass, Bundle args) {
		adapter.addTab(tabSpec, tabActivityClass, args);
	}
	
	public TabHost.TabSpec createTabSpec(int labelID) {
		// Each spec gets the same empty tag, and its label text is read from the master's
		// resources by ID.
		return tabHost.newTabSpec("").setIndicator(master.getResources().getText(labelID));
	}

	public Fragment getTab(int tabNumber) {
		return adapter.getFragment(tabNumber);
	}
	
	public int getCurrentTab() {
		return tabHost.getCurrentTab();
	}
	
	public void setCurrentTab(int tabNumber) {
		tabHost.setCurrentTab(tabNumber);
	}
	
	public int getTabCount() {
		return adapter.getCount();
	}

	public final String getTabHostName() {
		return tabHostName;
	}

	public final void setTabHostName(String tabHostName) {
		this.tabHostName = tabHostName;
	}

	public final int getOffscreenPageLimit() {
		return pager.getOffscreenPageLimit();
	}

	public final void setOffscreenPageLimit(int limit) {
		pager.setOffscreenPageLimit(limit);
	}

	public void setInstantiationInjector(TabInstantationInjector injector) {
		this.injector = injector;
		// Before createView there is no adapter yet; the stored injector is passed on when the
		// adapter is made.
		if(adapter != null) {
			adapter.setInstantiationInjector(injector);
		}
	}

	public void removeAllTabs() {
		adapter.removeAllFragments();
	}
}
