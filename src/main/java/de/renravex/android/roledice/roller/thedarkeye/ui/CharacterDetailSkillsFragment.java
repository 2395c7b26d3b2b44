/*
 * Edits one character's skill list, held in memory until the parent fragment pulls it out.
 * Long-pressing a row opens an edit dialog, and the add button opens the same dialog for a new
 * entry. The delete-mode button first switches the list to multi-select, then on the next press
 * asks to confirm deleting the checked rows. The dialog library calls intercept with the dialog
 * view to bind the widgets, then onConfirm or onDiscard. editIndex (-1 for add) and the identity
 * of editDialog or deleteDialog decide what a confirmation does. Ids of deleted entries collect in
 * removedIds, which the parent fragment pulls through getRemovedSkills alongside the list.
 */
package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;

import de.renravex.android.androdialogs.general.ConfirmDeletionDialogFragment;
import de.renravex.android.androdialogs.general.InputDialogFragment;
import de.renravex.android.androdialogs.handlers.ConfirmationActionHandler;
import de.renravex.android.androdialogs.interceptors.ViewInterceptor;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.RoleDiceConfig;
import de.renravex.android.roledice.roller.thedarkeye.TheDarkEyeRollerPrefs;
import de.renravex.android.roledice.roller.thedarkeye.controller.CharDataExctractor;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharSkillEntry;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;

import java.util.ArrayList;
import java.util.LinkedList;

public class CharacterDetailSkillsFragment extends SherlockFragment implements OnClickListener,
                                                                               OnItemLongClickListener,
                                                                               OnSeekBarChangeListener,
                                                                               ConfirmationActionHandler,
                                                                               ViewInterceptor,
                                                                               RoleDiceConfig,
																			   CharDataExctractor {
	/**
	 * Read from the arguments, -1 when the character is not stored; it becomes the owner id of
	 * newly added entries.
	 */
	private long characterId;
	private boolean twoPaned = false;
	/**
	 * Raw list of CharSkillEntry objects; the same list object backs the adapter and is handed to
	 * the character in getSkills.
	 */
	private ArrayList skills = null;
	private ListView listView = null;
	private TextView nameText = null;
	private TextView levelValueText = null;
	private SeekBar levelBar = null;
	private Spinner attribute1Spinner = null;
	private Spinner attribute2Spinner = null;
	private Spinner attribute3Spinner = null;
	private DialogFragment editDialog = null;
	private DialogFragment deleteDialog = null;
	private Button addButton = null;
	private Button deleteModeButton = null;
	/**
	 * Snapshot of checked rows taken when delete mode ends; onConfirm reads it for the delete
	 * dialog and then drops it.
	 */
	private SparseBooleanArray checkedItems = null;
	/**
	 * -1 means the edit dialog adds a new entry; otherwise it is the list position being edited.
	 */
	private int editIndex = -1;
	/**
	 * Grows with each confirmed deletion, one id per removed entry.
	 */
	private LinkedList removedIds = new LinkedList();
	private TheDarkEyeRollerPrefs prefs = TheDarkEyeRollerPrefs.getInstance();

	public CharacterDetailSkillsFragment() { }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_character_detail_skills, container, false);
		
		listView = (ListView) view.findViewById(R.id.list);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemLongClickListener(this);

		addButton = (Button) view.findViewById(R.id.button_add);
		addButton.setOnClickListener(this);

		deleteModeButton = (Button) view.findViewById(R.id.button_delmode);
		deleteModeButton.setOnClickListener(this);

		return view;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onResume() {
		super.onResume();
		if (skills == null) {
			// A fallback that rebuilds the list from the arguments when it was not read during
			// onCreate.
			readArguments();
		}
		// The activated layout, which shows the chosen row, only exists from Honeycomb on.
		int layout = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ?
				     android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_activated_1;
		// A fresh adapter is set on each resume over the same skills list, so in-place edits
		// appear.
		listView.setAdapter(new ArrayAdapter(getActivity(), layout, android.R.id.text1, skills));
		if (!prefs.getHelpPopupEditSkillShown()) {
			Toast.makeText(getActivity(), R.string.toast_edit_skill, Toast.LENGTH_LONG).show();
			prefs.putHelpPopupEditSkillShown(true);
		}
	}
	
	@Override
	public void setTwoPaned(boolean twoPaned) {
		this.twoPaned = twoPaned;
	}

	@Override
	public void getAttributes(CharacterData charData) {
	}

	@Override
	public void getSkills(CharacterData charData) {
		charData.setSkills(skills);
	}
	
	@Override
	public void getRemovedSkills(CharacterData charData) {
		charData.setRemovedSkills(removedIds);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		listView.clearChoices();
		listView.setSelection(position);
		editDialog = new InputDialogFragment(R.layout.skill_dialog, this);
		// The index must be set before the dialog shows, because intercept uses it to prefill the
		// fields.
		editIndex = position;
		editDialog.show(getFragmentManager(), "de.renravex.android.roledice.roller.thedarkeye.ui.CharacterDetailSkillsFragment.EDIT_SKILL_DIALOG");
		return false;
	}
	
	@Override
	public void onClick(View v) {
		if (v == addButton) {
			editDialog = new InputDialogFragment(R.layout.skill_dialog, this);
			// -1 makes intercept leave the fields blank and onConfirm append a new entry.
			editIndex = -1;
			editDialog.show(getFragmentManager(), "de.renravex.android.roledice.roller.thedarkeye.ui.CharacterDetailSkillsFragment.ADD_SKILL_DIALOG");
		} else if (v == deleteModeButton) {
			// In delete mode: leave it and ask to confirm deletion of the checked skills
			if (listView.getChoiceMode() != ListView.CHOICE_MODE_SINGLE) {
	            addButton.setEnabled(true);
				listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				// Checked positions are captured here and stay in checkedItems until the user
				// confirms or discards.
				checkedItems = listView.getCheckedItemPositions();
				StringBuilder builder = new StringBuilder();
	        	// Joins the checked skill names, e.g. "Climb, Swim", for the confirmation text.
	        	for (int i = 0; i < skills.size(); ++i) {
	        		if (checkedItems.get(i)) {
	        			if (builder.length() > 0)
	        				builder.append(", ");
	        			builder.append(((CharSkillEntry)skills.get(i)).getSkill());
	        		}
	        	}
	        	deleteDialog = new ConfirmDeletionDialogFragment(R.string.string_skill_s, builder.toString());
				deleteDialog.show(getFragmentManager(), "de.renravex.android.roledice.roller.thedarkeye.ui.CharacterDetailSkillsFragment.DELETE_SKILL_DIALOG");
			} else {
	            // Entering delete mode: add stays disabled and checks start empty until the next
	            // press of this button.
	            addButton.setEnabled(false);
				listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				listView.clearChoices();
	            ((ArrayAdapter)listView.getAdapter()).notifyDataSetChanged();
				if (prefs.showSelectSkillToDeleteToast()) {
					Toast.makeText(getActivity(), R.string.toast_select_skills_to_delete, Toast.LENGTH_LONG).show();
					prefs.putShowSelectSkillToDeleteToast(false);
				}
			}
		}
	}

	@Override
	public void intercept(View view) {
		nameText = (TextView) view.findViewById(R.id.text_skill_name);
		levelValueText = (TextView) view.findViewById(R.id.text_skill_level_value);
		levelBar = (SeekBar) view.findViewById(R.id.skill_level);
		// Skill levels range from 0 to 24.
		levelBar.setMax(24);
		levelBar.setOnSeekBarChangeListener(this);
		attribute1Spinner = (Spinner) view.findViewById(R.id.attribute_spinner_1);
		attribute2Spinner = (Spinner) view.findViewById(R.id.attribute_spinner_2);
		attribute3Spinner = (Spinner) view.findViewById(R.id.attribute_spinner_3);
		// One adapter over the abilities array serves all three spinners; the chosen position is
		// what gets stored as the attribute value.
		ArrayAdapter<CharSequence> attribAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.string_abilities, android.R.layout.simple_spinner_item);
		attribAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		attribute1Spinner.setAdapter(attribAdapter);
		attribute2Spinner.setAdapter(attribAdapter);
		attribute3Spinner.setAdapter(attribAdapter);
		// Only an edit prefills the fields; for an add they keep the layout's defaults.
		if (editIndex > -1) {
			CharSkillEntry entry = (CharSkillEntry)skills.get(editIndex);
			nameText.setText(entry.getSkill());
			levelBar.setProgress(entry.getLevel());
			attribute1Spinner.setSelection(entry.getAttribute1());
			attribute2Spinner.setSelection(entry.getAttribute2());
			attribute3Spinner.setSelection(entry.getAttribute3());
		}
	}

	@Override
	public void onConfirm(DialogFragment dialog) {
		// Confirmations for dialogs other than these two skip both branches and only refresh the
		// list and reset editIndex.
		if (dialog == editDialog) {
			if (editIndex > -1) {
				CharSkillEntry entry = (CharSkillEntry)skills.get(editIndex);
				entry.setSkill(nameText.getText().toString());
				entry.setLevel(levelBar.getProgress());
				entry.setAttribute1(attribute1Spinner.getSelectedItemPosition());
				entry.setAttribute2(attribute2Spinner.getSelectedItemPosition());
				entry.setAttribute3(attribute3Spinner.getSelectedItemPosition());
			} else {
				// A skill added to an unsaved character carries owner id -1 until the character is
				// stored.
				CharSkillEntry entry = new CharSkillEntry(characterId,
						nameText.getText().toString(),
						levelBar.getProgress(),
						attribute1Spinner.getSelectedItemPosition(),
						attribute2Spinner.getSelectedItemPosition(),
						attribute3Spinner.getSelectedItemPosition());
				skills.add(entry);
			}
			// Drops the references to the closed dialog's widgets.
			nameText = null;
			levelBar = null;
			attribute1Spinner = null;
			attribute2Spinner = null;
			attribute3Spinner = null;
		} else if (dialog == deleteDialog) {
			// Walks backwards so a removal never shifts an index still to be tested. Example: with
			// rows 1 and 3 checked, row 3 goes first, then row 1; going forwards, old row 3 would
			// have moved to index 2.
			for (int i = skills.size() - 1; i > -1; --i) {
				if (checkedItems.get(i)) {
					CharSkillEntry entry = (CharSkillEntry)skills.remove(i);
					// The id is kept so the removal reaches the character through
					// getRemovedSkills.
					removedIds.add(entry.getId());
				}
			}
			listView.clearChoices();
			checkedItems = null;
		}
		((ArrayAdapter)listView.getAdapter()).notifyDataSetChanged();
		editIndex = -1;
	}

	@Override
	public void onDiscard(DialogFragment dialog) {
		// Clears any selection or delete-mode checks and resets the edit state, whichever dialog
		// was dismissed.
		listView.clearChoices();
		((ArrayAdapter)listView.getAdapter()).notifyDataSetChanged();
		editIndex = -1;
		nameText = null;
		levelBar = null;
		attribute1Spinner = null;
		attribute2Spinner = null;
		attribute3Spinner = null;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (seekBar == levelBar) {
			levelBar.setProgress(progress);
			// Keeps the numeric label beside the bar in step with the chosen level.
			levelValueText.setText(Integer.toString(progress));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }

	private void readArguments() {
		characterId = getArguments().getLong(CharacterDetailFragment.CHAR_ID, -1);
		skills = getArguments().getParcelableArrayList(CharacterDetailFragment.CHAR_SKILLS);
		// Missing skills arguments give an empty list, so adding works for a new character.
		if (skills == null)
			skills = new ArrayList();
	}
}
