package weblogic.management.console.tags.nav;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;

import weblogic.management.console.actions.mbean.DeleteMBeanAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.utils.MBeans;

/**
 * Creates a menu item that removes the mbean specified by the {@link bean}
 * parameter or the configuration context bean.
 */
public final class NavDeleteMenuTag
  extends NavPopupTag {

    //--------------------------------------------------------------------
    //  Instance Data
    //--------------------------------------------------------------------

    /** THe mbean that is to be deleted. */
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
            // Unlike the clone tag, both label and action cast the bean without checking for
            // DynamicMBean.
            if (mLabel == null) {
                mLabel = Helpers.catalog(pageContext)
                  .getFormattedText("formatted.link.delete", 
                    MBeans.getDisplayName((DynamicMBean)mBean, pageContext));
            }
            if (mAction == null) {
                // A non-DynamicMBean context bean fails here with a ClassCastException.
                mAction = new DeleteMBeanAction((DynamicMBean)mBean);
            }
        } else {
            // The popup is still written without a default label or action.
            Helpers.debug(pageContext).debug("NavDeleteMenuTag: Doh! No mbean!");
        }
        // Defaults must be settled before the parent writes the popup element.
        return super.doStartTag();
    }

    /**
     * Clears the bean so a pooled instance does not keep it.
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
