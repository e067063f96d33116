package com.lanmevik.media.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanmevik.media.PandaMediaManager;

/**
 * The ad library's own stored values (cached config, last upload time), in the app's
 * SharedPreferences file "panda_media".
 */
public class PandaSharedPreference {
    private static final String FILE = "panda_media";

    private static SharedPreferences preferences() {
        Context context = PandaMediaManager.mContext;
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored value of the default's type; the default when nothing is stored (or no context is set). */
    public static Object getData(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (sp == null) return defaultValue;
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void putData(String key, Object value) {
        SharedPreferences sp = preferences();
        if (sp == null) return;
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, value == null ? null : String.valueOf(value));
        editor.apply();
    }
}
