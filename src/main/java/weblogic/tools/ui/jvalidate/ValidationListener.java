/*
 * Listener for a Validatable's text changes, value changes and validity changes.
 */
package weblogic.tools.ui.jvalidate;

import java.util.EventListener;

public interface ValidationListener extends EventListener {
    void textValueChanged(ValueChangedEvent e);
    void valueChanged(ValueChangedEvent e);
    void validityChanged(ValidityChangedEvent e);
}
