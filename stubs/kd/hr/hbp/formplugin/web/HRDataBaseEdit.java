// Stand-in of the host platform's form plug-in base: holds the view the host hands in; events do nothing.
package kd.hr.hbp.formplugin.web;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;

public class HRDataBaseEdit {

    private IFormView view;

    public IFormView getView() {
        return view;
    }

    public void setView(IFormView view) {
        this.view = view;
    }

    public IDataModel getModel() {
        return view.getModel();
    }

    public void preOpenForm(PreOpenFormEventArgs args) {
    }

    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
    }

    public void afterDoOperation(AfterDoOperationEventArgs args) {
    }
}
