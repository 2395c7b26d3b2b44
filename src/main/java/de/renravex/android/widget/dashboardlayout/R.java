package de.renravex.android.widget.dashboardlayout;

public final class R {
}
