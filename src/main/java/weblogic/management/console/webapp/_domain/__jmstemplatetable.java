/*
 * Serves one HTTP request by driving a fixed nesting of console tag handlers. An action tag runs
 * ListMBeansAction, and a bean-set tag receives that action's beans. Inside it, a page tag holds
 * header links with a create link, followed by a table of JMSTemplateMBean attribute columns. Each
 * handler gets the page context and its parent, is started, repeats its body while it asks to, and
 * is then ended and released. The shared _tag variable follows the innermost open handler so a
 * failure can release the whole open chain. _isStale and _staticIsStale report whether the backing
 * page resource has changed.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can ask this servlet whether its source resource is
 * out of date; all request work happens in _jspService.
 */
public final class __jmstemplatetable extends  JspBase implements  StaleIndicator{

/**
 * Returns the servlet context's own staleness answer for the fixed resource path and recorded
 * values, unchanged; the two locals declared first are not read.
 */
public boolean _isStale()  {
  // The cast requires the servlet context to implement StaleChecker; any other context makes this
  // throw ClassCastException before the check runs.
  StaleChecker stalec = (StaleChecker) getServletConfig().getServletContext();
  
  long lastModified_ = 0;
  String lastETag_ = null;
  
  if (stalec.isResourceStale("/domain/JMSTemplateTable.jsp",1077838321187L,"7.0.5.0","America/Los_Angeles")) {
    return true; 
  }
  
  return false;
}

/**
 * Writes the page by opening each tag handler in document order and closing it in reverse. Any
 * handler whose doEndTag returns SKIP_PAGE releases itself and its ancestors and returns at once,
 * so nothing after it is written. Exceptions thrown anywhere in the try block go to the catch
 * block rather than out of this method.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException 
{
  ServletConfig  config = getServletConfig();
  ServletContext application = config.getServletContext();
  Object page = this;

  Object obj = null;
  Object exception = null;
  JspWriter out = null;
  JspWriter __out;
  PageContext pageContext;
  HttpSession session;

  
    Tag _tag = null;
    int __begin0, __eval0, __begin1, __eval1;
    weblogic.management.console.tags.deprecated.ActionTag action0 = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag createLink2 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSet2 = null;
    weblogic.management.console.tags.HeaderLinksTag headerLinks2 = null;
    weblogic.management.console.tags.table.TableTag table3 = null;
    weblogic.management.console.tags.deprecated.PageTag page5 = null;
    weblogic.management.console.tags.table.ColumnTag column5 = null;
    weblogic.management.console.tags.table.ColumnTag column6 = null;

    // The arguments name /common/error.jsp as the error page, ask for a session, and set an
    // 8192-byte output buffer with autoflush on.
    pageContext =
	JspFactory.getDefaultFactory().getPageContext(this, request, response,
                                        "/common/error.jsp", true, 8192, true);
    
    
    // __out keeps the page's top-level writer so the catch block can unwind any nested body
    // writers back to it.
    __out = out = pageContext.getOut();
    // Passing true creates a session when the request has none, so session is never null here.
    session = request.getSession(true);

    try {
      page = this;
      
      out.print("\r\n\r\n\r\n");
      
      					
      // The action handler is the outermost tag; its parent is _tag, which is still null here, so
      // _releaseTags stops after it.
      obj = null;
      if (action0 == null) {
        action0 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      action0.setPageContext(pageContext);
      action0.setParent(_tag);
      // _tag is pointed at each handler before its doStartTag, so an exception during start still
      // releases that handler and its parents.
      _tag = action0;
      action0.setId(StringUtils.valueOf("action"));
      action0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      __begin0 = action0.doStartTag();
      // These handlers are plain Tag types, so a start result of EVAL_BODY_BUFFERED is rejected
      // with a JspTagException, which the catch block turns into a page exception.
      if (__begin0 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in that order and
      // returns null when no "action" attribute exists; a value of another type makes the cast
      // throw.
      ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute ("action");
      if (__begin0 != Tag.SKIP_BODY) {
        do {
          						
				
	obj = null;
  	// Looked up again on each body pass; if no "action" attribute is found, the getBeans call
  	// below throws NullPointerException and the catch block handles it.
  	ListMBeansAction bodyAction = (ListMBeansAction)pageContext.findAttribute ("action");
	
						
	out.print("\r\n ");
	
	// Handler objects are created once per request and reused on later passes, being reconfigured
	// with context and parent each time.
	if (declareBeanSet2 == null) {
	  declareBeanSet2 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
	}
	declareBeanSet2.setPageContext(pageContext);
	declareBeanSet2.setParent(action0);
	_tag = declareBeanSet2;
	// The bean collection from the action is handed to the bean-set tag together with the MBean
	// interface name its elements belong to.
	declareBeanSet2.setBeans(bodyAction.getBeans());
	declareBeanSet2.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSTemplateMBean"));
	__begin1 = declareBeanSet2.doStartTag();
	if (__begin1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (__begin1 != Tag.SKIP_BODY) {
	  do {
	    
			
	out.print("\r\n  ");
	
	// The page tag is nested in the bean-set tag; header links and the table below both name it as
	// parent.
	if (page5 == null) {
	  page5 = new weblogic.management.console.tags.deprecated.PageTag();
	}
	page5.setPageContext(pageContext);
	page5.setParent(declareBeanSet2);
	_tag = page5;
	__eval1 = page5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (__eval1 != Tag.SKIP_BODY) {
	  do {
	    out.print("\r\n    ");
	    
	if (headerLinks2 == null) {
	  headerLinks2 = new weblogic.management.console.tags.HeaderLinksTag();
	}
	headerLinks2.setPageContext(pageContext);
	headerLinks2.setParent(page5);
	_tag = headerLinks2;
	// __begin1 and __eval1 are scratch holders for start results and are reused by every nested
	// handler.
	__begin1 = headerLinks2.doStartTag();
	if (__begin1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (__begin1 != Tag.SKIP_BODY) {
	  do {
	    
		
	// The create link has no body, so after its start only doEndTag matters.
	if (createLink2 == null) {
	  createLink2 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
	}
	createLink2.setPageContext(pageContext);
	createLink2.setParent(headerLinks2);
	_tag = createLink2;
	__eval1 = createLink2.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	// On SKIP_PAGE, _tag is cleared and this handler plus every ancestor is released before
	// returning; e.g. here createLink2, headerLinks2, page5, declareBeanSet2 and action0, five
	// releases.
	if (createLink2.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(createLink2);
	  return;
	}
	// _tag moves back to the parent before release so a later exception releases only handlers
	// that are still open.
	_tag = createLink2.getParent();
	createLink2.release();
	    
	  } while (headerLinks2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
	// Header links close here before the table starts, so the table is a sibling of them under the
	// page tag.
	if (headerLinks2.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(headerLinks2);
	  return;
	}
	_tag = headerLinks2.getParent();
	headerLinks2.release();
	out.print("\r\n    ");
	
	// table3 takes page5 as parent, not headerLinks2, because header links were already released
	// above.
	if (table3 == null) {
	  table3 = new weblogic.management.console.tags.table.TableTag();
	}
	table3.setPageContext(pageContext);
	table3.setParent(page5);
	_tag = table3;
	// The table gets an id and the JMSTemplateMBean class name; its columns below name attributes
	// of that type.
	table3.setId(StringUtils.valueOf("template"));
	table3.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSTemplateMBean"));
	__begin1 = table3.doStartTag();
	if (__begin1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (__begin1 != Tag.SKIP_BODY) {
	  // The whole column block runs at least once and repeats while table3.doAfterBody returns
	  // EVAL_BODY_AGAIN, reconfiguring the same column objects on each pass.
	  do {
	    out.print("\r\n      ");
	    
	// column5 serves ten columns in a row: after the first creation it stays non-null, so each
	// later block reuses the released instance with a new context, parent and attribute name.
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	// Each column names one MBean attribute; the order of these blocks is the column order in the
	// table.
	column5.setAttribute(StringUtils.valueOf("Name"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	// A column has no body, so only its end result is checked; SKIP_PAGE here releases column5,
	// table3, page5, declareBeanSet2 and action0.
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n      ");
	
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	column5.setAttribute(StringUtils.valueOf("BytesMaximum"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n      ");
	
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	column5.setAttribute(StringUtils.valueOf("BytesThresholdHigh"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n      ");
	
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	column5.setAttribute(StringUtils.valueOf("BytesThresholdLow"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n      ");
	
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	column5.setAttribute(StringUtils.valueOf("MessagesMaximum"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n      ");
	
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	column5.setAttribute(StringUtils.valueOf("MessagesThresholdHigh"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n      ");
	
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	column5.setAttribute(StringUtils.valueOf("MessagesThresholdLow"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n      ");
	
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	column5.setAttribute(StringUtils.valueOf("PriorityOverride"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n      ");
	
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	column5.setAttribute(StringUtils.valueOf("TimeToLiveOverride"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n      ");
	
	if (column5 == null) {
	  column5 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column5.setPageContext(pageContext);
	column5.setParent(table3);
	_tag = column5;
	column5.setAttribute(StringUtils.valueOf("DeliveryModeOverride"));
	__eval1 = column5.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column5);
	  return;
	}
	_tag = column5.getParent();
	column5.release();
	out.print("\r\n\r\n        ");
	
	// column6 serves the last five columns; they differ from the first ten only by the extra
	// setDefault call.
	if (column6 == null) {
	  column6 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column6.setPageContext(pageContext);
	column6.setParent(table3);
	_tag = column6;
	column6.setAttribute(StringUtils.valueOf("DestinationKeys"));
	// Boolean.valueOf on the string "false" yields Boolean.FALSE, which is passed to setDefault
	// for each of these five columns.
	column6.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	__eval1 = column6.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column6.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column6);
	  return;
	}
	_tag = column6.getParent();
	column6.release();
	out.print("\r\n        ");
	
	if (column6 == null) {
	  column6 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column6.setPageContext(pageContext);
	column6.setParent(table3);
	_tag = column6;
	column6.setAttribute(StringUtils.valueOf("ErrorDestination"));
	column6.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	__eval1 = column6.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column6.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column6);
	  return;
	}
	_tag = column6.getParent();
	column6.release();
	out.print("\r\n        ");
	
	if (column6 == null) {
	  column6 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column6.setPageContext(pageContext);
	column6.setParent(table3);
	_tag = column6;
	column6.setAttribute(StringUtils.valueOf("RedeliveryDelayOverride"));
	column6.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	__eval1 = column6.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column6.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column6);
	  return;
	}
	_tag = column6.getParent();
	column6.release();
	out.print("\r\n        ");
	
	if (column6 == null) {
	  column6 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column6.setPageContext(pageContext);
	column6.setParent(table3);
	_tag = column6;
	column6.setAttribute(StringUtils.valueOf("RedeliveryLimit"));
	column6.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	__eval1 = column6.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column6.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column6);
	  return;
	}
	_tag = column6.getParent();
	column6.release();
	out.print("\r\n        ");
	
	if (column6 == null) {
	  column6 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column6.setPageContext(pageContext);
	column6.setParent(table3);
	_tag = column6;
	column6.setAttribute(StringUtils.valueOf("TimeToDeliverOverride"));
	column6.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	__eval1 = column6.doStartTag();
	if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column6.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(column6);
	  return;
	}
	_tag = column6.getParent();
	column6.release();
	out.print("\r\n\r\n    ");
	  } while (table3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
	// After the table's body loop ends, its end result decides whether the rest of the page is
	// written.
	if (table3.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(table3);
	  return;
	}
	_tag = table3.getParent();
	table3.release();
	out.print("\r\n  ");
	  } while (page5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
	// Closing the page tag; SKIP_PAGE here releases page5, declareBeanSet2 and action0.
	if (page5.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(page5);
	  return;
	}
	_tag = page5.getParent();
	page5.release();
	out.print("\r\n ");
	  } while (declareBeanSet2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
	// Closing the bean-set tag; its body loop above repeats while declareBeanSet2.doAfterBody
	// returns EVAL_BODY_AGAIN.
	if (declareBeanSet2.doEndTag() == Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(declareBeanSet2);
	  return;
	}
	_tag = declareBeanSet2.getParent();
	declareBeanSet2.release();
	out.print("\r\n");
	  } while (action0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        // The outermost handler closes last; SKIP_PAGE releases only action0 because its parent is
        // null.
        if (action0.doEndTag() == Tag.SKIP_PAGE) {
          _tag = null;
          _releaseTags(action0);
          return;
        }
        // _tag becomes null here, so an exception in the remaining lines releases no handlers.
        _tag = action0.getParent();
        action0.release();
        	
	obj = null;
  	ListMBeansAction endAction = (ListMBeansAction)pageContext.findAttribute ("action");
	
							
	out.print("\r\n");
    } catch (Throwable e) {
      while(out != null && out != __out)  out = pageContext.popBody();
      // Body writers were popped above until out is the page writer again; the open handler chain
      // is then released before the Throwable is passed to the page context, which was set up with
      // the error page given at creation.
      _releaseTags(_tag);

      ((PageContextImpl)pageContext).handlePageException(e);
    }
    return;
  
}

/**
 * Walks from the given handler up through getParent, releasing each one; an exception from one
 * release is ignored so every ancestor is still reached. A null argument does nothing.
 */
private static void _releaseTags(Tag _tag) {
  while( _tag != null) {
    // The parent is read before release so the walk can still move up even if release clears the
    // handler's parent link.
    Tag parent = _tag.getParent();
    try { _tag.release(); } catch(Exception e) {}
    _tag = parent;
  }
}

/**
 * Gives the same answer as _isStale for the same resource path and values, but takes the checker
 * as an argument so no instance or servlet context is needed.
 */
public static boolean _staticIsStale(StaleChecker stalec)
{
  
  long lastModified_ = 0;
  String lastETag_ = null;
  
  if (stalec.isResourceStale("/domain/JMSTemplateTable.jsp",1077838321187L,"7.0.5.0","America/Los_Angeles")) {
    return true; 
  }
  
  return false;
}

}
