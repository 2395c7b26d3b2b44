/*
 * Unchecked exception that carries the id of a character that could not be found; the id stays -1
 * unless the constructor or setId sets it.
 */
package de.renravex.android.roledice.roller.thedarkeye.exceptions;

public class CharacterNotFoundException extends RuntimeException {

	private static final long	serialVersionUID	= -742489168909071602L;
	private long				id					= -1;

	public CharacterNotFoundException(long id) {
		super();
		this.id = id;
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
