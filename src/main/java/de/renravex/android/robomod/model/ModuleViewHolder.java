package de.renravex.android.robomod.model;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of a module list item, cached as the row's tag by the module list adapters.
 */
public class ModuleViewHolder
{
	public TextView  nameView;
	public ImageView iconView;

	public CheckBox  cbSelected;
	public TextView  tvModuleName;
	public TextView  tvRecordCount;
}
