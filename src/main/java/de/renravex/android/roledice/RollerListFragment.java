package de.renravex.android.roledice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;

import de.renravex.android.robomod.model.ModuleListAdapter;
import de.renravex.android.robomod.model.WeightedModuleListAdapter;

import java.util.List;

/**
 * A list fragment representing a list of roller types. This fragment
 * also supports tablet devices by allowing list items to be given an
 * 'activated' state upon selection.
 *
 * Activities containing this fragment MUST implement the {@link ItemSelectedCallback}
 * interface.
 */
public class RollerListFragment extends SherlockListFragment
{
    /**
     * A callback interface that all activities containing this fragment must implement.
     */
    public interface ItemSelectedCallback
    {
        /**
         * Callback for when an item has been selected.
         */
        public void onItemSelected(int position, int id);
    }

    /**
     * Callback used while this fragment is not attached to an activity.
     */
    private static ItemSelectedCallback sDummyCallback = new NoOpItemSelectedCallback();

    /**
     * The {@link ItemSelectedCallback} for item selection events. Only set while attached to an Activity.
     */
    private ItemSelectedCallback mCallback = sDummyCallback;

    /**
     * The current activated item position.
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Restore the previously serialized activated item position.
        if (savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
            // Reapplies the checked state saved by onSaveInstanceState.
            setActivatedPosition(savedInstanceState.getInt("activated_position"));
        }
    }


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Activities containing this fragment must implement its ItemSelectedCallback.
        if (!(activity instanceof ItemSelectedCallback)) {
            // Fails at attach time so a missing callback is caught before any click.
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        mCallback = (ItemSelectedCallback) activity;
    }


    @Override
    public void onDetach()
    {
        // Clicks after detach go to the no-op callback instead of a stale activity.
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        mCallback = sDummyCallback;
    }


    @Override
    public void onListItemClick(ListView listView, View view, int position, long id)
    {
        super.onListItemClick(listView, view, position, id);

        // Notify the active callbacks interface (the activity, if the fragment is attached to eone) that an item has been selected.
        ModuleListAdapter mla = ((ModuleListAdapter)getListAdapter());
        // The adapter's item ID is the module ID, narrowed to int. The cast relies on populateList
        // having installed a ModuleListAdapter.
        mCallback.onItemSelected(position, (int)mla.getItemId(position));
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // INVALID_POSITION is not saved, so a restore happens only when a real item was active.
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt("activated_position", mActivatedPosition);
        }
    }


    @Override
    public void setSelection(int position)
    {
        // Also marks the item checked, so the activated state follows programmatic selection.
        super.setSelection(position);
        setActivatedPosition(position);
    }


    @Override
    public long getSelectedItemId()
    {
        // Reads the tracked activated position, not ListView's own selection, so setSelection must
        // have been called first.
        return getListAdapter().getItemId(mActivatedPosition);
    }


    /**
     * Turns on activate-on-click mode. When this mode is on, list items will be given the 'activated' state when touched.
     */
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        // ListView keeps checked items only in a choice mode. With CHOICE_MODE_NONE,
        // setItemChecked has no effect.
        getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
    }


    private void setActivatedPosition(int position) {
        // An invalid position unchecks the previously active item. Any other position is checked,
        // and single-choice mode unchecks the rest.
        if (position == ListView.INVALID_POSITION)
        {
            getListView().setItemChecked(mActivatedPosition, false);
        }
        else
        {
            getListView().setItemChecked(position, true);
        }

        mActivatedPosition = position;
    }


    public void populateList(List ml)
    {
        ListAdapter la = getListAdapter();
        Activity activity = getActivity();

        // An existing ModuleListAdapter is reused by swapping its modules. Otherwise a new
        // weighted adapter replaces whatever was set.
        if (la == null) {
            setListAdapter(new WeightedModuleListAdapter(activity, 0, ml));
        }
        else if (!(la instanceof ModuleListAdapter)) {
            setListAdapter(new WeightedModuleListAdapter(activity, 0, ml));
        } else {
            ((ModuleListAdapter) la).setModules(ml);
        }
    }
}
