/*
 * Supplies the base table controller with results from a single Die: the cache is the die's last
 * roll, and getResult returns that whole array whatever the position.
 */
package de.renravex.android.roledice.roller.controller;

import android.content.Context;
import android.widget.TableLayout;

import de.renravex.android.roledice.roller.dice.Die;

public abstract class BasicDieResultsTableController extends BasicResultsTableController {
	protected Die die = null;
	protected Integer[] results = null;

	public BasicDieResultsTableController(Context context, TableLayout table, Die die, int emptyColor, int textColor,
			int backgroundColor) {
		super(context, table, emptyColor, textColor, backgroundColor);
		this.die = die;
	}

	@Override
	public void renewResultCache() {
		// Once rolled is true it stays true; a null last roll is cached as an empty array so that
		// getResultCount returns 0.
		rolled = rolled || getLastResultCount() > 0;
		results = die.getLastResult();
		if (results == null) {
			results = new Integer[0];
		}
	}

	public void setDie(Die die) {
		this.die = die;
	}

	@Override
	public int getResultCount() {
		return results.length;
	}

	@Override
	public Object getResult(int position) {
		// We ignore position.
		return results;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.renravex.android.roledice.roller.controller.BasicResultsTableController
	 * #getLastResultCount()
	 */
	@Override
	public int getLastResultCount() {
		return die.getLastResult().length;
	}
}
