/*
 * Shows a tab host backed by a view pager and hands every tab operation to one TabHostHelper,
 * which is created in the constructor. The helper builds the view in onCreateView, and the
 * subclass fills it through populateTabHost. The selected tab is saved under the tab host name
 * unless saving is switched off.
 */
package de.renravex.android.androtabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import de.renravex.android.androtools.BaseFragment;
import de.renravex.common.utilities.StringUtils;

public abstract class TabHostFragmentSherlock extends BaseFragment implements TabHostMaster {

	private TabHostHelper helper = null;
	private boolean saveTabInstance = true;
	
	public TabHostFragmentSherlock() {
		super();
		helper = new TabHostHelper(this);
		// A fresh helper has no name yet, so the class name becomes the key under which the
		// current tab is stored in the saved state.
		if(StringUtils.isEmpty(helper.getTabHostName())) {
			setTabHostName(getClass().getName());
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return helper.createView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// With saving switched off nothing is stored, so on re-creation getInt falls back to 0 and
		// the first tab is shown.
		if(saveTabInstance) {
			helper.saveInstanceState(outState);
		}
		super.onSaveInstanceState(outState);
	}
	
	// ######################## Methods implemented by this fragment - simple delegates to helpers

	@Override
	public void addTab(TabHost.TabSpec tabSpec, Class tabActivityClass, Bundle args) {
		helper.addTab(tabSpec, tabActivityClass, args);
	}
	
	@Override
	public TabHost.TabSpec createTabSpec(int labelID) {
		return helper.createTabSpec(labelID);
	}
	
	@Override
	public Fragment getTab(int tabNumber) {
		return helper.getTab(tabNumber);
	}
	
	@Override
	public int getCurrentTab() {
		return helper.getCurrentTab();
	}
	
	@Override
	public void setCurrentTab(int tabNumber) {
		helper.setCurrentTab(tabNumber);
	}
	
	@Override
	public int getTabCount() {
		return helper.getTabCount();
	}

	@Override
	public final String getTabHostName() {
		return helper.getTabHostName();
	}

	public final void setTabHostName(String tabHostName) {
		helper.setTabHostName(tabHostName);
	}

	/**
	 * The pager exists only after onCreateView, so get or set the limit only after that.
	 */
	public final int getOffscreenPageLimit() {
		return helper.getOffscreenPageLimit();
	}

	public final void setOffscreenPageLimit(int limit) {
		helper.setOffscreenPageLimit(limit);
	}

	/**
	 * These IDs can be overridden; a layout returned by getContentViewID must contain the pager ID
	 * given here.
	 */
	@Override
	public int getPagerID() {
		return DEFAULT_PAGER_ID;
	}

	@Override
	public int getContentViewID() {
		return DEFAULT_CONTENTVIEW_ID;
	}

	public void setInstantiationInjector(TabInstantationInjector injector) {
		helper.setInstantiationInjector(injector);
	}

	public void removeAllTabs() {
		helper.removeAllTabs();
	}

	public boolean isSaveTabInstance() {
		return saveTabInstance;
	}

	public void setSaveTabInstance(boolean saveTabInstance) {
		this.saveTabInstance = saveTabInstance;
	}
}
