/*
 * Renders a console page that lists connector connection pool runtime beans as a table.
 * _jspService opens a chain of tag handlers in a fixed order: an action tag that supplies a
 * ListMBeansAction, a bean-set tag, a page tag, a table tag, and one column tag per pool
 * attribute. Literal whitespace is written between the tags, and the tags are closed in reverse
 * order. Before the table starts, the action's pools are narrowed to those whose names contain the
 * selected connector component's name plus an underscore. __current tracks the innermost open tag,
 * so SKIP_PAGE or any exception can release it and every ancestor through _releaseTags.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.util.Iterator;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.runtime.ConnectorConnectionPoolRuntimeMBean;
import weblogic.utils.StringUtils;

/**
 * Serves the page through _jspService and implements StaleIndicator, so the container can ask
 * through _isStale whether the page resource behind this class is out of date.
 */
public final class __connectorconnectionpoolruntimetable
  extends    weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Gets the StaleChecker by casting the servlet context, so the context object must implement
     * StaleChecker or a ClassCastException is thrown. Returns true only when isResourceStale
     * reports the fixed page path stale against the recorded timestamp, version and time zone
     * arguments.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker __stale = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
  String __fileName = null;
  long __lastModified = 0L;
                // Context-relative path of the source page; _staticIsStale passes the same path
                // and arguments, so the two must be kept in step.
                __fileName = "/domain/ConnectorConnectionPoolRuntimeTable.jsp";
  if (__stale.isResourceStale(__fileName, 1077838320953L, "7.0.5.0", "America/Los_Angeles"))
    return true;
  return false;
    }
    /**
     * Every tag follows one protocol: set the page context and parent, set the attributes, call
     * doStartTag, and reject EVAL_BODY_BUFFERED. While the start result is not SKIP_BODY, the body
     * is repeated as long as doAfterBody returns EVAL_BODY_AGAIN. Then doEndTag is called, and a
     * SKIP_PAGE result ends the whole request after releasing the open tag chain.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse  response) throws IOException, ServletException    {

    ServletConfig config = getServletConfig();
    ServletContext application  = config.getServletContext();
    // Innermost tag that has been started and not yet finished. It is set before each doStartTag
    // and moved to the parent after each doEndTag, so the catch block releases exactly the tags
    // still open.
    Tag __current = null;
    // __tagRVn holds the doStartTag result at nesting depth n: 0 is the action tag, 1 the bean-set
    // tag, 2 the page tag, 3 the table tag and 4 every column tag.
    int __tagRV0;    int __tagStatus0 = Tag.SKIP_BODY;
    int __tagRV1;    int __tagStatus1 = Tag.SKIP_BODY;
    int __tagRV2;    int __tagStatus2 = Tag.SKIP_BODY;
    int __tagRV3;    int __tagStatus3 = Tag.SKIP_BODY;
    int __tagRV4;    int __tagStatus4 = Tag.SKIP_BODY;
    // Handlers start null and are created on first use. __column is reused for the first 16
    // columns and __column1 for the last 12 columns, each of which also sets a default of false.
    weblogic.management.console.tags.deprecated.ActionTag __action=null;    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declareBeanSet=null;    weblogic.management.console.tags.table.TableTag __table=null;    weblogic.management.console.tags.deprecated.PageTag __page=null;    weblogic.management.console.tags.table.ColumnTag __column=null;    weblogic.management.console.tags.table.ColumnTag __column1=null;    

    // The page context uses /common/error.jsp as its error page, requests a session, an 8192-byte
    // buffer and autoflush.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request, response, "/common/error.jsp", true,  8192, true);
    Object page = this;
    JspWriter out = pageContext.getOut();
    // Keeps the base writer so the catch block can pop any pushed body writers until out is back
    // to this one.
    JspWriter __out = out;

    // Passing true creates a session if the request has none, matching the session flag given to
    // getPageContext above.
    HttpSession session = request.getSession(true);

    try{
    out.print("\r\n\r\n");
    out.print("\r\n");
    out.print("\r\n\r\n");
  // Starts as null. The real value is only read from the "action" page attribute once the action
  // tag has started.
  ListMBeansAction action = (ListMBeansAction)null;

  // Each for(;;) runs once and ends in break; it only scopes one tag's lifecycle. The return
  // statements inside it on SKIP_PAGE leave _jspService entirely.
  for(;;) {
    if (__action==null) {
        __action = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    // setup tag attributes
    __action.setPageContext(pageContext);
    // The action tag is the outermost tag, so its null parent is where _releaseTags stops walking.
    __action.setParent(null);
    __current = __action;
    __action.setId(StringUtils.valueOf("action"));
    // The tag is given the class name as a string, while the page casts the "action" attribute to
    // ListMBeansAction. The two must name the same type, or the cast throws ClassCastException.
    __action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));


      __tagRV0 = __action.doStartTag();

      // do NOT support BodyTag
      if (__tagRV0 == BodyTag.EVAL_BODY_BUFFERED) {
        // None of these tags implements BodyTag. A buffered body would need a BodyContent writer
        // that this method never pushes, so the code fails at once; the catch block then routes
        // the exception to the error page.
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
    // Read after doStartTag because the attribute is looked up only once the tag has run. It is
    // read again on each body pass and once more after the tag ends.
    action = (ListMBeansAction)pageContext.findAttribute("action");

    if (__tagRV0 != Tag.SKIP_BODY) {
      do
      {
    action = (ListMBeansAction)pageContext.findAttribute("action");
    out.print("\r\n");
  String scopeName = null;
  // scopeName stays null unless the scope bean is a ConnectorComponentMBean. For a component named
  // "MyAdapter" it becomes "MyAdapter_". It is recomputed on every pass of the action body.
  if (action.getScopeMBean() instanceof ConnectorComponentMBean) {
    scopeName = new StringBuffer( String.valueOf(((ConnectorComponentMBean)action.getScopeMBean()).getName()) ).append("_").toString();
  }
    out.print("\r\n ");
  for(;;) {
    if (__declareBeanSet==null) {
        __declareBeanSet = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
    }
    // setup tag attributes
    __declareBeanSet.setPageContext(pageContext);
    // The bean-set tag nests inside the action tag, so releasing from here also releases the
    // action tag.
    __declareBeanSet.setParent(__action);
    __current = __declareBeanSet;
    // Hands the action's beans to the bean-set tag, declared as
    // ConnectorConnectionPoolRuntimeMBean. The action must therefore already be resolved from the
    // page attribute.
    __declareBeanSet.setBeans(action.getBeans());
    __declareBeanSet.setClass(StringUtils.valueOf("weblogic.management.runtime.ConnectorConnectionPoolRuntimeMBean"));


      __tagRV1 = __declareBeanSet.doStartTag();

      // do NOT support BodyTag
      if (__tagRV1 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

    // Each pass of this body reruns the pool filter below and then the whole page and table
    // markup.
    if (__tagRV1 != Tag.SKIP_BODY) {
      do
      {
    out.print("\r\n");

  // With scopeName "MyAdapter_", a pool named "MyAdapter_Pool1" is kept because indexOf finds the
  // text at index 0. A pool named "OtherPool" gives -1 and is removed. When scopeName is null
  // every pool is kept and the loop only walks the iterator.
  for (Iterator iterator = action.getTableIterator(); iterator.hasNext(); ) {
    ConnectorConnectionPoolRuntimeMBean bean =
      (ConnectorConnectionPoolRuntimeMBean)iterator.next();
    if (scopeName != null) {
      // TODO We need a more robust way of determining if a pool is
      // associated with the selected resource adapter deployment.
      if (bean.getName().indexOf(scopeName) < 0) {
        // Removing through the iterator avoids a ConcurrentModificationException during the walk.
        // If the iterator does not support remove, the UnsupportedOperationException reaches the
        // catch block and the error page.
        iterator.remove();
      }
    }
  }
    // The narrowing above is done before the page and table tags start, so it has finished before
    // the table tag runs.
    out.print("\r\n  ");
  for(;;) {
    if (__page==null) {
        __page = new weblogic.management.console.tags.deprecated.PageTag();
    }
    // setup tag attributes
    __page.setPageContext(pageContext);
    // The page tag nests under the bean-set tag, which keeps the parent chain intact for
    // _releaseTags.
    __page.setParent(__declareBeanSet);
    __current = __page;


      __tagRV2 = __page.doStartTag();

      // do NOT support BodyTag
      if (__tagRV2 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

    // Every pass of the page body starts the table tag again with the same reused handler, which
    // was released at the end of the previous pass.
    if (__tagRV2 != Tag.SKIP_BODY) {
      do
      {
    out.print("\r\n    ");
  for(;;) {
    if (__table==null) {
        __table = new weblogic.management.console.tags.table.TableTag();
    }
    // setup tag attributes
    __table.setPageContext(pageContext);
    __table.setParent(__page);
    __current = __table;
    // The default sort key "PoolName" is also the attribute of the first column started below.
    __table.setSort(StringUtils.valueOf("PoolName"));


      __tagRV3 = __table.doStartTag();

      // do NOT support BodyTag
      if (__tagRV3 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

    // The table body is the sequence of column tags; it is repeated as long as the table's
    // doAfterBody returns EVAL_BODY_AGAIN.
    if (__tagRV3 != Tag.SKIP_BODY) {
      do
      {
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    // Columns are children of the table tag. They have no body loop: doStartTag is followed
    // directly by doEndTag, with no doAfterBody call.
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("PoolName"));

    // Only EVAL_BODY_BUFFERED is checked. Any other start result, including SKIP_BODY or
    // EVAL_BODY_INCLUDE, goes straight to doEndTag because a column has no body text here.
    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  // On SKIP_PAGE, __current is cleared, then the column and each ancestor up to the action tag are
  // released, and the method returns so no more output is written.
  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  // The column is finished, so the innermost open tag goes back to the table tag.
  __current = __current.getParent();
  // The handler was created above if it was null, so this test always passes here. The release
  // resets it before the same object is reconfigured for the next column.
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  // Reuses the same column handler. setPageContext, setParent and setAttribute are all called
  // again because release came before.
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("Connections"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    // Same single-pass column block as above. The order of these blocks is the order in which the
    // column tags are started inside the table body.
    __column.setAttribute(StringUtils.valueOf("ActiveConnectionsHighCount"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("FreeConnectionsHighCount"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    // Same column protocol for the next attribute. SKIP_PAGE from any column ends the request
    // without starting the remaining columns.
    __column.setAttribute(StringUtils.valueOf("AverageActiveUsage"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("ConnectionsCreatedTotalCount"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("ConnectionsMatchedTotalCount"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("ConnectionsDestroyedTotalCount"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("ConnectionsRejectedTotalCount"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("ConnectionIdleProfileCount"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    // Another column on the shared __column handler. Only the attribute string differs from the
    // blocks around it.
    __column.setAttribute(StringUtils.valueOf("ConnectionIdleProfiles"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("ConnectionLeakProfileCount"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("ConnectionLeakProfiles"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("NumberDetectedIdle"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    __column.setAttribute(StringUtils.valueOf("NumberDetectedLeaks"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column==null) {
        __column = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column.setPageContext(pageContext);
    __column.setParent(__table);
    __current = __column;
    // Last column that uses __column. The blocks after it switch to __column1 and also set a
    // default value.
    __column.setAttribute(StringUtils.valueOf("RecycledTotal"));

    __tagRV4 = __column.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column);
      return;
  }
  __current = __current.getParent();
  if (__column != null)   __column.release();

    break;
  }
    // The extra line break separates the two groups of columns in the written output.
    out.print("\r\n\r\n      ");
  for (;;) {
    // A separate handler for the second group. It is created lazily and reused for all 12 columns
    // that follow.
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    __column1.setAttribute(StringUtils.valueOf("ActiveConnectionsCurrentCount"));
    // Boolean.valueOf on the string "false" yields Boolean.FALSE, and that object is what
    // setDefault receives. The first 16 columns never call setDefault.
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    __column1.setAttribute(StringUtils.valueOf("JNDIName"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    // Same default-false column block. Each setter is applied again after the previous release, so
    // no attribute carries over between columns.
    __column1.setAttribute(StringUtils.valueOf("ConnectionFactoryName"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    __column1.setAttribute(StringUtils.valueOf("ResourceAdapterLinkRefName"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    __column1.setAttribute(StringUtils.valueOf("LoggingEnabled"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    __column1.setAttribute(StringUtils.valueOf("LogFileName"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    __column1.setAttribute(StringUtils.valueOf("TransactionSupport"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    // Column block identical to its neighbours apart from the attribute name.
    __column1.setAttribute(StringUtils.valueOf("MaxCapacity"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    __column1.setAttribute(StringUtils.valueOf("InitialCapacity"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    __column1.setAttribute(StringUtils.valueOf("ShrinkingEnabled"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    __column1.setAttribute(StringUtils.valueOf("ShrinkPeriodMinutes"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n      ");
  for (;;) {
    if (__column1==null) {
        __column1 = new weblogic.management.console.tags.table.ColumnTag();
    }
    // setup tag attributes
    __column1.setPageContext(pageContext);
    __column1.setParent(__table);
    __current = __column1;
    // Final column. After it, the table body ends and control reaches the table's doAfterBody
    // check.
    __column1.setAttribute(StringUtils.valueOf("ShrinkCountDownTime"));
    __column1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

    __tagRV4 = __column1.doStartTag();

      // do NOT support BodyTag
      if (__tagRV4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

  if (__column1.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__column1);
      return;
  }
  __current = __current.getParent();
  if (__column1 != null)   __column1.release();

    break;
  }
    out.print("\r\n    ");

      }
      while (__table.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }

    // A SKIP_PAGE from the table's end tag releases the table and its ancestors and stops the
    // request.
    if (__table.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__table);
      return;
    }
    // The table is closed, so the page tag becomes the innermost open tag. The table handler is
    // released before a later page pass can reuse it.
    __current = __current.getParent();
    __table.release();

    break;
  }
    out.print("\r\n  ");

      }
      while (__page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }

    // The same end-of-tag handling one level up: SKIP_PAGE stops here, otherwise __current moves
    // to the bean-set tag.
    if (__page.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__page);
      return;
    }
    __current = __current.getParent();
    __page.release();

    break;
  }
    out.print("\r\n ");

      }
      while (__declareBeanSet.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }

    // Closes the bean-set tag. After this, __current points back at the action tag.
    if (__declareBeanSet.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__declareBeanSet);
      return;
    }
    __current = __current.getParent();
    __declareBeanSet.release();

    break;
  }
    out.print("\r\n");

      }
      while (__action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }

    // Closes the outermost tag. Afterwards __current moves to the action tag's null parent, so a
    // later failure releases nothing.
    if (__action.doEndTag() == Tag.SKIP_PAGE) {
      __current = null;
      _releaseTags(__action);
      return;
    }
    __current = __current.getParent();
    __action.release();

    break;
  }
    // Reads the page attribute once more after the action tag has ended, the same lookup as at the
    // start of each body pass.
    action = (ListMBeansAction)pageContext.findAttribute("action");
    out.print("\r\n");
    } catch (Throwable t) {
        // discard any remaining text
        while (out != null && out != __out)
            out = pageContext.popBody();
  // Any pushed body writers are popped first. Then every tag still open is released from __current
  // upward, and the throwable goes to handlePageException, with /common/error.jsp as the error
  // page given to the context.
  _releaseTags(__current);
  ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
    }

  /**
   * Walks from the given tag through getParent until null, releasing each tag. A null argument
   * does nothing.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag tmp = t;
      // The parent is read before release, so the walk still works even if release clears the
      // tag's parent reference.
      t = t.getParent();
      try {
        // Exceptions from a release are swallowed, so one failing tag does not stop its ancestors
        // from being released.
        tmp.release();
      } catch (Exception ex) {}
    }
  }
        /**
         * Static form of _isStale. It takes the checker as an argument, so it can be called
         * without an instance, and uses the same path, timestamp, version and time zone values.
         */
        public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __stale) {
  String __fileName = null;
  long __lastModified = 0L;
                __fileName = "/domain/ConnectorConnectionPoolRuntimeTable.jsp";
  if (__stale.isResourceStale(__fileName, 1077838320953L, "7.0.5.0", "America/Los_Angeles"))
    return true;
  return false;
        }
}
