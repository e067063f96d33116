/*
 * Stores and reads typed values in a private SharedPreferences file named by cacheName. Every
 * public method first calls initPrefs, so the shared static prefs field is reassigned from the
 * given Context on each call and no separate setup step is needed. Writes choose the typed editor
 * method from the runtime type of value, and reads choose the getter from the type of the default.
 * Writes and clears both finish through EditorCompat.applyEditor.
 */
package com.jalrodex.TQR.ridingcodelib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 缓存辅助类
 */
public class RidingCodeCache {
    private static SharedPreferences prefs;
    /**
     * Public and non-final, so changing it makes every later call open a different preferences
     * file.
     */
    public static String cacheName = "ridingCodeCache";

    /**
     * 初始化
     *
     * @param context
     */
    public static void initPrefs(Context context) {
        prefs = context.getSharedPreferences(cacheName,
                Context.MODE_PRIVATE);
    }

    /**
     * Types with no matching branch, such as a Double, are stored as their toString text. Reading
     * them back therefore needs a String default. A null value reaches value.toString() and throws
     * NullPointerException.
     */
    public static void putValue(String key, Object value, Context context) {
        initPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            String values = (String) value;
            editor.putString(key, values);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            String values = value.toString();
            editor.putString(key, values);
        }
        EditorCompat.applyEditor(editor);
    }

    /**
     * Returns null without reading anything when defValue is null or of an unlisted type. The
     * default's type must match the stored type, because SharedPreferences throws
     * ClassCastException when the key holds a different type.
     */
    public static Object getValue(String key, Object defValue, Context context) {
        initPrefs(context);
        if (defValue instanceof String) {
            return prefs.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        }
        return null;
    }

    public static void clearAll(Context context) {
        initPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        EditorCompat.applyEditor(editor);
    }

    /**
     * 提交value值
     */
    private static class EditorCompat {
        /**
         * Resolved once by reflection when the class loads. It is null if Editor has no apply
         * method.
         */
        private static final Method applyMethod = lookupApplyMethod();

        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                // fail silent
            }

            return null;
        }

        /**
         * Prefers apply, which queues the write asynchronously. If the method is absent, or the
         * reflective call throws one of the three caught exceptions, it falls back to commit,
         * which writes synchronously.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // fall through to commit
            } catch (IllegalAccessException e) {
                // fall through to commit
            } catch (InvocationTargetException e) {
                // fall through to commit
            }

            editor.commit();
        }
    }
}
