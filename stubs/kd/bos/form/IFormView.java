// Stand-in of the host platform's form view.
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {

    String getEntityId();

    IDataModel getModel();

    FormShowParameter getFormShowParameter();

    void showErrorNotification(String message);

    void showForm(FormShowParameter parameter);
}
