/*
 * Renders an HTML link around an optional icon and label text. doStartTag opens the anchor with
 * either a literal URL or a URL built from an action, then writes the icon image, then the label
 * through TextTag's doStartTag. doEndTag closes the anchor on the same url-or-action condition and
 * then ends the layout. release resets every field, so one instance can be reused:
 * RealmIteratorTag sets the action and label, then calls start, end and release for each item.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.form.LayoutElementTag;
import weblogic.management.console.utils.NestedJspException;
import weblogic.utils.StringUtils;

public class LinkTag
extends    TextTag
implements LayoutElementTag {

    /***************************************************************************
     * private implementation variables.
     **************************************************************************/

    protected String           mUrl = null;
    protected RequestableAction mAction = null;
    protected String           mIcon = null;

    private   String           mTarget = null;
    private   String           mName = null;
    private   boolean          mNoLabel = false;

    /***************************************************************************
     * constructors.
     **************************************************************************/

    public LinkTag() {
    }

    /**
     * Used when a link is built in code rather than from a page: the caller's page context and
     * parent tag are wired in before any setter or doStartTag call.
     */
    public LinkTag(PageContext pc, Tag p) {
	super.setPageContext(pc);
	super.setParent(p);
    }

    /***************************************************************************
     * cloneable interface methods.
     **************************************************************************/

    public Object clone() {
	try {
	    return super.clone();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return null;
    }

    /***************************************************************************
     * public interface methods.
     **************************************************************************/

    public int doEndTag()
    throws JspException {
        // The text end output comes first, so it lands inside the anchor before "</a>" is written.
        super.doEndTag();

	try {

	    JspWriter out = pageContext.getOut();

	    // This matches the test that opened the anchor in doStartTag, so an "</a>" is written only
	    // when an "<a href" was.
	    if (mUrl != null || mAction != null) {
		out.print("</a>");
	    }

	} catch (IOException ioe) {
	    throw new NestedJspException(ioe);
	}

	// EndLayout()
	TagUtils.doEndLayout(this);

	return EVAL_PAGE;
    }

    public int doStartTag()
    throws JspException {

	// If we are part of a layout, doStartLayout() returns 2 when this
	// element is to be skipped.
	if (TagUtils.doStartLayout(this) == 2) {
	    return EVAL_PAGE;
	}

	try {
	    JspWriter out = pageContext.getOut();

	    if (mUrl != null || mAction != null) {
		out.print("<a href='");
		// When both are set, the literal URL wins and the action is ignored.
		if (mUrl != null) {
		    out.print(mUrl);
		} else if (mAction != null) {
		    out.print(Helpers.url(pageContext).getUrl(mAction));
		}

		// Each attribute starts by closing the previous quoted value with "'", and the final "'>"
		// closes whichever came last. For example, with target "_tabhelp" the link gets an onclick
		// that opens a named 700x600 window and focuses it. "_atthelp" gets a 350x400 window. Any
		// other target except "_blank" opens or focuses the named window with the browser's
		// default features.
		if (mTarget != null) {
		    out.print("' target='");
		    out.print(mTarget);

		    if (mTarget.equals("_atthelp")) {
		      out.print("' onclick='window.open(\"\",\"");
		      out.print(mTarget);
		      out.print("\",\"width=350,height=400,screenX=100,left=100,screenY=100,");
		      out.print("top=100,scrollbars=yes,resizable=yes\").focus();return true;");
		    }
		    else if (mTarget.equals("_tabhelp")) {
		    	out.print("' onclick='window.open(\"\",\"");
		    	out.print(mTarget);
		    	out.print("\",\"width=700,height=600,screenX=100,left=100,screenY=100,");
		    	out.print("top=100,scrollbars=yes,resizable=yes\").focus();return true;");
			    }
		    else if (!mTarget.equals("_blank")) {
		      out.print("' onclick='window.open(\"\",\"");
		      out.print(mTarget);
		      out.print("\").focus();return true;");
		    }
		}

		if (mName != null) {
		    out.print("' name='");
		    out.print(mName);
		}

		out.print("'>");
	    }

	    if (!StringUtils.isEmptyString(mIcon)) {
		out.print("<img border='0' src='");
		out.print(Helpers.url(pageContext).getUrl(mIcon));

		// The link's text becomes the icon's tooltip, so an icon-only link still has a title.
		String title = this.getText();
		if (title != null) {
		    out.print("' title='");
		    out.print(title);
		}

		if (mName != null) {
		    out.print("' name='");
		    out.print(mName);
		}

		out.print("'/>");
	    }

	    // With noLabel the text is omitted, but the anchor and icon are still written.
	    if (!mNoLabel) {
		super.doStartTag();
	    }

	} catch (Exception e) {
	    throw new NestedJspException(e);
	}

	return EVAL_PAGE;
    }

    /**
     * The layout identifies this element by its name attribute, which is null if none was set.
     */
    public String getLayoutId()  {
	return mName;
    }

    public void release() {
	super.release();

	mNoLabel = false;
	mTarget = null;
	mUrl = null;
	mName = null;
	mIcon = null;
	mAction = null;
    }

    public void setAction(RequestableAction a) {
	mAction = a;
    }

    public void setIcon(String i) {
	mIcon = i;
    }

    /**
     * The label and labelId attributes map onto TextTag's text and textId.
     */
    public void setLabel(String l) {
	super.setText(l);
    }

    public void setLabelId(String l) {
	super.setTextId(l);
    }

    public void setName(String n) {
	mName = n;
    }

    public void setNoLabel(boolean b) {
	mNoLabel = b;
    }

    public void setTarget(String t) {
	mTarget = t;
    }

    public void setUrl(String u) {
	mUrl = u;
    }
}
