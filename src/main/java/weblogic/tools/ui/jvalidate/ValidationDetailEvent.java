/*
 * An event naming a Validatable source, an integer reason and a reason text. Only the reason can
 * be changed after construction, through setReason.
 */
package weblogic.tools.ui.jvalidate;

import java.util.EventObject;

public class ValidationDetailEvent extends EventObject {

    private int reason;
    private String reasonText;
    private Validatable validatable;

    public ValidationDetailEvent
    (Validatable src, int reason, String reasonText) {
        super(src);
        this.reason = reason;
        // The source is also kept as a typed field, so getValidatable needs no cast from
        // getSource.
        this.validatable = src;
        this.reasonText = reasonText;

    }

    public int getReason() {
        return reason;
    }

    public String getReasonText() {
        return reasonText;
    }

    public Validatable getValidatable() {
        return validatable;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

}
