/*
 * Describes the Shadowrun roller module to the module framework with title, description and icon
 * resources, a version string and number, and a weight. It also registers one fragment-based
 * screen under the common roller key.
 */
package de.renravex.android.roledice.roller.shadowrun;

import de.renravex.android.robomod.ModuleConfiguration;
import de.renravex.android.robomod.UserInterfaceInfo;
import de.renravex.android.robomod.UserInterfaceType;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.CommonConstants;

public class ShadowrunRollerConfiguration extends ModuleConfiguration
{
	public ShadowrunRollerConfiguration()
	{
    super(
        R.string.roller_module_shadowrun_title, 
        R.string.roller_module_shadowrun_description, 
        "1.0", 
        1,
        R.drawable.icon
        );
    this.setWeight(2);
    // The fragment class is named by a fully qualified string, so renaming or moving that class
    // means updating this literal as well.
    this.registerUserInterface(CommonConstants.ROLLER_FRAGMENT,
      new UserInterfaceInfo(
        R.layout.roller_tab_host_fragment, 
        UserInterfaceType.FRAGMENT,
        "de.renravex.android.roledice.roller.shadowrun.ui.ShadowrunRollerFragment"
        ));
	}
}
