/*
 * Contract whose three methods each take a CharacterData: one for attributes, one for skills, one
 * for removed skills.
 */
package de.renravex.android.roledice.roller.thedarkeye.controller;

import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;

public interface CharDataExctractor
{
	public void getAttributes(CharacterData charData);
	public void getSkills(CharacterData charData);
	public void getRemovedSkills(CharacterData charData);
}
