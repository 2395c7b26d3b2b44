/*
 * Registers the simple roller as a module with weight 0, and maps the ROLLER_FRAGMENT key to its
 * layout and fragment class. The class is named as a string, so moving or renaming
 * SimpleRollerFragment needs this string updated.
 */
package de.renravex.android.roledice.roller.simple;

import de.renravex.android.robomod.ModuleConfiguration;
import de.renravex.android.robomod.UserInterfaceInfo;
import de.renravex.android.robomod.UserInterfaceType;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.CommonConstants;

public class SimpleRollerConfiguration extends ModuleConfiguration
{
	public SimpleRollerConfiguration()
	{
		super( R.string.simple_roller_display_name, R.string.simple_roller_module_name, "1.0", 1, R.drawable.simple_roller_icon );
		setWeight( 0 );
		registerUserInterface( CommonConstants.ROLLER_FRAGMENT, new UserInterfaceInfo( R.layout.fragment_simple_roller, UserInterfaceType.FRAGMENT, "de.renravex.android.roledice.roller.simple.ui.SimpleRollerFragment" ) );
	}
}
