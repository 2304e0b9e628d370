// Stand-in of the host platform's query filter: tests records in memory, combining groups left to right.
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> groups = new ArrayList<>();
    private final List<Boolean> groupIsAnd = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        groups.add(filter);
        groupIsAnd.add(true);
        return this;
    }

    public QFilter or(QFilter filter) {
        groups.add(filter);
        groupIsAnd.add(false);
        return this;
    }

    public boolean test(DynamicObject row) {
        String actual = String.valueOf(row.get(property));
        boolean result;
        if (QCP.in.equals(cp)) {
            Collection<?> options = value instanceof Object[] ? Arrays.asList((Object[]) value) : (Collection<?>) value;
            result = options.stream().anyMatch(option -> String.valueOf(option).equals(actual));
        } else {
            result = actual.equals(String.valueOf(value)) == QCP.equals.equals(cp);
        }
        for (int i = 0; i < groups.size(); i++) {
            result = groupIsAnd.get(i) ? result && groups.get(i).test(row) : result || groups.get(i).test(row);
        }
        return result;
    }
}
