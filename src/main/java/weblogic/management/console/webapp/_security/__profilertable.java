/*
 * Renders the console page listing the security profiler providers: a list action wraps a bean-set
 * declaration, which wraps a page tag holding header links and a sorted table. Each tag is opened
 * the same way: the page context and parent are set, the attributes are applied, and doStartTag is
 * called. The body then repeats while doAfterBody asks for it, and doEndTag closes the tag. A
 * SKIP_PAGE result from any doEndTag releases the open tag chain and stops the response early. The
 * local __parent always points at the innermost open tag, so that the catch block can release
 * whatever is still open before the page exception is handled.
 */
package weblogic.management.console.webapp._security;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Servlet for the profiler table page; as a StaleIndicator it also lets the container ask whether
 * the page resource has changed since this class was built.
 */
public final class __profilertable extends JspBase implements StaleIndicator
{


  /**
   * Casts the servlet context to StaleChecker and returns its verdict on the page resource against
   * the fixed stamp arguments; a context of another type makes the cast throw ClassCastException.
   */
  public boolean _isStale()
  {
    StaleChecker __sc;
    __sc = (StaleChecker)getServletConfig().getServletContext();
    ClassLoader __cl = null;
    long __time = 0;
    if (__sc.isResourceStale("/security/ProfilerTable.jsp", 1077838326140L, "7.0.5.0", "America/Los_Angeles" )) return true;
    return false;
  }

  /**
   * Writes the whole page in one pass, nesting the tag handlers in the order action, bean set,
   * page, then header links followed by table, with create links or a text under the links and
   * columns under the table.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {


    ServletContext application = getServletConfig().getServletContext();
    // Innermost open tag; it is set when a tag opens and moved to getParent() when it closes, so
    // it is null again after the outermost action closes normally.
    Tag __parent = null;
    // Holds the doStartTag result of each body-bearing tag, which decides whether its body loop
    // runs at all.
    int _jspx_begin2 = 0;
    int _jspx_begin3 = 0;
    int _jspx_begin5 = 0;
    int _jspx_begin6 = 0;
    int _jspx_begin9 = 0;
    // The handlers are local, so each request builds its own instances; the null checks create
    // each one on first use, and later uses reuse the same object after release.
    ActionTag action = null;
    CreateLinkTag link = null;
    DeclareBeanSetTag setProviderType = null;
    HeaderLinksTag links = null;
    TextTag text = null;
    TableTag table = null;
    PageTag page = null;
    ColumnTag tcolumn = null;
    ColumnTag column = null;
    __profilertable _jsp = this;


    // Arguments are, in order: error page "/common/error.jsp", session required, an 8192-character
    // buffer and autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
            "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();

    // Remembers the base writer so the catch block can pop any nested body writers back down to
    // it.
    JspWriter out0 = out;

    // Passing true creates a session when the request has none.
    HttpSession session = request.getSession(true);


    try
    {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      //  begin tag
      Object  _jspx_th2 = null;
     // Opens the outermost action tag with id "action" and the ListMBeansAction class; the cast
     // just below reads the object found under that name, which becomes null if none is found and
     // throws ClassCastException if it has another type.
     if(action==null) action = new ActionTag(); 
       action.setPageContext(pageContext);
       action.setParent(null);
       __parent = action;
      action.setId(StringUtils.valueOf( "action"));
      action.setClass(StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction"));
      _jspx_begin2 = action.doStartTag();
      // These handlers do not implement BodyTag, so a buffered body cannot be supplied; the
      // JspTagException goes to the catch block like any other failure.
      if (_jspx_begin2 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.deprecated.ActionTag" +
              " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
       // end
        ListMBeansAction listMBeansAction = (ListMBeansAction)pageContext.findAttribute("action");
      // The body runs only when doStartTag did not return SKIP_BODY, and it runs again only while
      // doAfterBody returns EVAL_BODY_BUFFERED, whose value equals IterationTag.EVAL_BODY_AGAIN.
      int _jspx_eval2  = _jspx_begin2;
      while  ( _jspx_eval2 !=Tag.SKIP_BODY  ) {
        {
          {

          }

          {

            {
              // the action attribute is fetched again on every pass through the body
              listMBeansAction = (ListMBeansAction)pageContext.findAttribute("action");
              out.print("\r\n    ");
              //  begin tag
             if(setProviderType==null) setProviderType = new DeclareBeanSetTag(); 
               setProviderType.setPageContext(pageContext);
               setProviderType.setParent(action);
               __parent = setProviderType;
              setProviderType.setClass(StringUtils.valueOf( "weblogic.management.security.profiles.Profiler"));
              _jspx_begin3 = setProviderType.doStartTag();
              if (_jspx_begin3 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" +
                      " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
               // end
              int _jspx_eval3  = _jspx_begin3;
              while  ( _jspx_eval3 !=Tag.SKIP_BODY  ) {
                {
                  {

                  }

                  {

                    {
                      out.print("\r\n        ");
                      //  begin tag
                     if(page==null) page = new PageTag(); 
                       page.setPageContext(pageContext);
                       page.setParent(setProviderType);
                       __parent = page;
                      _jspx_begin5 = page.doStartTag();
                      if (_jspx_begin5 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.deprecated.PageTag" +
                              " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                       // end
                      int _jspx_eval5  = _jspx_begin5;
                      while  ( _jspx_eval5 !=Tag.SKIP_BODY  ) {
                        {
                          {

                          }

                          {

                            {
                              out.print("\r\n            ");
                              //  begin tag
                             if(links==null) links = new HeaderLinksTag(); 
                               links.setPageContext(pageContext);
                               links.setParent(page);
                               __parent = links;
                              _jspx_begin6 = links.doStartTag();
                              if (_jspx_begin6 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.HeaderLinksTag" +
                                      " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                               // end
                              int _jspx_eval6  = _jspx_begin6;
                              while  ( _jspx_eval6 !=Tag.SKIP_BODY  ) {
                                {
                                  {

                                  }

                                  {

                                    {
                                      out.print("\r\n");
                                        // Each name becomes one create link; for example, two
                                        // names give two passes of the loop, and an empty array
                                        // falls to the text branch. A null array would throw at
                                        // length and end up in the catch block.
                                        String[] profilerProviderTypes = Security.getProviderTypeNames("weblogic.management.security.profiles.Profiler");
                                        if (profilerProviderTypes.length > 0) {
                                          for (int i=0; i< profilerProviderTypes.length; i++) {
                                      out.print("\r\n                    ");
                                      //  begin tag
                                     if(link==null) link = new CreateLinkTag(); 
                                       link.setPageContext(pageContext);
                                       link.setParent(links);
                                       __parent = link;
                                      link.setClass(profilerProviderTypes[i]);
                                        // The create action needs the scope MBean from the list
                                        // action found above, so that lookup must succeed before
                                        // any link is built.
                                        link.setAction(new CreateMBeanAction(listMBeansAction.getScopeMBean(),
                                                                                                  profilerProviderTypes[i]));
                                      if (link.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.deprecated.CreateLinkTag" +
                                              " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                       // end
                                      if (link.doEndTag() == Tag.SKIP_PAGE) {
                                        __parent = null;
                                        _releaseTags(link);
                                        return;
                                      }
                                      // Steps __parent back to the links tag before the link is
                                      // released, so that a later failure releases only the tags
                                      // that are still open.
                                      __parent = __parent.getParent();
                                      link.release();
                                      out.print("\r\n");
                                        }//for
                                        } else {
                                      out.print("\r\n                ");
                                      //  begin tag
                                     if(text==null) text = new TextTag(); 
                                       text.setPageContext(pageContext);
                                       text.setParent(links);
                                       __parent = text;
                                      text.setTextId(StringUtils.valueOf( "Profiler.noproviders"));
                                      if (text.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.TextTag" +
                                              " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                       // end
                                      if (text.doEndTag() == Tag.SKIP_PAGE) {
                                        __parent = null;
                                        _releaseTags(text);
                                        return;
                                      }
                                      __parent = __parent.getParent();
                                      text.release();
                                      out.print("\r\n");
                                        }
                                      out.print("\r\n            ");
                                    }

                                  }

                                  // A result other than EVAL_BODY_BUFFERED ends the links body
                                  // after one pass.
                                  int evalDoAfterBody = links.doAfterBody();
                                  if ( evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED)
                                      break;
                                }
                              }
                              // Closing the links tag moves __parent back to the page, which the
                              // table then takes as its parent.
                              if (links.doEndTag() == Tag.SKIP_PAGE) {
                                __parent = null;
                                _releaseTags(links);
                                return;
                              }
                              __parent = __parent.getParent();
                              links.release();
                              out.print("\r\n            ");
                              //  begin tag
                             if(table==null) table = new TableTag(); 
                               table.setPageContext(pageContext);
                               table.setParent(page);
                               __parent = table;
                              table.setClass(StringUtils.valueOf( "weblogic.management.security.profiles.Profiler"));
                              table.setSort(StringUtils.valueOf( "Name"));
                              _jspx_begin9 = table.doStartTag();
                              if (_jspx_begin9 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.table.TableTag" +
                                      " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                               // end
                              int _jspx_eval9  = _jspx_begin9;
                              while  ( _jspx_eval9 !=Tag.SKIP_BODY  ) {
                                {
                                  {

                                  }

                                  {

                                    {
                                      out.print("\r\n                ");
                                      //  begin tag
                                     if(tcolumn==null) tcolumn = new ColumnTag(); 
                                       tcolumn.setPageContext(pageContext);
                                       tcolumn.setParent(table);
                                       __parent = tcolumn;
                                      tcolumn.setAttribute(StringUtils.valueOf( "Name"));
                                      if (tcolumn.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.table.ColumnTag" +
                                              " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                       // end
                                      if (tcolumn.doEndTag() == Tag.SKIP_PAGE) {
                                        __parent = null;
                                        _releaseTags(tcolumn);
                                        return;
                                      }
                                      __parent = __parent.getParent();
                                      tcolumn.release();
                                      out.print("\r\n                ");
                                      //  begin tag
                                     if(tcolumn==null) tcolumn = new ColumnTag(); 
                                       tcolumn.setPageContext(pageContext);
                                       tcolumn.setParent(table);
                                       __parent = tcolumn;
                                      tcolumn.setAttribute(StringUtils.valueOf( "Description"));
                                      if (tcolumn.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.table.ColumnTag" +
                                              " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                       // end
                                      if (tcolumn.doEndTag() == Tag.SKIP_PAGE) {
                                        __parent = null;
                                        _releaseTags(tcolumn);
                                        return;
                                      }
                                      __parent = __parent.getParent();
                                      tcolumn.release();
                                      out.print("\r\n                ");
                                      //  begin tag
                                     if(tcolumn==null) tcolumn = new ColumnTag(); 
                                       tcolumn.setPageContext(pageContext);
                                       tcolumn.setParent(table);
                                       __parent = tcolumn;
                                      tcolumn.setAttribute(StringUtils.valueOf( "Version"));
                                      if (tcolumn.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.table.ColumnTag" +
                                              " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                       // end
                                      if (tcolumn.doEndTag() == Tag.SKIP_PAGE) {
                                        __parent = null;
                                        _releaseTags(tcolumn);
                                        return;
                                      }
                                      __parent = __parent.getParent();
                                      tcolumn.release();
                                      out.print("\r\n                ");
                                      //  begin tag
                                     if(column==null) column = new ColumnTag(); 
                                       column.setPageContext(pageContext);
                                       column.setParent(table);
                                       __parent = column;
                                        column.setCellPrinter(new MBeanToolsCellPrinter(false,true));
                                      if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class "   + "weblogic.management.console.tags.table.ColumnTag" +
                                              " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      }
                                       // end
                                      if (column.doEndTag() == Tag.SKIP_PAGE) {
                                        __parent = null;
                                        _releaseTags(column);
                                        return;
                                      }
                                      __parent = __parent.getParent();
                                      column.release();
                                      out.print("\r\n            ");
                                    }

                                  }

                                  // Ends the table body after one pass unless doAfterBody asks for
                                  // another.
                                  int evalDoAfterBody = table.doAfterBody();
                                  if ( evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED)
                                      break;
                                }
                              }
                              // On a normal close __parent steps back to the page, so the release
                              // chain stays correct for the close of the page tag.
                              if (table.doEndTag() == Tag.SKIP_PAGE) {
                                __parent = null;
                                _releaseTags(table);
                                return;
                              }
                              __parent = __parent.getParent();
                              table.release();
                              out.print("\r\n        ");
                            }

                          }

                          // Page body loop control; the same rule applies as for the other tags:
                          // repeat only on EVAL_BODY_BUFFERED.
                          int evalDoAfterBody = page.doAfterBody();
                          if ( evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED)
                              break;
                        }
                      }
                      // A SKIP_PAGE from the page tag releases the page, the bean set and the
                      // action.
                      if (page.doEndTag() == Tag.SKIP_PAGE) {
                        __parent = null;
                        _releaseTags(page);
                        return;
                      }
                      __parent = __parent.getParent();
                      page.release();
                      out.print("\r\n    ");
                    }

                  }

                  // Controls repetition of the bean-set body, which reruns the whole page tag,
                  // links and table included.
                  int evalDoAfterBody = setProviderType.doAfterBody();
                  if ( evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED)
                      break;
                }
              }
              // Closing the bean set returns __parent to the action, the last tag still open.
              if (setProviderType.doEndTag() == Tag.SKIP_PAGE) {
                __parent = null;
                _releaseTags(setProviderType);
                return;
              }
              __parent = __parent.getParent();
              setProviderType.release();
              out.print("\r\n");
            }

          }

          // Each pass through the action body fetches the "action" attribute again; the loop ends
          // unless doAfterBody returns EVAL_BODY_BUFFERED.
          int evalDoAfterBody = action.doAfterBody();
          if ( evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED)
              break;
        }
      }
      // After this close __parent becomes the action's parent, null for the outermost tag.
      if (action.doEndTag() == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(action);
        return;
      }
      __parent = __parent.getParent();
      action.release();
      listMBeansAction = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n");
    }
    catch (Throwable e)
    {
      // Nested body writers are popped until out is back at the base writer, so the error output
      // goes to the page's own writer.
      while (out != null && out != out0)
        out = pageContext.popBody();
      // Releases the tag that was open when the failure happened and all of its ancestors; a null
      // __parent releases nothing. The exception is then handed to the page context's
      // page-exception handling.
      _releaseTags(__parent);

      ((PageContextImpl) pageContext).handlePageException(e);

    }
  }


  /**
   * Walks from the given tag up through its parents and releases each one; a null argument does
   * nothing. Exceptions from release are caught and ignored so that one failing handler does not
   * stop the others from being released.
   */
  private static void _releaseTags(Tag parent) 
  {
    while  ( parent != null  ) {
      Tag currentTag = parent;
      // The parent is read before release because release may clear the tag's parent reference and
      // cut off the walk.
      parent = parent.getParent();
      try
      {
        currentTag.release();
      }
      catch (Exception ex)
      {
      }
 
    }
  }

  /**
   * Static form of the staleness check: it takes the checker directly, so a caller can test the
   * same resource and stamp arguments without a servlet instance or config.
   */
  public static boolean _staticIsStale(StaleChecker __sc)
  {
    ClassLoader __cl = null;
    long __time = 0;
    if ( __sc.isResourceStale("/security/ProfilerTable.jsp", 1077838326140L,"7.0.5.0","America/Los_Angeles" )) return true;
    return false;
  }

}
