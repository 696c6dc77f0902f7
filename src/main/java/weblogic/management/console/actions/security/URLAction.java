/*
 * Backs the URL resource dialog page. It holds the realm, provider, edited table entry and
 * surrounding actions defined by SecurityDialogAction, plus a URL pattern, a URL mode and a web
 * app component. Constructors fill either the dialog state, set directly or copied from another
 * SecurityDialogAction, or the component and mode. perform only loads the page catalog and
 * forwards to the URL JSP.
 */
package weblogic.management.console.actions.security;

import java.io.Serializable;

import javax.management.DynamicMBean;

import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.tags.security.LWTableData;

public class URLAction
	extends RequestableActionSupport
	implements TitleTagParams, DialogTagParams, SecurityDialogAction
{
	private static final boolean VERBOSE = false;

	private static final String PAGE = "/security/URL.jsp";
	private static final ForwardAction FORWARD =
		new ForwardAction(PAGE);

	/**
	 * These are the values for urlMode. The field starts at 0, which matches neither constant
	 * until a mode is set.
	 */
	public static final int MODE_URL_POLICY = 1;
	public static final int MODE_URL_ROLE   = 2;
    
	private DynamicMBean            mRealm        = null;
	private DynamicMBean            mProvider     = null;
	private RequestableAction mContinueAction = null;
	private RequestableAction mCancelAction   = null;
	private LWTableData        mObject       = null;

	private Catalog            mCatalog      = null;
	private String             mSubmitLabel  = null;

	private String             mTab          = null;
	private String             urlPattern    = null;
	private int                urlMode       = 0;
	private WebAppComponentMBean comp        = null;

	public URLAction()
	{
		super();
	}

	public URLAction(DynamicMBean realm, DynamicMBean provider,
		LWTableData url, RequestableAction cancelAction)
	{
		super();
		setRealm(realm);
		setProvider(provider);
		setObject(url);
		setCancelAction(cancelAction);
	}

	/**
	 * Sets only the component and mode, so realm, provider and object stay null. The superclass's
	 * no-argument constructor still runs implicitly.
	 */
	public URLAction(WebAppComponentMBean comp, int urlMode)
	{
		this.comp = comp;
		this.urlMode = urlMode;
	}

	/**
	 * Copies the realm, provider, object and cancel action from another dialog; its continue
	 * action is not copied.
	 */
	public URLAction(SecurityDialogAction action)
	{
		super();
		setRealm(action.getRealm());
		setProvider(action.getProvider());
		setObject(action.getObject());
		setCancelAction(action.getCancelAction());
	}

	public RequestableAction getCancelAction()
	{
		return mCancelAction;
	}

	public WebAppComponentMBean getComp() {
		return this.comp;
	}

	/**
	 * Returns null whatever setContinueAction stored; the stored action is cleared only by
	 * release.
	 */
	public RequestableAction getContinueAction()
	{
		return null;
	}

	public String getCreateName()
	{
		return null;
	}

	public RequestableAction getDialogAction(String tab)
	{
		mTab = tab;
		return this;
	}
        
	/**
	 * Falls back to the General tab when no tab was requested.
	 */
	public String getDialogTab()
	{
		String tab = getRequestedTab();
		return (tab != null) ? tab : "General";
	}

	public Serializable getDialogTypeKey()
	{	
		return null;
	}

	/**
	 * The help path follows the requested tab, which is null until getDialogAction or setTab
	 * stores one.
	 */
	public String getHelpPath()
	{
		return ActionUtils.getHelpPathForTab("weblogic.management.security.URLResource",
									getRequestedTab());

	}

	public DynamicMBean getMBean()
	{
		return null;
	}

	public String getMBeanClass()
	{
		return "weblogic.management.security.User";
	}

	public LWTableData getObject()
	{
		return mObject;
	}

	/**
	 * The realm acts as the parent; getMBean returns null, and the edited entry is the LWTableData
	 * object.
	 */
	public DynamicMBean getParentMBean()
	{
		return getRealm();
	}

	/**
	 *	Method <code>getProvider</code> returns the security provider
	 *	set for this dialog.
	 */
	public DynamicMBean getProvider()
	{
		return mProvider;
	}

	public DynamicMBean getRealm()
	{
		return mRealm; 
	}

	public String getRequestedTab()
	{
		return mTab;
	}

	public String getTab()
	{
		return mTab;
	}

	public String getTitleClass()
	{
		return null;
	}

	public DynamicMBean getTitleMBean()
	{
		return mRealm;
	}

	/**
	 * The title is the edited entry's name, or null when no object is set.
	 */
	public String getTitleText() {
		return (mObject != null) ? mObject.getName() : null;
	}

	public String getURLPattern() {
		return urlPattern;
	}

	public int getUrlMode() {
		return urlMode;
	}

	public boolean isCreate()
	{
		return false;
	}

	public boolean isOtherTabsEnabled()
	{
		return true;
	}

	public Action perform(ActionContext context)
	{
		context.getPageContext();
		mCatalog =	Helpers.catalog(context.getPageContext());

		return FORWARD;
	}

	/**
	 * Clears the dialog state and actions; the tab, URL pattern, mode and component keep their
	 * values.
	 */
	public void release()
	{
		mRealm        = null;
		mProvider     = null;
		mObject       = null;
		mContinueAction = null;
		mCancelAction   = null;
	}

	public void setCancelAction(RequestableAction action)
	{
		mCancelAction = action;
	}

	public void setComp(WebAppComponentMBean mbean) {
		this.comp = mbean;
	}

	public void setContinueAction(RequestableAction action)
	{
		mContinueAction = action;
	}

	public void setObject(LWTableData object)
	{
		mObject = object;
	}

	public void setProvider(DynamicMBean provider)
	{
		mProvider = provider;
	}

	public void setRealm(DynamicMBean realm)
	{
		mRealm = realm;
	}

	public void setTab(String tab) {
		mTab = tab;
	}
	
	public void setURLPattern(String pattern) {
		urlPattern = pattern;
	}

	public void setUrlMode(int urlMode) {
		this.urlMode = urlMode;
	}
}
