package de.renravex.android.androcrud;

public final class R {

    /**
     * Resource id constants; refer to them by name, never by value.
     */
    public static final class drawable {
            public static final int ic_launcher=0x7f020086;
        }

    /**
     * Style resource ids; refer to them by name, never by value.
     */
    public static final class style {
            public static final int AppBaseTheme=0x7f060000;
            public static final int AppTheme=0x7f060001;
        }
}
