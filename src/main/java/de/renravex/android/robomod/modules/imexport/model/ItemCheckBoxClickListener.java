package de.renravex.android.robomod.modules.imexport.model;

/**
 * This interface defines the callback method executed if a module "selected" checkbox is clicked in the ImExportModulesList.
 * 
 *
 */
public interface ItemCheckBoxClickListener {
    
    
    /**
     * This method is called when a checkbox of an item is clicked.
     * Note: It is called after the actual state of the checkbox and
     * the preference get changed.
     */
    public void onCheckBoxClicked ();
    
}
