/*
 * A component whose content can be checked: three state codes, a value getter and a setter that
 * may veto, content checks, and registration of validation listeners.
 */
package weblogic.tools.ui.jvalidate;

import java.beans.PropertyVetoException;

public interface Validatable {

    public static final int VALID = 0;
    public static final int INVALID = 1;
    public static final int PARTIALLY_VALID = 2;

    public void addValidationListener(ValidationListener validationListener);

    public Object getValue();

    public boolean isContentValid();

    public void removeValidationListener(ValidationListener validationListener);

    public void setValue(Object o) throws PropertyVetoException;

    public int validateContent();
}
