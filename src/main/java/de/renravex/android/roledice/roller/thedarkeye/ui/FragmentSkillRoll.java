/*
 * Tab for a skill roll of the current character: injectCharacter supplies the character, and
 * populateSkills fills the spinner with its skills. Picking a skill shows its level and its three
 * attributes with their values. The roll button passes the selected skill's attributes, level and
 * an optional modifier to the shared TheDarkEyeRoller, and the result, critical and left-over
 * point fields are then read back from the roller. The selected skill position is kept in
 * TheDarkEyeRollerPrefs across pause and resume. It is clamped in onResume to the skills the
 * character has, and reset when a different character is injected after the view exists.
 */
package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.os.Bundle;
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
import de.renravex.android.roledice.roller.thedarkeye.crud.CharSkillEntry;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;
import de.renravex.android.roledice.roller.thedarkeye.roller.TheDarkEyeRoller;

import java.util.ArrayList;
import java.util.List;

public class FragmentSkillRoll
	extends RollerTabFragment
	implements View.OnClickListener, AdapterView.OnItemSelectedListener, TheDarkEyeTabInjector
{
	protected TableLayout tlResults;

	private Spinner skillSpinner = null;
	private TextView levelText = null;
	private TextView attributesText = null;
	private TextView resultText = null;
	private TextView leftOverText = null;
	private TextView criticalText = null;
	private EditText rollInput = null;
	private TheDarkEyeResultsTableController resultsController = null;
    private Button rollButton = null;
    
    /**
     * Set only through injectCharacter; while it is null the spinner gets an empty list and the
     * roll button shows a toast.
     */
    private CharacterData characterData = null;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        View v = inflater.inflate(R.layout.tde_skill_roll, container, false);
        levelText = (TextView)v.findViewById(R.id.value);
        attributesText = (TextView)v.findViewById(R.id.skillAttributesValue);

        // Both fields start empty; showSkillDetails fills them once a skill is selected.
        levelText.setText("");
        attributesText.setText("");
        
        skillSpinner = (Spinner)v.findViewById(R.id.skillSpinner);
        skillSpinner.setOnItemSelectedListener(this);

        resultText = (TextView)v.findViewById(R.id.result);
        leftOverText = (TextView)v.findViewById(R.id.leftOverPoints);
        criticalText = (TextView)v.findViewById(R.id.criticals);

        rollButton = (Button)v.findViewById(R.id.rollButton);
        rollButton.setOnClickListener(this);
        tlResults  = (TableLayout)v.findViewById(R.id.resultsTable);
        rollInput  = (EditText)v.findViewById(R.id.modifierInput);

        resultsController = new TheDarkEyeResultsTableController(getActivity(), tlResults, 
        		getResources().getColor(R.color.twotone_panel_background), getResources().getColor(R.color.twotone_text),
        		getResources().getColor(R.color.twotone_highlighted_panel_background), getResources().getColor(R.color.twotone_highlighted_text),
        		getResources().getColor(R.color.color_hit), getResources().getColor(R.color.color_free_success),
        		getResources().getColor(R.color.color_miss));
        resultsController.setMode(TheDarkEyeResultsTableController.MOD_SKILL);

        // Marks the view as ready so later injectCharacter calls rebuild the spinner; the call
        // below uses whatever character was injected before the view existed.
        initialized = true;
        populateSkills(false);

        return v;
	}

	private void populateSkills(boolean resetPreferences)
	{
		List<CharSkillEntry> skillsList = null;
		if (characterData != null) {
			skillsList = characterData.getSkillsAsList();
		}
		if (prefs == null) {
			prefs = TheDarkEyeRollerPrefs.getInstance();
		}
		// When the character has skills, the adapter lists them, and only on a character change is
		// the first skill selected and its position stored; otherwise the branch below installs an
		// empty adapter.
		if (skillsList != null && skillsList.size() > 0) {
			ArrayAdapter<CharSkillEntry> adapter = new ArrayAdapter<CharSkillEntry>(
					getActivity(), android.R.layout.simple_spinner_item, skillsList);
	        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        skillSpinner.setAdapter(adapter);
			if (resetPreferences) {
		        skillSpinner.setSelection(0);
		        ((TheDarkEyeRollerPrefs)prefs).putSkillIndex(skillSpinner.getSelectedItemPosition());
			}
		} else {
			if (skillsList != null) {
				ArrayAdapter<CharSkillEntry> adapter = new ArrayAdapter<CharSkillEntry>(
						getActivity(), android.R.layout.simple_spinner_item, skillsList);
		        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		        skillSpinner.setAdapter(adapter);
			} else {
				ArrayAdapter<CharSkillEntry> adapter = new ArrayAdapter<CharSkillEntry>(
						getActivity(), android.R.layout.simple_spinner_item, new ArrayList<CharSkillEntry>());
		        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		        skillSpinner.setAdapter(adapter);
			}
	        // Requests no selection for a list without skills, then stores whatever position the
	        // spinner reports as the skill index.
	        skillSpinner.setSelection(AdapterView.INVALID_POSITION);
	        ((TheDarkEyeRollerPrefs)prefs).putSkillIndex(skillSpinner.getSelectedItemPosition());
		}		
	}

	@Override
	public void roll(int charModifier)
	{
		// Reached from onClick only after it has checked that the character has skills; the
		// selected item is the CharSkillEntry itself because the adapter holds those entries.
		CharSkillEntry entry = (CharSkillEntry)skillSpinner.getSelectedItem();
        TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
        roller.rollSkill(entry.getAttributes(), entry.getLevel(), charModifier);
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		// Only the skill spinner is handled; showSkillDetails looks the position up with
		// characterData.getSkill.
		switch (parent.getId()) {
        case R.id.skillSpinner:
        	showSkillDetails(position);
        	break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent)
	{
		levelText.setText("");
		attributesText.setText("");
	}

	@Override
	public void injectCharacter(CharacterData character, boolean characterChanged)
	{
		// The character is stored even before the view exists; only once the view is initialized
		// is the spinner rebuilt, after the stored index is zeroed for a changed character.
		characterData = character;
		if (initialized) {
			if (characterChanged) {
				if (prefs == null) {
					prefs = TheDarkEyeRollerPrefs.getInstance();
				}
				((TheDarkEyeRollerPrefs)prefs).putSkillIndex(0);
			}
			populateSkills(characterChanged);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (prefs == null) {
			prefs = TheDarkEyeRollerPrefs.getInstance();
		}
		int skillIndex = ((TheDarkEyeRollerPrefs)prefs).getSkillIndex();
		// The stored index only counts while the character still has that skill (the editor may
		// have deleted it); else the first skill is shown, or none without skills.
		if (characterData != null && skillIndex >= characterData.getSkillsAsList().size()) {
			skillIndex = characterData.getSkillsAsList().isEmpty() ? -1 : 0;
		}
		// For example, with three skills a stored index of 5 becomes 0, and with no skills it
		// becomes -1, so the spinner, the details and the results are left untouched.
		if (skillIndex != -1) {
			skillSpinner.setSelection(skillIndex);
			showSkillDetails(skillIndex);
			updateResults(false);
		}
	}
	
	private void showSkillDetails(int position)
	{
		CharSkillEntry entry = characterData.getSkill(position);
		
    	levelText.setText(Integer.toString(entry.getLevel()));
    	
    	TheDarkEyeRoller roller = TheDarkEyeRoller.getInstance();
    	// Each skill attribute is an index into both the short name array and the character's
    	// attribute array, so indices 0, 2 and 4 produce name(value), name(value), name(value)
    	// from those positions.
    	String attrsTxt[] = roller.getAttributeShortNames();
    	int attrsVal[] = characterData.getAttributes().getAsArray();
    	
    	int a1 = entry.getAttribute1();
    	int a2 = entry.getAttribute2();
    	int a3 = entry.getAttribute3();
    	
    	attributesText.setText(String.format("%s(%d), %s(%d), %s(%d)", 
    			attrsTxt[a1], attrsVal[a1], 
    			attrsTxt[a2], attrsVal[a2], 
    			attrsTxt[a3], attrsVal[a3]));
	}

	@Override
	public void onPause()
	{
		super.onPause();
		((TheDarkEyeRollerPrefs)prefs).putSkillIndex(skillSpinner.getSelectedItemPosition());
	}

	@Override
	public void injectPreferences(TheDarkEyeRollerPrefs prefs)
	{
		this.prefs = prefs;
	}

	@Override
	public void onClick(View v)
	{
        try {
			if (v == rollButton) {
				// Both guards show the same toast, so a roll needs a character with at least one
				// skill before the modifier is parsed.
				if (characterData == null) {
					Toast.makeText(getActivity(), R.string.tde_skill_roll_not_possible, Toast.LENGTH_LONG).show();
				} else {
					List<CharSkillEntry> skillList = characterData.getSkillsAsList();
					if (skillList == null || skillList.isEmpty()) {
						Toast.makeText(getActivity(), R.string.tde_skill_roll_not_possible, Toast.LENGTH_LONG).show();
					} else {
						// Blank modifier text counts as 0; non-numeric text throws from parseInt
						// and is shown through the catch.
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
				}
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
				// The critical field shows the success or failure string only for a critical roll
				// and the tde_failed string otherwise.
				criticalText.setText(roller.isCritical() ? R.string.success : R.string.tde_failed);
			} else {
				resultText.setText(R.string.tde_failed);
				criticalText.setText(roller.isCritical() ? R.string.failure : R.string.tde_failed);
			}
			leftOverText.setText(Integer.toString(roller.getSkillPointsLeftOver()));
		} else {
			// Before a roll, or on resume, all three fields show the default placeholder.
			resultText.setText(R.string.result_default_text);
			criticalText.setText(R.string.result_default_text); 
			leftOverText.setText(R.string.result_default_text); 
		}
	}
}
