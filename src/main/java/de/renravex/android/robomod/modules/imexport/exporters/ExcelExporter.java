/*
 * Export into a single spreadsheet workbook. prepareExport creates one sheet per module, in list
 * order, and keys each sheet by module ID. exportModule then writes a module's rows into its
 * sheet. finalizeExport writes the workbook to the file, and closeExport closes it.
 */
package de.renravex.android.robomod.modules.imexport.exporters;

import android.util.SparseArray;

import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.modules.imexport.ImExportPrefs;
import de.renravex.android.robomod.modules.imexport.exportermodules.ImExporterModuleConfiguration;
import de.renravex.android.robomod.modules.imexport.ui.FragmentExport;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.biff.JxlWriteException;

public class ExcelExporter extends Exporter {
	private File file;
	private WritableWorkbook workbook;
	private SparseArray<WritableSheet> sheets;
	
	public ExcelExporter(FragmentExport parentFragment, ImExportPrefs prefs, File file) {
		super(parentFragment, prefs);
		
		this.file = file;
		this.workbook = null;
		this.sheets = null;
	}

	@Override
	protected void prepareExport(List moduleList) throws IOException {
		this.workbook = Workbook.createWorkbook(this.file);
		this.sheets = new SparseArray<WritableSheet>(moduleList.size());
		
		int index = 0;
		for (Module module : (List<Module>) moduleList) {
			// The sheet is keyed by module ID, so the lookup in exportModule only succeeds for
			// modules that were in this list.
			this.sheets.append(module.getModuleID(), this.workbook.createSheet(module.getDisplayName(), index++));
		}
	}
	
	@Override
	protected void exportModule(ImExporterModuleConfiguration moduleConfiguration) throws JxlWriteException {
		ExcelSheetExporter sheetExporter = new ExcelSheetExporter(moduleConfiguration, this.parentFragment);
		// A module missing from the prepared list gets a null sheet here.
		sheetExporter.exportData(this.sheets.get(moduleConfiguration.getModuleID()));
	}

	@Override
	protected void finalizeExport() throws IOException {
		this.workbook.write();
	}

	@Override
	protected void closeExport() {
		// The workbook stays null if prepareExport failed before creating it. Closing is then
		// skipped, and errors while closing are ignored.
		if (this.workbook != null) {
			try { 
				this.workbook.close(); 
			} 
			catch (Exception e) { /* nothing to do if closing fails */ }
		}
	}
}
