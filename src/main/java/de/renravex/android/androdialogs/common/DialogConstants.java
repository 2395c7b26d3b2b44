/*
 * Defines one string constant per dialog kind. Each value is prefixed with this class's package
 * and name, so the values stay distinct from each other and from unrelated strings.
 */
package de.renravex.android.androdialogs.common;

public class DialogConstants {
	public static final String TAG_INPUT_DIALOG = "de.renravex.android.androdialogs.common.TAG_INPUT_DIALOG";
	
	public static final String TAG_NOTIFICATION_DIALOG = "de.renravex.android.androdialogs.common.TAG_NOTIFICATION_DIALOG";
	
	public static final String TAG_HINT_DIALOG = "de.renravex.android.androdialogs.common.TAG_HINT_DIALOG";
	
	public static final String TAG_CONFIRM_DELETION_DIALOG = "de.renravex.android.androdialogs.common.TAG_CONFIRM_DELETION_DIALOG";
	
	public static final String TAG_DATE_DIALOG = "de.renravex.android.androdialogs.common.TAG_DATE_DIALOG";
	
	public static final String TAG_TIME_DIALOG = "de.renravex.android.androdialogs.common.TAG_TIME_DIALOG";
}
