/*
 * Extends EJBWebLogicMBean with a maximum and an initial free-pool size, each readable and
 * writable.
 */
package weblogic.management.configuration.application;

public interface EJBWebLogicMessageDrivenMBean extends EJBWebLogicMBean {
	int getMaxBeansInFreePool();
	int getInitialBeansInFreePool();

	void setMaxBeansInFreePool(int n);
	void setInitialBeansInFreePool(int n);
}
