package de.renravex.android.robomod;

public final class R$drawable {
    /**
     * Resource ID of the launcher drawable, referenced by name in code.
     */
    public static final int ic_launcher=0x7f020086;
}
