package de.renravex.android.widget.dashboardlayout;

/**
 * Style resource identifiers; the values must match the packaged style resources.
 */
public final class R$style {
    public static final int AppBaseTheme=0x7f060000;

    public static final int AppTheme=0x7f060001;

    public static final int DashboardItem=0x7f06005b;

    public static final int DashboardItem2=0x7f06005c;
}
