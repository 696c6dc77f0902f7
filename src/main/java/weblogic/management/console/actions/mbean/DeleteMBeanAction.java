/*
 * Asks the user to confirm deletion of a bean and supplies the prompt's text, buttons and
 * follow-up actions. perform records the catalog and the action context and forwards to the shared
 * prompt page; the getters read those fields afterwards. Yes submits a DoDeleteMBeanAction for the
 * bean. No returns to a page chosen by the bean's kind: its parent, a list of its siblings, or the
 * last body page viewed.
 */
package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.PromptAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.ReflectUtils;
import weblogic.management.console.utils.Security;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.servlet.security.Utils;

public final class DeleteMBeanAction extends
    RequestableActionSupport implements PromptAction, BodyAction,
    ReleasableAction {
    private static final boolean VERBOSE = false;

    private Catalog mCatalog = null;
    private DynamicMBean mBean = null;
    private ActionContext mActionContext;

    public DeleteMBeanAction() {
    }

    public DeleteMBeanAction(DynamicMBean bean) {
        setMBean( bean );
    }

    /**
     * Chooses where No leads. If the parent's class has a setter taking the WebLogicMBean's class,
     * the parent's edit page opens; otherwise the list of that class under the parent opens. A
     * DynamicMBeanWrapper goes to a realm list scoped to the active domain, or to the provider
     * list under its parent. Anything else, or a failure while building that list, goes to the
     * last body action.
     */
    public RequestableAction getCancelAction() {
        if (mBean instanceof WebLogicMBean) {
            boolean isvisible = false;
            try {
                Class parentClass = MBeans.getMBeanClassFor(((WebLogicMBean)mBean).getParent());
                Class childClass = MBeans.getMBeanClassFor(mBean);
                // Only the presence of the setter matters here; NoSuchMethodException leaves
                // isvisible false.
                ReflectUtils.getSetter(parentClass.getName(),childClass,false);
                isvisible = true;
            } catch (NoSuchMethodException e) {
            }
            if (isvisible) {
                // if the parent bean is hidden, we need to keep
                // going up the tree until we get to the visible parent
                WebLogicMBean parent = ((WebLogicMBean)mBean).getParent();
                // Climbs past invisible ancestors so that the page opened is one the console
                // shows.
                while(MBeans.isInvisible(parent)) {
                    parent = parent.getParent();
                }

                return new EditMBeanAction(parent);
            }
            return new ListMBeansAction(((WebLogicMBean) mBean).getParent(),
              MBeans.getMBeanClassFor(mBean));
        } else if (mBean instanceof DynamicMBeanWrapper) {
            String mBeanClassName = ((DynamicMBeanWrapper)mBean).getObjectClass();
            ListMBeansAction action = null;
            try {
                if (mBeanClassName.equals("weblogic.management.security.RealmMBean")) {
                    action = new ListMBeansAction();
                    action.setMBeanClassName(mBeanClassName);
                    action.setScopeMBean(MBeans.getActiveDomain());
                } else {
                    action = new ListMBeansAction(
                        Security.getParent(mBean),
                        Security.getClassificationForProvider(mBean));
                }
            } catch(Exception e) {
                // If building the list action fails, the error is printed and the last body
                // action is returned instead.
                e.printStackTrace();
                return Helpers.preferences(mActionContext.getPageContext())
                  .getLastBodyAction();
            }
            return action;
        } else {
            return Helpers.preferences(mActionContext.getPageContext())
              .getLastBodyAction();
        }
    }

    public String getCancelLabel() {
        return mCatalog.getText("button.no");
    }

    public DynamicMBean getMBean() {
        return mBean;
    }

    /**
     * Uses the stronger confirmation when the bean is a component active on some target, or an
     * application with at least one such component. The display name is XSS-encoded before it goes
     * into the message.
     */
    public String getPromptText() {
        boolean active = false;

        if (mBean instanceof ComponentMBean) {
            active = isComponentActive((ComponentMBean)mBean);
        }
        
        if (mBean instanceof ApplicationMBean) {
            ComponentMBean[] components = ((ApplicationMBean)mBean).getComponents();

            for(int i = 0; i < components.length; i++) {
                if(isComponentActive(components[i])) {
                    active = true;
                    break;
                }
            }
        }

        return mCatalog.getFormattedText(
          active ? "delete.confirm-active" : "delete.confirm",
          Utils.encodeXSS(MBeans.getDisplayName(mBean, mActionContext.getPageContext())));
    }

    public RequestableAction getSubmitAction() {
        return new DoDeleteMBeanAction(mBean);
    }

    public String getSubmitLabel() {
        return mCatalog.getText("button.yes");
    }

    public String getTitleClass() {
        return null;
    }

    public DynamicMBean getTitleMBean() {
        return mBean;
    }

    public String getTitleText() {
        return mCatalog.getText("button.delete");
    }


    /**
     * A component counts as active when the deployer reports a non-null, non-empty array of active
     * targets for it.
     */
    private boolean isComponentActive(ComponentMBean componentMBean) {
        DeployerRuntimeMBean deployer = DeployerRuntime.getDeployerRuntime();
        TargetMBean[] targets = deployer.lookupActiveTargetsForComponent(componentMBean);

	return (targets != null) && (targets.length > 0);
    }

    /**
     * A null bean is refused here, before any prompt getter can use it.
     */
    public Action perform(ActionContext context) {
        if (mBean == null) {
            return new ErrorAction("no mbean to delete");
        }

        mCatalog = Helpers.catalog(context.getPageContext());
        mActionContext = context;

        return PromptAction.FORWARD;
    }

    /**
     * Clears the catalog and the bean. The prompt getters then need a new bean and a fresh
     * perform.
     */
    public void release() {
        mCatalog = null;
        mBean    = null;
    }

    public void setMBean(DynamicMBean bean) {
        mBean = bean;
    }
}
