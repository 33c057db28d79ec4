/*
 * Static helpers over one private SharedPreferences file that holds three values. These are the
 * checkCode sent with most Api calls, a notifications switch and a flag for a removed test
 * patient. Each method fetches the preferences again from the Context it is given into the shared
 * static field, so any Context works and no setup call is needed. Writes use apply, which updates
 * the in-memory copy at once and saves to disk in the background. A read made right after a write
 * therefore already sees the new value.
 */
package ru.elvilin.northwestmedicalcenter.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class MainPrefs {
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_CHECK_CODE = "checkcode";
    public static final String APP_PREFERENCES_NOTIFICATIONS = "notifications";
    public static final String APP_PREFERENCES_PATIENT_REMOVED = "patient_removed";

    private static SharedPreferences mSettings;

    public static void setCheckCode(String checkCode, Context context) {
        mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(APP_PREFERENCES_CHECK_CODE, checkCode);
        editor.apply();
    }

    public static String getCheckCode(Context context) {
        // With no stored code, the result matches a stored empty code, so callers cannot tell the
        // two cases apart.
        String checkcode = "";
        mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        if (mSettings.contains(APP_PREFERENCES_CHECK_CODE)) {
            checkcode = mSettings.getString(APP_PREFERENCES_CHECK_CODE, "");
        }
        return checkcode;
    }

    /**
     * Writes the same key that isPatientRemoved reads, even though the two method names differ.
     */
    public static void setTestPatientRemoved(boolean isRemoved, Context context) {
        mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(APP_PREFERENCES_PATIENT_REMOVED, isRemoved);
        editor.apply();
    }

    /**
     * Returns false until setTestPatientRemoved has stored a value.
     */
    public static boolean isPatientRemoved(Context context) {
        boolean is_removed = false;
        mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        if (mSettings.contains(APP_PREFERENCES_PATIENT_REMOVED)) {
            is_removed = mSettings.getBoolean(APP_PREFERENCES_PATIENT_REMOVED, false);
        }
        return is_removed;
    }

    /**
     * Stores the switch that isNotificationsEnabled reads.
     */
    public static void setGetNotifications(boolean needGet, Context context) {
        mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(APP_PREFERENCES_NOTIFICATIONS, needGet);
        editor.apply();
    }

    public static boolean isNotificationsEnabled(Context context) {
        // Notifications count as enabled until setGetNotifications stores false.
        boolean notify = true;
        mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        if (mSettings.contains(APP_PREFERENCES_NOTIFICATIONS)) {
            notify = mSettings.getBoolean(APP_PREFERENCES_NOTIFICATIONS, true);
        }
        return notify;
    }

}
