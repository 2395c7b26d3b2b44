/*
 * Points the preference handling of BasePreferences at the file "RoleDice", so subclasses share
 * that file unless they override getFileName.
 */
package de.renravex.android.roledice.common;

import android.content.ContextWrapper;

import de.renravex.android.androtools.BasePreferences;

public class RoleDicePreferences extends BasePreferences
{
	public RoleDicePreferences(ContextWrapper context)
	{
		super(context);
	}

	@Override
	public String getFileName()
	{
		return "RoleDice";
	}
}
