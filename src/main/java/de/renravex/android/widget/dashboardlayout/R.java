package de.renravex.android.widget.dashboardlayout;

public final class R {

    /**
     * Resource identifier constants; each value must match the packaged resources.
     */
    public static final class drawable {
        public static final int ic_launcher=0x7f020086;
    }

    public static final class layout {
        /**
         * Layout inflated by DashboardAdapter.getView for each dashboard button.
         */
        public static final int dashboard_item=0x7f03001d;
    }

    /**
     * Resource identifier constant; the value must match the packaged string resource.
     */
    public static final class string {
        public static final int app_name=0x7f050015;
    }

    /**
     * Style resource identifiers; the values must match the packaged style resources.
     */
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;

        public static final int AppTheme=0x7f060001;

        public static final int DashboardItem=0x7f06005b;

        public static final int DashboardItem2=0x7f06005c;
    }
}
