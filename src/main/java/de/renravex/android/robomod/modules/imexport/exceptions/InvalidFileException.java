/*
 * Checked exception for a file that fails validation during import.
 */
package de.renravex.android.robomod.modules.imexport.exceptions;

public class InvalidFileException extends Exception {
	private static final long serialVersionUID = 3312471177343867456L;

	public InvalidFileException() {
		super();
	}
}
