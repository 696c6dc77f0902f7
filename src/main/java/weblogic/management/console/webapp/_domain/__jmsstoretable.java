/*
 * Renders a table of JMS store MBeans by running a fixed nest of custom tags inside a servlet's
 * service method. An ActionTag sets up a ListMBeansAction under the "action" attribute, whose
 * beans feed a DeclareBeanSetTag. Inside it, a PageTag holds header links for creating
 * JMSJDBCStoreMBean and JMSFileStoreMBean instances, followed by a TableTag with Name and Type
 * columns. Each handler goes through setPageContext, setParent, its attributes, doStartTag, a
 * doAfterBody loop, doEndTag and release, in that order, while the local currentTag tracks the
 * innermost open handler so it and its ancestors can be released on an early return or an error.
 * The container can call _isStale or _staticIsStale to ask whether the page resource has changed.
 */
package weblogic.management.console.webapp._domain;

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
 * Implementing StaleIndicator lets the container query _isStale on a loaded instance. All
 * rendering happens in the single _jspService call.
 */
public final class __jmsstoretable extends JspBase implements StaleIndicator
{
    /**
     * The cast assumes the servlet context implements StaleChecker; a context that does not makes
     * this throw ClassCastException instead of answering.
     */
    public boolean _isStale()
    {
        StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
        return _staticIsStale(checker);
    }


    /**
     * Output is written only through the page context's writer. Every failure thrown inside the
     * try block, including the JspTagException checks below, is routed to handlePageException
     * instead of escaping to the caller.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        
        // innermost tag currently open; released together with its parents on error
        Tag currentTag = null;
        int __jsp_tag_starteval;
        int _jspx_th_mbean_page_0_counter = 0;
        int _jspx_th_header_links_0_counter = 0;
        int _jspx_th_mbean_table_0_counter = 0;
        int _jspx_th_mbean_column_0_counter = 0;
        int _jspx_th_mbean_declareBeanSet_0_counter = 0;
        ActionTag _jspx_th_mbean_action_0 = null;
        CreateLinkTag _jspx_th_mbean_create_link_0 = null;
        DeclareBeanSetTag _jspx_th_mbean_declareBeanSet_0 = null;
        HeaderLinksTag _jspx_th_header_links_0 = null;
        TableTag _jspx_th_mbean_table_0 = null;
        PageTag _jspx_th_mbean_page_0 = null;
        ColumnTag _jspx_th_mbean_column_0 = null;
        __jmsstoretable _jspxJspBase = this;
        // The arguments after the response are the error page URL, whether the page needs a
        // session, an 8192-byte output buffer, and autoflush on. Errors handled by the page
        // context are therefore forwarded to /common/error.jsp.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
          this, request, response, "/common/error.jsp", true, 8192, true);

        JspWriter out = pageContext.getOut();
        // Keeps the page's base writer so the catch block can tell how many nested body writers
        // were pushed and unwind them.
        JspWriter _jspx_out = out;
        // Passing true creates a session when the request has none, so the page always runs with
        // one.
        javax.servlet.http.HttpSession session = request.getSession(true);

        try {
          out.print("\r\n\r\n\r\n");
          Object _jspx_eval_mbean_action_0 = null;
          if (_jspx_th_mbean_action_0 == null)
            _jspx_th_mbean_action_0 = new ActionTag();
          
          _jspx_th_mbean_action_0.setPageContext(pageContext);
          _jspx_th_mbean_action_0.setParent(null);
          currentTag = _jspx_th_mbean_action_0;
          // The id names the scoped attribute the action tag exports, and setClass gives the
          // action class to use. The findAttribute calls later read the action back under that
          // same name.
          _jspx_th_mbean_action_0.setId(StringUtils.valueOf("action"));
          _jspx_th_mbean_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
          __jsp_tag_starteval = _jspx_th_mbean_action_0.doStartTag();
          // None of these handlers is a BodyTag, so EVAL_BODY_BUFFERED would be an illegal answer
          // from doStartTag. It is turned into a JspTagException, which the catch block sends to
          // the error page.
          if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
          // SKIP_BODY leaves the body out entirely. Any other start result runs the body at least
          // once, and it repeats only while doAfterBody returns EVAL_BODY_AGAIN.
          if (__jsp_tag_starteval != Tag.SKIP_BODY) {
            do {
              // The attribute is looked up again on each pass of the body, so a repeat sees
              // whatever the action tag currently exposes. If no attribute is found, action1 is
              // null and the getBeans call below throws, which ends on the error page.
              ListMBeansAction action1 = (ListMBeansAction)pageContext.findAttribute("action");
              out.print("\r\n ");
              
              if (_jspx_th_mbean_declareBeanSet_0 == null) {
                _jspx_th_mbean_declareBeanSet_0 = new DeclareBeanSetTag();
              }
              
              _jspx_th_mbean_declareBeanSet_0.setPageContext(pageContext);
              // The parent link builds the tag tree. Both the getParent calls after each doEndTag
              // and the parent walk in _releaseTags depend on it.
              _jspx_th_mbean_declareBeanSet_0.setParent(_jspx_th_mbean_action_0);
              currentTag = _jspx_th_mbean_declareBeanSet_0;
              // Hands the action's bean collection to the bean-set tag together with the interface
              // name JMSStoreMBean.
              _jspx_th_mbean_declareBeanSet_0.setBeans(action1.getBeans());
              _jspx_th_mbean_declareBeanSet_0.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSStoreMBean"));
              int __jsp_tag_starteval_1 = _jspx_th_mbean_declareBeanSet_0.doStartTag();
              if (__jsp_tag_starteval_1 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              
              if (__jsp_tag_starteval_1 != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  
                  
                  if (_jspx_th_mbean_page_0 == null) {
                    _jspx_th_mbean_page_0 = new PageTag();
                  }
                  
                  _jspx_th_mbean_page_0.setPageContext(pageContext);
                  _jspx_th_mbean_page_0.setParent(_jspx_th_mbean_declareBeanSet_0);
                  currentTag = _jspx_th_mbean_page_0;
                  int __jsp_tag_starteval_2 = _jspx_th_mbean_page_0.doStartTag();
                  if (__jsp_tag_starteval_2 == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if (__jsp_tag_starteval_2 != Tag.SKIP_BODY) {
                    do {
                      out.print("\r\n    ");
                      
                      if (_jspx_th_header_links_0 == null)
                        _jspx_th_header_links_0 = new HeaderLinksTag();
                      
                      _jspx_th_header_links_0.setPageContext(pageContext);
                      _jspx_th_header_links_0.setParent(_jspx_th_mbean_page_0);
                      currentTag = _jspx_th_header_links_0;
                      int __jsp_tag_starteval_3 = _jspx_th_header_links_0.doStartTag();
                      if (__jsp_tag_starteval_3 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (__jsp_tag_starteval_3 != Tag.SKIP_BODY) {
                        do {
                          out.print("\r\n      ");
                          
                          
                          if (_jspx_th_mbean_create_link_0 == null) {
                            _jspx_th_mbean_create_link_0 = new CreateLinkTag();
                          }
                          _jspx_th_mbean_create_link_0.setPageContext(pageContext);
                          _jspx_th_mbean_create_link_0.setParent(_jspx_th_header_links_0);
                          currentTag = _jspx_th_mbean_create_link_0;
                          // The first create link is for JMSJDBCStoreMBean. The same handler
                          // object is then reused for JMSFileStoreMBean below.
                          _jspx_th_mbean_create_link_0.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSJDBCStoreMBean"));
                          
                          if (_jspx_th_mbean_create_link_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          
                          // SKIP_PAGE means the rest of the page must not be rendered. Clearing
                          // currentTag and releasing this handler with its ancestors keeps the
                          // catch block from releasing them a second time. For example, if the
                          // first link returns SKIP_PAGE, the link, header links, page, bean-set
                          // and action handlers are released, five in all, following the parents
                          // set above.
                          if (_jspx_th_mbean_create_link_0.doEndTag() == Tag.SKIP_PAGE) {
                            currentTag = null;
                            _releaseTags(_jspx_th_mbean_create_link_0);
                            return;
                          }
                          
                          // On a normal end, currentTag steps back to the enclosing tag before
                          // release, so an error raised later still releases only handlers that
                          // are open.
                          currentTag = _jspx_th_mbean_create_link_0.getParent();
                          _jspx_th_mbean_create_link_0.release();
                          out.print("\r\n      ");
                          
                          
                          // The reference is still non-null after release, so the existing handler
                          // is set up again rather than a new one being created.
                          if (_jspx_th_mbean_create_link_0 == null) {
                            _jspx_th_mbean_create_link_0 = new CreateLinkTag();
                          }
                          _jspx_th_mbean_create_link_0.setPageContext(pageContext);
                          _jspx_th_mbean_create_link_0.setParent(_jspx_th_header_links_0);
                          currentTag = _jspx_th_mbean_create_link_0;
                          _jspx_th_mbean_create_link_0.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSFileStoreMBean"));
                          
                          if (_jspx_th_mbean_create_link_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          
                          if (_jspx_th_mbean_create_link_0.doEndTag() == Tag.SKIP_PAGE) {
                            currentTag = null;
                            _releaseTags(_jspx_th_mbean_create_link_0);
                            return;
                          }
                          
                          currentTag = _jspx_th_mbean_create_link_0.getParent();
                          _jspx_th_mbean_create_link_0.release();
                          out.print("\r\n    ");
                        } while (_jspx_th_header_links_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      }
                      
                      // The header-links tag is closed only after its body loop ends, so both
                      // create links are finished and released by this point.
                      if (_jspx_th_header_links_0.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(_jspx_th_header_links_0);
                        return;
                      }
                      
                      currentTag = _jspx_th_header_links_0.getParent();
                      _jspx_th_header_links_0.release();
                      out.print("\r\n    ");
                      
                      
                      if (_jspx_th_mbean_table_0 == null)
                        _jspx_th_mbean_table_0 = new TableTag();
                      
                      _jspx_th_mbean_table_0.setPageContext(pageContext);
                      // The table's parent is the page tag, not header links, because header links
                      // has already been closed and released.
                      _jspx_th_mbean_table_0.setParent(_jspx_th_mbean_page_0);
                      currentTag = _jspx_th_mbean_table_0;
                      int __jsp_tag_starteval_4 = _jspx_th_mbean_table_0.doStartTag();
                      if (__jsp_tag_starteval_4 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (__jsp_tag_starteval_4 != Tag.SKIP_BODY) {
                        do {
                          out.print("\r\n      ");
                          
                          
                          if (_jspx_th_mbean_column_0 == null)
                            _jspx_th_mbean_column_0 = new ColumnTag();
                          
                          _jspx_th_mbean_column_0.setPageContext(pageContext);
                          _jspx_th_mbean_column_0.setParent(_jspx_th_mbean_table_0);
                          currentTag = _jspx_th_mbean_column_0;
                          // Each column handler run adds one column keyed by an attribute name:
                          // "Name" here and "Type" in the second run.
                          _jspx_th_mbean_column_0.setAttribute(StringUtils.valueOf("Name"));
                          
                          if (_jspx_th_mbean_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          
                          // Same early-exit rule as the other tags; here the walk releases column,
                          // table, page, bean-set and action.
                          if (_jspx_th_mbean_column_0.doEndTag() == Tag.SKIP_PAGE) {
                            currentTag = null;
                            _releaseTags(_jspx_th_mbean_column_0);
                            return;
                          }
                          
                          currentTag = _jspx_th_mbean_column_0.getParent();
                          _jspx_th_mbean_column_0.release();
                          out.print("\r\n      ");
                          
                          
                          if (_jspx_th_mbean_column_0 == null) {
                            _jspx_th_mbean_column_0 = new ColumnTag();
                          }
                          _jspx_th_mbean_column_0.setPageContext(pageContext);
                          _jspx_th_mbean_column_0.setParent(_jspx_th_mbean_table_0);
                          currentTag = _jspx_th_mbean_column_0;
                          _jspx_th_mbean_column_0.setAttribute(StringUtils.valueOf("Type"));
                          
                          if (_jspx_th_mbean_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          
                          if (_jspx_th_mbean_column_0.doEndTag() == Tag.SKIP_PAGE) {
                            currentTag = null;
                            _releaseTags(_jspx_th_mbean_column_0);
                            return;
                          }
                          
                          currentTag = _jspx_th_mbean_column_0.getParent();
                          _jspx_th_mbean_column_0.release();
                          out.print("\r\n    ");
                        } while (_jspx_th_mbean_table_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      }
                      
                      // Ending the table after its body loop means both column runs have completed
                      // for every pass the table asked for.
                      if (_jspx_th_mbean_table_0.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(_jspx_th_mbean_table_0);
                        return;
                      }
                      
                      currentTag = _jspx_th_mbean_table_0.getParent();
                      _jspx_th_mbean_table_0.release();
                      out.print("\r\n  ");
                    } while (_jspx_th_mbean_page_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  
                  // The page tag closes after both the header links and the table, so its end
                  // handling sees its whole body rendered.
                  if (_jspx_th_mbean_page_0.doEndTag() == Tag.SKIP_PAGE) {
                    currentTag = null;
                    _releaseTags(_jspx_th_mbean_page_0);
                    return;
                  }
                  
                  currentTag = _jspx_th_mbean_page_0.getParent();
                  _jspx_th_mbean_page_0.release();
                  out.print("\r\n ");
                } while (_jspx_th_mbean_declareBeanSet_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              
              // The bean-set tag wraps the whole page tag, so the beans it declared stay in place
              // until this point.
              if (_jspx_th_mbean_declareBeanSet_0.doEndTag() == Tag.SKIP_PAGE) {
                currentTag = null;
                _releaseTags(_jspx_th_mbean_declareBeanSet_0);
                return;
              }
              
              currentTag = _jspx_th_mbean_declareBeanSet_0.getParent();
              _jspx_th_mbean_declareBeanSet_0.release();
              out.print("\r\n");
            } while (_jspx_th_mbean_action_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          
          // The action tag is the outermost handler; its parent is null, so after this step
          // currentTag becomes null and nothing is left open.
          if (_jspx_th_mbean_action_0.doEndTag() == Tag.SKIP_PAGE) {
            currentTag = null;
            _releaseTags(_jspx_th_mbean_action_0);
            return;
          }
          
          currentTag = _jspx_th_mbean_action_0.getParent();
          _jspx_th_mbean_action_0.release();
          ListMBeansAction listMBeansAction = (ListMBeansAction)pageContext.findAttribute("action");
          out.print("\r\n");
        } catch (Throwable ex) {
          // Tags may have pushed body writers onto the page context. Popping until the base writer
          // returns ensures the error handling writes to the real response stream.
          while ((out != null) && (out != _jspx_out))
            out = pageContext.popBody();
          // currentTag is the innermost handler that is still open, or null when none is.
          // Releasing it and its parents leaves no handler half-initialised after a failure.
          _releaseTags(currentTag);
          ((PageContextImpl)pageContext).handlePageException(ex);
        }
        
        
    }
    
    /**
     * Releases a handler and then each of its ancestors, moving up through getParent until it
     * reaches null. A null argument does nothing.
     */
    private static void _releaseTags(Tag t)
    {
        while (t != null) {
            Tag releasedTag = t;
            // The parent is read before release because release may reset the handler's state,
            // including its parent link.
            t = t.getParent();
            try {
                // Exceptions from one handler's release are swallowed so that the remaining
                // ancestors are still released.
                releasedTag.release();
            } catch (Exception e) {
                // release failures are ignored
            }
        }
    }

    /**
     * Returns true only when the checker reports the page resource stale against the values
     * recorded here; otherwise it returns false. Being static, it can be called by the container
     * without an instance.
     */
    public static boolean _staticIsStale(StaleChecker checker)
    {
        long _staticLastModTimeStamp = 0L;
        // The resource path, the recorded modification time and the other two strings are passed
        // as they are; the checker alone decides staleness.
        if (checker.isResourceStale("/domain/JMSStoreTable.jsp", 1077838321187L, "7.0.5.0", "America/Los_Angeles")) return true;
        
        return false;
    }
}
