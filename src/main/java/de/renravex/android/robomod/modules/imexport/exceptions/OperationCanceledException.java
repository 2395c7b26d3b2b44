/*
 * Checked exception that Exporter turns into the CANCELED status.
 */
package de.renravex.android.robomod.modules.imexport.exceptions;

public class OperationCanceledException extends Exception {
	private static final long serialVersionUID = -8414874572835042438L;

	public OperationCanceledException() {
		super();
	}
}
