package com.dalvenex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference helper 提供SharedPreference文件操作接口
 */
public final class PrefsHelper {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * 构造函数
     * @param context - Context
     */
    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("NQSharedPreference",
                Context.MODE_PRIVATE);
        // One editor is kept for this object's lifetime and reused by every put call.
        editor = prefs.edit();
    }

    /**
     * 往SharedPreference中添加key-value
     * @param key - key
     * @param value - value
     */
    public void put(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so each put waits until the value is
        // stored.
        editor.commit();
    }

    /**
     * 根据key获取value
     * @param key - key
     * @param defaultValue - 默认值，当指定的key不存在时返回该值
     * @return - 返回获取到的值
     */
    public String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
