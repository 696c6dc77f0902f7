package weblogic.management.configuration;

/**
 * Configuration MBean WebServiceComponent: its attributes and operations, as its caching stub serves them.
 */
public interface WebServiceComponentMBean extends WebAppComponentMBean
{
}
