// Stand-in of the host platform's record: a map of values; a dotted key reads through nested records.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

public class DynamicObject {

    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            set((String) keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    public Object get(String key) {
        int dot = key.indexOf('.');
        if (dot < 0) {
            return values.get(key);
        }
        DynamicObject head = (DynamicObject) values.get(key.substring(0, dot));
        return head == null ? null : head.get(key.substring(dot + 1));
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }

    public long getLong(String key) {
        Object value = get(key);
        return value == null ? 0L : Long.parseLong(String.valueOf(value));
    }

    public Object getPkValue() {
        return get("id");
    }
}
