/*
 * Tab for a free attribute roll: three spinners each pick one attribute from the
 * R.array.string_abilities list. The roll button passes the three selected positions and an
 * optional modifier to the shared TheDarkEyeRoller, and the result, critical and left-over point
 * fields are then filled from the roller. The value shown beside each spinner is read from the
 * roller by position, and injectCharacter loads a character's attributes into that roller. The
 * three positions are kept in TheDarkEyeRollerPrefs across pause and resume, and they are reset to
 * the first entry when a different character is injected after the view exists.
 */
package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.RollerTabFragment;
import de.renravex.android.roledice.roller.thedarkeye.TheDarkEyeRollerPrefs;
import de.renravex.android.roledice.roller.thedarkeye.controller.TheDarkEyeResultsTableController;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;
import de.renravex.android.roledice.roller.thedarkeye.roller.TheDarkEyeRoller;

public class FragmentFreeRoll
	extends RollerTabFragment
	implements View.OnClickListener, AdapterView.OnItemSelectedListener, TheDarkEyeTabInjector
{
	protected TableLayout tlResults;

	/**
	 * Spinner positions index the attribute list; the same index is used for the roller's
	 * attribute lookup and for rollAttributes.
	 */
	private Spinner attribute1Spinner = null;
	private Spinner attribute2Spinner = null;
	private Spinner attribute3Spinner = null;
	private TextView attribute1Text = null;
	private TextView attribute2Text = null;
	private TextView attribute3Text = null;
	private TextView resultText = null;
	private TextView leftOverText = null;
	private TextView criticalText = null;
	private EditText rollInput = null;
	private TheDarkEyeResultsTableController resultsController = null;
    private Button rollButton = null;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        View v = inflater.inflate(R.layout.tde_free_roll, container, false);
        resultText = (TextView)v.findViewById(R.id.result);
        leftOverText = (TextView)v.findViewById(R.id.leftOverPoints);
        criticalText = (TextView)v.findViewById(R.id.criticals);
        attribute1Text = (TextView)v.findViewById(R.id.attribute1Value);
        attribute2Text = (TextView)v.findViewById(R.id.attribute2Value);
        attribute3Text = (TextView)v.findViewById(R.id.attribute3Value);
        
        attribute1Spinner = (Spinner)v.findViewById(R.id.attribute1Spinner);
        attribute2Spinner = (Spinner)v.findViewById(R.id.attribute2Spinner);
        attribute3Spinner = (Spinner)v.findViewById(R.id.attribute3Spinner);
        
		FragmentActivity activity = getActivity();
        // One adapter serves all three spinners, so they list the same attributes in the same
        // order.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                activity, R.array.string_abilities, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        attribute1Spinner.setAdapter(adapter);
        attribute1Spinner.setOnItemSelectedListener(this);
        attribute2Spinner.setAdapter(adapter);
        attribute2Spinner.setOnItemSelectedListener(this);
        attribute3Spinner.setAdapter(adapter);
        attribute3Spinner.setOnItemSelectedListener(this);

        rollButton = (Button)v.findViewById(R.id.rollButton);
        rollButton.setOnClickListener(this);
        tlResults  = (TableLayout)v.findViewById(R.id.resultsTable);
        rollInput  = (EditText)v.findViewById(R.id.modifierInput);

        resultsController = new TheDarkEyeResultsTableController(activity, tlResults, 
        		getResources().getColor(R.color.twotone_panel_background), getResources().getColor(R.color.twotone_text),
        		getResources().getColor(R.color.twotone_highlighted_panel_background), getResources().getColor(R.color.twotone_highlighted_text),
        		getResources().getColor(R.color.color_hit), getResources().getColor(R.color.color_free_success),
        		getResources().getColor(R.color.color_miss));
        resultsController.setMode(TheDarkEyeResultsTableController.MOD_FREE);
        
        // Set before redrawResults so injectCharacter knows the spinners exist; before this point,
        // an injected character only updates the roller.
        initialized = true;
        redrawResults(false);
 
        return v;
	}
	
	@Override
	public void roll(int charModifier)
	{
		// Passes the selected positions, not the attribute values shown beside the spinners.
		int attrs[] = new int[3];
		attrs[0] = attribute1Spinner.getSelectedItemPosition();
		attrs[1] = attribute2Spinner.getSelectedItemPosition();
		attrs[2] = attribute3Spinner.getSelectedItemPosition();

		TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
		roller.rollAttributes(attrs, charModifier);
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		// The value for the chosen position comes from the roller, so it reflects the last
		// injected character; the spinner's id decides which value text receives it.
		int attr = TheDarkEyeRoller.getInstance().getAttribute(position);
		String attrS = Integer.toString(attr);
		
		switch (parent.getId()) {
		case R.id.attribute1Spinner:
			attribute1Text.setText(attrS);
			break;
		case R.id.attribute2Spinner:	
			attribute2Text.setText(attrS);
			break;
		case R.id.attribute3Spinner:	
			attribute3Text.setText(attrS);
			break;
		}
	}

	/**
	 * Falls back to the first attribute so each spinner keeps a valid position for roll.
	 */
	@Override
	public void onNothingSelected(AdapterView parent)
	{
		// default is not allowed
		parent.setSelection(0);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if (prefs == null) {
			prefs = TheDarkEyeRollerPrefs.getInstance();
		}
		TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
		// Each spinner is set from prefs, and its value text is filled directly from the roller
		// rather than left to the selection listener.
		int at = ((TheDarkEyeRollerPrefs)prefs).getAttrib1();
		attribute1Spinner.setSelection(at);
		attribute1Text.setText(Integer.toString(roller.getAttribute(at)));
		
		at = ((TheDarkEyeRollerPrefs)prefs).getAttrib2();
		attribute2Spinner.setSelection(at);
		attribute2Text.setText(Integer.toString(roller.getAttribute(at)));
		
		at = ((TheDarkEyeRollerPrefs)prefs).getAttrib3();
		attribute3Spinner.setSelection(at);
		attribute3Text.setText(Integer.toString(roller.getAttribute(at)));
		
		// Shows placeholder text in the result fields and draws the table in its not-rolled state.
		updateResults(false);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		((TheDarkEyeRollerPrefs)prefs).putAttrib1(attribute1Spinner.getSelectedItemPosition());
		((TheDarkEyeRollerPrefs)prefs).putAttrib2(attribute2Spinner.getSelectedItemPosition());
		((TheDarkEyeRollerPrefs)prefs).putAttrib3(attribute3Spinner.getSelectedItemPosition());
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
		// The roller gets the new attributes even before the view exists, so the values shown on
		// the next resume come from this character.
		TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
		int attrs[] = character.getAttributes().getAsArray();
		roller.setAttributes(attrs);
		// With a changed character, the stored positions are zeroed and redrawResults moves the
		// spinners to the first entry; with the same character, the spinners keep their positions.
		if (initialized) {
			if (characterChanged) {
				if (prefs == null) {
					prefs = TheDarkEyeRollerPrefs.getInstance();
				}
				((TheDarkEyeRollerPrefs)prefs).putAttrib1(0);
				((TheDarkEyeRollerPrefs)prefs).putAttrib2(0);
				((TheDarkEyeRollerPrefs)prefs).putAttrib3(0);
			}
			redrawResults(characterChanged);
		}
	}
	
	private void redrawResults(boolean characterChanged)
	{
		// Acts only when the view exists and the character changed; the call from onCreateView
		// passes false and so changes nothing.
		if (initialized && characterChanged) {
			attribute1Spinner.setSelection(0);
			attribute2Spinner.setSelection(0);
			attribute3Spinner.setSelection(0);

			((TheDarkEyeRollerPrefs)prefs).putAttrib1(attribute1Spinner.getSelectedItemPosition());
			((TheDarkEyeRollerPrefs)prefs).putAttrib2(attribute2Spinner.getSelectedItemPosition());
			((TheDarkEyeRollerPrefs)prefs).putAttrib3(attribute3Spinner.getSelectedItemPosition());
		}
	}
	
	@Override
	public void onClick(View v)
	{
        try {
			if (v == rollButton) {
				// Empty or blank modifier text means 0 and " 5 " gives 5; non-numeric text makes
				// parseInt throw, and the catch shows the message as a toast.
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
				updateResults(true);
			}
		} catch (Exception e) {
			Toast.makeText(getActivity(), getString(R.string.anErrorOccurred) + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	private void updateResults(boolean rolled)
	{
		resultsController.redraw(rolled);
		if (rolled) {
			TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
			if (roller.isSuccess()) {
				resultText.setText(R.string.tde_success);
				// On success the critical field shows the success string only for a critical roll,
				// and on failure it shows the failure string only for a critical roll; in every
				// other case it shows the tde_failed string.
				criticalText.setText(roller.isCritical() ? R.string.success : R.string.tde_failed);
			} else {
				resultText.setText(R.string.tde_failed);
				criticalText.setText(roller.isCritical() ? R.string.failure : R.string.tde_failed);
			}
			// The left-over skill points come from the last roll and are shown for both outcomes.
			leftOverText.setText(Integer.toString(roller.getSkillPointsLeftOver()));
		} else {
			// Before any roll, all three fields show the default placeholder.
			resultText.setText(R.string.result_default_text);
			criticalText.setText(R.string.result_default_text); 
			leftOverText.setText(R.string.result_default_text); 
		}
	}
}
