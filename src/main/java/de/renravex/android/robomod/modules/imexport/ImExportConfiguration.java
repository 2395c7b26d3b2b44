/*
 * Describes the import/export module to the module framework: names, version, icon, weight, and
 * two user interfaces, an activity and a fragment, each registered by class name. Export options
 * live in static fields shared across instances and are read or changed through static accessors,
 * independently of any instance. The most recently constructed instance is kept for getInstance.
 */
package de.renravex.android.robomod.modules.imexport;

import de.renravex.android.robomod.ModuleConfiguration;
import de.renravex.android.robomod.UserInterfaceInfo;
import de.renravex.android.robomod.UserInterfaceType;

public class ImExportConfiguration extends ModuleConfiguration {
	/**
	 * ImExportPrefs stores these values as the export mode, with EM_INTERNAL as its default.
	 */
	public static final int EM_INTERNAL		= 0;				// The export will be handled internally
	public static final int EM_EXCEL		= 1;				// The export will be excel compatible
	
	/**
	 * Defaults are internal export on and Excel-compatible export off.
	 */
	private static boolean useInternalFlag		= true;
	private static boolean useExcelFlag			= false;
	private static String internalFileExtension	= "data";
	private static ImExportConfiguration instance = null;
	private static String fileVerificationData	= "FVDIF";	
	
	public ImExportConfiguration() {
		// The default weight of Integer.MAX_VALUE sorts this module after every module with a
		// lower weight under ModuleWeightComparator.
		this( Integer.MAX_VALUE );
	}
	
	public ImExportConfiguration( int weight ) {
		// Names and icon are passed as resource ids.
		super( R.string.moduleImExportDisplayName, R.string.moduleImExportModuleName, "1.0", 1, R.drawable.imexport_logo );
		
		setWeight( weight );
		
		// Create user interfaces
		registerUserInterface( CommonConstants.MOD_START_ACTIVITY,
				new UserInterfaceInfo( R.layout.module_imexport_main_activity,
						UserInterfaceType.ACTIVITY,
						"de.renravex.android.robomod.modules.imexport.ui.ImportExportMainActivity" ) );
		registerUserInterface( CommonConstants.MOD_START_FRAGMENT,
				new UserInterfaceInfo( R.layout.module_imexport_main_fragment,
						UserInterfaceType.FRAGMENT,
						"de.renravex.android.robomod.modules.imexport.ui.ImportExportMainFragment" ) );
		
		// getInstance returns null until a constructor runs, and each new instance replaces the
		// previous one.
		instance = this;
	}
	
	public static ImExportConfiguration getInstance() {
		return instance;
	}
	
	public static boolean useInternal() {
		return useInternalFlag;
	}
	
	public static void setUseInternal( boolean use ) {
		useInternalFlag = use;
	}
	
	public static boolean useExcel() {
		return useExcelFlag;
	}
	
	public static void setUseExcel( boolean use ) {
		useExcelFlag = use;
	}
	
	public static String getInternalFileExtension() {
		return internalFileExtension;
	}
	
	public static void setInternalFileExtension( String extension ) {
		internalFileExtension = extension;
	}
	
	/**
	 * True only when both flags are set, so it is false with the defaults.
	 */
	public static boolean useAllExportModes() {
		return useInternalFlag && useExcelFlag;
	}
	
	public static String getFileVerificationData() {
		return fileVerificationData;
	}
	
	public static void setFileVerificationData( String data ) {
		// The field is static, so the new marker is returned to every caller of
		// getFileVerificationData.
		fileVerificationData = data;
	}
}
