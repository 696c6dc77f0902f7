package weblogic.rmi.extensions.server;

/**
 * A smart stub (see SmartStubInfo): the plain stub it wraps is what goes back over the wire.
 */
public interface StubDelegateInfo {
    Object getStubDelegate();
}
