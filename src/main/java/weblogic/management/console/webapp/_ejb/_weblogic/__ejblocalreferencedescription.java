/*
 * Renders the console page for an EJB local reference description: an action tag puts an
 * MBeanDialogAction under the name "action", a bean tag declares that action's MBean as an
 * EJBLocalReferenceDescriptionMBean, and inside page, dialog, "config" dialog and three-column
 * form tags, two reflecting controls render the EJBRefName and JNDIName attributes. _jspService
 * takes each tag through the same sequence: page context, parent, attributes, doStartTag, a body
 * loop repeated while doAfterBody returns EVAL_BODY_AGAIN, then doEndTag. The literal whitespace
 * between tags is written to the current writer. _activeTag holds the innermost open tag, so the
 * SKIP_PAGE exits and the catch block can release it and its ancestors through _releaseTags.
 * _isStale and _staticIsStale ask a StaleChecker whether the page resource has changed.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;

/**
 * Servlet for the page; implementing StaleIndicator lets the container call _isStale to learn
 * whether the page resource behind this class has changed.
 */
public final class __ejblocalreferencedescription extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Casts the servlet context to StaleChecker, so a context of another type ends in a
     * ClassCastException. Returns true only when the checker reports the resource path stale for
     * the recorded long value and the two strings; otherwise returns false.
     */
    public boolean _isStale() {
        final weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        if (checker.isResourceStale("/ejb/weblogic/EJBLocalReferenceDescription.jsp",1077838324140L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Renders one request. The tags are strictly nested, and each inner tag is started and ended
     * inside its parent's body loop, so end tags run innermost first. Any Throwable, including a
     * JspTagException thrown here, goes to the catch block and then to the page context's
     * exception handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
        // Tag handler variables are locals, so no tag instance is shared between requests or
        // threads.
        PageContext pageContext = null;
        this.getServletConfig().getServletContext();
        JspWriter out = null;
        JspWriter _originalOut = null;
        Tag _activeTag = null;
        weblogic.management.console.tags.deprecated.ActionTag _action= null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag _beanTag= null;
        weblogic.management.console.tags.form.DialogTag _dialog= null;
        weblogic.management.console.tags.form.ThreeColumnFormTag _3column= null;
        weblogic.management.console.tags.form.DialogTag _dialog_instance_config= null;
        weblogic.management.console.tags.form.ReflectingControlTag _name= null;
        weblogic.management.console.tags.deprecated.PageTag _page= null;

        // The arguments ask for a page context with "/common/error.jsp" as the error page, a
        // session, an 8192-byte buffer and autoflush on; out starts as that context's writer.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        // The starting writer is remembered so the catch block can pop pushed body contents until
        // out is back to it.
        _originalOut = out;
        // Creates a session if the request has none.
        request.getSession(true);

        try {

            out.print("\r\n\r\n\r\n");

            // Filled from the page attribute "action" at several points, since the action tag
            // stores it by the id set below.
            weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
            // _action is still null at this point, so each request builds a new ActionTag.
            if (_action == null){
                _action = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            _action.setPageContext(pageContext);
            // _activeTag is set before doStartTag so that a failure inside the start tag still
            // releases this tag in the catch block.
            _activeTag = _action;
            _action.setParent(null);
            // The id "action" is the attribute name later read back with findAttribute.
            _action.setId(weblogic.utils.StringUtils.valueOf("action"));
            _action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

            int __action = _action.doStartTag();
            // ActionTag does not implement BodyTag, so it cannot be given a BodyContent; a
            // buffered result is rejected rather than silently ignored.
            if (__action == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // Read right after doStartTag; findAttribute searches all scopes and returns null if
            // nothing is stored under "action".
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");

            // doEndTag runs whether or not the body was evaluated; only the body loop depends on
            // the start result.
            if (__action != Tag.SKIP_BODY){
              do {
                {
                    // Refreshed at the start of every body pass, so each repetition sees the
                    // current "action" attribute.
                    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n");

                   if (_beanTag == null){
                       _beanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                   }
                   _beanTag.setPageContext(pageContext);
                   _activeTag = _beanTag;
                   _beanTag.setParent(_action);
                   // The bean is taken from the action's MBean; a null action here causes a
                   // NullPointerException, which the catch block handles.
                   _beanTag.setBean(action.getMBean());
                   // The class name tells the bean tag which MBean interface to declare the bean
                   // as.
                   _beanTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBean"));

                   int __beanTag = _beanTag.doStartTag();
                   if (__beanTag == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                   // Same body-loop rule as the action tag: skip the body on SKIP_BODY, still run
                   // doEndTag afterwards.
                   if (__beanTag != Tag.SKIP_BODY){
                     do {
                       {

        out.print("\r\n\r\n");

                                       if (_page == null){
                                           _page = new weblogic.management.console.tags.deprecated.PageTag();
                                       }
                                       _page.setPageContext(pageContext);
                                       _activeTag = _page;
                                       // Parent links form the chain that _releaseTags walks, so
                                       // each tag must get its enclosing tag as parent before it
                                       // starts.
                                       _page.setParent(_beanTag);

                                       int __page = _page.doStartTag();
                                       if (__page == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                       if (__page != Tag.SKIP_BODY){
                                         do {
                                           {

        out.print("\r\n  ");

                                                     if (_dialog == null){
                                                         _dialog = new weblogic.management.console.tags.form.DialogTag();
                                                     }
                                                     _dialog.setPageContext(pageContext);
                                                     _activeTag = _dialog;
                                                     _dialog.setParent(_page);

                                                     // DialogTag may buffer its body. On
                                                     // EVAL_BODY_BUFFERED, pushBody swaps out for a
                                                     // BodyContent that is given to the tag before
                                                     // doInitBody, so the body text goes to the dialog
                                                     // and not straight to the page.
                                                     int __dialog = _dialog.doStartTag();
                                                     if (__dialog != Tag.SKIP_BODY){
                                                         if (__dialog == BodyTag.EVAL_BODY_BUFFERED){
                                                             out = pageContext.pushBody();
                                                             _dialog.setBodyContent((BodyContent)out);
                                                             _dialog.doInitBody();
                                                         }
                                                         // the pushed body is popped again on every exit path, including SKIP_PAGE returns and exceptions
                                                         try {
                                                           do {
                                                             {

        // With buffering, this text goes into the dialog's BodyContent, because out now points at
        // it.
        out.print("\r\n    ");

                                                                           if (_dialog_instance_config == null){
                                                                               _dialog_instance_config = new weblogic.management.console.tags.form.DialogTag();
                                                                           }
                                                                           _dialog_instance_config.setPageContext(pageContext);
                                                                           _activeTag = _dialog_instance_config;
                                                                           _dialog_instance_config.setParent(_dialog);
                                                                           // The name "config" marks this inner dialog; it is
                                                                           // the only dialog given a name.
                                                                           _dialog_instance_config.setName(weblogic.utils.StringUtils.valueOf("config"));

                                                                           int __dialog_instance_config = _dialog_instance_config.doStartTag();
                                                                           if (__dialog_instance_config != Tag.SKIP_BODY){
                                                                               // Buffering works as for the outer dialog. Pushes
                                                                               // stack, so the inner pop returns out to the outer
                                                                               // dialog's BodyContent and not to the page writer.
                                                                               if (__dialog_instance_config == BodyTag.EVAL_BODY_BUFFERED){
                                                                                   out = pageContext.pushBody();
                                                                                   _dialog_instance_config.setBodyContent((BodyContent)out);
                                                                                   _dialog_instance_config.doInitBody();
                                                                               }
                                                                               try {
                                                                                 do {
                                                                                   {

        out.print("\r\n      ");

                                                                                                   if (_3column == null){
                                                                                                       _3column = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                                                                   }
                                                                                                   _3column.setPageContext(pageContext);
                                                                                                   _activeTag = _3column;
                                                                                                   // The three-column form is parented to the "config"
                                                                                                   // dialog, which places it within that dialog's body.
                                                                                                   _3column.setParent(_dialog_instance_config);

                                                                                                   int __3column = _3column.doStartTag();
                                                                                                   // ThreeColumnFormTag also lacks BodyTag support, so
                                                                                                   // a buffered start result is an error.
                                                                                                   if (__3column == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                                                   if (__3column != Tag.SKIP_BODY){
                                                                                                     do {
                                                                                                       {

        out.print("\r\n        ");

                                                                                                                 if (_name == null){
                                                                                                                     _name = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                                                                 }
                                                                                                                 _name.setPageContext(pageContext);
                                                                                                                 _activeTag = _name;
                                                                                                                 _name.setParent(_3column);
                                                                                                                 // The control is told which MBean attribute to
                                                                                                                 // render, here EJBRefName.
                                                                                                                 _name.setAttribute(weblogic.utils.StringUtils.valueOf("EJBRefName"));

                                                                                                                 // The control has no body in the page, so its
                                                                                                                 // doStartTag result is passed to
                                                                                                                 // StandardTagLib.fakeEmptyBodyTag instead of driving
                                                                                                                 // a body loop.
                                                                                                                 StandardTagLib.fakeEmptyBodyTag(pageContext,_name,_name.doStartTag(),true);
                                                                                                                 // SKIP_PAGE stops the page. The chain from this
                                                                                                                 // control up to the action tag is released, and the
                                                                                                                 // method returns without rendering the rest.
                                                                                                                 // Clearing _activeTag first means nothing is
                                                                                                                 // released twice.
                                                                                                                 if(_name.doEndTag() == Tag.SKIP_PAGE) {
                                                                                                                     _activeTag = null;
                                                                                                                     _releaseTags(_name);
                                                                                                                     return;
                                                                                                                 }
                                                                                                                 else {
                                                                                                                     // On a normal end, the active tag moves back to the
                                                                                                                     // form tag before the control is released, so a
                                                                                                                     // later failure releases from the right level.
                                                                                                                     _activeTag = _name.getParent();
                                                                                                                     _name.release();
                                                                                                                 }

        out.print("\r\n        ");

                                                                                                                 // _name was released but still refers to the same
                                                                                                                 // object, so that instance is set up again for the
                                                                                                                 // second control instead of a new one being built.
                                                                                                                 if (_name == null){
                                                                                                                     _name = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                                                                 }
                                                                                                                 _name.setPageContext(pageContext);
                                                                                                                 _activeTag = _name;
                                                                                                                 _name.setParent(_3column);
                                                                                                                 // The second control renders the JNDIName attribute
                                                                                                                 // with the same lifecycle as the first.
                                                                                                                 _name.setAttribute(weblogic.utils.StringUtils.valueOf("JNDIName"));

                                                                                                                 StandardTagLib.fakeEmptyBodyTag(pageContext,_name,_name.doStartTag(),true);
                                                                                                                 // Same early exit as for the first control: release
                                                                                                                 // the chain and end the page.
                                                                                                                 if(_name.doEndTag() == Tag.SKIP_PAGE) {
                                                                                                                     _activeTag = null;
                                                                                                                     _releaseTags(_name);
                                                                                                                     return;
                                                                                                                 }
                                                                                                                 else {
                                                                                                                     _activeTag = _name.getParent();
                                                                                                                     _name.release();
                                                                                                                 }

        out.print("\r\n      ");
                                                                                                       }
                                                                                                     } while (_3column.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                                                   }
                                                                                                   // The form's end tag runs after its body loop.
                                                                                                   // SKIP_PAGE releases the form and its ancestors and
                                                                                                   // returns.
                                                                                                   if (_3column.doEndTag() == Tag.SKIP_PAGE){
                                                                                                       _activeTag = null;
                                                                                                       _releaseTags(_3column);
                                                                                                       return ;
                                                                                                   }
                                                                                                   else
                                                                                                       {
                                                                                                           // Moves back to the "config" dialog before releasing
                                                                                                           // the form.
                                                                                                           _activeTag = _3column.getParent();
                                                                                                           _3column.release();
                                                                                                       }

        out.print("\r\n    ");
                                                                                   }
                                                                                 } while (_dialog_instance_config.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                               } finally {
                                                                                   // Pops only if this dialog pushed a body. The
                                                                                   // finally runs even on a return or an exception
                                                                                   // inside the loop, so the writer stack stays
                                                                                   // balanced.
                                                                                   if (__dialog_instance_config == BodyTag.EVAL_BODY_BUFFERED){
                                                                                       out = pageContext.popBody();
                                                                                   }
                                                                               }
                                                                           }
                                                                           // doEndTag runs after the pop, with out restored to
                                                                           // the outer dialog's writer.
                                                                           if (_dialog_instance_config.doEndTag() == Tag.SKIP_PAGE){
                                                                               _activeTag = null;
                                                                               _releaseTags(_dialog_instance_config);
                                                                               return ;
                                                                           }
                                                                           else
                                                                               {
                                                                                   // The active tag returns to the outer dialog before
                                                                                   // this dialog is released.
                                                                                   _activeTag = _dialog_instance_config.getParent();
                                                                                   _dialog_instance_config.release();
                                                                               }

        out.print("\r\n  ");
                                                             }
                                                           } while (_dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                         } finally {
                                                             // Mirrors the inner finally: the outer dialog's
                                                             // pushed body is popped only when it was pushed.
                                                             if (__dialog == BodyTag.EVAL_BODY_BUFFERED){
                                                                 out = pageContext.popBody();
                                                             }
                                                         }
                                                     }
                                                     // doEndTag runs after the pop, so the tag ends with
                                                     // out back on the page writer.
                                                     if (_dialog.doEndTag() == Tag.SKIP_PAGE){
                                                         _activeTag = null;
                                                         _releaseTags(_dialog);
                                                         return ;
                                                     }
                                                     else
                                                         {
                                                             _activeTag = _dialog.getParent();
                                                             _dialog.release();
                                                         }

        out.print("\r\n");

                                           }
                                         } while (_page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                       }
                                       // The page tag's end can also stop the page; on SKIP_PAGE
                                       // the page, bean and action tags are released.
                                       if (_page.doEndTag() == Tag.SKIP_PAGE){
                                           _activeTag = null;
                                           _releaseTags(_page);
                                           return ;
                                       }
                                       else
                                           {
                                               // After this, the bean tag is the innermost open tag
                                               // again.
                                               _activeTag = _page.getParent();
                                               _page.release();
                                           }

        out.print("\r\n\r\n");
                       }
                     } while (_beanTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                   }
                   // SKIP_PAGE here releases the bean and action tags and returns.
                   if (_beanTag.doEndTag() == Tag.SKIP_PAGE){
                       _activeTag = null;
                       _releaseTags(_beanTag);
                       return ;
                   }
                   else
                       {
                           // The action tag becomes active again before the bean tag is released.
                           _activeTag = _beanTag.getParent();
                           _beanTag.release();
                       }

        out.print("\r\n");
                }
              } while (_action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            // Last end tag; SKIP_PAGE releases only the action tag, because its parent is null.
            if (_action.doEndTag() == Tag.SKIP_PAGE){
                _activeTag = null;
                _releaseTags(_action);
                return ;
            }
            else
                {
                    // The action tag's parent is null, so _activeTag ends the normal path as null.
                    _activeTag = _action.getParent();
                    _action.release();
                }
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");

            out.print("\r\n");

        } // end try
        // standard catch
        catch (Throwable t) {
            while (out != null && out != _originalOut) out = pageContext.popBody();

            // By this point every pushed body has been popped, so out is the original writer
            // again. _activeTag names the innermost tag open when the failure happened, and
            // walking its parent chain releases each enclosing tag; a null value releases nothing.
            _releaseTags(_activeTag);

            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

    /**
     * Releases root and then each ancestor reached through getParent. The parent is fetched before
     * release is called on the tag, and an Exception from any release is ignored so the remaining
     * tags are still released; a null root does nothing.
     */
    private static void _releaseTags(Tag root){
        Tag parent = root;
        while (parent != null){
            Tag tag = parent;
            parent = parent.getParent();
            try { tag.release(); } catch (Exception ignore) {}
        }
    }

    /**
     * Static form of _isStale that takes the checker as an argument, so it needs no servlet
     * config. It checks the same resource path with the same arguments and returns true only when
     * the checker reports the resource stale.
     */
    public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker) {
        if (checker.isResourceStale("/ejb/weblogic/EJBLocalReferenceDescription.jsp",1077838324140L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

}
