/*
 * Renders its buffered body as a link that opens a popup window listing error details. Errors are
 * gathered through setError or setErrors. At the end tag, the link's href is written as inline
 * script that opens a blank window and writes into it the title, the description (or the body text
 * when there is no description) and one preformatted stack trace per error. The body then becomes
 * the visible link text, and the error list is emptied for the next use.
 */
package weblogic.management.console.tags;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import weblogic.html.EntityEscape;
import weblogic.management.console.utils.NestedJspException;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.StringUtils;

public final class ErrorPopupTag extends BodyTagSupport {

  private Throwable error = null;
  private String title = null;
  private boolean printFunction = true;
  /**
   * Accumulates errors until doEndTag prints them; setErrors swaps in the caller's collection
   * instead.
   */
  private Collection errors = new Vector();

  private String description = null;

  public ErrorPopupTag() {
    super();
  }

  public int doEndTag() throws JspException {
    try {
      JspWriter out = pageContext.getOut();

      BodyContent bodyContent = getBodyContent();

      out.print("\n");
      // Double quotes delimit the href, which is why text placed inside it has its double quotes
      // turned into single quotes.
      out.print("<a href=\"javascript:errorWindow = window.open('', "
        + "'_blank','resizable=yes,scrollbars=yes,menubar=no,toolbar=no,"
        + "width=600,height=300'); errorWindow.focus(); "
        + "errorWindow.document.writeln('\n\n");

      out.print("<html><head>");
      if (title != null) out.print("<title>" + title + "</title>");
      out.print("</head><body><p>");
      if (description != null) {
        out.print(description);
      } else if (bodyContent != null) {
        out.print(StringUtils.escapeString(
          bodyContent.getString().replace('"', '\'')));
        }
      out.print("</p>\n<br><br><pre>");

      Iterator errorIterator = errors.iterator();
      while (errorIterator.hasNext()) {
        error = (Throwable) errorIterator.next();
        // Escaped twice for markup: once for the popup window, once for the href it sits in.
        String errorText = StringUtils.escapeString(EntityEscape.escapeString(EntityEscape.escapeString(
          StackTraceUtils.throwable2StackTrace(error).replace('"', '\''))));
        out.print(errorText + "</pre><br><pre>");
      }
      errors = new Vector();

      // Ends the written page and the href; the body content written after it becomes the link's
      // visible text.
      out.print("</pre>'); \">\n");
      if (bodyContent != null) {
        bodyContent.writeOut(out);
      }
      out.print("</a>");

      return(EVAL_PAGE);
    } catch (IOException ioe) {
      throw new NestedJspException(ioe);
    }
  }

  public int doStartTag() throws JspException {
    try {
      printStart();
      // Buffering the body lets doEndTag use it both inside the popup and as the link text.
      return EVAL_BODY_BUFFERED;
    } catch (IOException ex) {
      throw new JspException(ex.getMessage());
    }
  }

  private void printStart() throws JspException, IOException {
    // nothing to print at the start
    return;
  }

  public void release() {
    super.release();
    error = null;
    title = null;
    // Replaced rather than cleared, since setErrors shares the caller's collection.
    errors = new Vector();
    description = null;
  }

  public void setDescription(String description) {
    // Requires a non-null description, since replace is called on it directly.
    this.description =
      StringUtils.escapeString(description.replace('"', '\''));
  }

  public void setError(Throwable error) {
    this.errors.add(error);
  }

  public void setErrors(Collection c) {
    this.errors = c;
  }

  public void setTitle(String title) {
    // Null or empty titles are ignored, so an earlier title stays in place.
    if (title != null && !title.equals(""))
      this.title = StringUtils.escapeString(title.replace('"', '\''));
  }
}
