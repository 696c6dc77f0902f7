/*
 * Renders the key store listing page. An ActionTag runs ListMBeansAction and stores it under the
 * page attribute "action"; inside it, nested tags declare the KeyStore bean set, open the page,
 * write header links and draw a table sorted by name. Within the header links, one create link is
 * written for each KeyStore provider type that Security reports, each tied to the listing action's
 * scope MBean; when there are no provider types, a catalog text is shown instead. Every tag
 * follows one cycle: set the page context and parent, start it, repeat its body while doAfterBody
 * asks, end it and release it. A SKIP_PAGE from any doEndTag releases that tag and its ancestors
 * and stops the page, while any throwable goes to the page's error handling.
 */
package weblogic.management.console.webapp._security;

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
 * Servlet for the key store table page; it also reports whether its page resource has changed,
 * through the StaleIndicator methods.
 */
public final class __keystoretable extends JspBase implements
        StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, so a context of any other type throws
   * ClassCastException here. It passes the same path and fixed arguments as _staticIsStale, so the
   * two must be changed together.
   */
  public boolean _isStale() {
    StaleChecker stalechecker = (StaleChecker) getServletConfig()
        .getServletContext();
    if (stalechecker
        .isResourceStale("/security/KeyStoreTable.jsp",
            1077838326093L, "7.0.5.0",
            "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Writes the whole page in one pass by nesting the tag lifecycles as nested do/while loops. Each
   * tag's body runs at least once after a non-SKIP_BODY start, because the doAfterBody check sits
   * at the bottom of the loop.
   */
  public void _jspService(HttpServletRequest request,
      HttpServletResponse response)
      throws IOException, ServletException {
    getServletConfig().getServletContext();
    // Holds the innermost tag started so far, so the catch block can release the chain from that
    // tag up to the root. It is reset to the parent after each normal end.
    Tag _jspx_previousTag = null;
    // Each tag local starts as null and is created lazily on first use; the null checks below then
    // reuse the same instance on later body passes.
    ActionTag actiontag = null;
    CreateLinkTag createlinktag = null;
    DeclareBeanSetTag declarebeansettag = null;
    HeaderLinksTag headerlinkstag = null;
    TextTag texttag = null;
    TableTag tabletag = null;
    PageTag pagetag = null;
    // One instance serves the Name, Description and Version columns in turn, reconfigured each
    // time; the tools column uses columntag1.
    ColumnTag columntag = null;
    ColumnTag columntag1 = null;
    // Error page "/common/error.jsp", session required, an 8192-byte buffer and autoflush on.
    PageContext pagecontext = JspFactory.getDefaultFactory()
        .getPageContext(this, request, response,
            "/common/error.jsp", true, 8192, true);
    JspWriter jspwriter = pagecontext.getOut();
    // Remembers the outermost writer, so that after an error the catch loop pops body writers
    // until it is back to this one.
    JspWriter jspwriter1 = jspwriter;
    // Passing true creates a session when the request has none, so later session access by the
    // tags has one to use.
    request.getSession(true);
    try {
      jspwriter.print("\r\n\r\n\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n\r\n");
      Object obj1 = null;
      if (actiontag == null)
        actiontag = new ActionTag();
      actiontag.setPageContext(pagecontext);
      actiontag.setParent(null);
      _jspx_previousTag = actiontag;
      // The id "action" is the attribute name that the findAttribute calls below look up; the two
      // must match.
      actiontag.setId(StringUtils.valueOf("action"));
      actiontag
          .setClass(StringUtils
              .valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      // A start result of EVAL_BODY_BUFFERED is rejected, because ActionTag is not a BodyTag and
      // so no body writer could be pushed for it.
      int actionStart = actiontag.doStartTag();
      if (actionStart == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException(
            "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // Read once right after doStartTag, so it sees whatever the tag stored during start.
      ListMBeansAction listmbeansaction = (ListMBeansAction) pagecontext
          .findAttribute("action");
      if (actionStart != Tag.SKIP_BODY) {
        do {
          // Read again on each body pass, so a repeated body uses whatever object the tag holds
          // under "action" at that time. The create links below take their scope from this value.
          ListMBeansAction listmbeansaction1 = (ListMBeansAction) pagecontext
              .findAttribute("action");
          jspwriter.print("\r\n    ");
          if (declarebeansettag == null)
            declarebeansettag = new DeclareBeanSetTag();
          declarebeansettag.setPageContext(pagecontext);
          declarebeansettag.setParent(actiontag);
          _jspx_previousTag = declarebeansettag;
          // The bean set is declared for the KeyStore interface; the table later names the same
          // interface.
          declarebeansettag.setClass(StringUtils
              .valueOf("weblogic.management.security.pk.KeyStore"));
          int beanSetStart = declarebeansettag.doStartTag();
          if (beanSetStart == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException(
                "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (beanSetStart != Tag.SKIP_BODY) {
            do {
              jspwriter.print("\r\n        ");
              if (pagetag == null)
                pagetag = new PageTag();
              pagetag.setPageContext(pagecontext);
              // The page tag is nested in the bean set tag, so releasing from any inner tag on
              // error walks through both.
              pagetag.setParent(declarebeansettag);
              _jspx_previousTag = pagetag;
              int pageStart = pagetag.doStartTag();
              if (pageStart == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException(
                    "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (pageStart != Tag.SKIP_BODY) {
                do {
                  jspwriter.print("\r\n            ");
                  if (headerlinkstag == null)
                    headerlinkstag = new HeaderLinksTag();
                  headerlinkstag.setPageContext(pagecontext);
                  headerlinkstag.setParent(pagetag);
                  _jspx_previousTag = headerlinkstag;
                  int headerStart = headerlinkstag.doStartTag();
                  if (headerStart == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (headerStart != Tag.SKIP_BODY) {
                    do {
                      jspwriter.print("\r\n");
                      // Lists the provider type names for the KeyStore interface. The length check
                      // below chooses between links and a fallback text.
                      String[] providerTypeNames = Security
                          .getProviderTypeNames("weblogic.management.security.pk.KeyStore");
                      // For example, two provider types give two create links, each followed by a
                      // line break; zero types skip the loop and show the "KeyStore.noproviders"
                      // text instead.
                      if (providerTypeNames.length > 0) {
                        // one create link per KeyStore provider type
                        for (int i = 0; i < providerTypeNames.length; i++) {
                          jspwriter.print("\r\n                    ");
                          if (createlinktag == null)
                            createlinktag = new CreateLinkTag();
                          createlinktag.setPageContext(pagecontext);
                          createlinktag.setParent(headerlinkstag);
                          _jspx_previousTag = createlinktag;
                          createlinktag.setClass(providerTypeNames[i]);
                          // Each link gets a new CreateMBeanAction for the same scope MBean and
                          // that link's own type name. If no action was found under "action", the
                          // getScopeMBean call throws and the catch block handles it.
                          createlinktag.setAction(new CreateMBeanAction(
                              listmbeansaction1.getScopeMBean(),
                              providerTypeNames[i]));
                          if (createlinktag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException(
                                "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          // SKIP_PAGE ends the whole response at once; _releaseTags frees this tag
                          // and every ancestor, because the code below that would release them is
                          // skipped.
                          if (createlinktag.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_previousTag = null;
                            _releaseTags(createlinktag);
                            return;
                          }
                          // Moving back to the parent keeps the error cleanup from starting at a
                          // tag that has already been released.
                          _jspx_previousTag = createlinktag.getParent();
                          // Released after each link, so the next pass can set up the same
                          // instance again with the next type name.
                          createlinktag.release();
                          jspwriter.print("\r\n");
                        }
                      } else {
                        jspwriter.print("\r\n                ");
                        if (texttag == null)
                          texttag = new TextTag();
                        texttag.setPageContext(pagecontext);
                        texttag.setParent(headerlinkstag);
                        _jspx_previousTag = texttag;
                        // The text id names a catalog entry; TextTag resolves it when the tag
                        // runs.
                        texttag.setTextId(StringUtils
                            .valueOf("KeyStore.noproviders"));
                        if (texttag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException(
                              "Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (texttag.doEndTag() == Tag.SKIP_PAGE) {
                          _jspx_previousTag = null;
                          _releaseTags(texttag);
                          return;
                        }
                        _jspx_previousTag = texttag.getParent();
                        texttag.release();
                        jspwriter.print("\r\n");
                      }
                      jspwriter.print("\r\n            ");
                    } while (headerlinkstag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  // Header links end here. The table that follows is a sibling under the page tag,
                  // not a child of the header links.
                  if (headerlinkstag.doEndTag() == Tag.SKIP_PAGE) {
                    _jspx_previousTag = null;
                    _releaseTags(headerlinkstag);
                    return;
                  }
                  _jspx_previousTag = headerlinkstag.getParent();
                  headerlinkstag.release();
                  jspwriter.print("\r\n            ");
                  if (tabletag == null)
                    tabletag = new TableTag();
                  tabletag.setPageContext(pagecontext);
                  // The parent is the page tag, matching the position of the table next to the
                  // header links.
                  tabletag.setParent(pagetag);
                  _jspx_previousTag = tabletag;
                  tabletag.setClass(StringUtils
                      .valueOf("weblogic.management.security.pk.KeyStore"));
                  // Rows are sorted by the "Name" attribute, which is also the first column.
                  tabletag.setSort(StringUtils.valueOf("Name"));
                  int tableStart = tabletag.doStartTag();
                  if (tableStart == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (tableStart != Tag.SKIP_BODY) {
                    do {
                      jspwriter.print("\r\n                ");
                      if (columntag == null)
                        columntag = new ColumnTag();
                      columntag.setPageContext(pagecontext);
                      columntag.setParent(tabletag);
                      _jspx_previousTag = columntag;
                      // The first data column shows the bean's "Name" attribute; its end and
                      // release come before the same instance is used for "Description".
                      columntag.setAttribute(StringUtils.valueOf("Name"));
                      if (columntag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columntag.doEndTag() == Tag.SKIP_PAGE) {
                        _jspx_previousTag = null;
                        _releaseTags(columntag);
                        return;
                      }
                      _jspx_previousTag = columntag.getParent();
                      columntag.release();
                      jspwriter.print("\r\n                ");
                      // The columntag instance is never null at this point, so this check reuses
                      // it; only its attribute changes.
                      if (columntag == null)
                        columntag = new ColumnTag();
                      columntag.setPageContext(pagecontext);
                      columntag.setParent(tabletag);
                      _jspx_previousTag = columntag;
                      columntag.setAttribute(StringUtils.valueOf("Description"));
                      if (columntag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columntag.doEndTag() == Tag.SKIP_PAGE) {
                        _jspx_previousTag = null;
                        _releaseTags(columntag);
                        return;
                      }
                      _jspx_previousTag = columntag.getParent();
                      columntag.release();
                      jspwriter.print("\r\n                ");
                      if (columntag == null)
                        columntag = new ColumnTag();
                      columntag.setPageContext(pagecontext);
                      columntag.setParent(tabletag);
                      _jspx_previousTag = columntag;
                      // The third column, "Version", again reuses the same ColumnTag instance
                      // after its release.
                      columntag.setAttribute(StringUtils.valueOf("Version"));
                      if (columntag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columntag.doEndTag() == Tag.SKIP_PAGE) {
                        _jspx_previousTag = null;
                        _releaseTags(columntag);
                        return;
                      }
                      _jspx_previousTag = columntag.getParent();
                      columntag.release();
                      jspwriter.print("\r\n                ");
                      if (columntag1 == null)
                        columntag1 = new ColumnTag();
                      columntag1.setPageContext(pagecontext);
                      columntag1.setParent(tabletag);
                      _jspx_previousTag = columntag1;
                      // The last column has no attribute; a cell printer writes its cells, so it
                      // uses its own ColumnTag instance.
                      columntag1.setCellPrinter(new MBeanToolsCellPrinter(false, true));
                      if (columntag1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columntag1.doEndTag() == Tag.SKIP_PAGE) {
                        _jspx_previousTag = null;
                        _releaseTags(columntag1);
                        return;
                      }
                      _jspx_previousTag = columntag1.getParent();
                      columntag1.release();
                      jspwriter.print("\r\n            ");
                    } while (tabletag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  // The table's end result is checked after its body loop ends; SKIP_PAGE releases
                  // the table, page, bean set and action tags.
                  if (tabletag.doEndTag() == Tag.SKIP_PAGE) {
                    _jspx_previousTag = null;
                    _releaseTags(tabletag);
                    return;
                  }
                  _jspx_previousTag = tabletag.getParent();
                  tabletag.release();
                  jspwriter.print("\r\n        ");
                } while (pagetag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              if (pagetag.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_previousTag = null;
                _releaseTags(pagetag);
                return;
              }
              _jspx_previousTag = pagetag.getParent();
              pagetag.release();
              jspwriter.print("\r\n    ");
            } while (declarebeansettag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          // The bean set tag is released only after all of its inner page output has finished.
          if (declarebeansettag.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_previousTag = null;
            _releaseTags(declarebeansettag);
            return;
          }
          _jspx_previousTag = declarebeansettag.getParent();
          declarebeansettag.release();
          jspwriter.print("\r\n");
        } while (actiontag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // The outermost tag ends last; its parent is null, so the previous-tag marker becomes null
      // after it.
      if (actiontag.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_previousTag = null;
        _releaseTags(actiontag);
        return;
      }
      _jspx_previousTag = actiontag.getParent();
      actiontag.release();
      ListMBeansAction listmbeansaction2 = (ListMBeansAction) pagecontext
          .findAttribute("action");
      jspwriter.print("\r\n");
    } catch (Throwable throwable) {
      // unwind any pushed body writers before handing the error to the error page
      for (; jspwriter != null && jspwriter != jspwriter1; jspwriter = pagecontext.popBody()) {
      }
      // Releases from the last recorded tag up to the root, then passes the throwable to the page
      // context, which forwards it to the error page set above.
      _releaseTags(_jspx_previousTag);
      ((PageContextImpl) pagecontext).handlePageException(throwable);
    }
  }

  /**
   * Walks up the parent chain from the given tag, releasing each one; a null tag does nothing. The
   * parent is read before release in case release clears it, and exceptions from release are
   * caught so one failure does not stop the rest of the chain.
   */
  private static void _releaseTags(
      javax.servlet.jsp.tagext.Tag tag) {
    while (tag != null) {
      javax.servlet.jsp.tagext.Tag tag2 = tag;
      tag = tag.getParent();
      try {
        tag2.release();
      } catch (Exception exception) {
      }
    }
  }

  /**
   * Static form of _isStale that takes the checker directly, so it can be called without a servlet
   * instance; it checks the same resource path.
   */
  public static boolean _staticIsStale(
      StaleChecker stalechecker) {
    if (stalechecker
        .isResourceStale("/security/KeyStoreTable.jsp",
            1077838326093L, "7.0.5.0",
            "America/Los_Angeles"))
      return true;
    return false;
  }

}
