/*
 * List adapter that sorts its modules by ascending weight once, at construction.
 */
package de.renravex.android.robomod.model;

import android.content.Context;

import de.renravex.android.robomod.Module;

import java.util.Collections;
import java.util.List;

public class WeightedModuleListAdapter extends ModuleListAdapter {
	private static final ModuleWeightComparator weightComparator = new ModuleWeightComparator();
	
	public WeightedModuleListAdapter( Context context, int mode, List< Module > modules ) {
		super( context, mode, modules );
		// Runs after super, so the adapter, which holds this same list, shows the sorted order.
		// Later additions are not re-sorted.
		Collections.sort( modules, weightComparator );
	}
}
