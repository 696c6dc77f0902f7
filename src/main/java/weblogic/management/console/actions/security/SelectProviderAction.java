/*
 * Decides which security provider of a realm a create or edit flow should use. getProviders picks
 * the candidate providers from the provider type and the class of the continue action, and records
 * any failure in mProvidersException. perform validates the realm and, when exactly one provider
 * qualifies, skips the selection page. In that case it hands control to a registered extension URL
 * if there is one; otherwise it primes the continue action with the realm and provider and returns
 * it. With zero or several candidates it forwards to the selection JSP.
 */
package weblogic.management.console.actions.security;

import java.util.Collection;
import java.util.Iterator;

import javax.management.DynamicMBean;
import javax.management.ObjectName;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ExtensionAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.extensibility.internal.ExtensionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.Security;

public class SelectProviderAction
	extends RequestableActionSupport
	implements NoticeAction
{
	private static final boolean VERBOSE = false;
	/**
	 * One shared forward to the selection page, returned whenever perform does not pick a provider
	 * itself.
	 */
	private static final ForwardAction FORWARD =
		new ForwardAction("/security/SelectProvider.jsp");

	private String mProviderType = null;
	private DynamicMBean            mRealm        = null;
	private DynamicMBean            mSelectedProvider = null;

	private RequestableAction mContinueAction = null;
	private RequestableAction mCancelAction   = null;

	private Catalog mCatalog = null;
	/**
	 * Passed on to a CreateCredMapAction continue action when a single provider is chosen, and not
	 * read anywhere else here.
	 */
	private int mode = 0;
	
	private String urlPattern ;

	/**
	 * Set by getProviders when the lookup throws, and perform turns it into an ErrorAction. A
	 * later successful call leaves it set, but perform checks it only when providers is null.
	 */
	private Exception mProvidersException = null;

	public SelectProviderAction()
	{
		super();
	}

	public SelectProviderAction(DynamicMBean realm, String providerType, 
		RequestableAction continueAction, RequestableAction cancelAction)
	{
		super();
		setRealm(realm);
		setProviderType(providerType);
		setContinueAction(continueAction);
		setCancelAction(cancelAction);
	}

	public RequestableAction getCancelAction()
	{
		return mCancelAction;
	}

	public RequestableAction getContinueAction()
	{
		return mContinueAction;
	}

	public String getContinueLabel()
	{
		return mCatalog.getText("notice.continue");
	}

	public int getMode()
	{
		return mode;
	}

	public String getNoticeText()
	{
		return getTitleText();
	}

	public String getProviderType()
	{
		return mProviderType;
	}

	/**
	 * The first matching rule wins. An authentication provider type with a user or group creation
	 * continue action, a role mapper type with a role creation action, or an authorizer type with
	 * a resources creation action each use a dedicated Security editor lookup. Everything else
	 * lists all providers of mProviderType in the realm.
	 */
	public Collection getProviders()
	{
            try
			{
                // With no type set, the flow defaults to role mappers and clears the cancel
                // action.
                if (mProviderType == null)
                {
                    mProviderType =
                            "weblogic.management.security.authorization.RoleMapper";
                    this.mCancelAction = null;
                }

                boolean isUser = (this.mContinueAction instanceof CreateUserAction);
                boolean isAuthenticator = mProviderType.equals(
					"weblogic.management.security.authentication.Authenticator");
                boolean isAuthenticationProvider = mProviderType.equals(
					"weblogic.management.security.authentication.AuthenticationProvider");
                boolean isRolemapper = mProviderType.equals(
					"weblogic.management.security.authorization.RoleMapper");
                boolean isAuthorizer = mProviderType.equals(
					"weblogic.management.security.authorization.Authorizer");

                if (isAuthenticationProvider & isUser ) {
                    return Security.getAtnUserEditors(
					mRealm);
                }
                if (isAuthenticationProvider & (this.mContinueAction instanceof CreateGroupAction)) {
                    return Security.getAtnGroupEditors(
					mRealm);
                }
                if (isRolemapper & (this.mContinueAction instanceof CreateRoleAction)) {
                    return Security.getAtnRoleEditors(
					mRealm);
                }
                if (isAuthorizer & (mContinueAction instanceof CreateResourcesAction)) {
                    return Security.getAtzPolicyEditors(
					mRealm);
                }
                // For example, an Authorizer type with a CreateUserAction continue action matches
                // no rule above and reaches this general lookup.
                return Security.getProviderMBeansInRealm(
					mRealm, mProviderType);
			}
			catch (Exception ex)
			{
				// The exception is printed and kept rather than rethrown, so callers see null and
				// must check mProvidersException.
				ex.printStackTrace();
				mProvidersException = ex;
				return null;
			}
	}

	public DynamicMBean getRealm()
	{
		return mRealm;
	}

	public String getTitleClass()
	{
		return null;
	}

	public DynamicMBean getTitleMBean()
	{
		return mRealm;
	}

	public String getTitleText()
	{
		// Example: weblogic.management.security.authorization.RoleMapper gives RoleMapper, because
		// lastIndexOf finds the last dot and +1 starts just after it; a name with no dot is used
		// whole. This needs perform to have set mCatalog and a non-null provider type.
		String type = mProviderType.substring(
			mProviderType.lastIndexOf('.') + 1);

		return mCatalog.getFormattedText("message.select", type,
			mCatalog.getText("provider"));
	}

	public String getUrlPattern() {
		return this.urlPattern;
	}

	public boolean isNavReloadNeeded()
	{
		return false;
	}

	public Action perform(ActionContext context)
	{
		// Called first for its side effects: it defaults a null provider type and may clear the
		// cancel action before the rest of perform runs. Its result is discarded and the lookup is
		// repeated below.
		this.getProviders();
		mCatalog = Helpers.catalog(context.getPageContext());
		
		// The optional URLPattern request parameter replaces the stored pattern only when it is
		// present.
		if (context.getPageContext().getRequest().getParameter("URLPattern") != null)
			this.setUrlPattern(context.getPageContext().getRequest().getParameter("URLPattern"));

		try
		{
			// An invalid realm stops the flow with an error before any provider is chosen.
			Security.validateRealm(mRealm);
		}
		catch (Exception ex)
		{
			return new ErrorAction(ex);
		}

		try
		{
			Collection providers = getProviders();
			if (providers == null && mProvidersException != null)
			{
				return new ErrorAction(mProvidersException);
			}

			// A failed lookup ends as an ErrorAction with its cause; zero or several
			// providers show the selection page.
			if(providers.size() == 1 )
			{
				Iterator ptor = providers.iterator();

				mSelectedProvider = (DynamicMBean)ptor.next();

				String extensionURL = null;
				// Both MBeans are cast to DynamicMBeanWrapper to get their object names; a
				// ClassCastException here is caught below and becomes an ErrorAction.
				ObjectName realmName = ((DynamicMBeanWrapper)mRealm).getObjectName();
				ObjectName providerName = ((DynamicMBeanWrapper)mSelectedProvider).getObjectName();

				// Users: If there is a plug-in to edit properties of user for a particular
				// provider, postpone showing NEW-USER screen and take control to the
				// plug-in. If there is no extension for this type of user, then show
				// simple-user screen as usual.
				// Repeat above story for group, role, resources(permission)
				if(mContinueAction instanceof CreateUserAction) {
					extensionURL = ExtensionUtils.getExtensionForUser(realmName, providerName, null);
				}
				else if(mContinueAction instanceof CreateGroupAction ) {
					extensionURL = ExtensionUtils.getExtensionForGroup(realmName, providerName, null);
				}
				else if(mContinueAction instanceof CreateRoleAction ) {
					// Role extensions are looked up per resource, so the role dialog's resource ID
					// is passed along.
					String resource = ((CreateRoleAction) mContinueAction).getResourceID();
					extensionURL = ExtensionUtils.getExtensionForRole(realmName, providerName, resource, null);

				}
				else if(mContinueAction instanceof CreateResourcesWrapperAction) {
					String resourceID = ((CreateResourcesWrapperAction) mContinueAction).getResourceID();
					extensionURL = ExtensionUtils.getExtensionForPolicy(realmName, providerName, resourceID);
				}

				// A registered extension takes over the flow, and the continue action is then
				// neither primed nor returned.
				if(extensionURL != null) {
					return new ExtensionAction(extensionURL);
				}

				// Only SecurityDialogAction continue actions are given the realm and the chosen
				// provider.
				if( mContinueAction instanceof SecurityDialogAction )
				{
					((SecurityDialogAction)mContinueAction).setRealm(mRealm);
					((SecurityDialogAction)mContinueAction).setProvider(mSelectedProvider);
				}
				if (mContinueAction instanceof CreateCredMapAction)
				{
					((CreateCredMapAction)mContinueAction).setMode(this.getMode());
				}
				return mContinueAction;
			}
		}
		catch( Exception ex )
		{
			return new ErrorAction(ex);
		}

		// Reached when the provider count is not one, including an empty collection.
		return FORWARD;
	}

	public void setCancelAction(RequestableAction action)
	{
		mCancelAction = action;
	}

	public void setContinueAction(RequestableAction action)
	{
		mContinueAction = action;
	}

	public void setMode(int m)
	{
		mode = m;
	}

	public void setProviderType(String providerType)
	{
		mProviderType = providerType;
	}

	public void setRealm(DynamicMBean realm)
	{
		mRealm = realm;
	}

	public void setUrlPattern(String p) {
		this.urlPattern = p;
	}
}
