/*
 * Turns any value into JSON text with fastjson's default settings.
 */
package kd.wtc.wtbs.common.util;

import com.alibaba.fastjson.JSON;

public class WTCSerializationUtils {

    public static String toJsonString(Object value) {
        return JSON.toJSONString(value);
    }
}
