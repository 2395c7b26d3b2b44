package de.renravex.android.robomod;

public final class R {

    public static final class dimen {
        /**
         * Resource IDs used by name; layout code refers to these margins.
         */
        public static final int module_list_horizontal_margin=0x7f0a0011;
        public static final int module_list_vertical_margin=0x7f0a0012;
    }

    public static final class drawable {
        /**
         * Resource ID of the launcher drawable, referenced by name in code.
         */
        public static final int ic_launcher=0x7f020086;
    }

    public static final class id {
        /**
         * View IDs within module list layouts, referenced by name from code.
         */
        public static final int moduleActionListDisplayName=0x7f070088;
        public static final int moduleIcon=0x7f070087;
        public static final int moduleName=0x7f070089;
        public static final int moduleVersion=0x7f07008a;
    }

    public static final class layout {
        /**
         * Layout resource IDs for dashboard and module list rows, referenced by name.
         */
        public static final int dashboard_item=0x7f03001d;
        public static final int robomod_actionlist_item=0x7f03002d;
        public static final int robomod_modules_list_item=0x7f03002e;
    }

    public static final class string {
        /**
         * String resource IDs referenced by name; values are resource handles.
         */
        public static final int app_name=0x7f050015;
        public static final int moduleIcon=0x7f05001f;
    }

    public static final class style {
        /**
         * Style resource IDs referenced by name for themes and dashboard items.
         */
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int DashboardItem=0x7f06005b;
        public static final int DashboardItem2=0x7f06005c;
    }
}
