/*
 * Creates an MBean of a configured class under a parent MBean from a submitted form, then
 * continues with an edit action for the new bean. perform finds the name field among the request
 * parameters, rejects an empty name and checks that a realm adapter authenticator may be created.
 * Only then does it call MBeans.createMBean with the name, class name and parent. Every exception
 * on this path becomes an ErrorAction. DoCreateMBeanNoPropertiesAction extends this class.
 */
package weblogic.management.console.actions.mbean;

import java.util.Enumeration;

import javax.management.DynamicMBean;
import javax.servlet.ServletRequest;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.Security;

/**
 * An action to create an MBean and edit it.
 */

public class DoCreateMBeanAction
	extends RequestableActionSupport {

	private static final boolean VERBOSE = false;

	private String mBeanClass = null;
	private DynamicMBean mParent = null;

	public DoCreateMBeanAction() {
	}

	public DoCreateMBeanAction(DynamicMBean parent, Class mbeanClass) {
		setParentMBean(parent);
		setMBeanClass(mbeanClass.getName());
	}

	public DoCreateMBeanAction(DynamicMBean parent, String mbeanClassName) {
		setParentMBean(parent);
		setMBeanClass(mbeanClassName);
	}

	public String getMBeanClass() {
		return mBeanClass;
	}

	public DynamicMBean getParentMBean() {
		return mParent;
	}

	/**
	 * Only the RealmAdapterAuthenticator class is gated, on whether Security allows a realm
	 * adapter to be created; any other class name passes.
	 */
	private static boolean isRealmAdapterViable(
			final String mbeanClassName)
		throws Exception {

		if (mbeanClassName.equals("weblogic.security.providers.realmadapter.RealmAdapterAuthenticator")) {
			return (Security.isOkToCreateRealmAdapter());
		}

		return true;
	}

	public Action perform (final ActionContext context) {

		try {
			ServletRequest request = context.getPageContext().getRequest();

			// Allow for strange prefixes

			final Enumeration e = request.getParameterNames();

			String nameParam = null;

			// The first parameter ending in ".Name" is used, whatever its prefix, or none ("Name").
			while (e.hasMoreElements() == true) {
				String key = (String)e.nextElement();

				if (key.equals("Name") || key.endsWith(".Name") == true) {

					nameParam = key;
					break;
				}
			}

			String name = null;

			if (nameParam != null) {

				name = request.getParameter(nameParam);
			}

			// A name parameter that is present but empty is rejected. When no matching parameter
			// exists at all, name stays null and is passed on to createMBean unchanged.
			if ((name != null) && (name.length() <= 0)) {

				return(
					new ErrorAction("Name of the MBean cannot be null")
					);
			}

			// Validate that RealmAdapterAuthenticator can be created
			if (!isRealmAdapterViable(mBeanClass))
				return(
					new ErrorAction("Can not create a Realm Adapter Provider without a fileRealm.properties")
					);

			// Create the MBean

			final DynamicMBean mbean = MBeans.createMBean(
				name, mBeanClass, mParent
				);

			// Edit the new MBean

			return(new DoEditMBeanAction(mbean, mParent));
		}
		catch (final Exception e) {

			return(new ErrorAction(e));
		}
	}

	public void setMBeanClass(String value) {
		mBeanClass = value;
	}

	public void setParentMBean(DynamicMBean value) {
		mParent = value;
	}
}
