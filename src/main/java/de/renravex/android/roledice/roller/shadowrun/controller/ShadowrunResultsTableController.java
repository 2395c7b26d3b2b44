/*
 * Adapts a ShadowrunDie's latest roll for display in a results table. By default it shows only the
 * hits, and it shows every die when nothing hit or after toggleShowMisses. renewResultCache pulls
 * the hit array from the die and picks the starting mode, so it must run before getCount or
 * getView read hits. redraw caps the table at four columns before handing off to the base class.
 */
package de.renravex.android.roledice.roller.shadowrun.controller;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import de.renravex.android.roledice.roller.controller.BasicDieResultsTableController;
import de.renravex.android.roledice.roller.shadowrun.dice.ShadowrunDie;

public class ShadowrunResultsTableController extends BasicDieResultsTableController
{
	private Integer[] hits;
	private boolean showMisses = false;
	private int hitColor;
	private int missColor;
	
	public ShadowrunResultsTableController(Context context, TableLayout table, ShadowrunDie die, int emptyColor, int textColor, int backgroundColor, int hitColor, int missColor) 
	{
		super(context, table, die, emptyColor, textColor, backgroundColor);
		
		this.hitColor = hitColor;
		this.missColor = missColor;
	}
	
	@Override
	public void redraw(boolean refreshFromModel) 
	{
		int dieCount = die.getLastResult().length;
		// Column count is the die count capped at 4, e.g. 7 dice give 4 columns and 3 dice give 3.
		setColumnCount(dieCount >= 4 ? 4 : dieCount);
	
		super.redraw(refreshFromModel);
	}
	
	@Override
	public int getCount() 
	{
		// Before a roll there are no cells; otherwise the count matches whichever array getView
		// will index.
		return !isRolled() ?  0 : showMisses ? results.length : hits.length;	
	}
	
	@Override
	public void renewResultCache() 
	{
		super.renewResultCache();
		hits = ((ShadowrunDie)this.die).getHits();
		// getHits returns null when nothing hit, so it is replaced with an empty array to keep
		// length checks safe.
		if (hits == null) hits = new Integer[]{};
		
		// The mode is reset on every cache renewal, so a toggle lasts only until the next renewal.
		showMisses = hits.length == 0;
	}

	@Override
	public View getView(int position, View convertView) 
	{
		TextView myView = (TextView)super.getView(position, convertView);
		Integer current = null;
		
		if (isRolled())
		{ 
			if (showMisses)
			{
				current = results[position];
				// The die keeps results sorted largest-first with hits leading, so positions below
				// countHits() get hitColor and the rest get missColor.
				myView.setBackgroundColor(position < ((ShadowrunDie)this.die).countHits() ? hitColor : missColor);
			}
			else 
			{
				current = hits[position];
				myView.setBackgroundColor(hitColor);
			}
		}
		else
		{
			myView.setBackgroundColor(this.emptyColor);
		}

		// Cells before any roll show empty text.
		myView.setText(current != null ? current.toString() : "");
		
		return myView;
	}

	public void toggleShowMisses()
	{
		// Takes effect the next time the table asks for its count and cells.
		showMisses = !showMisses;
	}
}
