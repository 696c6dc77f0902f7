/*
 * Writes one node of the navigation tree as markup with single-quoted attributes. doStartTag opens
 * a node element from the label, icon, url or action, target, expanded and font values, and
 * doEndTag lets extensions add their content before closing it. Extensions reach the tag through
 * an ExtensibleTagDelegate that setPageContext creates or rebinds, so that call must come before
 * any key, insert, start or end call. A veto from an extension makes both tag methods write
 * nothing. release clears the attribute values for reuse.
 */
package weblogic.management.console.tags.nav;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.extensibility.Extension;
import weblogic.management.console.extensibility.internal.InternalExtensibleTag;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.tags.ExtensibleTagDelegate;
import weblogic.management.console.utils.NestedJspException;

/**
 * Generates an edit item for the tree.
 */
public final class NavEditNodeTag
extends      TagSupport
implements   InternalExtensibleTag {

    //--------------------------------------------------------------------
    //  Instance Data
    //--------------------------------------------------------------------

    protected RequestableAction mAction = null;
    protected String mLabel = null;
    protected String mIcon = null;
    protected String mUrl = null;
    protected String mTarget = null;
    protected String mFont = null;
    protected boolean mExpanded = false;
    /**
     * Set by veto(). Both doStartTag and doEndTag check it, and doEndTag resets it.
     */
    protected boolean mVetoed = false;
    /**
     * Null until setPageContext runs; every extensibility method and both tag methods dereference
     * it without a check.
     */
    protected ExtensibleTagDelegate mDelegate = null;


    //--------------------------------------------------------------------
    //  Extensible Tag Implementation
    //--------------------------------------------------------------------

    public Object getExtensibilityKey() {
        return mDelegate.getExtensibilityKey();
    }

    public int getType() {
        return 1;
    }

    public void insert(Extension child, String content) {
        mDelegate.insert(child, content);
    }

    public void veto() {
        mVetoed = true;
    }


    //--------------------------------------------------------------------
    //  TagSupport Implementation
    //--------------------------------------------------------------------

    public int doStartTag()
      throws JspException {
        // A vetoed node writes no opening element and skips its body.
        if (mVetoed) return SKIP_BODY;
        // Allow super class to do their initialization.
        super.doStartTag();

        // Notify all of our extensions of our existence.
        mDelegate.notifyExtensions();

        // Get the stuff we need to do our work.
        JspWriter out    = pageContext.getOut();
        UrlHelper helper = Helpers.url(pageContext);

        // Create XML to display signify the edit link.
        try {
            // The label quote opens here, and each later attribute first closes the previous quote
            // with a single quote. So the label attribute is always present, empty when mLabel is
            // null. For example, label A and target f give <node label='A' target='f'>.
            out.print("<node label='");

            // Every value goes through encode, which puts a backslash before backslashes and
            // quotes. For example, it's becomes it\'s, so a quote in the label cannot end the
            // attribute early.
            if (mLabel  != null) out.print(NavNodeTag.encode(mLabel));
            if (mIcon   != null) {
                out.print("' icon='" );
                // The icon name is mapped through the URL helper before it is encoded.
                out.print(NavNodeTag.encode(helper.getUrl(mIcon)));
            }
            // An explicit url takes precedence over the action and is encoded as given, without
            // the helper's mapping that icon and action get. An empty string still writes url=''.
            if (mUrl    != null) {
                out.print("' url='"  );
                out.print(NavNodeTag.encode(mUrl));
            } else if (mAction != null) {
                out.print("' url='" );
                out.print(NavNodeTag.encode(helper.getUrl(mAction)));
            }
            if (mTarget != null) {
                out.print("' target='" );
                out.print(NavNodeTag.encode(mTarget));
            }
            // False leaves the expanded attribute out altogether.
            if (mExpanded) out.print("' expanded='true");
            if (mFont   != null) {
                out.print("' font='" );
                out.print(NavNodeTag.encode(mFont));
            }
            out.println("'>");
        } catch (Exception e) {
            // Any failure, whether from writing or from building a URL, is rethrown as a
            // JspException that carries only the message.
            throw new JspException(e.getMessage());
        }

        return EVAL_PAGE;
    }

    public int doEndTag()
      throws JspException {
        // The flag is cleared here so a reused instance renders normally next time. No closing
        // element is written, because none was opened.
        if (mVetoed) {
            mVetoed = false;
            return SKIP_BODY;
        }
        // Allow super class to do their work.
        super.doEndTag();

        // Let our extensions do their things.
        mDelegate.doExtensionContent();

        // Finish off the XML for this link.
        try {
            // Writing the close after doExtensionContent places the extension output inside this
            // node.
            pageContext.getOut().print("</node>");
        } catch (IOException e) {
            throw new NestedJspException(e);
        }
        return EVAL_PAGE;
    }

    /**
     * Clears the attribute values for reuse; the delegate and the key it holds are kept.
     */
    public void release() {
        super.release();
        // Clear instance data.
        mVetoed = false;
        mLabel = null;
        mIcon = null;
        mUrl  = null;
        mTarget = null;
        mFont  = null;
        mExpanded = false;
        mAction = null;
    }


    //--------------------------------------------------------------------
    //  API
    //--------------------------------------------------------------------

    public void setAction(RequestableAction action) {
        mAction = action;
    }

    public void setExpanded(boolean value) {
        mExpanded = value;
    }

    public void setExtKey(Object key) {
        setExtensibilityKey(key);
    }

    public void setExtensibilityKey(Object extKey) {
        // Needs setPageContext first, since the delegate is created there.
        mDelegate.setExtensibilityKey(extKey);
    }

    public void setFont(String font) {
        mFont = font;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setLabelId(String labelId) {
        // The id is resolved through the page's catalog when the attribute is set, so pageContext
        // must already be set.
        setLabel(Helpers.catalog(pageContext).getText(labelId));
    }

    public void setPageContext(PageContext pc) {
        super.setPageContext(pc);
        // A reused instance keeps its delegate and rebinds it to the new page context instead of
        // creating another.
        if (mDelegate == null)
            mDelegate = new ExtensibleTagDelegate(this, pc);
        else
            mDelegate.init(this, pc);
    }

    public void setTarget(String target) {
        mTarget = target;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
