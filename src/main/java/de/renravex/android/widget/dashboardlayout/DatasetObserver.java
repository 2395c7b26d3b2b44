package de.renravex.android.widget.dashboardlayout;

/**
 * Observe all changes in the dataset backing a DashboardAdapter.
 * A dataset change is passed on to views shown in a dashboard using
 * this interface. The DashboardLayout can change its layout then or eventually
 * add views.
 * 
 * TODO: When it comes to the changing data problem, it should be checked if we should use a loop raising the onInvalidated-Event followed by an immediate relooping with the onChanged-Event.
 * TODO: "invalidated" might be a lot of work to get the grid spotless
 */
public interface DatasetObserver {
	/**
	 * The data within the dataset has changed.
	 */
	public void datasetChanged();
	
	/**
	 * All data within the dataset has become invalid.
	 */
	public void datasetInvalidated();
}
