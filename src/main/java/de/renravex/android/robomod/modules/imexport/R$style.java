package de.renravex.android.robomod.modules.imexport;

/**
 * Style and theme resource IDs, with prefix 0x7F06. A style name may contain dots, and the
 * generated field replaces each dot with an underscore. So Theme_Sherlock_Light refers to the
 * style written as Theme.Sherlock.Light in XML.
 */
public final class R$style {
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
