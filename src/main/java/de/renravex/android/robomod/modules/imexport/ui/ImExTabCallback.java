/*
 * Lets a tab ask its host to refresh every tab's list adapter.
 */
package de.renravex.android.robomod.modules.imexport.ui;

public interface ImExTabCallback {
    public void notifyListAdapters();
}
