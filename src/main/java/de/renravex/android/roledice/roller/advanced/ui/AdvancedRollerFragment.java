/*
 * Lets the user build a pool of dice, either by tapping one button per die type or with a sides
 * spinner plus a count seek bar, and then rolls the whole pool at once. The pool lives in a static
 * DieDataCollection, so it outlives any single fragment instance. Add, undo and clear edit the
 * pool and refresh the sequence text. Rolling sums each entry's dice on one reused Die, stores the
 * sum in the entry and has the results controller redraw from the model. The toggle button picks
 * which picker fills rollerContainer; its state and the simple picker's selections are saved
 * through AdvancedRollerPrefs on pause and restored on resume.
 */
package de.renravex.android.roledice.roller.advanced.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import de.renravex.android.androtools.ScreenTools;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.RoleDiceFragment;
import de.renravex.android.roledice.roller.advanced.AdvancedRollerPrefs;
import de.renravex.android.roledice.roller.advanced.controller.AdvancedResultsTableController;
import de.renravex.android.roledice.roller.advanced.model.DieDataBean;
import de.renravex.android.roledice.roller.advanced.model.DieDataCollection;
import de.renravex.android.roledice.roller.dice.Die;
import de.renravex.android.roledice.roller.dice.SimpleDie;
import de.renravex.android.widget.dashboardlayout.DashboardLayout;

public class AdvancedRollerFragment extends RoleDiceFragment implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {
	/**
	 * Created lazily by getDieForSides and then reshaped to each entry's side count, so one
	 * instance serves every roll.
	 */
	private static Die sharedDie = null;
	/**
	 * Static, so the dice pool and its rolled results survive fragment recreation and are shared
	 * with the results controller built in onCreateView.
	 */
	private static DieDataCollection dieCollection = new DieDataCollection();

	// UI
	private LinearLayout rollerContainer = null;
	private TextView collectionText = null;
	private ToggleButton toggleButton = null;
	private Button rollButton = null;
	private Button addDiceButton = null;
	private Button undoButton = null;
	private Button clearButton = null;
	private TextView countText = null;
	private Spinner sidesSpinner = null;
	private SeekBar countSeekBar = null;
	/**
	 * Maps each generated die button's view id to its side count; null while the simple picker is
	 * shown.
	 */
	private SparseIntArray buttonSidesMap = null;
	private AdvancedResultsTableController resultsController = null;
	private LayoutInflater layoutInflater = null;
	/**
	 * Built in onCreateView and passed to every DieDataBean that addDice creates.
	 */
	private String[] dieTypeNames = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layoutInflater = inflater;
		View view = inflater.inflate(R.layout.fragment_advanced_roller, container, false);
		collectionText = (TextView) view.findViewById(R.id.text_die_collection);
		toggleButton = (ToggleButton) view.findViewById(R.id.button_toggle_selector_style);
		rollerContainer = (LinearLayout) view.findViewById(R.id.advanced_container);
		rollButton = (Button) view.findViewById(R.id.roll_button);
		undoButton = (Button) view.findViewById(R.id.undo_button);
		clearButton = (Button) view.findViewById(R.id.clear_button);
		tlResults = (TableLayout) view.findViewById(R.id.results_table);
		rollButton.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		FragmentActivity activity = getActivity();
		// The controller draws from the same static collection that the roll handler writes its
		// sums into.
		resultsController = new AdvancedResultsTableController(
				activity,
				tlResults,
				dieCollection,
				getResources().getColor(R.color.twotone_panel_background),
				getResources().getColor(R.color.twotone_text),
				getResources().getColor(R.color.twotone_highlighted_panel_background),
				getResources().getColor(R.color.twotone_highlighted_text));
		prefs = new AdvancedRollerPrefs(activity);
		collectionText.setText(dieCollection.getCollectionSequence());
		dieTypeNames = new String[] { getString(R.string.single), getString(R.string.double_dice),
				getString(R.string.triple_dice), getString(R.string.tetra_dice), };

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// applyToggleState fills rollerContainer with the matching picker; redraw(false) then
		// shows any results already in the model without forcing a cache renewal.
		boolean toggleState = ((AdvancedRollerPrefs) prefs).getToggleState();
		toggleButton.setChecked(toggleState);
		applyToggleState(toggleState);
		resultsController.redraw(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		boolean toggleState = toggleButton.isChecked();
		((AdvancedRollerPrefs) prefs).putToggleState(toggleState);
		// The spinner and seek bar exist only in the simple view; in button view applyToggleState
		// has already stored their values and dropped the references.
		if (!toggleState) {
			((AdvancedRollerPrefs) prefs).putNumberOfSidesIndex(sidesSpinner.getSelectedItemPosition());
			((AdvancedRollerPrefs) prefs).putNumberOfDice(countSeekBar.getProgress());
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Do nothing;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Do nothing.
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// A count of zero is pushed back to one, and setProgress re-enters this callback with 1,
		// which updates the label, so the count shown and added is at least one.
		if (progress == 0) {
			countSeekBar.setProgress(1);
		} else {
			countText.setText(Integer.toString(progress));
		}
	}

	@Override
	public void onClick(View view) {
		// Any exception from a handler, for example a spinner entry that Integer.parseInt rejects,
		// is shown as a toast instead of propagating.
		try {
			int viewID = view.getId();
			switch (viewID) {
			// ROLL
			case R.id.roll_button:
				if (dieCollection == null || dieCollection.isEmpty()) {
					Toast.makeText(getActivity(), getString(R.string.advanced_roller_add_some_dice), Toast.LENGTH_LONG)
							.show();
				} else {
					// One shared Die instance serves every entry, so its roll must be used before
					// the next getDieForSides call reshapes it.
					Die die = null;
					int rollTotal = 0;
					for (DieDataBean state : dieCollection) {
						die = getDieForSides(state.getSides());
						Integer[] rolls = die.roll(state.getCount());
						// Each entry's sum starts fresh; for example an entry of three dice
						// rolling 2, 5 and 6 stores 13.
						rollTotal = 0;
						for (int i : rolls) {
							rollTotal += i;
						}
						state.setResult(rollTotal);
					}
					// Passing true renews the controller's result cache so that the new sums are
					// shown.
					resultsController.redraw(true);
				}
				break;
			// ADD DICE
			case R.id.button_add_die:
				addDice(Integer.parseInt(sidesSpinner.getSelectedItem().toString()), countSeekBar.getProgress());
				break;
			// UNDO LAST
			case R.id.undo_button:
				removeLastDie();
				break;
			// CLEAR ALL
			case R.id.clear_button:
				clearCollection();
				break;
			// SIMPLE UI TOGGLE
			case R.id.button_toggle_selector_style:
				applyToggleState(((ToggleButton) view).isChecked());
				break;

			// Check for the special buttons.
			default:
				// Generated buttons get ids counting up from R.array.die_d, one per die name, so
				// this range check picks them out; each tap adds a single die.
				if (viewID >= R.array.die_d && viewID < R.array.die_d + buttonSidesMap.size()) {
					addDice(buttonSidesMap.get(viewID), 1);
				}
			}// end switch(viewID)
		} catch (Exception ex) {
			Toast.makeText(getActivity(), getString(R.string.MSG_PREFIX_ERROR) + ex.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	private void clearCollection() {
		dieCollection.clear();
		collectionText.setText(dieCollection.getCollectionSequence());
	}

	private void removeLastDie() {
		// Undo acts on the last entry: a count above one is reduced, otherwise the whole entry is
		// removed; an empty pool is left unchanged.
		DieDataBean last = dieCollection.getLast();
		if (last != null) {
			if (last.getCount() > 1) {
				last.decreaseCount();
			} else {
				dieCollection.remove(last);
			}
			collectionText.setText(dieCollection.getCollectionSequence());
		}
	}

	/**
	 * Adds the die corresponding to the given face count to the current dice
	 * pool.
	 * 
	 * @param sides
	 *            The number of sides the added die should have.
	 * @param count
	 *            How many dice of the given type should be added.
	 */
	private void addDice(int sides, int count) {
		// Consecutive adds of the same side count merge: adding 2d6 and then 1d6 gives one entry
		// of 3d6, while d6, d8, d6 gives three entries.
		DieDataBean last = dieCollection.getLast();
		if (last != null && last.getSides() == sides) {
			last.increaseCount(count);
		} else {
			dieCollection.add(new DieDataBean(sides, count, dieTypeNames));
		}
		collectionText.setText(dieCollection.getCollectionSequence());
	}

	/**
	 * Shows/hides the simplified advanced user interface depending on the
	 * toggle state.
	 * 
	 * @param toggleState
	 *            Whether the dice buttons are shown instead of the simple
	 *            selector.
	 */
	private void applyToggleState(boolean toggleState) {
		if (toggleState) {
			if (sidesSpinner != null) {
				// Save the current selections once you leave the simple view.
				((AdvancedRollerPrefs) prefs).putNumberOfSidesIndex(sidesSpinner.getSelectedItemPosition());
				((AdvancedRollerPrefs) prefs).putNumberOfDice(countSeekBar.getProgress());
				// With these null, a later switch into button view finds nothing to save.
				sidesSpinner = null;
				countText = null;
				countSeekBar = null;
			}
			buildDiceButtons();
		} else {
			// The simple view has no generated buttons, so the id-to-sides map is dropped and the
			// inflated layout replaces whatever the container held.
			buttonSidesMap = null;
			rollerContainer.removeAllViews();
			View simpleRoller = layoutInflater.inflate(R.layout.part_fragment_advanced_roller_min, rollerContainer,
					true);
			sidesSpinner = (Spinner) simpleRoller.findViewById(R.id.sides_spinner);
			countText = (TextView) simpleRoller.findViewById(R.id.count_value);
			countSeekBar = (SeekBar) simpleRoller.findViewById(R.id.count_seek_bar);
			addDiceButton = (Button) simpleRoller.findViewById(R.id.button_add_die);
			addDiceButton.setOnClickListener(this);
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.sides_array,
					android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sidesSpinner.setAdapter(adapter);
			// The listener is attached before the saved count is applied, so setProgress updates
			// countText and bumps a saved zero to one.
			countSeekBar.setOnSeekBarChangeListener(this);
			sidesSpinner.setSelection(((AdvancedRollerPrefs) prefs).getNumberOfSidesIndex());
			countSeekBar.setProgress(((AdvancedRollerPrefs) prefs).getNumberOfDice());
		}
	}

	/**
	 * Creates one button per entry of R.array.die_d inside a DashboardLayout and records each id's
	 * side count. It then sizes the holder by pane mode, screen size and orientation before
	 * swapping it into rollerContainer.
	 */
	private View buildDiceButtons() {
		DashboardLayout buttonHolder = new DashboardLayout(getActivity());
		ViewGroup.LayoutParams buttonHolderLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonHolder.setLayoutParams(buttonHolderLayout);
		ViewGroup.LayoutParams buttonLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		Activity activity = getActivity();
		int counter = 0;
		Button button = null;
		String[] dieNames = activity.getResources().getStringArray(R.array.die_d);
		buttonSidesMap = new SparseIntArray(dieNames.length);
		for (String name : dieNames) {
			// Button ids are numbered upwards from the array's resource id.
			int id = R.array.die_d + counter;
			button = new Button(activity);
			button.setText(name);
			button.setId(id);
			button.setOnClickListener(this);
			buttonHolder.addView(button, buttonLayout);
			// Drops the first character of the name and parses the rest, so a label like "d6" maps
			// to 6; a non-numeric remainder throws NumberFormatException.
			buttonSidesMap.append(id, Integer.parseInt(name.substring(1)));
			counter++;
		}
		// Starts as MATCH_PARENT by WRAP_CONTENT; the branches below fix the height only in some
		// cases, and otherwise the holder wraps its buttons.
		LinearLayout.LayoutParams buttonsTableLayout = new LinearLayout.LayoutParams(buttonHolderLayout);
		buttonsTableLayout.weight = 3;
		boolean isLargeScreen = ScreenTools.haveBigScreen(activity);
		int orientation = ScreenTools.getScreenOrientation(activity);
		if (isTwoPaned()) {
			if (isLargeScreen && orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Two-paned layouts fix the height only on large portrait screens, and as raw
				// pixels without density scaling.
				buttonsTableLayout.height = 200;
			}
		} else {
			DisplayMetrics dm = ScreenTools.getDisplayMetrics(activity);
			switch (orientation) {
			case Configuration.ORIENTATION_PORTRAIT:
				// In a single pane the height is scaled by display density, e.g. 200 × 2.0 = 400
				// pixels; landscape does this only when the display is at most 800 pixels wide.
				buttonsTableLayout.height = (int) (200 * dm.density);
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				if (dm.widthPixels < 801) {
					buttonsTableLayout.height = (int) (200 * dm.density);
				}
				break;
			}
		}
		rollerContainer.removeAllViews();
		rollerContainer.addView(buttonHolder, buttonsTableLayout);
		return buttonHolder;
	}

	/**
	 * Returns the same instance on every call and changes its sides only when they differ, so a
	 * caller must not hold it across calls for different side counts.
	 */
	private Die getDieForSides(int sides) {
		if (sharedDie == null) {
			sharedDie = new SimpleDie(sides);
		} else if (sharedDie.getSides() != sides) {
			sharedDie.setSides(sides);
		}
		return sharedDie;
	}
}
