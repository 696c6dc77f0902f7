package weblogic.security.principal;

import java.io.Serializable;
import java.security.Principal;

/**
 * A named principal of the realm that a principal validator can sign: the signature binds the
 * principal's name to the server that authenticated it.
 */
public abstract class WLSAbstractPrincipal implements Principal, Serializable {

    private final String name;
    private byte[] signature;

    protected WLSAbstractPrincipal(String name) {
        if (name == null) {
            throw new IllegalArgumentException("A principal needs a name");
        }
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    /** The bytes that a signature covers: the class and the name. */
    public byte[] getSignedData() {
        try {
            return (getClass().getName() + ":" + name).getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && name.equals(((WLSAbstractPrincipal) o).name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
