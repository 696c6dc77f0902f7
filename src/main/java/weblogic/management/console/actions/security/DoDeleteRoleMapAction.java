/*
 * Deletes one role map and then forwards to a notice page that leads back to the role map list.
 * The constructors or setters load the realm, provider, object, cancel action and resource id.
 * perform checks that an object is present, fills in the notice label, title text and a
 * ListRoleMapAction scoped to the realm and resource id, and then asks Security.removeRoleMap to
 * remove the map. The notice getters only read what perform wrote, so they return null until
 * perform has run.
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
 * Perform the remove of a specific RoleMap.
 */
public final  
class DoDeleteRoleMapAction extends RequestableActionSupport
					 implements NoticeAction,
					 		    SecurityDialogAction {

    private static final boolean VERBOSE = false;

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    /**
     * Resource id of the role map, passed both to the removal and to the list action shown
     * afterwards. No constructor sets it, so it stays null unless setResourceid is called before
     * perform.
     */
    private String resourceid =null;
    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;
    private LWTableData mObject = null;
    private String mTitleText = null;
    private String mContinueLabel = null;


   /**
    * Leaves every field null, so setObject must be called before perform, or perform returns an
    * error action.
    */
   public DoDeleteRoleMapAction(){
   
    }

    /**
     * Constructor for a SecurityDialogAction.
     */    
    public DoDeleteRoleMapAction(DynamicMBean realm, 
                                 DynamicMBean provider, 
                                 LWTableData object, RequestableAction cancelAction) {
        this.setRealm(realm);
        this.setProvider(provider);
        this.setObject(object);
        this.setCancelAction(cancelAction);
    }

    /**
     * Constructor a la SecurityDialogAction.
     * @param base the base SecurityDialogAction
     */
    public DoDeleteRoleMapAction(SecurityDialogAction base) {
        // Copies the realm, provider, object and cancel action from the base dialog. The continue
        // action and resource id are not copied.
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
     * Builds the help page name from the lower-cased text key, so a key of "RoleMap" would give
     * "rolemap.html". With no key there is no help path.
     */
    public String getHelpPath() {
        String key = ConsoleUtils.getTextKeyFor("RoleMap");
        return (key != null) 
            ? key.toLowerCase() + ".html" 
            : null;    
    }

    public DynamicMBean getMBean() {
        return null;
    }

    public String getMBeanClass() {
        return "weblogic.management.security.RoleMap";
    }

    public String getNoticeText() {
        return this.getTitleText();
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

       public String getResourceid() {
        return resourceid;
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
     * Removes an existing role map for the resource.
     */
    public Action perform(ActionContext context) {

        // check for required attributes
        if ( mObject == null ) {
            // Without an object there is no name or provider to delete, so perform returns here
            // before the catalog or Security is touched.
            return new ErrorAction("no object to delete");
        }

        try {

            // set notice action options
            Catalog catalog = Helpers.catalog(context.getPageContext());
            // The label and title are set before the delete, so if the removal throws they still
            // hold the "delete.done" text even though an error action is returned.
            mContinueLabel = catalog.getText("notice.continue");
            mTitleText = catalog.getFormattedText("delete.done", mObject.getName());
            // The continue action reopens the role map list for the same realm and resource id.
            // The removal uses the provider held by the object, not mProvider.
            mContinueAction =  new ListRoleMapAction();
            ((ListRoleMapAction)mContinueAction).setScopeMBean(this.getRealm());
            ((ListRoleMapAction)mContinueAction).setResourceid(this.resourceid);

            // perform the delete
            Security.removeRoleMap( mObject.getProvider(), this.resourceid,mObject.getName()  );

            // return the continue action
            return NoticeAction.FORWARD;

        } 
        catch (MBeanRegistrationException mre) {
            // Reports the target exception wrapped inside the registration exception rather than
            // the wrapper. This catch must come before the Exception catch, because Java rejects a
            // subclass catch placed after its superclass.
            return new ErrorAction(mre.getTargetException());
        }
        catch (Exception e) {
            // Any other failure from the catalog or the removal becomes an error action carrying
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

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

}
