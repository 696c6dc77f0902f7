package weblogic.management.runtime;

/**
 * The runtime MBean of JTATransaction.
 */
public interface JTATransaction {
}
