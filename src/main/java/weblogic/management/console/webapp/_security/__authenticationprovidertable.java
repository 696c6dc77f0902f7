/*
 * Serves a console page that lists authentication providers and offers a create link for each
 * provider type that can be added. _jspService opens a chain of nested tags (action, bean-set
 * declaration, page, header links, table) and writes template text between them. The local
 * activeTags always points at the innermost open tag, and each tag's parent is the tag that was
 * active when it opened. On SKIP_PAGE or on any Throwable, that chain is released from the
 * innermost tag outward. _isStale and _staticIsStale answer whether the page resource has changed
 * and this class needs reloading.
 */
package weblogic.management.console.webapp._security;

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
 * Implementing StaleIndicator lets the container ask this servlet, through _isStale, whether its
 * page resource has changed since it was built.
 */
public final class __authenticationprovidertable extends JspBase
  implements StaleIndicator

{

  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so this method needs a container whose context
    // implements that interface, or the cast throws ClassCastException.
    StaleChecker checker = (StaleChecker)getServletConfig()
      .getServletContext();

    ClassLoader loader = null;
    long lastModified = 0L;

    // Returns true as soon as the checker reports the page resource stale for these fixed
    // arguments; otherwise the page is considered current.
    if (checker.isResourceStale("/security/AuthenticationProviderTable.jsp", 1077838325921L, "7.0.5.0", "America/Los_Angeles"))
      return true;


    return false;
  }


  /**
   * Writes the page to the response in a fixed order: it opens each tag and checks that tag's
   * return codes before any of that tag's nested output is written.
   */
  public void _jspService(HttpServletRequest request,  HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    // Innermost open tag; the tag created next takes it as parent, and the cleanup paths walk its
    // parent chain.
    Tag activeTags = null;
    int __begintag;
    int __begintag6;
    int __begintag15;
    int __begintag12;
    int __begintag25;
    ActionTag actionTag = null;
    CreateLinkTag createLinkTag = null;
    DeclareBeanSetTag declareBeanSetTag = null;
    HeaderLinksTag headerLinksTag = null;
    TextTag textTag = null;
    TableTag tableTag = null;
    PageTag pageTag = null;
    ColumnTag columnTag = null;
    ColumnTag columnTag9 = null;

    __authenticationprovidertable _jspx_tmpJspBase = this;

    // The arguments ask for an error page at /common/error.jsp, a session, an 8192-character
    // buffer and automatic flushing.
    PageContext pageContext = JspFactory.getDefaultFactory()
      .getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

    JspWriter out = pageContext.getOut();

    // Remembers the base writer so the catch block can pop any body writers pushed above it.
    JspWriter __initOut = out;

    // Passing true creates a session if the request has none, so the session is never null here.
    HttpSession session = request.getSession(true);

    try
    {
      out.print("\r\n\r\n\r\n");

      out.print("\r\n");

      out.print("\r\n");

      out.print("\r\n\r\n");

Object _tag_Action1 = null;
      // Each tag field is created lazily, and its page context and parent are set again before
      // every use, because release() may have cleared them.
      if (actionTag == null) actionTag = new ActionTag();
      actionTag.setPageContext(pageContext);
      // The field was just assigned, so the condition is always true and the parent is always the
      // current activeTags.
      actionTag.setParent((actionTag != null)?activeTags:null);
      activeTags = actionTag;
      actionTag.setId(StringUtils.valueOf("action"));
      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      __begintag = actionTag.doStartTag();
      // None of these tags implements BodyTag, so a buffered-body request cannot be met; the same
      // check follows each doStartTag below.
      if (__begintag == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.ActionTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
      ListMBeansAction action;
      // Reads back the bean registered under the id "action" that was given to the tag above. If
      // the tag skips its body, the bean is read only here and after the loop.
      action=(ListMBeansAction)pageContext.findAttribute("action");

      if (__begintag!=Tag.SKIP_BODY) {
      do {
        // Read again on each pass of the body loop, because the tag may have replaced the
        // attribute in doAfterBody.
        action=(ListMBeansAction)pageContext.findAttribute("action");
  out.print("\r\n    ");

        if (declareBeanSetTag == null) declareBeanSetTag = new DeclareBeanSetTag();
        declareBeanSetTag.setPageContext(pageContext);
        declareBeanSetTag.setParent((declareBeanSetTag != null)?activeTags:null);
        activeTags = declareBeanSetTag;
        // Declares the set of beans of the authentication-provider class that the nested table
        // works on.
        declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.security.authentication.AuthenticationProvider"));
        __begintag12 = declareBeanSetTag.doStartTag();
        if (__begintag12 == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }

        if (__begintag12!=Tag.SKIP_BODY) {
        do {
  out.print("\r\n        ");

          // The page tag has no attributes and is nested inside the bean-set declaration.
          if (pageTag == null) pageTag = new PageTag();
          pageTag.setPageContext(pageContext);
          pageTag.setParent((pageTag != null)?activeTags:null);
          activeTags = pageTag;
          __begintag15 = pageTag.doStartTag();
          if (__begintag15 == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.PageTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }

          if (__begintag15!=Tag.SKIP_BODY) {
          do {
  out.print("\r\n            ");

            // The header-links body holds the create links, or the no-providers text, that are
            // worked out below.
            if (headerLinksTag == null) headerLinksTag = new HeaderLinksTag();
            headerLinksTag.setPageContext(pageContext);
            headerLinksTag.setParent((headerLinksTag != null)?activeTags:null);
            activeTags = headerLinksTag;
            __begintag25 = headerLinksTag.doStartTag();
            if (__begintag25 == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.HeaderLinksTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }

            if (__begintag25!=Tag.SKIP_BODY) {
            do {
  out.print("\r\n");

    // Provider type names for the authentication-provider class within the action's scope bean.
    // This needs action to be non-null when the body runs.
    String[] cTypes = Security.getProviderTypeNames("weblogic.management.security.authentication.AuthenticationProvider", action.getScopeMBean());
    // With zero type names the else branch prints one localized message instead of links. With two
    // names, for example, the loop below writes two create links.
    if (cTypes.length > 0) {
      for (int i=0; i < cTypes.length; i++) {

  out.print("\r\n                    ");

              // One tag instance is reused for every type name; each pass resets its context,
              // parent, class and action.
              if (createLinkTag == null) createLinkTag = new CreateLinkTag();
              createLinkTag.setPageContext(pageContext);
              createLinkTag.setParent((createLinkTag != null)?activeTags:null);
              activeTags = createLinkTag;
              createLinkTag.setClass(cTypes[i]);
              // Each link gets its own CreateMBeanAction, bound to the same scope bean and to this
              // iteration's type name.
              createLinkTag.setAction(new CreateMBeanAction(action.getScopeMBean(), cTypes[i]));
              if (createLinkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.CreateLinkTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
              // SKIP_PAGE stops the whole page: every open tag from this one up to the action tag
              // is released and nothing more is written.
              if (createLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(createLinkTag); return; }
              // Closing a tag makes its parent the active tag again, so the next sibling gets the
              // right parent.
              activeTags = createLinkTag.getParent();
              createLinkTag.release();
  out.print("\r\n");

      }
    } else {

  out.print("\r\n                ");

      // Reached only when no provider type names were found.
      if (textTag == null) textTag = new TextTag();
      textTag.setPageContext(pageContext);
      textTag.setParent((textTag != null)?activeTags:null);
      activeTags = textTag;
      // The text comes from the message key Authenticator.noproviders rather than from a literal
      // string.
      textTag.setTextId(StringUtils.valueOf("Authenticator.noproviders"));
      if (textTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.TextTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
      if (textTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(textTag); return; }
      activeTags = textTag.getParent();
        textTag.release();
  out.print("\r\n");

    }
  out.print("\r\n            ");

              // The header links body repeats only while doAfterBody asks for EVAL_BODY_AGAIN; any
              // other value ends the loop.
              if (headerLinksTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) break;
            } while (true);
            }
            // The same SKIP_PAGE handling is used for every tag's end below.
            if (headerLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(headerLinksTag); return; }
            activeTags = headerLinksTag.getParent();
              headerLinksTag.release();
  out.print("\r\n\r\n            ");

            // The table is a sibling of the header links inside the page tag, because activeTags
            // was restored to the page tag just above.
            if (tableTag == null) tableTag = new TableTag();
            tableTag.setPageContext(pageContext);
            tableTag.setParent((tableTag != null)?activeTags:null);
            activeTags = tableTag;
            tableTag.setClass(StringUtils.valueOf("weblogic.management.security.authentication.AuthenticationProvider"));
            // Rows are sorted by the Name attribute.
            tableTag.setSort(StringUtils.valueOf("Name"));
            __begintag6 = tableTag.doStartTag();
            if (__begintag6 == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.TableTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }

            if (__begintag6!=Tag.SKIP_BODY) {
            do {
  out.print("\r\n                ");

              // A single ColumnTag instance writes the Name, Description and Version columns in
              // turn. It is released after each column and set up again before the next.
              if (columnTag == null) columnTag = new ColumnTag();
              columnTag.setPageContext(pageContext);
              columnTag.setParent((columnTag != null)?activeTags:null);
              activeTags = columnTag;
              columnTag.setAttribute(StringUtils.valueOf("Name"));
              if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
              if (columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(columnTag); return; }
              activeTags = columnTag.getParent();
              columnTag.release();
  out.print("\r\n                ");

              // The field is never null here, so no new instance is made; it gets a fresh context,
              // parent and attribute.
              if (columnTag == null) columnTag = new ColumnTag();
              columnTag.setPageContext(pageContext);
              columnTag.setParent((columnTag != null)?activeTags:null);
              activeTags = columnTag;
              columnTag.setAttribute(StringUtils.valueOf("Description"));
              if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
              if (columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(columnTag); return; }
              activeTags = columnTag.getParent();
              columnTag.release();
  out.print("\r\n                ");

              if (columnTag == null) columnTag = new ColumnTag();
              columnTag.setPageContext(pageContext);
              columnTag.setParent((columnTag != null)?activeTags:null);
              activeTags = columnTag;
              columnTag.setAttribute(StringUtils.valueOf("Version"));
              if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
              if (columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(columnTag); return; }
              activeTags = columnTag.getParent();
              columnTag.release();
  out.print("\r\n                ");

              // The fourth column uses its own tag instance and a cell printer instead of an
              // attribute name.
              if (columnTag9 == null) columnTag9 = new ColumnTag();
              columnTag9.setPageContext(pageContext);
              columnTag9.setParent((columnTag9 != null)?activeTags:null);
              activeTags = columnTag9;
              // The two flags are passed as given to MBeanToolsCellPrinter; what they control is
              // decided by that class.
              columnTag9.setCellPrinter(new MBeanToolsCellPrinter(false, true));
              if (columnTag9.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
              if (columnTag9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(columnTag9); return; }
              activeTags = columnTag9.getParent();
              columnTag9.release();
  out.print("\r\n            ");

              // Repeating the table body writes all four columns again, with the same tag
              // instances reset as above.
              if (tableTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) break;
            } while (true);
            }
            if (tableTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(tableTag); return; }
            activeTags = tableTag.getParent();
              tableTag.release();
  out.print("\r\n        ");

              // Ends the page tag's body loop; the page tag's end handling follows.
              if (pageTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) break;
            } while (true);
            }
            // Closing the page tag makes the bean-set declaration the active tag again.
            if (pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(pageTag); return; }
            activeTags = pageTag.getParent();
              pageTag.release();
  out.print("\r\n    ");

              if (declareBeanSetTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) break;
            } while (true);
            }
            // After this end, the action tag is once more the innermost open tag.
            if (declareBeanSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(declareBeanSetTag); return; }
            activeTags = declareBeanSetTag.getParent();
            declareBeanSetTag.release();
  out.print("\r\n");

        // The outer loop repeats the whole nested structure if the action tag asks for
        // EVAL_BODY_AGAIN.
        if (actionTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) break;
      } while (true);
      }
      // When the action tag ends normally, activeTags goes back to its parent, which is null
      // because it was the first tag opened.
      if (actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { activeTags = null; _releaseTags(actionTag); return; }
activeTags = actionTag.getParent();
        actionTag.release();



 // The bean is looked up once more after the action tag has closed.
 action=(ListMBeansAction)pageContext.findAttribute("action");
  out.print("\r\n");

    }
    catch (Throwable t)
    {
      // Pops body writers until the base writer is current again, so that error output reaches the
      // real response writer.
      while ((out != null) && (out != __initOut))
      {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and all its ancestors before the exception is passed on
      // for error-page handling.
      _releaseTags(activeTags);
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }

  /**
   * Walks from the given tag up through its parents and releases each one; a null argument does
   * nothing.
   */
  private static void _releaseTags(Tag tag)
  {
    while(tag != null) {
      Tag releasedTag = tag;
      tag = tag.getParent();
      // A failing release is ignored so the remaining ancestors are still released and the
      // original error is not hidden.
      try {
        releasedTag.release();
      } catch(Exception ex)
        {
        }
    }
  }

  /**
   * Runs the same staleness check as _isStale, but takes the checker as an argument, so no servlet
   * instance or servlet config is needed.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    ClassLoader loader = null;
    long lastModified = 0L;

    if (sc.isResourceStale("/security/AuthenticationProviderTable.jsp", 1077838325921L, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

}
