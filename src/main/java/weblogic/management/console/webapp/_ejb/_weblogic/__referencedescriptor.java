/*
 * Renders the console page for an EJB reference descriptor by opening only the action, bean and
 * page tags, with nothing but line breaks inside the page tag. The action tag publishes an
 * MBeanDialogAction under "action", and its MBean goes to the bean tag, which is declared as a
 * ReferenceDescriptorMBean. Each tag gets the shared PageContext and its parent, runs through
 * start, body loop and end, and is then released. On SKIP_PAGE or an error, _releaseTags frees the
 * open tags from the innermost outward, while _isStale and _staticIsStale check
 * ReferenceDescriptor.jsp for changes.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Console page for a WebLogic EJB reference descriptor; it only sets up the action, bean and page tags.
 **/
public final class __referencedescriptor extends JspBase implements StaleIndicator {


  /**
   * Returns the StaleChecker's verdict on /ejb/weblogic/ReferenceDescriptor.jsp, using a servlet
   * context that must implement StaleChecker for the cast to succeed.
   */
  public boolean _isStale() {
    Class dependencies[] = null;
    long classpathLastModified = 0l; 
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
    if (checker.isResourceStale("/ejb/weblogic/ReferenceDescriptor.jsp", 1077838324203l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
    getServletConfig().getServletContext();
    // Follows the innermost open tag so the catch block can release exactly the tags still open
    // when an error is thrown.
    Tag	    _activeTag = null;
    // Declarations for ActionTag (id="action")
    ActionTag action = null;
    // Declarations for DeclareBeanTag (bean="action.mbean")
    DeclareBeanTag bean = null;
    // Declarations for PageTag
    PageTag pageTag = null;
    Object page = this;
    JspFactory factory = JspFactory.getDefaultFactory();
    // Errors are sent to /common/error.jsp, a session is required, and output is buffered at 8192
    // bytes with autoflush.
    PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter top_out = out;
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      if (action == null)
        action = new ActionTag();
      action.setPageContext(pageContext);
      action.setParent(null);
      _activeTag = action;
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int actionStart = action.doStartTag();
      // None of these three tags takes a buffered body, so a start result of EVAL_BODY_BUFFERED is
      // turned into a JspTagException.
      if (actionStart == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      MBeanDialogAction action1 = (MBeanDialogAction) pageContext.findAttribute("action");
      if (actionStart != Tag.SKIP_BODY) {
        do {
          // Looked up on each pass of the action loop, so the bean tag always reads the MBean
          // currently stored under "action".
          MBeanDialogAction action2 = (MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n");
          if (bean == null)
            bean = new DeclareBeanTag();
          bean.setPageContext(pageContext);
          bean.setParent(action);
          _activeTag = bean;
          bean.setBean(action2.getMBean());
          bean.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.ReferenceDescriptorMBean"));
          int beanStart = bean.doStartTag();
          if (beanStart == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (beanStart != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");
              if (pageTag == null)
                pageTag = new PageTag();
              pageTag.setPageContext(pageContext);
              pageTag.setParent(bean);
              _activeTag = pageTag;
              int pageStart = pageTag.doStartTag();
              if (pageStart == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              // The page tag's body is only a line break, repeated on each EVAL_BODY_AGAIN from
              // doAfterBody.
              if (pageStart != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n");
                } while (pageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              // SKIP_PAGE releases this tag and every ancestor and ends the response without the
              // remaining markup.
              if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(pageTag);
                return;
              }
              _activeTag = pageTag.getParent();
              pageTag.release();
              out.print("\r\n\r\n");
            } while (bean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          if (bean.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(bean);
            return;
          }
          _activeTag = bean.getParent();
          bean.release();
          out.print("\r\n");
        } while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (action.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(action);
        return;
      }
      _activeTag = action.getParent();
      action.release();
      MBeanDialogAction action_1 = (MBeanDialogAction) pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n");
    }
    catch (Throwable top_) {
      while (out != null && out != top_out) out = pageContext.popBody();
      // Once the preceding loop has restored out to top_out, the open tags are released from
      // _activeTag upward before the page context handles the error.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(top_);
    }
  }


  /**
   * Reads the parent before each release, since release may clear it, and ignores exceptions so
   * that one failing tag does not stop the rest of the chain; null does nothing.
   */
  private static void _releaseTags(Tag next) {
    for( ; next !=  null; ) {
      Tag tag = next;
      next=next.getParent();
      try {
	tag.release();
      }
      catch (Exception e) { }
    }
  }


  /**
   * Static version of _isStale that takes the StaleChecker directly and checks the same resource
   * and stamp.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Class dependencies[] = null;
    long classpathLastModified = 0l; 
    if (checker.isResourceStale("/ejb/weblogic/ReferenceDescriptor.jsp", 1077838324203l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
}
