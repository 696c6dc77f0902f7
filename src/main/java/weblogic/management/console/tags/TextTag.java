package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.NestedJspException;

/**
 * Prints literal or catalog text, optionally inside a styled span and followed by a postfix.
 */
public class TextTag extends TagSupport {

    public int doStartTag() throws JspException {
        super.doStartTag();

        // Resolves a catalog id on each use; the result is not cached, so a reused instance
        // looks up its current id and parameter.
        String text = getText();
        try {
            JspWriter out = pageContext.getOut();
            if (mStyle!=null) {
                out.print("<span class='");
                // The style is escaped for the attribute, but the text and postfix are printed as
                // they stand, so they may contain markup.
                out.print(escapeAttribute(mStyle));
                out.print("'>");
            }
            if (text!=null) {
                out.print(text);
            }
            if (mPostfix!=null) {
                out.print(mPostfix);
            }
            if (mStyle!=null) {
                out.print("</span>");
            }
        } catch (IOException ex) {
            throw new NestedJspException(ex);
        }

        return EVAL_PAGE;
    }

    private static String escapeAttribute(String value) {
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\'': buf.append("&#39;"); break;
                case '"': buf.append("&quot;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    protected String getText() {
        // Explicit text wins over a message id. The catalog is consulted only when no text is set.
        String text = mText;
        if (text==null && mTextId!=null) {
            if (mTextParam==null) {
                text = Helpers.catalog(pageContext).getText(mTextId);
            } else {
                // A single parameter string is passed to the catalog's formatter.
                text = Helpers.catalog(pageContext).getFormattedText(mTextId, mTextParam);
            }
        }

        return text;
    }

    /**
     * Clears the set text as well, so a reused instance looks up its id again.
     */
    public void release() {
        super.release();
        mPostfix = null;
        mText = null;
        mTextId = null;
        mTextParam = null;
        mStyle = null;
    }

    public void setPostfix(String postfix) {
        mPostfix = postfix;
    }

    public void setStyle(String style) {
        mStyle = style;
    }

    public void setText(String input) {
        mText = input;
    }

    public void setTextId(String input) {
        mTextId = input;
    }

    /***************************************************************************
     * If this Tag is using a message ID, and some of the text formatting is
     * done at runtime (e.g. format parameters for the Catalog API), then set
     * those values here
     ***************************************************************************/
    public void setTextParam(String val) {
        mTextParam = val;
    }

    /***************************************************************************
     * If this Tag is using a message ID, and some of the text formatting is
     * done at runtime (e.g. format parameters for the Catalog API), then set
     * those values here from the catalog text with the given id
     ***************************************************************************/
    public void setTextParamId(String id) {
        // Resolved immediately, so pageContext must already be set when this setter is called.
        mTextParam = Helpers.catalog(pageContext).getText(id);
    }

    protected String mTextId = null;
    protected String mTextParam = null;
    protected String mText = null;
    protected String mStyle = null;
    protected String mPostfix = null;

}
