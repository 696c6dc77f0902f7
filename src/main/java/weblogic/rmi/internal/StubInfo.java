package weblogic.rmi.internal;

import java.io.Serializable;

import weblogic.rmi.extensions.server.RemoteReference;

/**
 * What a stub is made from: the reference to the exported object, the client descriptor of its
 * class and the name of the generated stub class, if there is one.
 */
public final class StubInfo implements Serializable {

    private static final long serialVersionUID = 7413373207307436219L;

    private final RemoteReference ref;
    private final ClientRuntimeDescriptor descriptor;
    private final String stubName;

    public StubInfo(RemoteReference ref, ClientRuntimeDescriptor descriptor, String stubName) {
        this.ref = ref;
        this.descriptor = descriptor;
        this.stubName = stubName;
    }

    public RemoteReference getRemoteRef() {
        return ref;
    }

    public String getStubName() {
        return stubName;
    }

    /** The loader that the stub's interfaces come from: the caller's context class loader. */
    public ClassLoader getClassLoader() {
        ClassLoader l = Thread.currentThread().getContextClassLoader();
        return l != null ? l : StubInfo.class.getClassLoader();
    }

    public Class[] getInterfaces(ClassLoader loader) {
        try {
            return descriptor.getInterfaces(loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Remote interface of " + ref + " not found: " + e.getMessage());
        }
    }

    public String toString() {
        return "StubInfo " + ref + " " + stubName;
    }
}
