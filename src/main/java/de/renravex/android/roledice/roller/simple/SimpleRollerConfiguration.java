package de.renravex.android.roledice.roller.simple;

import de.renravex.android.robomod.ModuleConfiguration;
import de.renravex.android.robomod.UserInterfaceInfo;
import de.renravex.android.robomod.UserInterfaceType;

public class SimpleRollerConfiguration extends ModuleConfiguration
{
	public SimpleRollerConfiguration()
	{
		super( 2131034208, 2131034209, "1.0", 1, 2130837625 );
		setWeight( 0 );
		// The fragment class is given as a string, so renaming SimpleRollerFragment means changing
		// it here too.
		registerUserInterface( "RollerTabHostFragment", new UserInterfaceInfo( 2130903075, UserInterfaceType.FRAGMENT, "de.renravex.android.roledice.roller.simple.ui.SimpleRollerFragment" ) );
	}
}
