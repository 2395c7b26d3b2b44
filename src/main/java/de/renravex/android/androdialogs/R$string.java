package de.renravex.android.androdialogs;

/**
 * String resource ids for dialog texts; refer to them by name.
 */
public final class R$string {
        public static final int OK=0x7f050004;
        public static final int confirm=0x7f050002;
        public static final int dialogConfirmDeletion=0x7f050000;
        public static final int dialogConfirmDeletionSimple=0x7f050001;
        public static final int discard=0x7f050003;
        public static final int showAgain=0x7f050005;
    }
