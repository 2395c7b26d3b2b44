/*
 * Holds the list of exportables that a concrete module exporter writes out.
 */
package de.renravex.android.robomod.modules.imexport.exporters;

import java.util.List;

public class ModuleExporter {
	protected List exportables;

	public ModuleExporter(List exportables) {
		this.exportables = exportables;
	}
}
