/*
 * Checked exception with a fixed message reporting that the module manager is not initialized.
 */
package de.renravex.android.robomod.exception;

public class ModuleManagerNotInitializedException extends Exception {
	private static final long serialVersionUID = 4262887027651398372L;

	public ModuleManagerNotInitializedException() {
		super( "ModuleManager not initialized" );
	}
}
