package de.renravex.android.androtabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import de.renravex.common.utilities.StringUtils;

/**
 * Inner fragment class used to connect to a tabhost.
 * Implement {@link #getContentViewID()} and {@link #getPagerID()} for a custom container view or viewpager.
 * To instanciate the Fragment, that shall be added at each tab, the Activity or Fragment needs a FragmentManager.
 *  
 */
public abstract class TabHostFragment extends Fragment implements TabHostMaster {
	
	/** Helper class providing the tab host functionality. */
	private TabHostHelper helper = null;
	
	/** Indicates whether to save tab instances when calling saveInstanceState. */
	private boolean saveTabInstance = true;
	
	/** Constructor */
	public TabHostFragment() {
		super();
		// The helper is created in the constructor so that it exists before onCreateView and
		// before any tab call.
		helper = new TabHostHelper(this);
		// The default name is the runtime class name, so every subclass gets its own name unless a
		// name is already set.
		if(StringUtils.isEmpty(helper.getTabHostName())) {
			setTabHostName(getClass().getName());
		}
	}
	
	/**
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The container is passed on, so the helper can inflate against the fragment's parent.
		return this.helper.createView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// When saveTabInstance is false, the helper writes nothing, and the tabs start fresh after
		// recreation.
		if(saveTabInstance) {
			// The helper's state is written before super, so it is in outState when the base class
			// saves.
			this.helper.saveInstanceState(outState);
		}
		super.onSaveInstanceState(outState);
	}

	/** 
	 * Adds a tab to this fragment's tabhost.
	 * Use this method to bind fragments to tabs.
	 * After this fragment has been added to one tab, you can request a transaction
	 * to show it's own fragments.
	 * @param tabSpec The new tab's specifications.
	 * @param clss The view or activity to use.
	 * @param argument An optional bundle that shall be transferred into the tab's fragment.
	 */
	@Override
	public void addTab(TabHost.TabSpec tabSpec, Class clss, Bundle argument) {
		this.helper.addTab(tabSpec, clss, argument);
	}
	
	/**
	 * Facade to create a tab spec.
	 * @param labelID The string resource of the tab's label.
	 * @return An instanciated tab spec.
	 */
	@Override
	public TabHost.TabSpec createTabSpec(int labelID) {
		return this.helper.createTabSpec(labelID);
	}
	
	/**
	 * @see de.renravex.android.androtabs.TabHostMaster#getTab(int)
	 */
	@Override
	public Fragment getTab(int tabPos) {
		return this.helper.getTab(tabPos);
	}

	/**
	 * @see android.widget.TabHost#getCurrentTab()
	 */
	@Override
	public int getCurrentTab() {
		return this.helper.getCurrentTab();
	}

	/**
	 * @see android.widget.TabHost#setCurrentTab(int)
	 */
	@Override
	public void setCurrentTab(int tab) {
		this.helper.setCurrentTab(tab);
	}

	/**
	 * Retrieves the number of tabs in this tabhost.
	 * @see android.widget.TabHost#getTabCount()
	 */
	@Override
	public int getTabCount() {
		return this.helper.getTabCount();
	}

	/**
	 * @see de.renravex.android.androtabs.TabHostMaster#getTabHostName()
	 */
	@Override
	public final String getTabHostName() {
		// Final, so the name set in the constructor cannot be bypassed by an overriding getter.
		return this.helper.getTabHostName();
	}
	
	/**
	 * Sets the name of the tab host.
	 */
	public final void setTabHostName(String name) {
		this.helper.setTabHostName(name);
	}

	/**
	 * @see android.support.v4.view.ViewPager#getOffscreenPageLimit()
	 */
	public final int getOffscreenPageLimit() {
		return this.helper.getOffscreenPageLimit();
	}

	/**
	 * @see android.support.v4.view.ViewPager#setOffscreenPageLimit(int)
	 */
	public final void setOffscreenPageLimit(int limit) {
		this.helper.setOffscreenPageLimit(limit);
	}

	/**
	 * @see de.renravex.android.androtabs.TabHostMaster#getPagerID()
	 */
	@Override
	public int getPagerID() {
		// Override this together with getContentViewID when the layout uses other ids.
		return TabHostMaster.DEFAULT_PAGER_ID;
	}

	/**
	 * @see de.renravex.android.androtabs.TabHostMaster#getContentViewID()
	 */
	@Override
	public int getContentViewID() {
		// Must name a view in the layout that the helper inflates.
		return TabHostMaster.DEFAULT_CONTENTVIEW_ID;
	}

	/**
	 * Sets the instantiation injector.
	 * @see de.renravex.android.androtabs.TabAdapter#setInstantiationInjector(TabInstantationInjector)
	 */
	public void setInstantiationInjector(TabInstantationInjector injector) {
		this.helper.setInstantiationInjector(injector);
	}
	
	/**
	 * Removes all tabs from this fragment's tabhost.
	 */
	protected void removeAllTabs() {
		helper.removeAllTabs();
	}

	/**
	 * If true the saveInstanceState will call the tabs' saveInstanceState.
	 */
	public boolean isSaveTabInstance() {
		return saveTabInstance;
	}

	/**
	 * If true the saveInstanceState will call the tabs' saveInstanceState.
	 */
	public void setSaveTabInstance(boolean saveTabInstance) {
		// Read only in onSaveInstanceState, so a change takes effect at the next save.
		this.saveTabInstance = saveTabInstance;
	}
}
