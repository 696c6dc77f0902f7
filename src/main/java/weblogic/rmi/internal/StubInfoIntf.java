package weblogic.rmi.internal;

/**
 * Implemented by stubs: the reference and descriptor they were made from.
 */
public interface StubInfoIntf {
    StubInfo getStubInfo();
}
