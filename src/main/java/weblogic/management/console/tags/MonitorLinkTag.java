/*
 * Makes a monitor link out of LinkTag. Before passing control to LinkTag's doStartTag, it fills in
 * a default icon, action and text wherever the page left them unset.
 */
package weblogic.management.console.tags;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.NestedJspException;

/**
 * &lt;wl:monitor-link/&gt;
 */
public final class MonitorLinkTag
extends    LinkTag {

    private DynamicMBean mBean = null;
    private Class        mClass = null;

    public int doStartTag()
    throws JspException {
	if (mIcon == null) {
	    setIcon("/images/monitor.gif");
	}

	if (mAction == null) {
	    // The default action lists the mbeans of the class given to setClass, within the scope
	    // mbean.
	    setAction(new ListMBeansAction(mBean, mClass));
	}

	// The default text formats the "monitor.all" message with the class's short plural name,
	// looked up under the class's text key plus ".plural.short". This needs setClass to have been
	// called.
	if (mText == null && mTextId == null) {
	    Catalog c = Helpers.catalog(pageContext);
	    setText(c.getFormattedText("monitor.all",
				       c.getText(ConsoleUtils.getTextKeyFor(mClass.getName()) +
						 ".plural.short")));
	}

	return super.doStartTag();
    }

    public void release() {
        super.release();

	mBean = null;
	mClass = null;
    }

    /**
     * name of the class to list monitor mbeans for.
     */
    public void setClass(String s)
    throws JspException {
	try {
	    // The class is resolved when the attribute is set, so an unknown name fails here as a
	    // JspException.
	    mClass = Class.forName(s);
	} catch (ClassNotFoundException cnfe) {
	    throw new NestedJspException(cnfe);
	}
    }

    /**
     * mbean to list monitors for.
     */
    public void setScope(DynamicMBean b) {
	mBean = b;
    }
}
