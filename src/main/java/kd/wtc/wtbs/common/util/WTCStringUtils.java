/*
 * Joins with bare commas, so {"a","b"} gives "a,b".
 */
package kd.wtc.wtbs.common.util;

public class WTCStringUtils {

    public static String joinOnComma(String[] values) {
        return String.join(",", values);
    }
}
