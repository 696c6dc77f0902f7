/*
 * When the tag has an id, copies the request-scope extensibility key attribute into page scope
 * under that id, so the page can refer to it by name. Without an id, it does nothing.
 */
package weblogic.management.console.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

public final class ExtensibilityKeyTag extends TagSupport {

  final static String PAGECONTEXT_ATTRIBUTE
    = "weblogic.console.ExtensibilityKey";

  private Class mClass = null;

  public int doStartTag() throws JspException {
    if (getId() != null) {
      Object oid = pageContext.getAttribute(PAGECONTEXT_ATTRIBUTE,
        PageContext.REQUEST_SCOPE);
      pageContext.setAttribute(getId(), oid);
    }
    return EVAL_PAGE;
  }

  public void release() {
    super.release();
    mClass = null;
  }

  public void setClass(String pattern) throws ClassNotFoundException {
    mClass = Class.forName(pattern);
  }

}
