/*
 * Turns a device identifier string into a repeatable UUID string.
 */
package com.lorvalin.energy.util;

import java.util.UUID;

public class DeviceUuid {
        /**
         * Both halves come from the identifier's hashCode, so equal identifiers give equal UUIDs.
         */
        public static String getUuid(){
            //获取设备标识
            String androidId = com.xuexiang.xutil.system.a_2.a();

            //生成Uuid并且toString()
            return new UUID(androidId.hashCode(), (long) androidId.hashCode() << 32).toString();
        }
}
