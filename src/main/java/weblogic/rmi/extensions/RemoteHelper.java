package weblogic.rmi.extensions;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.StubInfoIntf;

/**
 * Where a remote object lives: a stub stands for the object of its reference, in the JVM of the
 * reference's host id; any other object lives in this JVM.
 */
public final class RemoteHelper {

    private RemoteHelper() {}

    /** The host of a stub, null for an object that is not one. */
    private static HostID hostOf(Object o) {
        if (!(o instanceof StubInfoIntf)) return null;
        RemoteReference ref = ((StubInfoIntf) o).getStubInfo().getRemoteRef();
        return ref.getHostID();
    }

    /** Whether calls on the object stay in this JVM. */
    public static boolean isCollocated(Object o) {
        HostID host = hostOf(o);
        return host == null || JVMID.localID().equals(host);
    }

    /**
     * The JVM that hosts the object: this one for a collocated object, else the connected JVM of
     * the stub's host id; null when that JVM is not connected.
     */
    public static RJVM getRJVM(Object o) {
        if (isCollocated(o)) return LocalRJVM.getLocalRJVM();
        return RJVMManager.getRJVMManager().find((JVMID) hostOf(o));
    }
}
