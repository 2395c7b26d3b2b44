/*
 * Shows the last TheDarkEyeRoller result in a results table. renewResultCache copies the roller's
 * last results, attribute indices, attribute values and short names into fields, replacing null
 * arrays with empty ones. getView formats and colours each cell from that cache, guided by the
 * controller's mode and the roller's last action. redraw picks three columns when the last action
 * carries the test flag and one otherwise. isRolled fills the cache lazily the first time the
 * roller reports a non-zero last action.
 */
package de.renravex.android.roledice.roller.thedarkeye.controller;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import de.renravex.android.roledice.roller.controller.BasicDieResultsTableController;
import de.renravex.android.roledice.roller.dice.Die;
import de.renravex.android.roledice.roller.thedarkeye.roller.TheDarkEyeRoller;

public class TheDarkEyeResultsTableController extends BasicDieResultsTableController
{
	public TheDarkEyeResultsTableController
							(Context context, TableLayout tblResults, int emptyColor, int textColor, int backgroundColor, int flagsColor, int successColor, int freeSuccessColor, int failColor)
	{
		super(context, tblResults, null, emptyColor, textColor, backgroundColor);

		this.flagsColor = flagsColor;
		this.successColor = successColor;
		this.freeSuccessColor = freeSuccessColor;
		this.failColor = failColor;
	}
	
	@Override
	public void renewResultCache()
	{
		rolled = true;
		
		TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
		
		results = roller.getLastResult();
		if (results == null)
			results = new Integer[0];
		
		attribIndices = roller.getLastAttribs();
		if (attribIndices == null)
			attribIndices = new int[0];
		
		attributeValues = roller.getAttributes();
		if (attributeValues == null)
			attributeValues = new int[0];
		
		attributeShortNames = roller.getAttributeShortNames();
	}
	
	@Override
	public void redraw(boolean bRenew)
	{
		// A test shows three cells, one per tested attribute; any other action shows one column.
		setColumnCount(((TheDarkEyeRoller.getInstance().getLastAction() & TheDarkEyeRoller.ACT_TEST) == TheDarkEyeRoller.ACT_TEST)?3:1);
		super.redraw(bRenew);
	}
	
	@Override
	public View getView(int position, View child)
	{
		TextView view = (TextView)super.getView(position, child);
		
		TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
		int action = roller.getLastAction();
		// Free or skill mode rewrites a cell only when the action has the test flag and also the
		// mode's own bit; effect mode needs the action to equal MOD_EFFECT exactly. In every other
		// case the base class's view is returned as it is.
		if (((getMode() == MOD_FREE) || (getMode() == MOD_SKILL)) && ((action & TheDarkEyeRoller.ACT_TEST) == TheDarkEyeRoller.ACT_TEST))
		{
			if ((action & getMode()) == getMode())
			{
				// each cell shows the attribute's short name and the rolled value
				view.setText(String.format("%s: %d", attributeShortNames[attribIndices[position]], results[position]));
				// On a failed roll every cell gets failColor. On success a rolled 20 still gets
				// failColor; in free mode a roll above its attribute value gets freeSuccessColor;
				// all else gets successColor. Example: success in free mode with attribute 12
				// gives freeSuccessColor for 14 and successColor for 11.
				view.setBackgroundColor(roller.isSuccess()?(results[position]==20?failColor:results[position]>attributeValues[attribIndices[position]] && (getMode()==MOD_FREE)?freeSuccessColor:successColor):failColor);
			}
		}
		else if ((getMode() == MOD_EFFECT) && (action == MOD_EFFECT))
		{
			view.setText(results[position].toString());
			view.setBackgroundColor(flagsColor);
		}
		
		return view;
	}
	
	@Override
	public boolean isRolled()
	{
		if (!rolled)
		{
			// rolled stays false while the last action is 0, so the cache is filled only once
			// something has been rolled.
			rolled = TheDarkEyeRoller.getInstance().getLastAction() != 0;
			
			if (rolled)
				renewResultCache();
		}
		
		return rolled;
	}
	
	@Override
	public void setDie(Die die)
	{
		// the given die is ignored
		this.die = null;
	}
	
	public int getMode()
	{
		return mode;
	}
	
	public void setMode(int mode)
	{
		this.mode = mode;
	}
	
	/**
	 * getView also tests these values as bits of the roller's last action, so each is a single
	 * bit.
	 */
	public static final int MOD_FREE = 0x04;
	public static final int MOD_SKILL = 0x02;
	public static final int MOD_EFFECT = 0x08;
	
	private int mode = 0;
	private int[] attribIndices = null;
	private int[] attributeValues = null;
	private String[] attributeShortNames = null;
	private int flagsColor; 
	private int successColor;
	private int freeSuccessColor;
	private int failColor;
}
