// Stand-in of the host platform's list plug-in base.
package kd.hr.hbp.formplugin.web;

import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.list.events.BeforeShowBillFormEvent;

/**
 * Every list event hook has an empty body in this stub.
 */
public class HRDataBaseList extends HRDataBaseEdit {

    public void setFilter(SetFilterEvent evt) {
    }

    public void beforeShowBill(BeforeShowBillFormEvent e) {
    }

    public void filterContainerInit(FilterContainerInitArgs args) {
    }

    public void filterContainerBeforeF7Select(BeforeFilterF7SelectEvent args) {
    }

    public void billListHyperLinkClick(HyperLinkClickArgs args) {
    }
}
