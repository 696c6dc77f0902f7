/*
 * Copies submitted form data onto a security role row and then sets the role's expression on the
 * provider from the request. The realm, provider, resource id and actions come from the
 * constructors or setters. perform needs a provider and a row, updates the row through
 * ActionUtils.updateBeanWithFormData, and then calls applyExpression, which passes the RoleName
 * and Expression parameters with mProvider and mResourceID to Security.setRoleExpression. A failed
 * posted expression becomes an error action; otherwise the stored continue action or a new
 * EditRoleAction is returned.
 */
package weblogic.management.console.actions.security;

import java.util.Arrays;

import javax.management.DynamicMBean;
import javax.servlet.ServletRequest;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Security;

/**
 * edit a  Role.
 */
public class DoEditRoleAction extends RequestableActionSupport
				      implements SecurityDialogAction {

    private static final boolean VERBOSE = false;

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    /**
     * Resource id the role expression is set under. Only the five-argument constructor and
     * setResourceID fill it; the base-dialog constructor leaves it null.
     */
    private String mResourceID=null;
    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;
    private LWTableData mObject = null;
    private Catalog mCatalog = null;
    private RequestableAction mSubmitAction = null;
    private String mSubmitLabel = null;
    private String mTitleText = null;
    private String mTab = null;

    /**
     * Default constructor.
     */
    public DoEditRoleAction() { }

    /**
     * Constructor for a SecurityDialogAction.
     */    
    public DoEditRoleAction(DynamicMBean realm, 
                                 DynamicMBean provider, 
                                 String resourceid,
                                 RequestableAction continueAction,
                                 RequestableAction cancelAction) {
        // This constructor sets no object, so setObject is still needed before perform, which
        // otherwise returns an error action.
        this.setRealm(realm);
        this.setProvider(provider);
        this.setResourceID(resourceid);
        this.setContinueAction(continueAction);
        this.setCancelAction(cancelAction);
    }

    /**
     * Constructor a la SecurityDialogAction.
     * @param base the base SecurityDialogAction
     */
    public DoEditRoleAction(SecurityDialogAction base) {
        // The resource id is not part of the copied state, so call setResourceID before perform to
        // give the expression one.
        this.setRealm(base.getRealm());
        this.setProvider(base.getProvider());
        this.setObject(base.getObject());
        this.setContinueAction(base.getContinueAction());
        this.setCancelAction(base.getCancelAction());
    }

    /**
     * The role name and expression come from the "RoleName" and "Expression" request parameters,
     * not from the bean. Any exception thrown while setting a posted expression is caught and
     * returned, so perform can return an error instead of going on. Without a posted expression,
     * as when a new role's create chains into this action, a failure is dropped and null returned.
     */
    private Exception applyExpression(ActionContext context){
       // Reads both parameters from the current request; either may be null when the form did not
       // post it.
       ServletRequest servletRequest = context.getPageContext().getRequest();
        String roleName = servletRequest.getParameter("RoleName");
        String roleExpr = servletRequest.getParameter("Expression");
       try{
        // The provider passed is mProvider, which perform has already checked is not null.
        Security.setRoleExpression(mProvider,this.mResourceID,roleName,roleExpr);
       }catch(Exception e){
        if (roleExpr != null) return e;
       }
       return null;
    }
    

    /**
     * Treats an empty string as null, so "" equals null. Arrays are compared element by element,
     * and other values with equals.
     */
    private boolean areEqual(Object left, Object right) {
        if ( left instanceof String && ((String)left).length() == 0) {
            left = null;
        }
        if ( right instanceof String && ((String)right).length() == 0) {
            right = null;
        }
        if ( left == null && right == null ) {
            return true;
        }
        if ( left == null || right == null ) {
            return false;
        }
        if ( left.getClass().isArray() && right.getClass().isArray() ) {
            return Arrays.equals((Object[]) left, (Object[]) right);
        }
        else {
            return left.equals(right);
        }
    }


    public RequestableAction getCancelAction() {
        return mCancelAction;
    }

    public RequestableAction getContinueAction() {
        return mContinueAction;
    }

    public String getCreateName() {
        return null;
    }

    public String getHelpPath() {
	// Lower-cases the text key for "Role" and appends ".html". Without a key there is no help
	// path.
	String key = ConsoleUtils.getTextKeyFor("Role");
	return (key != null) 
            ? key.toLowerCase() + ".html" 
	    : null;
    }

    public DynamicMBean getMBean() {
	return null;
    }

    public String getMBeanClass() {
	return "weblogic.management.security.Role";
    }

    public LWTableData getObject() {
	return mObject;
    }
    public DynamicMBean getParentMBean(){
        return this.getRealm();
    }

    public DynamicMBean getProvider() {
        return mProvider;
    }

    public DynamicMBean getRealm() {
        return mRealm;
    }

    public String getResourceID() {
        return mResourceID;
    }

    public boolean isCreate() {
        return false;
    }

    /**
     * edit a  Role on the authentication provider.
     */
    public Action perform(ActionContext context) {

	// check for required arguments
	if (mProvider == null) {
	    // The provider is checked before the object, and applyExpression later passes it on to
	    // Security.
	    return new ErrorAction("no provider specified.");
	}
	if (mObject == null) {
	    return new ErrorAction("No object to edit specified");
	}

	// update the jmx bean with the current form data
	ActionUtils.updateBeanWithFormData(mObject, context);
        // The expression is applied after the form data, so if it fails the row already holds the
        // posted values while an error action is returned.
        Exception expressionError = this.applyExpression(context);
        if (expressionError != null) {
            // Only the exception's message reaches the error action, not the exception itself.
            return new ErrorAction("Unable to set role expression: " + expressionError.getMessage());
        }

	// return the continue action if available
	if (mContinueAction != null) {
	    // A preset continue action is returned as is. Otherwise a new EditRoleAction takes this
	    // action as its base.
	    return mContinueAction;
	}
	else {
	    return new EditRoleAction(this);
	}
    }
    /**
     * Clears the realm, provider and both actions but keeps the object and resource id. perform
     * then fails the provider check until setProvider is called again.
     */
    public void release() {
	mRealm = null;
	mProvider = null;
	mContinueAction = null;
	mCancelAction = null;
    }
    public void setCancelAction(RequestableAction cancelAction) {
        this.mCancelAction = cancelAction;
    }
    public void setContinueAction(RequestableAction continueAction) {
        this.mContinueAction = continueAction;
    }

    public void setObject(LWTableData object) {
	this.mObject = object;
    }
    public void setProvider(DynamicMBean mbean) {
	this.mProvider = mbean;
    }
    public void setRealm(DynamicMBean mbean) {
        this.mRealm = mbean;
    } 

    public void setResourceID(String id) {
        this.mResourceID = id;
    } 
}
