/*
 * Starts another Activity from a given one, with no extras, with one String or Integer extra, or
 * with a Bundle of extras. Each overload builds a fresh Intent, stores it in the shared static
 * field under one lock, and starts it. A missing target Activity only prints a stack trace, so
 * callers get no error back.
 */
package com.lorvalin.energy.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity跳转的工具类
 *
 */

public class ActivityStarter {

    /**
     * Guards the shared intent field, so two threads cannot overwrite it between creating it and
     * starting it.
     */
    private static final Object lock = new Object();
    private  static Intent intent;


    /**
     * 直接跳转界面的方法
     * @param from 当前的Activity
     * @param to 要跳转的页面
     */
    public static <T> void startActivity(Activity from, Class<T> to) {
        synchronized (lock) {
            try {
                intent = new Intent(from, to);
                from.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 直接跳转带有参数的界面，需要参数为 1 个
     * @param from 当前的Activity
     * @param to 要跳转的页面
     * @param key 参数的 key
     * @param value 参数的 value
     */
    public static <T> void startActivity(Activity from, Class<T> to, String key, Object value) {
        synchronized (lock) {
            try {
                intent = new Intent(from, to);
                // A null value adds no extra, and only String or Integer values are put; a value
                // of any other type is skipped while the Activity still starts.
                if (value != null) {
                    if(value instanceof String){
                        intent.putExtra(key, (String)value);
                    }else if(value instanceof Integer){
                        intent.putExtra(key, (Integer) value);
                    }
                }
                from.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 带有多个参数的跳转
     * @param from 当前的Activity
     * @param to 要跳转的页面
     * @param bundle 封装参数
     */
    public static <T> void startActivity(Activity from, Class<T> to, Bundle bundle) {
        synchronized (lock) {
            try {
                intent = new Intent(from, to);
                // A null bundle starts the Activity with no extras.
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                from.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
