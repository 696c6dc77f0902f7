/*
 * Creates a role scoped to one resource id in a security provider from a console form, then
 * continues to an edit page. perform reads the role name and description from request parameters
 * matched by suffix, refuses a name already defined as a role for that resource, records a
 * table-data object and calls Security.createRole. The realm and provider must be set before
 * perform runs, and the resource id is passed to both Security calls. On success the continue
 * action, by default a DoEditRoleAction, gets this action's realm, provider, object and cancel
 * action, plus the resource id when it is a DoEditRoleAction.
 */
package weblogic.management.console.actions.security;

import java.util.Enumeration;

import javax.management.DynamicMBean;
import javax.servlet.ServletRequest;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Security;

public class DoCreateRoleAction
   extends RequestableActionSupport
   implements SecurityDialogAction
{


    private static final boolean 			VERBOSE		 	= false;

    private DynamicMBean          			mRealm		 	    = null;
    private DynamicMBean          			mProvider	 	    = null;
    /**
     * Resource the role belongs to; set only by the four-argument constructor or setResourceID.
     */
    private String          			    mResourceID         = null;
    private RequestableAction				mContinueAction 	= null;
    private RequestableAction     			mCancelAction		= null;
    private LWTableData                     mObject             = null;
    private Catalog							mCatalog            = null;
    private RequestableAction               mSubmitAction       = null;
    private String                          mSubmitLabel        = null;
    private String                          mTitleText          = null;
    private String                          mTab                = null;

    public DoCreateRoleAction()
    {
    }


    public DoCreateRoleAction(DynamicMBean         realm,
                                        DynamicMBean         provider,
                                        String               resourceID,
                                        RequestableAction     cancelAction)
    {

        setRealm(realm);
        setProvider(provider);
        setResourceID(resourceID);
        setCancelAction(cancelAction);

    }

    /**
     * Copies realm, provider and cancel action but not the resource id, which must then be set
     * with setResourceID before perform.
     */
    public DoCreateRoleAction(SecurityDialogAction     sdAction)
    {
        setRealm( sdAction.getRealm());
        setProvider( sdAction.getProvider() );
        setCancelAction( sdAction.getCancelAction() );
    }


    public RequestableAction getCancelAction()
    {
        return this.mCancelAction;
    }

    /**
     * Lazily creates the edit action and re-applies the shared dialog state on each call.
     */
    public RequestableAction getContinueAction()
    {
        if ( this.mContinueAction == null )
        {
            this.mContinueAction = new DoEditRoleAction();
        }

        if ( this.mContinueAction instanceof SecurityDialogAction )
        {
            ((SecurityDialogAction)this.mContinueAction).setRealm( this.mRealm );
            ((SecurityDialogAction)this.mContinueAction).setProvider( this.mProvider );
            ((SecurityDialogAction)this.mContinueAction).setObject( this.mObject );
            ((SecurityDialogAction)this.mContinueAction).setCancelAction( this.mCancelAction );
        }

        // Only a DoEditRoleAction is given the resource id; any other continue action gets only
        // the shared dialog fields.
        if ( this.mContinueAction instanceof DoEditRoleAction )
        {
            ((DoEditRoleAction)this.mContinueAction).setResourceID( this.mResourceID );
        }


        return this.mContinueAction;
    }

	public String getCreateName()
	{
		return null;
	}

	public String getHelpPath()
	{
		String textKey = ConsoleUtils.getTextKeyFor("Role");
		return textKey != null
			? textKey.toLowerCase() + ".html"
			: null;
	}

	public DynamicMBean getMBean()
	{
		return null;
	}


	public String getMBeanClass()
	{
		return "weblogic.management.security.Role";
	}

    public LWTableData getObject()
    {
        return this.mObject;
    }


	public DynamicMBean getParentMBean()
	{
		return getRealm();
	}


    public DynamicMBean getProvider()
    {
        return this.mProvider;
    }


    public DynamicMBean getRealm()
    {
        return this.mRealm;
    }

    public String getResourceID()
    {
        return this.mResourceID;
    }

    public boolean isCreate()
    {
        return false;
    }


    /**
     * Checks the realm and provider, reads the form, rejects duplicates within the resource and
     * creates the role; every failure becomes an ErrorAction.
     */
    public Action perform( ActionContext    context )
    {
        //checking parameters
        if ( this.mRealm == null )  return new ErrorAction( "no realm specified." );
        if ( this.mProvider == null ) return new ErrorAction( "no provider specified." );
	    try
        {
            ServletRequest req = context.getPageContext().getRequest();
            //search key
            Enumeration en = req.getParameterNames();
            String name = null;
            String desc = null;

            // name and desc hold the matching keys first and their values afterwards; the last key
            // matching a suffix wins, and a missing one leaves the value null.
            while(en.hasMoreElements()){
                String key = (String)en.nextElement();
                if(key.endsWith(".Name")) name = key;
                if(key.endsWith(".Description")) desc = key;

            }
            if(name == null){
                name = null;
            }else{
                name = req.getParameter(name);
            }

            if(desc == null){
                desc = null;
            }else{
                desc = req.getParameter(desc);
            }


            // An exception from these reads is caught below and returned as an ErrorAction.
            String roleId = (String)this.mRealm.getAttribute("Name");
            String provName = (String)this.mProvider.getAttribute("Name");

            // Existence is checked per resource id, so the same role name can exist under another
            // resource without being rejected here.
            if(Security.isRole(this.mProvider, this.mResourceID, name)){
                return new ErrorAction("Role "+name+ " already exists");
            }

            //create LWTableData Object
            this.mObject = new LWTableData(this.mProvider,
                                      name,
                                      desc);

            // mObject was replaced just before this call, so it reflects the new role even if
            // creation throws.
            Security.createRole(this.mProvider, this.mResourceID, name, desc);

            return getContinueAction();

        }
        catch ( Exception e )
        {
            return new ErrorAction( e );
        }
    }


    /**
     * Unlike the realm and provider, mObject survives release; the resource id is cleared and must
     * be set again before reuse.
     */
    public void release()
    {
        this.mRealm		= null;
        this.mProvider	= null;
        this.mResourceID  = null;

        this.mContinueAction 	= null;
        this.mCancelAction		= null;
    }




    //-------------------------------------------------------------------------
    //  accessor
    ////////////////////////////////////////////////////////////////////////////

    public void setCancelAction( RequestableAction    cancelAction )
    {
        this.mCancelAction = cancelAction;
    }


    public void setContinueAction( RequestableAction    finishAction )
    {
        this.mContinueAction = finishAction;
    }


    public void setObject( LWTableData    lwTableData )
    {
        this.mObject = lwTableData;
    }


    public void setProvider( DynamicMBean    provider )
    {
        this.mProvider = provider;
    }


    public void setRealm( DynamicMBean    realm )
    {
        this.mRealm = realm;
    }

    /**
     * Read by perform for both Security calls and forwarded to a DoEditRoleAction by
     * getContinueAction.
     */
    public void setResourceID( String ID )
    {
        this.mResourceID = ID;
    }

}
