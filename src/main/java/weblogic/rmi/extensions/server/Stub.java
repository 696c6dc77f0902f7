package weblogic.rmi.extensions.server;

import java.io.Serializable;
import java.rmi.Remote;

import weblogic.rmi.internal.StubInfo;

/**
 * Base of the generated stubs: a stub stands for the remote object of its StubInfo, and two
 * stubs are equal when they refer to the same object.
 */
public abstract class Stub implements Remote, Serializable {

    private final StubInfo info;

    protected Stub(StubInfo info) {
        this.info = info;
    }

    public boolean equals(Object o) {
        return o instanceof Stub && ((Stub) o).info.getRemoteRef().equals(info.getRemoteRef());
    }

    public int hashCode() {
        return info.getRemoteRef().hashCode();
    }

    public String toString() {
        return getClass().getName() + info.getRemoteRef();
    }
}
