/*
 * Renders a console page with a form for one container transaction entry of an EJB 1.1 descriptor.
 * It runs a fixed nesting of custom tags through the servlet tag lifecycle: an action tag, a bean
 * declaration bound to that action's MBean, a page tag, two dialog tags, a three-column form, and
 * reflecting controls for the Description and TransAttribute attributes. _activeTag always points
 * at the innermost open tag. When a tag returns SKIP_PAGE, or the page throws, that tag and every
 * ancestor can be released through _releaseTags. _isStale and _staticIsStale both ask a
 * StaleChecker whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._ejb._ejb11;

import java.io.IOException;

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
 * Holds no instance fields, so every tag handler and writer used by a request is local to
 * _jspService, and concurrent requests share nothing here.
 */
public final class __containertransaction extends JspBase implements StaleIndicator {


  /**
   * Reports staleness through the StaleIndicator contract by passing the servlet context to the
   * same check as _staticIsStale.
   */
  public boolean _isStale() {
    ServletConfig config = getServletConfig();
    ServletContext app = config.getServletContext();
    // Requires the servlet context to implement StaleChecker; any other context makes this cast
    // throw ClassCastException.
    StaleChecker checker = (StaleChecker)app;
    weblogic.servlet.jsp.StaleIndicator si = null;
    long lastModified = 0;
    // The path, stamp, version and zone here must match those in _staticIsStale, or the two checks
    // will disagree.
    if (checker.isResourceStale("/ejb/ejb11/ContainerTransaction.jsp",1077838323781L,"7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
       throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Tag _activeTag = null;
    int __begCol = 0;
    int __begLine = 0;
    int __endCol = 0;
    int __endLine = 0;
    int __offset = 0;
    int __nextBegin = 0;
    int __nextBegCol = 0;
    ActionTag _jsp__tag0 = null;
    DeclareBeanTag _jsp__tag1 = null;
    DialogTag _jsp__tag2 = null;
    ThreeColumnFormTag _jsp__tag3 = null;
    DialogTag _jsp__tag4 = null;
    ReflectingControlTag _jsp__tag5 = null;
    PageTag _jsp__tag6 = null;
    __containertransaction page = this;
    // Requests an error page of /common/error.jsp, a session, an 8192-byte buffer and autoflush;
    // exceptions caught at the end go to handlePageException.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the page-level writer so the catch block can pop pushed bodies until out is back to
    // this one.
    final JspWriter outTemp = out;
    // Creates a session when none exists, so a request never runs without one.
    HttpSession session = request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");

      MBeanDialogAction action;

      // Reuses the existing instance if the body loop below runs again, so one handler per tag
      // serves every pass.
      _jsp__tag0 = _jsp__tag0 != null
                   ? _jsp__tag0
                   : new ActionTag();

      _jsp__tag0.setPageContext(pageContext);
      _jsp__tag0.setParent(null);
      // Set before doStartTag so an exception thrown from the tag still reaches it when the catch
      // block unwinds.
      _activeTag = _jsp__tag0;
      _jsp__tag0.setId(StringUtils.valueOf("action"));
      _jsp__tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

      int _jsp__eval0=_jsp__tag0.doStartTag();

      // An unbuffered tag's body writes straight to out, so a buffered result is treated as an
      // error rather than silently ignored.
      if (_jsp__eval0==BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      // The action tag stores its instance under id "action"; findAttribute searches page,
      // request, session and application scopes in that order, and returns null if none has it.
      action = (MBeanDialogAction)pageContext.findAttribute("action");
      // The body runs at least once unless doStartTag returns SKIP_BODY, and repeats while
      // doAfterBody returns EVAL_BODY_AGAIN; each pass sets up every nested tag again.
      if(_jsp__eval0!=Tag.SKIP_BODY)
      do {
        // Re-read on each pass, and again after doEndTag, so later code sees any object the tag
        // has since put under "action".
        action = (MBeanDialogAction)pageContext.findAttribute("action");
        out.print("\r\n");

        _jsp__tag1 = _jsp__tag1 != null
                     ? _jsp__tag1
                     : new DeclareBeanTag();

        _jsp__tag1.setPageContext(pageContext);
        _jsp__tag1.setParent(_activeTag);
        _activeTag = _jsp__tag1;
        // If no "action" attribute was found, this throws NullPointerException, which the catch
        // block hands to the error handling.
        _jsp__tag1.setBean(action.getMBean());
        _jsp__tag1.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.ContainerTransactionMBean"));

        int _jsp__eval1=_jsp__tag1.doStartTag();

        if (_jsp__eval1==BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if(_jsp__eval1!=Tag.SKIP_BODY)
        do {
          out.print("\r\n\r\n");

          _jsp__tag6 = _jsp__tag6 != null
                       ? _jsp__tag6
                       : new PageTag();

          _jsp__tag6.setPageContext(pageContext);
          _jsp__tag6.setParent(_activeTag);
          _activeTag = _jsp__tag6;

          int _jsp__eval6=_jsp__tag6.doStartTag();

          if (_jsp__eval6==BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

          if(_jsp__eval6!=Tag.SKIP_BODY)
          do {
            out.print("\r\n  ");

            _jsp__tag2 = _jsp__tag2 != null
                         ? _jsp__tag2
                         : new DialogTag();

            _jsp__tag2.setPageContext(pageContext);
            _jsp__tag2.setParent(_activeTag);
            _activeTag = _jsp__tag2;

            int _jsp__eval2=_jsp__tag2.doStartTag();

            // A dialog may ask for buffering. pushBody then makes out a BodyContent, so the body
            // text goes into the tag's buffer instead of the page, and the finally block restores
            // the outer writer even if the body throws.
            if(_jsp__eval2!=Tag.SKIP_BODY) {
              if(_jsp__eval2==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.pushBody();
                _jsp__tag2.setBodyContent((BodyContent) out);
                _jsp__tag2.doInitBody();
              }
              try {
                do {
                  out.print("\r\n    ");

                  _jsp__tag4 = _jsp__tag4 != null
                               ? _jsp__tag4
                               : new DialogTag();

                  _jsp__tag4.setPageContext(pageContext);
                  _jsp__tag4.setParent(_activeTag);
                  _activeTag = _jsp__tag4;
                  // Names this inner dialog "config"; the outer dialog sets no name.
                  _jsp__tag4.setName(StringUtils.valueOf("config"));

                  int _jsp__eval4=_jsp__tag4.doStartTag();

                  if(_jsp__eval4!=Tag.SKIP_BODY) {
                    if(_jsp__eval4==BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      _jsp__tag4.setBodyContent((BodyContent) out);
                      _jsp__tag4.doInitBody();
                    }
                    try {
                      do {
                        out.print("\r\n      ");

                        _jsp__tag3 = _jsp__tag3 != null
                                     ? _jsp__tag3
                                     : new ThreeColumnFormTag();

                        _jsp__tag3.setPageContext(pageContext);
                        _jsp__tag3.setParent(_activeTag);
                        _activeTag = _jsp__tag3;

                        int _jsp__eval3=_jsp__tag3.doStartTag();

                        if (_jsp__eval3==BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                        if(_jsp__eval3!=Tag.SKIP_BODY)
                        do {
                          out.print("\r\n        ");

                          _jsp__tag5 = _jsp__tag5 != null
                                       ? _jsp__tag5
                                       : new ReflectingControlTag();

                          _jsp__tag5.setPageContext(pageContext);
                          _jsp__tag5.setParent(_activeTag);
                          _activeTag = _jsp__tag5;
                          // Binds the control to the bean's Description attribute; the tag
                          // receives no other setting.
                          _jsp__tag5.setAttribute(StringUtils.valueOf("Description"));

                          StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp__tag5, _jsp__tag5.doStartTag(), true);

                          // On SKIP_PAGE, releases this control and every enclosing tag up the
                          // parent chain, then returns. The outer doEndTag calls never run and
                          // nothing more is written.
                          if (_jsp__tag5.doEndTag()==Tag.SKIP_PAGE) {
                            _activeTag = null;
                            _releaseTags(_jsp__tag5);
                            return;
                          };
                          // After a normal end, steps back to the parent. For example, _activeTag
                          // moves from this control to the form tag, so the TransAttribute control
                          // below gets the form as its parent.
                          _activeTag = _activeTag.getParent();
                          _jsp__tag5.release();
                          out.print("\r\n        ");

                          // Here _jsp__tag5 is already set, so the instance just released is
                          // reinitialised through setPageContext, setParent and setAttribute for
                          // the second control.
                          _jsp__tag5 = _jsp__tag5 != null
                                       ? _jsp__tag5
                                       : new ReflectingControlTag();

                          _jsp__tag5.setPageContext(pageContext);
                          _jsp__tag5.setParent(_activeTag);
                          _activeTag = _jsp__tag5;
                          _jsp__tag5.setAttribute(StringUtils.valueOf("TransAttribute"));

                          StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp__tag5, _jsp__tag5.doStartTag(), true);

                          if (_jsp__tag5.doEndTag()==Tag.SKIP_PAGE) {
                            _activeTag = null;
                            _releaseTags(_jsp__tag5);
                            return;
                          };
                          _activeTag = _activeTag.getParent();
                          _jsp__tag5.release();
                          out.print("\r\n      ");

                        } while(_jsp__tag3.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);

                        if (_jsp__tag3.doEndTag()==Tag.SKIP_PAGE) {
                          _activeTag = null;
                          _releaseTags(_jsp__tag3);
                          return;
                        };
                        _activeTag = _activeTag.getParent();
                        _jsp__tag3.release();
                        out.print("\r\n    ");

                      } while(_jsp__tag4.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                    } finally {
                      // Pops only when this dialog pushed a body, so the writer stack stays
                      // balanced for both start results.
                      if(_jsp__eval4==BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                      }
                    }
                  }

                  if (_jsp__tag4.doEndTag()==Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(_jsp__tag4);
                    return;
                  };
                  _activeTag = _activeTag.getParent();
                  _jsp__tag4.release();
                  out.print("\r\n  ");

                } while(_jsp__tag2.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
              } finally {
                if(_jsp__eval2==BodyTag.EVAL_BODY_BUFFERED) {
                  out = pageContext.popBody();
                }
              }
            }

            // Runs whether or not the body was evaluated, matching the tag lifecycle where
            // doEndTag follows every doStartTag.
            if (_jsp__tag2.doEndTag()==Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(_jsp__tag2);
              return;
            };
            _activeTag = _activeTag.getParent();
            _jsp__tag2.release();
            out.print("\r\n  ");

          } while(_jsp__tag6.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);

          if (_jsp__tag6.doEndTag()==Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(_jsp__tag6);
            return;
          };
          _activeTag = _activeTag.getParent();
          _jsp__tag6.release();
          out.print("\r\n\r\n");

        } while(_jsp__tag1.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);

        if (_jsp__tag1.doEndTag()==Tag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(_jsp__tag1);
          return;
        };
        _activeTag = _activeTag.getParent();
        _jsp__tag1.release();
        out.print("\r\n");

      } while(_jsp__tag0.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);

      if (_jsp__tag0.doEndTag()==Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jsp__tag0);
        return;
      };
      // After the outermost tag ends, this moves to its null parent, leaving no open tags.
      _activeTag = _activeTag.getParent();
      _jsp__tag0.release();
      // Looks up "action" one last time after the action tag has finished.
      action = (MBeanDialogAction)pageContext.findAttribute("action");
      out.print("\r\n");

    } catch(Throwable _jsp__t) {
        // unwind any pushed body contents back to the page writer
        for (;out!= null && out != outTemp;out=pageContext.popBody()); _releaseTags(_activeTag);
        ((PageContextImpl)pageContext).handlePageException(_jsp__t);
      }
  }

    /**
     * Releases a tag and all its ancestors, innermost first, and does nothing for null. Starting
     * from the second reflecting control, it releases that control, the form, the config dialog,
     * the outer dialog, the page tag, the bean declaration and the action tag.
     */
    private static void _releaseTags(Tag tag) {
        while (tag!=null) {
            Tag releasedTag = tag;
            // The parent is read before release, so the walk can continue whatever release does to
            // the tag's own state.
            tag = tag.getParent();
            try {
                // Exceptions are swallowed so one failing release does not stop the remaining
                // ancestors from being released.
                releasedTag.release();
            } catch(Exception e) { }
        }
    }

    /**
     * Runs the same staleness check without a servlet instance, taking the checker directly.
     */
    public static boolean _staticIsStale(StaleChecker checker){
        weblogic.servlet.jsp.StaleIndicator si = null;
        long lastModified = 0;
        if (checker.isResourceStale("/ejb/ejb11/ContainerTransaction.jsp",1077838323781L,"7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

  }
