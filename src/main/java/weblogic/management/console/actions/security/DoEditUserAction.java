/*
 * Applies a submitted user edit form to the user row held in memory and decides which page comes
 * next. The realm, provider, row and follow-up actions come from a constructor or the setters,
 * often copied from the dialog action that displayed the form. perform copies the request's form
 * values onto the row. It then returns the continue action when one is present, or otherwise a new
 * EditUserAction built from this one. isCreate, getMBean and getCreateName give fixed answers that
 * describe an edit of an existing user, not a create.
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

public class DoEditUserAction extends RequestableActionSupport
    implements SecurityDialogAction
{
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

    public DoEditUserAction() {
    }

    /**
     * No row is set here; setObject has to be called before perform, or perform returns an error.
     */
    public DoEditUserAction(
        DynamicMBean realm,
        DynamicMBean provider,
        RequestableAction continueAction,
        RequestableAction cancelAction)
    {
        this.setRealm(realm);
        this.setProvider(provider);
        this.setContinueAction(continueAction);
        this.setCancelAction(cancelAction);
    }

    /**
     * Takes realm, provider, row, continue action and cancel action from the dialog, so the submit
     * keeps the context of the form that was shown.
     */
    public DoEditUserAction(SecurityDialogAction dialogAction) {
        this.setRealm(dialogAction.getRealm());
        this.setProvider(dialogAction.getProvider());
        this.setObject(dialogAction.getObject());
        this.setContinueAction(dialogAction.getContinueAction());
        this.setCancelAction(dialogAction.getCancelAction());
    }

    /**
     * An empty string counts as null, so comparing "" with null gives true. When both values are
     * object arrays, they are matched element by element with Arrays.equals, so two separate {"x"}
     * arrays are equal. Any other pair is compared with equals.
     */
    private boolean areEqual(Object a, Object b)  {
        if (a instanceof String && ((String) a).length() == 0) {
            a = null;
        }
        if (b instanceof String && ((String) b).length() == 0) {
            b = null;
        }
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.getClass().isArray() && b.getClass().isArray()) {
            Object[] aaray = (Object[]) a;
            Object[] barray = (Object[]) b;
            return Arrays.equals(aaray, barray);
        }
        return a.equals(b);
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

    /**
     * Builds the help file name from the catalog key for User, lowercased, plus .html; a key of
     * User yields user.html. A missing key gives null.
     */
    public String getHelpPath() {
        String baseLabel = ConsoleUtils.getTextKeyFor("User");
        String helpFile = baseLabel != null ? (baseLabel.toLowerCase()
            + ".html") : null;
        return helpFile;
    }

    public DynamicMBean getMBean() {
        return null;
    }

    public String getMBeanClass() {
        return "weblogic.management.security.User";
    }

    public LWTableData getObject() {
        return mObject;
    }

    /**
     * The realm serves as parent because the user row has no MBean of its own.
     */
    public DynamicMBean getParentMBean() {
        return getRealm();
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

    public Action perform(ActionContext actionContext) {
        // Without a row, an error page is returned and no form data is applied.
        if (mObject == null) {
            return new ErrorAction("No object to edit specified");
        }

        // The row is updated before the next page is chosen, so whichever page follows sees the
        // submitted values.
        ActionUtils.updateBeanWithFormData(mObject, actionContext);
        if (mContinueAction != null) {
            return mContinueAction;
        }

        // When no continue action is set, the user edit page is built from this action, passed as
        // a SecurityDialogAction.
        return new EditUserAction(this);
    }

    /**
     * Clears realm, provider and both follow-up actions; the row set through setObject is kept.
     */
    public void release() {
        mRealm = null;
        mProvider = null;
        mContinueAction = null;
        mCancelAction = null;
    }

    public void setCancelAction(RequestableAction action) {
        mCancelAction = action;
    }

    public void setContinueAction(RequestableAction action) {
        mContinueAction = action;
    }

    public void setObject(LWTableData object) {
        mObject = object;
    }

    public void setProvider(DynamicMBean provider) {
        mProvider = provider;
    }

    public void setRealm(DynamicMBean realm) {
        mRealm = realm;
    }

}
