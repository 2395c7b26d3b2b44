package de.renravex.android.robomod.modules.imexport;

/**
 * Type byte 0x09. These ids name colour resources. The colour itself comes from resolving the id,
 * for example through Resources.getColor.
 */
public final class R$color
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

    public R$color()
    {
    }
}
