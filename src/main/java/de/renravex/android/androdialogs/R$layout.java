package de.renravex.android.androdialogs;

/**
 * Layout resource id; refer to it by name, never by value.
 */
public final class R$layout {
        public static final int hint_dialog_fragment=0x7f030025;
    }
