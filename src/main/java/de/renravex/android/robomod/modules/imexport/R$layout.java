package de.renravex.android.robomod.modules.imexport;

/**
 * Layout resource IDs for this package. Each value packs a package byte, a type byte and a 16-bit
 * entry index, and every layout here shares the prefix 0x7F03.
 */
public final class R$layout {
    /**
     * Example: 2130903082 is 0x7F03002A, which is entry 42 of the layout type. These are static
     * final ints, so the compiler copies them into calling code. A changed value reaches callers
     * only after they are recompiled.
     */
    public static final int module_imexport_main_activity = 2130903082;
    public static final int module_imexport_main_fragment = 2130903083;
    public static final int module_imexport_fragment_export = 2130903080;
    public static final int module_imexport_dialog_password = 2130903078;
    public static final int module_imexport_dialog_progress = 2130903079;
    public static final int module_imexport_fragment_import = 2130903081;
    public static final int module_imexport_modules_list_item = 2130903084;

    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    public static final int hint_dialog_fragment = 2130903077;
    public static final int robomod_actionlist_item = 2130903085;
    public static final int robomod_modules_list_item = 2130903086;
    public static final int sherlock_spinner_dropdown_item = 2130903087;
    public static final int sherlock_spinner_item = 2130903088;
    public static final int dashboard_item = 2130903069;
    public static final int chooser = 2130903068;
    public static final int default_tabhost = 2130903070;
    public static final int file = 2130903071;
}
