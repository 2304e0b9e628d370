// Stand-in of the host platform's filter container set-up.
package kd.bos.form.events;

import java.util.ArrayList;
import java.util.List;

import kd.bos.filter.CommonFilterColumn;

public class FilterContainerInitArgs {

    private final List<CommonFilterColumn> commonFilterColumns;

    public FilterContainerInitArgs(List<CommonFilterColumn> commonFilterColumns) {
        this.commonFilterColumns = new ArrayList<>(commonFilterColumns);
    }

    public void addFilterColumn(CommonFilterColumn column) {
        commonFilterColumns.add(column);
    }

    public List<CommonFilterColumn> getCommonFilterColumns() {
        return commonFilterColumns;
    }
}
