/*
 * Event carrying the Validatable whose value changed and an associated Object value; the source is
 * also kept typed, so getValidatable needs no cast.
 */
package weblogic.tools.ui.jvalidate;

import java.util.EventObject;

public class ValueChangedEvent extends EventObject {
    private Validatable validatable;
    private Object value;

    public ValueChangedEvent(Validatable source, Object o) {
        super(source);
        value = o;
        validatable = source;
    }
    public Validatable getValidatable() {
        return validatable;
    }
    public Object getValue() {
        return value;
    }
}
