package de.renravex.android.robomod;

public final class R$layout {
    /**
     * Layout resource IDs for dashboard and module list rows, referenced by name.
     */
    public static final int dashboard_item=0x7f03001d;
    public static final int robomod_actionlist_item=0x7f03002d;
    public static final int robomod_modules_list_item=0x7f03002e;
}
