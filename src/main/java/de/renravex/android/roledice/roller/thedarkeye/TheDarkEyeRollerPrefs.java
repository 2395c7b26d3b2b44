/*
 * Keeps the roller's UI state in the settings inherited from RoleDicePreferences. Each getter
 * reads one fixed key with its own default. Each put method writes through getEditor() and calls
 * commit() at once, so every change is stored on its own. The constructor publishes itself as the
 * instance getInstance returns, which stays null until one has been built with a context.
 */
package de.renravex.android.roledice.roller.thedarkeye;

import android.content.ContextWrapper;

import de.renravex.android.roledice.common.RoleDicePreferences;

public class TheDarkEyeRollerPrefs extends RoleDicePreferences
{
	public TheDarkEyeRollerPrefs(ContextWrapper context)
	{
		super(context);
		
		instance = this;
	}
	
	public static TheDarkEyeRollerPrefs getInstance()
	{
		return instance;
	}
	
	public int getCurrentCharacterIndex()
	{
		return settings.getInt("TDE_CCID", 0);
	}
	
	public void putCurrentCharacterIndex(int index)
	{
		getEditor().putInt("TDE_CCID", index);
		commit();
	}
	
	public int getAttrib1()
	{
		return settings.getInt("TDE_A1", 0);
	}
	
	public void putAttrib1(int at)
	{
		getEditor().putInt("TDE_A1", at);
		commit();
	}
	
	public int getAttrib2()
	{
		return settings.getInt("TDE_A2", 0);
	}
	
	public void putAttrib2(int at)
	{
		getEditor().putInt("TDE_A2", at);
		commit();
	}
	
	public int getAttrib3()
	{
		return settings.getInt("TDE_A3", 0);
	}
	
	public void putAttrib3(int at)
	{
		getEditor().putInt("TDE_A3", at);
		commit();
	}
	
	public int getSkillIndex()
	{
		// Defaults to -1, so no skill counts as selected until one is stored; the character and
		// tab indices default to 0 instead.
		return settings.getInt("TDE_SI", -1);
	}
	
	public void putSkillIndex(int si)
	{
		getEditor().putInt("TDE_SI", si);
		commit();
	}
	
	public int getNoED()
	{
		// Returns 1 when nothing has been stored under this key.
		return settings.getInt("TDE_NOED", 1);
	}
	
	public void putNoED(int value)
	{
		getEditor().putInt("TDE_NOED", value);
		commit();
	}
	
	public int getCurrentTab()
	{
		return settings.getInt("TDE_CT", 0);
	}
	
	public void putCurrentTab(int tab)
	{
		getEditor().putInt("TDE_CT", tab);
		commit();
	}
	
	public boolean showSelectSkillToDeleteToast()
	{
		// Defaults to true, so the toast is shown until false is stored; the two help-popup flags
		// below default to false, so they read as not yet shown.
		return settings.getBoolean("TDE_SSTD", true);
	}
	
	public void putShowSelectSkillToDeleteToast(boolean bShow)
	{
		getEditor().putBoolean("TDE_SSTD", bShow);
		commit();
	}
	
	public boolean getHelpPopupEditSkillShown()
	{
		return settings.getBoolean("TDE_HPESS", false);
	}
	
	public void putHelpPopupEditSkillShown(boolean bValue)
	{
		getEditor().putBoolean("TDE_HPESS", bValue);
		commit();
	}
	
	public boolean getHelpPopupUseSaveButtonShown()
	{
		return settings.getBoolean("TDE_HPUSBS", false);
	}
	
	public void putHelpPopupUseSaveButtonShown(boolean bValue)
	{
		getEditor().putBoolean("TDE_HPUSBS", bValue);
		commit();
	}

	private static TheDarkEyeRollerPrefs instance = null;
}
