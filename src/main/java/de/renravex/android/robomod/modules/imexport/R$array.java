package de.renravex.android.robomod.modules.imexport;

/**
 * Type byte 0x0c; entries 0x0000 to 0x0002 follow no alphabetical order.
 */
public final class R$array
{

    public static final int conflictModes = 0x7f0c0002;
    public static final int exportModesFree = 0x7f0c0000;
    public static final int exportModesFull = 0x7f0c0001;

    public R$array()
    {
    }
}
