package weblogic.management.console.actions.mbean;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;

/** Reloads descriptor files.
 */
public final class ReloadDescriptorAction extends RequestableActionSupport {
	private WebLogicMBean component = null;

	/** Default ctor.
	 */
	public ReloadDescriptorAction() {
	}

	/** Ctor with application or component mbean.
	 * @param	component		mbean
	 */
	public ReloadDescriptorAction(WebLogicMBean component) throws Exception {
		this.component = component;
	}

	/** Get component that's associated with this class.
	 */
	public WebLogicMBean getComponent() {
		return this.component;
	}

	/** Perform the action.
	 * @param	ctx	context
	 */
	public Action perform(ActionContext ctx) {

		try {

			// An application is reloaded directly. Any other bean is taken to be a ComponentMBean
			// and its owning application is reloaded instead. A bean of another type ends in a
			// ClassCastException, which becomes an ErrorAction.
			if (component instanceof ApplicationMBean) {
				((ApplicationMBean) component).load();
			}
			else {
				((ComponentMBean) component).getApplication().load();
			}
			// After reloading, shows the descriptor frameset for the same bean that was passed in.
			return new MBeanDescriptorFramesetAction(component);

		} catch (Exception except) {

			return new ErrorAction(except);

		}
	}

	/** Set component on which to perform.
	 * @param	component		application or component mbean
	 */
	public void setComponent(WebLogicMBean component) {
		this.component = component;
	}
}
