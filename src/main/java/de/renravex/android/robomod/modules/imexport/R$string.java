package de.renravex.android.robomod.modules.imexport;

/**
 * String resource IDs, for getString or any API that takes a string resource. They all share the
 * prefix 0x7F05, so none can equal a layout ID (0x7F03) or a style ID (0x7F06) from this package.
 */
public final class R$string {
    /**
     * Example: 2131034144 is 0x7F050020, which is entry 32 of the string type. Each entry index is
     * unique within the type, so no two fields here may hold the same value.
     */
    public static final int anErrorOccurred = 2131034144;
    public static final int app_name = 2131034133;
    public static final int cbPasswordsDoNotMatch = 2131034178;
    public static final int cbPasswordsMatch = 2131034179;
    public static final int dialogConfirmDeletion = 2131034112;
    public static final int dialogConfirmDeletionSimple = 2131034113;
    public static final int empty_directory = 2131034134;
    public static final int excelExtension = 2131034159;
    public static final int invalidFile = 2131034169;
    public static final int moduleImExportDisplayName = 2131034150;
    public static final int moduleImExportModuleName = 2131034151;
    public static final int operationCanceled = 2131034168;
    public static final int operationFailed = 2131034167;
    public static final int operationSuccessfullyCompleted = 2131034166;
    public static final int passwordsDoNotMatch = 2131034180;
    public static final int recordCount = 2131034156;
    public static final int sendEmail = 2131034174;
    public static final int showAgain = 2131034117;
    public static final int storage_removed = 2131034135;
    public static final int tabExport = 2131034165;
    public static final int tabImport = 2131034164;
    public static final int title_activity_import_export_main = 2131034152;
    public static final int discard = 2131034115;
    /**
     * These are compile-time constants, so they can serve as switch case labels. Resource names
     * are case-sensitive Java identifiers, and OK is entry 4 (0x7F050004).
     */
    public static final int OK = 2131034116;
    public static final int confirm = 2131034114;
    public static final int fileBrowse = 2131034158;
    public static final int btnChoose = 2131034138;
    public static final int choose_file = 2131034136;
    public static final int file = 2131034141;
    public static final int tvListLabel = 2131034140;
    public static final int btnCancel = 2131034139;
    public static final int menuImport = 2131034170;
    public static final int menuExport = 2131034171;
    public static final int menuEmail = 2131034172;
    public static final int btnEmail = 2131034173;
    public static final int exportFileLabel = 2131034157;
    public static final int exportModeLabel = 2131034153;
    public static final int cbEncryptFileLabel = 2131034175;
    public static final int editPasswordConfirmLabel = 2131034177;
    public static final int error_selecting_file = 2131034137;
    public static final int importFileLabel = 2131034161;
    public static final int btnExport = 2131034154;
    public static final int path = 2131034142;
    public static final int passwordWrong = 2131034181;
    public static final int moduleIcon = 2131034143;
    public static final int conflictModeLabel = 2131034163;
    public static final int importModulesLabel = 2131034162;
    public static final int btnImport = 2131034160;
    public static final int exportModulesLabel = 2131034155;
    public static final int edtPasswordLabel = 2131034176;
    public static final int removalSelectionHintTitle = 2131034145;
    public static final int removalSelectionHintMessage = 2131034146;
    public static final int selectAll = 2131034147;
    public static final int selectNone = 2131034148;
    public static final int selectAbort = 2131034149;

    /**
     * The abs__ entries use the same numbering and sit among this package's own strings, at
     * entries 6 through 20 (0x7F050006 to 0x7F050014). All string fields draw from one index
     * sequence.
     */
    public static final int abs__action_bar_home_description = 2131034118;
    public static final int abs__action_bar_up_description = 2131034119;
    public static final int abs__action_menu_overflow_description = 2131034120;
    public static final int abs__action_mode_done = 2131034121;
    public static final int abs__activity_chooser_view_see_all = 2131034122;
    public static final int abs__activitychooserview_choose_application = 2131034123;
    public static final int abs__shareactionprovider_share_with = 2131034124;
    public static final int abs__shareactionprovider_share_with_application = 2131034125;
    public static final int abs__searchview_description_search = 2131034126;
    public static final int abs__searchview_description_query = 2131034127;
    public static final int abs__searchview_description_clear = 2131034128;
    public static final int abs__searchview_description_submit = 2131034129;
    public static final int abs__searchview_description_voice = 2131034130;
    public static final int abs__activity_chooser_view_dialog_title_default = 2131034131;
    public static final int abs__share_action_provider_share_with = 2131034132;
}
