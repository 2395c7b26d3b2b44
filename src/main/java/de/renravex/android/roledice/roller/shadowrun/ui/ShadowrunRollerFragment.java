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

import de.renravex.android.roledice.common.RoleDiceFragment;
import de.renravex.android.roledice.roller.shadowrun.ShadowrunRollerPrefs;
import de.renravex.android.roledice.roller.shadowrun.controller.ShadowrunResultsTableController;
import de.renravex.android.roledice.roller.shadowrun.dice.ShadowrunDie;
import de.renravex.android.roledice.roller.shadowrun.exceptions.DiceCountSuccessRateMismatchException;
import de.renravex.android.roledice.roller.shadowrun.exceptions.RuleOfSixRequiredException;

/**
 * Shadowrun roller screen; it listens to its own buttons and seek bars, and to long clicks on the
 * results table.
 */
public class ShadowrunRollerFragment extends RoleDiceFragment implements View.OnClickListener, View.OnLongClickListener, SeekBar.OnSeekBarChangeListener
{
	private TextView             diceCountText;
	private TextView             targetText;
	private TextView             minHitsText;
	private Button               rollButton      = null;
	private Button               rerollButton    = null;
	/**
	 * Static, so the die and its last roll are shared by every instance of this fragment and
	 * outlive any one of them.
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
		View v = inflater.inflate( 2130903074, container, false );
		FragmentActivity activity = getActivity();

		this.diceCountText = (TextView) v.findViewById( 2131165242 );
		this.targetText    = (TextView) v.findViewById( 2131165274 );
		this.minHitsText   = (TextView) v.findViewById( 2131165278 );
		this.resultText    = (TextView) v.findViewById( 2131165283 );
		this.rollButton    = (Button) v.findViewById( 2131165260 );
		this.rerollButton  = (Button) v.findViewById( 2131165282 );
		this.diceSeekBar   = (SeekBar) v.findViewById( 2131165243 );
		this.targetSeekBar = (SeekBar) v.findViewById( 2131165275 );
		this.minHitsSeekBar= (SeekBar) v.findViewById( 2131165279 );
		this.ruleOfSixCheckBox = (CheckBox) v.findViewById( 2131165281 );
		this.tlResults     = (TableLayout) v.findViewById( 2131165261 );
		this.karmaText     = (TextView) v.findViewById( 2131165286 );

		rollButton.setOnClickListener( this );
		rerollButton.setOnClickListener( this );
		diceSeekBar.setOnSeekBarChangeListener( this );
		targetSeekBar.setOnSeekBarChangeListener( this );
		minHitsSeekBar.setOnSeekBarChangeListener( this );
		// getOrCreateDie runs before resultsController is assigned, so on first creation the die
		// reaches the controller through this constructor rather than through setDie.
		resultsController = new ShadowrunResultsTableController( activity,
												this.tlResults,
												getOrCreateDie(),
												this.getResources().getColor( 2131296265 ),
												this.getResources().getColor( 2131296268 ),
												this.getResources().getColor( 2131296266 ),
												this.getResources().getColor( 2131296262 ),
												this.getResources().getColor( 2131296264 ) );
		tlResults.setLongClickable( true );
		tlResults.setOnLongClickListener( this );
		prefs = new ShadowrunRollerPrefs( getActivity() );

		return v;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Restores what onPause saved; a changed progress fires onProgressChanged, which updates
		// the labels.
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
		// Returning false leaves the long click unconsumed.
		return false;
	}

	@Override
	public void onClick( View v )
	{
		ShadowrunDie die = getOrCreateDie();
		try
		{
			switch ( v.getId() )
			{
				// Same id the roll button was looked up with; the rule-of-six flag is copied to
				// the die before rolling so the roll uses the current checkbox state.
				case 2131165260:
					int numberOfDice  = diceSeekBar.getProgress();
					int targetNumber  = targetSeekBar.getProgress();
					int minHits       = minHitsSeekBar.getProgress();

					die.setRuleOfSix( ruleOfSixCheckBox.isChecked() );
					die.roll( numberOfDice, targetNumber, minHits );
					break;
				case 2131165282:
					// Same id as the reroll button; with a target of 0 or less there is nothing to
					// reroll, so it returns without redrawing or changing the text.
					if ( die.getTarget() > 0 )
						die.reroll();
					else
						return;
					break;
			}

			resultsController.redraw( true );
			if ( die.getTarget() > 0 )
			{
				int hits     = die.countHits();
				int minHits  = die.getMinSuccessCount();
				// With a minimum set, the text is picked by whether the hits reach it and
				// formatted with hits then minimum, e.g. 2 and 3.
				if ( minHits > 0 )
				{
					int resId = ( hits < minHits ) ? 2131034279 : 2131034278;
					String formatString = getResources().getString( resId );
					resultText.setText( String.format( formatString, hits, minHits ) );
				}
				else
					resultText.setText( ( hits > 0 ) ? 2131034276 : 2131034277 );
			}
			else
				resultText.setText( 2131034183 );

			// Karma cost of the last roll, then the running total, e.g. "2/5".
			karmaText.setText( String.format( "%d/%d", die.getKarmaCostsOfLastRoll(), die.getKarmaCostsTotal() ) );
		}
		catch ( RuleOfSixRequiredException ex )
		{
			String msg = String.format( getString( 2131034280 ), ex.getTarget() );
			Toast.makeText( getActivity(), getString( 2131034144 ) + msg, Toast.LENGTH_LONG ).show();
		}
		catch ( DiceCountSuccessRateMismatchException ex )
		{
			String msg = String.format( getString( 2131034281 ), ex.getDiceCount(), ex.getSuccessRate() );
			Toast.makeText( getActivity(), getString( 2131034144 ) + msg, Toast.LENGTH_LONG ).show();
		}
		catch ( Exception ex )
		{
			Toast.makeText( getActivity(), getString( 2131034144 ) + ex.getMessage(), Toast.LENGTH_LONG ).show();
		}
	}

	/**
	 * Creates the shared die lazily; setDie runs only if the controller already exists, which is
	 * not so during the first onCreateView.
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
