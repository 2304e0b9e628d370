// Stand-in of the host platform's event before a list opens a bill.
package kd.bos.list.events;

import kd.bos.bill.BillShowParameter;

public class BeforeShowBillFormEvent {

    private final BillShowParameter parameter;

    public BeforeShowBillFormEvent(BillShowParameter parameter) {
        this.parameter = parameter;
    }

    public BillShowParameter getParameter() {
        return parameter;
    }
}
