/*
 * Renders a warning page for an unsupported browser, with the request's User-Agent in an HTML
 * comment, a catalog warning text and a link onward. _jspService nests three levels of tags. An
 * ActionTag sets up an UnsupportedBrowserAction found under the name "action", and a PageTag
 * titled by a text id sits inside it. Within the PageTag come a TextTag and a LinkTag whose target
 * comes from that action. _currentTag follows the innermost open tag, so the catch block and each
 * SKIP_PAGE exit can release it and its ancestors through _releaseTags, and failures go to
 * /common/error.jsp.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.internal.UnsupportedBrowserAction;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __unsupported
    extends	JspBase implements StaleIndicator {
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws	IOException, ServletException {
    getServletConfig().getServletContext();
    // This page names /common/error.jsp as its error page, so exceptions handed to
    // handlePageException are reported through that page.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    request.getSession(true);
    ActionTag actionTag = null;
    LinkTag linkTag = null;
    TextTag textTag = null;
    PageTag page_ = null;
    // Holds the innermost tag that has started and not yet been released. It moves to the parent
    // as each tag closes and is where releasing starts when an exception occurs.
    Tag _currentTag=null;
    int _bodyMode;
    try {
      
      out.print("\r\n\r\n" );
      out.print("\r\n" );
      out.print("\r\n\r\n" );
      if (actionTag == null) {
        actionTag = new ActionTag();
      }
      actionTag.setPageContext(pageContext);
      actionTag.setParent(null);
      _currentTag = actionTag;
      actionTag.setId(StringUtils.valueOf("action"));
      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.internal.UnsupportedBrowserAction"));
      _bodyMode = actionTag.doStartTag();
      // EVAL_BODY_BUFFERED is refused because ActionTag is driven only through the Tag interface
      // here and no body content is pushed. Such a return ends the page through the catch block.
      if(_bodyMode == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
UnsupportedBrowserAction 	action_ = (UnsupportedBrowserAction) pageContext.findAttribute("action");
      // The body runs when doStartTag returns anything other than SKIP_BODY. It repeats while
      // doAfterBody returns EVAL_BODY_BUFFERED, which has the same value, 2, as
      // IterationTag.EVAL_BODY_AGAIN.
      if( _bodyMode != Tag.SKIP_BODY) {
        do {
          
// Looked up again on each pass of the body. If no attribute named "action" is found, action is
// null and the getOriginalAction call below throws, which sends the request to the error page.
UnsupportedBrowserAction 	action = (UnsupportedBrowserAction) pageContext.findAttribute("action");
          out.print("\r\n  " );
          // Created on the first pass only; later passes of the ActionTag body reuse the same
          // PageTag after its release call.
          if (page_ == null) {
            page_ = new PageTag();
          }
          page_.setPageContext(pageContext);
          page_.setParent(actionTag);
          _currentTag = page_;
          page_.setTitleId(StringUtils.valueOf("wl.unsupported.title"));
          _bodyMode = page_.doStartTag();
          if(_bodyMode == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if( _bodyMode != Tag.SKIP_BODY) {
            do {
              out.print("\r\n    <!-- User-Agent is " );
              // String.valueOf turns a missing User-Agent header into the text "null", so
              // _encodeText never receives null. Escaping '-' stops a header such as "a-->b" from
              // closing the HTML comment early, since it is written as "a&#45;&#45;&gt;b".
              out.print( _encodeText(String.valueOf(request.getHeader("User-Agent"))) );
              out.print(" -->\r\n    " );
              if (textTag == null) {
                textTag = new TextTag();
              }
              textTag.setPageContext(pageContext);
              textTag.setParent(page_);
              _currentTag = textTag;
              textTag.setTextId(StringUtils.valueOf("wl.unsupported.warning"));
              if(textTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              // SKIP_PAGE from an end tag stops the response here: the tag and all its ancestors
              // are released and the rest of the markup is not written.
              if(textTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(textTag);
                return;
              }
              // Moving _currentTag back to the parent before release keeps the catch block from
              // releasing a tag that is already closed.
              _currentTag = textTag.getParent();
              textTag.release();
              out.print("\r\n    <p>\r\n      " );
              if (linkTag == null) {
                linkTag = new LinkTag();
              }
              linkTag.setPageContext(pageContext);
              linkTag.setParent(page_);
              _currentTag = linkTag;
              // The link target is action.getOriginalAction(), taken from the attribute looked up
              // at the top of this pass.
              linkTag.setAction(action.getOriginalAction());
              linkTag.setTextId(StringUtils.valueOf("wl.unsupported.continue"));
              if(linkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(linkTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(linkTag);
                return;
              }
              _currentTag = linkTag.getParent();
              linkTag.release();
              out.print("\r\n    </p>\r\n  " );
            } while (page_.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );
          }
          if(page_.doEndTag() == Tag.SKIP_PAGE) {
            _currentTag = null;
            _releaseTags(page_);
            return;
          }
          _currentTag = page_.getParent();
          page_.release();
          out.print("\r\n" );
        } while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );
      }
      if(actionTag.doEndTag() == Tag.SKIP_PAGE) {
        _currentTag = null;
        _releaseTags(actionTag);
        return;
      }
      _currentTag = actionTag.getParent();
      actionTag.release();
UnsupportedBrowserAction 	action = (UnsupportedBrowserAction) pageContext.findAttribute("action");
      out.print("\r\n\r\n" );
    } catch( Throwable e ) {
      // unwind any body writers pushed since the page started
      while ( out != null && out != _originalOut )
        out = pageContext.popBody();
      // Releases from the innermost started tag outward. If the failure came before any tag
      // started, _currentTag is null and nothing is released.
      _releaseTags(_currentTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    } 
  }
  // releases the given tag and all of its ancestors, ignoring failures
  private static void _releaseTags(Tag tag) {
    // The parent is read before release is called, so the walk does not depend on what release
    // leaves in the tag. An exception from one release is swallowed so that every ancestor still
    // gets its call.
    for (Tag prev; tag != null;) {
      prev = tag;
      tag = tag.getParent();
      try {
        prev.release();
      } catch (Exception e) {}
    }
  }
  // replaces markup characters with their character references
  private static String _encodeText(String s) {
    // Presized to the input length. Escaped characters make the buffer grow, for example "a<b"
    // becomes "a&lt;b", which is 6 characters.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Six characters are replaced and every other character, including non-ASCII ones, is copied
      // as it is; for example "x'&y" becomes "x&#39;&amp;y".
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        case '-': sb.append("&#45;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  public boolean _isStale() {
    StaleChecker stalechecker;
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    // The cast requires the ServletContext to implement StaleChecker, otherwise this throws
    // ClassCastException.
    stalechecker = (StaleChecker) application;

// These arguments must match those in _staticIsStale so that both checks of
// /common/unsupported.jsp agree.
boolean isStale=stalechecker.isResourceStale("/common/unsupported.jsp",1077838320406L, "7.0.5.0", "America/Los_Angeles");
if(isStale)return true;
    return false;
  }
  public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker stalechecker ) {
boolean isStale=stalechecker.isResourceStale("/common/unsupported.jsp",1077838320406L, "7.0.5.0", "America/Los_Angeles");
if(isStale)return true;
    return false;
  }

}
