/*
 * Array adapter that renders modules as list rows in one of two modes fixed at construction: an
 * action list showing the display name, or a plugin list showing module name and version. Every
 * row inflates the same layout and caches its views in a holder stored as the view's tag, so
 * recycled rows skip the lookups. Row ids come from module IDs, and subclasses read the mode and
 * items through the protected accessors.
 */
package de.renravex.android.robomod.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.ModuleConstants;
import de.renravex.android.robomod.R;

import java.util.List;

@TargetApi( 11 )
public class ModuleListAdapter extends ArrayAdapter< Module > {
	/**
	 * On API levels above 10 the activated variant is chosen, which highlights the checked row.
	 * The value is only handed to the superclass, since getView inflates its own layout.
	 */
	private static final int defaultItemLayout = ( Build.VERSION.SDK_INT > 10 ) ? android.R.layout.simple_list_item_activated_1 : android.R.layout.simple_list_item_1;
	private LayoutInflater inflater = null;
	/**
	 * Holds one of the LSTMOD constants, which decides both which views are looked up and which
	 * module fields are shown.
	 */
	private int listMode;

	public ModuleListAdapter( Context context, int mode, List< Module > modules ) {
		super( context, defaultItemLayout, modules );
		listMode = mode;
		inflater = LayoutInflater.from( context );
	}

	@Override
	public long getItemId( int position ) {
		// Using the module's ID rather than the position keeps row ids tied to modules when the
		// order changes.
		return getItem( position ).getModuleID();
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		Module module = getItem( position );
		ModuleViewHolder holder;
		
		if ( convertView == null ) {
			convertView = inflater.inflate( R.layout.robomod_actionlist_item, parent, false );
			holder = null;
			// The holder type created here must match the mode used when binding below, because
			// the plugin-list branch casts the tag to the detail holder.
			switch ( listMode ) {
				case ModuleConstants.LSTMOD_ACTION_LIST: // action list: display name only
					holder = new ModuleViewHolder();
					holder.nameView = (TextView)convertView.findViewById( R.id.moduleActionListDisplayName );
					break;
				
				case ModuleConstants.LSTMOD_PLUGINS_LIST: // detailed: module name and version
					holder = new ModuleDetailViewHolder();
					holder.nameView = (TextView)convertView.findViewById( R.id.moduleName );
					( (ModuleDetailViewHolder)holder ).versionView = (TextView)convertView.findViewById( R.id.moduleVersion );
					break;
			}
			holder.iconView = (ImageView)convertView.findViewById( R.id.moduleIcon );
			convertView.setTag( holder );
		} else {
			// A recycled view already carries the holder built for this adapter's mode, so no
			// findViewById calls are repeated.
			holder = (ModuleViewHolder)convertView.getTag();
		}
		
		switch ( listMode ) {
			case ModuleConstants.LSTMOD_ACTION_LIST:
				holder.nameView.setText( module.getDisplayName() );
				break;
			
			case ModuleConstants.LSTMOD_PLUGINS_LIST:
				holder.nameView.setText( module.getModuleName() );
				( (ModuleDetailViewHolder)holder ).versionView.setText( module.getModuleVersion() );
				break;
		}
		
		Drawable icon = module.getIconDrawable();
		// A null icon leaves the image view as it was.
		if ( icon != null ) {
			holder.iconView.setImageDrawable( icon );
		}
		
		return convertView;
	}
	
	protected int getListMode() {
		return listMode;
	}
	
	protected Module getModule( int position ) {
		return getItem( position );
	}

	/**
	 * Clears the current items and appends newModules in their given order; no sorting is applied
	 * here.
	 */
	public void setModules( List< Module > newModules ) {
		clear();
		addAll( newModules );
	}
}
