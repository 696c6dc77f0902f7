package weblogic.rmi.extensions.server;

/**
 * An exported object that hands its clients a smart stub: an object of its own that wraps the
 * plain stub and does part of the work on the client's side.
 */
public interface SmartStubInfo {
    /** The object that a client gets in place of the given stub of this object. */
    Object getSmartStub(Object stub);
}
