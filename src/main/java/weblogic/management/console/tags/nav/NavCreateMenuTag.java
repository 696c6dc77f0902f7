package weblogic.management.console.tags.nav;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.deprecated.BeanSetContextTag;
import weblogic.management.console.utils.MBeans;

/** Adds a create menu option to a surrounding popup tag. */
public final class NavCreateMenuTag
  extends    NavPopupTag {

    //--------------------------------------------------------------------
    //  Instance Data
    //--------------------------------------------------------------------

    private String mBeanClass = null;
    /**
     * Null until set by attribute or defaulted from the context bean in doStartTag.
     */
    private Object mParentBean = null;


    //--------------------------------------------------------------------
    //  TagSupport
    //--------------------------------------------------------------------

    public int doStartTag()
    throws JspException{
        // Default the parent mbean -- this parent mbean is used by the
        // action set as a default for this tag.
        if (mParentBean == null)
        mParentBean = TagUtils.getContextBean(this, pageContext);

        // Default the mbean class -- this mbean calss if provided by a
        // bean set context tag ancestor.
        if (mBeanClass == null) {
            // The ancestor class is loaded once by name and cached in a static field; concurrent
            // first uses may both load it, which only repeats the same lookup.
            BeanSetContextTag beanSetContext = (BeanSetContextTag)
              TagSupport.findAncestorWithClass(this, beanSetContextTagClass != null ?
                beanSetContextTagClass :
                (beanSetContextTagClass = classForName("weblogic.management.console.tags.deprecated.BeanSetContextTag")));
            // With no bean set context ancestor and no class attribute, the bean class stays null.
            if (beanSetContext != null) mBeanClass = beanSetContext.getBeanClass();
        }

        // Default the label -- the label is displayed in the resulting
        // menu option.
        if (mLabel == null) {
            // A null or unknown class gives no type name, and then no default label is set.
            String typeName = MBeans.getMBeanTypeFor(mBeanClass);
            if( typeName!=null )
                mLabel = Helpers.catalog(pageContext).getFormattedText("formatted.link.configure",typeName);
        }

        // Default the action -- the action creates a new bean of the
        // class enclosed by the parent mbean.
        if (mAction == null && mParentBean != null &&
            mParentBean instanceof DynamicMBean) {
            // The action may be built with a null bean class when none was found.
            mAction = new CreateMBeanAction((DynamicMBean)mParentBean, mBeanClass);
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

    /** Sets the class of the mbean to create. */
    public void setClass(String beanClass)
      throws ClassNotFoundException {
        // The declared ClassNotFoundException is never thrown; the name is stored unchecked.
        mBeanClass = beanClass;
    }

    /** Sets the parent mbean that contains the set of beans to edit. */
    public void setParentBean(Object parent) {
        mParentBean = parent;
    }

    //--------------------------------------------------------------------
    //  Helpers
    //--------------------------------------------------------------------

    static Class beanSetContextTagClass = null;

    /**
     * Turns a missing class into an Error, since the deprecated context tag class is expected on
     * the classpath.
     */
    static Class classForName( String s ) {
        try {
            return Class.forName(s);
        }
        catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
