/*
 * Opens the dialog for creating a new configuration bean of a given class under a parent bean.
 * perform checks that both are set, fetches the localized create title and a suggested name, and
 * forwards to the dialog page. An extension-supplied page is preferred over the standard page for
 * the class. The dialog hooks report create mode with other tabs disabled, and this action serves
 * as its own tab action.
 */
package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ExtensionAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.extensibility.internal.ExtensionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.tags.params.TitleTagParams;

public class CreateMBeanAction extends RequestableActionSupport
  implements MBeanDialogAction, TitleTagParams, DialogTagParams {
  private static final boolean VERBOSE = false;

  protected String     mBeanClass  = null;
  protected DynamicMBean mBeanParent = null;
  protected String     mTitleText  = null;
  protected String        mDefaultName = null;


  public CreateMBeanAction() {}

  /**
   * Both constructors reject a null parent through setParentMBean. This one stores the class by
   * its fully qualified name.
   */
  public CreateMBeanAction(DynamicMBean parent, Class klass) {
    setParentMBean(parent);
    setMBeanClass(klass.getName());
  }

  public CreateMBeanAction(DynamicMBean parent, String klassName) {
    setParentMBean(parent);
    setMBeanClass(klassName);
  }

  public String getCreateName() {
    return mDefaultName;
  }

  public RequestableAction getDialogAction(String tabLabel) {
    return this;
  }

  public String getDialogTab() {
    return null;
  }

  public String getHelpPath() {
    return ActionUtils.getHelpPathForTab(mBeanClass, getDialogTab());
  }

  public DynamicMBean getMBean() {
    return null;
  }

  public String getMBeanClass() {
    return mBeanClass;
  }

  public DynamicMBean getParentMBean() {
    return mBeanParent;
  }

  public String getTitleClass() {
    return mBeanClass;
  }

  public DynamicMBean getTitleMBean() {
    return mBeanParent;
  }

  public String getTitleText() {
    return mTitleText;
  }

  public boolean isCreate() {
    return true;
  }

  public boolean isOtherTabsEnabled() {
    return false;
  }

  /**
   * The checks matter for the no-argument constructor, where both class and parent start as null.
   */
  public Action perform(ActionContext context) {

    if (mBeanClass == null) {
      return new ErrorAction("no bean class.");
    }

    if (mBeanParent == null) {
      return new ErrorAction("no parent.");
    }

    PageContext pageContext = context.getPageContext();
    Catalog catalog = Helpers.catalog(context.getPageContext());

    mTitleText = catalog.getText("title.create");


    // If naming fails, the exception is reported and the dialog still opens, with getCreateName
    // returning null.
    try {
      mDefaultName = Helpers.mbeans(pageContext).makeNewName(mBeanClass,mBeanParent);
    } catch (Exception e) {
      context.reportException(e);
    }

    // A non-null path from the extension lookup wins; otherwise the standard dialog path for the
    // class is used.
    String path = ExtensionUtils.getDialogPathFor(mBeanParent, mBeanClass);

    if(path != null) {
      return new ExtensionAction(path);
    } else {
      return new ForwardAction(ActionUtils.getDialogPathFor(mBeanClass));
    }
  }

  /**
   * Clears all four fields, so the class and parent must be set again before another perform can
   * succeed.
   */
  public void release() {
    mBeanClass  = null;
    mBeanParent = null;
    mDefaultName  = null;
    mTitleText  = null;
  }

  public void setMBeanClass(String klass) {
    mBeanClass = klass;
  }

  /**
   * Unlike setMBeanClass, which accepts null, this method refuses a null parent.
   */
  public void setParentMBean(DynamicMBean bean) {
    if (bean == null) {
      throw new IllegalArgumentException("parent is null.");
    }

    mBeanParent = bean;
  }
}
