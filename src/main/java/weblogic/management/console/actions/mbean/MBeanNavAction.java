/*
 * Finds the navigation-tree page for a WebLogic MBean and forwards to it. The bean comes from the
 * constructor or from setMBean. If none is set when perform runs, the active domain from MBeans is
 * used instead. ActionUtils.getAreaFor maps the bean to an area path. perform forwards to that
 * path with nav.jsp appended, or returns an ErrorAction when no area is known.
 */
package weblogic.management.console.actions.mbean;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.AppletRequestableAction;
import weblogic.management.console.actions.BeanAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.utils.MBeans;

/**
 * Forwards to the navtree for the active MBean.
 */
public final class MBeanNavAction extends RequestableActionSupport implements BeanAction, AppletRequestableAction {

	private WebLogicMBean mBean = null;

	/**
	 * Creates a MBeanNavAction for the active domain.
	 */
	public MBeanNavAction() {
	}

	public MBeanNavAction(WebLogicMBean mBean) {
		setMBean(mBean);
	}

	/**
	 * See <code>BeanAction</code> for details.
	 */
	public Object getBean() {
		return mBean;
	}

	public WebLogicMBean getMBean() {
		return mBean;
	}

	public Action perform(ActionContext context) {
		if (mBean == null) {
			// The default is stored in the field, so later calls and getBean reuse the same domain
			// bean.
			mBean = MBeans.getActiveDomain();
		}

		String path = ActionUtils.getAreaFor(mBean);
		return (path == null) ?
			new ErrorAction("Unknown mbean type " + mBean) :
			new ForwardAction(path + "nav.jsp");
	}

	public void setMBean(WebLogicMBean mBean) {
		this.mBean = mBean;
	}

}
