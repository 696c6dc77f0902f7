/*
 * Contract for security dialogs that edit one table entry in a realm through a chosen provider,
 * carrying the continue and cancel actions around the dialog.
 */
package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.security.LWTableData;

public interface SecurityDialogAction
	extends MBeanDialogAction
{
	public RequestableAction getCancelAction();

	public RequestableAction getContinueAction();

	public LWTableData getObject();

	/**
	 * SelectProviderAction sets the realm and provider through these setters before it returns
	 * such a dialog.
	 */
	public DynamicMBean getProvider();

	public DynamicMBean getRealm();

	public void setCancelAction(RequestableAction action);

	public void setContinueAction(RequestableAction action);

	public void setObject(LWTableData object);

	public void setProvider(DynamicMBean provider);

	public void setRealm(DynamicMBean realm);
}
