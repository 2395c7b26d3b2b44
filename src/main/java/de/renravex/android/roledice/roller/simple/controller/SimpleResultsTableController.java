/*
 * Lays out simple dice results in at most four columns and paints rolled cells with their value on
 * a separate background color. All other drawing is done by the superclass.
 */
package de.renravex.android.roledice.roller.simple.controller;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import de.renravex.android.roledice.roller.controller.BasicDieResultsTableController;
import de.renravex.android.roledice.roller.dice.Die;

public class SimpleResultsTableController extends BasicDieResultsTableController
{
	/**
	 * Background of a rolled cell; the other colors go to the superclass.
	 */
	private int rolledColor = 0;

	public SimpleResultsTableController( Context context, TableLayout tl, Die die, int emptyColor, int textColor, int backgroundColor, int rolledColor )
	{
		super( context, tl, die, emptyColor, textColor, backgroundColor );
		this.rolledColor = rolledColor;
	}

	@Override
	public void redraw( boolean refreshFromModel )
	{
		int dieCount = die.getLastResult().length;
		// Column count caps at four: 2 dice give 2 columns, 7 dice give 4.
		if ( dieCount >= 4 )
			setColumnCount( 4 );
		else
			setColumnCount( dieCount );

		super.redraw( refreshFromModel );
	}

	@Override
	public View getView( int index, View inView )
	{
		TextView v = (TextView) super.getView( index, inView );
		// Before any roll the superclass cell is returned unchanged; only after a roll does the
		// cell get its result text and the rolled color.
		if ( isRolled() )
		{
			v.setText( results[ index ].toString() );
			v.setBackgroundColor( rolledColor );
		}

		return v;
	}
}
