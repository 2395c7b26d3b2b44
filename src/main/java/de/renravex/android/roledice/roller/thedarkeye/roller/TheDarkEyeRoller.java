package de.renravex.android.roledice.roller.thedarkeye.roller;

import de.renravex.android.roledice.roller.dice.SimpleDie;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Class to roll skills and actions in The Dark Eye
 */
public class TheDarkEyeRoller {

	/**
	 * Bit flags for lastAction. A finished test stores ACT_TEST together with ACT_SKILL or
	 * ACT_ATTRIB, and an effect roll stores ACT_EFFECT.
	 */
	public static final int				ACT_NOTHING		= 0x00;
	public static final int				ACT_TEST		= 0x01;
	public static final int				ACT_SKILL		= 0x02;
	public static final int				ACT_ATTRIB		= 0x04;
	public static final int				ACT_EFFECT		= 0x08;

	/**
	 * Indices into attributes. The entries of the attribs array passed to the roll methods must be
	 * among these values.
	 */
	public static final int				ATR_COURAGE		= 0;
	public static final int				ATR_WISDOM		= 1;
	public static final int				ATR_INTUITION	= 2;
	public static final int				ATR_CHARISMA	= 3;
	public static final int				ATR_DEXTERITY	= 4;
	public static final int				ATR_AGILITY		= 5;
	public static final int				ATR_BODY		= 6;
	public static final int				ATR_STRENGTH	= 7;

	private static String[]				attributeShortNames;

	private static TheDarkEyeRoller		instance		= null;

	private SimpleDie					d20Die			= null;
	private SimpleDie					d6Die			= null;

	/**
	 * All eight attributes start at 8, the same floor the attributes editor enforces.
	 */
	private int[]						attributes		= new int[] { 8, 8, 8, 8, 8, 8, 8, 8 };
	private int							lastAction		= 0;

	private boolean						success			= false;
	private int							skillPointsLeftOver	= 0;
	private int							ones			= 0;
	private int							twenties		= 0;

	/**
	 * Set only when a setter receives a differing value, and never cleared in this class.
	 */
	private boolean						changed			= false;

	private int							effectTotal		= 0;

	private int[]						lastAttribs		= null;

	static
	{
		attributeShortNames = new String[] { "MU", "KL", "IN", "CH", "FF", "GE", "KO", "KK" };
	}

	/**
	 * Create all members to roll DSA talents and test attributes
	 */
	private TheDarkEyeRoller() {
		super();

		d20Die = new SimpleDie(20);
		d6Die = new SimpleDie(6);

		// The three d20 results are paired with attribs by position, so they must stay in roll
		// order.
		d20Die.setSortResult(false);
	}

	public static TheDarkEyeRoller getInstance() {
		if (TheDarkEyeRoller.instance == null) {

			TheDarkEyeRoller.instance = new TheDarkEyeRoller();

		}

		return TheDarkEyeRoller.instance;
	}

	/**
	 * @param dice
	 *            number of d6 to roll
	 * @param base
	 *            value the rolled results are added to
	 */
	public int rollEffect(int dice, int base) {

		// Cleared first, so a roll that does not complete leaves no stale effect result.
		this.lastAction = ACT_NOTHING;
		Integer[] result = this.d6Die.roll(dice);
		this.effectTotal = base;

		for (Integer i : result) {

			this.effectTotal += i;

		}

		this.lastAction = ACT_EFFECT;

		return this.effectTotal;

	}

	/**
	 * Check for a three attributes.
	 * 
	 * Returns an Integer[3] containing the rolled results to test
	 * 
	 * @param attribs
	 * @param modifier
	 */
	public Integer[] rollAttributes(int[] attribs, int modifier) {

		// Cleared before the length check, so after an IllegalArgumentException getLastResult
		// returns null instead of an earlier result.
		this.lastAction = ACT_NOTHING;

		if (attribs.length != 3) {

			throw new IllegalArgumentException("Wrong number of attributes, must be exactly 3");

		}

		// Kept by reference, not copied.
		this.lastAttribs = attribs;

		Integer[] result = this.d20Die.roll(3);
		int leftOver = modifier;
		this.ones = this.twenties = 0;

		// A non-negative modifier is a pool that each die's excess over its attribute is taken
		// from. Example: attribute 12, roll 15, modifier 5 leaves 5 - 3 = 2.
		if (modifier >= 0) {

			for (int j = 0; j < 3; j++) {

				if (result[j] == 1) {
					this.ones++;
				}

				if (result[j] == 20) {

					this.twenties++;
				}

				int excess = result[j] - attributes[attribs[j]];

				if (excess > 0) {

					leftOver -= excess;
				}

			}

			// Must follow the loop, because it reads the ones and twenties counted there.
			this.updateSuccess(leftOver);
			this.skillPointsLeftOver = leftOver;

		} else {

			// A negative modifier lowers every target instead, and the excess is counted down from
			// 0. Example: attribute 12, modifier -2, roll 11 gives 11 - 10 = 1, so -1 is left and
			// the test fails unless two ones were rolled.
			this.success = true;
			this.skillPointsLeftOver = 0;

			for (int j = 0; j < 3; j++) {

				if (result[j] == 1) {

					this.ones++;
				}

				if (result[j] == 20) {

					this.twenties++;
				}

				int excess = result[j] - (attributes[attribs[j]] + modifier);

				if (excess > 0) {

					this.skillPointsLeftOver -= excess;
				}

			}

			this.updateSuccess(this.skillPointsLeftOver);

		}

		this.lastAction = ACT_ATTRIB | ACT_TEST;

		return result;
	}

	/**
	 * Check for a skill attribute triple.
	 * 
	 * Returns an Integer[3] containing the rolled results to test
	 * 
	 * @param attribs
	 * @param skill
	 * @param modifier
	 */
	public Integer[] rollSkill(int[] attribs, int skill, int modifier) {

		this.lastAction = ACT_NOTHING;

		if (attribs.length != 3) {

			throw new IllegalArgumentException("Wrong number of attributes, must be exactly 3");

		}

		this.lastAttribs = attribs;

		Integer[] result = this.d20Die.roll(3);
		// Skill and modifier form one pool. When it is negative, the else branch lowers every
		// target by it instead.
		int leftOver = skill + modifier;
		this.ones = this.twenties = 0;

		if (leftOver >= 0) {

			for (int j = 0; j < 3; j++) {

				if (result[j] == 1) {
					this.ones++;
				}

				if (result[j] == 20) {

					this.twenties++;
				}

				int excess = result[j] - attributes[attribs[j]];

				if (excess > 0) {

					leftOver -= excess;
				}

			}

			this.updateSuccess(leftOver);

			if (this.success) {

				// On success with a positive modifier, the reported points are capped at the skill
				// value. Example: skill 4, modifier 3 and no excess leave 7, reported as 4.
				if (modifier > 0 && leftOver >= skill) {

					leftOver = skill;
				}

			} else {

				// A failed test reports 0 points left, not the negative remainder.
				leftOver = 0;

			}

			this.skillPointsLeftOver = leftOver;

		} else {

			this.success = true;
			this.skillPointsLeftOver = 0;

			for (int j = 0; j < 3; j++) {

				if (result[j] == 1) {

					this.ones++;
				}

				if (result[j] == 20) {

					this.twenties++;
				}

				// leftOver is negative here, so it lowers the target. Example: attribute 13, pool
				// -3, roll 11 gives 11 - 10 = 1 excess.
				int excess = result[j] - (attributes[attribs[j]] + leftOver);

				if (excess > 0) {

					this.skillPointsLeftOver -= excess;
				}

			}

			this.updateSuccess(this.skillPointsLeftOver);
			// Success is decided from the raw deficit first; the points left are then always
			// reported as 0.
			this.skillPointsLeftOver = 0;

		}

		this.lastAction = ACT_SKILL | ACT_TEST;

		return result;
	}

	/**
	 * @return the dice of the last test, the effect total of the last effect
	 *         roll, or null if there was none
	 */
	public Integer[] getLastResult() {

		// ACT_TEST is checked before ACT_EFFECT; the die's own last result holds the three d20s.
		if ((this.lastAction & ACT_TEST) == ACT_TEST) {

			return this.d20Die.getLastResult();

		} else if ((this.lastAction & ACT_EFFECT) == ACT_EFFECT) {

			return new Integer[] { this.effectTotal };

		} else {

			return null;

		}

	}

	/**
	 * @param leftOver
	 */
	private void updateSuccess(int leftOver) {

		// Two or more twenties always fail, even with two ones. Two or more ones succeed despite a
		// negative remainder.
		this.success = ((this.ones > 1) || (leftOver >= 0)) && (this.twenties < 2);

	}

	/**
	 * @return the courage
	 */
	public int getCourage() {
		return this.attributes[ATR_COURAGE];
	}

	/**
	 * @param courage
	 *            the courage to set
	 */
	public void setCourage(int courage) {

		this.changed |= (courage != this.attributes[ATR_COURAGE]);

		this.attributes[ATR_COURAGE] = courage;
	}

	/**
	 * @return the wisdom
	 */
	public int getWisdom() {
		return this.attributes[ATR_WISDOM];
	}

	/**
	 * @param wisdom
	 *            the wisdom to set
	 */
	public void setWisdom(int wisdom) {

		this.changed |= (wisdom != this.attributes[ATR_WISDOM]);

		this.attributes[ATR_WISDOM] = wisdom;
	}

	/**
	 * @return the intuition
	 */
	public int getIntuition() {
		return this.attributes[ATR_INTUITION];
	}

	/**
	 * @param intuition
	 *            the intuition to set
	 */
	public void setIntuition(int intuition) {

		this.changed |= (intuition != this.attributes[ATR_INTUITION]);

		this.attributes[ATR_INTUITION] = intuition;
	}

	/**
	 * @return the charisma
	 */
	public int getCharisma() {
		return this.attributes[ATR_CHARISMA];
	}

	/**
	 * @param charisma
	 *            the charisma to set
	 */
	public void setCharisma(int charisma) {

		this.changed |= (charisma != this.attributes[ATR_CHARISMA]);

		this.attributes[ATR_CHARISMA] = charisma;
	}

	/**
	 * @return the dexterity
	 */
	public int getDexterity() {
		return this.attributes[ATR_DEXTERITY];
	}

	/**
	 * @param dexterity
	 *            the dexterity to set
	 */
	public void setDexterity(int dexterity) {

		this.changed |= (dexterity != this.attributes[ATR_DEXTERITY]);

		this.attributes[ATR_DEXTERITY] = dexterity;
	}

	/**
	 * @return the agility
	 */
	public int getAgility() {
		return this.attributes[ATR_AGILITY];
	}

	/**
	 * @param agility
	 *            the agility to set
	 */
	public void setAgility(int agility) {

		this.changed |= (agility != this.attributes[ATR_AGILITY]);

		this.attributes[ATR_AGILITY] = agility;
	}

	/**
	 * @return the body
	 */
	public int getBody() {
		return this.attributes[ATR_BODY];
	}

	/**
	 * @param body
	 *            the body to set
	 */
	public void setBody(int body) {

		this.changed |= (body != this.attributes[ATR_BODY]);

		this.attributes[ATR_BODY] = body;
	}

	/**
	 * @return the strength
	 */
	public int getStrength() {
		return this.attributes[ATR_STRENGTH];
	}

	/**
	 * @param strength
	 *            the strength to set
	 */
	public void setStrength(int strength) {

		this.changed |= (strength != this.attributes[ATR_STRENGTH]);

		this.attributes[ATR_STRENGTH] = strength;
	}

	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		return this.success;
	}

	public int getSkillPointsLeftOver() {
		return this.skillPointsLeftOver;
	}

	/**
	 * @return the critical
	 */
	public boolean isCritical() {
		// True for two or more ones or two or more twenties, whether or not the test succeeded.
		return (this.ones > 1) || (this.twenties > 1);
	}

	public void loadFromFile(FileInputStream i) throws IOException {

		byte[] buffer = new byte[4];
		int attrib = 0;

		// Reads one attribute per 4-byte group, low byte first as storeToFile writes them, until a
		// read returns fewer than 4 bytes.
		while (i.read(buffer) == 4) {
			this.attributes[attrib] = 0;

			for (int j = 0; j < 4; j++) {
				this.attributes[attrib] |= (buffer[j] << (j << 3));
			}

			attrib++;
		}

	}

	public void storeToFile(FileOutputStream o) throws IOException {

		byte[] buffer = new byte[4];

		// Masks for bytes 0 to 3. Each attribute is written as 4 bytes, least significant first,
		// so eight attributes take 32 bytes.
		int[] masks = new int[] { 0x000000ff, 0x0000ff00, 0x00ff0000, 0xff000000 };

		for (int i : this.attributes) {

			for (int j = 0; j < 4; j++) {
				buffer[j] = (byte) ((masks[j] & i) >> (j << 3));
			}

			o.write(buffer);

		}

	}

	public boolean hasChanged() {
		return this.changed;
	}

	/**
	 * @return the attributes
	 */
	public int[] getAttributes() {
		// Returns the internal array, so writes by the caller change this roller without setting
		// changed.
		return this.attributes;
	}

	/**
	 * @param shortNames
	 *            the shortNames to set
	 */
	public void setAttributeShortNames(String[] shortNames) {

		// The names are copied, but the getter hands out the shared static array itself.
		TheDarkEyeRoller.attributeShortNames = new String[shortNames.length];

		System.arraycopy(shortNames, 0, TheDarkEyeRoller.attributeShortNames, 0, shortNames.length);

	}

	/**
	 * @return the shortNames
	 */
	public String[] getAttributeShortNames() {
		return TheDarkEyeRoller.attributeShortNames;
	}

	/**
	 * @param attributes
	 *            the attributes to set
	 */
	public void setAttributes(int[] attributes) {

		// Keeps the caller's array by reference and leaves changed untouched.
		this.attributes = attributes;
	}

	/**
	 * Sets all eight attributes at once.
	 */
	public void setAttributes(	int courage,
								int wisdom,
								int intuition,
								int charisma,
								int dexterity,
								int agility,
								int body,
								int strength) {

		// Compared before any assignment, because the comparisons need the old values. The
		// non-short-circuit | evaluates every pair.
		this.changed |= (courage != this.attributes[ATR_COURAGE]) | (wisdom != this.attributes[ATR_WISDOM]) | (intuition != this.attributes[ATR_INTUITION])
							| (charisma != this.attributes[ATR_CHARISMA])
							| (dexterity != this.attributes[ATR_DEXTERITY])
							| (agility != this.attributes[ATR_AGILITY])
							| (body != this.attributes[ATR_BODY])
							| (strength != this.attributes[ATR_STRENGTH]);

		this.attributes[ATR_COURAGE] = courage;
		this.attributes[ATR_WISDOM] = wisdom;
		this.attributes[ATR_INTUITION] = intuition;
		this.attributes[ATR_CHARISMA] = charisma;
		this.attributes[ATR_DEXTERITY] = dexterity;
		this.attributes[ATR_AGILITY] = agility;
		this.attributes[ATR_BODY] = body;
		this.attributes[ATR_STRENGTH] = strength;
	}

	/**
	 * @param idx
	 *            one of the ATR_ constants
	 * @return the value of that attribute
	 */
	public int getAttribute(int idx) {

		// idx must be 0 to 7; any other value throws ArrayIndexOutOfBoundsException.
		return this.attributes[idx];
	}

	/**
	 * @return the lastAction
	 */
	public int getLastAction() {
		return this.lastAction;
	}

	/**
	 * @return the lastAttribs
	 */
	public int[] getLastAttribs() {
		return this.lastAttribs;
	}
}
