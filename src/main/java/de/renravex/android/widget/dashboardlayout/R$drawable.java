package de.renravex.android.widget.dashboardlayout;

/**
 * Resource identifier constants; each value must match the packaged resources.
 */
public final class R$drawable {
    public static final int ic_launcher=0x7f020086;
}
