package de.renravex.android.robomod.modules.imexport;

/**
 * Type byte 0x0a, with entries 0x00 to 0x13 and no gaps. Each constant is an id, not a size.
 * Resolving it through Resources.getDimension or a pixel-size variant yields the size for the
 * current screen density.
 */
public final class R$dimen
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

    public R$dimen()
    {
    }
}
