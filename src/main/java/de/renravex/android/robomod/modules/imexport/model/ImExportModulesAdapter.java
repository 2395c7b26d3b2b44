/*
 * Adapts a list of modules for a selection screen, with one row per module showing a checkbox, its
 * display name and its record count. Selection is kept in memory keyed by module ID and seeded
 * from ImExportPrefs. Checkbox clicks update both memory and prefs, then notify an optional
 * listener. selectAll and selectNone change only the in-memory states and redraw the rows.
 */
package de.renravex.android.robomod.modules.imexport.model;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.model.ModuleViewHolder;
import de.renravex.android.robomod.modules.imexport.ImExportPrefs;
import de.renravex.android.robomod.modules.imexport.R;
import de.renravex.android.robomod.modules.imexport.exportermodules.ImExporterModuleConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * ListAdapter for the list of modules to be selected for import/export.
 * 
 *
 */
public class ImExportModulesAdapter extends ArrayAdapter implements View.OnClickListener {
    
    private LayoutInflater inflater = null;
    /**
     * Keyed by module ID, not list position.
     */
    private SparseBooleanArray selectionStates = null;
    private ImExportPrefs prefs = null;
    private ItemCheckBoxClickListener checkBoxClickListener = null;
    
    public ImExportModulesAdapter (ContextWrapper context,
                                   List moduleList,
                                   ImExportPrefs prefs ) {
        super (context, android.R.layout.simple_list_item_1, moduleList);
        
        inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        
        selectionStates = new SparseBooleanArray (this.getCount ());
        
        for (Iterator i = moduleList.iterator (); i.hasNext ();) {
            Module m = (Module) i.next ();
            int id = m.getModuleID ();
            // Uses the prefs parameter, so assigning the field afterwards does not matter to this
            // loop.
            selectionStates.put (id, prefs.getModuleSelectionState (id));
        }
        
        this.prefs = prefs;
        
    }
    
    
    /**
     * Returns the module ID, which together with hasStableIds keeps each row tied to its module
     * across data changes.
     */
    @Override
    public long getItemId (int position) {
        return ((Module) this.getItem (position)).getModuleID ();
    }
    
    
    @Override
    public boolean hasStableIds () {
        return true;
    }
    
    
    @Override
    public View getView (int position,
                         View convertView,
                         ViewGroup parent) {
        ModuleViewHolder holder;
        
        //if just initialized, we create the view holder
        if (convertView == null) {
            // Inflation and view lookups happen only for new rows; recycled rows reuse the holder
            // stored in the tag.
            convertView = inflater.inflate (R.layout.module_imexport_modules_list_item, parent, false);
            holder = new ModuleViewHolder ();
            holder.cbSelected = (CheckBox) convertView.findViewById (R.id.cbSelected);
            holder.tvModuleName = (TextView) convertView.findViewById (R.id.tvModuleName);
            holder.tvRecordCount = (TextView) convertView.findViewById (R.id.tvRecordCount);
            
            // One handler, the adapter itself, serves every row's checkbox.
            holder.cbSelected.setOnClickListener (this);
            
            convertView.setTag (holder);
        } else {
            holder = (ModuleViewHolder) convertView.getTag ();
        }
        
        Module module = (Module) this.getItem (position);
        int id = module.getModuleID ();
        
        //sets the check box to its right state
        
        holder.cbSelected.setId (id);
        // A module ID with no entry reads as false, so it shows unchecked.
        holder.cbSelected.setChecked (selectionStates.get (id));
        
        holder.tvModuleName.setText (module.getDisplayName ());
        
        // countExportables runs on every bind, including when a row is recycled.
        holder.tvRecordCount.setText (String.format (getContext ().getString (R.string.recordCount), ((ImExporterModuleConfiguration)module.getConfiguration ()).countExportables ()));
        
        return convertView;
    }
    
    
    //save the checkbox state to the preferences
    @Override
    public void onClick (View v) {
        // Only this path writes selections to prefs.
        if (v instanceof CheckBox) {
            int id = v.getId ();

            boolean isChecked = ((CheckBox) v).isChecked ();
            
            selectionStates.put (id, isChecked);
            prefs.putModuleSelectionState (id, isChecked);
            
            // Called after both the in-memory state and the prefs have been updated.
            if (checkBoxClickListener != null) {

                checkBoxClickListener.onCheckBoxClicked ();
            }
        }
    }
    
    
    /**
     * returns an arraylist with all lines of the selection
     *
     * @return
     */
    public ArrayList getSelection () {
        int size = selectionStates.size ();
        
        // Stays null when there are no entries, so callers get null rather than an empty list.
        ArrayList ids = null;
        
        if (size > 0) {
            ids = new ArrayList (size);
            
            for (int i = 0; i < size; i++) {
                if (selectionStates.valueAt (i)) {
                    ids.add (i);
                }
            }
            
            ids.trimToSize ();
        }
        
        return ids;
    }
    
    
    /**
     * Sets the selection state of all modules to "selected".
     */
    public void selectAll () {
        // The cast back to int is lossless because getItemId widened an int module ID.
        for (int i = 0; i < getCount (); i++) {
            selectionStates.put ((int) getItemId (i), true);
        }
        
        // Triggers getView for visible rows so their checkboxes pick up the new states.
        notifyDataSetChanged ();
    }
    
    
    /**
     * Sets the selection state of all modules to "unselected".
     */
    public void selectNone () {
        for (int i = 0; i < getCount (); i++) {
            selectionStates.put ((int) getItemId (i), false);
        }
        
        notifyDataSetChanged ();
    }
    
    
    /**
     * Sets the {@link ItemCheckBoxClickListener} to respond to individual module "selected" check box events.
     *
     * @param listener
     */
    public void setItemCheckBoxClickListener (ItemCheckBoxClickListener listener) {
        this.checkBoxClickListener = listener;
    }
    
}
