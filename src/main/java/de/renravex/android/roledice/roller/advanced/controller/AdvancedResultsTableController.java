/*
 * Shows the entries of a DieDataCollection in a results table of up to four columns, with one cell
 * per entry. Cells read the collection directly, so renewing the cache only marks the table as
 * rolled. From then on each cell shows its entry's result text on the highlight color, or a
 * placeholder on the empty color while that result is not positive.
 */
package de.renravex.android.roledice.roller.advanced.controller;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.roller.advanced.model.DieDataCollection;
import de.renravex.android.roledice.roller.controller.BasicResultsTableController;

public class AdvancedResultsTableController extends BasicResultsTableController
{
	private DieDataCollection dieData	= null;
	
	private int highlightColor;
	
	public AdvancedResultsTableController(Context context, TableLayout tableLayout, DieDataCollection dieData, int emptyColor, int textColor, int backgroundColor, int highlightColor)
	{
		super(context, tableLayout, emptyColor, textColor, backgroundColor);
		
		this.dieData		= dieData;
		this.highlightColor	= highlightColor;
	}

	@Override
	public void redraw(boolean refreshFromModel)
	{
		int count = getLastResultCount();
		
		// At most four columns; fewer dice give one column each, e.g. 2 dice give 2 columns, 7
		// dice give 4. An empty pool keeps one column for the placeholder cell.
		setColumnCount((count >= 4) ? 4 : Math.max(count, 1));
		
		super.redraw(refreshFromModel);
	}

	@Override
	public View getView(int position, View convertView)
	{
		// Assumes the base cell is a TextView, since any other view type fails the cast. Before
		// the first roll the base cell is returned unchanged.
		TextView tv = (TextView) super.getView(position, convertView);
		if(isRolled())
		{
			if(dieData.get(position).getResult() > 0)
			{
				tv.setText(dieData.get(position).getResultString());
				tv.setBackgroundColor(highlightColor);
			}
			else
			{
				tv.setText(R.string.crud_no_roll_yet);
				tv.setBackgroundColor(emptyColor);
			}
		}		
		return tv;
	}

	@Override
	public int getResultCount()
	{
		return dieData.size();
	}

	@Override
	public Object getResult(int position)
	{
		return dieData.get(position);
	}

	@Override
	public int getLastResultCount()
	{
		return getResultCount();
	}

	@Override
	public void renewResultCache()
	{
		// There is no cache to rebuild, since results come straight from dieData.
		rolled = true;		
	}

}
