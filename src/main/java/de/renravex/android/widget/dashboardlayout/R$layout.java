package de.renravex.android.widget.dashboardlayout;

public final class R$layout {
    /**
     * Layout inflated by DashboardAdapter.getView for each dashboard button.
     */
    public static final int dashboard_item=0x7f03001d;
}
