// Stand-in of the host platform's event before an operation runs.
package kd.bos.form.events;

public class BeforeDoOperationEventArgs {

    private final Object source;
    public boolean cancel;

    public BeforeDoOperationEventArgs(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
