/*
 * Lays out results as TextView cells in a TableLayout, columnCount cells per row, while subclasses
 * supply the counts, the result cache and getResult. Nothing is drawn until isRolled reports true.
 * That happens the first time the subclass sees a non-empty last result, and the cache is renewed
 * at that moment. The table's background and padding are set once in the constructor, and all rows
 * and cells share one pair of layout params.
 */
package de.renravex.android.roledice.roller.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.roller.dice.Die;

public abstract class BasicResultsTableController {
	protected Die die = null;
	protected TableLayout table = null;
	protected int emptyColor;
	protected int textColor;
	protected Context context = null;
	protected boolean rolled = false;
	private int columnCount = 4; // default
	private TableRow.LayoutParams cellParams = null;
	private TableLayout.LayoutParams rowParams = null;

	public BasicResultsTableController(Context context, TableLayout table, int emptyColor, int textColor,
			int backgroundColor) {
		super();
		this.context = context;
		this.emptyColor = emptyColor;
		this.textColor = textColor;
		this.table = table;
		this.table.setBackgroundColor(backgroundColor);
		this.table.setPadding(5, 5, 5, 5);
		cellParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		cellParams.setMargins(2, 2, 2, 2);
		rowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Reports zero until a roll has been seen, even if a subclass already holds results.
	 */
	public int getCount() {
		return !isRolled() ? 0 : getResultCount();
	}

	public abstract int getResultCount();

	public abstract int getLastResultCount();

	public abstract Object getResult(int position);

	public Object getItem(int position) {
		return getResult(position);
	}

	/**
	 * Rebuilds the results table.
	 * 
	 * @param refreshFromModel
	 *            Whether the result cache is renewed before drawing.
	 * 
	 */
	public void redraw(boolean refreshFromModel) {
		if (refreshFromModel) {
			renewResultCache();
		}
		// When nothing has been rolled, the table is left exactly as it was.
		if (isRolled()) {
			table.removeAllViews();
			int colCount = columnCount;
			int resultCount = getCount();
			int lastRowEntries = 0;
			TableRow row = null;
			for (int x = 0; x < resultCount; x++) {
				if (x % colCount == 0) {
					row = new TableRow(context);
					row.setPadding(1, 1, 1, 1);
					table.addView(row, rowParams);
				}
				row.addView(getView(x, null), cellParams);
				lastRowEntries++;
			}
			// Reached when rolled but the count is zero: one placeholder cell is added so that the
			// row can be padded out.
			if (row == null) {
				// There WERE no results.
				row = new TableRow(context);
				row.setPadding(1, 1, 1, 1);
				table.addView(row, rowParams);
				row.addView(createDefaultTextView(), cellParams);
				lastRowEntries++;
			}
			// If the last row isn't full, fill it up with empty slots.
			int remainder = lastRowEntries % colCount;
			if (remainder > 0) {
				for (int x = remainder; x < colCount; x++) {
					row.addView(createDefaultTextView(), cellParams);
				}
			}
			table.invalidate();
		}
	}

	/**
	 * A given convertView must be a TextView; it is reset to placeholder colours and text rather
	 * than showing a result.
	 */
	public View getView(int position, View convertView) {
		TextView labelTextView = null;
		if (convertView == null) {
			labelTextView = createDefaultTextView();
		} else {
			labelTextView = (TextView) convertView;
			labelTextView.setTextColor(textColor);
			labelTextView.setBackgroundColor(emptyColor);
			labelTextView.setText(R.string.result_default_text);
		}
		return labelTextView;
	}

	protected TextView createDefaultTextView() {
		TextView labelTextView = new TextView(context);
		labelTextView.setGravity(Gravity.CENTER);
		labelTextView.setPadding(10, 10, 10, 10);
		labelTextView.setTextColor(textColor);
		labelTextView.setBackgroundColor(emptyColor);
		labelTextView.setText(R.string.result_default_text);
		return labelTextView;
	}

	public boolean isRolled() {
		// The flag only moves from false to true here, and once set, later calls skip the check.
		if (rolled == false) {
			rolled = getLastResultCount() > 0;
			if (rolled) {
				renewResultCache();
			}
		}
		return rolled;
	}

	public abstract void renewResultCache();

	protected int getColumnCount() {
		return columnCount;
	}

	protected void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}
}
