/*
 * Runs the simple roller screen: a spinner picks the number of sides, a seek bar picks the dice
 * count, and a button rolls a shared static die whose results a table controller draws.
 * onCreateView wires the views and builds controller and prefs. onResume restores spinner and seek
 * bar from prefs and resizes the die to the chosen sides. onPause saves both controls. Each click
 * reads the sides from the spinner text, adjusts the die, rolls and redraws, turning any exception
 * into a toast.
 */
package de.renravex.android.roledice.roller.simple.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.RoleDiceFragment;
import de.renravex.android.roledice.roller.dice.Die;
import de.renravex.android.roledice.roller.dice.SimpleDie;
import de.renravex.android.roledice.roller.simple.SimpleRollerPrefs;
import de.renravex.android.roledice.roller.simple.controller.SimpleResultsTableController;

public class SimpleRollerFragment extends RoleDiceFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
	/**
	 * Static, so the die and its last results outlive the fragment's views and are shared by all
	 * its instances.
	 */
	private static Die die                       = null;
	private Button rollButton                    = null;
	private TextView countText                   = null;
	private Spinner sidesSpinner                 = null;
	private SeekBar diceSeekBar                  = null;
	private SimpleResultsTableController resultsController = null;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// Inflate the layout for this fragment
		View v = inflater.inflate( R.layout.fragment_simple_roller, container, false );
		sidesSpinner = (Spinner) v.findViewById( R.id.sides_spinner );
		countText    = (TextView) v.findViewById( R.id.count_value );
		diceSeekBar  = (SeekBar) v.findViewById( R.id.count_seek_bar );
		rollButton   = (Button) v.findViewById( R.id.roll_button );
		tlResults    = (TableLayout) v.findViewById( R.id.results_table );

		FragmentActivity activity = getActivity();
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource( activity, R.array.sides_array, android.R.layout.simple_spinner_item );
		adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
		sidesSpinner.setAdapter( adapter );
		diceSeekBar.setOnSeekBarChangeListener( this );
		rollButton.setOnClickListener( this );
		resultsController = new SimpleResultsTableController( activity,
															  this.tlResults,
															  getOrCreateDie( 6 ),
															  this.getResources().getColor( R.color.twotone_panel_background ),
															  this.getResources().getColor( R.color.twotone_text ),
															  this.getResources().getColor( R.color.twotone_highlighted_panel_background ),
															  this.getResources().getColor( R.color.twotone_highlighted_text ) );
		// Prefs are created here, so onResume and onPause depend on onCreateView having run first.
		prefs = new SimpleRollerPrefs( getActivity() );

		return v;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Restores the saved spinner position (default 4); the sides count is then parsed from the
		// selected item's text.
		sidesSpinner.setSelection( ((SimpleRollerPrefs)prefs).getNumberOfSidesIndex() );
		diceSeekBar.setProgress(   ((SimpleRollerPrefs)prefs).getNumberOfDice() );
		// Every entry of sides_array must be an integer string: parseInt fails otherwise, and here
		// the failure is not caught.
		getOrCreateDie( Integer.parseInt( sidesSpinner.getSelectedItem().toString() ) );
		resultsController.redraw( false );
	}

	@Override
	public void onPause()
	{
		super.onPause();

		((SimpleRollerPrefs)prefs).putNumberOfSidesIndex( sidesSpinner.getSelectedItemPosition() );
		((SimpleRollerPrefs)prefs).putNumberOfDice( diceSeekBar.getProgress() );
	}

	@Override
	public void onStopTrackingTouch( SeekBar seekBar )
	{
	}

	@Override
	public void onStartTrackingTouch( SeekBar seekBar )
	{
	}

	/**
	 * Only the dice seek bar uses this listener, so no check of which bar changed is needed;
	 * setProgress(1) re-enters here and then shows "1".
	 */
	@Override
	public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser )
	{
	    // 0 is not allowed as SeekBars minimum range value
	    if ( progress == 0 )
	    	diceSeekBar.setProgress( 1 );
	    else
	    	countText.setText( Integer.toString( progress ) );
	}

	@Override
	public void onClick( View v )
	{
		try
		{
            // Sides are read again on each click, so a spinner change takes effect at the next
            // roll without its own listener.
            int sides     = Integer.parseInt( sidesSpinner.getSelectedItem().toString() );
            int numberOfDice  = diceSeekBar.getProgress();
            Die die = getOrCreateDie( sides );
            die.roll( numberOfDice );
            resultsController.redraw( true );
 		}
        catch ( Exception ex )
        {
        	Toast.makeText( getActivity(), getString( R.string.anErrorOccurred ) + ex.getMessage(), Toast.LENGTH_LONG ).show();
        }
	}

	/**
	 * Keeps a single die object: it is created once, and afterwards only its side count is
	 * changed, e.g. switching from 6 to 20 calls setSides(20). The controller therefore never
	 * needs a new die after the first one.
	 */
	private Die getOrCreateDie( int numberOfSides )
	{
		if ( die == null )
		{
			die = new SimpleDie( numberOfSides );
			if ( resultsController != null )
				resultsController.setDie( die );
		}
		else if ( die.getSides() != numberOfSides )
			die.setSides( numberOfSides );

		return die;
	}
}
