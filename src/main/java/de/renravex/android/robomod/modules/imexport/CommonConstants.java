/*
 * Adds to the inherited constants a tag string spelled as the import/export main fragment's
 * qualified class name.
 */
package de.renravex.android.robomod.modules.imexport;

public class CommonConstants extends de.renravex.android.robomod.CommonConstants {
	public static final String TAG_IMEXPORT_MAIN_FRAGMENT	= "de.renravex.android.robomod.modules.imexport.ImportExportMainFragment";
}
