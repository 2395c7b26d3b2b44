/*
 * Checked exception for a password that does not match.
 */
package de.renravex.android.robomod.modules.imexport.exceptions;

public class PasswordMismatchException extends Exception {
	private static final long serialVersionUID = -3768088615150252092L;

	public PasswordMismatchException() {
		super();
	}
}
