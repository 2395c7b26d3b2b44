/*
 * Persists the Shadowrun roller's inputs: dice count, target number, minimum hits and the
 * rule-of-six flag. Each is kept under its own key through the inherited settings and editor.
 * Every put writes one key and commits at once. Every get falls back to a default when the key is
 * unset: 2 dice, 0, 0 and true.
 */
package de.renravex.android.roledice.roller.shadowrun;

import android.content.ContextWrapper;

import de.renravex.android.roledice.common.RoleDicePreferences;

public class ShadowrunRollerPrefs extends RoleDicePreferences
{
	public ShadowrunRollerPrefs(ContextWrapper context) 
	{ super(context); }
	
	public int getNumberOfDice() 
	{ return settings.getInt("SHADOWRUN_NOD", 2); }
	
	/**
	 * Getter and setter must use the same key string; changing one alone loses the stored value.
	 */
	public void putNumberOfDice(int number)
	{ getEditor().putInt("SHADOWRUN_NOD", number); commit(); }
	
	public int getTargetNumber() 
	{ return settings.getInt("SHADOWRUN_TN", 0); }
	
	public void putTargetNumber(int number)
	{ getEditor().putInt("SHADOWRUN_TN", number); commit(); }
	
	public int getMinHits() 
	{ return settings.getInt("SHADOWRUN_MH", 0); }
	
	public void putMinHits(int number)
	{ getEditor().putInt("SHADOWRUN_MH", number); commit(); }
	
	public boolean getRuleOfSix()
	{ return settings.getBoolean("SHADOWRUN_R6", true); }
	
	public void putRuleOfSix(boolean state)
	{ getEditor().putBoolean("SHADOWRUN_R6", state); commit(); }
}
