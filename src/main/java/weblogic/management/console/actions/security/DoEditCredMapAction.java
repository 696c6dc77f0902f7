/*
 * Copies submitted form data onto a credential map row and then moves the console on to the next
 * page. The row is held as an LWTableData, set through setObject or copied from a base dialog.
 * perform refuses to run without it, hands it with the request context to
 * ActionUtils.updateBeanWithFormData, and returns the stored continue action or, if there is none,
 * a new EditCredMapAction built from this one. release clears the realm, provider and both actions
 * but keeps the row.
 */
package weblogic.management.console.actions.security;

import java.util.Arrays;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;

/**
 * edit a  CredMap.
 */
public class DoEditCredMapAction extends RequestableActionSupport
				      implements SecurityDialogAction {

    private static final boolean VERBOSE = false;

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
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
    public DoEditCredMapAction() { }

    /**
     * Constructor for a SecurityDialogAction.
     */    
    public DoEditCredMapAction(DynamicMBean realm, 
                                 DynamicMBean provider, 
                                 RequestableAction continueAction,
                                 RequestableAction cancelAction) {
        // This constructor sets no object, so setObject must be called before perform, or perform
        // returns an error action.
        this.setRealm(realm);
        this.setProvider(provider);
        this.setContinueAction(continueAction);
        this.setCancelAction(cancelAction);
    }

    /**
     * Constructor a la SecurityDialogAction.
     * @param base the base SecurityDialogAction
     */
    public DoEditCredMapAction(SecurityDialogAction base) {
        // Copies the base dialog's realm, provider, object and both actions, so perform can run
        // without further setup when the base held an object.
        this.setRealm(base.getRealm());
        this.setProvider(base.getProvider());
        this.setObject(base.getObject());
        this.setContinueAction(base.getContinueAction());
        this.setCancelAction(base.getCancelAction());
    }

    /**
     * Compares two values with empty strings counted as null, so "" and null are equal. Two arrays
     * are compared element by element, so {"a"} and {"a"} are equal although they are different
     * objects. Other values use equals.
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
	// Lower-cases the text key for "CredMap" and appends ".html". Without a key there is no help
	// path.
	String key = ConsoleUtils.getTextKeyFor("CredMap");
	return (key != null) 
            ? key.toLowerCase() + ".html" 
	    : null;
    }

    public DynamicMBean getMBean() {
	return null;
    }

    public String getMBeanClass() {
	return "weblogic.management.security.CredMap";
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

    public boolean isCreate() {
        return false;
    }

    /**
     * Edits a CredMap.
     */
    public Action perform(ActionContext context) {

	// check for required arguments
	if (mObject == null) {
	    // Without a row there is nothing to update, so no form data is applied.
	    return new ErrorAction("No object to edit specified");
	}

	// update the jmx bean with the current form data
	ActionUtils.updateBeanWithFormData(mObject, context);

	// return the continue action if available
	if (mContinueAction != null) {
	    // A preset continue action is returned as is. Otherwise a new EditCredMapAction is built
	    // with this action as its base.
	    return mContinueAction;
	}
	else {
	    return new EditCredMapAction(this);
	}
    }

    /**
     * Drops the realm, provider and both actions. The object and the other fields keep their
     * values.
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
}
