/*
 * Routes a console request for an EJB or web application component to the JSP page that edits its
 * security policies and roles. The component MBean comes from a typed constructor or setMBean, and
 * perform tests its type to pick one of two shared forwards, falling back to an error action that
 * names the object.
 */
package weblogic.management.console.actions.security;

import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;

/**
 * Sends a component to the security policies and roles page that matches its MBean type.
 */
public final class EditPoliciesAndRolesAction extends RequestableActionSupport {
    /**
     * perform returns these static forwards as they are, so every call gets the same instance.
     */
    private static final ForwardAction EJB_FORWARD = 
        new ForwardAction("/security/EJBPoliciesAndRoles.jsp");
    
    private static final ForwardAction WAR_FORWARD = 
        new ForwardAction("/security/WarPoliciesAndRoles.jsp");

    private static final boolean VERBOSE = false;

    /**
     * Stays null after the no-argument constructor until setMBean is called, and perform then
     * returns an error.
     */
    private ConfigurationMBean mBean = null;

    public EditPoliciesAndRolesAction() {
    }
    
    public EditPoliciesAndRolesAction(EJBComponentMBean ejb) {
        mBean = ejb;
    }

    public EditPoliciesAndRolesAction(WebAppComponentMBean webApp) {
        mBean = webApp;
    }

    public ConfigurationMBean getMBean() {
        return mBean;
    }

    /**
     * EJB components are checked first. Any other type gets an error action.
     */
    public Action perform(ActionContext actionContext) {
        if (mBean instanceof EJBComponentMBean) {
            return EJB_FORWARD;
        }
        if (mBean instanceof WebAppComponentMBean) {
            return WAR_FORWARD;
        }
        
        //  something's wrong
        return new ErrorAction("invalid mbean for EditPoliciesAndRolesAction: "
            + (mBean == null ? null : mBean.getObjectName()));
    }

    /**
     * Accepts any ConfigurationMBean, so another type is stored here but makes perform return an
     * error naming its object name.
     */
    public void setMBean(ConfigurationMBean bean) {
        mBean = bean;
    }
}
