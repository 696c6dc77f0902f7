/*
 * Applies a submitted role map edit form to the role map row held in memory, then picks the page
 * that follows. The realm, provider, row and follow-up actions arrive through a constructor or the
 * setters, often copied from the dialog action that showed the form. perform copies the request's
 * form values into the row. It then returns the continue action if one is set, or else a new
 * EditRoleMapAction built from this one. The fixed answers from isCreate, getMBean and
 * getCreateName mark this as an edit of an existing row, not a create.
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

public class DoEditRoleMapAction extends RequestableActionSupport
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

    public DoEditRoleMapAction() {
    }

    /**
     * Leaves the row unset, so setObject must be called before perform or perform returns an
     * error.
     */
    public DoEditRoleMapAction(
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
     * Copies realm, provider, row, continue action and cancel action from the given dialog, so the
     * submit runs in the same context the form was shown in.
     */
    public DoEditRoleMapAction(SecurityDialogAction dialogAction) {
        this.setRealm(dialogAction.getRealm());
        this.setProvider(dialogAction.getProvider());
        this.setObject(dialogAction.getObject());
        this.setContinueAction(dialogAction.getContinueAction());
        this.setCancelAction(dialogAction.getCancelAction());
    }

    /**
     * Treats an empty string the same as null, so "" and null compare equal. Two object arrays are
     * compared element by element with Arrays.equals: {"a","b"} and a separate {"a","b"} are
     * equal. Any other pair falls back to equals.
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
     * The help file is the catalog key for RoleMap, lowercased, with .html appended; a key of
     * RoleMap gives rolemap.html. If no key is found, the result is null.
     */
    public String getHelpPath() {
        String baseLabel = ConsoleUtils.getTextKeyFor("RoleMap");
        String helpFile = baseLabel != null ? (baseLabel.toLowerCase()
            + ".html") : null;
        return helpFile;
    }

    public DynamicMBean getMBean() {
        return null;
    }

    public String getMBeanClass() {
        return "weblogic.management.security.RoleMap";
    }

    public LWTableData getObject() {
        return mObject;
    }

    /**
     * The realm stands as parent because the row itself has no MBean.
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
        // Nothing is written and an error page is returned when no row has been set.
        if (mObject == null) {
            return new ErrorAction("No object to edit specified");
        }

        // Form values reach the row before the next page is chosen, so the continue action or the
        // re-shown edit page sees the updated values.
        ActionUtils.updateBeanWithFormData(mObject, actionContext);
        if (mContinueAction != null) {
            return mContinueAction;
        }

        // With no continue action, the edit page is built from this action, which it receives as a
        // SecurityDialogAction.
        return new EditRoleMapAction(this);
    }

    /**
     * Clears the realm, provider and both follow-up actions; the row set through setObject is left
     * in place.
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
