package de.renravex.android.androcrud;

/**
 * Resource id constants; refer to them by name, never by value.
 */
public final class R$drawable {
        public static final int ic_launcher=0x7f020086;
    }
