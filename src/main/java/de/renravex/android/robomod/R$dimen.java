package de.renravex.android.robomod;

public final class R$dimen {
    /**
     * Resource IDs used by name; layout code refers to these margins.
     */
    public static final int module_list_horizontal_margin=0x7f0a0011;
    public static final int module_list_vertical_margin=0x7f0a0012;
}
