/*
 * Fills one worksheet for one module. It writes a bold header row from the configuration's labels
 * and then lets each exportable add its rows, starting at row 1, with each element returning the
 * next free row.
 */
package de.renravex.android.robomod.modules.imexport.exporters;

import de.renravex.android.robomod.modules.imexport.dataobjects.Exportable;
import de.renravex.android.robomod.modules.imexport.exportermodules.ImExporterModuleConfiguration;
import de.renravex.android.robomod.modules.imexport.ui.FragmentExport;

import java.util.List;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.biff.JxlWriteException;
import lombok.SneakyThrows;

public class ExcelSheetExporter extends ModuleExporter {
	private FragmentExport fragment;
	private ImExporterModuleConfiguration configuration;
	
	public ExcelSheetExporter(ImExporterModuleConfiguration configuration, FragmentExport fragment) {
		super(configuration.loadExportables());
		
		this.configuration = configuration;
		this.fragment = fragment;
	}
	
	public void exportData(WritableSheet sheet) throws JxlWriteException {
		// Row 0 is kept for the headers, so data starts at row 1 even when no headers are written.
		int currentLine = 1;
		
		this.addHeaders(sheet);
		
		for (Exportable element : (List<Exportable>) exportables) {
			// Must come before exportToExcelSheet, because the time formatter reads the activity
			// from the parent fragment.
			element.setParentFragment(this.fragment);
			currentLine = element.exportToExcelSheet(sheet, currentLine);
		}
	}
	
	/**
	 * SneakyThrows lets the spreadsheet exceptions raised by addCell propagate without a checked
	 * catch.
	 */
	@SneakyThrows
	private void addHeaders(WritableSheet sheet) throws JxlWriteException {
		String[] headerLabels = this.configuration.getExcelHeaderLabels(fragment.getSherlockActivity());
		
		// A null label array leaves row 0 empty.
		if (headerLabels != null) {
			WritableFont headerLabelFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
			WritableCellFormat headerLabelFormat = new WritableCellFormat(headerLabelFont);
			
			int i = 0;
			for (String headerLabel : headerLabels) {
				// Column i of row 0 gets the i-th label in 10-pt bold Arial.
				sheet.addCell(new Label(i, 0, headerLabel, headerLabelFormat)); 
				i++;
			}
		}
	}
}
