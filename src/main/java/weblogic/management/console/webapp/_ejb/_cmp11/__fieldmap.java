/*
 * Renders a dialog page for an MBean, with each custom tag nested inside the one before it. An
 * action tag publishes an "action" object. A bean tag exposes that object's MBean as a
 * FieldMapMBean. Inside it sit a page tag, two nested dialog tags and a three-column form holding
 * two reflecting controls, for CMPField and DBMSColumn. Each tag gets the page context and its
 * parent, is started, loops its body while doAfterBody returns 2, and is then ended and released.
 * _activeTag tracks the innermost open tag so the error path can release the whole chain, and the
 * two stale checks ask a StaleChecker whether the page resource has changed.
 */
package weblogic.management.console.webapp._ejb._cmp11;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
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

public final class __fieldmap
  extends JspBase
  implements StaleIndicator
{
  /**
   * Casts the servlet context to StaleChecker, so the context must implement that interface or
   * this throws ClassCastException; the result is whatever the checker reports for this page
   * resource.
   */
  public boolean _isStale()
  {
    ServletContext application = getServletConfig().getServletContext();
    Object $oldPageVersion = null;
    long $pageCheckSecs = 0L;
    StaleChecker stale = (StaleChecker)application;
    boolean staleResult = false;
    // The resource path, a fixed number, a version string and a time-zone id are passed to the
    // checker as they are; a true answer is returned as stale, and anything else gives false.
    if (stale.isResourceStale(
      "/ejb/cmp11/FieldMap.jsp", 
      1077838323671L,
        "7.0.5.0", 
        
        "America/Los_Angeles"))
    {
      staleResult = true;
    }
    if (staleResult)
    {
      return true;
    }

    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    Tag _activeTag = null;
    int __bodycount0 = 0;
    int __bodycount1 = 0;
    int __bodycount2 = 0;
    int __bodycount3 = 0;
    int __bodycount4 = 0;
    int __bodycount5 = 0;
    int __bodycount6 = 0;
    ActionTag _jspx_th0 = null;
    DeclareBeanTag _jspx_th1 = null;
    DialogTag _jspx_th2 = null;
    ThreeColumnFormTag _jspx_th3 = null;
    DialogTag _jspx_th4 = null;
    ReflectingControlTag _jspx_th5 = null;
    PageTag _jspx_th6 = null;
    ServletContext application = getServletConfig().getServletContext();
    final Object page = this;
    JspWriter out = null;
    // Uses /common/error.jsp as the error page and enables the session, with an 8192-byte buffer
    // and auto-flush on; handlePageException in the catch block sends failures through this
    // context.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // OUT keeps the base writer, so the catch block can pop pushed body writers until out is back
    // to this one.
    Object OUT = out;
    // Creates a session if the request has none.
    HttpSession session = request.getSession(true);

    try
    {
      out.print("\r\n\r\n\r\n");
      
      MBeanDialogAction action = null;
      
      // Every handler local starts as null, so this check builds a new tag here; the same object
      // is then used for start, body, end and release.
      if (_jspx_th0 == null) _jspx_th0 = new ActionTag(); 
      _jspx_th0.setPageContext(pageContext);
      _jspx_th0.setParent(null);
      _activeTag = _jspx_th0;
      _jspx_th0.setId(StringUtils.valueOf("action"));
      _jspx_th0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      
      int _jspx_eval_JspTagDeprecatedBase0 = _jspx_th0.doStartTag();
      // A return of 2 is BodyTag.EVAL_BODY_BUFFERED, which a plain Tag may not return, so it is
      // turned into an error rather than buffered.
      if (_jspx_eval_JspTagDeprecatedBase0 == 2)
      {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      // findAttribute searches the page, request, session and application scopes in turn, so this
      // picks up whatever doStartTag stored under the id "action".
      action = (MBeanDialogAction)pageContext.findAttribute("action");
      
      if (_jspx_eval_JspTagDeprecatedBase0 != Tag.SKIP_BODY)
      {
// The body runs again while doAfterBody returns 2, which is EVAL_BODY_AGAIN, and the attribute is
// re-read at the start of each pass.
do
{
        action = (MBeanDialogAction)pageContext.findAttribute("action");
        out.print("\r\n");
        
        if (_jspx_th1 == null) _jspx_th1 = new DeclareBeanTag(); 
        _jspx_th1.setPageContext(pageContext);
        _jspx_th1.setParent(_jspx_th0);
        _activeTag = _jspx_th1;
        // action is dereferenced here, so if no "action" attribute exists this throws
        // NullPointerException, which the catch block passes to the error page.
        _jspx_th1.setBean(action.getMBean());
        _jspx_th1.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp11.FieldMapMBean"));
        
        int _jspx_eval_JspTagDeprecatedBase1 = _jspx_th1.doStartTag();
        if (_jspx_eval_JspTagDeprecatedBase1 == 2)
        {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

        
        if (_jspx_eval_JspTagDeprecatedBase1 != Tag.SKIP_BODY) {
          do {
        
        out.print("\r\n\r\n");
        
        if (_jspx_th6 == null) _jspx_th6 = new PageTag(); 
        _jspx_th6.setPageContext(pageContext);
        _jspx_th6.setParent(_jspx_th1);
        _activeTag = _jspx_th6;
        
        int _jspx_eval_JspTagDeprecatedBase2 = _jspx_th6.doStartTag();
        if (_jspx_eval_JspTagDeprecatedBase2 == 2)
        {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

        
        if (_jspx_eval_JspTagDeprecatedBase2 != Tag.SKIP_BODY) {
          do {
        
        out.print("\r\n  ");
        
        if (_jspx_th2 == null) _jspx_th2 = new DialogTag(); 
        _jspx_th2.setPageContext(pageContext);
        _jspx_th2.setParent(_jspx_th6);
        _activeTag = _jspx_th2;
        
        int _jspx_eval_JspTagDeprecatedBase3 = _jspx_th2.doStartTag();
        // DialogTag may buffer its body. On a return of 2, out is replaced by a pushed BodyContent
        // and doInitBody runs before the first pass, and the finally block pops it on both normal
        // and exceptional exit.
        if (_jspx_eval_JspTagDeprecatedBase3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
        {
          if (_jspx_eval_JspTagDeprecatedBase3 == 2)
          {
            out = pageContext.pushBody();
            _jspx_th2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
            _jspx_th2.doInitBody();
          }
          try
          {
          do
          {
            out.print("\r\n    ");
            
            if (_jspx_th4 == null) _jspx_th4 = new DialogTag(); 
            _jspx_th4.setPageContext(pageContext);
            _jspx_th4.setParent(_jspx_th2);
            _activeTag = _jspx_th4;
            // This inner dialog is named config and has the outer dialog as its parent.
            _jspx_th4.setName(StringUtils.valueOf("config"));
            
            int _jspx_eval_JspTagDeprecatedBase4 = _jspx_th4.doStartTag();
            if (_jspx_eval_JspTagDeprecatedBase4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
              if (_jspx_eval_JspTagDeprecatedBase4 == 2)
              {
                out = pageContext.pushBody();
                _jspx_th4.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                _jspx_th4.doInitBody();
              }
              try
              {
              do
              {
                out.print("\r\n      ");
                
                if (_jspx_th3 == null) _jspx_th3 = new ThreeColumnFormTag(); 
                _jspx_th3.setPageContext(pageContext);
                _jspx_th3.setParent(_jspx_th4);
                _activeTag = _jspx_th3;
                
                // ThreeColumnFormTag may skip or repeat its body but may not buffer it, as the
                // check below enforces.
                int _jspx_eval_JspTagDeprecatedBase5 = _jspx_th3.doStartTag();
                if (_jspx_eval_JspTagDeprecatedBase5 == 2)
                {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                
                if (_jspx_eval_JspTagDeprecatedBase5 != Tag.SKIP_BODY) {
                  do {
                
                out.print("\r\n        ");
                
                if (_jspx_th5 == null) _jspx_th5 = new ReflectingControlTag(); 
                _jspx_th5.setPageContext(pageContext);
                _jspx_th5.setParent(_jspx_th3);
                _activeTag = _jspx_th5;
                // Names the MBean attribute this control reflects. The same handler object is set
                // up again below for DBMSColumn.
                _jspx_th5.setAttribute(StringUtils.valueOf("CMPField"));
                
                  // The control has no body, so the start-tag result goes to fakeEmptyBodyTag
                  // instead of a body loop.
                  StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th5, _jspx_th5.doStartTag(), true);

                // SKIP_PAGE from an end tag stops the page: the chain from this tag up to the root
                // is released, and the method returns without writing the rest.
                if (_jspx_th5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                {
                  _activeTag = null;
            _releaseTags(_jspx_th5);
                  return;
                }
                // After a normal end the parent becomes active again and this handler is released,
                // so _activeTag always points at the innermost tag still open.
                _activeTag = _jspx_th5.getParent();
                _jspx_th5.release();
                out.print("\r\n        ");
                
                // _jspx_th5 is not null at this point, so the released handler is set up again
                // rather than replaced.
                if (_jspx_th5 == null) _jspx_th5 = new ReflectingControlTag(); 
                _jspx_th5.setPageContext(pageContext);
                _jspx_th5.setParent(_jspx_th3);
                _activeTag = _jspx_th5;
                _jspx_th5.setAttribute(StringUtils.valueOf("DBMSColumn"));
                
                  StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th5, _jspx_th5.doStartTag(), true);

                if (_jspx_th5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                {
                  _activeTag = null;
            _releaseTags(_jspx_th5);
                  return;
                }
                _activeTag = _jspx_th5.getParent();
                _jspx_th5.release();
                out.print("\r\n      ");
                } while (_jspx_th3.doAfterBody() == 2);
      }

                

                
                // Ending the form can also end the page early; otherwise control goes back to the
                // config dialog's body loop.
                if (_jspx_th3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                {
                  _activeTag = null;
            _releaseTags(_jspx_th3);
                  return;
                }
                _activeTag = _jspx_th3.getParent();
                _jspx_th3.release();                out.print("\r\n    ");
              }
              while (_jspx_th4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
              }
              finally
              {
                // restore the writer replaced by pushBody
                if (_jspx_eval_JspTagDeprecatedBase4 == 2) out = pageContext.popBody();
              }
            }
              

            
            // The config dialog's buffered writer has already been popped here, so its end tag
            // writes to the outer writer.
            if (_jspx_th4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
              _activeTag = null;
            _releaseTags(_jspx_th4);
              return;
            }
            _activeTag = _jspx_th4.getParent();
            _jspx_th4.release();            out.print("\r\n  ");
          }
          while (_jspx_th2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
          }
          finally
          {
            // restore the writer replaced by pushBody
            if (_jspx_eval_JspTagDeprecatedBase3 == 2) out = pageContext.popBody();
          }
        }
                

            
            // Ends the outer dialog after its body writer has been restored, with the same early
            // return on SKIP_PAGE.
            if (_jspx_th2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
              _activeTag = null;
            _releaseTags(_jspx_th2);
              return;
            }
            _activeTag = _jspx_th2.getParent();
            _jspx_th2.release();        out.print("\r\n");
        } while (_jspx_th6.doAfterBody() == 2);
      }

        
        // The page tag ends inside the bean tag's body loop, so a repeated bean body renders the
        // whole page section again.
        if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE)
        {
          _activeTag = null;
          _releaseTags(_jspx_th6);
          return;
        }
        _activeTag = _jspx_th6.getParent();
        _jspx_th6.release();        out.print("\r\n\r\n");
        } while (_jspx_th1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      

            
      // Ending the bean tag hands control back to the action tag, whose body may repeat.
      if (_jspx_th1.doEndTag() == Tag.SKIP_PAGE)
      {
        _activeTag = null;
        _releaseTags(_jspx_th1);
        return;
      }
      _activeTag = _jspx_th1.getParent();
      _jspx_th1.release();      out.print("\r\n");
} while (_jspx_th0.doAfterBody() == 2);
      }

      
      // The action tag is the root, so its release leaves _activeTag as its null parent.
      if (_jspx_th0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        _activeTag = null;
      _releaseTags(_jspx_th0);
        return;
      }
      _activeTag = _jspx_th0.getParent();
      _jspx_th0.release();
      
      action = (MBeanDialogAction)pageContext.findAttribute("action");
      
      out.print("\r\n");
    }
    catch (Throwable t)
    {
      while ((out != null) && (out != OUT)) out = pageContext.popBody();
      // _activeTag is the innermost tag not yet released, so walking its parents reaches each open
      // tag; when it is null, nothing is released.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }

  /**
   * Reads each parent before releasing the current tag, so the link is taken before release can
   * clear it. An exception from one release is ignored so the tags above are still released, and a
   * null argument does nothing.
   */
  private static void _releaseTags(Tag _t)
  {
    while (_t != null)
    {
      Tag _prev = _t;
      _t = _t.getParent();
      try
      {
        _prev.release();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Runs the same check as _isStale but takes the checker as an argument, so no servlet instance
   * or servlet context is needed.
   */
  public static boolean _staticIsStale(StaleChecker stale)
  {
    Object $oldPageVersion = null;
    long $pageCheckSecs = 0L;
    boolean staleResult = false;
    if (stale.isResourceStale("/ejb/cmp11/FieldMap.jsp", 1077838323671L, "7.0.5.0", "America/Los_Angeles"))
    {
      staleResult = true;
    }
    if (staleResult)
    {
      return true;
    }

    return false;
  }
}
