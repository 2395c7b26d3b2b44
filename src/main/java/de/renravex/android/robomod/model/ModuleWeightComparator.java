/*
 * Orders modules by ascending weight, with equal weights tying at 0. Explicit comparison avoids
 * the int overflow that subtraction would hit with weights such as Integer.MAX_VALUE.
 */
package de.renravex.android.robomod.model;

import de.renravex.android.robomod.Module;

import java.util.Comparator;

public class ModuleWeightComparator implements Comparator< Module > {
	@Override
	public int compare( Module lhs, Module rhs ) {
		int lhsWeight = lhs.getWeight();
		int rhsWeight = rhs.getWeight();
		
		if ( lhsWeight == rhsWeight ) return 0;
		return ( lhsWeight > rhsWeight ) ? 1 : -1;
	}
}
