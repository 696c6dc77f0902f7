package weblogic.management.console.tags.nav;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.deprecated.BeanSetContextTag;
import weblogic.management.console.utils.MBeans;

/** Adds a monitor menu to a surrounding popup tag. */
public final class NavMonitorMenuTag
  extends   NavPopupTag {

    //--------------------------------------------------------------------
    //  Instance Data
    //--------------------------------------------------------------------

    private String mBeanClass = null;
    /**
     * Used as the parent for the default list action.
     */
    private Object mParentBean = null;

    //--------------------------------------------------------------------
    //  TagSupport
    //--------------------------------------------------------------------

    public int doStartTag()
    throws JspException {
        // Default the parent mbean -- this parent mbean is used by the
        // action set as a default for this tag.
        if (mParentBean == null)
        mParentBean = TagUtils.getContextBean(this, pageContext);

        // Default the mbean class -- this mbean calss if provided by a
        // bean set context tag ancestor.
        if (mBeanClass == null) {
            // The ancestor class is loaded once by name and cached in a static field.
            BeanSetContextTag beanSetContext = (BeanSetContextTag)
              TagSupport.findAncestorWithClass(this,beanSetContextTagClass != null ?
                    beanSetContextTagClass :
                    (beanSetContextTagClass = classForName("weblogic.management.console.tags.deprecated.BeanSetContextTag")));
            // With no bean set context ancestor and no class attribute, the bean class stays null.
            if (beanSetContext != null) mBeanClass = beanSetContext.getBeanClass();
        }

        // Default the label -- the label is displayed in the resulting
        // menu option.
        if (mLabel == null) {
            // A null or unknown class gives no default label.
            String typeName = MBeans.getMBeanTypeFor(mBeanClass);
            if( typeName!=null ) {
                // Builds a label from the plural short name of the type, as in "monitor all" of
                // that plural.
                Catalog cat = Helpers.catalog(pageContext);
                mLabel = cat.getFormattedText("monitor.all",
                    cat.getText(typeName+".plural.short"));
            }
        }

        // Default the action -- the action lists the beans of the
        // class enclosed by the parent mbean.
        if (mAction == null && mParentBean != null &&
            mParentBean instanceof DynamicMBean) {
            // Lists the beans of the class under the parent, even when the class is still null.
            mAction = new ListMBeansAction((DynamicMBean)mParentBean, mBeanClass);
        }
        // Defaults must be settled before the parent writes the popup element.
        return super.doStartTag();
    }

    /**
     * Clears per use state so a pooled instance starts fresh.
     */
    public void release() {
        super.release();
        mParentBean = null;
        mBeanClass = null;
    }


    //--------------------------------------------------------------------
    //  API
    //--------------------------------------------------------------------

    /** Sets the class of the mbeans to monitor. */
    public void setClass(String beanClass)
      throws ClassNotFoundException {
        // The declared ClassNotFoundException is never thrown; the name is stored unchecked.
        mBeanClass = beanClass;
    }

    /** Sets the parent mbean that contains the set of beans to monitor. */
    public void setParentBean(Object parent) {
        mParentBean = parent;
    }

    //--------------------------------------------------------------------
    //  Helpers
    //--------------------------------------------------------------------

    static Class beanSetContextTagClass = null;

    /**
     * Turns a missing class into an Error rather than a checked exception.
     */
    static Class classForName( String s ) {
        try {
            return Class.forName( s );
        }
        catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage());
        }
    }

}
