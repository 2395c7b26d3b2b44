package de.renravex.android.widget.dashboardlayout;

import android.graphics.drawable.Drawable;

/**
 * A DashboardItem is an interface for an item a DashboardAdapter is going to use.
 */
public interface DashboardItem {
	/**
	 * Get an ID for this item; typically the database id if stored in a database.
	 * @return a unique ID for this item.
	 */
	public long getID();
	
	/**
	 * An icon can be provided and will be automatically displayed above the text label.
	 * @return A Drawable to be shown above the text label.
	 */
	public Drawable getIconDrawable();
	
	/**
	 * Get the text this item will be identified with.
	 * @return the text for the item label.
	 */
	public CharSequence getText();
}
