package weblogic.management.runtime;

/**
 * An MBean that shows the state of a running part of a server; it lives and dies with that part.
 */
public interface RuntimeMBean extends weblogic.management.WebLogicMBean {
}
