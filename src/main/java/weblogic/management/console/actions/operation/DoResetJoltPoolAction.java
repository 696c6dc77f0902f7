/*
 * Resets a Jolt connection pool through its runtime MBean and then shows a notice page, with this
 * object serving as the NoticeAction that supplies the notice title, text and continue link.
 * perform must run before any of those getters, because it loads the message Catalog that
 * getTitleText, getNoticeText and getContinueLabel read; it also stores the int result of the
 * reset. The continue action, parent MBean and MBean class come from the constructor or setters
 * and are only passed through to the notice.
 */
package weblogic.management.console.actions.operation;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.runtime.JoltConnectionPoolRuntimeMBean;

public final class DoResetJoltPoolAction
extends RequestableActionSupport
implements NoticeAction
{
  private DynamicMBean mPool = null;
  private int mResult;
  private DynamicMBean mParent = null;
  private RequestableAction mContinueAction = null;
  /**
   * Class whose short name is placed in the notice text; the two-argument constructor sets it to
   * JoltConnectionPoolRuntimeMBean, while the no-argument constructor leaves it null until
   * setMBeanClass.
   */
  private Class mBeanClass = null;
  /**
   * Null until perform runs, so the text getters fail if called earlier.
   */
  private Catalog mCatalog = null;

  public DoResetJoltPoolAction()
  {
  }

  public DoResetJoltPoolAction(DynamicMBean pool, RequestableAction continueAction)
  {
    mContinueAction = continueAction;
    setPool(pool);

    // Loaded once and cached in the static field shared by all instances.
    mBeanClass = joltConnectionPoolRuntimeMBeanClass != null ?
                 joltConnectionPoolRuntimeMBeanClass :
                (joltConnectionPoolRuntimeMBeanClass = loadClass("weblogic.management.runtime.JoltConnectionPoolRuntimeMBean"));
  }

  public RequestableAction getContinue()
  {
    return mContinueAction;
  }

  public RequestableAction getContinueAction()
  {
    return mContinueAction;
  }

  public String getContinueLabel()
  {
    return mCatalog.getText("notice.continue");
  }

  public Class getMBeanClass()
  {
    return mBeanClass;
  }

  public String getNoticeText()
  {
    return getTitleText();
  }

  public DynamicMBean getParentMBean()
  {
    return mParent;
  }

  public DynamicMBean getPool()
  {
    return mPool;
  }

  public int getResult()
  {
    return mResult;
  }

  public String getTitleClass()
  {
    return null;
  }

  public DynamicMBean getTitleMBean()
  {
    return mParent;
  }

  public String getTitleText()
  {
    String cls = mBeanClass.getName();
    // Drops the package and the 'MBean' suffix:
    // weblogic.management.runtime.JoltConnectionPoolRuntimeMBean becomes
    // JoltConnectionPoolRuntime. A class name without 'MBean' after its last dot makes substring
    // throw.
    cls = cls.substring(cls.lastIndexOf('.') + 1, cls.indexOf("MBean"));
    return mCatalog.getFormattedText(
      "JoltConnectionPool.message.reset",
      cls, "");
  }
  
  public boolean isNavReloadNeeded()
  {
    return false;
  }

  public Action perform(ActionContext context)
  {
    // Set first, before the null check, so the catalog is available for the notice text.
    mCatalog = Helpers.catalog(context.getPageContext());

    if (mPool == null)
    {
      return new ErrorAction("No pool specified.");
    }

    try
    {
      // If the DynamicMBean is not a JoltConnectionPoolRuntimeMBean the cast throws
      // ClassCastException, which is caught below and shown as an error.
      mResult = ((JoltConnectionPoolRuntimeMBean)mPool).resetConnectionPool();
    }
    catch (Exception ex)
    {
      return new ErrorAction(ex);
    }
    return NoticeAction.FORWARD;
  }

  public void setContinue(RequestableAction action)
  {
    mContinueAction = action;
  }

  public void setMBeanClass(Class beanClass)
  {
    mBeanClass = beanClass;
  }

  public void setParentMBean(DynamicMBean parent)
  {
    mParent = parent;
  }

  public void setPool(DynamicMBean pool)
  {
    mPool = pool;
  }

  static Class joltConnectionPoolRuntimeMBeanClass;

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, keeping its message, so the
   * lookup can be used inside an expression.
   */
  static Class loadClass(String forName) { try { return Class.forName(forName); }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
