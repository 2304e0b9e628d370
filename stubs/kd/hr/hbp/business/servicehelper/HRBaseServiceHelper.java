// Stand-in of the host platform's data service: an in-memory store, one list of records per entity.
package kd.hr.hbp.business.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/**
 * Keeps rows in a static in-memory map shared by all helpers for an entity name; query ignores the
 * select fields.
 */
public class HRBaseServiceHelper {

    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();

    private final List<DynamicObject> rows;

    public HRBaseServiceHelper(String entityName) {
        this.rows = STORE.computeIfAbsent(entityName, name -> new ArrayList<>());
    }

    public void add(DynamicObject... newRows) {
        rows.addAll(Arrays.asList(newRows));
    }

    public DynamicObject[] query(String select, QFilter[] filters) {
        return rows.stream().filter(row -> Arrays.stream(filters).allMatch(f -> f.test(row))).toArray(DynamicObject[]::new);
    }
}
