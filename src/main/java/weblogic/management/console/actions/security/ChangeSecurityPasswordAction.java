/*
 * Prepares the change-password page for one security table row. A constructor or the setters
 * supply the realm, provider, row and attribute name. perform() checks that a row and attribute
 * are set and picks a display label: the attribute's catalog label, or the credential-map remote
 * password text when the row's MBean is a UserPasswordCredentialMapEditorMBean. It then builds the
 * title from that label and forwards to the page. The continue and cancel actions are created
 * lazily, and each call hands them the current row.
 */
package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;
import javax.management.ObjectName;

import weblogic.management.commo.Config;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.security.credentials.UserPasswordCredentialMapEditorMBean;

/**
 *  ChangeSecurityPasswordAction handles forwarding to
 *  /security/change_password.jsp.
 *
 *  @see weblogic.management.console.actions.security.SecurityDialogAction
 *
 */
public final class
ChangeSecurityPasswordAction
extends RequestableActionSupport
implements BodyAction, TitleTagParams, SecurityDialogAction {

	private static final boolean VERBOSE = false;

	private static final String PAGE = "/security/change_password.jsp";

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;

    // Label and title are set up in perform().
    private String mAttributeLabel = null;
    private String mTitleText = null;
    private String mAttribute = null;
    /**
     * Class name given to Attribute.Factory in perform() to look up the password attribute's
     * label; no setter changes it.
     */
    private String mClass = "weblogic.management.security.User";

    // Row whose password is being changed.
    private LWTableData mObject = null;


    /**
     *  Default constructor.
     */
    public
    ChangeSecurityPasswordAction() {
        super();
    }


    /**
     *  Constructor.
     */
    public
    ChangeSecurityPasswordAction(
        DynamicMBean realm,
        DynamicMBean provider,
        String attribute,
        LWTableData object,
        RequestableAction cancelAction) {
        super();
        setRealm(realm);
        setProvider(provider);
        setObject(object);
        setPasswordAttribute(attribute);
        // The row must be non-null and its provider a DynamicMBeanWrapper, otherwise this throws
        // before the try and the constructor fails.
        ObjectName on = ((DynamicMBeanWrapper)(mObject.getProvider())).getObjectName();
        try {
            // A credential-map editor row cancels back to its credential map edit page, and the
            // passed cancelAction is ignored. If the lookup throws, no cancel action is stored, so
            // getCancelAction() later falls back to EditUserAction.
            if (Config.getMBeanServer().getMBean(on) instanceof UserPasswordCredentialMapEditorMBean) {
                mCancelAction = new EditCredMapAction( mRealm, mProvider, mObject, null );
            } else setCancelAction(cancelAction);
        } catch (Exception e) { }
    }


    /**
     *  Constructor.
     */
    public
    ChangeSecurityPasswordAction(
        SecurityDialogAction action) {
        super();
        // Realm, provider, row and both follow-up actions are copied, but the attribute name is
        // not. setPasswordAttribute() must be called before perform(), or perform() returns the no
        // attribute error.
        setRealm(action.getRealm());
        setProvider(action.getProvider());
        setObject(action.getObject());
        setCancelAction(action.getCancelAction());
        setContinueAction(action.getContinueAction());
    }


    public RequestableAction
    getCancelAction() {
	    // When no cancel action is set, cancel returns to the edit user page for the row.
	    if ( mCancelAction == null )
		mCancelAction = new EditUserAction(mRealm,mProvider,mObject,null);

        // Re-pointing a dialog-style cancel action at the current row keeps it in step after
        // setObject() replaces the row.
        if (mCancelAction instanceof SecurityDialogAction) {
            ((SecurityDialogAction)mCancelAction).setObject(mObject);
        }
        return mCancelAction;
    }


    public RequestableAction
    getContinueAction() {
	// The default continue action captures the attribute, row and mCancelAction field as they
	// stand now. The field is still null here unless a cancel action was set or getCancelAction()
	// already ran.
	if ( mContinueAction == null )
	    mContinueAction =
		new DoChangeSecurityPasswordAction(mRealm,mProvider,mAttribute,mObject,mCancelAction);

        // A continue action supplied through the setter also gets the current row and cancel
        // action on every call.
        if (mContinueAction instanceof SecurityDialogAction) {
            ((SecurityDialogAction)mContinueAction).setObject(mObject);
            ((SecurityDialogAction)mContinueAction).setCancelAction(mCancelAction);
        }
        return mContinueAction;
    }


    public String
    getCreateName() {
        return null;
    }


    public String
    getHelpPath() {
        // The key is lower-cased and given an .html suffix, so a key such as "Abc" yields
        // "abc.html"; with no key the result is null.
        String className = ConsoleUtils.getTextKeyFor("User");
        if (className != null) {
            return className.toLowerCase() + ".html";
        } else {
            return null;
        }
    }


    public DynamicMBean
    getMBean() {
        return null;
    }


    public String
    getMBeanClass() {
        return "weblogic.management.security.User";
    }


    public LWTableData
    getObject() {
        return mObject;
    }


    public DynamicMBean
    getParentMBean() {
        return getRealm();
    }


    /**
     *  Get the name of the attribute that is being changed.
     */
    public String
    getPasswordAttribute() {
        return mAttribute;
    }


    /**
     *  Get the label for the attribute that is being changed.
     */
    public String
    getPasswordAttributeLabel() {
        return mAttributeLabel;
    }


    public DynamicMBean
    getProvider() {
        return mProvider;
    }


    public DynamicMBean
    getRealm() {
        return mRealm;
    }


    public String
    getTitleClass() {
        return null;
    }


    public DynamicMBean
    getTitleMBean() {
        return null;
    }


    public String
    getTitleText() {
        return mTitleText;
    }


    public boolean
    isCreate() {
        return false;
    }


    public Action
    perform(ActionContext context) {
        // Valid row missing.

        if (mObject == null) {
            return new ErrorAction("no object");
        }

        // Attribute missing.

        if (mAttribute == null) {
            return new ErrorAction("no attribute");
        }

        // All is well.

        Object mbean = null;
        Catalog catalog = Helpers.catalog(context.getPageContext());

        try {

            // A provider that is not a DynamicMBeanWrapper throws here, and the outer catch turns
            // it into an ErrorAction.
            ObjectName on = ((DynamicMBeanWrapper)(mObject.getProvider())).getObjectName();
            try {
                // Failures while finding the label or formatting the title are caught here. The
                // page is still forwarded to, with label and title left as they were, which is
                // null on a first call.
                if (!(Config.getMBeanServer().getMBean(on) instanceof UserPasswordCredentialMapEditorMBean)) {
                	Attribute attribute = Attribute.Factory.getInstance (mClass, mAttribute);
                    mAttributeLabel = catalog.getText(attribute.getLabelId());
                } else {
                    mAttributeLabel = catalog.getText("CredMap.label.RemotePassword");
                }
                // The title is the "title.change" catalog pattern filled with the chosen label.
                mTitleText = catalog.getFormattedText("title.change", mAttributeLabel);
            } catch (Exception e) { }
            return new ForwardAction(PAGE);

        } catch (Exception e) {
            return new ErrorAction(e);
        }
    }


    /**
     *  Set the cancelAction.
     */
    public void
    setCancelAction(
        RequestableAction action) {
        this.mCancelAction = action;
    }


    /**
     *  Set the continueAction.
     */
    public void
    setContinueAction(
        RequestableAction action) {
        this.mContinueAction = action;
    }


    /**
     *  Set the object for which the password is being changed.
     */
    public void
    setObject(
        LWTableData row) {
        // The next getCancelAction() or getContinueAction() call passes this row on to a
        // dialog-style follow-up action.
        this.mObject = row;
    }


    /**
     *  Set the name of the attribute that is being changed. Must be called
     *  before perform().
     */
    public void
    setPasswordAttribute(
        String value) {
        this.mAttribute = value;
    }


    /**
     *  Set the provider for this action.
     */
    public void
    setProvider(
        DynamicMBean provider) {
        this.mProvider = provider;
    }


    /**
     *  Set the realm for this action.
     */
    public void
    setRealm(
        DynamicMBean realm) {
        this.mRealm = realm;
    }
}
