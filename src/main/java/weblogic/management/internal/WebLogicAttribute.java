package weblogic.management.internal;

import java.io.Serializable;

import javax.management.Attribute;

/**
 * Stores a null value as a serializable placeholder, which getValue()
 * maps back to null.
 */
public class WebLogicAttribute extends Attribute {

    public static final long serialVersionUID = 216628355171837704L;
    public static final Object NULL_VALUE = NullObject.it;

    public WebLogicAttribute(String name, Object value) {
        // A null value is stored as the NULL_VALUE placeholder, and getValue() maps it back to
        // null by identity.
        super(name, value == null ? NULL_VALUE : value);
    }

    // Overrides Attribute.getValue():
    public Object getValue() {
	Object value = super.getValue();
	if (value == NULL_VALUE)
	    return null;
	return value;
    }

    public static final class NullObject implements Serializable {

        private static final long serialVersionUID = -4024808658342520589L;
	static NullObject it = new NullObject();

	public Object clone() {
	    // Returns the shared instance, so a clone still matches NULL_VALUE by identity.
	    return it;
	}

	public boolean equals(Object o) {
	    return o != null && o instanceof NullObject;
	}
    }
}
