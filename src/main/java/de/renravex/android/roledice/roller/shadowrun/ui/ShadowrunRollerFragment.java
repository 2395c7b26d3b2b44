/*
 * Runs the Shadowrun dice roller screen around one die held in a static field and drawn by a
 * results table controller. onCreateView binds the views, registers this fragment as their
 * listener and builds the controller and prefs. onResume restores the seek bars and checkbox from
 * those prefs and redraws. onPause writes them back, so onCreateView must have run before either.
 * A roll or reroll click updates the die, redraws the table and fills the result and karma texts.
 * Known roll exceptions become toasts, and a long press on the table toggles whether misses are
 * shown.
 */
package de.renravex.android.roledice.roller.shadowrun.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.RoleDiceFragment;
import de.renravex.android.roledice.roller.shadowrun.ShadowrunRollerPrefs;
import de.renravex.android.roledice.roller.shadowrun.controller.ShadowrunResultsTableController;
import de.renravex.android.roledice.roller.shadowrun.dice.ShadowrunDie;
import de.renravex.android.roledice.roller.shadowrun.exceptions.DiceCountSuccessRateMismatchException;
import de.renravex.android.roledice.roller.shadowrun.exceptions.RuleOfSixRequiredException;

public class ShadowrunRollerFragment extends RoleDiceFragment implements View.OnClickListener, View.OnLongClickListener, SeekBar.OnSeekBarChangeListener
{
	private TextView             diceCountText;
	private TextView             targetText;
	private TextView             minHitsText;
	private Button               rollButton      = null;
	private Button               rerollButton    = null;
	/**
	 * Static, so every instance of this fragment and every recreated view share one die and its
	 * last results; getOrCreateDie is the only place it is assigned.
	 */
	private static ShadowrunDie  die;
	ShadowrunResultsTableController   resultsController;
	private TextView             resultText;
	private TextView             karmaText;
	private CheckBox             ruleOfSixCheckBox;
	private SeekBar              diceSeekBar;
	private SeekBar              targetSeekBar;
	private SeekBar              minHitsSeekBar;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// Inflate the layout for this fragment
		View v = inflater.inflate( R.layout.fragment_shadowrun_roller, container, false );
		FragmentActivity activity = getActivity();

		this.diceCountText = (TextView) v.findViewById( R.id.count_value );
		this.targetText    = (TextView) v.findViewById( R.id.target_value );
		this.minHitsText   = (TextView) v.findViewById( R.id.min_hits_value );
		this.resultText    = (TextView) v.findViewById( R.id.result_text );
		this.rollButton    = (Button) v.findViewById( R.id.roll_button );
		this.rerollButton  = (Button) v.findViewById( R.id.reroll_button );
		this.diceSeekBar   = (SeekBar) v.findViewById( R.id.count_seek_bar );
		this.targetSeekBar = (SeekBar) v.findViewById( R.id.target_seek_bar );
		this.minHitsSeekBar= (SeekBar) v.findViewById( R.id.min_hits_seek_bar );
		this.ruleOfSixCheckBox = (CheckBox) v.findViewById( R.id.rule_of_six_check_box );
		this.tlResults     = (TableLayout) v.findViewById( R.id.results_table );
		this.karmaText     = (TextView) v.findViewById( R.id.karma_text );

		rollButton.setOnClickListener( this );
		rerollButton.setOnClickListener( this );
		diceSeekBar.setOnSeekBarChangeListener( this );
		targetSeekBar.setOnSeekBarChangeListener( this );
		minHitsSeekBar.setOnSeekBarChangeListener( this );
		// On first creation resultsController is still null inside getOrCreateDie, so the die
		// reaches the controller through this constructor instead of setDie.
		resultsController = new ShadowrunResultsTableController( activity,
												this.tlResults,
												getOrCreateDie(),
												this.getResources().getColor( R.color.twotone_panel_background ),
												this.getResources().getColor( R.color.twotone_text ),
												this.getResources().getColor( R.color.twotone_highlighted_panel_background ),
												this.getResources().getColor( R.color.color_hit ),
												this.getResources().getColor( R.color.color_miss ) );
		// The table must be long-clickable for onLongClick to receive presses that toggle the
		// display of misses.
		tlResults.setLongClickable( true );
		tlResults.setOnLongClickListener( this );
		prefs = new ShadowrunRollerPrefs( getActivity() );

		return v;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Setting progress fires onProgressChanged when the value changes, which refreshes the
		// number labels; a stored dice count of 0 is lifted to 1 there.
		diceSeekBar.setProgress( ((ShadowrunRollerPrefs)prefs).getNumberOfDice() );
		targetSeekBar.setProgress( ((ShadowrunRollerPrefs)prefs).getTargetNumber() );
		minHitsSeekBar.setProgress( ((ShadowrunRollerPrefs)prefs).getMinHits() );
		ruleOfSixCheckBox.setChecked( ((ShadowrunRollerPrefs)prefs).getRuleOfSix() );
		getOrCreateDie();
		resultsController.redraw( false );
	}

	@Override
	public void onPause()
	{
		super.onPause();

		((ShadowrunRollerPrefs)prefs).putNumberOfDice( diceSeekBar.getProgress() );
		((ShadowrunRollerPrefs)prefs).putTargetNumber( targetSeekBar.getProgress() );
		((ShadowrunRollerPrefs)prefs).putMinHits( minHitsSeekBar.getProgress() );
		((ShadowrunRollerPrefs)prefs).putRuleOfSix( ruleOfSixCheckBox.isChecked() );
	}

	@Override
	public void onStopTrackingTouch( SeekBar seekBar )
	{
	}

	@Override
	public void onStartTrackingTouch( SeekBar seekBar )
	{
	}

	@Override
	public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser )
	{
		// Dice count is clamped to at least 1, but target and minimum hits may stay 0;
		// setProgress(1) re-enters this method, which then writes "1" to the label.
		if ( seekBar == diceSeekBar )
		{
			// 0 is not allowed as SeekBars minimum range value
			if ( progress == 0 )
				diceSeekBar.setProgress( 1 );
			else
				diceCountText.setText( Integer.toString( progress ) );
		}
		else if (seekBar == targetSeekBar)
			targetText.setText( Integer.toString( progress ) );
		else if (seekBar == minHitsSeekBar)
			minHitsText.setText( Integer.toString( progress ) );
	}

	@Override
	public boolean onLongClick( View v )
	{
		resultsController.toggleShowMisses();
		resultsController.redraw( false );
		// Returning false leaves the long click unconsumed, so the view's other long-click
		// handling can still run.
		return false;
	}

	@Override
	public void onClick( View v )
	{
		// Local variable shadows the static field but refers to the same die; fetching it here
		// recreates it if it is null.
		ShadowrunDie die = getOrCreateDie();
		try
		{
			switch ( v.getId() )
			{
				// The rule-of-six flag is copied to the die before rolling so the roll uses the
				// current checkbox state.
				case R.id.roll_button:
					int numberOfDice  = diceSeekBar.getProgress();
					int targetNumber  = targetSeekBar.getProgress();
					int minHits       = minHitsSeekBar.getProgress();

					die.setRuleOfSix( ruleOfSixCheckBox.isChecked() );
					die.roll( numberOfDice, targetNumber, minHits );
					break;
				case R.id.reroll_button:
					// With a target of 0 or less there is nothing to reroll, so it returns without
					// redrawing or changing the text.
					if ( die.getTarget() > 0 )
						die.reroll();
					else
						return;
					break;
			}

			resultsController.redraw( true );
			// A target of 0 means no hit evaluation: the default result text is shown. Example:
			// target 5, 3 hits, minHits 4 gives hits_not_reached formatted with 3 and 4.
			if ( die.getTarget() > 0 )
			{
				int hits     = die.countHits();
				int minHits  = die.getMinSuccessCount();
				// With no minimum required, any hit counts as success: 1 hit gives success, 0
				// gives failure.
				if ( minHits > 0 )
				{
					int resId = ( hits < minHits ) ? R.string.hits_not_reached : R.string.hits_reached;
					String formatString = getResources().getString( resId );
					resultText.setText( String.format( formatString, hits, minHits ) );
				}
				else
					resultText.setText( ( hits > 0 ) ? R.string.success : R.string.failure );
			}
			else
				resultText.setText( R.string.result_default_text );

			// Shows karma as last/total, e.g. "2/7" when the last roll cost 2 and all rolls so far
			// cost 7.
			karmaText.setText( String.format( "%d/%d", die.getKarmaCostsOfLastRoll(), die.getKarmaCostsTotal() ) );
		}
		catch ( RuleOfSixRequiredException ex )
		{
			// The target carried by the exception is inserted into the rule-of-six message, which
			// is appended to the generic error prefix.
			String msg = String.format( getString( R.string.error_rule_of_six_required ), ex.getTarget() );
			Toast.makeText( getActivity(), getString( R.string.anErrorOccurred ) + msg, Toast.LENGTH_LONG ).show();
		}
		catch ( DiceCountSuccessRateMismatchException ex )
		{
			// The message reports the dice count against the required hits taken from the
			// exception.
			String msg = String.format( getString( R.string.error_more_hits_than_dice ), ex.getDiceCount(), ex.getSuccessRate() );
			Toast.makeText( getActivity(), getString( R.string.anErrorOccurred ) + msg, Toast.LENGTH_LONG ).show();
		}
		catch ( Exception ex )
		{
			// Any other failure shows its raw message after the generic prefix.
			Toast.makeText( getActivity(), getString( R.string.anErrorOccurred ) + ex.getMessage(), Toast.LENGTH_LONG ).show();
		}
	}

	/**
	 * Creates the shared die lazily; when a controller already exists it is handed the new die so
	 * table and roll logic keep using the same object.
	 */
	private ShadowrunDie getOrCreateDie()
	{
		if ( die == null )
		{
			die = new ShadowrunDie();
			if ( resultsController != null )
				resultsController.setDie( die );
		}

		return die;
	}
}
