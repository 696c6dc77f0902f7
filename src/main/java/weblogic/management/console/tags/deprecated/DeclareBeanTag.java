package weblogic.management.console.tags.deprecated;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.BeanAction;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.MBeans;
import weblogic.utils.StringUtils;

/**
 * <p>
 * Tag to assist JSPs with leaf MBeans/objects that can exist only once.
 * 
 * <p>
 * This tag does not iterate over the contents of the
 * <code>ActionContext</code>. It pulls directly off of the 
 * <code>ActionContext</code>'s <code>Action</code>, assuming that it is of
 * <code>BeanAction</code> using the <code>BeanAction.getBean()</code> method.
 *
 */
public final class DeclareBeanTag extends TagSupport
  implements BeanContextTag {
  /**
   * Stores the Class of the bean maintained by this tag.
   */
  private String mBeanClass;
  /**
   * Stores the bean.
   */
  private Object mBean;

  /**
   * A top-level tag takes its bean from a BeanAction. A DomainMBean with no bean falls back to the
   * active domain. The bean is published under the id only when it matches the declared class.
   */
  public int doStartTag() throws JspException {
    if (getParent() == null) {
      InternalActionContext ac = Helpers.actionContext(pageContext);

      if (ac != null) {
        Action action = ac.getAction();

        if (action != null) {
          if (action instanceof BeanAction) {
            setBean(((BeanAction)action).getBean());
          }
        }
      }
    }

    // Explicitly set the domain bean to the "active" domain.
    if ((mBean == null) &&
        (mBeanClass.equals("weblogic.management.configuration.DomainMBean"))) {
      mBean = MBeans.getActiveDomain();
    }

    Class cls = MBeans.getClassForName(mBeanClass);

    // A bean of the wrong type is not published under the id, but getBean still returns it.
    if ((mBean != null) && (!StringUtils.isEmptyString(getId()))) { 
      if ((mBean != null) && (cls.isInstance(mBean))) { 
        pageContext.setAttribute(getId(), mBean);
      }
    }
      
    return EVAL_PAGE;
  }
  
  public Object getBean() {
    return mBean;
  }

  public String getBeanClass() {
    return mBeanClass;
  }

  public void release() {
    super.release();

    mBean       = null;
    mBeanClass  = null;
  }

  public void setBean(Object bean) { 
    mBean = bean;
  }

  public void setClass(String clazz) throws ClassNotFoundException { 
    mBeanClass = clazz;
  }
}
