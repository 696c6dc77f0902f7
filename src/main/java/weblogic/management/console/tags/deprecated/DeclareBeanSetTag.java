package weblogic.management.console.tags.deprecated;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.BeanSetAction;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.utils.MBeans;
import weblogic.utils.StringUtils;

/**
 * <p>
 * Prepopulates the context with a set of beans so that additional tags
 * lower in the hierarchy do not have to perform additional work.
 * 
 * <p>
 * If the objects are already "referenced" by the context then simply find
 * them. Otherwise, determine them based on the Class and parent Context if
 * set.
 *
 */
public final class DeclareBeanSetTag extends TagSupport 
  implements BeanSetContextTag {
  /**
   * Enable some trace-level debugging messages.
   */
  private static final boolean VERBOSE = false;
  /**
   * Stores the Class of the beans maintained by this tag.
   */
  private Class mBeanClass;
  /**
   * Stores the Class of the beans maintained by this tag.
   */
  private String mBeanClassName;
  /**
   * Stores the parent bean of the set of beans this tag is declaring.
   */
  private Object mParentBean;
  /**
   * Stores the beans.
   */
  private Collection mBeans;

  public DeclareBeanSetTag() {
    super();
    mParentBean     = null;
    mBeans          = null;
    mBeanClassName  = null;
    mBeanClass      = null;
  }

  /**
   * A top-level tag takes its beans from the request's BeanSetAction. A nested tag derives them
   * from the enclosing context bean, or from an inherited ListMBeansAction when there is no
   * context bean. Beans that were already set are kept as they are.
   */
  public int doStartTag() throws JspException {
    if (getParent() == null) {
      InternalActionContext ac = InternalActionContext.getInstance(pageContext);

      if (ac != null) {
        Action action = ac.getAction();

        if (action != null) {
          if (action instanceof BeanSetAction) {
            setBeans(((BeanSetAction)action).getBeans());
            // Cache the parent bean of the action as well.
            mParentBean = ((BeanSetAction)action).getParentBean();
          }
        }
      }
    }
    else {
      // Beans passed through setBeans skip the lookup below, and mParentBean then stays unset.
      if (mBeans == null) {
        // Prepopulate the ParentBean.
        mParentBean = TagUtils.getContextBean(this, pageContext);

        if (mParentBean == null) {
          ListMBeansAction action = (ListMBeansAction)
            TagUtils.getInheritedAction(this, listMBeansActionClass != null ? listMBeansActionClass : (listMBeansActionClass = loadClass("weblogic.management.console.actions.mbean.ListMBeansAction")), pageContext);;
    
          if (action != null)
            mBeans = action.getBeans();
        }
        else if (mParentBean != null) {
          // Any failure in the lookup, filtering or sorting is reported, and mBeans stays at
          // whatever it held when the failure happened.
          try {
            // With no class name the scoped lookup is skipped and mBeans stays null; mBeanClass is
            // set only by setClass, so both class tests below rely on it.
            if (mBeanClassName != null) {
              mBeans = MBeans.getMBeansScopedBy((DynamicMBean)mParentBean, 
                mBeanClassName);

              // The class test is applied to the declared class, not to each element; every
              // element must then cast to ComponentMBean and have a non-null application.
              if ((componentMBeanClass != null ? componentMBeanClass : (componentMBeanClass = loadClass("weblogic.management.configuration.ComponentMBean"))).isAssignableFrom(mBeanClass)) {
                // These are objects maintained by WebLogic, for it's internal
                // use and should be ignored.
                for (Iterator i = mBeans.iterator(); i.hasNext(); ) {
                  ComponentMBean bean = (ComponentMBean)i.next();

                  if (bean.getApplication().isInternalApp()) {
                    // Removal goes through the iterator, so the collection returned by
                    // getMBeansScopedBy must support remove.
                    i.remove();
                  }
                }
              }

              if ((applicationMBeanClass != null ? applicationMBeanClass : (applicationMBeanClass = loadClass("weblogic.management.configuration.ApplicationMBean"))).isAssignableFrom(mBeanClass)) {
                // Internal applications are ignored, as are applications
                // that are not EARs.
                for (Iterator i = mBeans.iterator(); i.hasNext(); ) {
                  ApplicationMBean bean = (ApplicationMBean)i.next();

                  if (bean.isInternalApp() || !bean.isEar()) {
                    i.remove();
                  }
                }
              }
            }

            // Sorting runs only on the result of a lookup in this branch, so beans from the action
            // or from setBeans keep their original order.
            if (mBeans != null) {
              mBeans = MBeans.sort(mBeans);
            }
          }
          catch (Exception e) {
            TagUtils.reportException(this, e);
          }
        }
      }
    }

    // The set is published under the id only when beans were found and the id is non-empty.
    if (mBeans != null) {
      if (!StringUtils.isEmptyString(getId())) { 
        pageContext.setAttribute(getId() ,mBeans);
      }
    }
    
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Clears the beans so that a reused instance does not keep them into its next invocation.
   */
  public int doEndTag() throws JspException {
    mBeans = null;
    return super.doEndTag();
  }
  
  /**
   * Returns the Class of the beans maintained by this tag.
   * @return Class of the beans maintained by this tag.
   */
  public String getBeanClass() {
    return mBeanClassName;
  }

  /**
   * @return Returns the beans.
   */
  public Collection getBeans() {
    return mBeans;
  }

  /**
   * Returns the Iterator for the beans declared in this scope.
   * @return Iterator for the beans declared in this scope.
   */
  public Iterator getIterator() {
    // Each call returns a fresh iterator, so every nested BeanIteratorTag starts from the first
    // bean.
    return (mBeans != null) ? mBeans.iterator(): null;
  }

  /**
   * Returns the parent bean of the set of beans this tag is declaring.
   * @return Parent bean of the set of beans this tag is declaring.
   */
  public Object getParentBean() {
    return mParentBean;
  }

  /**
   * mParentBean and mBeanClassName are not cleared here, so they carry over when a pooled instance
   * is reused.
   */
  public void release() {
    super.release();

    mBeanClass = null;
    mBeans     = null;
  }

  /**
   * @param beans The beans to set.
   */
  public void setBeans(Collection beans) {
    mBeans = beans;
  }

  /**
   * @param beans The beans to set.
   */
  public void setBeans(Object[] beans) {
    // The list is a fixed-size view backed by the array, so the element removal in doStartTag
    // would fail on it; that path is reached only when mBeans is null, though, so it is never
    // applied to this list.
    mBeans = Arrays.asList(beans);
  }

  /**
   * Sets the Class of the beans declared under this scope.
   * @param clazz Class of the beans declared under this scope.
   * @throws ClassNotFoundException 
   */
  public void setClass(String clazz) throws ClassNotFoundException {
    mBeanClassName  = clazz;
    mBeanClass      = MBeans.getClassForName(clazz);
  }
  static Class componentMBeanClass;
  static Class applicationMBeanClass;
  static Class listMBeansActionClass;
  static Class loadClass(String name) {
    try { return Class.forName(name); } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage()); }
  }
}
