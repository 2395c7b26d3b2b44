package de.renravex.android.robomod.model;

import android.widget.TextView;

/**
 * Row views of a detailed module list item: the module name and its version.
 */
public class ModuleDetailViewHolder extends ModuleViewHolder
{
	public TextView versionView;
}
