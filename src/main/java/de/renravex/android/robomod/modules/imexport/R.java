package de.renravex.android.robomod.modules.imexport;

public final class R {

}
