/*
 * Renders a console table listing the beans of a ListMBeansAction, declared with the JarFileMBean
 * class name, with a single Resources column and neither delete nor clone offered. _jspService
 * opens a PageContext whose errors go to /common/error.jsp and drives nested tags in order:
 * ActionTag, DeclareBeanSetTag, PageTag, TableTag and ColumnTag. None of these tags may buffer its
 * body, so out stays the page writer throughout. The local _tag tracks the innermost started tag
 * for release on failure, and _isStale and _staticIsStale report whether the page resource has
 * changed.
 */
package weblogic.management.console.webapp._connector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Servlet for the table page that also implements StaleIndicator, so the container can ask whether
 * its resource has changed.
 */
public final class __jarfiletable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


/*
 *Note: The JSP compiler generated this from /connector/JarFileTable.jsp
 */
public boolean _isStale() {
  // Uses the servlet context as the StaleChecker and returns true exactly when isResourceStale
  // reports a change; the path and values must match those in _staticIsStale.
  weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
  Object compilationLock = (Object) null;
  long t = 0;
  if (checker.isResourceStale("/connector/JarFileTable.jsp",1077838320484L,"7.0.5.0","America/Los_Angeles"))
    return true;

  return false;
}

/**
 * Runs each tag through start, body loop, end and release, and returns early with the open chain
 * released when any doEndTag gives SKIP_PAGE.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
throws java.io.IOException, ServletException
{
  getServletConfig().getServletContext();
  javax.servlet.jsp.tagext.Tag _tag = null;
  int _tag0 = 0;
  int _tag1 = 0;
  int _tag2 = 0;
  int _tag3 = 0;
  int _tag4 = 0;
  weblogic.management.console.tags.deprecated.ActionTag _action0 = null;
  weblogic.management.console.tags.deprecated.DeclareBeanSetTag _dBeanSet0 = null;
  weblogic.management.console.tags.table.TableTag _table0 = null;
  weblogic.management.console.tags.deprecated.PageTag _page0 = null;
  weblogic.management.console.tags.table.ColumnTag _column0 = null;
  final __jarfiletable page = this;
  // Same setup as a plain page: error page, required session, an 8192-byte buffer and auto-flush.
  javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
	"/common/error.jsp", true, 8192, true);
  
  // Get the jsp out writer and create the session
  JspWriter out = pageContext.getOut();
  final JspWriter __originalOut = out;
  request.getSession(true);
  try {


    out.print("\r\n\r\n\r\n");
    String __value__id0 = null;
    __value__id0 = weblogic.utils.StringUtils.valueOf("action");
    String __value__stringClass0 = null;
    // The attribute id "action" is read back by findAttribute below and cast to ListMBeansAction,
    // so a different type there throws and reaches the error page.
    __value__stringClass0 = weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction");
    if (_action0 == null)
      _action0 = new weblogic.management.console.tags.deprecated.ActionTag();

    _action0.setPageContext(pageContext);
    _action0.setParent(null);
    _tag = _action0;
    _action0.setId(__value__id0);
    _action0.setClass(__value__stringClass0);
    // Each start result equal to EVAL_BODY_BUFFERED is turned into a JspTagException, since these
    // tags do not implement BodyTag.
    _tag0 = _action0.doStartTag();
    if (_tag0 == BodyTag.EVAL_BODY_BUFFERED)
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    weblogic.management.console.actions.mbean.ListMBeansAction action0 =
	(weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
    // The body repeats while doAfterBody returns EVAL_BODY_BUFFERED, the same value as
    // IterationTag.EVAL_BODY_AGAIN.
    if(_tag0 != Tag.SKIP_BODY){
      do {
        // Re-read on every pass; if no scope holds "action", findAttribute returns null and
        // getBeans below throws into the catch block.
        weblogic.management.console.actions.mbean.ListMBeansAction action1 =
	    (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
        out.print("\r\n");
        if (_dBeanSet0 == null)
          _dBeanSet0 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();

        _dBeanSet0.setPageContext(pageContext);
        _dBeanSet0.setParent(_action0);
        _tag = _dBeanSet0;
        // The beans from the action become the set the DeclareBeanSetTag declares with the
        // JarFileMBean class name.
        _dBeanSet0.setBeans(action1.getBeans());
        String __value__stringClass1 = null;
        __value__stringClass1 = weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.connector.JarFileMBean");
        _dBeanSet0.setClass(__value__stringClass1);
        _tag1 = _dBeanSet0.doStartTag();
        if (_tag1 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if(_tag1 != Tag.SKIP_BODY){
          do {
            out.print("\r\n\r\n");
            if (_page0 == null)
              _page0 = new weblogic.management.console.tags.deprecated.PageTag();

            _page0.setPageContext(pageContext);
            _page0.setParent(_dBeanSet0);
            _tag = _page0;
            _tag2 = _page0.doStartTag();
            if (_tag2 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(_tag2 != Tag.SKIP_BODY){
              do {
                out.print("\r\n  ");
                boolean __value__delete0 = false;
                // Boolean.valueOf("false") yields false, so the table gets false for both delete
                // and clone; any string other than "true", ignoring case, would also give false.
                __value__delete0 = Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")).booleanValue();
                boolean __value__clone0 = false;
                __value__clone0 = Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")).booleanValue();
                if (_table0 == null)
                  _table0 = new weblogic.management.console.tags.table.TableTag();

                _table0.setPageContext(pageContext);
                _table0.setParent(_page0);
                _tag = _table0;
                _table0.setDelete(__value__delete0);
                _table0.setClone(__value__clone0);
                _tag3 = _table0.doStartTag();
                if (_tag3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if(_tag3 != Tag.SKIP_BODY){
                  do {
                    out.print("\r\n    ");
                    String __value__stringAttribute0 = null;
                    __value__stringAttribute0 = weblogic.utils.StringUtils.valueOf("Resources");
                    // The column instance is created on the first table pass and reused on later
                    // passes, with context, parent and attribute set again each time.
                    if (_column0 == null)
                      _column0 = new weblogic.management.console.tags.table.ColumnTag();

                    _column0.setPageContext(pageContext);
                    _column0.setParent(_table0);
                    _tag = _column0;
                    _column0.setAttribute(__value__stringAttribute0);
                    _tag4 = _column0.doStartTag();
                    if (_tag4 == BodyTag.EVAL_BODY_BUFFERED)
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    // The column has no body loop here: doEndTag follows its start directly,
                    // whatever doStartTag returned other than EVAL_BODY_BUFFERED.
                    if(_column0.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_column0);
        	  return;
      	}
      	_tag = _column0.getParent();
      	_column0.release();
                    out.print("\r\n  ");
                  } while(_table0.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
                }
                // SKIP_PAGE stops the page: the table and every ancestor are released and no
                // enclosing end tag runs.
                if(_table0.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_table0);
        	  return;
      	}
      	// _tag steps back to the enclosing tag before release, so a later failure does not release
      	// this finished tag again.
      	_tag = _table0.getParent();
      	_table0.release();
                out.print("\r\n  ");
              } while(_page0.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
            }
            if(_page0.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_page0);
        	  return;
      	}
      	_tag = _page0.getParent();
      	_page0.release();
            out.print("\r\n\r\n");
          } while(_dBeanSet0.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
        }
        if(_dBeanSet0.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_dBeanSet0);
        	  return;
      	}
      	_tag = _dBeanSet0.getParent();
      	_dBeanSet0.release();
        out.print("\r\n");
      } while(_action0.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
    }
    if(_action0.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_action0);
        	  return;
      	}
      	_tag = _action0.getParent();
      	_action0.release();
    weblogic.management.console.actions.mbean.ListMBeansAction action1 =
	(weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
    out.print("\r\n\r\n");

  } catch( Throwable __exception__ ) {
    // This method never calls pushBody, so the loop finds out equal to the original writer and
    // only the tag chain from _tag upward is released before the exception reaches the error page.
    while((out != null) && (out != __originalOut)) {
      out = pageContext.popBody();
    }
    _releaseTags(_tag);

    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__exception__);
  }
}
  /**
   * Releases tag and each ancestor, innermost first, and does nothing for null; the parent is read
   * before release(), and exceptions from release are swallowed so every ancestor is still
   * reached.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
		while (tag != null) {
			javax.servlet.jsp.tagext.Tag releaseTag = tag;
			tag = tag.getParent();
			try {
				releaseTag.release();
			} catch (Exception e) {}
        }
	}


/**
 * Same check as _isStale with a caller-supplied checker, usable without a servlet instance; its
 * path and recorded values must stay in step with _isStale.
 */
static public boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
  Object compilationLock = (Object) null;
  long t = 0;
  if (checker.isResourceStale("/connector/JarFileTable.jsp",1077838320484L,"7.0.5.0","America/Los_Angeles"))
    return true;

  return false;
}
}
