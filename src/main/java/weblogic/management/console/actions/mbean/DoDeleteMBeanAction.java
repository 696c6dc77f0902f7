/*
 * Deletes an MBean chosen in the console and reports the result on a notice page whose continue
 * link leads back to a parent editor or a list. perform records the display name, sets the title
 * to the error message, picks the continue action and deletes the bean by one of two routes.
 * Security beans wrapped in DynamicMBeanWrapper go through MBeans.deleteMBean. WebLogicMBeans are
 * unregistered, and for configuration beans outside applications the domain is saved.
 */
package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;
import javax.management.MBeanRegistrationException;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.ReflectUtils;
import weblogic.management.console.utils.Security;
import weblogic.servlet.security.Utils;

/**
 * An action to delete an MBean.
 */

public final class DoDeleteMBeanAction
	extends RequestableActionSupport
	implements NoticeAction {

	private DynamicMBean mBean = null;
	private String mTitleText = null;
	private String mContinueLabel = null;
	private RequestableAction mContinueAction = null;

	public DoDeleteMBeanAction() {
	}

	public DoDeleteMBeanAction(DynamicMBean mbean) {
		setMBean(mbean);
	}

	public RequestableAction getContinueAction() {
		return mContinueAction;
	}

	public String getContinueLabel() {
		return mContinueLabel;
	}

	public DynamicMBean getMBean() {
		return mBean;
	}

	public String getNoticeText() {
		// getTitleText() is all you need
		return getTitleText();
	}

	public String getTitleClass() {
		return null;
	}

	public DynamicMBean getTitleMBean() {
		return null;
	}

	public String getTitleText() {
		return (mTitleText);
	}

	public boolean isNavReloadNeeded() {
		return true;
	}

	public Action perform (ActionContext context) {
		boolean success = true;
		Helpers.preferences(context.getPageContext());

		if (mBean == null) {
			return(new ErrorAction("no mbean to delete"));
		}

		try {
			Catalog catalog = Helpers.catalog(context.getPageContext());

			mContinueLabel = catalog.getText("notice.continue");

			// Save the display name for message (it disappears after delete)

			String displayName = MBeans.getDisplayName(
				mBean, context.getPageContext()
				);

			// Starting with the error message means that a reported registration failure or a
			// failed domain save leaves the notice saying the deletion failed.
			mTitleText = catalog.getFormattedText("delete.error",Utils.encodeXSS(displayName));

			// Determine continue action

			if (mBean instanceof WebLogicMBean) {
				// assume can continue with edit or list action (unlike security)

				WebLogicMBean wlMBean = (WebLogicMBean)mBean;		
				
				boolean hasSetter = true;

				// If the parent's MBean class has a setter for this bean's class, the continue
				// link edits the nearest visible ancestor. If getSetter throws
				// NoSuchMethodException, the link lists beans of this class's table type under the
				// parent.
				try {
					final Class parentClass = MBeans.getMBeanClassFor(wlMBean.getParent());
					final Class thisClass   = MBeans.getMBeanClassFor(wlMBean);
					ReflectUtils.getSetter(parentClass.getName(), thisClass, false);
				}
				catch (final NoSuchMethodException e) {
					hasSetter = false;
				}

				if (hasSetter) {
					// Roll up the tree until a visible parent is found.

					WebLogicMBean parent = wlMBean.getParent();

					while (MBeans.isInvisible(parent)) {
						parent = parent.getParent();
					}

					mContinueAction = new EditMBeanAction(parent);
				}
				else {
					String className = MBeans.getMBeanClassNameFor(mBean);
					String tableType = ConsoleUtils.getTableClass(className);

					mContinueAction = new ListMBeansAction(
						wlMBean.getParent(),tableType
						);
				}
			}

			// Wrapped security beans replace any continue action chosen above: realms are listed
			// across the active domain, other providers under their security parent and
			// classification. The bean is then deleted and reported done at once, with no domain
			// save.
			if (mBean instanceof DynamicMBeanWrapper == true) {
				String className =
					((DynamicMBeanWrapper)mBean).getObjectClass();

				if (className.equals("weblogic.management.security.RealmMBean")
						== true) {
					mContinueAction = new ListMBeansAction();

					((ListMBeansAction)mContinueAction).setMBeanClassName(
						className
						);
					((ListMBeansAction)mContinueAction).setScopeMBean(
						MBeans.getActiveDomain()
						);
				}
				else {
					mContinueAction = new ListMBeansAction(
						Security.getParent(mBean),
						Security.getClassificationForProvider(mBean)
						);
				}

				MBeans.deleteMBean(mBean);

				mTitleText = catalog.getFormattedText("delete.done",Utils.encodeXSS(displayName));

				return (NoticeAction.FORWARD);
			}

			if (mBean instanceof WebLogicMBean) {
				WebLogicMBean wlMBean = (WebLogicMBean)mBean;

				boolean configuration = (wlMBean instanceof ConfigurationMBean);
				boolean application =
					(wlMBean instanceof ComponentMBean ||
					 wlMBean instanceof ApplicationMBean);

				DomainMBean domain = MBeans.getDomainFor(wlMBean);

				MBeans.unregister(wlMBean);

				mBean = null;

				// The domain is saved only for configuration beans that are neither components nor
				// applications, and only when the persistence preference is on. A failed save is
				// reported and keeps the error title.
				if (configuration) { 
					if (!application) { 
						if (Helpers.preferences(context.getPageContext()).isConfigurationPersistenceEnabled()) {

							try {
								MBeans.saveDomain(domain);
							}
							catch (Exception e) {
								context.reportException(e);

								success = false;
							}
						}
					}
				}
			}

			if (success) {
				mTitleText = catalog.getFormattedText("delete.done",Utils.encodeXSS(displayName));
			}

			return NoticeAction.FORWARD;
		}
		catch (MBeanRegistrationException e) {
			// The registration failure is reported and the notice is still shown, carrying the
			// error title set earlier.
			context.reportException(e);

			return (NoticeAction.FORWARD);
		}
		catch (Exception e) {
			return(new ErrorAction(e));
		}
	}

	public void setMBean(DynamicMBean mbean) {

		// Delete the parent application if we can

		if (mbean instanceof ComponentMBean) {
			// When a component is the only one in a non-EAR application, the application itself
			// becomes the bean to delete, so the application is removed along with it.
			ComponentMBean component = (ComponentMBean)mbean;

			ApplicationMBean application = component.getApplication();

			if (application != null) {
				if (!application.isEar()) {
					ComponentMBean[] components = application.getComponents();

					if (components.length == 1) {
						mbean = application;
					}
				}
			}
		}

		mBean = mbean;
	}
}
