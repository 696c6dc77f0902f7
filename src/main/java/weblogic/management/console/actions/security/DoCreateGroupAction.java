/*
 * Creates a group in a security provider from a console form and moves on to an edit page. perform
 * finds the name and description parameters by suffix, rejects a name the provider already has as
 * a group, stores a table-data object and calls Security.createGroup. The realm and provider must
 * be set before perform runs. On success the continue action, by default a DoEditGroupAction,
 * receives this action's realm, provider, new object and cancel action.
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

public class DoCreateGroupAction
   extends RequestableActionSupport
   implements SecurityDialogAction
{


    private static final boolean 			VERBOSE		 	= false;

    private DynamicMBean          			mRealm		 	    = null;
    private DynamicMBean          			mProvider	 	    = null;

    private RequestableAction				mContinueAction 	= null;
    private RequestableAction     			mCancelAction		= null;
    private LWTableData                     mObject             = null;
    private Catalog							mCatalog            = null;
    private RequestableAction               mSubmitAction       = null;
    private String                          mSubmitLabel        = null;
    private String                          mTitleText          = null;
    private String                          mTab                = null;

    public DoCreateGroupAction()
    {
    }


    public DoCreateGroupAction(DynamicMBean         realm,
                                        DynamicMBean         provider,
                                        RequestableAction     cancelAction)
    {

        setRealm(realm);
        setProvider(provider);
        setCancelAction(cancelAction);

    }

    /**
     * Takes the realm, provider and cancel action from another dialog, but not its table object.
     */
    public DoCreateGroupAction(SecurityDialogAction     sdAction)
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
     * The edit action is created on first use, and the current realm, provider, object and cancel
     * action are pushed into it on each call.
     */
    public RequestableAction getContinueAction()
    {
        if ( this.mContinueAction == null )
        {
            this.mContinueAction = new DoEditGroupAction();
        }

        if ( this.mContinueAction instanceof SecurityDialogAction )
        {
            ((SecurityDialogAction)this.mContinueAction).setRealm( this.mRealm );
            ((SecurityDialogAction)this.mContinueAction).setProvider( this.mProvider );
            ((SecurityDialogAction)this.mContinueAction).setObject( this.mObject );
            ((SecurityDialogAction)this.mContinueAction).setCancelAction( this.mCancelAction );
        }

        return this.mContinueAction;
    }

	public String getCreateName()
	{
		return null;
	}

	public String getHelpPath()
	{
		String textKey = ConsoleUtils.getTextKeyFor("Group");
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
		return "weblogic.management.security.Group";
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


    public boolean isCreate()
    {
        return false;
    }


    /**
     * Returns an ErrorAction when the realm or provider is missing, the group already exists, or
     * any provider call throws; otherwise returns the continue action.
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

            // name and desc first hold the matching parameter keys and are then replaced by their
            // values; the last matching key in the enumeration wins.
            while(en.hasMoreElements()){
                String key = (String)en.nextElement();
                if(key.endsWith(".Name")) name = key;
                if(key.endsWith(".Description")) desc = key;

            }
            // With no ".Name" or ".Description" parameter posted, the value stays null and is
            // passed on as null.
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


            // A failing attribute read lands in the catch below.
            String roleId = (String)this.mRealm.getAttribute("Name");
            String provName = (String)this.mProvider.getAttribute("Name");

            // The duplicate check comes before mObject is replaced, so a rejected name leaves both
            // the object and the provider untouched.
            if(Security.isGroup(this.mProvider, name)){
                return new ErrorAction("Group "+name+ " already exists");
            }

            //create LWTableData Object
            this.mObject = new LWTableData(this.mProvider,
                                      name,
                                      desc);

            // mObject already holds the new name and description here, so if createGroup throws,
            // the object is updated even though an ErrorAction is returned.
            Security.createGroup(this.mProvider, name, desc);

            return getContinueAction();
        }
        catch ( Exception e )
        {
            // Any exception from the request, the attribute reads or the Security calls is wrapped
            // in an ErrorAction.
            return new ErrorAction( e );
        }
    }


    /**
     * Drops the realm, provider and both follow-up actions but keeps mObject; perform then fails
     * on the realm check until it is set again.
     */
    public void release()
    {
        this.mRealm		= null;
        this.mProvider	= null;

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


    /**
     * If the given action implements SecurityDialogAction, its realm, provider, object and cancel
     * action are replaced when getContinueAction runs.
     */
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

}
