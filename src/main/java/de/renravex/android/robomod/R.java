package de.renravex.android.robomod;

public final class R {
}
