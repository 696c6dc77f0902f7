/*
 * Renders a console page that lists the Authorizer providers for the current scope. An ActionTag
 * with id "action" and class ListMBeansAction opens first, with a DeclareBeanSetTag and a PageTag
 * nested inside it. Under the PageTag come, as siblings, a HeaderLinksTag with one create link per
 * supported provider type and a TableTag with Name, Description, Version and tools columns. Each
 * body loop repeats while its tag's doAfterBody returns EVAL_BODY_AGAIN. The local _parent always
 * names the innermost open tag, so on failure _releaseTags can release it and every ancestor.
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

public final class __authorizertable extends JspBase implements StaleIndicator {
  /**
   * Casts the servlet context to StaleChecker, which throws ClassCastException if the container's
   * context does not implement it. Returns true only when the checker reports
   * /security/AuthorizerTable.jsp stale against the fixed arguments passed here.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    ServletContext application = null;
    long staleTime = 0;
    if (checker.isResourceStale("/security/AuthorizerTable.jsp",1077838325937L,"7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Writes the whole response in one pass. Any Throwable from a tag, action or writer is caught at
   * the bottom, where body writers are unwound, open tags released and the error handed to the
   * page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Tag _parent = null;
    int __tag12 = 0;
    int __tag8 = 0;
    int __begini18nTag = 0;
    int __tag9 = 0;
    int __tag4 = 0;
    ActionTag __actiontag = null;
    CreateLinkTag __createlinktag = null;
    DeclareBeanSetTag __declarebeansettag = null;
    HeaderLinksTag __headerlinkstag = null;
    TextTag __texttag = null;
    TableTag __tabletag = null;
    PageTag __pagetag = null;
    ColumnTag __columntag = null;
    ColumnTag __columntag_1 = null;
    __authorizertable _jsp = this;
    // The standard factory arguments here are the error page /common/error.jsp, a required
    // session, an 8192-byte buffer and autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(_jsp, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // The catch block needs the starting writer so it can pop every body writer a tag pushed and
    // return to this one.
    JspWriter _originalOut = out;
    // Passing true makes the request create a session when none exists yet.
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      if (__actiontag == null) {
        __actiontag = new ActionTag();
      }
      __actiontag.setPageContext(pageContext);
      __actiontag.setParent(null);
      // _parent is set before doStartTag, so an exception thrown inside the start call still
      // releases this tag.
      _parent = __actiontag;
      __actiontag.setId(StringUtils.valueOf("action"));
      __actiontag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int __action1 = __actiontag.doStartTag();
      // ActionTag is not a BodyTag, so a buffered-body return is illegal here. Throwing stops the
      // body from being written into a body writer that was never pushed.
      if (__action1 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // The "action" attribute is read only after doStartTag has run. findAttribute searches page,
      // request, session and application scope in that order and returns null if none holds it.
      ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
      if (__action1 != Tag.SKIP_BODY) {
        do {
          // Re-read on every pass of the body loop, so each iteration sees whatever object is
          // bound to "action" at that moment. Every nested tag in this body uses action1 rather
          // than the outer variable.
          ListMBeansAction action1 = (ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n    ");
          if (__declarebeansettag == null) {
            __declarebeansettag = new DeclareBeanSetTag();
          }
          __declarebeansettag.setPageContext(pageContext);
          __declarebeansettag.setParent(__actiontag);
          _parent = __declarebeansettag;
          __declarebeansettag.setClass(StringUtils.valueOf("weblogic.management.security.authorization.Authorizer"));
          int __action2 = __declarebeansettag.doStartTag();
          if (__action2 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__action2 != Tag.SKIP_BODY) {
            do {
              out.print("\r\n        ");
              if (__pagetag == null) {
                __pagetag = new PageTag();
              }
              __pagetag.setPageContext(pageContext);
              __pagetag.setParent(__declarebeansettag);
              _parent = __pagetag;
              int __eleAction3 = __pagetag.doStartTag();
              if (__eleAction3 == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__eleAction3 != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n            ");
                  if (__headerlinkstag == null) {
                    __headerlinkstag = new HeaderLinksTag();
                  }
                  __headerlinkstag.setPageContext(pageContext);
                  __headerlinkstag.setParent(__pagetag);
                  _parent = __headerlinkstag;
                  int __action4 = __headerlinkstag.doStartTag();
                  if (__action4 == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (__action4 != Tag.SKIP_BODY) {
                    do {
                      out.print("\r\n");
                      // Asks Security for the provider type names of the Authorizer interface in
                      // the action's scope MBean. With two names the loop runs the same
                      // CreateLinkTag twice, setting its class and action anew each time. With
                      // none, the else branch prints the Authorizer.noproviders text instead.
                      String[] supportedTypes = Security.getProviderTypeNames("weblogic.management.security.authorization.Authorizer", action1.getScopeMBean());
                      if (supportedTypes.length > 0) {
                        for (int i = 0; i < supportedTypes.length; i++) {
                          out.print("\r\n                    ");
                          if (__createlinktag == null) {
                            __createlinktag = new CreateLinkTag();
                          }
                          __createlinktag.setPageContext(pageContext);
                          __createlinktag.setParent(__headerlinkstag);
                          _parent = __createlinktag;
                          __createlinktag.setClass(supportedTypes[i]);
                          // Each link gets its own CreateMBeanAction bound to the same scope MBean
                          // and the current type name.
                          __createlinktag.setAction(new CreateMBeanAction(action1.getScopeMBean(), supportedTypes[i]));
                          if (__createlinktag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          // A SKIP_PAGE result ends the page at once. The chain from this tag up
                          // to the root is released, and nothing after it is written.
                          if (__createlinktag.doEndTag() == Tag.SKIP_PAGE) {
                            _parent = null;
                            _releaseTags(__createlinktag);
                            return;
                          }
                          // _parent steps back to the enclosing tag before release, so a later
                          // failure releases the right chain and does not touch this finished tag.
                          _parent = __createlinktag.getParent();
                          __createlinktag.release();
                          out.print("\r\n");
                        }
                      } else {
                        out.print("\r\n                ");
                        if (__texttag == null) {
                          __texttag = new TextTag();
                        }
                        __texttag.setPageContext(pageContext);
                        __texttag.setParent(__headerlinkstag);
                        _parent = __texttag;
                        __texttag.setTextId(StringUtils.valueOf("Authorizer.noproviders"));
                        if (__texttag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (__texttag.doEndTag() == Tag.SKIP_PAGE) {
                          _parent = null;
                          _releaseTags(__texttag);
                          return;
                        }
                        _parent = __texttag.getParent();
                        __texttag.release();
                        out.print("\r\n");
                      }
                      out.print("\r\n            ");
                    } while (__headerlinkstag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }
                  // Runs once, after the header body loop ends or was skipped, and closes the
                  // header links before the table starts.
                  if (__headerlinkstag.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    _releaseTags(__headerlinkstag);
                    return;
                  }
                  _parent = __headerlinkstag.getParent();
                  __headerlinkstag.release();
                  out.print("\r\n            ");
                  if (__tabletag == null) {
                    __tabletag = new TableTag();
                  }
                  __tabletag.setPageContext(pageContext);
                  // The table's parent is the PageTag, not the header tag, because the header was
                  // already closed above.
                  __tabletag.setParent(__pagetag);
                  _parent = __tabletag;
                  __tabletag.setClass(StringUtils.valueOf("weblogic.management.security.authorization.Authorizer"));
                  // The table is declared for the Authorizer type and sorted on its Name
                  // attribute.
                  __tabletag.setSort(StringUtils.valueOf("Name"));
                  int __action7 = __tabletag.doStartTag();
                  if (__action7 == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (__action7 != Tag.SKIP_BODY) {
                    do {
                      out.print("\r\n                ");
                      if (__columntag == null) {
                        __columntag = new ColumnTag();
                      }
                      __columntag.setPageContext(pageContext);
                      __columntag.setParent(__tabletag);
                      _parent = __columntag;
                      // The Name, Description and Version columns share one ColumnTag instance.
                      // Each is configured, started, ended and released in turn, so the settings
                      // of one column do not carry into the next.
                      __columntag.setAttribute(StringUtils.valueOf("Name"));
                      if (__columntag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (__columntag.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(__columntag);
                        return;
                      }
                      _parent = __columntag.getParent();
                      __columntag.release();
                      out.print("\r\n                ");
                      if (__columntag == null) {
                        __columntag = new ColumnTag();
                      }
                      __columntag.setPageContext(pageContext);
                      __columntag.setParent(__tabletag);
                      _parent = __columntag;
                      __columntag.setAttribute(StringUtils.valueOf("Description"));
                      if (__columntag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (__columntag.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(__columntag);
                        return;
                      }
                      _parent = __columntag.getParent();
                      __columntag.release();
                      out.print("\r\n                ");
                      if (__columntag == null) {
                        __columntag = new ColumnTag();
                      }
                      __columntag.setPageContext(pageContext);
                      __columntag.setParent(__tabletag);
                      _parent = __columntag;
                      __columntag.setAttribute(StringUtils.valueOf("Version"));
                      if (__columntag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (__columntag.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(__columntag);
                        return;
                      }
                      _parent = __columntag.getParent();
                      __columntag.release();
                      out.print("\r\n                ");
                      // The tools column uses a separate ColumnTag instance. It is configured with
                      // a cell printer instead of an attribute name.
                      if (__columntag_1 == null) {
                        __columntag_1 = new ColumnTag();
                      }
                      __columntag_1.setPageContext(pageContext);
                      __columntag_1.setParent(__tabletag);
                      _parent = __columntag_1;
                      __columntag_1.setCellPrinter(new MBeanToolsCellPrinter(false, true));
                      if (__columntag_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (__columntag_1.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(__columntag_1);
                        return;
                      }
                      _parent = __columntag_1.getParent();
                      __columntag_1.release();
                      out.print("\r\n            ");
                    } while (__tabletag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }
                  // A SKIP_PAGE result here also skips the rest of the PageTag, DeclareBeanSetTag
                  // and ActionTag end handling.
                  if (__tabletag.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    _releaseTags(__tabletag);
                    return;
                  }
                  _parent = __tabletag.getParent();
                  __tabletag.release();
                  out.print("\r\n        ");
                } while (__pagetag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              if (__pagetag.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(__pagetag);
                return;
              }
              _parent = __pagetag.getParent();
              __pagetag.release();
              out.print("\r\n    ");
            } while (__declarebeansettag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          if (__declarebeansettag.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(__declarebeansettag);
            return;
          }
          _parent = __declarebeansettag.getParent();
          __declarebeansettag.release();
          out.print("\r\n");
        } while (__actiontag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // When the outer action tag returns SKIP_PAGE, the trailing line break is not written.
      if (__actiontag.doEndTag() == Tag.SKIP_PAGE) {
        _parent = null;
        _releaseTags(__actiontag);
        return;
      }
      _parent = __actiontag.getParent();
      __actiontag.release();
      // Read again after the tag has ended, so this variable reflects any change the end tag made
      // to the "action" binding.
      action = (ListMBeansAction) pageContext.findAttribute("action");
      out.print("\r\n");
    } catch (Throwable e) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
      // Releases from the innermost open tag outward. handlePageException then forwards the error
      // to the page context's error handling.
      _releaseTags(_parent);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

 /**
  * Walks from the given tag to the root through getParent and releases each tag. The parent is
  * read before release, so the walk continues even if release resets the link. An exception from
  * one release is ignored so the remaining ancestors are still released. A null tag does nothing.
  */
 private static void _releaseTags(Tag tag) {
   while (tag != null) {
     Tag parent = tag.getParent();
     try {
       tag.release();
     } catch (Exception e) {
       // do nothing.
     }
     tag = parent;
   }
 }
 /**
  * Performs the same resource check as _isStale, but with a caller-supplied checker, so it can run
  * without an instance of the page.
  */
 public static boolean _staticIsStale(StaleChecker checker) {
  ServletContext application = null;
  long staleTime = 0;
  if (checker.isResourceStale("/security/AuthorizerTable.jsp",1077838325937L,"7.0.5.0","America/Los_Angeles")) return true;
  return false;
  }
}
