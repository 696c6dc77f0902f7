/*
 * Renders the Adjudicator provider page for a scope MBean: header links to create an adjudicator
 * for each available provider type, labelled as replacements once adjudicators exist, followed by
 * a table of adjudicators with Name, Description and Version columns. _jspService nests custom
 * tags using the JSP tag protocol. An action tag makes a ListMBeansAction available under
 * "action", a bean-set tag declares the Adjudicator type, and inside the page tag the header links
 * and the table sit side by side. The ListMBeansAction supplies the scope MBean and the MBean list
 * that decide which links appear. _activeTag tracks the innermost open tag, so the catch block can
 * release it and its ancestors before passing the Throwable to the page context; the two staleness
 * methods report whether the page resource is stale.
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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __adjudicatortable extends JspBase implements StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, which throws ClassCastException if the context does
   * not implement it, and asks whether /security/AdjudicatorTable.jsp is stale against the
   * recorded timestamp; true means stale.
   */
  public boolean _isStale() {

    ServletContext application = getServletConfig().getServletContext();

    ServletContext config = null;
    long lastModified = 0;
    long checkTime = 0;

    if (((StaleChecker) application).isResourceStale("/security/AdjudicatorTable.jsp", 1077838325859L, "7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Tag _activeTag = null;
    int weblogic_jsp_release_number = 0;
    int weblogic_jsp_release_version = 0;
    int weblogic_jsp_release_update = 0;
    int weblogic_jsp_release_rolling = 0;
    ActionTag __ActionTag = null;
    CreateLinkTag __CreateLinkTag = null;
    CreateLinkTag __TextCreateLinkTag = null;
    DeclareBeanSetTag __DeclareBeanSetTag = null;
    HeaderLinksTag __HeaderLinksTag = null;
    TextTag __TextTag = null;
    TableTag __TableTag = null;
    PageTag __PageTag = null;
    ColumnTag __ColumnTag = null;
    __adjudicatortable _jsp = this;

    JspFactory _factory = JspFactory.getDefaultFactory();
    // The page context uses /common/error.jsp as the error page, requires a session, has an
    // 8192-byte buffer and autoflushes; the catch block hands failures to this context.
    PageContext pageContext = _factory.getPageContext(this, request, response,"/common/error.jsp",true,8192,true);
    JspWriter out = pageContext.getOut();
    JspWriter javax_servlet_jsp_jspWriter = out;


    // Creates a session if none exists, matching the session support requested for the page
    // context.
    HttpSession session = request.getSession(true);


    try {

      // begin client
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      // end client

      ActionTag action = null;
      // The holder is a local that starts null, so each request builds a fresh tag; the other tag
      // holders follow the same pattern.
      if (__ActionTag == null) {
        __ActionTag = new ActionTag();
      }
      action = __ActionTag;
      action.setPageContext(pageContext);
      action.setParent(null);
      _activeTag = action;
      // The findAttribute("action") lookups below use this id, and their casts assume the object
      // is the ListMBeansAction named on the next line.
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int doStartTag = action.doStartTag();

      // ActionTag is not a BodyTag, so a buffered-body result is rejected instead of being treated
      // as a normal body evaluation; the same guard follows each doStartTag below.
      if (doStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      ListMBeansAction action_result_before = ((ListMBeansAction) pageContext.findAttribute("action"));
      if (doStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        // Read again on each body pass; this is the object whose scope MBean and MBean list drive
        // the header links.
        ListMBeansAction action_result = (((ListMBeansAction) pageContext.findAttribute("action")));

        // begin client
        out.print("\r\n    ");
        // end client

        DeclareBeanSetTag declareBeanSet = null;
        if (__DeclareBeanSetTag == null) {
          __DeclareBeanSetTag = new DeclareBeanSetTag();
        }
        declareBeanSet = __DeclareBeanSetTag;
        declareBeanSet.setPageContext(pageContext);
        declareBeanSet.setParent(action);
        // Setting _activeTag before doStartTag means a failure inside this tag releases it and the
        // action tag above it.
        _activeTag = declareBeanSet;
        // The same Adjudicator interface name is passed to the provider lookup and to the table
        // below.
        declareBeanSet.setClass(StringUtils.valueOf("weblogic.management.security.authorization.Adjudicator"));
        int doStartTagDeclareBeanSet = declareBeanSet.doStartTag();

        if (doStartTagDeclareBeanSet == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (doStartTagDeclareBeanSet != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {

            // begin client
            out.print("\r\n        ");
            // end client

            PageTag page = null;
            if (__PageTag == null) {
              __PageTag = new PageTag();
            }
            page = __PageTag;
            page.setPageContext(pageContext);
            // The page tag sits under the bean-set tag, so releasing from the page walks page,
            // bean set and action in turn.
            page.setParent(declareBeanSet);
            _activeTag = page;
            int doStartTagPage = page.doStartTag();

            if (doStartTagPage == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (doStartTagPage != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {

                // begin client
                out.print("\r\n            ");
                // end client

                HeaderLinksTag headerLinks = null;
                if (__HeaderLinksTag == null) {
                  __HeaderLinksTag = new HeaderLinksTag();
                }
                headerLinks = __HeaderLinksTag;
                headerLinks.setPageContext(pageContext);
                headerLinks.setParent(page);
                _activeTag = headerLinks;
                int doStartTagHeaderLinks = headerLinks.doStartTag();

                if (doStartTagHeaderLinks == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (doStartTagHeaderLinks != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  do {

                    // begin client
                    out.print("\r\n");
                    // end client

                    String[] providers = null;
                    // Lists the provider type names that implement Adjudicator for the action's
                    // scope MBean. A non-empty list produces one link per provider; an empty list
                    // produces the no-providers message instead.
                    providers =    Security.getProviderTypeNames("weblogic.management.security.authorization.Adjudicator", action_result.getScopeMBean());
                    if (providers.length > 0) {
                      for (int i = 0; i < providers.length; i++) {

                        // When the action's MBean list is empty, the provider gets a plain create
                        // link; otherwise the link is labelled as a replacement. For example, two
                        // provider types and no adjudicators produce two plain create links.
                        if (action_result.getMBeans().isEmpty()) {

                          // begin client
                          out.print("\r\n                        ");
                          // end client

                          CreateLinkTag link = null;
                          // One plain-link instance is reused for every provider in this request;
                          // page context, parent, class and action are set again on each pass, and
                          // release runs after each end tag.
                          if (__CreateLinkTag == null) {
                            __CreateLinkTag = new CreateLinkTag();
                          }
                          link = __CreateLinkTag;
                          link.setPageContext(pageContext);
                          link.setParent(headerLinks);
                          _activeTag = link;
                          link.setClass(providers[i]);
                          // The create action binds the scope MBean to this provider's type name,
                          // so each link creates an adjudicator of its own type.
                          link.setAction(new CreateMBeanAction(action_result.getScopeMBean(), providers[i]));
                          int doStartTagLink = link.doStartTag();

                          if (doStartTagLink == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          int doEndTagLink = link.doEndTag();

                          // SKIP_PAGE from a link stops the page at once, so later providers get
                          // no link and the table is never written.
                          if (doEndTagLink == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            _activeTag = null;
                            _releaseTags(link);
                            return;
                          }
                          // Returning to the header-links tag before release means a failure in a
                          // later iteration starts its cleanup from the correct open tag.
                          _activeTag = link.getParent();
                          link.release();

                          // begin client
                          out.print("\r\n");
                          // end client

                        } else {
                          // The catalog is fetched on each replace pass; it supplies both the type
                          // label and the formatted link text.
                          Catalog catalog = Helpers.catalog(pageContext);
                          String key = null;
                          // Maps the provider class name to its MBean type, which serves as the
                          // catalog key for that type's display text.
                          key =   MBeans.getMBeanTypeFor(providers[i]);

                          // begin client
                          out.print("\r\n                        ");
                          // end client

                          CreateLinkTag link = null;
                          // Kept separate from the plain-link instance, so the text set here is
                          // never carried on the instance used for plain create links.
                          if (__TextCreateLinkTag == null) {
                            __TextCreateLinkTag = new CreateLinkTag();
                          }
                          link = __TextCreateLinkTag;
                          link.setPageContext(pageContext);
                          link.setParent(headerLinks);
                          _activeTag = link;
                          link.setClass(providers[i]);
                          // The link text comes from filling the "formatted.link.replace" pattern
                          // with the catalog text for the provider's MBean type.
                          link.setText(catalog.getFormattedText("formatted.link.replace", catalog.getText(key)));
                          link.setAction(new CreateMBeanAction(action_result.getScopeMBean(), providers[i]));
                          int doStartTagTextLink = link.doStartTag();

                          if (doStartTagTextLink == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          int doEndTagTextLink = link.doEndTag();

                          // As with the plain link, SKIP_PAGE releases from this link upward and
                          // ends the request without the table.
                          if (doEndTagTextLink == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            _activeTag = null;
                            _releaseTags(link);
                            return;
                          }
                          _activeTag = link.getParent();
                          link.release();

                          // begin client
                          out.print("\r\n");
                          // end client

                        }
                      }
                    } else {

                      // begin client
                      out.print("\r\n                ");
                      // end client

                      TextTag text = null;
                      // Reached only when no provider type implements Adjudicator for this scope,
                      // so no create link can be offered.
                      if (__TextTag == null) {
                        __TextTag = new TextTag();
                      }
                      text = __TextTag;
                      text.setPageContext(pageContext);
                      text.setParent(headerLinks);
                      _activeTag = text;
                      // The catalog key "Adjudicator.noproviders" supplies the message shown in
                      // place of the links.
                      text.setTextId(StringUtils.valueOf("Adjudicator.noproviders"));
                      int doStartTagText = text.doStartTag();

                      if (doStartTagText == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      int doEndTagText = text.doEndTag();

                      // SKIP_PAGE here also ends the page before the table is drawn.
                      if (doEndTagText == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(text);
                        return;
                      }
                      _activeTag = text.getParent();
                      text.release();

                      // begin client
                      out.print("\r\n");
                      // end client

                    }

                    // begin client
                    out.print("\r\n            ");
                    // end client

                  } while (headerLinks.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                }
                // Closes the header links after the provider branch; its SKIP_PAGE handling also
                // prevents the table from being written.
                int doEndTagHeaderLinks = headerLinks.doEndTag();

                if (doEndTagHeaderLinks == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(headerLinks);
                  return;
                }
                // Control returns to the page tag, which is the parent of the table opened next,
                // so the header links and the table are siblings.
                _activeTag = headerLinks.getParent();
                headerLinks.release();

                // begin client
                out.print("\r\n\r\n            ");
                // end client

                TableTag table = null;
                if (__TableTag == null) {
                  __TableTag = new TableTag();
                }
                table = __TableTag;
                table.setPageContext(pageContext);
                table.setParent(page);
                _activeTag = table;
                // The table lists Adjudicator MBeans, the same interface declared by the bean-set
                // tag.
                table.setClass(StringUtils.valueOf("weblogic.management.security.authorization.Adjudicator"));
                // Rows are sorted on the Name attribute, which is also the first column below.
                table.setSort(StringUtils.valueOf("Name"));
                int doStartTagTable = table.doStartTag();

                if (doStartTagTable == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                // Columns are declared inside each body pass of the table, so any repeat pass from
                // doAfterBody declares them again.
                if (doStartTagTable != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  do {

                    // begin client
                    out.print("\r\n                ");
                    // end client

                    ColumnTag column = null;
                    // One ColumnTag instance serves all three columns; each use resets the page
                    // context, parent and attribute, and release runs after each end tag before
                    // the next reuse.
                    if (__ColumnTag == null) {
                      __ColumnTag = new ColumnTag();
                    }
                    column = __ColumnTag;
                    column.setPageContext(pageContext);
                    column.setParent(table);
                    _activeTag = column;
                    // The first column shows the Name attribute, which matches the sort key.
                    column.setAttribute(StringUtils.valueOf("Name"));
                    int doStartTagName = column.doStartTag();

                    if (doStartTagName == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    int doEndTagName = column.doEndTag();

                    // SKIP_PAGE from a column releases the column, table, page, bean-set and
                    // action tags, then returns.
                    if (doEndTagName == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      _activeTag = null;
                      _releaseTags(column);
                      return;
                    }
                    // Returning to the table before release keeps cleanup correct if the next
                    // column fails.
                    _activeTag = column.getParent();
                    column.release();

                    // begin client
                    out.print("\r\n                ");
                    // end client

                    column = null;
                    if (__ColumnTag == null) {
                      __ColumnTag = new ColumnTag();
                    }
                    column = __ColumnTag;
                    column.setPageContext(pageContext);
                    column.setParent(table);
                    _activeTag = column;
                    // The second column shows the Description attribute, reusing the same instance
                    // after its release.
                    column.setAttribute(StringUtils.valueOf("Description"));
                    int doStartTagDescription = column.doStartTag();

                    if (doStartTagDescription == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    int doEndTagDescription = column.doEndTag();

                    if (doEndTagDescription == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      _activeTag = null;
                      _releaseTags(column);
                      return;
                    }
                    _activeTag = column.getParent();
                    column.release();

                    // begin client
                    out.print("\r\n                ");
                    // end client

                    column = null;
                    if (__ColumnTag == null) {
                      __ColumnTag = new ColumnTag();
                    }
                    column = __ColumnTag;
                    column.setPageContext(pageContext);
                    column.setParent(table);
                    _activeTag = column;
                    // The third column shows the Version attribute, reusing the same instance
                    // again.
                    column.setAttribute(StringUtils.valueOf("Version"));
                    int doStartTagVersion = column.doStartTag();

                    if (doStartTagVersion == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    int doEndTagVersion = column.doEndTag();

                    if (doEndTagVersion == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      _activeTag = null;
                      _releaseTags(column);
                      return;
                    }
                    _activeTag = column.getParent();
                    column.release();

                    // begin client
                    out.print("\r\n            ");
                    // end client

                  } while (table.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                }
                // Closes the table after its columns; SKIP_PAGE here skips only the page, bean-set
                // and action closing steps.
                int doEndTagTable = table.doEndTag();

                if (doEndTagTable == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(table);
                  return;
                }
                _activeTag = table.getParent();
                table.release();

                // begin client
                out.print("\r\n        ");
                // end client

              } while (page.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // Closes the page tag after both the header links and the table.
            int doEndTagPage = page.doEndTag();

            if (doEndTagPage == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(page);
              return;
            }
            _activeTag = page.getParent();
            page.release();

            // begin client
            out.print("\r\n    ");
            // end client

          } while (declareBeanSet.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
        // Closes the bean-set declaration once the page inside it is done.
        int doEndTagDeclareBeanSet = declareBeanSet.doEndTag();

        if (doEndTagDeclareBeanSet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(declareBeanSet);
          return;
        }
        _activeTag = declareBeanSet.getParent();
        declareBeanSet.release();

        // begin client
        out.print("\r\n");
        // end client

      } while (action.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
    }
    // This is the outermost tag, so SKIP_PAGE here only skips the trailing newline.
    int doEndTagAction = action.doEndTag();

    if (doEndTagAction == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(action);
      return;
    }
    _activeTag = action.getParent();
    action.release();
    ListMBeansAction action_result_after = ((ListMBeansAction) pageContext.findAttribute("action"));

    // begin client
    out.print("\r\n");
    // end client

  }
  catch (Throwable ___th) {
    // Pops any body writers pushed onto the page context until out is the page's own writer again,
    // so error output goes to the base stream.
    while (out != null && out != javax_servlet_jsp_jspWriter) {

      out = pageContext.popBody();
    }
    // Releases from the innermost open tag outward, then lets the page context handle the
    // Throwable.
    _releaseTags(_activeTag);
    ((PageContextImpl) pageContext).handlePageException(___th);
  }
  }

  /**
   * Walks from the given tag up through getParent, reading the parent before release in case
   * release resets it. An exception from one release is swallowed, so the remaining ancestors are
   * still released; null does nothing.
   */
  private static void _releaseTags(Tag _activeTag) {
    Tag _tempTag;
    while (_activeTag != null) {
      _tempTag = _activeTag;
      _activeTag = _activeTag.getParent();
      try {
        _tempTag.release();
      }
      catch (Exception ignored) {
      }
    }
  }

  /**
   * Runs the same staleness test as _isStale with a checker supplied by the caller, so no servlet
   * instance is needed.
   */
  public static boolean _staticIsStale(StaleChecker config) {
    long lastModified = 0;
    long checkTime = 0;

    if (config.isResourceStale("/security/AdjudicatorTable.jsp", 1077838325859L, "7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }
}
