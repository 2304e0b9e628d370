// Stand-in of the host platform's list filter event.
package kd.bos.form.events;

import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;

public class SetFilterEvent {

    public final List<QFilter> customQFilters = new ArrayList<>();

    public void addCustomQFilter(QFilter filter) {
        customQFilters.add(filter);
    }
}
