/*
 * Contract for an object that can load itself by element ID and write itself either as binary data
 * or as rows of a spreadsheet.
 */
package de.renravex.android.robomod.modules.imexport.dataobjects;

import de.renravex.android.robomod.modules.imexport.ui.FragmentBaseTab;

import java.io.DataOutputStream;
import java.io.IOException;

import jxl.write.WritableSheet;

public interface Exportable {
	public void loadFromDatabase(long elementID);

	public void exportToDataStream(DataOutputStream dataOutputStream) throws IOException;

	/**
	 * Returns the next free row. ExcelSheetExporter feeds this back in as currentLine for the next
	 * element.
	 */
	public int exportToExcelSheet(WritableSheet sheet, int currentLine);
	
	public long getTypeID();
	
	public void setParentFragment(FragmentBaseTab parentFragment);
	
	public FragmentBaseTab getParentFragment();
}
