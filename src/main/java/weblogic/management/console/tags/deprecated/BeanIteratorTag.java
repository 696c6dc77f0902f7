package weblogic.management.console.tags.deprecated;

import java.io.IOException;
import java.util.Iterator;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.NestedJspException;
import weblogic.utils.StringUtils;

/**
 * <p>
 * Custom Tag to iterate over a set of beans.
 *
 */
public final class BeanIteratorTag extends BodyTagSupport
  implements BeanContextTag {
  /**
   * Enable some trace-level debugging messages.
   */
  private static final boolean VERBOSE = false;
  /**
   * <code>Iterator</code> to iterate over beans with.
   */
  protected Iterator mIterator = null;
  /**
   * <code>true</code>, if iterator is set.
   */
  protected boolean mIteratorIsSet = false;
  /**
   * The current bean instance.
   */
  private Object mBean = null;
  /**
   * Type of <code>Object</code> to return within iteration.
   */
  private String mBeanClass = null;

  /**
   * Flushes the body written on this pass to the enclosing writer and clears it, so each
   * iteration's output appears once and in order.
   */
  public int doAfterBody() throws JspException {
    BodyContent body = getBodyContent();

    try {
      body.writeOut(getPreviousOut());
    }
    catch (IOException ioe) {
      throw new NestedJspException(ioe);
    }

    body.clearBody();

    gotoNext();

    // Loops again only while gotoNext found a non-null bean; a null element or an exhausted
    // iterator ends the loop.
    return (mBean != null) ? EVAL_BODY_AGAIN: SKIP_BODY;
  }

  public int doStartTag() throws JspException {
    try {
      // The ancestor class is loaded once and cached in a static; concurrent first calls may each
      // load it, which does no harm because they store the same Class.
      Class beanSetClass = beanSetContextTagClass;
      if (beanSetClass == null) {
        beanSetClass = loadClass("weblogic.management.console.tags.deprecated.BeanSetContextTag");
        beanSetContextTagClass = beanSetClass;
      }
      BeanSetContextTag beanSetTag =
        (BeanSetContextTag)
        findAncestorWithClass(this, beanSetClass);
      if (beanSetTag != null) {
        
        // An iterator passed through setIterator wins over the ancestor's, even when it was
        // explicitly set to null.
        if (!mIteratorIsSet)
          mIterator = beanSetTag.getIterator();
        
        if (mBeanClass == null)
          setClass(beanSetTag.getBeanClass());
      }

      if ((mIterator != null) && (mIterator.hasNext())) {
        gotoNext();
        
        return (mBean != null) ? EVAL_BODY_AGAIN: SKIP_BODY;
      }
      else
        return SKIP_BODY;
    }
    catch (Exception e) {
      // Any failure, including an unknown class name, is reported and the body is skipped rather
      // than aborting the page.
      TagUtils.reportException(this, e);

      return SKIP_BODY;
    }
  }

  public Object getBean() {
    return mBean;
  }

  /**
   * Returns the Class of the bean  this tag.
   * @return Class of the bean this tag.
   */
  public String getBeanClass() {
    return mBeanClass;
  }

  /**
   * Moves to the next bean and leaves mBean null when the iterator is exhausted; with no bean
   * class, every element is discarded, so the loop runs the iterator dry and the body is skipped.
   */
  protected void   gotoNext() {
    // Reset the object.
    mBean = null;

    while ((mBean == null) && (mIterator != null) && (mIterator.hasNext())) {
      
      Object bean = mIterator.next();

      if (mBeanClass == null) {
        // Without a bean class no object qualifies.
        bean = null;
      }
      else {
        // With an id set, each element is published under that id before it becomes current.
        if (!StringUtils.isEmptyString(getId())) { 
          pageContext.setAttribute(getId() ,bean);
          DynamicMBean realmMBean;
          realmMBean = (DynamicMBean)pageContext.findAttribute("realm");
        }
      }

      mBean = bean;
    }
  }

  public void release() {
    super.release();

    mIterator     = null;
    mIteratorIsSet = false;
    mBean         = null;
    mBeanClass    = null;
  }

  /**
   * A null name leaves the current class unchanged, so the ancestor's class can still apply in
   * doStartTag.
   */
  public void setClass(String clazz) throws ClassNotFoundException {
    if (clazz != null)
      mBeanClass = 
        MBeans.getClassForName(clazz).getName();
  }

  /**
   * Sets the iterator that will be used to enumerate the objects.
   * @param iterator Iterator that will be used to enumerate the objects.
   */
  public void setIterator(Iterator iterator) {
    mIteratorIsSet = true;
    mIterator      = iterator;
  }
  static Class beanSetContextTagClass;
  static Class loadClass(String name) {
    try { return Class.forName(name); } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage()); }
  }
}
