/*
 * Extends EJBWebLogicMBean with a cache size, idle and read timeouts in seconds, concurrency and
 * passivation strategy strings, and a shared-database flag, all as paired getters and setters.
 */
package weblogic.management.configuration.application;

public interface EJBWebLogicEntityMBean extends EJBWebLogicMBean {
	int getMaxBeansInCache();
	int getIdleTimeoutSeconds();
	int getReadTimeoutSeconds();
	String getConcurrencyStrategy();
	String getPassivationStrategy();
	boolean getDbIsShared();

	void setMaxBeansInCache(int n);
	void setIdleTimeoutSeconds(int n);
	void setReadTimeoutSeconds(int n);
	void setConcurrencyStrategy(String s);
	void setPassivationStrategy(String s);
	void setDbIsShared(boolean flag);
}
