/*
 * Dashboard adapter that keeps its module list in ascending weight order. The list is sorted in
 * place once at construction and again before every change notification.
 */
package de.renravex.android.robomod.model;

import android.view.LayoutInflater;
import android.view.View;

import de.renravex.android.widget.dashboardlayout.DashboardAdapter;

import java.util.Collections;
import java.util.List;

public class ModuleDashboardAdapter extends DashboardAdapter {
	private static final ModuleWeightComparator weightComparator = new ModuleWeightComparator();
	
	public ModuleDashboardAdapter( List data, LayoutInflater inflater, View.OnClickListener listener ) {
		super( data, inflater, listener );
		Collections.sort( data, weightComparator );
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Sorting before the superclass notifies means items added or reweighted since the last
		// sort already appear in weight order.
		Collections.sort( getList(), weightComparator );
		super.notifyDataSetChanged();
	}
}
