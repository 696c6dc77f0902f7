// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the base of the toolkit's objects: it carries the device (implementation) an object was made
// for, which copies take over, and the hook that wipes sensitive data.
package COM.rsa.jsafe;

import java.io.Serializable;

public abstract class JSAFE_Object implements Serializable {

    private String device = "Java";

    public String getDevice() {
        return device;
    }

    void setDevice(String device) {
        this.device = device;
    }

    /** Takes over the toolkit-level values (the device) of the object copied. */
    void setJSAFELevelValues(JSAFE_Object other) {
        this.device = other.device;
    }

    /** Overwrites sensitive values; the base holds none. */
    public void clearSensitiveData() {
    }
}
