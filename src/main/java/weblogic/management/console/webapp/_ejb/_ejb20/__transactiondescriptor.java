/*
 * Renders the console page for the transaction descriptor at /ejb/ejb20/TransactionDescriptor.jsp,
 * and reports through StaleChecker whether that resource has changed. _jspService nests its tags
 * in this order: an action tag that exposes an "action" attribute, a bean declaration fed from
 * action.getMBean(), a page tag, two dialog tags, a three-column form, and one reflecting control
 * for "TransTimeoutSeconds". Each tag goes through setPageContext, setParent, doStartTag, a
 * doAfterBody loop, doEndTag and release. _activeTag always points at the innermost open tag, so
 * an exception or SKIP_PAGE can hand it to _releaseTags, which releases that tag and each
 * ancestor.
 */
package weblogic.management.console.webapp._ejb._ejb20;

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

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __transactiondescriptor extends JspBase implements StaleIndicator
{
  /**
   * Answers the staleness question from a supplied checker, without needing a servlet instance; it
   * returns true only when the checker reports the resource stale for the recorded stamp.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    Object sCtx = null;
    long lastModified = 0L;

    // Uses the same path and arguments as _isStale, so both checks give the same answer for the
    // same checker.
    if (checker.isResourceStale("/ejb/ejb20/TransactionDescriptor.jsp",1077838324078L,"7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }

  public boolean _isStale()
  {
    ServletContext servletContext = getServletConfig().getServletContext();
    // The cast assumes the container's ServletContext implements StaleChecker; if it does not, a
    // ClassCastException is thrown.
    StaleChecker sch = (StaleChecker)servletContext;
    Object sCtx = null;
    long lastModified = 0L;

    if (sch.isResourceStale("/ejb/ejb20/TransactionDescriptor.jsp",1077838324078L,"7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Tag _activeTag = null;
    boolean _bodyFlag = false;
    weblogic.management.console.tags.deprecated.ActionTag actionTag0 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag declareBeanTag0 = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag0 = null;
    weblogic.management.console.tags.form.DialogTag dialogTag0 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnFormTag0 = null;
    weblogic.management.console.tags.form.DialogTag dialogTag1 = null;
    weblogic.management.console.tags.form.ReflectingControlTag reflectingControlTag0 = null;
    __transactiondescriptor _activeJsp = this;
    // Arguments are the error page "/common/error.jsp", a required session, an 8192-byte buffer
    // and autoflush on, so uncaught errors in the try below end up on that error page.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // The writer is remembered so the catch block can pop every pushed body until out is the
    // original writer again.
    JspWriter _originalOut = out;
    // Passing true creates a session when the request has none.
    HttpSession session = request.getSession(true);

      try
      {
        out.print("\r\n\r\n\r\n");
          if(actionTag0==null){
              actionTag0 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            actionTag0.setPageContext(pageContext);
            actionTag0.setParent(null);
            // _activeTag is set before doStartTag, so an exception thrown inside the tag still
            // releases it and its ancestors.
            _activeTag = actionTag0;
            actionTag0.setId(StringUtils.valueOf("action"));
            { String s = StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"); actionTag0.setClass(s); }
            int evalDoStartTag = actionTag0.doStartTag();
            // ActionTag is not a BodyTag, so a buffered result is rejected; the JspTagException
            // goes to the catch below and on to the error page.
            if (evalDoStartTag == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // The attribute is read only after doStartTag has run, matching the id "action" set
            // above.
            weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            if (evalDoStartTag != Tag.SKIP_BODY) {
              do
              {
                // Re-read on each body pass; if no "action" attribute is found,
                // bodyAction.getMBean() below throws NullPointerException, which the catch routes
                // to the error page.
                weblogic.management.console.actions.mbean.MBeanDialogAction bodyAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
                out.print("\r\n");
                    if(declareBeanTag0==null){declareBeanTag0 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();}
                    declareBeanTag0.setPageContext(pageContext);
                    declareBeanTag0.setParent(actionTag0);
                    _activeTag = declareBeanTag0; 
                // The declared bean is whatever the action returns, and the class name states the
                // type it is expected to have.
                declareBeanTag0.setBean(bodyAction.getMBean());
                { String s = StringUtils.valueOf("weblogic.management.descriptors.ejb20.TransactionDescriptorMBean"); declareBeanTag0.setClass(s); }
                int evalDoStartTag0 = declareBeanTag0.doStartTag();
                if (evalDoStartTag0 == BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (evalDoStartTag0 != Tag.SKIP_BODY) {
                do
                {
                  out.print("\r\n\r\n");
                    if(pageTag0==null){
                        pageTag0 = new weblogic.management.console.tags.deprecated.PageTag();
                      }
                      pageTag0.setPageContext(pageContext);
                      pageTag0.setParent(declareBeanTag0);
                      _activeTag = pageTag0;
                  int evalDoStartTag1 = pageTag0.doStartTag();
                  if (evalDoStartTag1 == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  // A SKIP_BODY result skips the body loop and goes straight to doEndTag.
                  if (evalDoStartTag1 != Tag.SKIP_BODY) {
                  do
                  {
                    out.print("\r\n  ");
                      if(dialogTag0==null){
                          dialogTag0 = new weblogic.management.console.tags.form.DialogTag();
                        }
                        dialogTag0.setPageContext(pageContext);
                        dialogTag0.setParent(pageTag0);
                        _activeTag = dialogTag0;
                    int evalDoStartTag2 = dialogTag0.doStartTag();
                    if (evalDoStartTag2 != Tag.SKIP_BODY)
                    {
                      // DialogTag may ask for buffering; pushBody swaps out for a BodyContent that
                      // the tag receives before doInitBody, so the body text below lands in that
                      // buffer rather than the page.
                      if (evalDoStartTag2 == BodyTag.EVAL_BODY_BUFFERED)
                      {
                        out = pageContext.pushBody();
                        dialogTag0.setBodyContent((BodyContent)out);
                        dialogTag0.doInitBody();
                      }
                      // The finally clause pops the pushed body even if the body throws or the
                      // loop ends, which keeps the writer stack balanced.
                      try {
                      do
                      {
                        out.print("\r\n    ");
                          if(dialogTag1==null){
                              dialogTag1 = new weblogic.management.console.tags.form.DialogTag();
                            }
                            dialogTag1.setPageContext(pageContext);
                            dialogTag1.setParent(dialogTag0);
                            _activeTag = dialogTag1;
                        {
                         // The inner dialog is named "config"; the outer one gets no name.
                         String s = StringUtils.valueOf("config"); dialogTag1.setName(s);}

                        int evalDoStartTag3 = dialogTag1.doStartTag();
                        if (evalDoStartTag3 != Tag.SKIP_BODY)
                        {
                          if (evalDoStartTag3 == BodyTag.EVAL_BODY_BUFFERED)
                          {
                            out = pageContext.pushBody();
                            dialogTag1.setBodyContent((BodyContent)out);
                            dialogTag1.doInitBody();
                          }
                          // Same buffering and finally pairing as the outer dialog, keyed on
                          // evalDoStartTag3.
                          try {
                          do
                          {
                            out.print("\r\n      ");
                              if(threeColumnFormTag0==null){
                                  threeColumnFormTag0 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                }
                                threeColumnFormTag0.setPageContext(pageContext);
                                threeColumnFormTag0.setParent(dialogTag1);
                                _activeTag = threeColumnFormTag0;
                            int evalDoStartTag4 = threeColumnFormTag0.doStartTag();
                            if (evalDoStartTag4 == BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (evalDoStartTag4 != Tag.SKIP_BODY) {
                            do
                            {
                              out.print("\r\n        ");
                                if(reflectingControlTag0==null){
                                    reflectingControlTag0 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  reflectingControlTag0.setPageContext(pageContext);
                                  reflectingControlTag0.setParent(threeColumnFormTag0);
                                  _activeTag = reflectingControlTag0;
                              {
                               // Passes the attribute name "TransTimeoutSeconds" to the control,
                               // the only field this page renders.
                               String s = StringUtils.valueOf("TransTimeoutSeconds"); reflectingControlTag0.setAttribute(s);}

                              // The control has no body, so its doStartTag result goes to
                              // StandardTagLib.fakeEmptyBodyTag instead of driving a body loop.
                              StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag0, reflectingControlTag0.doStartTag(), true);
                              // SKIP_PAGE stops the page: _activeTag is cleared, this tag and
                              // every enclosing tag are released, and nothing after it is written.
                              if (reflectingControlTag0.doEndTag() == Tag.SKIP_PAGE) {
                            _activeTag = null;
                             _releaseTags(reflectingControlTag0); return; }
                              // After a normal end, _activeTag moves to the parent because this
                              // tag is released next; a later exception then releases only the
                              // tags still open.
                              _activeTag = reflectingControlTag0.getParent();

                              reflectingControlTag0.release();
                            
                              out.print("\r\n      ");
                            } while (threeColumnFormTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          // The form's end follows the same SKIP_PAGE rule as the control,
                          // releasing the form and its ancestors.
                          if (threeColumnFormTag0.doEndTag() == Tag.SKIP_PAGE) {
                            _activeTag = null;
                             _releaseTags(threeColumnFormTag0); return; }
                          _activeTag = threeColumnFormTag0.getParent();

                          threeColumnFormTag0.release();
                        
                          out.print("\r\n    ");
                          } while (dialogTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          finally
                          {
                            // The body is popped only if it was pushed; for example, with
                            // EVAL_BODY_INCLUDE nothing was pushed, and popping would take the
                            // outer dialog's buffer instead.
                            if (evalDoStartTag3 == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                            }
                          }
                        }

                        // Checked after the finally has restored out, so any text written
                        // afterwards goes to the enclosing writer.
                        if (dialogTag1.doEndTag() == Tag.SKIP_PAGE) {
                      _activeTag = null;
                       _releaseTags(dialogTag1); return; }
                        _activeTag = dialogTag1.getParent();

                        dialogTag1.release();
                      
                        out.print("\r\n  ");
                      } while (dialogTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                      }
                      finally
                      {
                        // Restores the writer that was in use before the outer dialog buffered its
                        // body.
                        if (evalDoStartTag2 == BodyTag.EVAL_BODY_BUFFERED) {
                          out = pageContext.popBody();
                        }
                      }
                    }
                    // Same SKIP_PAGE handling one level up; from here the release chain starts at
                    // the outer dialog.
                    if (dialogTag0.doEndTag() == Tag.SKIP_PAGE) {
                  _activeTag = null;
                   _releaseTags(dialogTag0); return; }
                    _activeTag = dialogTag0.getParent();

                    dialogTag0.release();
                  
                    out.print("\r\n");
                  } while (pageTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                }
                // The page tag's SKIP_PAGE check runs after every dialog inside it has closed.
                if (pageTag0.doEndTag() == Tag.SKIP_PAGE) {
              _activeTag = null;
               _releaseTags(pageTag0); return; }
                _activeTag = pageTag0.getParent();

                pageTag0.release();
              
                out.print("\r\n\r\n");
               } while (declareBeanTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              // The bean declaration closes after its page tag; its parent is the action tag, so
              // _activeTag returns there.
              if (declareBeanTag0.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
             _releaseTags(declareBeanTag0); return; }
              _activeTag = declareBeanTag0.getParent();

              declareBeanTag0.release();
            
              out.print("\r\n");
            } while (actionTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // The outermost tag has a null parent, so after this _activeTag becomes null and an
          // exception on the lines below releases nothing.
          if (actionTag0.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
         _releaseTags(actionTag0); return; }
          _activeTag = actionTag0.getParent();

          actionTag0.release();
        
        action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
        out.print("\r\n");
      }
      catch(Throwable _ee) {
        while (out != null && out != _originalOut) out = pageContext.popBody();
         // Pops any buffered bodies, then releases the innermost open tag and each ancestor, then
         // passes the error to the page context, which uses the error page given when it was
         // created.
         _releaseTags(_activeTag);
        ((PageContextImpl)pageContext).handlePageException(_ee);
      }
  }

    /**
     * Walks up the getParent chain from the given tag, releasing each one; a null tag ends the
     * walk and does nothing. The parent is read before release, so the walk does not depend on the
     * tag's state afterwards, and exceptions from release are ignored so every ancestor is still
     * released.
     */
    private static void _releaseTags(Tag tag) {
      while (tag != null) {
        Tag parent = tag.getParent();
        try {
          tag.release();
        } catch (Exception e) {}
        tag = parent;
      }
    }

}
