package weblogic.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.ConnectIOException;
import java.rmi.NoSuchObjectException;

import weblogic.rjvm.ConnectionManager;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.HostID;
import weblogic.rmi.extensions.server.RemoteReference;

/**
 * A reference to the object exported under an object id in the JVM of a JVMID. Two references
 * are equal when they name the same id in the same JVM. A call through a reference into this
 * JVM calls the exported object, when the server takes calls for it (RMIServerService); a call
 * into another JVM goes over the connection to it (weblogic.rjvm.ConnectionManager): the one the
 * reference came by, else the one this JVM has to the reference's JVM.
 */
public class BasicRemoteRef implements RemoteReference, Externalizable {

    private static final long serialVersionUID = -8397155422370396314L;

    private int oid;
    private JVMID hostID;
    private transient RJVM rjvm;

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

    /** The connection that calls through this reference go over. */
    public void setRJVM(RJVM rjvm) {
        this.rjvm = rjvm;
    }

    public Object invoke(Object stub, MethodDescriptor md, Object[] args, Method m) throws Throwable {
        if (!JVMID.localID().equals(hostID)) {
            RJVM r = rjvm != null ? rjvm : RJVMManager.getRJVMManager().find(hostID);
            if (!(r instanceof ConnectionManager)) {
                throw new ConnectIOException("Cannot call " + m.getName() + " on " + this
                                             + ": this JVM is not connected to " + hostID);
            }
            return ((ConnectionManager) r).invoke(oid, m, args);
        }
        return invokeLocal(oid, null, m, args);
    }

    /** Calls the object exported under the id in this JVM (or impl, when given). */
    public static Object invokeLocal(int oid, Object impl, Method m, Object[] args) throws Throwable {
        if (impl == null) {
            ServerReference ref = OIDManager.getOIDManager().getServerReference(oid);
            if (ref == null) throw new NoSuchObjectException("No object exported under " + oid);
            impl = ref.getImplementation();
        }
        RMIServerService.checkRequest(oid);
        try {
            return m.invoke(impl, args);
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
