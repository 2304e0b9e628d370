// Stand-in of the host platform's ways to show a form.
package kd.bos.form;

public enum ShowType {
    MainNewTabPage, Modal
}
