/*
 * Wraps the tag's body in a div with the "content" CSS class, opening it at the start tag and
 * closing it at the end tag.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.utils.NestedJspException;

public final class ContentTag extends TagSupport {

  public int doEndTag() throws JspException {
    try{
      pageContext.getOut().print("</div>");
      return super.EVAL_PAGE;
    } catch(IOException ioe) {
      throw new NestedJspException(ioe);
    }
  }

  public int doStartTag() throws JspException {
    try{
      pageContext.getOut().print("<div class='content'>");
      return super.EVAL_PAGE;
    } catch(IOException ioe) {
      throw new NestedJspException(ioe);
    }
  }
}
