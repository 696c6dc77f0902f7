/*
 * Panel contract: supplies a result value and says whether it is valid.
 */
package weblogic.tools.ui;

public interface DialogPanel {
    public Object getValue();
    public boolean isValid();
}
