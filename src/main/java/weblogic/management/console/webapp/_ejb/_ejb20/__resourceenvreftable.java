/*
 * Renders a console page that lists resource environment reference beans in a three-column table,
 * with header links and a create link above it. _jspService builds one request's output by nesting
 * custom tag handlers: an action tag publishes an "action" attribute, and a bean-set tag takes
 * that action's beans. Inside it, a page tag holds the header links and the table of Description,
 * ResourceEnvRefName and ResourceEnvRefType columns. A local, customTag, always points at the
 * innermost open handler so that _releaseTags can unwind the parent chain on failure. _isStale and
 * _staticIsStale let the container decide whether the page source changed and must be reloaded.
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
import javax.servlet.jsp.tagext.BodyTag;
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
 * Each request runs through _jspService; the class keeps no fields, so all tag handlers are
 * per-call locals.
 */
public final class __resourceenvreftable extends JspBase implements StaleIndicator {

/**
 * Casts the servlet context to StaleChecker, so a context that is not one throws
 * ClassCastException. Returns true only when the checker reports the page resource newer than the
 * recorded timestamp.
 */
public boolean _isStale() {
  StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
  Object lastModified = null;
  long hasResourceLastModified = 0L;


  if (checker.isResourceStale("/ejb/ejb20/ResourceEnvRefTable.jsp", 1077838324046L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
  }

  return false;
}

/**
 * Tag handlers nest as action > bean set > page > {header links > create link, table > columns},
 * matching the setParent calls below.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws IOException, ServletException
{
  JspWriter out = null;

  getServletConfig().getServletContext();

  Object page = (Object) this;
  PageContext pageContext = null;
  Tag customTag = null;
  int ret = 0;
  int bodyCount0000 = 0;
  int bodyCount0001 = 0;
  int bodyCount0002 = 0;
  int bodyCount0003 = 0;
  int bodyCount0004 = 0;
  ActionTag name0005 = null;
  CreateLinkTag name0006 = null;
  DeclareBeanSetTag name0007 = null;
  HeaderLinksTag name0008 = null;
  TableTag name0009 = null;
  PageTag name0010 = null;
  ColumnTag name0011 = null;

  {
    // By the standard JspFactory signature, uncaught errors go to "/common/error.jsp", a session
    // is required, and output is buffered in 8192 characters with auto-flush on.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this,
      request, response, "/common/error.jsp", true,
      8192, true);

    out = pageContext.getOut();
    // Kept so the catch block can pop any body writers pushed by tags back to this page-level
    // writer.
    JspWriter baseOut = out;

    request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");
Object wls__id = null;
  if (name0005 == null) {
    name0005 = new ActionTag();
  }
  name0005.setPageContext(pageContext);
  name0005.setParent(null);
// Set before doStartTag so an exception from the start call still releases this handler and its
// ancestors.
customTag = name0005;
  name0005.setId(StringUtils.valueOf("action"));
  name0005.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
  ret = name0005.doStartTag();
    // These handlers are plain Tags, so a buffered-body request is a contract breach and is turned
    // into a JspTagException.
    if (ret == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class " +
        "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, " +
        "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
// findAttribute searches page, request, session and application scopes in that order for the
// object ActionTag registered under the id "action".
ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action"); 
    if (ret != Tag.SKIP_BODY) {
      // The body is emitted once per pass; the loop repeats only while the tag's doAfterBody
      // returns EVAL_BODY_AGAIN.
      while (true) {
// Re-read on each pass because the action tag may rebind "action" between body evaluations.
action = (ListMBeansAction)pageContext.findAttribute("action");
        out.print("\r\n");
  if (name0007 == null) {
    name0007 = new DeclareBeanSetTag();
  }
  name0007.setPageContext(pageContext);
  name0007.setParent(name0005);
customTag = name0007;
  // The bean set is fed the beans the list action gathered, typed by the class name given next.
  name0007.setBeans(action.getBeans());
  name0007.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.ResourceEnvRefMBean"));
  ret = name0007.doStartTag();
    if (ret == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class " +
        "weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, " +
        "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
        if (ret != Tag.SKIP_BODY) {
          while (true) {
            out.print("\r\n\r\n");
  if (name0010 == null) {
    name0010 = new PageTag();
  }
  name0010.setPageContext(pageContext);
  name0010.setParent(name0007);
customTag = name0010;
  ret = name0010.doStartTag();
    if (ret == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class " +
        "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, " +
        "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
              if (ret != Tag.SKIP_BODY) {
                while (true) {
  if (name0008 == null) {
    name0008 = new HeaderLinksTag();
  }
  name0008.setPageContext(pageContext);
  name0008.setParent(name0010);
customTag = name0008;
  ret = name0008.doStartTag();
    if (ret == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class " +
        "weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, " +
        "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
                  if (ret != Tag.SKIP_BODY) {
                    while (true) {
  if (name0006 == null) {
    name0006 = new CreateLinkTag();
  }
  name0006.setPageContext(pageContext);
  name0006.setParent(name0008);
customTag = name0006;
  ret = name0006.doStartTag();
    if (ret == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class " +
        "weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, " +
        "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    // SKIP_PAGE ends the whole page: the chain from this tag up is released and nothing after it
    // is printed.
    if (name0006.doEndTag() == Tag.SKIP_PAGE) {
      customTag = null;
      _releaseTags(name0006);
      return;
    } else {
      // Otherwise focus moves back to the parent before the handler is released, keeping customTag
      // on the innermost still-open tag.
      customTag = name0006.getParent();
      name0006.release();
    }
                      // Header links repeat their body, including the create link, while they ask
                      // for another pass.
                      if (name0008.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                      }
                    }
                  }
    if (name0008.doEndTag() == Tag.SKIP_PAGE) {
      customTag = null;
      _releaseTags(name0008);
      return;
    } else {
      customTag = name0008.getParent();
      name0008.release();
    }
                  out.print("\r\n  ");
  if (name0009 == null) {
    name0009 = new TableTag();
  }
  name0009.setPageContext(pageContext);
  // The table's parent is the page tag, not the header links, because the header-links element
  // closed above.
  name0009.setParent(name0010);
customTag = name0009;
  ret = name0009.doStartTag();
    if (ret == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class " +
        "weblogic.management.console.tags.table.TableTag does not implement BodyTag, " +
        "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
                  if (ret != Tag.SKIP_BODY) {
                    while (true) {
                      out.print("\r\n    ");
  if (name0011 == null) {
    name0011 = new ColumnTag();
  }
  name0011.setPageContext(pageContext);
  name0011.setParent(name0009);
customTag = name0011;
  // One ColumnTag handler is reused for all three columns; each use resets page context, parent
  // and attribute after the previous release. Order is Description, then ResourceEnvRefName, then
  // ResourceEnvRefType.
  name0011.setAttribute(StringUtils.valueOf("Description"));
  ret = name0011.doStartTag();
    if (ret == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class " +
        "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, " +
        "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if (name0011.doEndTag() == Tag.SKIP_PAGE) {
      customTag = null;
      _releaseTags(name0011);
      return;
    } else {
      customTag = name0011.getParent();
      name0011.release();
    }
                      out.print("  \r\n    ");
  if (name0011 == null) {
    name0011 = new ColumnTag();
  }
  name0011.setPageContext(pageContext);
  name0011.setParent(name0009);
customTag = name0011;
  name0011.setAttribute(StringUtils.valueOf("ResourceEnvRefName"));
  ret = name0011.doStartTag();
    if (ret == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class " +
        "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, " +
        "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if (name0011.doEndTag() == Tag.SKIP_PAGE) {
      customTag = null;
      _releaseTags(name0011);
      return;
    } else {
      customTag = name0011.getParent();
      name0011.release();
    }
                      out.print("\r\n    ");
  if (name0011 == null) {
    name0011 = new ColumnTag();
  }
  name0011.setPageContext(pageContext);
  name0011.setParent(name0009);
customTag = name0011;
  name0011.setAttribute(StringUtils.valueOf("ResourceEnvRefType"));
  ret = name0011.doStartTag();
    if (ret == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class " +
        "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, " +
        "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if (name0011.doEndTag() == Tag.SKIP_PAGE) {
      customTag = null;
      _releaseTags(name0011);
      return;
    } else {
      customTag = name0011.getParent();
      name0011.release();
    }
                      out.print("\r\n  ");
                      // A repeat of the table body re-emits all three column tags in the same
                      // order.
                      if (name0009.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                      }
                    }
                  }
    if (name0009.doEndTag() == Tag.SKIP_PAGE) {
      customTag = null;
      _releaseTags(name0009);
      return;
    } else {
      customTag = name0009.getParent();
      name0009.release();
    }
                  out.print("\r\n");
                  if (name0010.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                  }
                }
              }
    if (name0010.doEndTag() == Tag.SKIP_PAGE) {
      customTag = null;
      _releaseTags(name0010);
      return;
    } else {
      customTag = name0010.getParent();
      name0010.release();
    }
            out.print("\r\n ");
            if (name0007.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
              break;
            }
          }
        }
    if (name0007.doEndTag() == Tag.SKIP_PAGE) {
      customTag = null;
      _releaseTags(name0007);
      return;
    } else {
      customTag = name0007.getParent();
      name0007.release();
    }
        out.print("\r\n");
        if (name0005.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      }
    }
    // Closing the outermost tag sets customTag to its null parent, so a later failure releases
    // nothing.
    if (name0005.doEndTag() == Tag.SKIP_PAGE) {
      customTag = null;
      _releaseTags(name0005);
      return;
    } else {
      customTag = name0005.getParent();
      name0005.release();
    }
action = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n\r\n");
    } catch (Throwable __ex) {
      // unwind any body content writers back to the page writer
      while ((out != null) && (out != baseOut)) {
        out = pageContext.popBody();
      }

      // Frees handlers from the innermost open tag outward before the error page is shown.
      _releaseTags(customTag);

      ((PageContextImpl)pageContext).handlePageException(__ex);
    }
  }
}

  /**
   * Walks from the given tag to the root, releasing each handler. For example, a failure inside a
   * column releases the column, table, page, bean set and action tags in that order.
   */
  private static void _releaseTags(Tag customTag) {
    Tag tempTag = null;
    while (customTag != null) {
      tempTag = customTag;
      // The parent is read before release because release may clear it, which would stop the walk.
      customTag = customTag.getParent();
      try {
        // Release errors are swallowed so one failing handler does not keep its ancestors from
        // being released.
        tempTag.release();
      } catch (Exception e) {
      }
    }
  }


  /**
   * Same check as _isStale, but the caller supplies the checker, so no servlet instance or config
   * is needed.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object lastModified = null;
    long hasResourceLastModified = 0L;


  if (checker.isResourceStale("/ejb/ejb20/ResourceEnvRefTable.jsp", 1077838324046L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
  }

    return false;
  }

}
