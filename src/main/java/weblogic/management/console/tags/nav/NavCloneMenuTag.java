package weblogic.management.console.tags.nav;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;

import weblogic.management.console.actions.mbean.CloneMBeanAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.utils.MBeans;

/**
 * Creates a menu item that clones the mbean specified by the {@link bean}
 * parameter or the configuration context bean.
 */
public final class NavCloneMenuTag
  extends NavPopupTag {

    //--------------------------------------------------------------------
    //  Instance Data
    //--------------------------------------------------------------------

    /** The mbean that is to be cloned. */
    private Object mBean = null;


    //--------------------------------------------------------------------
    //  TagSupport Implementation
    //--------------------------------------------------------------------

    public int doStartTag()
      throws JspException {
        // Compute default mbean/parent mbean
        if (mBean == null) mBean = TagUtils.getContextBean(this, pageContext);

        // Populate action/label default values
        if (mBean!=null) {
            // Fill in default label
            if (mLabel == null && mBean instanceof DynamicMBean) {
                // Only a DynamicMBean gets a default label; a bean that is not a DynamicMBean
                // keeps the label set on the tag, like the action below.
                mLabel = Helpers.catalog(pageContext)
                  .getFormattedText("formatted.link.clone", 
                    MBeans.getDisplayName((DynamicMBean)mBean, pageContext));
            }
            // Fill in default action
            if (mAction == null && mBean instanceof DynamicMBean) {
                // Only a DynamicMBean gets a default clone action; an explicit action set on the
                // tag is kept.
                mAction = new CloneMBeanAction((DynamicMBean)mBean);
            }
        } else {
            // With no bean, label and action stay as set by attributes, possibly null, and the
            // popup is still written.
            Helpers.debug(pageContext).debug("NavCloneMenuTag: Doh! No mbean!");
        }
        // The parent writes the popup element, so every default must be filled in before this
        // call.
        return super.doStartTag();
    }

    /**
     * The tag instance may be pooled; clearing the bean keeps one use from leaking into the next.
     */
    public void release() {
        super.release();
        mBean = null;
    }


    //--------------------------------------------------------------------
    //  Accessing
    //--------------------------------------------------------------------

    public void setBean(Object mbean) {
        mBean = mbean;
    }
}
