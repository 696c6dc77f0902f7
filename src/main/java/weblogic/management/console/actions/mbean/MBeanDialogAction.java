package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.utils.Helpable;

/**
 * Basic Interface for Dynamic Dialog classes.
 */
public interface MBeanDialogAction extends BodyAction, Helpable  {
	
	/**
	 * If isCreate() is true, a non null MBeanClass must be specified.
	 * Results are undefined for null MBeanClass if isCreate() is true.
	 */
	public boolean isCreate();
	/**
	 * Used in create mode as the name of the new MBean.
	 */
	public String getCreateName();
	/**
	 * Returns the class name as a String; it must be non-null when isCreate() is true.
	 */
	public String getMBeanClass();                

	/**
	 * Required in all cases.
	 * If isCreate() is false, the given mbean will be edited.
	 * If isCreate() is true, a new MBean will be created and this MBean will be added it.
	 */
	public DynamicMBean getParentMBean();

	/**
	 * Optional. Retrieves the mbean previously specified using setMBean().
	 * If isCreate() is true, and this method returns a non-null value,
	 * no new MBean will be created, and in stead this MBean will be edited.   
	 * The editing flow will not differentiate between create and edit mode.
	 */
	public DynamicMBean getMBean();               

}
