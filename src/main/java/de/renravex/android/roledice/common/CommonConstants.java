package de.renravex.android.roledice.common;

public class CommonConstants extends de.renravex.android.robomod.CommonConstants
{
	public static final String PERM_ROLLERPLUGIN		= "de.renravex.android.roledice.RollerPlugin";

	/**
	 * Key of a roller's fragment in its module configuration, and of the module id in the detail
	 * intent.
	 */
	public static final String ROLLER_FRAGMENT			= "RollerTabHostFragment";

	public static final String PLUGIN_ACTION_FILTER		= "de.renravex.android.roledice.roboplug.Roller";
	
	public static final String FILE_VERIFICATION_DATA	= "RDFVDIF";
}
