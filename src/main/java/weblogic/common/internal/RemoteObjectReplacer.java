package weblogic.common.internal;

import java.io.IOException;
import java.rmi.Remote;

import weblogic.rjvm.JVMID;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;

/**
 * Puts remote references in place of remote objects written to streams: an object that
 * implements a remote interface is exported (once) under an object id of this JVM's RMI runtime
 * (OIDManager) and the StubInfo of its reference goes into the stream instead; stubs and other
 * objects go as they are.
 */
public final class RemoteObjectReplacer implements Replacer {

  private static final RemoteObjectReplacer replacer = new RemoteObjectReplacer();

  private int nextID = InitialReferenceConstants.END_OF_INITIAL_REF_RANGE + 1;

  private RemoteObjectReplacer() {}

  public static RemoteObjectReplacer getReplacer() {
    return replacer;
  }

  public Object replaceObject(Object obj) throws IOException {
    if (!(obj instanceof Remote) || obj instanceof StubInfoIntf) {
      return obj;
    }
    OIDManager oids = OIDManager.getOIDManager();
    ServerReference ref;
    synchronized (this) {
      ref = oids.getServerReference(obj);
      if (ref == null) {
        while (oids.getServerReference(nextID) != null) nextID++;
        ref = new BasicServerRef(nextID++, obj);
        ref.incrementRefCount();
      }
    }
    return new StubInfo(new BasicRemoteRef(ref.getObjectID(), JVMID.localID()),
                        ref.getDescriptor().getClientRuntimeDescriptor(null), null);
  }

  public Object resolveObject(Object obj) throws IOException {
    return obj;
  }
}
