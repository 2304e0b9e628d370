// Stand-in of the host platform's event after an operation ran.
package kd.bos.form.events;

import kd.bos.entity.operate.result.OperationResult;

public class AfterDoOperationEventArgs {

    private final OperationResult operationResult;

    public AfterDoOperationEventArgs(OperationResult operationResult) {
        this.operationResult = operationResult;
    }

    public OperationResult getOperationResult() {
        return operationResult;
    }
}
