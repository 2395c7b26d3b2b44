package de.renravex.android.robomod.modules.imexport;

public final class R {

    /**
     * Type byte 0x0c; entries 0x0000 to 0x0002 follow no alphabetical order.
     */
    public static final class array
    {

        public static final int conflictModes = 0x7f0c0002;
        public static final int exportModesFree = 0x7f0c0000;
        public static final int exportModesFull = 0x7f0c0001;

        public array()
        {
        }
    }

    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte, then
     * a 16-bit entry index. Every id here is 0x7f01xxxx, meaning package 0x7f (the application) and
     * type 0x01 (attributes). For example, actionBarDivider = 0x7f01000e is attribute entry 14.
     */
    public static final class attr
    {

        /**
         * These are static final ints, so Java copies each value into every class that reads it when
         * that class is built. Changing a number here without rebuilding those readers leaves them
         * holding the old id. Each id must also match the resource table packed with the app.
         */
        public static final int actionBarDivider = 0x7f01000e;
        public static final int actionBarItemBackground = 0x7f01000f;
        public static final int actionBarSize = 0x7f01000d;
        public static final int actionBarSplitStyle = 0x7f01000b;
        public static final int actionBarStyle = 0x7f01000a;
        public static final int actionBarTabBarStyle = 0x7f010007;
        public static final int actionBarTabStyle = 0x7f010006;
        public static final int actionBarTabTextStyle = 0x7f010008;
        public static final int actionBarWidgetTheme = 0x7f01000c;
        public static final int actionButtonStyle = 0x7f01003a;
        public static final int actionDropDownStyle = 0x7f010039;
        public static final int actionMenuTextAppearance = 0x7f010010;
        public static final int actionMenuTextColor = 0x7f010011;
        public static final int actionModeBackground = 0x7f010014;
        public static final int actionModeCloseButtonStyle = 0x7f010013;
        public static final int actionModeCloseDrawable = 0x7f010016;
        public static final int actionModePopupWindowStyle = 0x7f010018;
        public static final int actionModeShareDrawable = 0x7f010017;
        public static final int actionModeSplitBackground = 0x7f010015;
        public static final int actionModeStyle = 0x7f010012;
        public static final int actionOverflowButtonStyle = 0x7f010009;
        public static final int actionSpinnerItemStyle = 0x7f01003f;
        public static final int activatedBackgroundIndicator = 0x7f010047;
        public static final int activityChooserViewStyle = 0x7f010046;
        /**
         * Names such as background, height and title are this package's own attributes. Because they
         * sit in package 0x7f, they never equal the platform ids of the same name, which sit in
         * package 0x01.
         */
        public static final int background = 0x7f010002;
        public static final int backgroundSplit = 0x7f010003;
        public static final int backgroundStacked = 0x7f01004f;
        public static final int buttonStyleSmall = 0x7f010019;
        public static final int customNavigationLayout = 0x7f010050;
        public static final int displayOptions = 0x7f01004a;
        public static final int divider = 0x7f010005;
        public static final int dividerVertical = 0x7f010038;
        public static final int dropDownHintAppearance = 0x7f010048;
        public static final int dropDownListViewStyle = 0x7f01003c;
        public static final int dropdownListPreferredItemHeight = 0x7f01003e;
        public static final int expandActivityOverflowButtonDrawable = 0x7f01005f;
        public static final int headerBackground = 0x7f010059;
        public static final int height = 0x7f010004;
        public static final int homeAsUpIndicator = 0x7f01003b;
        public static final int homeLayout = 0x7f010051;
        public static final int horizontalDivider = 0x7f010057;
        public static final int icon = 0x7f01004d;
        public static final int iconifiedByDefault = 0x7f010060;
        public static final int indeterminateProgressStyle = 0x7f010053;
        public static final int initialActivityCount = 0x7f01005e;
        public static final int itemBackground = 0x7f01005a;
        public static final int itemIconDisabledAlpha = 0x7f01005c;
        public static final int itemPadding = 0x7f010055;
        public static final int itemTextAppearance = 0x7f010056;
        public static final int listPopupWindowStyle = 0x7f010045;
        public static final int listPreferredItemHeightSmall = 0x7f010032;
        public static final int listPreferredItemPaddingLeft = 0x7f010033;
        public static final int listPreferredItemPaddingRight = 0x7f010034;
        public static final int logo = 0x7f01004e;
        public static final int navigationMode = 0x7f010049;
        public static final int popupMenuStyle = 0x7f01003d;
        public static final int preserveIconSpacing = 0x7f01005d;
        public static final int progressBarPadding = 0x7f010054;
        public static final int progressBarStyle = 0x7f010052;
        public static final int queryHint = 0x7f010061;
        public static final int searchAutoCompleteTextView = 0x7f010024;
        public static final int searchDropdownBackground = 0x7f010025;
        public static final int searchResultListItemHeight = 0x7f01002f;
        public static final int searchViewCloseIcon = 0x7f010026;
        public static final int searchViewEditQuery = 0x7f01002a;
        public static final int searchViewEditQueryBackground = 0x7f01002b;
        public static final int searchViewGoIcon = 0x7f010027;
        public static final int searchViewSearchIcon = 0x7f010028;
        public static final int searchViewTextField = 0x7f01002c;
        public static final int searchViewTextFieldRight = 0x7f01002d;
        public static final int searchViewVoiceIcon = 0x7f010029;
        public static final int selectableItemBackground = 0x7f01001a;
        public static final int spinnerDropDownItemStyle = 0x7f010023;
        public static final int spinnerItemStyle = 0x7f010022;
        public static final int subtitle = 0x7f01004c;
        public static final int subtitleTextStyle = 0x7f010001;
        public static final int textAppearanceLargePopupMenu = 0x7f01001c;
        public static final int textAppearanceListItemSmall = 0x7f010035;
        public static final int textAppearanceSearchResultSubtitle = 0x7f010031;
        public static final int textAppearanceSearchResultTitle = 0x7f010030;
        public static final int textAppearanceSmall = 0x7f01001e;
        public static final int textAppearanceSmallPopupMenu = 0x7f01001d;
        public static final int textColorPrimary = 0x7f01001f;
        public static final int textColorPrimaryDisableOnly = 0x7f010020;
        public static final int textColorPrimaryInverse = 0x7f010021;
        public static final int textColorSearchUrl = 0x7f01002e;
        public static final int title = 0x7f01004b;
        /**
         * titleTextStyle holds entry 0, so the order of names does not give the order of ids. Nothing
         * should infer one from the other.
         */
        public static final int titleTextStyle = 0x7f010000;
        public static final int verticalDivider = 0x7f010058;
        public static final int windowActionBar = 0x7f010041;
        public static final int windowActionBarOverlay = 0x7f010042;
        public static final int windowActionModeOverlay = 0x7f010043;
        public static final int windowAnimationStyle = 0x7f01005b;
        public static final int windowContentOverlay = 0x7f01001b;
        public static final int windowMinWidthMajor = 0x7f010036;
        public static final int windowMinWidthMinor = 0x7f010037;
        public static final int windowNoTitle = 0x7f010040;
        public static final int windowSplitActionBar = 0x7f010044;

        /**
         * The class holds only constants. An instance has no state and is not needed to read them.
         */
        public attr()
        {
        }
    }

    /**
     * Type byte 0x08. These values are resource ids to resolve, not the booleans themselves.
     */
    public static final class bool
    {

        public static final int abs__action_bar_embed_tabs = 0x7f080000;
        public static final int abs__action_bar_expanded_action_views_exclusive = 0x7f080002;
        public static final int abs__config_actionMenuItemAllCaps = 0x7f080004;
        public static final int abs__config_allowActionMenuItemTextWithIcon = 0x7f080005;
        public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f080003;
        public static final int abs__split_action_bar_is_narrow = 0x7f080001;

        public bool()
        {
        }
    }

    /**
     * Type byte 0x09. These ids name colour resources. The colour itself comes from resolving the id,
     * for example through Resources.getColor.
     */
    public static final class color
    {

        public static final int abs__background_holo_dark = 0x7f090000;
        public static final int abs__background_holo_light = 0x7f090001;
        public static final int abs__bright_foreground_disabled_holo_dark = 0x7f090004;
        public static final int abs__bright_foreground_disabled_holo_light = 0x7f090005;
        public static final int abs__bright_foreground_holo_dark = 0x7f090002;
        public static final int abs__bright_foreground_holo_light = 0x7f090003;
        public static final int abs__primary_text_disable_only_holo_dark = 0x7f09000d;
        public static final int abs__primary_text_disable_only_holo_light = 0x7f09000e;
        public static final int abs__primary_text_holo_dark = 0x7f09000f;
        public static final int abs__primary_text_holo_light = 0x7f090010;

        public color()
        {
        }
    }

    /**
     * Type byte 0x0a, with entries 0x00 to 0x13 and no gaps. Each constant is an id, not a size.
     * Resolving it through Resources.getDimension or a pixel-size variant yields the size for the
     * current screen density.
     */
    public static final class dimen
    {

        public static final int abs__action_bar_default_height = 0x7f0a0001;
        public static final int abs__action_bar_icon_vertical_padding = 0x7f0a0002;
        public static final int abs__action_bar_subtitle_bottom_margin = 0x7f0a0006;
        public static final int abs__action_bar_subtitle_text_size = 0x7f0a0004;
        public static final int abs__action_bar_subtitle_top_margin = 0x7f0a0005;
        public static final int abs__action_bar_title_text_size = 0x7f0a0003;
        public static final int abs__action_button_min_width = 0x7f0a0007;
        public static final int abs__config_prefDialogWidth = 0x7f0a0000;
        public static final int abs__dialog_min_width_major = 0x7f0a000d;
        public static final int abs__dialog_min_width_minor = 0x7f0a000e;
        public static final int abs__dropdownitem_icon_width = 0x7f0a000a;
        public static final int abs__dropdownitem_text_padding_left = 0x7f0a0008;
        public static final int abs__dropdownitem_text_padding_right = 0x7f0a0009;
        public static final int abs__search_view_preferred_width = 0x7f0a000c;
        public static final int abs__search_view_text_min_width = 0x7f0a000b;
        public static final int list_item_padding = 0x7f0a0010;
        public static final int list_padding = 0x7f0a000f;
        public static final int module_list_horizontal_margin = 0x7f0a0011;
        public static final int module_list_vertical_margin = 0x7f0a0012;
        public static final int tab_host_default_height = 0x7f0a0013;

        public dimen()
        {
        }
    }

    /**
     * Drawable ids use type byte 0x02 inside package 0x7f, so each has the form 0x7f02EEEE, where EEEE
     * is the entry index. For example, abs__ab_solid_dark_holo = 0x7f020007 is drawable entry 7. No
     * two constants may share a value, since a lookup by id could not tell them apart.
     */
    public static final class drawable
    {

        /**
         * Entries 0x0000 through 0x006f run in name order for the abs__ group. The id is only a
         * handle, resolved at run time through Resources.getDrawable against the resource table
         * shipped with the app. A value with no matching entry fails there with
         * Resources.NotFoundException.
         */
        public static final int abs__ab_bottom_solid_dark_holo = 0x7f020000;
        public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020001;
        public static final int abs__ab_bottom_solid_light_holo = 0x7f020002;
        public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020003;
        public static final int abs__ab_bottom_transparent_light_holo = 0x7f020004;
        public static final int abs__ab_share_pack_holo_dark = 0x7f020005;
        public static final int abs__ab_share_pack_holo_light = 0x7f020006;
        public static final int abs__ab_solid_dark_holo = 0x7f020007;
        public static final int abs__ab_solid_light_holo = 0x7f020008;
        public static final int abs__ab_solid_shadow_holo = 0x7f020009;
        public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000a;
        public static final int abs__ab_stacked_solid_light_holo = 0x7f02000b;
        public static final int abs__ab_stacked_transparent_dark_holo = 0x7f02000c;
        public static final int abs__ab_stacked_transparent_light_holo = 0x7f02000d;
        public static final int abs__ab_transparent_dark_holo = 0x7f02000e;
        public static final int abs__ab_transparent_light_holo = 0x7f02000f;
        public static final int abs__activated_background_holo_dark = 0x7f020010;
        public static final int abs__activated_background_holo_light = 0x7f020011;
        public static final int abs__btn_cab_done_default_holo_dark = 0x7f020012;
        public static final int abs__btn_cab_done_default_holo_light = 0x7f020013;
        public static final int abs__btn_cab_done_focused_holo_dark = 0x7f020014;
        public static final int abs__btn_cab_done_focused_holo_light = 0x7f020015;
        public static final int abs__btn_cab_done_holo_dark = 0x7f020016;
        public static final int abs__btn_cab_done_holo_light = 0x7f020017;
        public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f020018;
        public static final int abs__btn_cab_done_pressed_holo_light = 0x7f020019;
        public static final int abs__cab_background_bottom_holo_dark = 0x7f02001a;
        public static final int abs__cab_background_bottom_holo_light = 0x7f02001b;
        public static final int abs__cab_background_top_holo_dark = 0x7f02001c;
        public static final int abs__cab_background_top_holo_light = 0x7f02001d;
        public static final int abs__ic_ab_back_holo_dark = 0x7f02001e;
        public static final int abs__ic_ab_back_holo_light = 0x7f02001f;
        public static final int abs__ic_cab_done_holo_dark = 0x7f020020;
        public static final int abs__ic_cab_done_holo_light = 0x7f020021;
        public static final int abs__ic_clear = 0x7f020022;
        public static final int abs__ic_clear_disabled = 0x7f020023;
        public static final int abs__ic_clear_holo_light = 0x7f020024;
        public static final int abs__ic_clear_normal = 0x7f020025;
        public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7f020026;
        public static final int abs__ic_clear_search_api_holo_light = 0x7f020027;
        public static final int abs__ic_commit_search_api_holo_dark = 0x7f020028;
        public static final int abs__ic_commit_search_api_holo_light = 0x7f020029;
        public static final int abs__ic_go = 0x7f02002a;
        public static final int abs__ic_go_search_api_holo_light = 0x7f02002b;
        public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002c;
        public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f02002d;
        public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002e;
        public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002f;
        public static final int abs__ic_menu_share_holo_dark = 0x7f020030;
        public static final int abs__ic_menu_share_holo_light = 0x7f020031;
        public static final int abs__ic_search = 0x7f020032;
        public static final int abs__ic_search_api_holo_light = 0x7f020033;
        public static final int abs__ic_voice_search = 0x7f020034;
        public static final int abs__ic_voice_search_api_holo_light = 0x7f020035;
        public static final int abs__item_background_holo_dark = 0x7f020036;
        public static final int abs__item_background_holo_light = 0x7f020037;
        public static final int abs__list_activated_holo = 0x7f020038;
        public static final int abs__list_divider_holo_dark = 0x7f020039;
        public static final int abs__list_divider_holo_light = 0x7f02003a;
        public static final int abs__list_focused_holo = 0x7f02003b;
        public static final int abs__list_longpressed_holo = 0x7f02003c;
        public static final int abs__list_pressed_holo_dark = 0x7f02003d;
        public static final int abs__list_pressed_holo_light = 0x7f02003e;
        public static final int abs__list_selector_background_transition_holo_dark = 0x7f02003f;
        public static final int abs__list_selector_background_transition_holo_light = 0x7f020040;
        public static final int abs__list_selector_disabled_holo_dark = 0x7f020041;
        public static final int abs__list_selector_disabled_holo_light = 0x7f020042;
        public static final int abs__list_selector_holo_dark = 0x7f020043;
        public static final int abs__list_selector_holo_light = 0x7f020044;
        public static final int abs__menu_dropdown_panel_holo_dark = 0x7f020045;
        public static final int abs__menu_dropdown_panel_holo_light = 0x7f020046;
        public static final int abs__progress_bg_holo_dark = 0x7f020047;
        public static final int abs__progress_bg_holo_light = 0x7f020048;
        public static final int abs__progress_horizontal_holo_dark = 0x7f020049;
        public static final int abs__progress_horizontal_holo_light = 0x7f02004a;
        public static final int abs__progress_medium_holo = 0x7f02004b;
        public static final int abs__progress_primary_holo_dark = 0x7f02004c;
        public static final int abs__progress_primary_holo_light = 0x7f02004d;
        public static final int abs__progress_secondary_holo_dark = 0x7f02004e;
        public static final int abs__progress_secondary_holo_light = 0x7f02004f;
        public static final int abs__search_dropdown_dark = 0x7f020050;
        public static final int abs__search_dropdown_light = 0x7f020051;
        public static final int abs__spinner_48_inner_holo = 0x7f020052;
        public static final int abs__spinner_48_outer_holo = 0x7f020053;
        public static final int abs__spinner_ab_default_holo_dark = 0x7f020054;
        public static final int abs__spinner_ab_default_holo_light = 0x7f020055;
        public static final int abs__spinner_ab_disabled_holo_dark = 0x7f020056;
        public static final int abs__spinner_ab_disabled_holo_light = 0x7f020057;
        public static final int abs__spinner_ab_focused_holo_dark = 0x7f020058;
        public static final int abs__spinner_ab_focused_holo_light = 0x7f020059;
        public static final int abs__spinner_ab_holo_dark = 0x7f02005a;
        public static final int abs__spinner_ab_holo_light = 0x7f02005b;
        public static final int abs__spinner_ab_pressed_holo_dark = 0x7f02005c;
        public static final int abs__spinner_ab_pressed_holo_light = 0x7f02005d;
        public static final int abs__tab_indicator_ab_holo = 0x7f02005e;
        public static final int abs__tab_selected_focused_holo = 0x7f02005f;
        public static final int abs__tab_selected_holo = 0x7f020060;
        public static final int abs__tab_selected_pressed_holo = 0x7f020061;
        public static final int abs__tab_unselected_pressed_holo = 0x7f020062;
        public static final int abs__textfield_search_default_holo_dark = 0x7f020063;
        public static final int abs__textfield_search_default_holo_light = 0x7f020064;
        public static final int abs__textfield_search_right_default_holo_dark = 0x7f020065;
        public static final int abs__textfield_search_right_default_holo_light = 0x7f020066;
        public static final int abs__textfield_search_right_selected_holo_dark = 0x7f020067;
        public static final int abs__textfield_search_right_selected_holo_light = 0x7f020068;
        public static final int abs__textfield_search_selected_holo_dark = 0x7f020069;
        public static final int abs__textfield_search_selected_holo_light = 0x7f02006a;
        public static final int abs__textfield_searchview_holo_dark = 0x7f02006b;
        public static final int abs__textfield_searchview_holo_light = 0x7f02006c;
        public static final int abs__textfield_searchview_right_holo_dark = 0x7f02006d;
        public static final int abs__textfield_searchview_right_holo_light = 0x7f02006e;
        public static final int abs__toast_frame = 0x7f02006f;
        /**
         * The indices jump from 0x006f to 0x007e here, so entries 0x0070 to 0x007d have no constant in
         * this class. Code that walks ids must not assume a dense range upward from 0x7f020000.
         */
        public static final int ic_action_collections_collection = 0x7f02007e;
        public static final int ic_action_collections_view_as_grid = 0x7f02007f;
        public static final int ic_action_content_email = 0x7f020080;
        public static final int ic_action_content_save = 0x7f020081;
        public static final int ic_action_content_select_all = 0x7f020082;
        public static final int ic_chooser = 0x7f020083;
        public static final int ic_file = 0x7f020084;
        public static final int ic_folder = 0x7f020085;
        public static final int ic_launcher = 0x7f020086;
        /**
         * imexport_logo holds the highest index, 0x0087, so the span 0x0000 to 0x0087 covers 136
         * slots. Only those with a constant above are named.
         */
        public static final int imexport_logo = 0x7f020087;

        /**
         * An instance provides nothing beyond the static fields, which are read without one.
         */
        public drawable()
        {
        }
    }

    /**
     * View ids use type byte 0x07 within package 0x7f. They are passed to calls such as findViewById,
     * which returns null when the current layout holds no view with that id. A caller must therefore
     * check the result when the layout can vary.
     */
    public static final class id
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

        public id()
        {
        }
    }

    /**
     * Type byte 0x0b; resolve through Resources.getInteger for the value.
     */
    public static final class integer
    {

        public static final int abs__max_action_buttons = 0x7f0b0000;

        public integer()
        {
        }
    }

    /**
     * Layout resource IDs for this package. Each value packs a package byte, a type byte and a 16-bit
     * entry index, and every layout here shares the prefix 0x7F03.
     */
    public static final class layout {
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

    /**
     * String resource IDs, for getString or any API that takes a string resource. They all share the
     * prefix 0x7F05, so none can equal a layout ID (0x7F03) or a style ID (0x7F06) from this package.
     */
    public static final class string {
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

    /**
     * Style and theme resource IDs, with prefix 0x7F06. A style name may contain dots, and the
     * generated field replaces each dot with an underscore. So Theme_Sherlock_Light refers to the
     * style written as Theme.Sherlock.Light in XML.
     */
    public static final class style {
        /**
         * Example: 2131099648 is 0x7F060000, entry 0 of the style type, and AppTheme follows at entry
         * 1. Pass these only where a style or theme resource is expected. The type byte marks them as
         * styles, not layouts or strings.
         */
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        /**
         * fileChooserName and fileChooserIcon are entries 93 and 94 (0x7F06005D, 0x7F06005E).
         * DashboardItem and DashboardItem2 sit just before them at 91 and 92.
         */
        public static final int fileChooserName = 2131099741;
        public static final int fileChooserIcon = 2131099742;
        public static final int DashboardItem = 2131099739;
        public static final int DashboardItem2 = 2131099740;

        /**
         * TextAppearance entries are ordinary styles that hold text attributes. Their indexes fall
         * between 56 (0x7F060038) and 82 (0x7F060052), but they are not in declaration order. Match
         * them by field name, never by numeric position.
         */
        public static final int TextAppearance_Sherlock = 2131099724;
        public static final int TextAppearance_Sherlock_Light_SearchResult = 2131099728;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131099730;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131099729;
        public static final int TextAppearance_Sherlock_Light_Small = 2131099722;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131099715;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131099717;
        public static final int TextAppearance_Sherlock_SearchResult = 2131099725;
        public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131099727;
        public static final int TextAppearance_Sherlock_SearchResult_Title = 2131099726;
        public static final int TextAppearance_Sherlock_Small = 2131099721;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131099704;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131099707;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131099708;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131099705;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131099706;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131099711;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131099712;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131099709;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131099710;
        public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131099723;
        public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131099719;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131099713;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131099714;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131099716;
        public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131099718;

        /**
         * Widget is entry 2 (0x7F060002). Code compiled against these fields stores the number itself,
         * not a reference to the field. If this class is regenerated with new indexes, every class
         * that reads it must be rebuilt, or it will resolve the wrong style.
         */
        public static final int Widget = 2131099650;
        public static final int Widget_Sherlock_ActionBar = 2131099652;
        public static final int Widget_Sherlock_ActionBar_Solid = 2131099653;
        public static final int Widget_Sherlock_ActionBar_TabBar = 2131099660;
        public static final int Widget_Sherlock_ActionBar_TabText = 2131099663;
        public static final int Widget_Sherlock_ActionBar_TabView = 2131099657;
        public static final int Widget_Sherlock_ActionButton = 2131099666;
        public static final int Widget_Sherlock_ActionButton_CloseMode = 2131099668;
        public static final int Widget_Sherlock_ActionButton_Overflow = 2131099670;
        public static final int Widget_Sherlock_ActionMode = 2131099673;
        public static final int Widget_Sherlock_ActivityChooserView = 2131099681;
        public static final int Widget_Sherlock_Button_Small = 2131099683;
        public static final int Widget_Sherlock_DropDownItem_Spinner = 2131099692;
        public static final int Widget_Sherlock_Light_ActionBar = 2131099654;
        public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131099655;
        public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131099656;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131099661;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131099662;
        public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131099664;
        public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131099665;
        public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131099658;
        public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131099659;
        public static final int Widget_Sherlock_Light_ActionButton = 2131099667;
        public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131099669;
        public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131099671;
        public static final int Widget_Sherlock_Light_ActionMode = 2131099674;
        public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131099675;
        public static final int Widget_Sherlock_Light_ActivityChooserView = 2131099682;
        public static final int Widget_Sherlock_Light_Button_Small = 2131099684;
        public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131099693;
        public static final int Widget_Sherlock_Light_ListPopupWindow = 2131099677;
        public static final int Widget_Sherlock_Light_ListView_DropDown = 2131099690;
        public static final int Widget_Sherlock_Light_PopupMenu = 2131099679;
        public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131099695;
        public static final int Widget_Sherlock_Light_ProgressBar = 2131099697;
        public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131099699;
        public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131099703;
        public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131099687;
        public static final int Widget_Sherlock_ListPopupWindow = 2131099676;
        public static final int Widget_Sherlock_ListView_DropDown = 2131099689;
        public static final int Widget_Sherlock_PopupMenu = 2131099678;
        public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131099694;
        public static final int Widget_Sherlock_ProgressBar = 2131099696;
        public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131099698;
        public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131099702;
        public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131099686;
        public static final int Widget_Sherlock_TextView_SpinnerItem = 2131099700;

        /**
         * These names are used as they stand and follow the same ID scheme. For example,
         * Sherlock___Theme is entry 83 (0x7F060053).
         */
        public static final int Sherlock___TextAppearance_Small = 2131099720;
        public static final int Sherlock___Theme = 2131099731;
        public static final int Sherlock___Theme_DarkActionBar = 2131099733;
        public static final int Sherlock___Theme_Light = 2131099732;
        public static final int Sherlock___Widget_ActionBar = 2131099651;
        public static final int Sherlock___Widget_ActionMode = 2131099672;
        public static final int Sherlock___Widget_ActivityChooserView = 2131099680;
        public static final int Sherlock___Widget_Holo_DropDownItem = 2131099691;
        public static final int Sherlock___Widget_Holo_ListView = 2131099688;
        public static final int Sherlock___Widget_Holo_Spinner = 2131099685;
        public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131099701;
        /**
         * Entries 86 to 90 are whole themes. A theme passed to setTheme must be applied before the
         * activity's views are created, or those views keep the previous theme. Theme_Sherlock is
         * 2131099734, which is 0x7F060056.
         */
        public static final int Theme_Sherlock = 2131099734;
        public static final int Theme_Sherlock_Light = 2131099735;
        public static final int Theme_Sherlock_Light_DarkActionBar = 2131099736;
        public static final int Theme_Sherlock_Light_NoActionBar = 2131099738;
        public static final int Theme_Sherlock_NoActionBar = 2131099737;

    }
}
