package weblogic.management.console.tags.nav;

import java.io.IOException;
import java.io.StringWriter;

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
import weblogic.utils.StringUtils;

/**
 * Generates a single node in the tree.
 */
public class NavNodeTag
  extends TagSupport
  implements InternalExtensibleTag {

    //--------------------------------------------------------------------
    //  Instance Data
    //--------------------------------------------------------------------

    protected RequestableAction mAction   = null;
    /**
     * Each field is written as a single quoted XML attribute of the node element.
     */
    protected String mLabel    = null;
    protected String mIcon     = null;
    protected String mUrl      = null;
    protected String mTarget   = null;
    protected String mFont     = null;
    protected boolean mExpanded = false;
    /**
     * Set through veto(); while true both start and end tags write nothing.
     */
    protected boolean mVetoed   = false;

    /**
     * Created or rebound in setPageContext; every extensibility call needs it set first.
     */
    protected ExtensibleTagDelegate mDelegate = null;


    //--------------------------------------------------------------------
    //  Extensible Tag Implementation
    //--------------------------------------------------------------------

    public Object getExtensibilityKey() {
        // Fails if called before setPageContext.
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
        // A vetoed node writes nothing and skips its body.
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
            // The label attribute is always opened, so the element stays well formed even with a
            // null label.
            out.print("<node label='");

            if (mLabel  != null) out.print(encode(mLabel));
            if (mIcon   != null) {
                out.print("' icon='" );
                out.print(encode(helper.getUrl(mIcon)));
            }
            // A set but empty URL suppresses the url attribute and also blocks the action
            // fallback.
            if (mUrl != null) {
                if(!StringUtils.isEmptyString(mUrl)) {
                    out.print("' url='" );
                    // Unlike NavEditNodeTag, the URL goes through the URL helper.
                    out.print(encode(helper.getUrl(mUrl)));
                }
            } else if (mAction != null) {
                out.print("' url='" );
                out.print(encode(helper.getUrl(mAction)));
            }
            if (mTarget != null) {
                out.print("' target='" );
                out.print(encode(mTarget));
            }
            // Omitted when false, leaving expanded as the reader's default.
            if (mExpanded) out.print("' expanded='true");
            if (mFont   != null) {
                out.print("' font='" );
                out.print(encode(mFont));
            }
            // Closes the last attribute quote and the opening tag.
            out.println("'>");
        } catch (Exception e) {
            // Only the message is kept; the cause is not chained.
            throw new JspException(e.getMessage());
        }

        // The body is evaluated so child nodes land inside this element.
        return EVAL_PAGE;
    }

    /** Escapes backslashes and quotes with a backslash. */
    static String encode(String s) {
      // Fast path: strings with nothing to escape come back unchanged, with no copy made. Throws
      // on null, so callers check for null first.
      if (s.indexOf('\\') == -1 && s.indexOf('\'') == -1 && s.indexOf('"') == -1) {
        return s;
      }
      StringWriter writer = new StringWriter();
      int length = s.length();
      for (int i = 0; i < length; i++) {
        char c = s.charAt(i);
        // Example: it's becomes it\'s, and a\b becomes a\\b.
        if (c == '\\' || c == '\'' || c == '"') {
          // 92 is the backslash character.
          writer.write(92);
        }
        writer.write(c);
      }
      return writer.toString();
    }


    public int doEndTag()
    throws JspException {
        // Must match doStartTag so a vetoed node does not emit an unmatched closing tag.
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
            // Extension content is written before this, so it ends up inside the node.
            pageContext.getOut().print("</node>");
        } catch (IOException e) {
            throw new NestedJspException(e);
        }
        return EVAL_PAGE;
    }

    /**
     * Resets everything except the delegate, which setPageContext reuses.
     */
    public void release() {
        super.release();
        // Clear instance data.
        mVetoed   = false;
        mLabel    = null;
        mIcon     = null;
        mUrl      = null;
        mTarget   = null;
        mFont     = null;
        mExpanded = false;
        mAction   = null;
    }


    //--------------------------------------------------------------------
    //  API
    //--------------------------------------------------------------------

    /** Sets the action that will be mapped to this link. */
    public void setAction(RequestableAction action) {
        mAction = action;
    }

    /** Sets the flag that determines if the node is initially expanded.  */
    public void setExpanded(boolean value) {
        mExpanded = value;
    }

    /** Sets the key used to identify this node for extensibility purposes. */
    public void setExtKey(Object key) {
        setExtensibilityKey(key);
    }

    /** Sets the key used to identify this node for extensibility purposes. */
    public void setExtensibilityKey(Object extKey) {
        mDelegate.setExtensibilityKey(extKey);
    }

    /** Sets the font to use. (Font name, size/style). */
    public void setFont(String font) {
        mFont = font;
    }

    /** Sets the name of the icon used for the link. */
    public void setIcon(String icon) {
        mIcon = icon;
    }

    /** Sets the label of the link. */
    public void setLabel(String label) {
        mLabel = label;
    }

    /** Sets the link label to the internationalized resource with the ID. */
    public void setLabelId(String labelId) {
        // The page context must already be set when this attribute is applied.
        setLabel(Helpers.catalog(pageContext).getText(labelId));
    }

    public void setPageContext(PageContext pc) {
        super.setPageContext(pc);
        // Reuses one delegate per tag instance when the container pools tags.
        if (mDelegate == null)
            mDelegate = new ExtensibleTagDelegate(this, pc);
        else
            mDelegate.init(this, pc);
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
