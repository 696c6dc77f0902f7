package weblogic.management.console.tags.form;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.utils.NestedJspException;

/**
 * A row of buttons at the foot of a page. Once a page has one, forms leave out their own
 * button row.
 */
public class ButtonRowTag extends TagSupport {

  private static final String ON_PAGE = "weblogic.management.console.tags.form.ButtonRowTag";

  /**
   * True if a button row has been started in this request.
   */
  public static boolean isButtonRowTagOnPage(PageContext context) {
    return context.getAttribute(ON_PAGE, PageContext.REQUEST_SCOPE) != null;
  }

  public int doStartTag() throws JspException {
    pageContext.setAttribute(ON_PAGE, Boolean.TRUE, PageContext.REQUEST_SCOPE);
    try {
      pageContext.getOut().println("<table cellpadding='4'><tr><td nowrap>");
    } catch (IOException e) {
      throw new NestedJspException(e);
    }
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    try {
      pageContext.getOut().println("</td></tr></table>");
    } catch (IOException e) {
      throw new NestedJspException(e);
    }
    return EVAL_PAGE;
  }
}
