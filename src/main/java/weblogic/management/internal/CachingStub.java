package weblogic.management.internal;

/**
 * Marks the read-through caches in front of the server MBeans (the *_CachingStub classes): they
 * hold the values their MBean returned until it sends an attribute change.
 */
public interface CachingStub {
}
