/*
 * Shows one character's name and eight attributes for editing, as a name field plus eight seek
 * bars that each have a text label echoing their value. The entry arrives as a Parcelable under
 * "ca" in the fragment arguments. It is read in onCreate, and read again in onResume if still
 * missing, after which refreshViews pushes it into the views. Every bar change goes through
 * onProgressChanged to setAttributeValue, which raises the value to at least 8 and updates both
 * bar and label. getAttributes copies the views back into a CharacterData, so it needs
 * onCreateView to have run first.
 */
package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.RoleDiceConfig;
import de.renravex.android.roledice.roller.thedarkeye.controller.CharDataExctractor;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharAttribsEntry;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;

/**
 * A fragment showing and editing the name and attributes of a single
 * character.
 */
public class CharacterDetailAttributesFragment extends SherlockFragment implements SeekBar.OnSeekBarChangeListener,
		RoleDiceConfig, CharDataExctractor {

	/**
	 * Same key that CharacterDetailActivity reads from its launching intent to choose the
	 * character.
	 */
	public static final String	CHAR_ID			= "cid";

	private boolean				twoPaned		= false;

	private EditText			nameField		= null;
	private TextView			courageLabel	= null;
	private TextView			wisdomLabel		= null;
	private TextView			intuitionLabel	= null;
	private TextView			charismaLabel	= null;
	private TextView			dexterityLabel	= null;
	private TextView			agilityLabel	= null;
	private TextView			bodyLabel		= null;
	private TextView			strengthLabel	= null;

	private SeekBar				courageBar		= null;
	private SeekBar				wisdomBar		= null;
	private SeekBar				intuitionBar	= null;
	private SeekBar				charismaBar		= null;
	private SeekBar				dexterityBar	= null;
	private SeekBar				agilityBar		= null;
	private SeekBar				bodyBar			= null;
	private SeekBar				strengthBar		= null;

	/**
	 * Entry currently shown; null when the arguments hold nothing under "ca". getAttributes
	 * replaces it with the entry of the CharacterData it fills.
	 */
	CharAttribsEntry			attribs			= null;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public CharacterDetailAttributesFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments() must be non-null here or this line throws; a missing "ca" entry only
		// leaves attribs null.
		this.attribs = getArguments().getParcelable("ca");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.character_detail_attributes, container, false);

		this.nameField = (EditText) rootView.findViewById(R.id.char_name_field);
		this.courageLabel = (TextView) rootView.findViewById(R.id.courage_field);
		this.wisdomLabel = (TextView) rootView.findViewById(R.id.wisdom_field);
		this.intuitionLabel = (TextView) rootView.findViewById(R.id.intuition_field);
		this.charismaLabel = (TextView) rootView.findViewById(R.id.charisma_field);
		this.dexterityLabel = (TextView) rootView.findViewById(R.id.dexterity_field);
		this.agilityLabel = (TextView) rootView.findViewById(R.id.agility_field);
		this.bodyLabel = (TextView) rootView.findViewById(R.id.body_field);
		this.strengthLabel = (TextView) rootView.findViewById(R.id.strength_field);

		this.courageBar = (SeekBar) rootView.findViewById(R.id.courage_bar);
		// All eight bars share this fragment as listener; onProgressChanged tells them apart by
		// reference.
		this.courageBar.setOnSeekBarChangeListener(this);
		this.wisdomBar = (SeekBar) rootView.findViewById(R.id.wisdom_bar);
		this.wisdomBar.setOnSeekBarChangeListener(this);
		this.intuitionBar = (SeekBar) rootView.findViewById(R.id.intuition_bar);
		this.intuitionBar.setOnSeekBarChangeListener(this);
		this.charismaBar = (SeekBar) rootView.findViewById(R.id.charisma_bar);
		this.charismaBar.setOnSeekBarChangeListener(this);
		this.dexterityBar = (SeekBar) rootView.findViewById(R.id.dexterity_bar);
		this.dexterityBar.setOnSeekBarChangeListener(this);
		this.agilityBar = (SeekBar) rootView.findViewById(R.id.agility_bar);
		this.agilityBar.setOnSeekBarChangeListener(this);
		this.bodyBar = (SeekBar) rootView.findViewById(R.id.body_bar);
		this.bodyBar.setOnSeekBarChangeListener(this);
		this.strengthBar = (SeekBar) rootView.findViewById(R.id.strength_bar);
		this.strengthBar.setOnSeekBarChangeListener(this);

		return rootView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.actionbarsherlock.app.SherlockFragment#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Retries the argument lookup when onCreate left attribs null; if it is still null,
		// refreshViews falls back to defaults.
		if (this.attribs == null) {

			this.attribs = getArguments().getParcelable("ca");

		}

		// Runs on every resume, so the bars are reset from attribs; bar edits not yet copied out
		// through getAttributes are replaced.
		refreshViews();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.renravex.android.roledice.common.RoleDiceConfig#setTwoPaned(boolean)
	 */
	@Override
	public void setTwoPaned(boolean twoPaned) {

		this.twoPaned = twoPaned;
	}

	/**
	 * Copies the currently set name and attributes into the attributes of the
	 * given character data
	 * 
	 * @param charData
	 */
	@Override
	public void getAttributes(CharacterData charData) {

		// From here on the fragment tracks the entry of charData, so the next refreshViews reads
		// back the values written below. nameField and the bars must already exist, so calling
		// this before onCreateView throws.
		this.attribs = charData.getAttributes();

		this.attribs.setName(this.nameField.getText().toString());

		// Progress is stored as the attribute value; once a bar has moved, the listener keeps it
		// at 8 or more.
		this.attribs.setCourage(this.courageBar.getProgress());
		this.attribs.setWisdom(this.wisdomBar.getProgress());
		this.attribs.setIntuition(this.intuitionBar.getProgress());
		this.attribs.setCharisma(this.charismaBar.getProgress());
		this.attribs.setDexterity(this.dexterityBar.getProgress());
		this.attribs.setAgility(this.agilityBar.getProgress());
		this.attribs.setBody(this.bodyBar.getProgress());
		this.attribs.setStrength(this.strengthBar.getProgress());

	}

	/**
	 * This fragment holds no skills.
	 * 
	 * @param charData
	 */
	@Override
	public void getSkills(CharacterData charData) {

	}

	@Override
	public void getRemovedSkills(CharacterData charData) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// Stays null only on the return path below, so setAttributeValue always gets a label.
		TextView targetLabel = null;

		if (seekBar == this.courageBar) {

			targetLabel = this.courageLabel;

		} else if (seekBar == this.wisdomBar) {

			targetLabel = this.wisdomLabel;

		} else if (seekBar == this.intuitionBar) {

			targetLabel = this.intuitionLabel;

		} else if (seekBar == this.charismaBar) {

			targetLabel = this.charismaLabel;

		} else if (seekBar == this.dexterityBar) {

			targetLabel = this.dexterityLabel;

		} else if (seekBar == this.agilityBar) {

			targetLabel = this.agilityLabel;

		} else if (seekBar == this.bodyBar) {

			targetLabel = this.bodyLabel;

		} else if (seekBar == this.strengthBar) {

			targetLabel = this.strengthLabel;

		} else {

			// Bars not owned by this fragment are ignored.
			return;

		}

		// Example: dragging the courage bar to 5 reaches setAttributeValue with 5, which raises it
		// to 8, so the bar snaps back and the label shows "8".
		setAttributeValue(seekBar, targetLabel, progress);

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Updates all attribute views to the values of the current attributes
	 */
	private void refreshViews() {

		// With no entry, all bars show 8 and the name field keeps its current text.
		if (this.attribs == null) {

			setAttributeValue(this.courageBar, this.courageLabel, 8);
			setAttributeValue(this.wisdomBar, this.wisdomLabel, 8);
			setAttributeValue(this.intuitionBar, this.intuitionLabel, 8);
			setAttributeValue(this.charismaBar, this.charismaLabel, 8);
			setAttributeValue(this.dexterityBar, this.dexterityLabel, 8);
			setAttributeValue(this.agilityBar, this.agilityLabel, 8);
			setAttributeValue(this.bodyBar, this.bodyLabel, 8);
			setAttributeValue(this.strengthBar, this.strengthLabel, 8);

		} else {

			this.nameField.setText(this.attribs.getName());

			setAttributeValue(this.courageBar, this.courageLabel, this.attribs.getCourage());
			setAttributeValue(this.wisdomBar, this.wisdomLabel, this.attribs.getWisdom());
			setAttributeValue(this.intuitionBar, this.intuitionLabel, this.attribs.getIntuition());
			setAttributeValue(this.charismaBar, this.charismaLabel, this.attribs.getCharisma());
			setAttributeValue(this.dexterityBar, this.dexterityLabel, this.attribs.getDexterity());
			setAttributeValue(this.agilityBar, this.agilityLabel, this.attribs.getAgility());
			setAttributeValue(this.bodyBar, this.bodyLabel, this.attribs.getBody());
			setAttributeValue(this.strengthBar, this.strengthLabel, this.attribs.getStrength());

		}

	}

	/**
	 * Shows the value on bar and label, raised to at least 8.
	 * 
	 * @param bar
	 * @param label
	 * @param value
	 */
	private void setAttributeValue(SeekBar bar, TextView label, int value) {

		// Only a lower bound is applied; the upper limit is the bar's maximum. Example: 3 becomes
		// 8, and 14 stays 14.
		value = Math.max(8, value);

		// This notifies onProgressChanged for the same bar, which calls back here with the already
		// raised value.
		bar.setProgress(value);

		label.setText(Integer.toString(value));

	}

}
