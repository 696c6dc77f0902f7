/*
 * Event carrying the Validatable whose validity changed and an integer state; the source is also
 * kept typed, so getValidatable needs no cast.
 */
package weblogic.tools.ui.jvalidate;

import java.util.EventObject;

public class ValidityChangedEvent extends EventObject {
    private Validatable validatable;
    private int state;

    public ValidityChangedEvent(Validatable source, int s) {
        super(source);
        state = s;
        validatable = source;
    }
    public int getState() {
        return state;
    }
    public Validatable getValidatable() {
        return validatable;
    }
}
