/*
 * Module list adapter that sorts its items by the name its mode displays and builds a fast-scroll
 * index of first letters. The constructor sorts the list, then scans it to map each uppercase
 * initial, or '#' for a leading digit, to that section's first position. The sorted section names
 * back getSections and getPositionForSection, while getSectionForPosition searches them linearly.
 * The index is built only in the constructor.
 */
package de.renravex.android.robomod.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.SectionIndexer;

import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.ModuleConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SectionedModuleListAdapter extends ModuleListAdapter implements SectionIndexer, Comparator< Module > {
	/**
	 * Maps each section name to the smallest position whose item belongs to it.
	 */
	private HashMap< String, Integer > sectionMap;
	/**
	 * Section names in ascending String order; '#' sorts before letters because its character code
	 * is lower.
	 */
	private String[] sectionNames;

	public SectionedModuleListAdapter( Context context, int mode, List< Module > modules ) {
		super( context, mode, modules );
		// Sorting must follow super, because compare reads getListMode, which the superclass
		// constructor sets. The adapter holds this same list, so the sort reorders its items.
		Collections.sort( modules, this );
		buildSectionIndex();
	}

	@SuppressLint( "DefaultLocale" )
	private void buildSectionIndex() {
		String sectionName = null;
		sectionMap = new HashMap< String, Integer >();
		
		// Walking backwards lets each put overwrite later positions, so the map ends holding each
		// section's first position. Example: sorted names Alpha, Beta, apple give A→0 (apple's 2
		// is overwritten) and B→1.
		for ( int n = getCount() - 1; n >= 0; n-- ) {
			sectionName = null;
			
			switch ( getListMode() ) {
				case ModuleConstants.LSTMOD_ACTION_LIST:
					sectionName = getModule( n ).getDisplayName();
					break;
					
				case ModuleConstants.LSTMOD_PLUGINS_LIST:
					sectionName = getModule( n ).getModuleName();
					break;
			}
			
			if ( sectionName == null ) {
				// A missing name becomes "0", which the test below files under '#'.
				sectionName = "0";
			}

			// names starting with a digit share the "#" section
			try {
				// Integer.valueOf serves only as a digit test here; its value is discarded.
				Integer.valueOf( sectionName.substring( 0, 1 ) );
				sectionName = "#";
			} catch ( NumberFormatException e ) {
				// Uppercasing follows the default locale, hence the suppressed lint warning above.
				sectionName = sectionName.toUpperCase().substring( 0, 1 );
			}
			
			sectionMap.put( sectionName, n );
		}
		
		ArrayList< String > names = new ArrayList< String >();
		for( String n : sectionMap.keySet() ) {
			names.add( n );
		}
		
		// Sorting yields the order fast-scroll displays, and the array index is the section number
		// the other methods use.
		Collections.sort( names );
		sectionNames = new String[ names.size() ];
		names.toArray( sectionNames );
	}

	@Override
	public int getPositionForSection( int section ) {
		// The section argument indexes getSections' array; values outside it throw
		// ArrayIndexOutOfBoundsException.
		String sectionName = sectionNames[ section ];
		return sectionMap.get( sectionName );
	}

	@SuppressLint( "DefaultLocale" )
	@Override
	public int getSectionForPosition( int position ) {
		String section = null;
		
		switch ( getListMode() ) {
			case ModuleConstants.LSTMOD_ACTION_LIST:
				section = getModule( position ).getDisplayName();
				break;
				
			case ModuleConstants.LSTMOD_PLUGINS_LIST:
				section = getModule( position ).getModuleName();
				break;
		}
		
		// A null name skips the search and returns section 0.
		if ( section != null ) {
			String firstLetter;
			try {
				Integer.valueOf( section.substring( 0, 1 ) );
				firstLetter = "#";
			} catch ( NumberFormatException e ) {
				firstLetter = section.toUpperCase().substring( 0, 1 );
			}

			// Linear search; the matching index is the section number exposed through getSections.
			for ( int n = 0; n < sectionNames.length; n++ ) {
				if ( firstLetter.equals( sectionNames[ n ] ) ) {
					return n;
				}
			}
		}
		
		// Also reached when the initial matches no section, for instance when items changed after
		// the index was built.
		return 0;
	}

	@Override
	public Object[] getSections() {
		return sectionNames;
	}

	@Override
	public int compare( Module lhs, Module rhs ) {
		String lhsString = null;
		String rhsString = null;
		int compareMode = getListMode();
		
		switch ( compareMode ) {
			case ModuleConstants.LSTMOD_ACTION_LIST:
				lhsString = lhs.getDisplayName();
				rhsString = rhs.getDisplayName();
				break;
				
			case ModuleConstants.LSTMOD_PLUGINS_LIST:
				lhsString = lhs.getModuleName();
				rhsString = rhs.getModuleName();
				break;
		}

		// String order is case-sensitive, so uppercase initials sort before lowercase ones, and a
		// null name throws NullPointerException.
		return lhsString.compareTo( rhsString );
	}
}
