// Stand-in of the host platform's event before a filter column's F7 lookup.
package kd.bos.form.field.events;

import kd.bos.form.events.SetFilterEvent;

public class BeforeFilterF7SelectEvent extends SetFilterEvent {

    private final String fieldName;

    public BeforeFilterF7SelectEvent(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }
}
