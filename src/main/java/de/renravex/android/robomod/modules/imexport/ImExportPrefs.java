/*
 * Typed getters and setters over the module's preferences for export mode, conflict mode,
 * per-module selection and the encryption checkbox. Each setter fetches the editor, writes one key
 * and calls commit right away, so every change is saved on its own.
 */
package de.renravex.android.robomod.modules.imexport;

import android.content.ContextWrapper;

public class ImExportPrefs extends Preferences {

	public ImExportPrefs( ContextWrapper contextWrapper ) {
		super( contextWrapper );
	}

	public int getExportMode() {
		return settings.getInt( "IMEXPORTEM", ImExportConfiguration.EM_INTERNAL );
	}
	
	public void putExportMode( int value ) {
		getEditor().putInt( "IMEXPORTEM", value );
		commit();
	}
	
	public boolean getModuleSelectionState( long moduleID ) {
		// Uses one key per module ID, so ID 7 reads "IMEXPORTMODS7"; modules never stored count as
		// selected.
		return settings.getBoolean( String.format( "IMEXPORTMODS%d", moduleID ), true );
	}
	
	public void putModuleSelectionState( long moduleID, boolean state ) {
		getEditor().putBoolean( String.format( "IMEXPORTMODS%d", moduleID ), state );
		commit();
	}
	
	public int getConflictMode() {
		// An unset conflict mode reads as 0.
		return settings.getInt( "IMEXPORTCM", 0 );
	}
	
	public void putConflictMode( int value ) {
		getEditor().putInt( "IMEXPORTCM", value );
		commit();
	}
	
	public boolean getEncryptionCheckboxState() {
		// The checkbox reads as checked until a state is stored.
		return settings.getBoolean( "IMEXPORTECBS", true );
	}
	
	public void putEncryptionCheckboxState( boolean state ) {
		getEditor().putBoolean( "IMEXPORTECBS", state );
		commit();
	}	
}
