/*
 * Fills in a navigation node's action, label, extensibility key and icon from the nearest
 * enclosing context tag, just before the base nav node tag renders. doStartTag runs this inference
 * and then hands off to NavNodeTag. A single-bean context gives an edit action for its bean. A
 * bean-set context either rescopes a list action that was already set, or builds a new list action
 * over the page's context bean. An action, URL, label, key or icon that was set beforehand is
 * kept; only the scope and class of an existing list action are overwritten.
 */
package weblogic.management.console.tags.nav;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.deprecated.BeanContextTag;
import weblogic.management.console.tags.deprecated.BeanSetContextTag;
import weblogic.management.console.tags.deprecated.ContextTag;
import weblogic.management.console.utils.MBeans;

public final class SmartNavNodeTag extends NavNodeTag {
  private static final boolean VERBOSE = false;

  /**
   * Caches the ContextTag Class object, which classForName loads lazily on the first lookup.
   */
  static Class contextTagClass;

  /**
   * Turns a missing class into an unchecked NoClassDefFoundError that keeps the original message,
   * so the lookup can sit inside an expression.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }


  // LIFECYCLE
  public int doStartTag() throws JspException {
    // Inference must run first so that the base tag renders with the action, label and icon set
    // here.
    inferStuffFromContext();
    return super.doStartTag();
  }


  // UTIL
  private String getIcon(ContextTag tag, UrlHelper url) {
    // UrlHelper is given the bean class with true for bean-set contexts and false for single-bean
    // contexts.
    if (tag instanceof BeanSetContextTag)
      return url.getIcon(((BeanSetContextTag)tag).getBeanClass(), true);
    else
      return url.getIcon(((BeanContextTag)tag).getBeanClass(), false);
  }


  private void inferStuffFromContext() {
    ContextTag tag =
        (ContextTag)TagSupport.findAncestorWithClass(this,
          contextTagClass != null ? contextTagClass : (contextTagClass = classForName("weblogic.management.console.tags.deprecated.ContextTag")));
    // Without an enclosing context tag nothing is inferred, not even the icon.
    if (tag == null)
      return;

    if (tag instanceof BeanContextTag) {
      // MBEAN
      if (mAction == null && mUrl == null) {
        Object mbean = ((BeanContextTag)tag).getBean();
        if (mbean != null) {
          setAction(new EditMBeanAction((DynamicMBean)mbean));
          if (mLabel == null)
            setLabel(MBeans.getDisplayName((DynamicMBean)mbean, pageContext));
        } else {
          // A null bean is only logged, so no action or label is set, but the extensibility key
          // below is still set, to null.
          Helpers.debug(pageContext).debug(new StringBuffer("SmartNavNodeTag: Bad bean ").append(mbean).toString());
        }

        // Single-bean nodes key on the bean object itself.
        if (getExtensibilityKey() == null)
          setExtensibilityKey(mbean);
      }

    } else if (tag instanceof BeanSetContextTag) {
      // BEAN SET

      // A list action for WTCtBridgeRedirectMBean keeps its own scope mbean;
      // every other list action is scoped to the current context bean.
      Object contextbean_group = null;
      // Holds whichever scope was chosen below; the list action is rescoped to it.
      Object contextbean = null;
      Object contextbean_standard = null;

      // For a manually configured [list] action
      if (mAction != null && mAction instanceof ListMBeansAction) {
        ListMBeansAction mlistAction = (ListMBeansAction)mAction;

        // WTCtBridgeRedirectMBean lists keep their own scope, which setScopeMBean below writes
        // back unchanged; every other class is scoped to the page's context bean.
        if (mlistAction != null && mlistAction.getMBeanClassName()!=null &&
           mlistAction.getMBeanClassName().equals("weblogic.management.configuration.WTCtBridgeRedirectMBean")) {

            contextbean_group = mlistAction.getScopeMBean();
            contextbean = contextbean_group;
        } else {
          contextbean_standard = TagUtils.getContextBean(this, pageContext);
          contextbean = contextbean_standard;
        }

        // The bean class always comes from the enclosing BeanSetContextTag and replaces the
        // action's previous class name.
        String beanclass_group = ((BeanSetContextTag)tag).getBeanClass();

        ((ListMBeansAction)mAction).setScopeMBean((DynamicMBean)contextbean);
        ((ListMBeansAction)mAction).setMBeanClassName(beanclass_group);

        // The label key is the type plus ".plural.short", so type "Server" gives
        // "Server.plural.short". No label is set when no type maps from the class or a label
        // already exists.
        String groupType = MBeans.getMBeanTypeFor(beanclass_group);

        if (groupType != null &&
            mLabel == null)
          setLabel(Helpers.catalog(pageContext).
              getText(new StringBuffer(groupType).
                  append(".plural.short").toString()));
      }

      // For a tag with an autoconfigured [list] action
      if (mAction == null && mUrl == null) {

        // Because this block needs mAction to be null, it never runs after the block above has
        // handled an explicit action.
        String beanclass = ((BeanSetContextTag)tag).getBeanClass();
        Object mbean = TagUtils.getContextBean(this, pageContext);

        // With no context bean only the extensibility key is set, to the bean class name.
        if (mbean != null) {
          setAction(new ListMBeansAction((DynamicMBean)mbean, beanclass));
          String beantype = MBeans.getMBeanTypeFor(beanclass);
          if (beantype != null && mLabel == null) {
              setLabel(Helpers.catalog(pageContext).
                  getText(new StringBuffer(beantype).
                      append(".plural.short").toString()));
          }
        } else {
          Helpers.debug(pageContext).
              debug(new StringBuffer("SmartNavNodeTag: Bad bean (set): ").
                  append(mbean).toString());
        }

        // Bean-set nodes key on the bean class name, while single-bean nodes key on the bean.
        if (getExtensibilityKey() == null)
          setExtensibilityKey(beanclass);
      }
    }

    // The icon path is turned into a full console URL; an icon that was set explicitly is left as
    // is.
    if (mIcon == null) {
      UrlHelper url = Helpers.url(pageContext);
      setIcon(url.getConsoleUrl(getIcon(tag, url)));
    }
  }

}
