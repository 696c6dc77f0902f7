/*
 * Renders a console page listing MIME mapping beans as a two-column table. _jspService runs a
 * fixed nesting of custom tags (action, bean set, page, header links holding a create link, then a
 * table with MimeType and Extension columns), each through the start, body-loop, end and release
 * cycle. Any tag's end result can stop the page early, and _releaseTags then frees that tag and
 * its parent chain. The local _parent tracks the innermost open tag so the catch block can release
 * whatever is still open before passing the exception to the page context. _isStale and
 * _staticIsStale both ask a stale checker whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._war._webapp;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;

public final class __mimemappingtable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Casts the servlet context to StaleChecker, so a context that does not implement that interface
   * makes this throw ClassCastException; the path and fixed arguments match _staticIsStale, so
   * both give the same answer for the same checker.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker initChecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object resource = null;
    long lastModified = 0l;
    return (initChecker.isResourceStale("/war/webapp/MimeMappingTable.jsp", 1077838326968l,"7.0.5.0","America/Los_Angeles") || false);
  }


  public  void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException{
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    javax.servlet.jsp.tagext.Tag _parent = null;
    int __begin = 0;
    int __end = 0;
    int __oldBegin = 0;
    int __includeReturn = 0;
    weblogic.management.console.tags.deprecated.ActionTag __actiontag0 = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag __createlinktag1 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declarebeansettag2 = null;
    weblogic.management.console.tags.HeaderLinksTag __headerlinkstag3 = null;
    weblogic.management.console.tags.table.TableTag __tabletag4 = null;
    weblogic.management.console.tags.deprecated.PageTag __pagetag5 = null;
    weblogic.management.console.tags.table.ColumnTag __columntag6 = null;
    final __mimemappingtable page = this;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _originalOut = null;
    // Arguments set "/common/error.jsp" as the error page, request a session, and give an
    // 8192-byte output buffer that flushes automatically when full.
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    _originalOut = out;
    // Passing true creates a session when the request has none, so every request to this page ends
    // up with one.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      out.print("\r\n\r\n\r\n");

      // WebLogic Tag:  action
      Object permission = null;
      // The local was set to null above, so this check always creates a fresh handler for each
      // request; handlers are never shared between requests.
      if (__actiontag0 == null){
        __actiontag0 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      // Root tag of the page, so its parent is null; _parent is moved to each newly opened tag so
      // a failure releases from the innermost one outward.
      __actiontag0.setPageContext(pageContext);
      __actiontag0.setParent(null);
      _parent = __actiontag0;
      __actiontag0.setId(weblogic.utils.StringUtils.valueOf("action"));
      __actiontag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      __begin = __actiontag0.doStartTag();
      // Tags are driven only through Tag and IterationTag; a buffered body would need
      // setBodyContent and doInitBody, which are never called, so the request fails with a
      // JspTagException that the catch block hands to the error page.
      if (__begin == BodyTag.EVAL_BODY_BUFFERED){
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in that order and
      // yields null when "action" is set in none of them.
      weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      if (__begin != Tag.SKIP_BODY){
        do{
          // declare variables from tag objects at the TOP of the Body
          weblogic.management.console.actions.mbean.ListMBeansAction action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n");
          // WebLogic Tag:  setBeans
          if (__declarebeansettag2 == null){
            __declarebeansettag2 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          }
          __declarebeansettag2.setPageContext(pageContext);
          __declarebeansettag2.setParent(__actiontag0);
          _parent = __declarebeansettag2;
          __declarebeansettag2.setBeans(action1.getBeans());
          // The class name tells the bean set tag what type the beans taken from the action are.
          __declarebeansettag2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.MimeMappingMBean"));
          __begin = __declarebeansettag2.doStartTag();
          if (__begin == BodyTag.EVAL_BODY_BUFFERED){
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (__begin != Tag.SKIP_BODY){
            do{

              out.print("\r\n");
              // WebLogic Tag:  page
              if (__pagetag5 == null){
                __pagetag5 = new weblogic.management.console.tags.deprecated.PageTag();
              }
              __pagetag5.setPageContext(pageContext);
              __pagetag5.setParent(__declarebeansettag2);
              _parent = __pagetag5;
              __begin = __pagetag5.doStartTag();
              if (__begin == BodyTag.EVAL_BODY_BUFFERED){
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__begin != Tag.SKIP_BODY){
                do{
                  // WebLogic Tag:  header-links
                  if (__headerlinkstag3 == null){
                    __headerlinkstag3 = new weblogic.management.console.tags.HeaderLinksTag();
                  }
                  __headerlinkstag3.setPageContext(pageContext);
                  __headerlinkstag3.setParent(__pagetag5);
                  _parent = __headerlinkstag3;
                  __begin = __headerlinkstag3.doStartTag();
                  if (__begin == BodyTag.EVAL_BODY_BUFFERED){
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__begin != Tag.SKIP_BODY){
                    do{
                      // WebLogic Tag:  create-link
                      if (__createlinktag1 == null){
                        __createlinktag1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                      }
                      __createlinktag1.setPageContext(pageContext);
                      __createlinktag1.setParent(__headerlinkstag3);
                      _parent = __createlinktag1;
                      // Create-link has no body here, so its end tag runs right after the start
                      // tag whatever doStartTag returned, apart from the buffered case.
                      __begin = __createlinktag1.doStartTag();
                      if (__begin == BodyTag.EVAL_BODY_BUFFERED){
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __end = __createlinktag1.doEndTag();
                      // SKIP_PAGE releases this tag and every ancestor through the parent chain,
                      // then returns without running any outer end tag or printing the remaining
                      // text.
                      if (__end == Tag.SKIP_PAGE){
                        _parent = null;
                        _releaseTags(__createlinktag1);
                        return;
                      }
                      // After a normal end, _parent steps back to the enclosing tag so the catch
                      // block releases only tags that are still open.
                      _parent = __createlinktag1.getParent();
                      __createlinktag1.release();
                    } while (__headerlinkstag3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  __end = __headerlinkstag3.doEndTag();
                  if (__end == Tag.SKIP_PAGE){
                    _parent = null;
                    _releaseTags(__headerlinkstag3);
                    return;
                  }
                  _parent = __headerlinkstag3.getParent();
                  __headerlinkstag3.release();
                  out.print("\r\n  ");
                  // WebLogic Tag:  table
                  if (__tabletag4 == null){
                    __tabletag4 = new weblogic.management.console.tags.table.TableTag();
                  }
                  __tabletag4.setPageContext(pageContext);
                  // Header-links is already closed at this point, so the table's parent is the
                  // page tag.
                  __tabletag4.setParent(__pagetag5);
                  _parent = __tabletag4;
                  __begin = __tabletag4.doStartTag();
                  if (__begin == BodyTag.EVAL_BODY_BUFFERED){
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__begin != Tag.SKIP_BODY){
                    do{
                      // WebLogic Tag:  column
                      out.print("\r\n    ");
                      if (__columntag6 == null){
                        __columntag6 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag6.setPageContext(pageContext);
                      __columntag6.setParent(__tabletag4);
                      _parent = __columntag6;
                      // The attribute names the bean property this column shows.
                      __columntag6.setAttribute(weblogic.utils.StringUtils.valueOf("MimeType"));
                      __begin = __columntag6.doStartTag();
                      if (__begin == BodyTag.EVAL_BODY_BUFFERED){
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __end = __columntag6.doEndTag();
                      if (__end == Tag.SKIP_PAGE){
                        _parent = null;
                        _releaseTags(__columntag6);
                        return;
                      }
                      _parent = __columntag6.getParent();
                      __columntag6.release();
                      out.print("  \r\n    ");
                      // WebLogic Tag:  column
                      if (__columntag6 == null){
                        __columntag6 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag6.setPageContext(pageContext);
                      __columntag6.setParent(__tabletag4);
                      _parent = __columntag6;
                      __columntag6.setAttribute(weblogic.utils.StringUtils.valueOf("Extension"));
                      __begin = __columntag6.doStartTag();
                      if (__begin == BodyTag.EVAL_BODY_BUFFERED){
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __end = __columntag6.doEndTag();
                      if (__end == Tag.SKIP_PAGE){
                        _parent = null;
                        _releaseTags(__columntag6);
                        return;
                      }
                      _parent = __columntag6.getParent();
                      __columntag6.release();
                      out.print("\r\n  ");
                    } while (__tabletag4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  __end = __tabletag4.doEndTag();
                  if (__end == Tag.SKIP_PAGE){
                    _parent = null;
                    _releaseTags(__tabletag4);
                    return;
                  }
                  _parent = __tabletag4.getParent();
                  __tabletag4.release();
                  out.print("\r\n  ");
                } while (__pagetag5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              __end = __pagetag5.doEndTag();
              if (__end == Tag.SKIP_PAGE){
                _parent = null;
                _releaseTags(__pagetag5);
                return;
              }
              _parent = __pagetag5.getParent();
              __pagetag5.release();
              out.print("\r\n\r\n");
            } while (__declarebeansettag2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          __end = __declarebeansettag2.doEndTag();
          if (__end == Tag.SKIP_PAGE){
            _parent = null;
            _releaseTags(__declarebeansettag2);
            return;
          }
          _parent = __declarebeansettag2.getParent();
          __declarebeansettag2.release();
          out.print("\r\n");
        } while (__actiontag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // Outermost end tag; reaching it means no inner tag asked to skip the page.
      __end = __actiontag0.doEndTag();
      if (__end == Tag.SKIP_PAGE){
        _parent = null;
        _releaseTags(__actiontag0);
        return;
      }
      _parent = __actiontag0.getParent();
      __actiontag0.release();
      // FINISHED TAG LOGIC

      // declare variables from tag objects END-TAG logic
      weblogic.management.console.actions.mbean.ListMBeansAction action3 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      out.print("\r\n");
    } catch(Throwable exception){
      // Pops any body writers a tag pushed until the writer from getOut is current again, so the
      // error handling writes to the real response stream.
      while( out != null && out != _originalOut ){
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and its ancestors; if the failure came before the first
      // tag opened, _parent is null and nothing is released.
      _releaseTags( _parent );
      ((PageContextImpl)pageContext).handlePageException(exception);
    }
  }
  /**
   * Walks up the chain from the given tag to the root, releasing each handler; a null argument
   * does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag){
    while( tag != null ){
      // The parent is read before release() because release is allowed to reset a handler's state,
      // including its parent link.
      javax.servlet.jsp.tagext.Tag nextTag = tag.getParent();
      try {
        tag.release();
      } catch(Exception ignore){}
      tag = nextTag;
    }
  }
  /**
   * Static form of the same check that takes the checker as an argument, so it can run without a
   * servlet instance or its context; it uses the same path and constants as _isStale.
   */
  public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker checker ) {
    Object resource = null;
    long lastModified = 0l;
    return (checker.isResourceStale("/war/webapp/MimeMappingTable.jsp", 1077838326968l,"7.0.5.0","America/Los_Angeles") || false);
  }
}
