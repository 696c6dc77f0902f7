/*
 * Shows a "create" link for a singleton child MBean only while that child does not yet exist.
 * doStartTag finds the scope bean, either from setScope or from the enclosing context bean, and
 * reflects on its getter for the child class. It renders the link only when that getter returns
 * null, in which case it supplies a CreateMBeanAction, a label and an icon. The result is kept in
 * notCreated so that doEndTag finishes the link only when doStartTag began it.
 */
package weblogic.management.console.tags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.console.utils.ReflectUtils;

public final class CreateSingletonLinkTag extends LinkTag {

  private String mBeanClass = null;
  private DynamicMBean mScope = null;
  /**
   * Set on every doStartTag and read by doEndTag, so the two calls must run in that order on the
   * same instance.
   */
  private boolean notCreated;

  public int doEndTag() throws JspException {
    // When the child already exists, nothing was opened, so LinkTag's end handling is skipped.
    if(notCreated) {
      return super.doEndTag();
    } else {
      return(TagSupport.EVAL_PAGE);
    }
  }

  public int doStartTag() throws JspException {
    DynamicMBean scope;
    String scopeClass;
    if (mScope == null) {
      // Without an explicit scope, the bean and its class name come from the nearest enclosing
      // context bean.
      scope = (DynamicMBean)TagUtils.getContextBean(this, pageContext);
      scopeClass = TagUtils.getContextBeanClass(this, pageContext);
    } else {
      scope = mScope;
      scopeClass = MBeans.getMBeanClassNameFor(mScope);
    }

    try {
      // The class name from setClass is only resolved here, so a bad name surfaces as a
      // NestedJspException while rendering.
      Method getter = ReflectUtils.getGetter(scopeClass, Class.forName(mBeanClass));

      // If the getter or scope is null, notCreated stays false and the link is not rendered.
      notCreated = false;
      if (getter != null && scope != null) {
        // A null argument list invokes the no-argument getter; a null result means the singleton
        // is still missing.
        Object current = getter.invoke(scope, null);
        notCreated =(current == null);
      }
    } catch(ClassNotFoundException cnfe) {
      throw new NestedJspException(cnfe);
    } catch(NoSuchMethodException nsme) {
      throw new NestedJspException(nsme);
    } catch(IllegalAccessException iae) {
      throw new NestedJspException(iae);
    } catch(InvocationTargetException ite) {
      throw new NestedJspException(ite);
    }

    if (notCreated) {
      if (mAction == null) {
        // The create action targets the same scope bean that was just checked.
        setAction(new CreateMBeanAction(scope, mBeanClass));
      }

      if (mText == null) {
        Catalog catalog = Helpers.catalog(pageContext);

        setText(catalog.getFormattedText("formatted.link.configure", catalog.getText(
          MBeans.getMBeanTypeFor(mBeanClass))));
      }

      if (mIcon == null) {
        setIcon("/images/create.gif");
      }
      return super.doStartTag();
    } else {
      return(TagSupport.EVAL_PAGE);
    }
  }

  public void release() {
    super.release();
    mBeanClass = null;
  }

  /**
   * Stores the name only; no loading happens here, despite the declared exception.
   */
  public void setClass(String beanClass) throws ClassNotFoundException {
    mBeanClass = beanClass;
  }

  public void setScope(DynamicMBean scope) {
    mScope = scope;
  }
}
