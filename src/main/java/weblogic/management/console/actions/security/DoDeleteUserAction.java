/*
 * Deletes one user from an authentication provider and then forwards to a notice page that leads
 * back to the user list. The constructors or setters load the realm, provider, object and cancel
 * action. perform checks for an object, fills in the notice label, title text and a
 * ListUsersAction scoped to the realm, and then calls Security.deleteUser with the object's
 * provider and name. The notice getters only read what perform wrote, so they return null until it
 * has run.
 */
package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;
import javax.management.MBeanRegistrationException;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Security;

/**
 * Perform the remove of a specific User.
 */
public final  
class DoDeleteUserAction extends RequestableActionSupport
					 implements NoticeAction,
					 		    SecurityDialogAction {

    private static final boolean VERBOSE = false;

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;
    private LWTableData mObject = null;
    private String mTitleText = null;
    private String mContinueLabel = null;

    /**
     * Constructor for a SecurityDialogAction.
     */    
    public DoDeleteUserAction(DynamicMBean realm, 
                                 DynamicMBean provider, 
                                 LWTableData object, RequestableAction cancelAction) {
        this.setRealm(realm);
        this.setProvider(provider);
        this.setObject(object);
        this.setCancelAction(cancelAction);
    }

    /**
     * Default Constructor.
     */    
    public DoDeleteUserAction() {

    }

    /**
     * Constructor a la SecurityDialogAction.
     * @param base the base SecurityDialogAction
     */
    public DoDeleteUserAction(SecurityDialogAction base) {
        // Copies the realm, provider, object and cancel action from the base dialog. The continue
        // action is left for perform to create.
        this.setRealm(base.getRealm());
        this.setProvider(base.getProvider());
        this.setObject(base.getObject());
        this.setCancelAction(base.getCancelAction());
    }

    public RequestableAction getCancelAction() {
        return mCancelAction;
    }

    public RequestableAction getContinueAction() {
        return mContinueAction;
    }

    public String getContinueLabel() {
        return mContinueLabel;
    }

    public String getCreateName() {
        return null;
    }

    /**
     * Lower-cases the text key for "User" and appends ".html", so a key of "User" would give
     * "user.html". No key gives no help path.
     */
    public String getHelpPath() {
        String key = ConsoleUtils.getTextKeyFor("User");
        return (key != null) 
            ? key.toLowerCase() + ".html" 
            : null;    
    }

    public DynamicMBean getMBean() {
        return null;
    }

    public String getMBeanClass() {
        return "weblogic.management.security.User";
    }

    public String getNoticeText() {
        return this.getTitleText();
    }

    public LWTableData getObject() {
        return mObject;
    }
    /**
     * The realm serves as the parent MBean for this action.
     */
    public DynamicMBean getParentMBean(){
        return this.getRealm();
    }

    public DynamicMBean getProvider() {
        return mProvider;
    }

    public DynamicMBean getRealm() {
        return mRealm;
    }

    public String getTitleClass() {
        return null;
    }
    public DynamicMBean getTitleMBean() {
        return null;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public boolean isCreate() {
        return false;
    }

    public boolean isNavReloadNeeded() {
        return true;
    }
    /**
     * Removes an existing user from the authentication provider.
     */
    public Action perform(ActionContext context) {

        // check for required attributes
        if ( mObject == null ) {
            // Without an object there is no user name or provider, so perform stops here before
            // the catalog or Security is touched.
            return new ErrorAction("no object to delete");
        }

        try {

            // set notice action options
            Catalog catalog = Helpers.catalog(context.getPageContext());
            // Notice text is filled in before the delete. If deleteUser throws, these fields keep
            // the "delete.done" text while an error action is returned instead of FORWARD.
            mContinueLabel = catalog.getText("notice.continue");
            mTitleText = catalog.getFormattedText("delete.done", mObject.getName());
            // The continue action lists users in the same realm. The user is deleted from the
            // provider held by the object, not from mProvider.
            mContinueAction =  new ListUsersAction();
            ((ListUsersAction)mContinueAction).setScopeMBean(this.getRealm());
            

            // perform the delete
            Security.deleteUser(mObject.getProvider(), mObject.getName());

            // return the continue action
            return NoticeAction.FORWARD;

        } 
        catch (MBeanRegistrationException mre) {
            // Reports the exception wrapped inside the registration exception rather than the
            // wrapper. This catch has to precede the Exception catch, because Java rejects a
            // subclass catch placed after its superclass.
            return new ErrorAction(mre.getTargetException());
        }
        catch (Exception e) {
            // Any other failure from the catalog or the delete becomes an error action carrying
            // the exception.
            return new ErrorAction(e);
        }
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
