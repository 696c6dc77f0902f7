/*
 * Serves the console's connector security permission page, rendering a set of security permission
 * beans as a table with Description and SecurityPermissionSpec columns inside a page frame with
 * header links. _jspService builds a fixed nesting of custom tags. Each tag is started with
 * doStartTag, its body repeated while doAfterBody returns EVAL_BODY_AGAIN, then finished with
 * doEndTag and released. The outer action tag is configured with id "action" and a
 * ListMBeansAction class, and the object found under that attribute supplies the beans for the
 * bean set tag inside it. The _activeTag local tracks the innermost started tag, so an early
 * SKIP_PAGE return or a thrown error can release that tag and its ancestors through _releaseTags.
 * _isStale and _staticIsStale ask a StaleChecker whether the page resource is stale.
 */
package weblogic.management.console.webapp._connector;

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

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Instances declare no fields: every tag handler and the page context are locals of one
 * _jspService call, so concurrent requests share no tag state through this object.
 */
public final class __securitypermissiontable extends JspBase implements StaleIndicator
{


  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so a context that does not implement that
    // interface makes this cast throw ClassCastException.
    StaleChecker _check_stale = (StaleChecker)getServletConfig().getServletContext();
    methods: {
      // Returns true as soon as the checker reports the page resource stale for this path and the
      // fixed values passed with it; otherwise control falls through to false.
      if (_check_stale.isResourceStale("/connector/SecurityPermissionTable.jsp", 1077838320625L, "7.0.5.0", "America/Los_Angeles")){ return true; }
    }
    return false;
  }

  public void _jspService(HttpServletRequest request,
            HttpServletResponse response)
    throws IOException, ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    
    Tag _activeTag = null;
    ListMBeansAction action = null;
    ActionTag _jsp_element_1  =null;
    CreateLinkTag _jsp_element_2  =null;
    DeclareBeanSetTag _jsp_element_3  =null;
    HeaderLinksTag _jsp_element_4  =null;
    TableTag _jsp_element_5  =null;
    PageTag _jsp_element_6  =null;
    ColumnTag _jsp_element_7  =null;
    JspFactory factory = JspFactory.getDefaultFactory();
    // Errors are forwarded to /common/error.jsp, the page takes part in a session, and output is
    // buffered in 8192 bytes and flushed automatically when the buffer fills.
    PageContext pageContext = factory.getPageContext(this, request, response,
                       "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // The top-level writer is kept so the catch block can pop any pushed body writers back to it.
    JspWriter writer = out;
    // Creates a session if none exists, matching the session flag given to getPageContext.
    request.getSession(true);
    try
    {
      {
        // \r\n\r\n\r\n (TEXT)
        out.print("\r\n\r\n\r\n");
        ListMBeansAction pageAction = null;
        {
          // Handlers start null and are created on first use; the null check lets a later use in
          // the same call reuse an instance, as happens with the column tag.
          if (_jsp_element_1 == null) {
            _jsp_element_1 = new ActionTag();
          }
          _jsp_element_1.setPageContext(pageContext);
          _jsp_element_1.setParent(null);
          // _activeTag is set before doStartTag so that an exception thrown inside the tag still
          // gets this tag released.
          _activeTag = _jsp_element_1;
          _jsp_element_1.setId(StringUtils.valueOf("action"));
          _jsp_element_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
          int _jsp_element_1__int = _jsp_element_1.doStartTag();
          // These handlers are driven as plain tags with no body content, so a request for a
          // buffered body cannot be honoured and is rejected with a JspTagException.
          if (_jsp_element_1__int == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          // findAttribute searches page, request, session and application scopes in turn and
          // yields null when no "action" attribute exists.
          action = (ListMBeansAction)pageContext.findAttribute("action");
          if (_jsp_element_1__int != Tag.SKIP_BODY)
          {
            {
              // The body runs once and repeats while doAfterBody returns EVAL_BODY_AGAIN;
              // SKIP_BODY from doStartTag skips it entirely.
              do {
                // action (EXPR-JSP)
                pageAction = (ListMBeansAction)pageContext.findAttribute("action");
                // \r\n (TEXT)
                out.print("\r\n");
                if (_jsp_element_3 == null) {
                  _jsp_element_3 = new DeclareBeanSetTag();
                }
                _jsp_element_3.setPageContext(pageContext);
                _jsp_element_3.setParent(_jsp_element_1);
                _activeTag = _jsp_element_3;
                // If no "action" attribute was found, pageAction is null and this call throws,
                // which the catch block hands to the error page.
                _jsp_element_3.setBeans(pageAction.getBeans());
                // The bean set tag gets the beans' class as a plain string name alongside the
                // beans themselves.
                _jsp_element_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.SecurityPermissionMBean"));
                int _jsp_element_3__int = _jsp_element_3.doStartTag();
                if (_jsp_element_3__int == BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (_jsp_element_3__int != Tag.SKIP_BODY)
                {
                  {
                    do {
                      // \r\n\r\n (TEXT)
                      out.print("\r\n\r\n");
                      if (_jsp_element_6 == null) {
                        _jsp_element_6 = new PageTag();
                      }
                      _jsp_element_6.setPageContext(pageContext);
                      _jsp_element_6.setParent(_jsp_element_3);
                      _activeTag = _jsp_element_6;
                      int _jsp_element_6__int = _jsp_element_6.doStartTag();
                      if (_jsp_element_6__int == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jsp_element_6__int != Tag.SKIP_BODY)
                      {
                        {
                          do {
                            if (_jsp_element_4 == null) {
                              _jsp_element_4 = new HeaderLinksTag();
                            }
                            _jsp_element_4.setPageContext(pageContext);
                            _jsp_element_4.setParent(_jsp_element_6);
                            _activeTag = _jsp_element_4;
                            int _jsp_element_4__int = _jsp_element_4.doStartTag();
                            if (_jsp_element_4__int == BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jsp_element_4__int != Tag.SKIP_BODY)
                            {
                              {
                                do {
                                  if (_jsp_element_2 == null) {
                                    _jsp_element_2 = new CreateLinkTag();
                                  }
                                  _jsp_element_2.setPageContext(pageContext);
                                  _jsp_element_2.setParent(_jsp_element_4);
                                  _activeTag = _jsp_element_2;
                                  // The link tag has no body, so only its start return value is
                                  // checked before it is ended.
                                  if (_jsp_element_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  // SKIP_PAGE from any doEndTag stops rendering: the tag and its
                                  // ancestors are released and the method returns without writing
                                  // the rest of the page.
                                  if (_jsp_element_2.doEndTag() == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(_jsp_element_2);
                                    return;
                                  }
                                  // On a normal end the active tag moves back to the parent,
                                  // keeping _activeTag on the innermost open tag.
                                  _activeTag = _jsp_element_2.getParent();
                                  _jsp_element_2.release();
                                }
                                while(_jsp_element_4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                            }
                            if (_jsp_element_4.doEndTag() == Tag.SKIP_PAGE) {
                              _activeTag = null;
                              _releaseTags(_jsp_element_4);
                              return;
                            }
                            _activeTag = _jsp_element_4.getParent();
                            _jsp_element_4.release();
                            // \r\n  (TEXT)
                            out.print("\r\n  ");
                            if (_jsp_element_5 == null) {
                              _jsp_element_5 = new TableTag();
                            }
                            _jsp_element_5.setPageContext(pageContext);
                            // The table is a sibling of the header links tag, both being children
                            // of the page tag.
                            _jsp_element_5.setParent(_jsp_element_6);
                            _activeTag = _jsp_element_5;
                            int _jsp_element_5__int = _jsp_element_5.doStartTag();
                            if (_jsp_element_5__int == BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jsp_element_5__int != Tag.SKIP_BODY)
                            {
                              {
                                do {
                                  // \r\n    (TEXT)
                                  out.print("\r\n    ");
                                  if (_jsp_element_7 == null) {
                                    _jsp_element_7 = new ColumnTag();
                                  }
                                  _jsp_element_7.setPageContext(pageContext);
                                  _jsp_element_7.setParent(_jsp_element_5);
                                  _activeTag = _jsp_element_7;
                                  // Each column names one bean attribute; the same ColumnTag
                                  // instance is reconfigured for the second column after its
                                  // release, which is why setPageContext, setParent and
                                  // setAttribute are all repeated.
                                  _jsp_element_7.setAttribute(StringUtils.valueOf("Description"));
                                  if (_jsp_element_7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jsp_element_7.doEndTag() == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(_jsp_element_7);
                                    return;
                                  }
                                  _activeTag = _jsp_element_7.getParent();
                                  _jsp_element_7.release();
                                  // \r\n    (TEXT)
                                  out.print("\r\n    ");
                                  // The field is still non-null here, so the instance from the
                                  // first column is reused.
                                  if (_jsp_element_7 == null) {
                                    _jsp_element_7 = new ColumnTag();
                                  }
                                  _jsp_element_7.setPageContext(pageContext);
                                  _jsp_element_7.setParent(_jsp_element_5);
                                  _activeTag = _jsp_element_7;
                                  _jsp_element_7.setAttribute(StringUtils.valueOf("SecurityPermissionSpec"));
                                  if (_jsp_element_7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  }
                                  if (_jsp_element_7.doEndTag() == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(_jsp_element_7);
                                    return;
                                  }
                                  _activeTag = _jsp_element_7.getParent();
                                  _jsp_element_7.release();
                                  // \r\n  (TEXT)
                                  out.print("\r\n  ");
                                }
                                while(_jsp_element_5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                            }
                            if (_jsp_element_5.doEndTag() == Tag.SKIP_PAGE) {
                              _activeTag = null;
                              _releaseTags(_jsp_element_5);
                              return;
                            }
                            _activeTag = _jsp_element_5.getParent();
                            _jsp_element_5.release();
                            // \r\n  (TEXT)
                            out.print("\r\n  ");
                          }
                          while(_jsp_element_6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }
                      }
                      if (_jsp_element_6.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jsp_element_6);
                        return;
                      }
                      _activeTag = _jsp_element_6.getParent();
                      _jsp_element_6.release();
                      // \r\n\r\n (TEXT)
                      out.print("\r\n\r\n");
                    }
                    while(_jsp_element_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                }
                if (_jsp_element_3.doEndTag() == Tag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(_jsp_element_3);
                  return;
                }
                _activeTag = _jsp_element_3.getParent();
                _jsp_element_3.release();
                // \r\n (TEXT)
                out.print("\r\n");
              }
              while(_jsp_element_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
          }
          if (_jsp_element_1.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(_jsp_element_1);
            return;
          }
          _activeTag = _jsp_element_1.getParent();
          _jsp_element_1.release();
          action = (ListMBeansAction)pageContext.findAttribute("action");
        }
        // \r\n\r\n (TEXT)
        out.print("\r\n\r\n");
      }
    }
    catch (java.lang.Throwable exc)
    {
      // Pops body writers pushed by tags until out is the original writer again, so error handling
      // writes to the page's own stream rather than a leftover body buffer.
      while (out != null && out != writer) {
        out = pageContext.popBody();
      }
      // Releases whichever tag was active when the throwable occurred, plus its enclosing tags,
      // before the throwable goes to the page context set up with the error page; a null active
      // tag releases nothing.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(exc);
    }
  }

  // Releases the given tag and all of its ancestors, ignoring failures.
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag current = t;
      // The parent is read before release, so the walk up the chain does not depend on what
      // release leaves in the tag.
      t = t.getParent();
      try {
        // A failure in one release is swallowed so the remaining ancestors are still released.
        current.release();
      } catch (Exception anye) { /* ignoring */ }
    }
  }

  /**
   * Runs the same check as _isStale but with the checker passed in, so it can be called without a
   * servlet instance or its config.
   */
  public static boolean _staticIsStale(StaleChecker _check_stale) {
    methods: {
      if (_check_stale.isResourceStale("/connector/SecurityPermissionTable.jsp", 1077838320625L, "7.0.5.0", "America/Los_Angeles")){ return true; }
    }
    return false;
  }
}
