package de.renravex.android.androcrud;

/**
 * Style resource ids; refer to them by name, never by value.
 */
public final class R$style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
