// Stand-in of the host platform's view of a form or list: records what the plug-ins ask it to show.
package kd.bos.list;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;

public class ListView implements IListView {

    public final List<String> notifications = new ArrayList<>();
    public final List<FormShowParameter> shownForms = new ArrayList<>();
    public int refreshCount;
    public Object focusRowPkId;
    private final String entityId;
    private final DynamicObject dataEntity;
    private final FormShowParameter formShowParameter = new FormShowParameter();

    public ListView(String entityId, DynamicObject dataEntity) {
        this.entityId = entityId;
        this.dataEntity = dataEntity;
    }

    public String getEntityId() {
        return entityId;
    }

    public IDataModel getModel() {
        return () -> dataEntity;
    }

    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    public void showErrorNotification(String message) {
        notifications.add(message);
    }

    public void showForm(FormShowParameter parameter) {
        shownForms.add(parameter);
    }

    public void refresh() {
        refreshCount++;
    }

    public Object getFocusRowPkId() {
        return focusRowPkId;
    }
}
