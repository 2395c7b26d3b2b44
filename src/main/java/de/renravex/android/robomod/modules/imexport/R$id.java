package de.renravex.android.robomod.modules.imexport;

/**
 * View ids use type byte 0x07 within package 0x7f. They are passed to calls such as findViewById,
 * which returns null when the current layout holds no view with that id. A caller must therefore
 * check the result when the layout can vary.
 */
public final class R$id
{

    public static final int abs__action_bar = 0x7f070020;
    public static final int abs__action_bar_container = 0x7f07001f;
    public static final int abs__action_bar_subtitle = 0x7f070011;
    public static final int abs__action_bar_title = 0x7f070010;
    public static final int abs__action_context_bar = 0x7f070021;
    public static final int abs__action_menu_divider = 0x7f07000c;
    public static final int abs__action_menu_presenter = 0x7f07000d;
    public static final int abs__action_mode_bar = 0x7f070025;
    public static final int abs__action_mode_bar_stub = 0x7f070024;
    public static final int abs__action_mode_close_button = 0x7f070014;
    public static final int abs__activity_chooser_view_content = 0x7f070015;
    public static final int abs__checkbox = 0x7f07001c;
    public static final int abs__content = 0x7f070022;
    public static final int abs__default_activity_button = 0x7f070018;
    public static final int abs__expand_activities_button = 0x7f070016;
    public static final int abs__home = 0x7f07000a;
    public static final int abs__icon = 0x7f07001a;
    public static final int abs__image = 0x7f070017;
    public static final int abs__imageButton = 0x7f070012;
    public static final int abs__list_item = 0x7f070019;
    public static final int abs__progress_circular = 0x7f07000e;
    public static final int abs__progress_horizontal = 0x7f07000f;
    public static final int abs__radio = 0x7f07001d;
    public static final int abs__search_badge = 0x7f070028;
    public static final int abs__search_bar = 0x7f070027;
    public static final int abs__search_button = 0x7f070029;
    public static final int abs__search_close_btn = 0x7f07002e;
    public static final int abs__search_edit_frame = 0x7f07002a;
    public static final int abs__search_go_btn = 0x7f070030;
    public static final int abs__search_mag_icon = 0x7f07002b;
    public static final int abs__search_plate = 0x7f07002c;
    public static final int abs__search_src_text = 0x7f07002d;
    public static final int abs__search_voice_btn = 0x7f070031;
    public static final int abs__shortcut = 0x7f07001e;
    public static final int abs__split_action_bar = 0x7f070023;
    public static final int abs__submit_area = 0x7f07002f;
    public static final int abs__textButton = 0x7f070013;
    public static final int abs__title = 0x7f07001b;
    public static final int abs__up = 0x7f07000b;
    /**
     * For example, btnCancel = 0x7f070041 is id entry 65. The ids in this class do not follow the
     * on-screen order or the name order.
     */
    public static final int btnCancel = 0x7f070041;
    public static final int btnChoose = 0x7f070040;
    public static final int btnChooseFile = 0x7f070079;
    public static final int btnEmail = 0x7f070080;
    public static final int btnPerformAction = 0x7f07007f;
    public static final int btnSelectAll = 0x7f07007c;
    public static final int btnSelectNone = 0x7f07007d;
    public static final int cbEncryptFile = 0x7f070074;
    public static final int cbPasswordsMatch = 0x7f070071;
    public static final int cbSelected = 0x7f070084;
    public static final int cbShowAgain = 0x7f07006c;
    public static final int controlPanel = 0x7f07003f;
    public static final int defaultTabHostPager = 0x7f070042;
    public static final int disableHome = 0x7f070009;
    public static final int edit_query = 0x7f070026;
    public static final int edtPassword = 0x7f07006e;
    public static final int edtPasswordConfirm = 0x7f070070;
    public static final int explorer_fragment = 0x7f07003e;
    public static final int file_icon = 0x7f070043;
    public static final int file_name = 0x7f070044;
    public static final int filePanel = 0x7f070077;
    public static final int homeAsUp = 0x7f070006;
    public static final int listMode = 0x7f070002;
    public static final int lvModules = 0x7f07007e;
    public static final int moduleActionListDisplayName = 0x7f070088;
    public static final int moduleIcon = 0x7f070087;
    public static final int moduleName = 0x7f070089;
    public static final int moduleVersion = 0x7f07008a;
    public static final int module_imexport_main_activity_container = 0x7f070083;
    public static final int normal = 0x7f070001;
    public static final int progressBar = 0x7f070072;
    public static final int scrollView1 = 0x7f07006a;
    public static final int showCustom = 0x7f070008;
    public static final int showHome = 0x7f070005;
    public static final int showTitle = 0x7f070007;
    public static final int spnConflictMode = 0x7f070082;
    public static final int spnExportMode = 0x7f070075;
    public static final int tabMode = 0x7f070003;
    public static final int textView1 = 0x7f07007a;
    public static final int tvConflictModeLabel = 0x7f070081;
    public static final int tvExportModeLabel = 0x7f070073;
    public static final int tvFileLabel = 0x7f070076;
    public static final int tvFileValue = 0x7f070078;
    public static final int tvHintMessage = 0x7f07006b;
    public static final int tvListLabel = 0x7f07003d;
    public static final int tvModuleName = 0x7f070085;
    public static final int tvModulesLabel = 0x7f07007b;
    public static final int tvPasswordConfirmLabel = 0x7f07006f;
    public static final int tvPasswordLabel = 0x7f07006d;
    public static final int tvRecordCount = 0x7f070086;
    public static final int useLogo = 0x7f070004;
    /**
     * wrap_content here is a view id at entry 0, not the layout size
     * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. Passing one where the other is expected
     * still compiles but means something different.
     */
    public static final int wrap_content = 0x7f070000;

    public R$id()
    {
    }
}
