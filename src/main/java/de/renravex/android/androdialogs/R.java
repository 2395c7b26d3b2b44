package de.renravex.android.androdialogs;

public final class R {
}
