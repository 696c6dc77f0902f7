/*
 * Serves a console page that lists WTCExportMBean configuration beans in a sorted table, with a
 * create link in its header. _jspService nests tag handlers in a fixed order: an ActionTag that
 * exposes a ListMBeansAction under the name "action", then a DeclareBeanSetTag fed from that
 * action's getBeans(), a PageTag, a HeaderLinksTag holding a CreateLinkTag, and a TableTag with
 * two ColumnTags. Each handler gets the page context and its parent before doStartTag, and each
 * body repeats while doAfterBody returns 2. Two locals track the innermost open tag, so
 * _releaseTags can free the open chain when a tag ends the page or anything throws. _isStale and
 * _staticIsStale report whether the page resource is stale.
 */
package weblogic.management.console.webapp._domain;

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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator through _isStale; the same check is also offered statically in
 * _staticIsStale.
 */
public final class __wtcexporttable extends JspBase implements StaleIndicator  {


  /**
   * Casts the servlet context to StaleChecker, so it needs a container whose context implements
   * that interface, and returns true only when the checker reports the page resource stale for the
   * fixed arguments below.
   */
  public boolean _isStale() {
    StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
    long[] lca = null; long lm = 0;
    if (sc.isResourceStale("/domain/WTCExportTable.jsp",
      1077838321796L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Writes the page in one pass; each tag's doEndTag result is compared with 5 (Tag.SKIP_PAGE),
   * and on that result the method releases the open tags and returns without writing the rest.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Tag tag = null;
    Tag tag_1 = null;
    // Hold doStartTag results; in the JSP tag API 0 is SKIP_BODY, 1 is EVAL_BODY_INCLUDE and 2 is
    // EVAL_BODY_BUFFERED, which each check below rejects with a JspTagException.
    int actionStart=0,beanSetStart=0,pageStart=0,headerLinksStart=0,nestedStart=0;
    ActionTag actionTag = null;
    CreateLinkTag createLinkTag = null;
    DeclareBeanSetTag declareBeanSetTag = null;
    HeaderLinksTag headerLinksTag = null;
    TableTag tableTag = null;
    PageTag pageTag = null;
    ColumnTag columnTag = null;
    ColumnTag columnTag_1 = null;

    JspBase page = this;

    // Builds the page context with /common/error.jsp as error page, session support, an
    // 8192-character buffer and autoflush on; the catch block hands failures to this context.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
      "/common/error.jsp", true, 8192,
     true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    Object page_1 = null;
    // Creates a session if none exists yet, in line with the session flag passed to the page
    // context.
    HttpSession session = request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      tag = null;
      // The handlers are locals that start as null, so each request builds fresh instances and
      // these null checks always construct here.
      if (actionTag == null) {
       actionTag = new ActionTag();
      }
      actionTag.setPageContext(pageContext);
      tag_1 = null;
      // A null parent makes the ActionTag the outermost tag, which is where the _releaseTags walk
      // stops.
      actionTag.setParent(tag_1);
      tag = actionTag;
      // The tag is asked to expose its object under the id action with class ListMBeansAction; the
      // findAttribute calls below read it back by that same name.
      actionTag.setId(StringUtils.valueOf("action"));
      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      
      actionStart = actionTag.doStartTag();
      if (actionStart == 2) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in turn; a missing
      // attribute yields null, which makes getBeans below throw and routes the request to the
      // error page.
      Object action = (ListMBeansAction)pageContext.findAttribute("action");
      // A start result of 0 skips the body, so nothing nested in the ActionTag is written;
      // otherwise the do-while repeats the body while doAfterBody returns 2 (EVAL_BODY_AGAIN).
      if (actionStart != 0) do {
        // Read again on each pass so every repetition uses the object the tag exposes at that
        // moment.
        action = (ListMBeansAction)pageContext.findAttribute("action");
        out.print("\r\n    ");
        // tag_1 is the parent for the next child and tag is the innermost open handler that
        // _releaseTags starts from; both are reset to the enclosing tag at the top of each body.
        tag = tag_1=actionTag;
        if (declareBeanSetTag == null) {
         declareBeanSetTag = new DeclareBeanSetTag();
        }
        declareBeanSetTag.setPageContext(pageContext);
        declareBeanSetTag.setParent(tag_1);
        tag_1 = null;
        tag = tag_1=declareBeanSetTag;
        // Hands the action's bean list to the bean set tag, which the next setter types as
        // WTCExportMBean.
        declareBeanSetTag.setBeans(((ListMBeansAction)action).getBeans());
        declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.WTCExportMBean"));
        
        beanSetStart = declareBeanSetTag.doStartTag();
        if (beanSetStart == 2) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (beanSetStart != 0) do {
          out.print("\r\n        ");
          tag = tag_1=declareBeanSetTag;
          if (pageTag == null) {
           pageTag = new PageTag();
          }
          pageTag.setPageContext(pageContext);
          pageTag.setParent(tag_1);
          tag_1 = null;
          tag = tag_1=pageTag;
          
          pageStart = pageTag.doStartTag();
          if (pageStart == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (pageStart != 0) do {
            out.print("\r\n            ");
            tag = tag_1=pageTag;
            if (headerLinksTag == null) {
             headerLinksTag = new HeaderLinksTag();
            }
            headerLinksTag.setPageContext(pageContext);
            headerLinksTag.setParent(tag_1);
            tag_1 = null;
            tag = tag_1=headerLinksTag;
            
            headerLinksStart = headerLinksTag.doStartTag();
            if (headerLinksStart == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // The header links body holds only the create link, so nothing else is written between
            // its repetitions.
            if (headerLinksStart != 0) do {
              tag = tag_1=headerLinksTag;
              if (createLinkTag == null) {
               createLinkTag = new CreateLinkTag();
              }
              createLinkTag.setPageContext(pageContext);
              createLinkTag.setParent(tag_1);
              tag_1 = null;
              tag = tag_1=createLinkTag;
              
              nestedStart = createLinkTag.doStartTag();
              if (nestedStart == 2) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              // CreateLinkTag has no body here, so only its end result matters; 5 ends the whole
              // response after every open tag is released.
              if (createLinkTag.doEndTag() == 5) {
                 tag_1 = null;
                _releaseTags(tag);
                 return;
              }
              // After a normal end the parent becomes the innermost open tag again before release,
              // so a later failure frees only tags that are still open.
              tag = tag_1 = createLinkTag.getParent();
              createLinkTag.release();
            } while (headerLinksTag.doAfterBody() == 2);
            if (headerLinksTag.doEndTag() == 5) {
               tag_1 = null;
              _releaseTags(tag);
               return;
            }
            tag = tag_1 = headerLinksTag.getParent();
            headerLinksTag.release();
            out.print("\r\n            ");
            tag = tag_1=pageTag;
            if (tableTag == null) {
             tableTag = new TableTag();
            }
            tableTag.setPageContext(pageContext);
            tableTag.setParent(tag_1);
            tag_1 = null;
            tag = tag_1=tableTag;
            // The table uses the same bean class as the bean set and is sorted by ResourceName,
            // the attribute the first column shows.
            tableTag.setClass(StringUtils.valueOf("weblogic.management.configuration.WTCExportMBean"));
            
            tableTag.setSort(StringUtils.valueOf("ResourceName"));
            
            // nestedStart is reused for every tag at this depth and below; each value is tested right after
            // it is set, so the reuse is harmless.
            nestedStart = tableTag.doStartTag();
            if (nestedStart == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (nestedStart != 0) do {
              out.print("\r\n                ");
              tag = tag_1=tableTag;
              if (columnTag == null) {
               columnTag = new ColumnTag();
              }
              columnTag.setPageContext(pageContext);
              columnTag.setParent(tag_1);
              tag_1 = null;
              tag = tag_1=columnTag;
              
              columnTag.setAttribute(StringUtils.valueOf("ResourceName"));
              
              nestedStart = columnTag.doStartTag();
              if (nestedStart == 2) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (columnTag.doEndTag() == 5) {
                 tag_1 = null;
                _releaseTags(tag);
                 return;
              }
              tag = tag_1 = columnTag.getParent();
              columnTag.release();
              out.print("\r\n                ");
              tag = tag_1=tableTag;
              if (columnTag_1 == null) {
               columnTag_1 = new ColumnTag();
              }
              columnTag_1.setPageContext(pageContext);
              columnTag_1.setParent(tag_1);
              tag_1 = null;
              tag = tag_1=columnTag_1;
              // This column names no attribute; its cells are drawn by an MBeanToolsCellPrinter
              // built with the flags false and true.
              columnTag_1.setCellPrinter(new MBeanToolsCellPrinter(false,true));
              
              nestedStart = columnTag_1.doStartTag();
              if (nestedStart == 2) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (columnTag_1.doEndTag() == 5) {
                 tag_1 = null;
                _releaseTags(tag);
                 return;
              }
              tag = tag_1 = columnTag_1.getParent();
              columnTag_1.release();
              out.print("\r\n            ");
            } while (tableTag.doAfterBody() == 2);
            // Each enclosing end tag is checked the same way, innermost first, so a SKIP_PAGE at
            // any level stops output right there.
            if (tableTag.doEndTag() == 5) {
               tag_1 = null;
              _releaseTags(tag);
               return;
            }
            tag = tag_1 = tableTag.getParent();
            tableTag.release();
            out.print("\r\n        ");
          } while (pageTag.doAfterBody() == 2);
          if (pageTag.doEndTag() == 5) {
             tag_1 = null;
            _releaseTags(tag);
             return;
          }
          tag = tag_1 = pageTag.getParent();
          pageTag.release();
          out.print("\r\n    ");
        } while (declareBeanSetTag.doAfterBody() == 2);
        if (declareBeanSetTag.doEndTag() == 5) {
           tag_1 = null;
          _releaseTags(tag);
           return;
        }
        tag = tag_1 = declareBeanSetTag.getParent();
        declareBeanSetTag.release();
        out.print("\r\n");
      } while (actionTag.doAfterBody() == 2);
      // Closes the outermost tag; after a normal end, tag becomes its null parent, so no handler
      // is left open.
      if (actionTag.doEndTag() == 5) {
         tag_1 = null;
        _releaseTags(tag);
         return;
      }
      tag = tag_1 = actionTag.getParent();
      actionTag.release();
      ListMBeansAction action_1 = (ListMBeansAction)pageContext.findAttribute("action");
      
      out.print("\r\n");
    } catch(Throwable throwable) {
      // Pops any body writers a tag pushed, so out is back to the page's own writer before the
      // error is handled.
      while ((out != null) && (out != _originalOut)) {
        out = pageContext.popBody();
      }
      // Releases handlers from the innermost open tag outward, then passes the throwable to the
      // page context, which was set up with /common/error.jsp as error page.
      _releaseTags(tag);
      ((PageContextImpl)pageContext).handlePageException(throwable);
    }
  }

  /**
   * Walks from the given tag up its parent chain, releasing each handler; a null argument does
   * nothing.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag t2 = t;
      // The parent is read before release, so the walk does not rely on a link that release might
      // reset.
      t = t.getParent();
      // An exception from one release is ignored so the remaining ancestors are still released.
      try {
        t2.release();
      } catch(Exception ex) {}
    }
  }

  /**
   * Same check as _isStale, but with the checker supplied by the caller, so no servlet instance is
   * needed.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    long[] lca = null; long lm = 0;
    if (sc.isResourceStale("/domain/WTCExportTable.jsp",
      1077838321796L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
  }

}
