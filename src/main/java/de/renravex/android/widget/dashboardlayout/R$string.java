package de.renravex.android.widget.dashboardlayout;

/**
 * Resource identifier constant; the value must match the packaged string resource.
 */
public final class R$string {
    public static final int app_name=0x7f050015;
}
