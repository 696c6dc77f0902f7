package weblogic.management.console.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.ControlInfo;

/**
 * <p>
 * Tag which can be used to emit the localized label text for a
 * {@link weblogic.management.console.info.ControlInfo}
 * object.
 * </p>
 * <b>Syntax:</b>
 *
 * <pre>
 * &lt;wl:label attribute="<i>attribute name</i>" [info="<i>reference to ControlInfo instance</i>"] /&gt;
 * </pre>
 *
 */
public final class LabelTag
extends    TagSupport {

    private String      mAttributeName = null;
    private ControlInfo mInfo = null;

    /***************************************************************************
     * public interface methods.
     **************************************************************************/

    public int doStartTag()
    throws JspException {
	try {
	    super.doStartTag();


	    ControlInfo info = mInfo;
	    if (info == null) {
		String contextClass = TagUtils.getContextBeanClass(this,
								  pageContext);
		info = new ControlInfo(contextClass,
					mAttributeName);
	    }

	    JspWriter out = pageContext.getOut();
	    out.print("<span class='dialog-label'>");
	    out.print(Helpers.catalog(pageContext).getText(info.getAttribute().getLabelId()));
	    out.print("</span>");

	} catch (Exception e) {
	    TagUtils.reportException(this, e);
	}

	return EVAL_PAGE;
    }

    public void release() {
	super.release();
	mAttributeName = null;
	mInfo = null;
    }

    public void setAttribute(String a) {
	mAttributeName = a;
    }

    public void setInfo(ControlInfo i) {
	mInfo = i;
    }
}
