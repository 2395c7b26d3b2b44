package de.renravex.android.androtabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TabHost;

import de.renravex.common.utilities.StringUtils;

/**
 * Activity class used to connect to a tabhost.
 * Implement {@link #getContentViewID()} and {@link #getPagerID()} for a custom container view or viewpager.
 * To instanciate the Fragment, that shall be added at each tab, the Activity or Fragment needs a FragmentManager.
 *  
 */
public abstract class TabHostActivity
        extends FragmentActivity
        implements TabHostMaster {
	
	/** Helper class providing the tab host functionality. */
	private TabHostHelper helper = null;
	
	/** Indicates whether to save tab instances when calling saveInstanceState. */
	private boolean saveTabInstance = true;
	
	/** Constructor */
	public TabHostActivity() {
		super();
		// The helper is created in the constructor so that it exists before onCreate and before
		// any tab call.
		helper = new TabHostHelper(this);
		// The default name is the runtime class name, so every subclass gets its own name unless a
		// name is already set.
		if(StringUtils.isEmpty(helper.getTabHostName())) {
			setTabHostName(getClass().getName());
		}
	}
	
	/**
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper's view becomes the whole content view, so there is no parent. The saved state
        // is passed through to the helper.
        setContentView(helper.createView(getLayoutInflater(), null, savedInstanceState));
    }

	/** 
	 * Adds a tab to this activity's tabhost.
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
	 * Removes all tabs from this activity's tabhost.
	 */
	protected void removeAllTabs() {
		// Affects only tabs added through the helper.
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
		this.saveTabInstance = saveTabInstance;
	}
}
