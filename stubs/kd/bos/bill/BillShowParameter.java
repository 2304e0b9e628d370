// Stand-in of the host platform's bill show parameter.
package kd.bos.bill;

import kd.bos.form.FormShowParameter;

public class BillShowParameter extends FormShowParameter {

    public BillOperationStatus billStatus;
    public Object pkId;

    public BillOperationStatus getBillStatus() {
        return billStatus;
    }

    public Object getPkId() {
        return pkId;
    }
}
