/*
 * Renders a console dialog for one handler-chain management bean by driving a fixed nest of custom
 * tags through the JSP tag lifecycle. An action tag sets up an MBeanDialogAction under the
 * attribute "action". A bean tag declares that action's bean as a HandlerChainMBean. A page tag
 * wraps an outer dialog, an inner dialog named "config", a three-column form and a single
 * reflecting control for HandlerChainName. _jspService opens and closes these tags depth-first and
 * keeps _activeTag on the innermost open one, so that on failure the catch block can release the
 * open chain through _releaseTags before passing the throwable to the page context. _isStale and
 * _staticIsStale report whether the HandlerChain.jsp resource is stale, the first using the
 * servlet context as checker and the second a supplied one.
 */
package weblogic.management.console.webapp._war._webservices;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Declares no fields: every tag handler is a local of _jspService, so each request builds its own
 * tag instances and concurrent requests share none of them.
 */
public final class __handlerchain extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
public __handlerchain() {
}
/**
 * Returns true only when the checker reports HandlerChain.jsp stale; the servlet context itself is
 * cast to StaleChecker, so the context must implement that interface or the cast throws
 * ClassCastException.
 */
public boolean _isStale() {
ServletContext application = getServletConfig().getServletContext();
HttpSession session = null;
long lastModified = 0;
String staleResource = null;
boolean stale;
if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/war/webservices/HandlerChain.jsp",1077838327671L,"7.0.5.0","America/Los_Angeles")) {
return true;
}

return false;
}
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
ServletConfig config = getServletConfig();
ServletContext application = config.getServletContext();
Tag _activeTag = null;
boolean _fatalError = false;
int BodyTagStatus;
int StartTagStatus;
int EndTagStatus;
int DoAfterBodyStatus;
int AttributeStatus;
Object attributeSource;
weblogic.management.console.tags.deprecated.ActionTag _jspx_th_action_0 = null;
weblogic.management.console.tags.deprecated.DeclareBeanTag _jspx_th_bean_1 = null;
weblogic.management.console.tags.form.DialogTag _jspx_th_dialog_2 = null;
weblogic.management.console.tags.form.ThreeColumnFormTag _jspx_th_form_3 = null;
weblogic.management.console.tags.form.DialogTag _jspx_th_dialog_4 = null;
weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_control_5 = null;
weblogic.management.console.tags.deprecated.PageTag _jspx_th_page_6 = null;
JspWriter out = null;
JspWriter originalOut = null;
// Any throwable later passed to handlePageException is sent to the error page /common/error.jsp;
// the page takes part in a session, and output goes through an 8192-byte buffer that flushes
// itself when full.
PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
out = pageContext.getOut();
// originalOut keeps the page-level writer so that, after a failure, the catch block can pop pushed
// body writers until out is back to this one.
originalOut = out;
__handlerchain page = this;
	// Passing true creates a session when the request has none, so session is never null past this
	// line.
	HttpSession session = request.getSession(true);
try {

      out.print("\r\n\r\n\r\n");
      _jspx_th_action_0 = null;
      if (_jspx_th_action_0 == null) {
         _jspx_th_action_0 = new ActionTag();
         }
      _jspx_th_action_0.setPageContext(pageContext);
      _jspx_th_action_0.setParent(null);
      _activeTag = _jspx_th_action_0;
      _jspx_th_action_0.setId(weblogic.utils.StringUtils.valueOf("action"));
      _jspx_th_action_0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      
      // ActionTag is run as a simple tag: a start status of EVAL_BODY_BUFFERED is refused with
      // JspTagException, which the catch block routes to the error page, and any status other than
      // SKIP_BODY enters the body loop.
      StartTagStatus = _jspx_th_action_0.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in that order and
      // yields null when none holds "action"; the lookup follows doStartTag, so it sees whatever
      // that call stored.
      weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      if (StartTagStatus != _jspx_th_action_0.SKIP_BODY) {
do {
      // Re-read on every pass of the action body; if no "action" attribute exists, bodyAction is
      // null and the getMBean call below throws NullPointerException, which ends at the error
      // page.
      weblogic.management.console.actions.mbean.MBeanDialogAction bodyAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      
      out.print("\r\n");
      
      
      
      if (_jspx_th_bean_1 == null) {
         _jspx_th_bean_1 = new DeclareBeanTag();
         }
      _jspx_th_bean_1.setPageContext(pageContext);
      _jspx_th_bean_1.setParent(_jspx_th_action_0);
      _activeTag = _jspx_th_bean_1;
      // The whole dialog shows the bean that the action returns, declared to the tag as a
      // HandlerChainMBean.
      _jspx_th_bean_1.setBean( bodyAction.getMBean() );
      _jspx_th_bean_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.HandlerChainMBean"));
      
      StartTagStatus = _jspx_th_bean_1.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (StartTagStatus != _jspx_th_bean_1.SKIP_BODY) {
do {
      out.print("\r\n");
      
      
      
      if (_jspx_th_page_6 == null) {
         _jspx_th_page_6 = new PageTag();
         }
      _jspx_th_page_6.setPageContext(pageContext);
      _jspx_th_page_6.setParent(_jspx_th_bean_1);
      _activeTag = _jspx_th_page_6;
      
      StartTagStatus = _jspx_th_page_6.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (StartTagStatus != _jspx_th_page_6.SKIP_BODY) {
do {
      out.print("\r\n  ");
      
      
      
      if (_jspx_th_dialog_2 == null) {
         _jspx_th_dialog_2 = new DialogTag();
         }
      _jspx_th_dialog_2.setPageContext(pageContext);
      _jspx_th_dialog_2.setParent(_jspx_th_page_6);
      _activeTag = _jspx_th_dialog_2;
      
      // The dialog status gets its own variable because nested tags overwrite StartTagStatus, and
      // the finally block below still needs to know whether a body was pushed.
      int outerDialogStatus = _jspx_th_dialog_2.doStartTag();

      if (outerDialogStatus == _jspx_th_dialog_2.EVAL_BODY_BUFFERED) {
         // pushBody swaps out for a BodyContent, so all output of the dialog body lands in the
         // dialog's buffer; doInitBody runs once before the first pass.
         out = pageContext.pushBody();
         _jspx_th_dialog_2.setBodyContent((BodyContent) out);
         _jspx_th_dialog_2.doInitBody();
      }
      // The finally pops the pushed writer on every exit, including thrown exceptions and the
      // SKIP_PAGE returns inside, so later output and doEndTag write to the enclosing writer
      // again.
      try {
      if (outerDialogStatus != _jspx_th_dialog_2.SKIP_BODY) {
do {
      out.print("\r\n    ");
      
      
      
      if (_jspx_th_dialog_4 == null) {
         _jspx_th_dialog_4 = new DialogTag();
         }
      _jspx_th_dialog_4.setPageContext(pageContext);
      _jspx_th_dialog_4.setParent(_jspx_th_dialog_2);
      _activeTag = _jspx_th_dialog_4;
      // The inner dialog is named "config"; it gets the same push and pop handling as the outer
      // one, using innerDialogStatus.
      _jspx_th_dialog_4.setName(weblogic.utils.StringUtils.valueOf("config"));
      
      int innerDialogStatus = _jspx_th_dialog_4.doStartTag();

      if (innerDialogStatus == _jspx_th_dialog_4.EVAL_BODY_BUFFERED) {
         out = pageContext.pushBody();
         _jspx_th_dialog_4.setBodyContent((BodyContent) out);
         _jspx_th_dialog_4.doInitBody();
      }
      try {
      if (innerDialogStatus != _jspx_th_dialog_4.SKIP_BODY) {
do {
      out.print("\r\n      ");
      
      
      
      if (_jspx_th_form_3 == null) {
         _jspx_th_form_3 = new ThreeColumnFormTag();
         }
      _jspx_th_form_3.setPageContext(pageContext);
      _jspx_th_form_3.setParent(_jspx_th_dialog_4);
      _activeTag = _jspx_th_form_3;
      
      StartTagStatus = _jspx_th_form_3.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (StartTagStatus != _jspx_th_form_3.SKIP_BODY) {
do {
      out.print("\r\n        ");
      
      
      
      if (_jspx_th_control_5 == null) {
         _jspx_th_control_5 = new ReflectingControlTag();
         }
      _jspx_th_control_5.setPageContext(pageContext);
      _jspx_th_control_5.setParent(_jspx_th_form_3);
      _activeTag = _jspx_th_control_5;
      _jspx_th_control_5.setAttribute(weblogic.utils.StringUtils.valueOf("HandlerChainName"));
      
      StartTagStatus = _jspx_th_control_5.doStartTag();
      // The control has no body: its start status goes to StandardTagLib.fakeEmptyBodyTag before
      // doEndTag, in place of the buffered-body check that the other tags get.
      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,_jspx_th_control_5,StartTagStatus,true);
      // SKIP_PAGE from an end tag stops rendering: this tag and every ancestor up to the action
      // tag are released and the method returns, while the enclosing finally blocks still pop any
      // pushed writers.
      if (_jspx_th_control_5.doEndTag() == _jspx_th_control_5.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_control_5);
         return;
      }
      
      
      
      // On a normal close the active tag moves to the parent before release, so a later failure
      // releases only tags that are still open.
      _activeTag = _jspx_th_control_5.getParent();
      _jspx_th_control_5.release();
      
      
      
      out.print("\r\n      ");
} while (_jspx_th_form_3.doAfterBody() == _jspx_th_form_3.EVAL_BODY_AGAIN);
}
      if (_jspx_th_form_3.doEndTag() == _jspx_th_form_3.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_form_3);
         return;
      }
      
      
      
      _activeTag = _jspx_th_form_3.getParent();
      _jspx_th_form_3.release();
      
      
      
      out.print("\r\n    ");
} while (_jspx_th_dialog_4.doAfterBody() == _jspx_th_dialog_4.EVAL_BODY_AGAIN);
}
      } finally {
         // restore the enclosing writer whenever the buffered body is left
         if (innerDialogStatus == _jspx_th_dialog_4.EVAL_BODY_BUFFERED) {
            out = pageContext.popBody();
         }
      }
      // This runs after the finally has popped the inner body, so the inner dialog ends against
      // the outer dialog's buffer if that one was pushed, otherwise against the page writer.
      if (_jspx_th_dialog_4.doEndTag() == _jspx_th_dialog_4.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_dialog_4);
         return;
      }
      
      
      
      _activeTag = _jspx_th_dialog_4.getParent();
      _jspx_th_dialog_4.release();
      
      
      
      out.print("\r\n  ");
} while (_jspx_th_dialog_2.doAfterBody() == _jspx_th_dialog_2.EVAL_BODY_AGAIN);
}
      } finally {
         if (outerDialogStatus == _jspx_th_dialog_2.EVAL_BODY_BUFFERED) {
            out = pageContext.popBody();
         }
      }
      if (_jspx_th_dialog_2.doEndTag() == _jspx_th_dialog_2.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_dialog_2);
         return;
      }
      
      
      
      _activeTag = _jspx_th_dialog_2.getParent();
      _jspx_th_dialog_2.release();
      
      
      
      out.print("\r\n  ");
} while (_jspx_th_page_6.doAfterBody() == _jspx_th_page_6.EVAL_BODY_AGAIN);
}
      if (_jspx_th_page_6.doEndTag() == _jspx_th_page_6.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_page_6);
         return;
      }
      
      
      
      _activeTag = _jspx_th_page_6.getParent();
      _jspx_th_page_6.release();
      
      
      
      out.print("\r\n\r\n");
} while (_jspx_th_bean_1.doAfterBody() == _jspx_th_bean_1.EVAL_BODY_AGAIN);
}
      if (_jspx_th_bean_1.doEndTag() == _jspx_th_bean_1.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_bean_1);
         return;
      }
      
      
      
      _activeTag = _jspx_th_bean_1.getParent();
      _jspx_th_bean_1.release();
      
      
      
      out.print("\r\n");
} while (_jspx_th_action_0.doAfterBody() == _jspx_th_action_0.EVAL_BODY_AGAIN);
}
      if (_jspx_th_action_0.doEndTag() == _jspx_th_action_0.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_action_0);
         return;
      }
      
      
      
      _activeTag = _jspx_th_action_0.getParent();
      _jspx_th_action_0.release();
      // Read after every tag has closed, so it sees whatever "action" attribute remains in scope
      // at that point.
      weblogic.management.console.actions.mbean.MBeanDialogAction finalAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      
      out.print("\r\n");
} catch(Throwable __takeCareOfYou) {
while(out != null && originalOut != out) out = pageContext.popBody();

        // The pop loop above unwinds every writer pushed since originalOut, so error output does
        // not stay inside a dialog buffer; releasing from _activeTag then frees the innermost open
        // tag and each of its ancestors before the page context handles the throwable.
        _releaseTags(_activeTag);
        ((PageContextImpl)pageContext).handlePageException(__takeCareOfYou);
        }
    }
    /**
     * Walks from the given tag up its parent chain to the root, releasing each tag. The parent is
     * read before release, so the walk does not depend on what release leaves in the tag. A
     * failing release is swallowed so the rest of the chain is still released, and a null tag
     * releases nothing.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag temp = tag;
            tag = tag.getParent();
            try { temp.release(); } catch (Exception e) { ; }
        }
    }
/**
 * Same check as _isStale but against a supplied checker, so it needs no servlet instance or
 * config.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
ServletContext application = null;
HttpSession session = null;
long lastModified = 0;
String staleResource = null;
boolean stale;
if (checker.isResourceStale("/war/webservices/HandlerChain.jsp",1077838327671L,"7.0.5.0","America/Los_Angeles")) {
return true;
}

return false;
}
}
