/*
 * Persists the last selected list position and per-notification "shown" flags, committing after
 * each write; reads fall back to -1 (nothing selected) and false (not shown).
 */
package de.renravex.android.roledice;

import android.content.ContextWrapper;

import de.renravex.android.roledice.common.RoleDicePreferences;

public class RoleDiceAppPreferences extends RoleDicePreferences
{
    public static final int NOTID_VERSION_BASE_ID = 10000;

    public RoleDiceAppPreferences(ContextWrapper ctx) {
        super(ctx);
    }


    public int getSelectedItem() {
        return settings.getInt("APP_SI", -1);
    }


    public void putSelectedItem(int position) {
        getEditor().putInt("APP_SI", position);
        commit();
    }


    public void putNotificationShown(int notificationID, boolean valueShown)
    {
        // The key joins the prefix and the decimal ID, e.g. ID 10003 gives "APP_CL10003".
        getEditor().putBoolean("APP_CL" + String.valueOf(notificationID), valueShown);
        commit();
    }


    public boolean getNotificationShown(int notificationID)
    {
        return settings.getBoolean("APP_CL" + String.valueOf(notificationID), false);
    }
}
