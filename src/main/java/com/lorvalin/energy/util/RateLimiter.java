/*
 * Throttles calls per key: a call that comes within the interval after the last allowed call for
 * that key is reported as throttled.
 */
package com.lorvalin.energy.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 调用频率限制器
 */
public class RateLimiter {

    private static Map<String, Long> throttleMap = new LinkedHashMap<String, Long>() {

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            // Holds at most 200 keys, dropping the one inserted first; putting an existing key
            // again does not change its place in that order.
            return this.size() > 200;
        }
    };

    /**
     * 判断是否已限流（默认限流1000毫秒）
     *
     * @param primaryKey 键
     * @return true: 已限流
     */
    public static boolean isThrottled(Object primaryKey) {
        return isThrottled(primaryKey, 1000);
    }

    /**
     * 判断是否已限流（指定限流时间-毫秒为单位）
     *
     * @param primaryKey 键
     * @param intervalMillis 限流毫秒
     * @return true: 已限流
     */
    public static boolean isThrottled(Object primaryKey, int intervalMillis) {
        Long lastVisit = throttleMap.get(primaryKey.toString());
        boolean isIntervalSmaller = false;
        if (lastVisit == null) {
            throttleMap.put(primaryKey.toString(), System.currentTimeMillis());
            return false;
        } else {
            // Example with 1000 ms: allowed at 5000, a call at 5800 gives 800, so it is throttled
            // and the time stays 5000; a call at 6001 gives 1001, so it is allowed and 6001 is
            // stored.
            isIntervalSmaller = (System.currentTimeMillis() - lastVisit) <= intervalMillis;
        }
        if (!isIntervalSmaller) {
            throttleMap.put(primaryKey.toString(), System.currentTimeMillis());
        }
        return isIntervalSmaller;
    }
}
