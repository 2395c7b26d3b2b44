/*
 * Tab that rolls effect dice: a seek bar picks the number of dice from 0 to 24, and an edit field
 * gives an optional modifier. The roll button passes both to the shared TheDarkEyeRoller, and the
 * results table controller then redraws. The dice count is restored from TheDarkEyeRollerPrefs in
 * onResume and written back in onPause, so prefs must be set by injectPreferences or by the
 * onResume fallback before onPause runs. Errors thrown while rolling, including a dice count of 0
 * or a modifier that is not a number, surface as a toast.
 */
package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.RollerTabFragment;
import de.renravex.android.roledice.roller.thedarkeye.TheDarkEyeRollerPrefs;
import de.renravex.android.roledice.roller.thedarkeye.controller.TheDarkEyeResultsTableController;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;
import de.renravex.android.roledice.roller.thedarkeye.roller.TheDarkEyeRoller;

public class FragmentEffectRoll
	extends RollerTabFragment
	implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, TheDarkEyeTabInjector
{
	protected TableLayout tlResults;
	
	private SeekBar seekBar = null;
	private TextView valueText = null;
	private EditText rollInput = null;
	private TheDarkEyeResultsTableController resultsController = null;
    private Button rollButton = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        View v = inflater.inflate(R.layout.tde_effect_roll, container, false);
        valueText = (TextView)v.findViewById(R.id.slideValueLabel);
        
        seekBar = (SeekBar)v.findViewById(R.id.slideBar);
        seekBar.setOnSeekBarChangeListener(this);
        // Caps the dice count at 24; the minimum of 0 is rejected in roll.
        seekBar.setMax(24);

        rollButton = (Button)v.findViewById(R.id.rollButton);
        rollButton.setOnClickListener(this);
        tlResults  = (TableLayout)v.findViewById(R.id.resultsTable);
        rollInput  = (EditText)v.findViewById(R.id.modifierInput);

        resultsController = new TheDarkEyeResultsTableController(getActivity(), tlResults, 
        		getResources().getColor(R.color.twotone_panel_background), getResources().getColor(R.color.twotone_text),
        		getResources().getColor(R.color.twotone_highlighted_panel_background), getResources().getColor(R.color.twotone_highlighted_text),
        		getResources().getColor(R.color.color_hit), getResources().getColor(R.color.color_free_success),
        		getResources().getColor(R.color.color_miss));
        resultsController.setMode(TheDarkEyeResultsTableController.MOD_EFFECT);

        return v;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if (prefs == null) {
			prefs = TheDarkEyeRollerPrefs.getInstance();
		}
		// Both the seek bar and its label are set from the stored count, then the table is drawn
		// in its not-rolled state.
		int noEd = ((TheDarkEyeRollerPrefs)prefs).getNoED();

		seekBar.setProgress(noEd);
		valueText.setText(Integer.toString(noEd));
		redrawResults(false);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		((TheDarkEyeRollerPrefs)prefs).putNoED(seekBar.getProgress());
	}


	@Override
	public void roll(int charModifier) 
	{
		int count = seekBar.getProgress();
		// A count of 0 throws; onClick catches it and shows the message in a toast, so nothing is
		// rolled.
		if (count == 0) {
			throw new IllegalArgumentException(getString(R.string.tde_effect_no_dice));
		}
		
		TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
		roller.rollEffect(count, charModifier);
	}

	@Override
	public void injectPreferences(TheDarkEyeRollerPrefs prefs)
	{
		this.prefs = prefs;
	}

	@Override
	public void injectCharacter(CharacterData character,
			boolean characterChanged)
	{
		// do nothing
	}
	
	// implementation of SeekBar.OnSeekBarChangeListener
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Keeps the label in step with the bar, whether it was moved by the user or by setProgress
		// in onResume.
		valueText.setText(Integer.toString(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) 
	{
		// stub for now
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) 
	{
		// stub for now
	}

	@Override
	public void onClick(View v)
	{
        try {
			if (v == rollButton) {
				// Empty or blank input means 0, " 3 " becomes 3 and "-2" becomes -2; text such as
				// "x" makes parseInt throw a NumberFormatException, which the catch turns into a
				// toast.
				Editable mod = rollInput.getText();
				int m = 0;
				if (mod != null) {
					String ms = mod.toString();
					if (ms != null) {
						ms = ms.trim();
						if (ms.length() > 0) {
							m = Integer.parseInt(ms);
						}
					}
				}
				roll(m);
				redrawResults(true);
			}
		} catch (Exception e) {
			Toast.makeText(getActivity(), getString(R.string.anErrorOccurred) + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Called with true after a roll, so the controller shows the new result, and with false on
	 * resume.
	 */
	private void redrawResults(boolean rolled)
	{
		resultsController.redraw(rolled);
	}
}
