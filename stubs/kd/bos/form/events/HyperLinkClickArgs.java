// Stand-in of the host platform's hyperlink click on a list field.
package kd.bos.form.events;

public class HyperLinkClickArgs {

    private final String fieldName;
    public boolean cancel;

    public HyperLinkClickArgs(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
