/*
 * Checked exception whose message quotes, in single quotes, the user-interface type name that an
 * operation rejected.
 */
package de.renravex.android.robomod.exception;

public class InvalidUserInterfaceTypeException extends Exception {
	private static final long serialVersionUID = -7232190416067802853L;

	public InvalidUserInterfaceTypeException( String typeName ) {
		super( String.format( "'%s' is not a valid user-interface type for this operation", typeName ) );
	}
}
