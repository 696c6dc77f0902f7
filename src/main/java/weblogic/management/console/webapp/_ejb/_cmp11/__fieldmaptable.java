/*
 * Renders a console page that lists field-map beans in a table with CMPField and DBMSColumn
 * columns, by driving a fixed nest of custom tags by hand. An ActionTag publishes a
 * ListMBeansAction as "action". A DeclareBeanSetTag receives that action's beans. Inside it, a
 * PageTag holds a HeaderLinksTag with a CreateLinkTag, followed by a TableTag with two ColumnTags.
 * Each tag gets the page context and its enclosing tag as parent before doStartTag, repeats its
 * body while doAfterBody returns EVAL_BODY_AGAIN, and stops the whole page if doEndTag returns
 * SKIP_PAGE. The two staleness methods tell the container whether the page resource
 * "/ejb/cmp11/FieldMapTable.jsp" has changed since this class was built.
 */
package weblogic.management.console.webapp._ejb._cmp11;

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

public final class __fieldmaptable
  extends  JspBase
  implements StaleIndicator
{



  /**
   * Returns true when the servlet context, acting as the StaleChecker, reports the page resource
   * as changed relative to the stored timestamp and version strings; the cast fails with
   * ClassCastException if the context is not a StaleChecker.
   */
  public boolean _isStale()
  {
    StaleChecker jspStaleChecker =
      (StaleChecker)
        getServletConfig().getServletContext();
    StaleChecker _jspx_stalechecker = jspStaleChecker;
    String applicationVersion = null;
    long bea_version = 0;

    if (_jspx_stalechecker.isResourceStale("/ejb/cmp11/FieldMapTable.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }

    return false;
  }

  /**
   * Writes the page by opening each tag, running its body loop, closing it, then releasing it and
   * handing _activeTag back to its parent, so that _activeTag always names the innermost tag still
   * open.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // innermost open tag; it and its parents are released on error
    Tag _activeTag = null;
    ActionTag t_actions_ActionTag = null;
    CreateLinkTag t_actions_CreateLinkTag = null;
    DeclareBeanSetTag t_actions_DeclareBeanSetTag = null;
    HeaderLinksTag t_taglib_HeaderLinksTag = null;
    PageTag t_actions_PageTag = null;
    ColumnTag t_table_ColumnTag = null;
    TableTag t_table_TableTag = null;
    // Sends errors to "/common/error.jsp", requests a session, and uses an 8192-byte buffer with
    // autoflush on.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();


  // Kept so the catch block can pop any body writers pushed during rendering until out is back to
  // the page's own writer.
  JspWriter _originalOut = out;
  request.getSession(true);
  try {

    out.print("\r\n\r\n\r\n");
    ListMBeansAction action = null;
    
    t_actions_ActionTag = t_actions_ActionTag != null ? t_actions_ActionTag : new weblogic.management.console.tags.deprecated.ActionTag();
t_actions_ActionTag.setPageContext(pageContext);
t_actions_ActionTag.setParent(null);
_activeTag = t_actions_ActionTag;

    t_actions_ActionTag.setId(StringUtils.valueOf("action"));
  
    t_actions_ActionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
  
  
    // No tag here is a BodyTag, so a buffered-body result is rejected; bodies are printed straight
    // to out.
    int __action_ActionTag = t_actions_ActionTag.doStartTag();
    if (__action_ActionTag == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
    // Looks up "action" in every scope, so ActionTag.doStartTag must have stored the
    // ListMBeansAction under that name, or the cast or later calls fail.
    action = (ListMBeansAction)pageContext.findAttribute("action");
    if (__action_ActionTag != Tag.SKIP_BODY){
    do {
      // Read again on each pass, because the tag may replace the attribute between iterations.
      action = (ListMBeansAction)pageContext.findAttribute("action");

      out.print("\r\n");
      t_actions_DeclareBeanSetTag = t_actions_DeclareBeanSetTag != null ? t_actions_DeclareBeanSetTag : new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
t_actions_DeclareBeanSetTag.setPageContext(pageContext);
t_actions_DeclareBeanSetTag.setParent(t_actions_ActionTag);
_activeTag = t_actions_DeclareBeanSetTag;

      // If no "action" attribute was found, this throws NullPointerException, which the catch
      // block turns into a page exception after releasing the open tags.
      t_actions_DeclareBeanSetTag.setBeans(action.getBeans());
      t_actions_DeclareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp11.FieldMapMBean"));
    
      int __action_DeclareBeanSetTag = t_actions_DeclareBeanSetTag.doStartTag();
      if (__action_DeclareBeanSetTag == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
      if (__action_DeclareBeanSetTag != Tag.SKIP_BODY){
      do {

        out.print("\r\n\r\n");
        t_actions_PageTag = t_actions_PageTag != null ? t_actions_PageTag : new weblogic.management.console.tags.deprecated.PageTag();
t_actions_PageTag.setPageContext(pageContext);
t_actions_PageTag.setParent(t_actions_DeclareBeanSetTag);
_activeTag = t_actions_PageTag;

        int __action_PageTag = t_actions_PageTag.doStartTag();
        if (__action_PageTag == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
        if (__action_PageTag != Tag.SKIP_BODY){
        do {
          t_taglib_HeaderLinksTag = t_taglib_HeaderLinksTag != null ? t_taglib_HeaderLinksTag : new weblogic.management.console.tags.HeaderLinksTag();
t_taglib_HeaderLinksTag.setPageContext(pageContext);
t_taglib_HeaderLinksTag.setParent(t_actions_PageTag);
_activeTag = t_taglib_HeaderLinksTag;

          int __action_HeaderLinksTag = t_taglib_HeaderLinksTag.doStartTag();
          if (__action_HeaderLinksTag == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
          if (__action_HeaderLinksTag != Tag.SKIP_BODY){
          do {
            t_actions_CreateLinkTag = t_actions_CreateLinkTag != null ? t_actions_CreateLinkTag : new weblogic.management.console.tags.deprecated.CreateLinkTag();
t_actions_CreateLinkTag.setPageContext(pageContext);
t_actions_CreateLinkTag.setParent(t_taglib_HeaderLinksTag);
_activeTag = t_actions_CreateLinkTag;

            int __action_CreateLinkTag = t_actions_CreateLinkTag.doStartTag();
            if (__action_CreateLinkTag == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
            // CreateLinkTag has no body here, so its end tag follows straight after the start tag
            // whatever doStartTag returned.
            if (t_actions_CreateLinkTag.doEndTag() == Tag.SKIP_PAGE)
            {
              _activeTag = null;
              // Releases this tag and every ancestor up to ActionTag before leaving, because an
              // early return skips the releases that follow each loop.
              _releaseTags(t_actions_CreateLinkTag);
              return;
            }

            // _activeTag moves to the parent before release, so an exception after this point does
            // not release this finished tag a second time.
            _activeTag = t_actions_CreateLinkTag.getParent();
            t_actions_CreateLinkTag.release();
            
          } while (t_taglib_HeaderLinksTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);}
          if (t_taglib_HeaderLinksTag.doEndTag() == Tag.SKIP_PAGE)
          {
            _activeTag = null;
            _releaseTags(t_taglib_HeaderLinksTag);
            return;
          }

          _activeTag = t_taglib_HeaderLinksTag.getParent();
          t_taglib_HeaderLinksTag.release();
          
          out.print("\r\n  ");
          t_table_TableTag = t_table_TableTag != null ? t_table_TableTag : new weblogic.management.console.tags.table.TableTag();
t_table_TableTag.setPageContext(pageContext);
// The table is a sibling of the header links, so its parent is the PageTag, not HeaderLinksTag.
t_table_TableTag.setParent(t_actions_PageTag);
_activeTag = t_table_TableTag;

          int __action_TableTag = t_table_TableTag.doStartTag();
          if (__action_TableTag == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
          if (__action_TableTag != Tag.SKIP_BODY){
          do {

            out.print("\r\n    ");
            t_table_ColumnTag = t_table_ColumnTag != null ? t_table_ColumnTag : new weblogic.management.console.tags.table.ColumnTag();
t_table_ColumnTag.setPageContext(pageContext);
t_table_ColumnTag.setParent(t_table_TableTag);
_activeTag = t_table_ColumnTag;

            // Each ColumnTag names the bean property to show; this first column reads CMPField.
            t_table_ColumnTag.setAttribute(StringUtils.valueOf("CMPField"));
          
            int __action_ColumnTag = t_table_ColumnTag.doStartTag();
            if (__action_ColumnTag == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
            if (t_table_ColumnTag.doEndTag() == Tag.SKIP_PAGE)
            {
              _activeTag = null;
              _releaseTags(t_table_ColumnTag);
              return;
            }

            _activeTag = t_table_ColumnTag.getParent();
            t_table_ColumnTag.release();
            
            out.print("  \r\n    ");
            // The ternary finds the released first-column instance and reuses it, so the page
            // context, parent and attribute must all be set again before the second column starts.
            t_table_ColumnTag = t_table_ColumnTag != null ? t_table_ColumnTag : new weblogic.management.console.tags.table.ColumnTag();
t_table_ColumnTag.setPageContext(pageContext);
t_table_ColumnTag.setParent(t_table_TableTag);
_activeTag = t_table_ColumnTag;

            // The second column reads DBMSColumn from each bean.
            t_table_ColumnTag.setAttribute(StringUtils.valueOf("DBMSColumn"));
          
            __action_ColumnTag = t_table_ColumnTag.doStartTag();
            if (__action_ColumnTag == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
            if (t_table_ColumnTag.doEndTag() == Tag.SKIP_PAGE)
            {
              _activeTag = null;
              _releaseTags(t_table_ColumnTag);
              return;
            }

            _activeTag = t_table_ColumnTag.getParent();
            t_table_ColumnTag.release();
            
            out.print("\r\n  ");
          } while (t_table_TableTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);}
          if (t_table_TableTag.doEndTag() == Tag.SKIP_PAGE)
          {
            _activeTag = null;
            _releaseTags(t_table_TableTag);
            return;
          }

          _activeTag = t_table_TableTag.getParent();
          t_table_TableTag.release();
          
          out.print("\r\n");
        } while (t_actions_PageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);}
        if (t_actions_PageTag.doEndTag() == Tag.SKIP_PAGE)
        {
          _activeTag = null;
          _releaseTags(t_actions_PageTag);
          return;
        }

        _activeTag = t_actions_PageTag.getParent();
        t_actions_PageTag.release();
        
        out.print("\r\n ");
      } while (t_actions_DeclareBeanSetTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);}
      if (t_actions_DeclareBeanSetTag.doEndTag() == Tag.SKIP_PAGE)
      {
        _activeTag = null;
        _releaseTags(t_actions_DeclareBeanSetTag);
        return;
      }

      _activeTag = t_actions_DeclareBeanSetTag.getParent();
      t_actions_DeclareBeanSetTag.release();
      
      out.print("\r\n");
    } while (t_actions_ActionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);}
    if (t_actions_ActionTag.doEndTag() == Tag.SKIP_PAGE)
    {
      _activeTag = null;
      _releaseTags(t_actions_ActionTag);
      return;
    }

    _activeTag = t_actions_ActionTag.getParent();
    t_actions_ActionTag.release();
    // The action is looked up again after ActionTag closes, since its end or release may change
    // the attribute.
    action = (ListMBeansAction)pageContext.findAttribute("action");

    out.print("\r\n");
  } catch (Throwable t) {
    // Restores the page writer before handling the error, so error output is not captured by a
    // tag's body buffer.
    while (out != null && out != _originalOut) { out = pageContext.popBody(); }
    // Releases the innermost open tag and its parents; when _activeTag is null because nothing is
    // open, nothing is released.
    _releaseTags(_activeTag);
    ((PageContextImpl)pageContext).handlePageException(t);
  }

  }
  
  /**
   * Walks up the parent chain and releases each tag in turn. For example, starting from a
   * ColumnTag it releases ColumnTag, TableTag, PageTag, DeclareBeanSetTag and then ActionTag,
   * whose parent is null.
   */
  private static void _releaseTags(Tag t){
    while (t != null) {
			Tag current = t;
			// The parent is read before release, since release may clear the tag's parent
			// reference.
			t = t.getParent();
			// Exceptions from one release are swallowed so the remaining ancestors are still
			// released.
			try {
				current.release();
			} catch (Exception e) {}
    }
  }
  
  /**
   * Static form of _isStale that takes the checker directly instead of obtaining it from a servlet
   * instance; it checks the same resource path, timestamp and strings.
   */
  public static boolean _staticIsStale(StaleChecker jspStaleChecker)
	{
    StaleChecker _jspx_stalechecker = jspStaleChecker;
    String applicationVersion = null;
    long bea_version = 0;

		if (_jspx_stalechecker.isResourceStale("/ejb/cmp11/FieldMapTable.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles"))
		{
			return true;
		}

		return false;
  }
}
