package de.renravex.android.androtabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is a helper class that implements the management of tabs and all
 * details of connecting a ViewPager with associated TabHost.
 * Tabs are filled with fragments.
 * 
 * <p>
 * Working with fragments lets you define an own content view, that holds a ViewPager and a TabWidget.
 * To inject the Fragment, that shall be added at each tab, the Activity or Fragment needs a FragmentManager.
 * This TabAdapter gets initiated and will then call the FragmentManager at 
 * the appropriate place, when the user clicks the tab.
 * 
 * <p>
 * To use this class you should derive from {@link FragmentActivity}, set up the
 * adapter in the activity's onCreate(Bundle) method as shown below, and call
 * {@link #addTab(TabHost.TabSpec, Class, Bundle)}.
 * <pre>
 * public class FragmentTabsPager extends FragmentActivity {
 *     TabHost mTabHost;
 *     ViewPager  mViewPager;
 *     TabAdapter mTabsAdapter;
 * 
 *     {@code @Override}
 *     protected void onCreate(Bundle savedInstanceState) {
 *         super.onCreate(savedInstanceState);
 *         setContentView(R.layout.fragment_tabs_pager);
 *     	
 *         // initialize view elements
 *         mTabHost = (TabHost) findViewById(android.R.id.tabhost);
 *         mTabHost.setup();
 *     
 *         mViewPager = (ViewPager) findViewById(R.id.pager);
 * 
 *         // Initialize the Fragment Adapter with the context, the FragmentManager, TabHost and ViewPager to use.
 *         mTabsAdapter = new TabAdapter(this, getSupportFragmentManager(), mTabHost, mViewPager);
 * 
 *         mTabsAdapter.addTab(mTabHost.newTabSpec("simple").setIndicator("Simple"),
 *                 FragmentStackSupport.CountingFragment.class, null);
 *         mTabsAdapter.addTab(mTabHost.newTabSpec("contacts").setIndicator("Contacts"),
 *                 LoaderCursorSupport.CursorLoaderListFragment.class, null);
 *         mTabsAdapter.addTab(mTabHost.newTabSpec("custom").setIndicator("Custom"),
 *                 LoaderCustomSupport.AppListFragment.class, null);
 *         mTabsAdapter.addTab(mTabHost.newTabSpec("throttle").setIndicator("Throttle"),
 *                 LoaderThrottleSupport.ThrottledLoaderListFragment.class, null);
 *     }
 * }
 * </pre>
 */
public class TabAdapter extends FragmentPagerAdapter
		implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {
	
	/** Context to use for the tabs' content views. */
	private Context context = null;
	
	/** References the fragment manager to use. */
	private FragmentManager fragmentManager = null;
	
	/** Use this to intercept instantiation of new fragments. */
	private TabInstantationInjector injector = null;
	
	/** Handler of tab events, like creation and change-tab. */
	private TabHost tabHost = null;
	
	/** Page viewer that handles the association between tabs and fragments. */
	private ViewPager viewPager = null;
	
	/**
	 * All tabs are added here.
	 * Changing order must reflect synchronously in viewPager, which adds its tabs through TabAdapter.
	 */
	private ArrayList tabInfos = null;
	
	/** Holds a reference to all fragments. */
	private List fragments = null;
	
	/**
	 * Default constructor.
	 * @param activity Activity to use
	 * @param manager FragmentManager to use
	 * @param tabHost TabHost to use
	 * @param pager ViewPager to use
	 */
	public TabAdapter(FragmentActivity activity, FragmentManager manager, TabHost tabHost, ViewPager pager) {
		// FragmentPagerAdapter needs the manager. It is also kept for the tag lookup in getItem
		// and the removal in removeAllFragments.
		super(manager);
		this.fragmentManager = manager;
		this.fragments = new ArrayList();
		
		this.context = activity;
		this.tabHost = tabHost;
		this.viewPager = pager;
		
		tabInfos = new ArrayList();
		// Both directions are wired: a tab click moves the pager, and a swipe moves the tab bar.
		tabHost.setOnTabChangedListener(this);
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * Adds a tab to the tabhost and viewpager.
	 * 
	 * @param tabSpec Tab specification, given by the tabhost's newTabSpec(String) method.
	 * @param tabActivityClass Fragment to bind to the tab
	 * @param params Bundle to pass to the fragments bundle.
	 */
	public void addTab(TabHost.TabSpec tabSpec, Class tabActivityClass, Bundle params) {
		// TabHost requires content for every tab. The fragment the user sees is supplied to the
		// ViewPager through getItem.
		tabSpec.setContent(new TabFactory(context));
		TabInfo info = new TabInfo(tabActivityClass, params);
		// The index in tabInfos must equal the tab's index in the TabHost, because both listeners
		// pass a position from one side to the other unchanged.
		tabInfos.add(info);
		tabHost.addTab(tabSpec);
		// Lets the pager pick up the larger getCount.
		notifyDataSetChanged();
	}

	/**
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
	 */
	@Override
	public void onPageScrollStateChanged(int state) {}

	/**
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	/**
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
	 */
	@Override
	public void onPageSelected(int position) {
		// When TabHost changes the current tab, it also puts focus on it
		// when not in touch mode.
		// Blocking descendant focus keeps it from pulling focus out of our
		// ViewPager. The widget is looked up in the tab host's own view, as in
		// TabHostHelper.createView: a restored tab is selected before the view is attached.
		TabWidget widget = (TabWidget)tabHost.findViewById(android.R.id.tabs);
		// The previous focusability is saved and restored after setCurrentTab, so focus is blocked
		// only during this programmatic switch.
		int oldFocusability = widget.getDescendantFocusability();
		widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// This fires onTabChanged, which sets the pager to the page it already shows.
		tabHost.setCurrentTab(position);
		widget.setDescendantFocusability(oldFocusability);
	}

	/**
	 * @see android.widget.TabHost.OnTabChangeListener#onTabChanged(java.lang.String)
	 */
	@Override
	public void onTabChanged(String tabId) {
		// A tab position is a page position, because tabs and tabInfos are added in the same
		// order.
		int position = tabHost.getCurrentTab();
		viewPager.setCurrentItem(position);
	}

	/**
	 * @see android.support.v4.app.FragmentPagerAdapter#getItem(int)
	 */
	@Override
	public Fragment getItem(int position) {
		TabInfo info = (TabInfo)tabInfos.get(position);
		// Reuses a fragment that the manager still holds under the tag recorded in
		// instantiateItem, for example after the activity is recreated.
		Fragment tab = fragmentManager.findFragmentByTag(info.getTag());
		// Otherwise a new instance is built from the tab's class name and its args bundle.
		return tab != null ? tab : Fragment.instantiate(
				context, info.getTabActivityClass().getName(), info.getArgs());
	}

	/**
	 * Is called when instantiating an item out of the protected class. Intercept this call to run an injector.
	 * @param container Container to use
	 * @param position Position of the item
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// super returns either a fragment already known to the manager or one obtained from
		// getItem.
		Object result = super.instantiateItem(container, position);
		if(result instanceof Fragment) {
			TabInfo info = (TabInfo)tabInfos.get(position);
			Fragment fragment = (Fragment)result;
			// Every instance returned here is collected so that removeAllFragments can remove it
			// later.
			fragments.add(fragment);
			// Recording the tag lets getItem find this instance again instead of creating another.
			info.setTag(fragment.getTag());
			// The injector runs each time a page is instantiated, not only when a fragment is
			// first created.
			if(injector != null) {
				injector.inject(fragment);
			}
		}
		return result;
	}
	
	/**
	 * Gets the fragment at the specified position.
	 * @param position Position to use
	 */
	public Fragment getFragment(int position) {
		// Returns null for positions at or past the tab count. If the manager holds no fragment
		// under the tab's tag, the result is a new instance that is not attached to the pager.
		return (position < tabInfos.size() ? getItem(position) : null);
	}
	
	/**
	 * Retrieves the number of tabs.
	 * @see android.support.v4.app.FragmentPagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return tabInfos.size();
	}

	/**
	 * Sets the instantiation injector.
	 * Use this to intercept the default instantiation
	 * and modify the instance's properties before it gets cached by this adapter.
	 * @param injector Injector to use
	 */
	public void setInstantiationInjector(TabInstantationInjector injector) {
		this.injector = injector;
	}
	
	/**
	 * Removes all fragments proceesed by this adapter.
	 */
	public void removeAllFragments() {
		if(fragments != null) {
			// One transaction removes every collected fragment. commit is asynchronous, so the
			// fragments leave the manager after this method returns.
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			Iterator fragmentIterator = fragments.iterator();
			while(fragmentIterator.hasNext()) {
				transaction.remove((Fragment)fragmentIterator.next());
			}
			transaction.commit();
			// tabInfos is left as it is, so the tab count and the tabs themselves stay unchanged.
			viewPager.removeAllViews();
			fragments.clear();
			notifyDataSetChanged();
		}
	}
}
