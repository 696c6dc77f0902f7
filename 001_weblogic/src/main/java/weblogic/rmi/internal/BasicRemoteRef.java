package weblogic.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.ConnectIOException;
import java.rmi.NoSuchObjectException;

import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.HostID;
import weblogic.rmi.extensions.server.RemoteReference;

/**
 * A reference to the object exported under an object id in the JVM of a JVMID. Two references
 * are equal when they name the same id in the same JVM. A call through a reference into this
 * JVM calls the exported object, when the server takes calls for it (RMIServerService). Plain
 * stand-in for the remote call path: this build has no remote method runtime (see
 * weblogic.rjvm.ConnectionManager), so a call into another JVM fails with ConnectIOException.
 */
public class BasicRemoteRef implements RemoteReference, Externalizable {

    private static final long serialVersionUID = -8397155422370396314L;

    private int oid;
    private JVMID hostID;

    /** For deserialization. */
    public BasicRemoteRef() {
    }

    public BasicRemoteRef(int oid, JVMID hostID) {
        this.oid = oid;
        this.hostID = hostID;
    }

    public int getObjectID() {
        return oid;
    }

    public HostID getHostID() {
        return hostID;
    }

    public Object invoke(Object stub, MethodDescriptor md, Object[] args, Method m) throws Throwable {
        if (!JVMID.localID().equals(hostID)) {
            throw new ConnectIOException("Cannot call " + m.getName() + " on " + this
                                         + ": this build has no remote method runtime");
        }
        ServerReference ref = OIDManager.getOIDManager().getServerReference(oid);
        if (ref == null) throw new NoSuchObjectException("No object exported under " + this);
        RMIServerService.checkRequest(oid);
        try {
            return m.invoke(ref.getImplementation(), args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(oid);
        hostID.writeExternal(out);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        oid = in.readInt();
        hostID = new JVMID();
        hostID.readExternal(in);
    }

    public boolean equals(Object o) {
        if (!(o instanceof BasicRemoteRef)) return false;
        BasicRemoteRef other = (BasicRemoteRef) o;
        return oid == other.oid && hostID.equals(other.hostID);
    }

    public int hashCode() {
        return oid ^ hostID.hashCode();
    }

    public String toString() {
        return "[" + oid + "@" + hostID + "]";
    }
}
