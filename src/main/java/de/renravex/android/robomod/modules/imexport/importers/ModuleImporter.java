/*
 * Base for module importers; holds the ImportableFactory that subclasses read objects with, plus a
 * conflict mode that is only stored and returned here.
 */
package de.renravex.android.robomod.modules.imexport.importers;

/**
 * this is the base class for the module importers
 */
public class ModuleImporter {
    protected ImportableFactory importableFactory   = null;
    private   int               conflictMode;
    
    public ModuleImporter (ImportableFactory importableFactory) {
        this.importableFactory = importableFactory;
    }

    public int getConflictMode () {
        return conflictMode;
    }

    public void setConflictMode (int conflictMode) {
        this.conflictMode = conflictMode;
    }

}
