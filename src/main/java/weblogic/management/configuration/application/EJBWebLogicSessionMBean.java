/*
 * Extends EJBWebLogicMBean with session settings: cache size, idle and read timeouts, passivation
 * strategy, and flags for stateful, bean-managed transactions and idempotent methods. It also
 * holds an initial free-pool size and, for both home and stateless calls, a load-algorithm string,
 * a call-router class name and a clusterable flag.
 */
package weblogic.management.configuration.application;

public interface EJBWebLogicSessionMBean extends EJBWebLogicMBean {
	int getMaxBeansInCache();
	int getIdleTimeoutSeconds();
	String getPassivationStrategy();
	int getReadTimeoutSeconds();
	boolean isStateful();
	boolean isUseBeanManagedTx();
	boolean isStatelessBeanMethodsAreIdempotent();
	/**
	 * The getter and setter share this exact spelling, so both must be renamed together to stay
	 * one matched property pair.
	 */
	int getInitialBeansInFreePol();
	String getHomeLoadAlgorithm();
	String getHomeCallRouterClassName();
	String getStatelessBeanLoadAlgorithm();
	String getStatelessBeanCallRouterClassName();
	boolean getHomeIsClusterable();
	boolean isStatelessIsClusterable();

	void setMaxBeansInCache(int n);
	void setIdleTimeoutSeconds(int n);
	void setPassivationStrategy(String s);
	void setReadTimeoutSeconds(int n);
	void setStateful(boolean flag);
	void setUseBeanManagedTx(boolean flag);
	void setStatelessBeanMethodsAreIdempotent(boolean flag);
	void setInitialBeansInFreePol(int n);
	void setHomeLoadAlgorithm(String s);
	void setHomeCallRouterClassName(String s);
	void setStatelessBeanLoadAlgorithm(String s);
	void setStatelessBeanCallRouterClassName(String s);
	void setHomeIsClusterable(boolean flag);
	void setStatelessIsClusterable(boolean flag);
}
