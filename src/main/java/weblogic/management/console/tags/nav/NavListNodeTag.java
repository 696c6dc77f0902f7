/*
 * Fills in a tree node's action, label, extensibility key and icon from the nearest enclosing
 * context tag, then lets NavNodeTag write the node. Under a bean context the node edits that bean.
 * Under a bean-set context it lists the beans of the set's class within the context bean. An
 * explicit action or url on the tag turns off the action, label and key defaults. The icon is
 * defaulted whenever any context tag encloses the node.
 */
package weblogic.management.console.tags.nav;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.deprecated.BeanContextTag;
import weblogic.management.console.tags.deprecated.BeanSetContextTag;
import weblogic.management.console.tags.deprecated.ContextTag;
import weblogic.management.console.utils.MBeans;

/**
 * Generates a list item for the tree.
 */
public final class NavListNodeTag
  extends NavNodeTag {

    //--------------------------------------------------------------------
    //  TagSupport Implementation
    //--------------------------------------------------------------------

    public int doStartTag()
      throws JspException {
        // Create a list tag based on our context.
        inferStuffFromContext();
        // Inference must run before super.doStartTag, which writes the attributes.
        return super.doStartTag();
    }


    /**
     * Any context other than a bean-set context gets bullet.gif.
     */
    private String getIcon(ContextTag context) {
        String iconName = "bullet.gif";
        if (context instanceof BeanSetContextTag) iconName = "folder.gif";
        return iconName;
    }


    /**
     * The context tag class is loaded by name once and cached in contextTagClass. The nearest
     * ancestor of that class decides which branch applies.
     */
    private void inferStuffFromContext() {
        // Autoconfigure some parameters based on our context.
        ContextTag context = (ContextTag) TagSupport.findAncestorWithClass(this,
            contextTagClass != null ? 
            contextTagClass : 
            (contextTagClass = classForName("weblogic.management.console.tags.deprecated.ContextTag")));
        // With no enclosing context tag nothing is inferred, not even the icon.
        if (context == null) return;

        if (context instanceof BeanContextTag) {
            if (mAction == null && mUrl == null) {
                Object bean = ((BeanContextTag) context).getBean();
                // A bean that is not a DynamicMBean only produces a debug message and gets no
                // action or label.
                if (bean != null && bean instanceof DynamicMBean) {
                    mAction = new EditMBeanAction((DynamicMBean) bean);
                    if (mLabel == null) {
                        mLabel = MBeans.getDisplayName((DynamicMBean)bean, pageContext);
                    }
                } else {
                    Helpers.debug(pageContext).debug("SmartNavNodeTag: Bad bean " + bean);
                }
                // The key falls back to the bean itself, even when that bean was rejected above.
                if (getExtensibilityKey() == null) setExtensibilityKey(bean);
            }
        } else if (context instanceof BeanSetContextTag) {
            if (mAction == null && mUrl == null) {
                String beanClass = ((BeanSetContextTag) context).getBeanClass();
                Object bean = TagUtils.getContextBean(this, pageContext);
                if (bean != null && bean instanceof DynamicMBean) {
                    mAction = new ListMBeansAction((DynamicMBean)bean, beanClass);

                    // Here the label is replaced whenever a type name is found, even if the tag
                    // set its own label. The catalog key is the type name followed by
                    // .plural.short.
                    String type = MBeans.getMBeanTypeFor(beanClass);
                    if( type!=null )
                        mLabel = Helpers.catalog(pageContext).getText(type+".plural.short");
                } else {
                    Helpers.debug(pageContext).debug("SmartNavNodeTag: Bad bean (set): " + bean);
                }
                // The key falls back to the bean class name string of the set.
                if (getExtensibilityKey() == null) setExtensibilityKey(beanClass);
            }
        }

        // An icon set on the tag is kept; otherwise the console's /images/ path plus the name from
        // getIcon is used.
        if (mIcon == null) {
            setIcon(
              Helpers.url(pageContext).getConsoleUrl("/images/"+getIcon(context)));
        }
    }

    //--------------------------------------------------------------------
    //  Helpers
    //--------------------------------------------------------------------

    static Class contextTagClass = null;

    /**
     * Turns a missing class into NoClassDefFoundError, so the failure surfaces as an error rather
     * than a checked exception.
     */
    static Class classForName( String s ) {
        try {
            return Class.forName( s );
        }
        catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
