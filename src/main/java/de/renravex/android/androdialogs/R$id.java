package de.renravex.android.androdialogs;

/**
 * View ids for the hint dialog layout; refer by name only.
 */
public final class R$id {
        public static final int cbShowAgain=0x7f07006c;
        public static final int scrollView1=0x7f07006a;
        public static final int tvHintMessage=0x7f07006b;
    }
