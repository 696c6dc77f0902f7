package weblogic.management.console.tags;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.html.EntityEscape;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.NestedJspException;
import weblogic.utils.NestedException;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.StringUtils;

/**
 * <p>Allows popup windows to be created with contents.</p>
 * <b>Syntax:</b>
 * <pre>
 * &lt;wl:popup text="Details"/&gt;
 * </pre>
 * <p>
 * The text attribute is optional is used as the hyperlink text.  Only the
 * popup icon is used otherwise.
 * </p><p>
 * The title shows up in the popup window's titlebar.  You can also use
 * titleId to use a title from the catalog.
 * </p><p>
 * A <code>java.lang.Throwable</code> and many of its descendants can be
 * configured for output via the <code>setException</code> method.
 * </p><p>
 * The style is optional and defaults to "error".
 * </p>
 */
public final class PopupTag
extends    TextTag {

    private static final String DEFAULT_STYLE = "error";
    private static final String ICON = "/images/error.gif";

    private Collection          mExceptions = null;
    private String              mTitle = null;

    private static int          id = 0;

    public PopupTag() {
    }

    public PopupTag(Throwable a) {
    	setException(a);
    }
    
    
    public int doEndTag()
    throws JspException {
        JspWriter out = pageContext.getOut();

	try {
	    if (mText != null || mTextId != null) {
		super.doEndTag();
		out.print("</a>");
	    }
	} catch (IOException ioe) {
	    throw new NestedJspException(ioe);
	}

    	return EVAL_PAGE;
    }

    public int doStartTag()
    throws JspException {
	if (mStyle == null) {
	    setStyle(DEFAULT_STYLE);
	}

	String id = String.valueOf(this.id++);
	try {
	    JspWriter out = pageContext.getOut();

	    // output the javascript needed to create the popup content.
	    // id is uniquely generated to allow multiple popups of this kind
	    // on the same page.
	    Tag script = TagUtils.getTagInstance(ScriptTag.class,
						 pageContext, this); 
	    out.println("");
	    script.doStartTag();
	    out.println("");
	
	    out.println("\nfunction popup_" + id + "() {");
	    out.println("  errorWindow = window.open('','_blank','resizable=yes,scrollbars=yes,menubar=no,toolbar=no,width=720,height=200');");
	    out.println("  errorWindow.focus();");
	    out.print("  errorWindow.document.writeln('");

	    printBody(out);

	    out.print("');");
	    out.println("}");

	    script.doEndTag();
	    script.release();

	    // Output the icon, within a hyperlink to popup.
	    out.print("<a href='javascript:popup_" + id + "();'>");

	    // Icon gets printed within hyperlink.
	    out.print("<img border='0' src='");
	    out.print(Helpers.url(pageContext).getUrl(ICON));
	    out.print("'/></a>");

	    // Need to wrap the hyperlink around the text if we have any.
	    if (mText != null || mTextId != null) {
		out.print("&nbsp;");
		out.print("<a href='javascript:popup_" + id + "();'>");
		// super.doStartTag() prints the link text.
		super.doStartTag();
	    }
	} catch (IOException ioe) {
	    throw new NestedJspException(ioe);
	}

	return EVAL_PAGE;
    }

    public void release() {
	super.release();

	mExceptions = null;

	mTitle = null;
    }

    /**
     * Adds a single Throwable to the ones shown in the popup.
     */
    public void setException(Throwable e) {
	if (mExceptions == null) {
	    mExceptions = new ArrayList();
	}

	mExceptions.add(e);
    }

    /**
     * Sets the Collection of Throwables shown in the popup.
     */
    public void setExceptions(Collection c) {
	mExceptions = c;
    }

    public void setTitle(String t) {
	mTitle = t;
    }

    public void setTitleId(String t) {
	setTitle(Helpers.catalog(pageContext).getText(t));
    }

    /**
     * Escapes reserved characters found with a Javascript String.
     */
    private final String escape(String s) {
	if (s == null) {
	    return "null";
	}

        return StringUtils.escapeString(s);
    }

    /**
     * Unwraps nested, undeclared and invocation target exceptions down to
     * the innermost one.
     */
    private Throwable getRootException(Throwable t) {
	if (t instanceof NestedException) {
	    Throwable nested = ((NestedException)t).getNestedException();

	    // Stop at the innermost exception.
	    if (nested == null) {
		return t;
	    }

	    return getRootException(nested);
	}

	if (t instanceof UndeclaredThrowableException) {
	    Throwable undeclared = ((UndeclaredThrowableException)t).
							getUndeclaredThrowable();

	    // Stop at the innermost exception.
	    if (undeclared == null) {
		return t;
	    }

	    return getRootException(undeclared);
	}

	if (t instanceof InvocationTargetException) {
	    Throwable target = ((InvocationTargetException)t).
							getTargetException();

	    // Stop at the innermost exception.
	    if (target == null) {
		return t;
	    }

	    return getRootException(target);
	}

	return t;
    }

    private void printBody(JspWriter out)
    throws IOException,
           JspException {
	out.print("<html><head>");

	if (mTitle != null) {
	    out.print("<title>");
	    out.print(escape(mTitle));
	    out.print("</title>");
	}

	out.print(escape("</head><body>" +
			 "<div style='margin: 4pt; padding: 4pt;'>"));

	if (mTitle != null) {
	    out.print("<h2>");
	    out.print(escape(mTitle));
	    out.print("</h2>");
	}

	boolean buggyBrowser =
		    !Helpers.browser(pageContext).isAnchorsInJavascriptWindowBusted();

	if (mExceptions != null) {
	    Iterator i = mExceptions.iterator();

	    Throwable t;
	    int row = 0;
	    int anchor = 0;

   	    out.print("<p>");
  	    out.print(escape("<table border='1' cellpadding='4' cellspacing='0'" +
			     " BORDERCOLOR=#608c8c>"));
	    out.print(escape("<tr bgcolor='"));
	    out.print("#b8cece");
	    out.print(escape("'><td><b>"));
	    out.print(escape("Error</b></td></tr>"));

	    while (i.hasNext()) {
		t = getRootException((Throwable)i.next());

		out.print(escape("<tr bgcolor='"));
		out.print(TableTag.ROW_COLORS[row%TableTag.ROW_COLORS.length]);
		out.print(escape("'><td>"));

		if (buggyBrowser) {
		    out.print(escape("<a href='#"));
		    out.print(String.valueOf(row));
		    out.print(escape("'>"));
		}

		out.print("<code>");
		// some exceptions (IllegalArgumentException) have empty messages.
		String message = t.getMessage();
		if (StringUtils.isEmptyString(message)) {
		    message = t.getClass().getName();
		}
		out.print(escape(EntityEscape.escapeString(message)));

		out.print("</code>");

		if (buggyBrowser) {
		    out.print("</a>");
		}

		out.print("</td></tr>");
		row++;
	    }
	    out.print("</table></p>");

	    // Add enough spacing to push the next exception down the
	    // page so the anchors work and jump to exactly what we want.
	    out.print("<br><br><br><br><br><br><br>" +
		      "<br><br><br><br><br><br><br>");

	    i = mExceptions.iterator();
	    while (i.hasNext()) {
		out.print(escape("<a name='"));
		out.print(String.valueOf(anchor++));
		out.print(escape("'>"));
		out.print("<br><hr>");
		out.print("<pre>");
		out.print(escape(EntityEscape.escapeString(StackTraceUtils.throwable2StackTrace((Throwable)i.next()))));
		out.print("</pre>");
	    }
	}

        out.print("<br><hr>");

	// print version information.
	RequestInfoTag tag = (RequestInfoTag)TagUtils.getTagInstance(
						       RequestInfoTag.class,
						       pageContext,
						       this);
	tag.doStartTag();
	tag.doEndTag();

	out.print("</div></body></html>");
    }
}
