package weblogic.security.acl.internal;

/**
 * An identity as the remote protocols see it: it carries the quality of service (the protocol
 * strength) that calls made for it need.
 */
public class AuthenticatedUser implements java.io.Serializable {

    /** The quality of service that an identity asks for when none was set. */
    public static final byte DEFAULT_QOS = 101;

    private byte qos = DEFAULT_QOS;

    public byte getQOS() {
        return qos;
    }

    public void setQOS(byte qos) {
        this.qos = qos;
    }
}
