/*
 * Contract between a tab host owner and TabHostHelper. The helper calls back for the layout and
 * pager IDs, the activity, the resources and populateTabHost, while the owner exposes the tab
 * operations. The constants give the default IDs.
 */
package de.renravex.android.androtabs;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TabHost;

public interface TabHostMaster {
	public static final int DEFAULT_PAGER_ID = R.id.defaultTabHostPager;
	public static final int DEFAULT_CONTENTVIEW_ID = R.layout.default_tabhost;
	
	public void populateTabHost();
	public void addTab(TabHost.TabSpec tabSpec, Class tabActivityClass, Bundle args);
	
	public TabHost.TabSpec createTabSpec(int labelID);
	public Fragment getTab(int tabNumber);
	public int getCurrentTab();
	public void setCurrentTab(int tabNumber);
	public int getTabCount();

	public int getPagerID();
	public int getContentViewID();

	public FragmentActivity getActivity();
	public Resources getResources();

	public String getTabHostName();
}
