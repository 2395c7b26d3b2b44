package de.renravex.android.robomod.modules.imexport;

/**
 * Type byte 0x0b; resolve through Resources.getInteger for the value.
 */
public final class R$integer
{

    public static final int abs__max_action_buttons = 0x7f0b0000;

    public R$integer()
    {
    }
}
