/*
 * Renders an HTML page that lists environment entries in a table, and lets the server's JSP
 * runtime ask whether the page's source resource has changed. A request goes through _jspService,
 * which opens a page context and then runs a fixed nesting of custom tags. An action tag wraps a
 * bean-set declaration, which wraps a page tag. The page tag holds a header-link group with a
 * create link, then a table with four columns. Each tag gets the page context and its parent
 * before doStartTag and is released after doEndTag, so _releaseTags can free the open chain when
 * the page stops early or fails.
 */
package weblogic.management.console.webapp._war._webapp;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.JspBase;
import weblogic.utils.StringUtils;

/**
 * This class makes a table of the current environment parameters.
 */

public final class __enventrytable
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{


    /**
     * Answers the runtime's staleness query. It casts the servlet context to a StaleChecker, so
     * the context must implement that interface or the cast throws ClassCastException. It returns
     * true only when the checker reports the page resource as stale.
     */
    public boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker checker = 
            (weblogic.servlet.jsp.StaleChecker)
                getServletConfig().getServletContext();
        Object checkResult = null;
        long lastModified = 0;

        // "Check to see if the JSP has changed since it was compiled"
        checkResult = null;
        // The path names the page resource this class renders, and the other arguments are the
        // values recorded for it. _staticIsStale passes exactly the same values, so a change here
        // must be made in both places.
        if (checker.isResourceStale("/war/webapp/EnvEntryTable.jsp", 1077838326750l, "7.0.5.0", "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }

    /**
     * Writes the page for one request. Tags are opened in nesting order, and each body loop runs
     * once and repeats while the enclosing tag's doAfterBody returns EVAL_BODY_AGAIN. If any
     * doEndTag returns SKIP_PAGE, the method releases the open chain and returns without writing
     * the rest of the page.
     */
    public void _jspService(HttpServletRequest request, 
        HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();
        // Holds the innermost tag that is open. Every start sets it and every finish moves it back
        // to the parent, which lets the catch block release the right chain.
        Tag tag = null;
        int bodycount = 0;
        int k = 0;
        int l = 0;
        weblogic.management.console.tags.deprecated.ActionTag _jspx_th_actionTag = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_createLinkTag = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_declareBeanSetTag = null;
        weblogic.management.console.tags.HeaderLinksTag _jspx_th_headerLinksTag = null;
        weblogic.management.console.tags.table.TableTag _jspx_th_tableTag = null;
        weblogic.management.console.tags.deprecated.PageTag _jspx_th_pageTag = null;
        weblogic.management.console.tags.table.ColumnTag _jspx_th_columnTag = null;
        JspBase ptmp_pageContext = (JspBase)this;
        // Errors in this page go to /common/error.jsp. The page joins the session, uses an
        // 8192-character output buffer and flushes automatically when the buffer fills.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(ptmp_pageContext, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the base writer, so that on failure any nested body writers can be popped until
        // out is back to it.
        javax.servlet.jsp.JspWriter writer = out;
        // Creates a session if the request has none, to match the page context opened above with
        // session support.
        request.getSession(true);
        try
        {
            out.print("\r\n\r\n\r\n");
            weblogic.management.console.actions.mbean.ListMBeansAction action = null;
            // "
            //   <slc:action id="action" class="weblogic.management.console.actions.mbean.ListMBeansAction" />
            //   "

              if (_jspx_th_actionTag == null)
                  _jspx_th_actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
              // Every tag gets the page context and parent before any attribute is set or
              // doStartTag is called. The outermost action tag has no parent.
              _jspx_th_actionTag.setPageContext(pageContext);
              _jspx_th_actionTag.setParent(null);
              tag = _jspx_th_actionTag;
              _jspx_th_actionTag.setId(StringUtils.valueOf("action"));
              // The id and class ask the action tag to provide a ListMBeansAction, which the page
              // then reads back under the name action.
              _jspx_th_actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
              k = _jspx_th_actionTag.doStartTag();
              // These tags are handled as simple tags, so a start result that asks for a buffered
              // body is rejected with JspTagException instead of being followed.
              if (k == BodyTag.EVAL_BODY_TAG)
                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              // The lookup searches page, request, session and application scopes in turn. The
              // cast requires the object found under action to be a ListMBeansAction.
              action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
              // With SKIP_BODY the body is never run and control goes straight to doEndTag. With
              // any other result the do-while runs the body at least once.
              if (k != Tag.SKIP_BODY)
                  do
                  {
                      // Read again on each pass, so the body works with the object stored under
                      // action at that moment rather than one captured before the loop.
                      action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
                      out.print("\r\n");
                      // "
                      //   <slc:declareBeanSet beans="<%=action.getBeans()%>" class="weblogic.management.descriptors.webapp.EnvEntryMBean">
                      //   "

                      if (_jspx_th_declareBeanSetTag == null)
                          _jspx_th_declareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                      _jspx_th_declareBeanSetTag.setPageContext(pageContext);
                      _jspx_th_declareBeanSetTag.setParent(_jspx_th_actionTag);
                      tag = _jspx_th_declareBeanSetTag;
                      // The bean set comes from the action found above, and the class names the
                      // bean type, EnvEntryMBean, that the set is declared with.
                      _jspx_th_declareBeanSetTag.setBeans(action.getBeans());
                      _jspx_th_declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.EnvEntryMBean"));
                      // Only this start result decides whether the page tag and everything inside
                      // it are written.
                      l = _jspx_th_declareBeanSetTag.doStartTag();
                      if (l == BodyTag.EVAL_BODY_TAG)
                          throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (l != Tag.SKIP_BODY)
                          do
                          {
                              out.print("\r\n");
                              // "
                              //   <slc:page>
                              //   "

                              if (_jspx_th_pageTag == null)
                                  _jspx_th_pageTag = new weblogic.management.console.tags.deprecated.PageTag();
                              // The page tag's parent is the bean-set tag, so releasing from here
                              // upward also frees the bean-set and action tags.
                              _jspx_th_pageTag.setPageContext(pageContext);
                              _jspx_th_pageTag.setParent(_jspx_th_declareBeanSetTag);
                              tag = _jspx_th_pageTag;
                              // This result alone decides whether the header links and the table
                              // are written at all.
                              int m = _jspx_th_pageTag.doStartTag();
                              if (m == BodyTag.EVAL_BODY_TAG)
                                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              if (m != Tag.SKIP_BODY)
                                  do
                                  {
                                      // "
                                      //   <slc:headerLinks>
                                      //     <slc:createLink />
                                      //   </slc:headerLinks>
                                      //   "

                                      if (_jspx_th_headerLinksTag == null)
                                          _jspx_th_headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
                                      // Header links are the first child of the page tag, so their
                                      // output comes before the table.
                                      _jspx_th_headerLinksTag.setPageContext(pageContext);
                                      _jspx_th_headerLinksTag.setParent(_jspx_th_pageTag);
                                      tag = _jspx_th_headerLinksTag;
                                      int headerLinksStart = _jspx_th_headerLinksTag.doStartTag();
                                      if (headerLinksStart == BodyTag.EVAL_BODY_TAG)
                                          throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      if (headerLinksStart != Tag.SKIP_BODY)
                                          do
                                          {
                                              // "
                                              //   <slc:createLink />
                                              //   "

                                              if (_jspx_th_createLinkTag == null)
                                                  _jspx_th_createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                              _jspx_th_createLinkTag.setPageContext(pageContext);
                                              _jspx_th_createLinkTag.setParent(_jspx_th_headerLinksTag);
                                              tag = _jspx_th_createLinkTag;
                                              // The create link has no body, so only doEndTag
                                              // follows the start check.
                                              int createLinkStart = _jspx_th_createLinkTag.doStartTag();
                                              if (createLinkStart == BodyTag.EVAL_BODY_TAG)
                                                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                              // SKIP_PAGE from any end tag stops the whole page.
                                              // The innermost tag and all its ancestors are
                                              // released, the method returns, and no further
                                              // markup is written.
                                              if (_jspx_th_createLinkTag.doEndTag() == Tag.SKIP_PAGE)
                                              {
                                                  tag = null;
                                                  _releaseTags(_jspx_th_createLinkTag);
                                                  return;
                                              }
                                              // Moving tag back to the parent before release keeps
                                              // the chain that _releaseTags would walk correct for
                                              // the rest of the outer body.
                                              tag = _jspx_th_createLinkTag.getParent();
                                              _jspx_th_createLinkTag.release();
                                          } while (_jspx_th_headerLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                      // The header-link group ends only after its create link has
                                      // ended, keeping end calls in reverse order of start calls.
                                      if (_jspx_th_headerLinksTag.doEndTag() == Tag.SKIP_PAGE)
                                      {
                                          tag = null;
                                          _releaseTags(_jspx_th_headerLinksTag);
                                          return;
                                      }
                                      tag = _jspx_th_headerLinksTag.getParent();
                                      _jspx_th_headerLinksTag.release();
                                      // The literal whitespace between tags is written exactly as
                                      // laid out, so the output keeps the page's line breaks and
                                      // indentation.
                                      out.print("\r\n  ");
                                      // "
                                      //   <slc:table>
                                      //       <slc:column attribute="Description" />
                                      //       <slc:column attribute="EnvEntryName" />
                                      //       <slc:column attribute="EnvEntryValue" />
                                      //       <slc:column attribute="EnvEntryType" />
                                      //   </slc:table>
                                      //   "

                                      if (_jspx_th_tableTag == null)
                                          _jspx_th_tableTag = new weblogic.management.console.tags.table.TableTag();
                                      _jspx_th_tableTag.setPageContext(pageContext);
                                      // The table's parent is the page tag, not the header links,
                                      // because the header-link tag was already ended and released
                                      // above.
                                      _jspx_th_tableTag.setParent(_jspx_th_pageTag);
                                      tag = _jspx_th_tableTag;
                                      int tableStart = _jspx_th_tableTag.doStartTag();
                                      if (tableStart == BodyTag.EVAL_BODY_TAG)
                                          throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                      if (tableStart != Tag.SKIP_BODY)
                                          do
                                          {
                                              out.print("\r\n    ");
                                              // "
                                              //   <slc:column attribute="Description" />
                                              //   "

                                              if (_jspx_th_columnTag == null)
                                                  _jspx_th_columnTag = new weblogic.management.console.tags.table.ColumnTag();
                                              // After release the reference is not null, so the
                                              // same ColumnTag object is set up again for each of
                                              // the four columns. Its context, parent and
                                              // attribute are set anew each time, so each column's
                                              // block must set everything it needs.
                                              _jspx_th_columnTag.setPageContext(pageContext);
                                              _jspx_th_columnTag.setParent(_jspx_th_tableTag);
                                              tag = _jspx_th_columnTag;
                                              // Each column names one EnvEntryMBean attribute. The
                                              // four blocks differ only in this string, and their
                                              // order here is the order in which the column tags
                                              // run.
                                              _jspx_th_columnTag.setAttribute(StringUtils.valueOf("Description"));
                                              int columnStart = _jspx_th_columnTag.doStartTag();
                                              if (columnStart == BodyTag.EVAL_BODY_TAG)
                                                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                              // The end check comes right after the start check
                                              // because a column has no body.
                                              if (_jspx_th_columnTag.doEndTag() == Tag.SKIP_PAGE)
                                              {
                                                  tag = null;
                                                  _releaseTags(_jspx_th_columnTag);
                                                  return;
                                              }
                                              tag = _jspx_th_columnTag.getParent();
                                              // Release ends this column's use before the same
                                              // instance is set up for the next attribute.
                                              _jspx_th_columnTag.release();
                                              out.print("  \r\n    ");
                                              // "
                                              //   <slc:column attribute="EnvEntryName" />
                                              //   "

                                              if (_jspx_th_columnTag == null)
                                                  _jspx_th_columnTag = new weblogic.management.console.tags.table.ColumnTag();
                                              _jspx_th_columnTag.setPageContext(pageContext);
                                              _jspx_th_columnTag.setParent(_jspx_th_tableTag);
                                              tag = _jspx_th_columnTag;
                                              _jspx_th_columnTag.setAttribute(StringUtils.valueOf("EnvEntryName"));
                                              columnStart = _jspx_th_columnTag.doStartTag();
                                              if (columnStart == BodyTag.EVAL_BODY_TAG)
                                                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                              if (_jspx_th_columnTag.doEndTag() == Tag.SKIP_PAGE)
                                              {
                                                  tag = null;
                                                  _releaseTags(_jspx_th_columnTag);
                                                  return;
                                              }
                                              tag = _jspx_th_columnTag.getParent();
                                              _jspx_th_columnTag.release();
                                              out.print("\r\n    ");
                                              // "
                                              //   <slc:column attribute="EnvEntryValue" />
                                              //   "

                                              if (_jspx_th_columnTag == null)
                                                  _jspx_th_columnTag = new weblogic.management.console.tags.table.ColumnTag();
                                              _jspx_th_columnTag.setPageContext(pageContext);
                                              _jspx_th_columnTag.setParent(_jspx_th_tableTag);
                                              tag = _jspx_th_columnTag;
                                              _jspx_th_columnTag.setAttribute(StringUtils.valueOf("EnvEntryValue"));
                                              columnStart = _jspx_th_columnTag.doStartTag();
                                              if (columnStart == BodyTag.EVAL_BODY_TAG)
                                                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                              if (_jspx_th_columnTag.doEndTag() == Tag.SKIP_PAGE)
                                              {
                                                  tag = null;
                                                  _releaseTags(_jspx_th_columnTag);
                                                  return;
                                              }
                                              tag = _jspx_th_columnTag.getParent();
                                              _jspx_th_columnTag.release();
                                              out.print("\r\n    ");
                                              // "
                                              //   <slc:column attribute="EnvEntryType" />
                                              //   "

                                              if (_jspx_th_columnTag == null)
                                                  _jspx_th_columnTag = new weblogic.management.console.tags.table.ColumnTag();
                                              _jspx_th_columnTag.setPageContext(pageContext);
                                              _jspx_th_columnTag.setParent(_jspx_th_tableTag);
                                              tag = _jspx_th_columnTag;
                                              _jspx_th_columnTag.setAttribute(StringUtils.valueOf("EnvEntryType"));
                                              columnStart = _jspx_th_columnTag.doStartTag();
                                              if (columnStart == BodyTag.EVAL_BODY_TAG)
                                                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                              if (_jspx_th_columnTag.doEndTag() == Tag.SKIP_PAGE)
                                              {
                                                  tag = null;
                                                  _releaseTags(_jspx_th_columnTag);
                                                  return;
                                              }
                                              tag = _jspx_th_columnTag.getParent();
                                              _jspx_th_columnTag.release();
                                              // For example, if the table's doAfterBody returned
                                              // EVAL_BODY_AGAIN once and then SKIP_BODY, all four
                                              // columns would run twice, giving eight column tag
                                              // runs in all.
                                              out.print("\r\n  ");
                                          } while (_jspx_th_tableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                      // The table ends only after its last column has been
                                      // released, and a SKIP_PAGE here releases the table together
                                      // with its page, bean-set and action ancestors.
                                      if (_jspx_th_tableTag.doEndTag() == Tag.SKIP_PAGE)
                                      {
                                          tag = null;
                                          _releaseTags(_jspx_th_tableTag);
                                          return;
                                      }
                                      tag = _jspx_th_tableTag.getParent();
                                      _jspx_th_tableTag.release();
                                      out.print("\r\n  ");
                                  } while (_jspx_th_pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              // The page tag ends only after both of its children, the header
                              // links and the table, have finished.
                              if (_jspx_th_pageTag.doEndTag() == Tag.SKIP_PAGE)
                              {
                                  tag = null;
                                  _releaseTags(_jspx_th_pageTag);
                                  return;
                              }
                              tag = _jspx_th_pageTag.getParent();
                              _jspx_th_pageTag.release();
                              out.print("\r\n\r\n");
                          } while (_jspx_th_declareBeanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                      // Ending the bean-set tag follows the page tag's release, so the set stays
                      // declared for the whole page body.
                      if (_jspx_th_declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                          tag = null;
                          _releaseTags(_jspx_th_declareBeanSetTag);
                          return;
                      }
                      tag = _jspx_th_declareBeanSetTag.getParent();
                      _jspx_th_declareBeanSetTag.release();
                      out.print("\r\n");
                  } while (_jspx_th_actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              // The action tag is the outermost tag, so a SKIP_PAGE here releases only this one
              // tag.
              if (_jspx_th_actionTag.doEndTag() == Tag.SKIP_PAGE)
              {
                  tag = null;
                  _releaseTags(_jspx_th_actionTag);
                  return;
              }
              // The action tag has no parent, so this sets tag to null. A failure after this point
              // has no tag left to release.
              tag = _jspx_th_actionTag.getParent();
              _jspx_th_actionTag.release();
              action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
              out.print("\r\n");
        }
        catch(Throwable throwable)
        {
            // Pops body writers until out is the base writer again, so error output goes to the
            // page's own stream. The loop also stops if out becomes null.
            for(; out != null && out != writer; out = pageContext.popBody()) { }
            // Releases the tag that was open when the failure happened, along with all its
            // ancestors, before the throwable is handed to the page context for the error page set
            // above. With tag null, nothing is released.
            _releaseTags(tag);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(throwable);
        }
    }
    /**
     * Releases a tag and every ancestor reached through getParent, innermost first. For example,
     * called on a column tag, it releases the column, then the table, page, bean-set and action
     * tags, and stops when getParent returns null. A null argument does nothing.
     */
    private static void _releaseTags(Tag tag)
    {
        while (tag != null)
        {
            Tag tag1 = tag;
            // The parent is read before release, so the walk can go on even if release clears the
            // tag's own fields.
            tag = tag.getParent();
            try
            {
                // Exceptions from release are swallowed, so one failing tag does not stop its
                // ancestors from being released.
                tag1.release();
            }
            catch(Exception exception) { }
        }

    }

    /**
     * A static form of the staleness check that takes the checker as an argument, so it can run
     * without a servlet config. It checks the same resource with the same recorded values as
     * _isStale and returns true only when that resource is stale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
    {
        Object checkResult = null;
        long lastModified = 0;

        // "Check to see if the JSP has changed since it was compiled"
        checkResult = null;
        if (checker.isResourceStale("/war/webapp/EnvEntryTable.jsp", 1077838326750l, "7.0.5.0", "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }
}
