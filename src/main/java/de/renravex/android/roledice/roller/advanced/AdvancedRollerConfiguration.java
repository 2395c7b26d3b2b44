/*
 * Describes the advanced roller module with its name and description resources, version "1.0",
 * icon and weight 1. It registers the module's fragment under the ROLLER_FRAGMENT key, with the
 * layout to inflate and the fragment class to load by name.
 */
package de.renravex.android.roledice.roller.advanced;

import de.renravex.android.robomod.ModuleConfiguration;
import de.renravex.android.robomod.UserInterfaceInfo;
import de.renravex.android.robomod.UserInterfaceType;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.CommonConstants;

public class AdvancedRollerConfiguration extends ModuleConfiguration
{
	public AdvancedRollerConfiguration()
	{
		super(R.string.app_name_advanced_roller, R.string.app_long_description_advanced_roller, "1.0", 1, R.drawable.dice_plugin_icon);

		setWeight(1);
		// The class name is plain text, so renames must update it.
		registerUserInterface(CommonConstants.ROLLER_FRAGMENT, new UserInterfaceInfo(R.layout.advanced_roller_fragment, UserInterfaceType.FRAGMENT, "de.renravex.android.roledice.roller.advanced.ui.AdvancedRollerFragment"));
	}
}
