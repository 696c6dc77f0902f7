/*
 * Renders a console form for an output-parameter MBean by running a fixed nest of custom tags by
 * hand: action, bean declaration, page, outer dialog, a dialog named "config", a three-column
 * form, and two reflecting controls for the ParamName and JavaType attributes. _jspService drives
 * each tag's start, body loop, end and release in order, and keeps the innermost unreleased tag in
 * __oldTag. If anything throws, the catch block pops buffered writers, hands that tag to
 * _releaseTags to release it and its ancestors, then passes the error to the page context.
 * _isStale and _staticIsStale ask a StaleChecker whether the source JSP changed after the recorded
 * redeploy time, and both use the same path and arguments.
 */
package weblogic.management.console.webapp._war._webservices;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Implementing StaleIndicator lets the container call _isStale to decide whether this page must be
 * reloaded.
 */
public final class __outputparam extends JspBase implements StaleIndicator {


public boolean _isStale() {
    // The cast requires the servlet context to implement StaleChecker; otherwise a
    // ClassCastException is thrown before any check runs.
    StaleChecker sci =
            (StaleChecker)getServletConfig().getServletContext();
    
    long __lastRedeployTime_0 = 0L;
    __lastRedeployTime_0 = 1077838327703L;
    if (sci.isResourceStale("/war/webservices/OutputParam.jsp", __lastRedeployTime_0, "7.0.5.0", "America/Los_Angeles"))
        return true;
    return false;

}


    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        // __oldTag always names the innermost tag that has started but not been released, so the
        // catch block knows where to begin releasing up the parent chain.
        Tag __oldTag = null;
        int virId = 0;
        
        int __begin_0 = 0;
        int __end_0 = 0;
        int __pos_0 = 0;
        int __cell_0 = 0;
        int __begin_val_0 = 0;
        int __begin_att_0 = 0;
        
        ActionTag __ActionTag_1 = null;
        
        DeclareBeanTag __DeclareBean_2 = null;
              
        DialogTag __DialogTag_3 = null;
        
        ThreeColumnFormTag __ThreeColumnForm_4 = null;
        
        DialogTag __DialogTag_5 = null;
        
        ReflectingControlTag __RefControl_6 = null;
        
        PageTag __PageTag_7 = null;

weblogic.management.console.webapp._war._webservices.__outputparam page = this;
JspFactory _jspxFactory = null;
PageContext pageContext = null;

        _jspxFactory = JspFactory.getDefaultFactory();
        // The arguments are the error page "/common/error.jsp", a session, an 8192-byte buffer and
        // autoflush.
        pageContext = _jspxFactory.getPageContext(this,
            request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // tmpJspWriter keeps the base writer so the catch block can pop every pushed body writer
        // until out is this one again.
        JspWriter tmpJspWriter = out;

request.getSession(true);
    try {
out.print("\r\n\r\n\r\n");
__ActionTag_1 = new ActionTag();
__ActionTag_1.setPageContext(pageContext);
__ActionTag_1.setParent(null);
__oldTag = __ActionTag_1;
__ActionTag_1.setId(StringUtils.valueOf("action"));
__ActionTag_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
__begin_0 = __ActionTag_1.doStartTag();
  // ActionTag is not a BodyTag, so a start result asking for a buffered body is rejected rather
  // than silently ignored.
  if (__begin_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");





// findAttribute searches the page, request, session and application scopes in turn; the value is
// re-read on each body pass and after the tag ends so it always reflects what the tag has stored.
MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");


if (__begin_0 != Tag.SKIP_BODY) {
    do {
        action = (MBeanDialogAction)pageContext.findAttribute("action");

out.print("\r\n");
        // Each tag object is created once and then reused on later passes; setPageContext and
        // setParent reset it every time.
        if (__DeclareBean_2 == null) {
            __DeclareBean_2 = new DeclareBeanTag();
        }
__DeclareBean_2.setPageContext(pageContext);
__DeclareBean_2.setParent(__ActionTag_1);
__oldTag = __DeclareBean_2;
// The bean comes from the action read above, so a missing "action" attribute fails here with a
// NullPointerException that the catch block handles.
__DeclareBean_2.setBean(action.getMBean());
__DeclareBean_2.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.OutputParamMBean"));
__begin_att_0 = __DeclareBean_2.doStartTag();
  if (__begin_att_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


if (__begin_att_0 != Tag.SKIP_BODY) {
    do {
        out.print("\r\n");
        if (__PageTag_7 == null) {
            __PageTag_7 = new PageTag();
        }
__PageTag_7.setPageContext(pageContext);
__PageTag_7.setParent(__DeclareBean_2);
__oldTag = __PageTag_7;
__begin_val_0 = __PageTag_7.doStartTag();
  if (__begin_val_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


if (__begin_val_0 != Tag.SKIP_BODY) {
    do {
        out.print("\r\n  ");
    if (__DialogTag_3 == null) {
        __DialogTag_3 = new DialogTag();
    }
__DialogTag_3.setPageContext(pageContext);
__DialogTag_3.setParent(__PageTag_7);
__oldTag = __DialogTag_3;
int __begin_dlg_0 = __DialogTag_3.doStartTag();
  // A buffered body makes out a BodyContent owned by the dialog, so the text printed below goes
  // into the tag's buffer rather than the response until the finally block pops it.
  if (__begin_dlg_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.pushBody();
      __DialogTag_3.setBodyContent((BodyContent)out);
      __DialogTag_3.doInitBody();
      
  }

if (__begin_dlg_0 != Tag.SKIP_BODY) {
  try {
    do {
        out.print("\r\n    ");
      if (__DialogTag_5 == null) {
          __DialogTag_5 = new DialogTag();
      }
__DialogTag_5.setPageContext(pageContext);
__DialogTag_5.setParent(__DialogTag_3);
__oldTag = __DialogTag_5;
// __begin_0 now holds this dialog's start result, and the finally below tests it to decide whether
// to pop, so nothing inside the body may overwrite it.
__DialogTag_5.setName(StringUtils.valueOf("config"));
__begin_0 = __DialogTag_5.doStartTag();
  if (__begin_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.pushBody();
      __DialogTag_5.setBodyContent((BodyContent)out);
      __DialogTag_5.doInitBody();
      
  }

if (__begin_0 != Tag.SKIP_BODY) {
  try {
    do {
        out.print("\r\n      ");
        if (__ThreeColumnForm_4 == null) {
            __ThreeColumnForm_4 = new ThreeColumnFormTag();
        }
__ThreeColumnForm_4.setPageContext(pageContext);
__ThreeColumnForm_4.setParent(__DialogTag_5);
__oldTag = __ThreeColumnForm_4;
// This overwrites __begin_val_0, which held PageTag's start result; that is harmless because
// PageTag's loop is driven by doAfterBody, not by that variable.
__begin_val_0 = __ThreeColumnForm_4.doStartTag();
  if (__begin_val_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
      throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


if (__begin_val_0 != Tag.SKIP_BODY) {
    // Each do/while runs the body at least once and repeats only while doAfterBody returns
    // EVAL_BODY_AGAIN.
    do {
        out.print("\r\n        ");
          if (__RefControl_6 == null) {
              __RefControl_6 = new ReflectingControlTag();
          }
__RefControl_6.setPageContext(pageContext);
__RefControl_6.setParent(__ThreeColumnForm_4);
__oldTag = __RefControl_6;
// Each reflecting control binds one MBean attribute by name; this one binds ParamName.
__RefControl_6.setAttribute(StringUtils.valueOf("ParamName"));


      // The start result goes to fakeEmptyBodyTag, so the control runs as an empty-bodied tag and
      // no body text is written between its start and end.
      StandardTagLib.fakeEmptyBodyTag(pageContext,
               __RefControl_6, __RefControl_6.doStartTag(), true);

  // SKIP_PAGE releases this tag and all its ancestors and returns without rendering the rest of
  // the page; otherwise the parent becomes the innermost live tag again.
  if (__RefControl_6.doEndTag() == Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(__RefControl_6);
      return;
  } else
      __oldTag = __RefControl_6.getParent();
// Because the instance is now non-null, the JavaType control below reuses this same object after
// it is released.
__RefControl_6.release();

  out.print("\r\n\r\n\r\n        ");
          if (__RefControl_6 == null) {
              __RefControl_6 = new ReflectingControlTag();
          }
__RefControl_6.setPageContext(pageContext);
__RefControl_6.setParent(__ThreeColumnForm_4);
__oldTag = __RefControl_6;
__RefControl_6.setAttribute(StringUtils.valueOf("JavaType"));


      StandardTagLib.fakeEmptyBodyTag(pageContext,
               __RefControl_6, __RefControl_6.doStartTag(), true);

  if (__RefControl_6.doEndTag() == Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(__RefControl_6);
      return;
  } else
      __oldTag = __RefControl_6.getParent();
__RefControl_6.release();

  out.print("\r\n      ");
        } while (__ThreeColumnForm_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}

  // The form's end follows both controls; the same SKIP_PAGE test and release pattern repeats for
  // every enclosing tag up to the action tag.
  if (__ThreeColumnForm_4.doEndTag() == Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(__ThreeColumnForm_4);
      return;
  } else
      __oldTag = __ThreeColumnForm_4.getParent();
__ThreeColumnForm_4.release();

  out.print("\r\n    ");
    } while (__DialogTag_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  } finally {
    // restore the writer that was active before the body was pushed
    if (__begin_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        out = pageContext.popBody();
  }
}

  // This finally has already popped the config dialog's buffer, so out is the outer dialog's
  // writer (or the base one) when this end runs.
  if (__DialogTag_5.doEndTag() == Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(__DialogTag_5);
      return;
  } else
      __oldTag = __DialogTag_5.getParent();
__DialogTag_5.release();

  out.print("\r\n  ");
    } while (__DialogTag_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  } finally {
    // restore the writer that was active before the body was pushed
    if (__begin_dlg_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        out = pageContext.popBody();
  }
}

  // End of the outer dialog; __begin_dlg_0 is tested separately from __begin_0 because each dialog
  // may push its own buffer.
  if (__DialogTag_3.doEndTag() == Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(__DialogTag_3);
      return;
  } else
      __oldTag = __DialogTag_3.getParent();
__DialogTag_3.release();

  out.print("\r\n  ");
    } while (__PageTag_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}

  if (__PageTag_7.doEndTag() == Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(__PageTag_7);
      return;
  } else
      __oldTag = __PageTag_7.getParent();
__PageTag_7.release();

  out.print("\r\n\r\n");
    } while (__DeclareBean_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}

  if (__DeclareBean_2.doEndTag() == Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(__DeclareBean_2);
      return;
  } else
      __oldTag = __DeclareBean_2.getParent();
__DeclareBean_2.release();

  out.print("\r\n");
    } while (__ActionTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}

  if (__ActionTag_1.doEndTag() == Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(__ActionTag_1);
      return;
  } else
      __oldTag = __ActionTag_1.getParent();
__ActionTag_1.release();
// The action is read again after its tag ends, because the end step may have replaced or removed
// the attribute.
action = (MBeanDialogAction)pageContext.findAttribute("action");

out.print("\r\n");
    }
    catch (Throwable t) {
         // Grab the Throwable before we lose the reference
         // when the JspWriter pops.
         Throwable throwable = t;

         // Popping stops at the base writer, so any buffers a failing dialog left pushed are
         // discarded rather than written to the response.
         while (out != null && out != tmpJspWriter) {
              // Pop all the save body writers
              out = pageContext.popBody();
         }
         // Release the remaining tags
         _releaseTags(__oldTag);

         // Handle the buffered Throwable
         ((PageContextImpl)pageContext).handlePageException(throwable);
    }
}

 /**
  * Walks from the given tag to the root, reading each parent before releasing the tag, because
  * release may clear the parent. Release exceptions are swallowed so one failure does not stop the
  * walk, and a null start releases nothing.
  */
 private static void _releaseTags(Tag oldTag)
        {
            while (oldTag != null)
            {
              Tag releasedTag = oldTag;
              oldTag = oldTag.getParent();
              try{releasedTag.release();}catch(Exception e){;}
            }
        }

/**
 * Takes the checker directly, so a caller can test staleness without an instance or a servlet
 * config. The resource path, redeploy time and extra arguments match _isStale, and both give the
 * same answer for the same checker.
 */
public static boolean _staticIsStale(StaleChecker sci) {
    
    long __lastRedeployTime_0 = 0L;
    __lastRedeployTime_0 = 1077838327703L;
    if (sci.isResourceStale("/war/webservices/OutputParam.jsp", __lastRedeployTime_0, "7.0.5.0", "America/Los_Angeles"))
        return true;
    return false;

}


}
