/*
 * Creates a credential mapping for a security provider from a console form and then hands off to
 * an edit page. perform reads the remote user and remote password from request parameters found by
 * name suffix, stores a table-data object for the provider and calls Security.addCredMap under the
 * configured resource id. When the mode is 1 it also adds a role mapping. The realm and provider
 * must be set through a constructor or setter before perform runs. The continue action, by default
 * a DoEditCredMapAction, is primed with this action's realm, provider, object and cancel action.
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

public class DoCreateCredMapAction
   extends RequestableActionSupport
   implements SecurityDialogAction
{


    private static final boolean 			VERBOSE		 	= false;

    private DynamicMBean          			mRealm		 	    = null;
    private DynamicMBean          			mProvider	 	    = null;
    /**
     * Resource id that the credential mapping (and, in mode 1, the role mapping) is added under;
     * only setResourceid fills it, and neither constructor does.
     */
    private String          			    resourceid           = null;
    private RequestableAction				mContinueAction 	= null;
    private RequestableAction     			mCancelAction		= null;
    private LWTableData                     mObject             = null;
    private Catalog							mCatalog            = null;
    private RequestableAction               mSubmitAction       = null;
    private String                          mSubmitLabel        = null;
    private String                          mTitleText          = null;
    private String                          mTab                = null;
    /**
     * Starts at 0; perform adds a role mapping only when this is 1, and any other value adds the
     * credential mapping alone.
     */
    private int                             mode =0;

    public DoCreateCredMapAction()
    {
    }


    public DoCreateCredMapAction(DynamicMBean         realm,
                                        DynamicMBean         provider,
                                        RequestableAction     cancelAction)
    {

        setRealm(realm);
        setProvider(provider);
        setCancelAction(cancelAction);

    }

    /**
     * Copies realm, provider and cancel action from another dialog; the table object, resource id
     * and mode are not taken over.
     */
    public DoCreateCredMapAction(SecurityDialogAction     sdAction)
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
     * Builds a DoEditCredMapAction lazily on first use, then re-applies the current state on every
     * call, so setter changes made after creation still reach the next page.
     */
    public RequestableAction getContinueAction()
    {
        if ( this.mContinueAction == null )
        {
            this.mContinueAction = new DoEditCredMapAction();
        }

        // An action supplied through setContinueAction that implements SecurityDialogAction has
        // its realm, provider, object and cancel action overwritten here.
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

	/**
	 * The help page is the lower-cased text key plus ".html"; with no key from ConsoleUtils there
	 * is no help path.
	 */
	public String getHelpPath()
	{
		String textKey = ConsoleUtils.getTextKeyFor("CredMap");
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
		return "weblogic.management.security.CredMap";
	}

	public int getMode(){
	    return this.mode;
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

    public String getResourceid()
    {
        return this.resourceid;
    }


    public boolean isCreate()
    {
        return false;
    }


    /**
     * Validates the realm and provider, pulls the two credentials out of the request, writes the
     * mapping and returns either the continue action or an ErrorAction.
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
            String remoteUserName = null;
	    String remotePasswordName = null;
            String name = null;
            String value = null;

            // Keys are matched by suffix, so any prefix is accepted; if several keys share a
            // suffix, the one enumerated last wins.
            while(en.hasMoreElements()){
                String key = (String)en.nextElement();
                if(key.endsWith(".RemoteUser")) {
                    remoteUserName = key;
                }
		if(key.endsWith(".RemotePassword")){
		    remotePasswordName = key;
		}
            }

            // value ends up holding the remote user and name the remote password; each stays null
            // when no matching parameter was posted.
            if(remoteUserName == null){
                value = null;
            }else{
                value =req.getParameter(remoteUserName);
            }

            if(remotePasswordName == null){
                name = null;
            }else{
                name =req.getParameter(remotePasswordName);
            }

            // Reading these attributes can throw; any exception here reaches the outer catch and
            // becomes an ErrorAction.
            String roleId = (String)this.mRealm.getAttribute("Name");
            String provName = (String)this.mProvider.getAttribute("Name");
            //create LWTableData Object
            setObject(new LWTableData(this.mProvider,
                                      value,""));

            // The table object is already set at this point, so it carries the remote user even
            // when adding the mapping fails.
            try{
                // Arguments go provider, resource id, remote user, remote password.
                Security.addCredMap(this.mProvider, this.resourceid, value, name);

                // mode 1 also maps the remote user to a role
                if(mode == 1){
                    // The resource id is passed both as the resource and as the role, with the
                    // remote user as the mapped principal.
                    Security.addRoleMap(this.mProvider,this.resourceid, this.resourceid, value);
                }

            }catch(Exception e){
                // A failure in either provider call returns an ErrorAction, and the continue
                // action is not reached.
                e.printStackTrace();
                return new ErrorAction( e );
            }

            return getContinueAction();

        }
        catch ( Exception e )
        {
            return new ErrorAction( e );
        }
    }


    /**
     * Clears the realm, provider and both follow-up actions; the object, resource id and mode are
     * kept. After this, perform answers "no realm specified." until setRealm and setProvider are
     * called again.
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


    public void setContinueAction( RequestableAction    finishAction )
    {
        this.mContinueAction = finishAction;
    }

    /**
     * Only the value 1 changes what perform does.
     */
    public void setMode(int mode){
	this.mode = mode;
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


    public void setResourceid( String Id )
    {
        this.resourceid = Id;
    }



}
