/*
 * Static log methods, with or without a tag; neither body does anything.
 */
package com.lorvalin.energy.util;

public class LogUtil {
    public static void log(String msg) {
    }

    public static void log(String tag, String msg) {
    }

}
