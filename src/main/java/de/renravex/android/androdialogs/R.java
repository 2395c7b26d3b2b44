package de.renravex.android.androdialogs;

public final class R {

    /**
     * Resource id constants; refer to them by name, never by value.
     */
    public static final class drawable {
            public static final int ic_launcher=0x7f020086;
        }

    /**
     * View ids for the hint dialog layout; refer by name only.
     */
    public static final class id {
            public static final int cbShowAgain=0x7f07006c;
            public static final int scrollView1=0x7f07006a;
            public static final int tvHintMessage=0x7f07006b;
        }

    /**
     * Layout resource id; refer to it by name, never by value.
     */
    public static final class layout {
            public static final int hint_dialog_fragment=0x7f030025;
        }

    /**
     * String resource ids for dialog texts; refer to them by name.
     */
    public static final class string {
            public static final int OK=0x7f050004;
            public static final int confirm=0x7f050002;
            public static final int dialogConfirmDeletion=0x7f050000;
            public static final int dialogConfirmDeletionSimple=0x7f050001;
            public static final int discard=0x7f050003;
            public static final int showAgain=0x7f050005;
        }

    /**
     * Style resource ids; refer to them by name, never by value.
     */
    public static final class style {
            public static final int AppBaseTheme=0x7f060000;
            public static final int AppTheme=0x7f060001;
        }
}
