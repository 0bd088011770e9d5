/*
 * Typed wrapper over the single private SharedPreferences file named app_preferences. get picks
 * the typed read from the requested class, and put picks the typed write from the value's runtime
 * type.
 */
package coc.maps.base.app.shared.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store, on SharedPreferences. SplashActivity sets context before the
 * first use.
 */
public class AppPreferences {
    /**
     * Null until it is set; any get or put before that fails with a NullPointerException in
     * preferences().
     */
    public static Context context;

    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    /**
     * Reads an Integer, Long, Boolean or String. A key never stored reads as 0, 0L, false or null.
     */
    public <T> T get(String key, Class<T> type) {
        SharedPreferences preferences = preferences();
        Object value;
        if (type == Integer.class) {
            value = preferences.getInt(key, 0);
        } else if (type == Long.class) {
            value = preferences.getLong(key, 0L);
        } else if (type == Boolean.class) {
            value = preferences.getBoolean(key, false);
        } else {
            value = preferences.getString(key, null);
        }
        // A key stored under another type makes the typed getter throw ClassCastException, as
        // SharedPreferences does.
        return type.cast(value);
    }

    /**
     * Stores an Integer, Long, Boolean or String.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any value that is not an Integer, Long or Boolean is cast to String, so other types
            // throw ClassCastException.
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this sees the new value.
        editor.apply();
    }

    // Looked up on each call, so it always follows the context last set.
    private SharedPreferences preferences() {
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }
}
