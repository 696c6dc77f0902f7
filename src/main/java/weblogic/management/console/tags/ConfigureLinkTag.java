/*
 * Renders a "configure" link for one MBean type by filling in defaults before LinkTag draws it: a
 * configure icon, a ListMBeansAction for the given scope bean and class, and a catalog label.
 * Values already set through LinkTag's attributes are kept as they are.
 */
package weblogic.management.console.tags;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.NestedJspException;

public final class ConfigureLinkTag extends LinkTag {

  private DynamicMBean mBean = null;
  private Class mClass = null;

  public int doStartTag() throws JspException {
    if (mIcon == null) {
      setIcon("/images/configure.gif");
    }

    if (mAction == null) {
      // The action lists the beans of mClass, with mBean as the scope, which may be null if
      // setScope was never called.
      setAction(new ListMBeansAction(mBean, mClass));
    }

    // setClass must have been called when neither text nor textId is given, because the label is
    // built from mClass's name.
    if ((mText == null) && (mTextId == null)) {
      Catalog catalog = Helpers.catalog(pageContext);

      // The label key is derived from the class name plus ".plural.short", and its text fills the
      // "link.configure" pattern.
      setText(
        catalog.getFormattedText(
        "link.configure",
        catalog.getText(
        ConsoleUtils.getTextKeyFor(mClass.getName()) + ".plural.short")));
    }

    return super.doStartTag();
  }

  public void release() {
    super.release();
    mBean = null;
    mClass = null;
  }

  public void setClass(String pClass) throws JspException {
    try {
      mClass = Class.forName(pClass);
    } catch (ClassNotFoundException cnfe) {
      // An unknown class name fails when the attribute is set, not when the link is drawn.
      throw new NestedJspException(cnfe);
    }
  }

  public void setScope(DynamicMBean pBean) {
    mBean = pBean;
  }

}
