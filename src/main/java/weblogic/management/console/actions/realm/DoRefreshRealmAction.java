package weblogic.management.console.actions.realm;

import javax.management.DynamicMBean;
import javax.management.RuntimeOperationsException;

import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.RealmManager;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;

/**
 * An Action used to refresh the security realm.
 */
public final class DoRefreshRealmAction
  extends RequestableActionSupport
  implements NoticeAction
{
  //==========================================================================
  // Private Data Members
  //==========================================================================

  protected RealmManager mManager = null;
  protected RealmMBean mRealm = null;
  private Catalog mCatalog = null;
  private RequestableAction mContinueAction = null;
  private String mTitleText;
  private String mNoticeText;


  //==========================================================================
  // Constructors
  //==========================================================================

  /**
   * Null constructor for bean use.
   */
  public DoRefreshRealmAction() {
  }


  /**
   * Creates a new <code>DoRefreshRealmAction</code> for the specified realm.
   *
   * @param realm the realm that will be refreshed
   */
  public DoRefreshRealmAction(final RealmMBean realm) {
    super();
    setRealm(realm);
  }

  /**
   * Creates a new <code>DoRefreshRealmAction</code> for the specified realm.
   * After the refresh the continue action is offered.
   *
   * @param realm a RealmMBean
   * @param continueAction the action to continue with after refresh.
   */
  public DoRefreshRealmAction(final RealmMBean realm,
                              final RequestableAction continueAction)
  {
    super();
    setContinue(continueAction);
    setRealm(realm);
  }


  //==========================================================================
  // Realm Refresh Methods
  //==========================================================================


  /*
   * (non-Javadoc)
   * @see weblogic.management.console.actions.common.NoticeAction#getContinue()
   */
  public RequestableAction getContinue() {return mContinueAction;}
  /**
   * Same field as getContinue.
   */
  public RequestableAction getContinueAction() {return mContinueAction;}

  /**
   * mCatalog is set only in perform, so this throws NullPointerException if called earlier.
   */
  public String getContinueLabel() { return mCatalog.getText("notice.continue"); }


  /*
   * (non-Javadoc)
   * @see weblogic.management.console.actions.common.NoticeAction#getNoticeText()
   */
  public String getNoticeText() { return mNoticeText; }

  public RealmMBean getRealm() { return mRealm; }


  /**
   * Not used in this context.
   */
  public String getTitleClass() { return null; }

  /**
   * The title MBean is the realm, so it is null until setRealm.
   */
  public DynamicMBean getTitleMBean() { return mRealm; }

  public String getTitleText() { return mTitleText; }

  /**
   * The navigation doesn't need reloading after a refresh.
   * @see weblogic.management.console.actions.common.NoticeAction#isNavReloadNeeded()
   */
  public boolean isNavReloadNeeded() { return false; }

  /**
   * Refreshes the realm and shows a notice with the result.
   */
  public Action perform(final ActionContext context) {

    // The texts are set before the forward because the notice page reads them through the getters.
    // They default to the success message.
    mCatalog = Helpers.catalog(context.getPageContext());
    mTitleText = mCatalog.getText("operation.Realm.refresh.title");
    mNoticeText = mCatalog.getText("operation.Realm.refresh.done");

      if (mRealm == null) return new ErrorAction("No realm.");

    try {
          // A direct call, unlike DoGroupFormAction, which refreshes through invoke("refresh").
          mRealm.refresh();
          return NoticeAction.FORWARD;
    }
    catch(RuntimeOperationsException ioe) {
        // Report the failed refresh in the notice.
        mTitleText = mCatalog.getText("operation.Realm.refresh.title");
        // Only a RuntimeOperationsException becomes a "failed" notice. Any other exception goes to
        // the error page.
        mNoticeText = mCatalog.getText("operation.Realm.refresh.failed");
        return NoticeAction.FORWARD;
    }
    catch (final Exception e) {
      return new ErrorAction(e);
    }
  }


  //==========================================================================
  // Property Accessors
  //==========================================================================
  public void setContinue(final RequestableAction action) { mContinueAction = action; }
  public void setRealm(final RealmMBean realm) { mRealm = realm; }
}
