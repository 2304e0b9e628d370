// Stand-in of the host platform's JSON helper, through fastjson.
package kd.hr.hbp.common.util;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

public class HRJSONUtils {

    public static String toString(Object value) throws IOException {
        return JSON.toJSONString(value);
    }
}
