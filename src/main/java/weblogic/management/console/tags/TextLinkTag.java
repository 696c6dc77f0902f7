/*
 * Renders a label as a text link wrapped in square brackets, with an HTML anchor around the label
 * when a URL or action is set. doStartTag first lets an enclosing LayoutTag decide whether to
 * render. It then writes the bracket and the opening anchor, with href, optional target, pop-up
 * script and name, and prints the label through TextTag. doEndTag closes the anchor only if this
 * run opened it, which it knows from the shared mLinkOpened flag. It then adds an optional line
 * break and reports the end to the layout. Setters fill the fields before doStartTag, and release
 * clears most of them so the instance can be reused.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.form.LayoutElementTag;
import weblogic.management.console.utils.NestedJspException;

public class TextLinkTag extends TextTag implements LayoutElementTag {

    public Object clone() {
        try {
            return (LinkTag) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Output order matters: the label written by doStartTag sits between the opening anchor and
     * this closing text.
     */
    public int doEndTag() throws JspException {
        super.doEndTag();
        try {
            JspWriter out = pageContext.getOut();
            // Closes the anchor and bracket only when doStartTag opened them.
            if (mLinkOpened) {
                out.print("</a>");
                out.print("]");
            }

            if (mEndOfLine) {
                out.print("<br>");
            }
        } catch (IOException ex) {
            throw new NestedJspException(ex);
        }

        // The layout's return value is ignored; this method always returns EVAL_PAGE.
        TagUtils.doEndLayout(this);
        
        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {

        //let an enclosing LayoutTag handle this element first
        mLinkOpened = false;
        // With no LayoutTag ancestor, doStartLayout returns EVAL_BODY_INCLUDE and rendering goes
        // ahead. Only EVAL_BODY_AGAIN from a parent layout skips all output, leaving mLinkOpened
        // false so doEndTag writes no closing anchor.
        if (TagUtils.doStartLayout(this)==EVAL_BODY_AGAIN) {
            return EVAL_PAGE;
        }

        try {
            JspWriter out = pageContext.getOut();

            // When both are null, no bracket or anchor is written and only the label is printed.
            if (mUrl!=null || mAction!=null) {
                out.print("[");
                mLinkOpened = true;
                if (mActive) {
                    out.print("<a href='");
                } else {
                    out.print("<a disabled href='");
                }

                // A URL takes precedence over an action when both are set.
                if (mUrl!=null) {
                    out.print(escapeAttribute(mUrl));
                } else if (mAction!=null) {
                    out.print(escapeAttribute(Helpers.url(pageContext).getUrl(mAction)));
                }

                if (mTarget!=null) {
                    out.print("' target='");
                    out.print(escapeAttribute(mTarget));
                    // The two help targets open a named window at fixed sizes. Other targets
                    // except "_blank" open or focus a window of that name with default size. The
                    // onclick returns true so the link still loads into the target.
                    if (mTarget.equals("_atthelp")) {
                        out.print("' onclick='window.open(\"\",\"");
                        // The target passes through script escaping and then attribute escaping.
                        // For example, x"y becomes x\"y and then x\&quot;y, which the browser
                        // decodes back to x\"y inside the double-quoted script string.
                        out.print(escapeAttribute(escapeScriptString(mTarget)));
                        out.print("\","+
                          "\"width=350,height=400,screenX=100,left=100,screenY=100,"+
                          "top=100,scrollbars=yes,resizable=yes\").focus();return true;");
                    } else if (mTarget.equals("_tabhelp")) {
                        out.print("' onclick='window.open(\"\",\"");
                        out.print(escapeAttribute(escapeScriptString(mTarget)));
                        out.print("\","+
                          "\"width=700,height=600,screenX=100,left=100,screenY=100,"+
                          "top=100,scrollbars=yes,resizable=yes\").focus();return true;");
                    } else if (! mTarget.equals("_blank")) {
                        out.print("' onclick='window.open(\"\",\"");
                        out.print(escapeAttribute(escapeScriptString(mTarget)));
                        out.print("\").focus();return true;");
                    }
                }
                if (mName!=null) {
                    out.print("' name='");
                    out.print(escapeAttribute(mName));
                }

                // Closes the last quoted attribute, which may be href, target, onclick or name,
                // and then the opening tag.
                out.print("'>");
            }

            // With mNoLabel true, the brackets and anchor are still written but contain no text.
            if (!mNoLabel) {
                super.doStartTag();
            }
        } catch (Exception ex) {
            throw new NestedJspException(ex);
        }

        return EVAL_PAGE;
    }

    /**
     * Keeps quotes and angle brackets from ending the single-quoted attribute early; for example,
     * a<b' becomes a&lt;b&#39;.
     */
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

    /**
     * Escapes the characters that would end or break a double-quoted script string literal.
     */
    private static String escapeScriptString(String value) {
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': buf.append("\\\\"); break;
                case '"': buf.append("\\\""); break;
                case '\'': buf.append("\\'"); break;
                case '\n': buf.append("\\n"); break;
                case '\r': buf.append("\\r"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    /***************************************************************************
     * Return this layout component's name, or id
     ***************************************************************************/
    public String getLayoutId() {
        return mName;
    }
    
    /**
     * mActive and mEndOfLine are not reset here, so a reused instance keeps them unless they are
     * set again. mLinkOpened is reset at the next doStartTag instead.
     */
    public void release() {
        super.release();
        mNoLabel = false;
        mTarget = null;
        mUrl = null;
        mName = null;
        mAction = null;
    }

    /***************************************************************************
     * Link to the given Action
     ***************************************************************************/
    public void setAction(RequestableAction action) {
        mAction = action;
    }

    /***************************************************************************
     * If true, then the link is active
     ***************************************************************************/
    public void setActive(boolean active) {
        mActive = active;
    }

    /***************************************************************************
     * If true, print a break at the end of this line
     ***************************************************************************/
    public void setEndOfLine(boolean endOfLine) {
        mEndOfLine = endOfLine;
    }

    /***************************************************************************
     * The label to print for this link, for non-localized text
     ***************************************************************************/
    public void setLabel(String text) {
        // Text set here is printed in preference to any label id, because TextTag.getText uses the
        // catalog only when the text is null.
        super.setText(text);
    }

    /***************************************************************************
     * The label's id, which will be used to find localized text in the
     * message catalog
     ***************************************************************************/
    public void setLabelId(String id) {
        super.setTextId(id);
    }

    /***************************************************************************
     * This field is part of the layout sequence.
     * @see LayoutTag
     ***************************************************************************/
    public void setName(String name) {
        mName = name;
    }

    /***************************************************************************
     * If true, the label text is not printed
     ***************************************************************************/
    public void setNoLabel(boolean noLabel) {
        mNoLabel = noLabel;
    }

    /***************************************************************************
     * Specify the target of the link; must be a valid target value
     * ("_blank", "_top", "leftframe", etc)
     ***************************************************************************/
    public void setTarget(String target) {
        mTarget = target;
    }

    /***************************************************************************
     * Link directly to the given URL instead of an Action
     ***************************************************************************/
    public void setUrl(String url) {
        mUrl = url;
    }

    protected String mUrl = null;
    protected RequestableAction mAction = null;
    private String mTarget = null;
    private String mName = null;
    private boolean mNoLabel = false;
    private boolean mEndOfLine = false;
    private boolean mActive = true;
    /**
     * Links doStartTag to doEndTag for one rendering so that the closing anchor matches the
     * opening one.
     */
    private boolean mLinkOpened = false;

}
