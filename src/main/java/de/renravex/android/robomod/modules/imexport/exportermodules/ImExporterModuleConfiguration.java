/*
 * Base configuration for a module that can be exported. It supplies the module's exportables, an
 * importable factory for a given conflict mode, and the spreadsheet header labels. The exportable
 * count and the header labels are computed on first request and then cached.
 */
package de.renravex.android.robomod.modules.imexport.exportermodules;

import android.content.Context;

import de.renravex.android.androcrud.BaseSQLiteHelper;
import de.renravex.android.robomod.ModuleConfiguration;
import de.renravex.android.robomod.modules.imexport.importers.ImportableFactory;

import java.util.List;

public abstract class ImExporterModuleConfiguration<T extends BaseSQLiteHelper> extends ModuleConfiguration {
	protected long count;
	protected BaseSQLiteHelper dbHelper;
	
	private String[] excelHeaderLabels = null;

	public ImExporterModuleConfiguration(int displayNameResID, int moduleNameResID,
			String moduleVersion, int internalModuleVersion, int iconResID,
			BaseSQLiteHelper dbHelper) {

		super(displayNameResID, moduleNameResID, moduleVersion, internalModuleVersion,
				iconResID);

		this.dbHelper = dbHelper;
		// -1 marks the count as not yet computed, since a real count is never negative.
		this.count = -1;
	}

	public ImExporterModuleConfiguration(int displayNameResID, int moduleNameResID,
			String moduleVersion, int internalModuleVersion, BaseSQLiteHelper dbHelper) {

		super(displayNameResID, moduleNameResID, moduleVersion, internalModuleVersion);

		this.dbHelper = dbHelper;
		this.count = -1;
	}

	public long countExportables() {
		if (count < 0) {
			// The subclass counts through the helper's getInstance result, cast to T. The cached
			// value is reused until resetExportableCount is called.
			this.count = this.countExportables((T) dbHelper.getInstance());
		}
		return this.count;
	}

	public void resetExportableCount() {
		// Call this after data changes; otherwise countExportables keeps returning the stale
		// count.
		this.count = -1;
	}

	protected abstract long countExportables(T dbHelper);

	public abstract int getLabelResourceID();

	public abstract List loadExportables();

	public static BaseSQLiteHelper getDBHInstance() {
		return BaseSQLiteHelper.getInstance();
	}

	public abstract ImportableFactory getImportableFactory(int conflictMode);

	public String[] getExcelHeaderLabels(Context context) {
		if (excelHeaderLabels == null) {
			// The Context is used only on the first call; later calls return the cached array,
			// even if they pass a different context.
			excelHeaderLabels = context.getResources().getStringArray(getLabelResourceID());
		}
		return excelHeaderLabels;
	}
}
