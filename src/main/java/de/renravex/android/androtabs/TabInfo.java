/*
 * Holds one tab's fragment class and its arguments bundle; the tag starts null and is the only
 * field that can change, through setTag.
 */
package de.renravex.android.androtabs;

import android.os.Bundle;

@SuppressWarnings("rawtypes")
public class TabInfo {

	private String tag = null;
	private Class tabActivityClass = null;
	private Bundle args = null;

	public TabInfo(Class tabActivityClass, Bundle args) {
		super();
		
		this.tabActivityClass = tabActivityClass;
		this.args = args;
	}

	public final String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public final Class getTabActivityClass() {
		return tabActivityClass;
	}

	public final Bundle getArgs() {
		return args;
	}
	
}
