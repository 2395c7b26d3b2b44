package de.renravex.android.robomod;

public final class R$style {
    /**
     * Style resource IDs referenced by name for themes and dashboard items.
     */
    public static final int AppBaseTheme=0x7f060000;
    public static final int AppTheme=0x7f060001;
    public static final int DashboardItem=0x7f06005b;
    public static final int DashboardItem2=0x7f06005c;
}
