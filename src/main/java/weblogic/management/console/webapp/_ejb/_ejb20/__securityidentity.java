/*
 * Renders the console dialog for an EJB 2.0 security-identity descriptor by driving a fixed nest
 * of custom JSP tag handlers by hand. _jspService opens action, then bean, then page; inside page
 * it runs header links (holding a create-link tag) and then a dialog holding a "config" dialog, a
 * three-column form and two controls. Each handler gets setPageContext, setParent, attributes,
 * doStartTag, its body loop, doEndTag and release in the order the JSP tag contract requires. The
 * MBeanDialogAction found under the attribute "action" supplies the MBean the bean tag declares.
 * _isStale and _staticIsStale report whether the page resource differs from the recorded values.
 */
package weblogic.management.console.webapp._ejb._ejb20;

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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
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
 *  Compiled console page /ejb/ejb20/SecurityIdentity.jsp.
 *
 *  @see weblogic.management.descriptors.ejb20.SecurityIdentityMBean
 *  @see weblogic.management.descriptors.ejb20.RunAsMBean
 */

public final class __securityidentity
    extends JspBase implements StaleIndicator
{

    /**
     * Casts the servlet context to StaleChecker, so the context must implement that interface or a
     * ClassCastException is thrown; returns true only when the checker reports the resource stale
     * against the recorded modification time, version string and time-zone ID.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
        long lastModified = 0;

        // Same arguments as in _staticIsStale below; the two checks must stay identical or the
        // instance and static answers could disagree.
        if (sc.isResourceStale( "/ejb/ejb20/SecurityIdentity.jsp", 1077838324062L, "7.0.5.0", "America/Los_Angeles"))
            return true;

        return false;
    }



    /**
     * Opens tags outermost first and closes them innermost first; a SKIP_PAGE from any doEndTag
     * releases the still-open chain and returns, so no further template text is written for that
     * request.
     */
    public void _jspService( HttpServletRequest request, 
                        HttpServletResponse response) 
            throws IOException, ServletException
    {

        getServletConfig().getServletContext();

        // Holds the innermost tag not yet closed; releaseTags walks up from it through getParent,
        // so every setParent call below also decides what the catch block releases on failure.
        Tag _jspx_current = null;
        int _jspx_begin_line = 0;
        int _jspx_end_line = 0;
        int _jspx_tag_starts = 0;
        int _jspx_tag_ends = 0;

        // Handlers start null and are built on first use, so each is one instance reused on every
        // pass of its enclosing body loop, with page context, parent and attributes set again
        // after the previous release().
        ActionTag action = null;
        DeclareBeanTag bean = null;
        DialogTag dialog = null;
        ThreeColumnFormTag form = null;
        HeaderLinksTag links = null;
        CreateSingletonLinkTag createLinkTag = null;
        DialogTag controlsDialog = null;
        ReflectingControlTag control = null;
        PageTag page = null;

        __securityidentity _jspx_page = this;
        // Arguments follow JspFactory.getPageContext: error page URL, session needed, buffer size
        // in bytes, autoflush.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
                this, request, response,
                "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the top-level writer; out is swapped for a BodyContent whenever a dialog buffers
        // its body, and the catch block pops until out matches this reference again.
        JspWriter _jspx_out = out;


        // this will start a session if one does not already exist
        request.getSession(true);

        try {

            out.print( "\r\n\r\n\r\n" );

            MBeanDialogAction mbeanDialogAction = null;

            if (action == null) action = new ActionTag();

            action.setPageContext(pageContext);
            action.setParent(null);
            _jspx_current = action;

            action.setId(StringUtils.valueOf("action"));
            action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

            // Any result other than SKIP_BODY runs the body inline; EVAL_BODY_BUFFERED is rejected
            // with JspTagException because this handler is driven as a plain Tag with no
            // BodyContent ever set.
            int eval = action.doStartTag();

            if (eval == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // Looks up the attribute named "action", the same name passed to setId, searching
            // page, request, session and application scope in that order; a value of another type
            // throws ClassCastException, which the catch block routes to the error page.
            mbeanDialogAction = (MBeanDialogAction) pageContext.findAttribute("action");

            if (eval != Tag.SKIP_BODY) {
                do {
                    // Read again on every body pass so the nested tags see whatever the attribute
                    // holds at that point.
                    mbeanDialogAction = (MBeanDialogAction) pageContext.findAttribute("action");

                    out.print( "\r\n" );

                    if (bean == null) bean = new DeclareBeanTag();

                    bean.setPageContext(pageContext);
                    bean.setParent(action);
                    _jspx_current = bean;

                    // Requires a non-null mbeanDialogAction; a failed lookup throws
                    // NullPointerException here, which ends in the error page.
                    bean.setBean(mbeanDialogAction.getMBean());
                    // Gives the bean tag the descriptor type SecurityIdentityMBean to declare the
                    // dialog's MBean as.
                    bean.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.SecurityIdentityMBean"));

                    eval = bean.doStartTag();

                    if (eval == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    if (eval != Tag.SKIP_BODY) {
                        do {
                            out.print( "\r\n\r\n" );

                            if (page == null) page = new PageTag();

                            page.setPageContext(pageContext);
                            // Parent links form the chain releaseTags climbs: page under bean,
                            // bean under action, action with no parent.
                            page.setParent(bean);
                            _jspx_current = page;
                            eval = page.doStartTag();

                            if (eval == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (eval != Tag.SKIP_BODY) {
                                do {
                                    out.print( "\r\n  " );

                                    if (links == null) links = new HeaderLinksTag();

                                    links.setPageContext(pageContext);
                                    // Header links and the dialog below both take page as parent,
                                    // so they are siblings; after links closes, _jspx_current
                                    // returns to page before dialog opens.
                                    links.setParent(page);
                                    _jspx_current = links;
                                    eval = links.doStartTag();

                                    if (eval == BodyTag.EVAL_BODY_BUFFERED)
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (eval != Tag.SKIP_BODY) {
                                        do {
                                            out.print( "\r\n    " );

                                            if (createLinkTag == null) createLinkTag = new CreateSingletonLinkTag();

                                            createLinkTag.setPageContext(pageContext);
                                            createLinkTag.setParent((Tag)links);
                                            _jspx_current = createLinkTag;

                                            // Names RunAsMBean as the class the create-link tag
                                            // works with.
                                            createLinkTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.RunAsMBean"));

                                            eval = createLinkTag.doStartTag();

                                            if (eval == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // doEndTag follows doStartTag directly, so this tag
                                            // never gets a body pass; its start result matters
                                            // only for the EVAL_BODY_BUFFERED check.
                                            eval = createLinkTag.doEndTag();

                                            // SKIP_PAGE here releases createLinkTag, links, page,
                                            // bean and action in that order, then stops the page.
                                            if (eval == Tag.SKIP_PAGE) {
                                                _jspx_current = null;
                                                releaseTags(createLinkTag);
                                                return;
                                            }
                                            else {
                                                // Climbing to the parent before release keeps
                                                // _jspx_current pointing at the innermost open tag,
                                                // links, for the catch block.
                                                _jspx_current = createLinkTag.getParent();
                                                createLinkTag.release();
                                            }

                                            out.print( "\r\n  " );
                                            // Only EVAL_BODY_AGAIN repeats the links body, which
                                            // re-sets and re-runs the same createLinkTag instance.
                                            eval = links.doAfterBody();
                                        } while (eval == BodyTag.EVAL_BODY_AGAIN);
                                    }

                                    eval = links.doEndTag();

                                    if (eval == Tag.SKIP_PAGE) {
                                        _jspx_current = null;
                                        releaseTags(links);
                                        return;
                                    }
                                    else {
                                        _jspx_current = links.getParent();
                                        links.release();
                                    }

                                    out.print( "\r\n  " );

                                    if (dialog == null) dialog = new DialogTag();

                                    dialog.setPageContext(pageContext);
                                    dialog.setParent(page);
                                    _jspx_current = dialog;
                                    // The start result goes into its own variable rather than eval
                                    // because eval is overwritten by every nested tag, yet the
                                    // finally block needs this original value to decide whether to
                                    // pop the body writer.
                                    int dialogEval = dialog.doStartTag();


                                    if (dialogEval != Tag.SKIP_BODY) {
                                        if (dialogEval == BodyTag.EVAL_BODY_BUFFERED) {
                                            // pushBody returns a BodyContent that replaces out, so
                                            // template text written here lands in the buffer until
                                            // popBody; doInitBody runs once, before the first body
                                            // pass, as BodyTag requires.
                                            out = pageContext.pushBody();
                                            dialog.setBodyContent((BodyContent)out);
                                            dialog.doInitBody();
                                        }
                                        // The try covers only the body loop, so the enclosing
                                        // writer is restored before doEndTag runs.
                                        try {
                                        do {

                                          out.print( "\r\n    " );

                                          if (controlsDialog == null) controlsDialog = new DialogTag();

                                          controlsDialog.setPageContext(pageContext);
                                          // The inner dialog's parent is the outer dialog, which
                                          // puts both dialogs in the chain released on failure.
                                          controlsDialog.setParent((Tag)dialog);
                                          _jspx_current = controlsDialog;

                                          // Sets the inner dialog's name to "config".
                                          controlsDialog.setName(StringUtils.valueOf("config"));

                                          int controlsEval = controlsDialog.doStartTag();


                                          if (controlsEval != Tag.SKIP_BODY) {
                                              if (controlsEval == BodyTag.EVAL_BODY_BUFFERED) {
                                                  // A second push stacks on the first: with both
                                                  // dialogs buffering, out goes original, B1, B2; the
                                                  // inner finally restores B1 and the outer finally
                                                  // restores the original.
                                                  out = pageContext.pushBody();
                                                  controlsDialog.setBodyContent((BodyContent)out);
                                                  controlsDialog.doInitBody();
                                              }
                                              try {


                                            do {

                                              out.print( "\r\n      " );

                                              if (form == null) form = new ThreeColumnFormTag();

                                              form.setPageContext(pageContext);
                                              form.setParent((Tag)controlsDialog);
                                              _jspx_current = form;
                                              // ThreeColumnFormTag may not buffer; only the two
                                              // DialogTag handlers are given BodyContent writers
                                              // in this page.
                                              eval = form.doStartTag();

                                              if (eval == BodyTag.EVAL_BODY_BUFFERED)
                                                  throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                              if (eval != Tag.SKIP_BODY) {
                                                  do {
                                                      out.print( "\r\n        " );

                                                      // One control instance serves both fields on each
                                                      // form pass.
                                                      if (control == null) control = new ReflectingControlTag();

                                                      control.setPageContext(pageContext);
                                                      control.setParent((Tag)form);
                                                      _jspx_current = control;
                                                      // Binds this control to the attribute named
                                                      // Description.
                                                      control.setAttribute(StringUtils.valueOf("Description"));
                                                      // Instead of the eval and body loop used for other
                                                      // tags, the doStartTag result goes straight to
                                                      // StandardTagLib.fakeEmptyBodyTag with the page
                                                      // context and handler; its return value is not kept
                                                      // and doEndTag follows at once.
                                                      StandardTagLib.fakeEmptyBodyTag(pageContext,control,control.doStartTag(),true);
                                                      eval = control.doEndTag();

                                                      // SKIP_PAGE here releases control, form,
                                                      // controlsDialog, dialog, page, bean and action, in
                                                      // that order.
                                                      if (eval == Tag.SKIP_PAGE) {
                                                          _jspx_current = null;
                                                          releaseTags(control);
                                                          return;
                                                      }
                                                      else {
                                                          _jspx_current = control.getParent();
                                                          control.release();
                                                      }

                                                      out.print( "\r\n        " );

                                                      // The instance from the Description control is
                                                      // reused, so its page context, parent and attribute
                                                      // are set again after its release().
                                                      if (control == null) control = new ReflectingControlTag();

                                                      control.setPageContext(pageContext);
                                                      control.setParent((Tag)form);
                                                      _jspx_current = control;
                                                      // Binds the second control to the attribute named
                                                      // UseCallerIdentity.
                                                      control.setAttribute(StringUtils.valueOf("UseCallerIdentity"));
                                                      StandardTagLib.fakeEmptyBodyTag(pageContext,control,control.doStartTag(),true);
                                                      eval = control.doEndTag();

                                                      if (eval == Tag.SKIP_PAGE) {
                                                          _jspx_current = null;
                                                          releaseTags(control);
                                                          return;
                                                      }
                                                      else {
                                                          _jspx_current = control.getParent();
                                                          control.release();
                                                      }

                                                      out.print( "\r\n      " );
                                                      // Each EVAL_BODY_AGAIN from the form writes both
                                                      // controls again.
                                                      eval = form.doAfterBody();
                                                  } while (eval == BodyTag.EVAL_BODY_AGAIN);
                                              }

                                              // Reached after the body loop ends or when
                                              // doStartTag returned SKIP_BODY.
                                              eval = form.doEndTag();

                                              if (eval == Tag.SKIP_PAGE) {
                                                  _jspx_current = null;
                                                  releaseTags(form);
                                                  return;
                                              }
                                              else {
                                                  _jspx_current = form.getParent();
                                                  form.release();
                                              }

                                              out.print( "\r\n    " );
                                              // Called while out may still be the inner dialog's
                                              // BodyContent, so the tag can inspect or clear its
                                              // buffered body before another pass.
                                              eval = controlsDialog.doAfterBody();
                                            } while (eval == BodyTag.EVAL_BODY_AGAIN);
                                              } finally {
                                                  // restore the enclosing writer if the body was buffered
                                                  if (controlsEval == BodyTag.EVAL_BODY_BUFFERED)
                                                      out = pageContext.popBody();
                                              }
                                          }

                                          // Runs after the finally block has popped any buffer, so
                                          // the inner dialog ends against the outer dialog's
                                          // writer.
                                          eval = controlsDialog.doEndTag();

                                          if (eval == Tag.SKIP_PAGE) {
                                              _jspx_current = null;
                                              releaseTags(controlsDialog);
                                              return;
                                          }
                                          else {
                                              _jspx_current = controlsDialog.getParent();
                                              controlsDialog.release();
                                          }

                                          out.print( "\r\n  " );
                                          // The outer dialog repeats its body, including a fresh
                                          // inner dialog, only on EVAL_BODY_AGAIN.
                                          eval = dialog.doAfterBody();
                                        } while (eval == BodyTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // restore the enclosing writer if the body was buffered
                                            if (dialogEval == BodyTag.EVAL_BODY_BUFFERED)
                                                out = pageContext.popBody();
                                        }
                                    }

                                    // Runs with out already restored to the writer that was
                                    // current before the dialog pushed a body.
                                    eval = dialog.doEndTag();

                                    if (eval == Tag.SKIP_PAGE) {
                                        _jspx_current = null;
                                        releaseTags(dialog);
                                        return;
                                    }
                                    else {
                                        _jspx_current = dialog.getParent();
                                        dialog.release();
                                    }

                                    out.print( "\r\n" );
                                    // A repeat of page's body writes the header links and the
                                    // dialog again.
                                    eval = page.doAfterBody();
                                } while (eval == BodyTag.EVAL_BODY_AGAIN);
                            }

                            // Page ends only after its two children have closed and been released.
                            eval = page.doEndTag();

                            if (eval == Tag.SKIP_PAGE) {
                                _jspx_current = null;
                                releaseTags(page);
                                return;
                            }
                            else {
                                _jspx_current = page.getParent();
                                page.release();
                            }

                            out.print( "\r\n\r\n" );
                            // A repeat of bean's body re-runs the whole page tag with the same
                            // MBean declaration.
                            eval = bean.doAfterBody();
                        } while (eval == BodyTag.EVAL_BODY_AGAIN);
                    }

                    // Reached once bean's body loop finishes or was skipped.
                    eval = bean.doEndTag();

                    if (eval == Tag.SKIP_PAGE) {
                        _jspx_current = null;
                        releaseTags(bean);
                        return;
                    }
                    else {
                        _jspx_current = bean.getParent();
                        bean.release();
                    }

                    out.print( "\r\n" );
                    // A repeat of action's body looks up the action attribute again and re-runs
                    // the bean tag.
                    eval = action.doAfterBody();
                } while (eval == BodyTag.EVAL_BODY_AGAIN);
            }

            // The outermost tag ends last; its parent is null, so _jspx_current becomes null
            // afterward.
            eval = action.doEndTag();

            if (eval == Tag.SKIP_PAGE) {
                _jspx_current = null;
                releaseTags(action);
                return;
            }
            else {
                _jspx_current = action.getParent();
                action.release();
            }

            mbeanDialogAction = (MBeanDialogAction) pageContext.findAttribute("action");

            out.print( "\r\n" );
        } catch (Throwable t) {
            // Pops any BodyContent still pushed when the throwable escaped, so the error handling
            // writes through the top-level writer; the loop also stops if out becomes null.
            while (out != null && out != _jspx_out)
                out = pageContext.popBody();
            // Releases the innermost open tag and every ancestor; a failure inside the second
            // control, for example, releases control, form, controlsDialog, dialog, page, bean and
            // action.
            releaseTags(_jspx_current);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }


    /**
     * Releases a tag and each ancestor reached through getParent, and does nothing for null; a
     * failing release is swallowed so the ancestors above it are still released.
     */
    private static void releaseTags(Tag tag) {
        while (tag != null) {
            Tag current = tag;
            // The parent is captured before release() is called on the current handler, so the
            // walk continues upward regardless of what release does to that handler.
            tag = tag.getParent();
            try {
                current.release();
            } catch (Exception e) {}
        }
    }

    /**
     * Checks whether the source page has changed since this class was compiled.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        long lastModified = 0;

        // Takes the checker from the caller, so staleness can be tested without a servlet
        // instance; arguments must match those in _isStale.
        if (sc.isResourceStale( "/ejb/ejb20/SecurityIdentity.jsp", 1077838324062L, "7.0.5.0", "America/Los_Angeles"))
            return true;

        return false;
    }
}
