package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharAttribs;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharAttribsEntry;

import java.util.Iterator;
import java.util.List;

/**
 * A list fragment representing a list of Characters. This fragment also
 * supports tablet devices by allowing list items to be given an 'activated'
 * state upon selection. This helps indicate which item is currently being
 * viewed in a {@link CharacterDetailFragment}.
 * <p>
 * Activities containing this fragment MUST implement the
 * {@link CharacterManagerCallback} interface.
 */
public class CharacterListFragment extends SherlockListFragment {

	/**
	 * Entries are CharAttribsEntry objects from the store, in the order shown by the list.
	 */
	private List characters = null;
	private CharacterManagerCallback callback = null;
	private int activatedPosition = ListView.INVALID_POSITION;
	private int itemLayout = 0;

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Use the 'activated' item layout where the platform supports it.
		itemLayout = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? 
						android.R.layout.simple_list_item_1 :
						android.R.layout.simple_list_item_activated_1;
		// Loaded here so the adapter exists before the list view is shown.
		reload();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Restore the previously serialized activated item position.
		if (savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
			setActivatedPosition(savedInstanceState.getInt("activated_position"));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Activities containing this fragment must implement its callbacks.
		if (!(activity instanceof CharacterManagerCallback)) {
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}
		callback = (CharacterManagerCallback) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callback = null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// With no characters, the create dialog opens on every resume. In single-pane mode edits
		// happen in another screen, so the list is reloaded when coming back.
		if (characters == null || characters.isEmpty()) {
			callback.openCreateCharacterDialog();
		} else if (!callback.isTwoPaned())
			reload();
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position,
			long id) {
		super.onListItemClick(listView, view, position, id);
		// Notify the active callbacks interface (the activity, if the
		// fragment is attached to one) that an item has been selected.
		if (callback != null) {
			// Positions map directly to indices in characters, because the adapter shows them in
			// the same order.
			callback.onItemSelected(((CharAttribsEntry)characters.get(position)).getId());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (activatedPosition != ListView.INVALID_POSITION) {
			// Serialize and persist the activated item position.
			outState.putInt("activated_position", activatedPosition);
		}
	}

	public void setActivateOnItemClick(boolean activateOnItemClick) {
		// When setting CHOICE_MODE_SINGLE, ListView will
		// automatically give items the 'activated' state when touched.
		getListView().setChoiceMode(
				activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
						: ListView.CHOICE_MODE_NONE);
	}

	/**
	 * INVALID_POSITION unchecks the previously activated row instead of checking a new one.
	 */
	private void setActivatedPosition(int position) {
		if (position == ListView.INVALID_POSITION) {
			getListView().setItemChecked(activatedPosition, false);
		} else {
			getListView().setItemChecked(position, true);
		}
		activatedPosition = position;
	}
	
	private void loadCharacters() {
		RoleDiceDBHelper dbHelper = RoleDiceDBHelper.getDBHelperInstance();
		CharAttribs charAttribs = dbHelper.openCharAttribs();
		characters = charAttribs.readAll();
	}
	
	/**
	 * Reloads and activates the row of the given character. If the id is absent, position ends at
	 * the list size.
	 */
	public void reload(long id) {
		reload();
		Iterator it = characters.iterator();
		int position = 0;
		while (it.hasNext()) {
			CharAttribsEntry char_ = (CharAttribsEntry)it.next();
			if (id == char_.getId())
				break;
			++position;
		}
		setActivatedPosition(position);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void reload() {
		loadCharacters();
		
		ArrayAdapter listAdapter = (ArrayAdapter)getListAdapter();
		
		if (listAdapter == null) {
			listAdapter = new ArrayAdapter(getActivity(), itemLayout, android.R.id.text1, characters);
			// Change notification is suspended so clear and add cause a single
			// notifyDataSetChanged at the end.
			listAdapter.setNotifyOnChange(false);
			setListAdapter(listAdapter);
		} else {
			listAdapter.setNotifyOnChange(false);
			listAdapter.clear();
			// ArrayAdapter.addAll exists only from Honeycomb on, so older platforms add entries
			// one by one.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				for (CharAttribsEntry ent : (List<CharAttribsEntry>)characters) {
					listAdapter.add(ent);
				}
			} else {
				listAdapter.addAll(characters);
			}
			listAdapter.notifyDataSetChanged();
		}
	}
}
