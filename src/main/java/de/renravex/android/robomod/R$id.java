package de.renravex.android.robomod;

public final class R$id {
    /**
     * View IDs within module list layouts, referenced by name from code.
     */
    public static final int moduleActionListDisplayName=0x7f070088;
    public static final int moduleIcon=0x7f070087;
    public static final int moduleName=0x7f070089;
    public static final int moduleVersion=0x7f07008a;
}
