package de.renravex.android.androcrud;

public final class R {
}
