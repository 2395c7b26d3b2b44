package de.renravex.android.widget.dashboardlayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds one Button per DashboardItem. Besides the normal adapter observers, it forwards change
 * notifications to DatasetObserver listeners such as DashboardLayout.
 */
public class DashboardAdapter extends BaseAdapter {
	List					items			= null;
	LayoutInflater			inflater		= null;
	LinkedList				observers		= new LinkedList();
	View.OnClickListener	clickListener	= null;
	
	public DashboardAdapter(List items, LayoutInflater inflater, View.OnClickListener clickListener)
	{
		// The list is kept by reference; after changing it, call notifyDataSetChanged so observing
		// layouts rebuild their views.
		this.items = items;
		this.inflater = inflater;
		this.clickListener = clickListener;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every element of the list must implement DashboardItem, or this cast throws
		// ClassCastException.
		return ((DashboardItem)getItem(position)).getID();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuse recycled views
		Button dashboardItem = null;
		// Only Button views are reused; any other recycled view is ignored and a fresh button is
		// inflated.
		if (convertView != null && convertView instanceof Button) {
			dashboardItem = (Button)convertView;
		} else {
			// Create a new one otherwise.
			// TODO: For now we will have a default view, maybe later it would be possible to have views in DashboardItem as well.
			dashboardItem = (Button)inflater.inflate(R.layout.dashboard_item, parent, false);
		}

		// Get data from the item.
		DashboardItem item = (DashboardItem)getItem(position);
		// Assign an ID for it (same as the item is using) for easier retrieval.
		dashboardItem.setId((int)item.getID());
		// Set the right text
		dashboardItem.setText(item.getText());
		// Set some icon to be displayed
		dashboardItem.setCompoundDrawablesWithIntrinsicBounds(null, item.getIconDrawable(), null, null);
		// Set the click listener
		dashboardItem.setOnClickListener(clickListener);
		// Return the view
		return dashboardItem;
	}

	public List getList() {
		return items;
	}

	public void addDatasetObserver(DatasetObserver observer) {
		observers.add(observer);
	}

	public void removeDatasetObserver(DatasetObserver observer) {
		observers.remove(observer);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		Iterator i = observers.iterator();
		while (i.hasNext()) {
			DatasetObserver observer = (DatasetObserver)i.next();
			observer.datasetChanged();
		}
	}

	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
		Iterator i = observers.iterator();
		while (i.hasNext()) {
			DatasetObserver observer = (DatasetObserver)i.next();
			observer.datasetInvalidated();
		}
	}
	
}
