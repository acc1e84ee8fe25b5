/*
 * Wraps a string-keyed parameter map as one object; getParams returns the map it was built with.
 */
package com.lorvalin.energy.util;

import java.util.Map;

/**
 * Map 包装器
 */
public class MapHolder {
    private Map<String, Object> params;

    public MapHolder(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

}
