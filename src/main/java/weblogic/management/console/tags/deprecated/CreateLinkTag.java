package weblogic.management.console.tags.deprecated;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.utils.MBeans;

/**
 * Lazily creates a configure link tag.
 *
 */
public final class CreateLinkTag extends LinkTag {
  /**
   * Enable some trace-level debugging messages.
   */
  private static final boolean VERBOSE = false;
  /**
   * Target MBean type for link.
   */
  private String mBeanClass = null;
  /**
   * Parent of MBean that link will create.
   */
  private DynamicMBean mScopeMBean = null;

  /**
   * Always continues the page, whatever the superclass returns.
   */
  public int doEndTag() throws JspException {
    super.doEndTag();

    return EVAL_PAGE;
  }

  /**
   * Fills in the icon, scope, bean class, action and text only when they were not set as
   * attributes, then hands off to LinkTag.
   */
  public int doStartTag() throws JspException {
    if (mIcon == null)
      setIcon("/images/create.gif");

    // If action and scope are set manually then defer to them.
    if ((mScopeMBean == null) && (mAction == null) && (mUrl == null)) {
      ListMBeansAction lmba = 
        (ListMBeansAction)
        TagUtils.getInheritedAction(this, listMBeansActionClass != null ? listMBeansActionClass : (listMBeansActionClass = loadClass("weblogic.management.console.actions.mbean.ListMBeansAction")), pageContext);
      mScopeMBean = (DynamicMBean)lmba.getScopeBean();

      if (mBeanClass == null) {
        mBeanClass = lmba.getMBeanClassName();
      }
    }
    
    // Dynamically loads the mAction for us.
    if (mAction == null && mScopeMBean != null && mBeanClass != null) {
      setAction(new CreateMBeanAction(mScopeMBean, mBeanClass));
    }
      
    // The default label is built from the MBean type of mBeanClass, so mBeanClass must be non-null
    // by this point.
    if (mText == null) {
      Catalog catalog = Helpers.catalog(pageContext);
      setText(catalog.getFormattedText("formatted.link.configure",
                                   catalog.getText(MBeans.getMBeanTypeFor(mBeanClass))));
    }
    
    return super.doStartTag();
  }

  /**
   * Icon, text and action are left to the superclass to clear.
   */
  public void release() {
    super.release();

    mScopeMBean = null;
    mBeanClass = null;
  }

  /**
   * @param beanClass The mBeanClass to set.
   */
  public void setClass(String beanClass) throws JspException {
    mBeanClass = beanClass;
  }

  /**
   * @param scopeMBean The mScopeMBean to set.
   */
  public void setScope(DynamicMBean scopeMBean) {
    mScopeMBean = scopeMBean;
  }
  static Class listMBeansActionClass;
  static Class loadClass(String name) {
    try { return Class.forName(name); } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage()); }
  }
}
