package weblogic.management.console.tags.nav;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.utils.NestedJspException;

/**
 * Generates a popup menu entry for the navigation tree.
 */
public class NavPopupTag
  extends TagSupport {

    //--------------------------------------------------------------------
    //  Instance Data
    //--------------------------------------------------------------------

    protected RequestableAction mAction = null;
    /**
     * Subclasses fill these defaults in before calling doStartTag here.
     */
    protected String mLabel  = null;
    protected String mUrl    = null;
    protected String mTarget = null;


    //--------------------------------------------------------------------
    //  TagSupport Implementation
    //--------------------------------------------------------------------

    public int doStartTag()
      throws JspException {
        // Allow super class to do their work this might grab meaningful
        // state from our surrounding tags.
        super.doStartTag();

        // Get the stuff we need to do our work.
        Helpers.catalog(pageContext);
        // Both mUrl and the action are resolved into URLs through this helper.
        UrlHelper helper = Helpers.url(pageContext);
        JspWriter  out    = pageContext.getOut();

        // Generate output for link
        try {
            // Each attribute closes its own quote, so any of them may be left
            // unset.
            out.print("<popup");
            if (mLabel  != null) {
                out.print(" label='");
                // Values are escaped so quotes cannot end the single quoted attribute.
                out.print(encode(mLabel) + "'");
            }
            // An explicit URL takes precedence over the action; an empty URL is still written.
            if (mUrl != null) {
                out.print(" url='" );
                out.print(encode(helper.getUrl(mUrl)) + "'");
            } else if (mAction != null) {
                out.print(" url='" );
                out.print(encode(helper.getUrl(mAction)) + "'");
            }
            if (mTarget != null) {
                out.print(" target='" );
                out.print(encode(mTarget) + "'");
            }
            // Closes the start tag.
            out.print(">");
        } catch (Exception e) {
            // The cause is wrapped, unlike doEndTag, which keeps only the message.
            throw new NestedJspException(e);
        }

        // Body evaluation lets popups nest, as submenus or separators.
        return EVAL_PAGE;
    }

    /**
     * Uses the same backslash escaping as the tree nodes.
     */
    private String encode(String s) {
        return NavNodeTag.encode(s);
    }

    public int doEndTag()
      throws JspException {
        // Allow super class to do their work.
        super.doEndTag();

        // Finish off the link identifier tag.
        try {
            // Always written, because this tag has no veto.
            pageContext.getOut().print("</popup>");
        } catch (IOException e) {
            throw new JspException(e.getMessage());
        }
        return EVAL_PAGE;
    }


    //--------------------------------------------------------------------
    //  Lifecycle
    //--------------------------------------------------------------------

    public void release() {
        // Clears per use state so a pooled instance, and the subclasses calling this, start fresh.
        super.release();

        // Clear instance data.
        mLabel    = null;
        mAction   = null;
        mUrl      = null;
        mTarget   = null;
    }


    //--------------------------------------------------------------------
    //  Modifying
    //--------------------------------------------------------------------

    /** Sets the web page to display to the mapped action. */
    public void setAction(RequestableAction action) {
        mAction = action;
    }

    /** Sets the label of the link. */
    public void setLabel(String label) {
        mLabel = label;
    }

    /** Sets the link label to the internationalized resource with the ID. */
    public void setLabelId(String labelId) {
        // Resolved at once, so the page context must already be set.
        setLabel(Helpers.catalog(pageContext).getText(labelId));
    }

    /** Sets the target frame to display the node's action. */
    public void setTarget(String target) {
        mTarget = target;
    }

    /** Sets the url used for the link. */
    public void setUrl(String url) {
        mUrl = url;
    }
}
