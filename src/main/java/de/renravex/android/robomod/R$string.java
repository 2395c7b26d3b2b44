package de.renravex.android.robomod;

public final class R$string {
    /**
     * String resource IDs referenced by name; values are resource handles.
     */
    public static final int app_name=0x7f050015;
    public static final int moduleIcon=0x7f05001f;
}
