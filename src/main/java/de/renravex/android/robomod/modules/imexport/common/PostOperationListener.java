package de.renravex.android.robomod.modules.imexport.common;

/**
 * Interface definition for a callback to be invoked when the (im|ex)port-operation is finished
 * 
 */
public interface PostOperationListener {
	/**
	 * Receives SUCCESS, CANCELED or FAILED; StatusManager turns INPROGRESS into FAILED first.
	 */
	public void onPostOperation(int operationStatus);
}
