// Stand-in of the host platform's common filter column.
package kd.bos.filter;

import java.util.List;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.form.field.ComboItem;

public class CommonFilterColumn {

    private final String fieldName;
    public List<ComboItem> comboItems;
    public LocaleString caption;
    public Object[] defaultValues;

    public CommonFilterColumn(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setComboItems(List<ComboItem> comboItems) {
        this.comboItems = comboItems;
    }

    public void setCaption(LocaleString caption) {
        this.caption = caption;
    }

    public void setDefaultValues(Object[] defaultValues) {
        this.defaultValues = defaultValues;
    }
}
