/*
 * Renders the console's server table page as a servlet. Its _jspService method runs a fixed tree
 * of custom tag handlers against one shared PageContext and writes literal whitespace between
 * them. An ActionTag exposes a ListMBeansAction under "action", and a DeclareBeanSetTag takes that
 * action's beans as ServerMBean. Inside it, a PageTag holds first a HeaderLinksTag wrapping a
 * CreateLinkTag, then a TableTag sorted by Name whose body emits one ColumnTag per attribute.
 * Every handler goes through the same order of context and parent, setters, start, optional body
 * loop, end and release, and __currentTag tracks the innermost open handler so a failure releases
 * exactly that handler and its ancestors.
 */
package weblogic.management.console.webapp._domain;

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
import weblogic.management.console.info.Attribute;
import weblogic.management.console.info.LongAsDateAttribute;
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
 * The class is a servlet through JspBase and implements StaleIndicator, so the container can ask a
 * loaded instance whether its page source has changed. _staticIsStale answers the same question
 * without an instance.
 */
public final class __servertable extends JspBase implements StaleIndicator {


  /**
   * Describes the activation-time column as a LongAsDateAttribute object rather than a plain name
   * string, so that column can take a ready attribute through setAttributeInstance. The
   * conditional calls classForName only while serverMBeanClass is still null and stores the
   * result, so later instances reuse the cached Class. getName() then yields that class's fully
   * qualified name as the first constructor argument. If the class cannot be loaded, creating the
   * servlet instance fails with NoClassDefFoundError.
   */
  Attribute ACTIVATION_TIME = new LongAsDateAttribute((serverMBeanClass==null?(serverMBeanClass=classForName("weblogic.management.configuration.ServerMBean")):serverMBeanClass).getName(), "ServerRuntime$Child.ActivationTime");

  // ServerMBean class, looked up by name on first use
  static Class serverMBeanClass;


  /**
   * The container creates the page through this no-argument constructor. All per-request state is
   * kept in _jspService locals, so one instance can serve many requests.
   */
  public __servertable() {
  }

  /**
   * Answers the staleness question for this loaded instance by delegating to the servlet context.
   * That context must implement StaleChecker, or the cast throws ClassCastException.
   */
  public boolean _isStale() {
    final StaleChecker sc =
      (StaleChecker)getServletConfig().getServletContext();

    // Passes the page's source path together with the stamp, version string and zone name recorded
    // in this class. The result is the checker's verdict, returned unchanged as true or false.
    if (sc.isResourceStale("/domain/ServerTable.jsp", 1077838321703L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Renders one request. It obtains a PageContext, runs the whole tag tree inside a single try
   * block, and on any Throwable unwinds writers, releases the handlers still open and hands the
   * error to the page context. A SKIP_PAGE from any handler's doEndTag stops rendering at once:
   * that handler's chain is released and the rest of the page is not written.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    getServletConfig().getServletContext();
    // There is one handler variable per tag position. Each starts null and is created lazily on
    // first use, so a handler inside a repeating body keeps one instance across passes of that
    // body within this request.
    ActionTag __strutsActionTag = null;
    DeclareBeanSetTag __strutsFormTag = null;
    PageTag __strutsBeanTag = null;
    HeaderLinksTag __strutsWriteTag = null;
    CreateLinkTag __strutsLinkTag = null;
    TableTag __strutsIterateTag = null;
    // The first four table columns take turns with __strutsTextTag, and the later name-based
    // columns share __strutsColumnTag. The activation-time column has its own handler because it
    // is configured with an attribute object instead of a name.
    ColumnTag __strutsTextTag = null;
    ColumnTag __strutsColumnTag = null;
    ColumnTag __strutsActivationTimeTag = null;
    // The tag being processed; on failure it is released together with its ancestors
    Tag __currentTag = null;

    // Obtains the page context with the error page "/common/error.jsp", a session required, an
    // 8192-character output buffer and auto-flush on. With auto-flush, output beyond the buffer is
    // flushed to the client instead of raising a buffer overflow.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
      this, request, response, "/common/error.jsp", true, 8192, true);
    // outstr is the page's own writer, __outstr the writer currently printed to
    JspWriter __outstr = pageContext.getOut();
    JspWriter outstr = __outstr;
    // Creates an HTTP session if the request has none, in line with the needsSession flag given to
    // getPageContext. The returned session is not kept.
    request.getSession(true);
    try {
      // These CRLF runs are the whitespace left between the page's directives and tags. They are
      // written before any handler runs and carry no markup.
      __outstr.print("\r\n\r\n\r\n");
      __outstr.print("\r\n");
      __outstr.print("\r\n");
      __outstr.print("\r\n");
      __outstr.print("\r\n");
      __outstr.print("\r\n");
      __outstr.print("\r\n\r\n");
      __outstr.print("\r\n\r\n");

      // Holds the action tag's doStartTag result. The SKIP_BODY default is always overwritten
      // before it is read.
      int tagEvalResult = Tag.SKIP_BODY;
 
      // This is always true here, because the variable was set to null just above. The same
      // lazy-creation check guards every handler below, and it matters only when a body repeats.
      if(__strutsActionTag==null) {
        __strutsActionTag = new ActionTag();
      }
    
      // Every handler gets the shared page context and its parent before any attribute setter or
      // doStartTag runs, so it can reach the scopes and its enclosing tag while starting. The
      // action tag is the root, and its null parent is where _releaseTags stops walking.
      __strutsActionTag.setPageContext(pageContext);
      __strutsActionTag.setParent(null);
      // From here until this handler ends normally, a Throwable makes the catch block release this
      // handler and any ancestors it has.
      __currentTag = __strutsActionTag;
      // The id is the attribute name under which the action is read back below. The class names
      // the type that the ListMBeansAction cast expects.
      __strutsActionTag.setId(StringUtils.valueOf("action"));
      __strutsActionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      tagEvalResult = __strutsActionTag.doStartTag();
      // None of these handlers implements BodyTag, so no body writer is ever pushed, and a handler
      // returning EVAL_BODY_BUFFERED is rejected by throwing. The catch block then releases it
      // like any other failure. The same guard follows every doStartTag below.
      if (tagEvalResult == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in that order. A
      // missing attribute gives null, and an object of another type makes the cast throw
      // ClassCastException inside the try block.
      ListMBeansAction action =
       (ListMBeansAction) pageContext.findAttribute("action");
    
      // Any result other than SKIP_BODY runs the body, since EVAL_BODY_BUFFERED has already been
      // rejected. The do-while runs the body at least once and repeats it while the action tag's
      // doAfterBody returns EVAL_BODY_AGAIN.
      if (tagEvalResult != Tag.SKIP_BODY) {
        do {
          // Re-read on every pass of the action body, so each pass works with whatever object the
          // action tag currently exposes under "action".
          action =
           (ListMBeansAction) pageContext.findAttribute("action");
          __outstr.print("\r\n");
          if(__strutsFormTag==null) {
            __strutsFormTag = new DeclareBeanSetTag();
          }
          
          // Beginning of setting JSP Tag variables
          __strutsFormTag.setPageContext(pageContext);
          // The bean-set tag's parent is the action tag, so a failure inside this body releases
          // both.
          __strutsFormTag.setParent(__strutsActionTag);
          __currentTag = __strutsFormTag;
          // The bean set comes from the action found above. If no scope held "action", action is
          // null here and this call throws NullPointerException, which the catch block handles
          // like any other failure.
          __strutsFormTag.setBeans(action.getBeans());
          // This is the same class name the TableTag and ACTIVATION_TIME use, so the beans, the
          // table and the activation column all refer to ServerMBean.
          __strutsFormTag.setClass(StringUtils.valueOf("weblogic.management.configuration.ServerMBean"));
          // End of setting JSP Tag Variables 

          int __strutsFormTagVal = __strutsFormTag.doStartTag();
          if (__strutsFormTagVal == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        
          // The bean-set body holds the page tag. It runs at least once unless doStartTag returned
          // SKIP_BODY, and repeats on EVAL_BODY_AGAIN from its doAfterBody.
          if (__strutsFormTagVal != Tag.SKIP_BODY) {
            do {
              __outstr.print("\r\n  ");
              if(__strutsBeanTag==null) {
                __strutsBeanTag = new PageTag();
              }
              
              // Beginning of setting JSP Tag variables
              __strutsBeanTag.setPageContext(pageContext);
              // The page tag nests inside the bean-set tag and sets no attributes of its own, only
              // context and parent.
              __strutsBeanTag.setParent(__strutsFormTag);
              __currentTag = __strutsBeanTag;
              // End of setting JSP Tag Variables 

              int __strutsBeanTagVal = __strutsBeanTag.doStartTag();
              if (__strutsBeanTagVal == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
            
              // The page body writes the header links first and then the table, and it repeats
              // both together if the page tag's doAfterBody asks for another pass.
              if (__strutsBeanTagVal != Tag.SKIP_BODY) {
                do {
                  __outstr.print("\r\n    ");
                  if(__strutsWriteTag==null) {
                    __strutsWriteTag = new HeaderLinksTag();
                  }
                  
                  // Beginning of setting JSP Tag variables
                  __strutsWriteTag.setPageContext(pageContext);
                  // The header links tag sits inside the page tag, and the create-link tag below
                  // is its only body content.
                  __strutsWriteTag.setParent(__strutsBeanTag);
                  __currentTag = __strutsWriteTag;
                  // End of setting JSP Tag Variables 

                  int __strutsWriteTagVal = __strutsWriteTag.doStartTag();
                  if (__strutsWriteTagVal == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                
                  // Runs the header body, which emits one create-link tag per pass. The number of
                  // passes is decided by the header tag's doAfterBody.
                  if (__strutsWriteTagVal != Tag.SKIP_BODY) {
                    do {
                      if(__strutsLinkTag==null) {
                        __strutsLinkTag = new CreateLinkTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsLinkTag.setPageContext(pageContext);
                      // The create-link tag's parent is the header links tag, so its release chain
                      // is link, header, page, bean set and action.
                      __strutsLinkTag.setParent(__strutsWriteTag);
                      __currentTag = __strutsLinkTag;
                      // End of setting JSP Tag Variables 

                      int __strutsLinkTagVal = __strutsLinkTag.doStartTag();
                      if (__strutsLinkTagVal == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      // The create-link tag has no body, so its doStartTag result is only checked
                      // for EVAL_BODY_BUFFERED and doEndTag follows at once. SKIP_PAGE there
                      // releases the link tag and its four ancestors and returns without writing
                      // the table.
                      if (__strutsLinkTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        // Cleared before releasing, so __currentTag never points at a handler that
                        // has already been released.
                        __currentTag = null;
                        _releaseTags(__strutsLinkTag);
                        return;
                      }
                      else
                      {
                        // After a normal end the parent is again the innermost open tag, so a
                        // later failure releases only handlers that are still open.
                        __currentTag = __strutsLinkTag.getParent();
                        // Released as soon as it ends. The next pass of the header body sets
                        // context and parent again on the same instance before using it.
                        __strutsLinkTag.release();
                      }
                    } while (__strutsWriteTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);  
                  }
                
                  // A SKIP_PAGE from the header links ends the page before any table output and
                  // releases the header, page, bean-set and action tags.
                  if (__strutsWriteTag.doEndTag() == Tag.SKIP_PAGE)
                  {
                    __currentTag = null;
                    _releaseTags(__strutsWriteTag);
                    return;
                  }
                  else
                  {
                    // The innermost open tag becomes the page tag again, which is also the table's
                    // parent below.
                    __currentTag = __strutsWriteTag.getParent();
                    __strutsWriteTag.release();
                  }

                  // Whitespace between the header links and the table, written only when the
                  // header ended normally.
                  __outstr.print("\r\n    ");
                  if(__strutsIterateTag==null) {
                    __strutsIterateTag = new TableTag();
                  }
                  
                  // Beginning of setting JSP Tag variables
                  __strutsIterateTag.setPageContext(pageContext);
                  // The table is a sibling of the header links. Its parent is the page tag, not
                  // the header tag, which has already ended and been released.
                  __strutsIterateTag.setParent(__strutsBeanTag);
                  __currentTag = __strutsIterateTag;
                  // Name, bean class and sort key are handed to TableTag as plain strings. The
                  // sort key "Name" is also the attribute of the first column written below.
                  __strutsIterateTag.setName(StringUtils.valueOf("domain_ServerTable"));
                  __strutsIterateTag.setClass(StringUtils.valueOf("weblogic.management.configuration.ServerMBean"));
                  __strutsIterateTag.setSort(StringUtils.valueOf("Name"));
                  // End of setting JSP Tag Variables 

                  int __strutsIterateTagVal = __strutsIterateTag.doStartTag();
                  // The table tag is held to the same rule as the others: returning
                  // EVAL_BODY_BUFFERED from doStartTag is an error.
                  if (__strutsIterateTagVal == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                
                  // Each pass of this body writes every column once, and the number of passes is
                  // decided by TableTag.doAfterBody. For example, with two passes the columns from
                  // Name through JVMRuntime$Child.OSVersion are each written twice, in the same
                  // order.
                  if (__strutsIterateTagVal != Tag.SKIP_BODY) {
                    do {
                      // Leading whitespace for each pass, written before the first column every
                      // time the table body repeats.
                      __outstr.print("\r\n\r\n      ");
                      if(__strutsTextTag==null) {
                        __strutsTextTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsTextTag.setPageContext(pageContext);
                      // Each column's parent is the table tag, so releasing after a failure walks
                      // from the column through the table, page, bean set and action.
                      __strutsTextTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsTextTag;
                      // The first column names the attribute "Name". ColumnTag receives a string,
                      // and how it reads the value is up to ColumnTag.
                      __strutsTextTag.setAttribute(StringUtils.valueOf("Name"));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal = __strutsTextTag.doStartTag();
                      if (__strutsTextTagVal == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      // Columns have no body, so each goes straight from doStartTag to doEndTag.
                      // SKIP_PAGE at that point aborts the whole page, including the rest of this
                      // row.
                      if (__strutsTextTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsTextTag);
                        return;
                      }
                      else
                      {
                        // The table tag becomes the innermost open handler again between columns,
                        // so a failure in the whitespace write releases the table and its
                        // ancestors.
                        __currentTag = __strutsTextTag.getParent();
                        // Released after each column, though the variable keeps the instance. The
                        // null check before the next column therefore finds it set and reuses it
                        // instead of creating a new handler.
                        __strutsTextTag.release();
                      }

                      // Whitespace before the next column, written once per column per pass.
                      __outstr.print("\r\n      ");
                      if(__strutsTextTag==null) {
                        __strutsTextTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsTextTag.setPageContext(pageContext);
                      __strutsTextTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsTextTag;
                      // Same handler as the Name column, set up again with a different attribute
                      // name.
                      __strutsTextTag.setAttribute(StringUtils.valueOf("ListenPort"));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal1 = __strutsTextTag.doStartTag();
                      if (__strutsTextTagVal1 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsTextTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsTextTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsTextTag.getParent();
                        __strutsTextTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsTextTag==null) {
                        __strutsTextTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsTextTag.setPageContext(pageContext);
                      __strutsTextTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsTextTag;
                      // A third column on the shared text handler. Its setup repeats context,
                      // parent and attribute because release ran in between.
                      __strutsTextTag.setAttribute(StringUtils.valueOf("ListenPortEnabled"));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal2 = __strutsTextTag.doStartTag();
                      if (__strutsTextTagVal2 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsTextTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsTextTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsTextTag.getParent();
                        __strutsTextTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsTextTag==null) {
                        __strutsTextTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsTextTag.setPageContext(pageContext);
                      __strutsTextTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsTextTag;
                      // The last column on __strutsTextTag takes a dotted name beginning with
                      // lookupServerLifeCycleRuntime, passed to ColumnTag as is.
                      __strutsTextTag.setAttribute(StringUtils.valueOf("lookupServerLifeCycleRuntime.State"));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal3 = __strutsTextTag.doStartTag();
                      if (__strutsTextTagVal3 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsTextTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsTextTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsTextTag.getParent();
                        __strutsTextTag.release();
                      }

                      __outstr.print("\r\n      ");
                      // From here on the name-based columns use __strutsColumnTag. Each also sets
                      // a default flag before starting.
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("RootDirectory"));
                      // Boolean.valueOf(String) gives TRUE only for the text "true" in any letter
                      // case, so the text "false" becomes Boolean.FALSE here. The same conversion
                      // applies to every setDefault call in this table.
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal4 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal4 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Set up exactly like the previous column: a new attribute name and the
                      // default flag, on the same shared handler.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ClusterWeight"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal5 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal5 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Another name-based column. Its failure and SKIP_PAGE handling is identical
                      // to the one before, releasing from this column upward.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ExpectedToRun"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal6 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal6 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // SSL columns use dotted names such as "SSL.Enabled". ColumnTag receives
                      // them unchanged, like the plain names.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("SSL.Enabled"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal7 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal7 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // The attribute "SSL.ListenPort" is set like the other dotted names,
                      // followed by its own setDefault call.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("SSL.ListenPort"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("7002")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal8 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal8 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // A further dotted SSL attribute, configured and ended in the same way as
                      // the columns around it.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("SSL.ListenPortEnabled"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal9 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal9 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // The last of the SSL columns. Each of them is a separate start, end and
                      // release cycle on the same handler.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("SSL.HandlerEnabled"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal10 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal10 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // A plain attribute name again. Column order on the page follows the order
                      // of these blocks, not the table's sort key.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("JDBCLoggingEnabled"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal11 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal11 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      // Opens an HTML comment in the output, so whatever the ZACEnabled column
                      // writes lands between comment markers and a browser does not display it.
                      // The handler still runs, and it can still fail or return SKIP_PAGE.
                      __outstr.print("\r\n<!-- per CR067979\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // This column is configured like any other. Only the surrounding literal
                      // text keeps its output out of view.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ZACEnabled"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal12 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal12 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      // Closes the HTML comment opened before the ZACEnabled column, then
                      // continues with columns that a browser shows.
                      __outstr.print("\r\n-->\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Visible columns resume here, still on the shared __strutsColumnTag.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("IIOPEnabled"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal13 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal13 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // A name-based column set up and ended like its neighbours.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("DefaultIIOPUser"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal14 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal14 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Another name-based column. If it fails, _releaseTags walks from it through
                      // the table, page, bean set and action.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("HttpdEnabled"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal15 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal15 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // The last visible column before the second commented-out region.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("HelpPageURL"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal16 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal16 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      // Opens a second HTML comment, this time around the
                      // WorkspaceShowUserKeysOnly column, so its output is written but not
                      // displayed by a browser.
                      __outstr.print("\r\n<!-- per CR067979\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("WorkspaceShowUserKeysOnly"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal17 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal17 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      // Closes the second HTML comment. Everything written after this marker is
                      // visible again.
                      __outstr.print("\r\n-->\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Visible name-based columns continue with the same setup as before.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ListenThreadStartDelaySecs"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal18 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal18 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // A plain attribute name handled the same way as the other name-based
                      // columns.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ListenAddress"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal19 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal19 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Another column on the shared handler. Context and parent are set again
                      // because release ran after the previous column.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("AcceptBacklog"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal20 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal20 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // A name-based column whose SKIP_PAGE path returns before any later column
                      // in this row is written.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("XMLRegistry"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal21 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal21 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Set up like the others. The attribute name is a plain string passed
                      // straight to ColumnTag.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ObjectName"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal22 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal22 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Another plain-name column, ended and released before the next one starts.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("Machine"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal23 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal23 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // The last plain-name column before the activation-time column, which uses
                      // its own handler.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("Cluster"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal24 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal24 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      // The activation-time column has its own handler variable, created the first
                      // time this point is reached and reused on later passes.
                      if(__strutsActivationTimeTag==null) {
                        __strutsActivationTimeTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsActivationTimeTag.setPageContext(pageContext);
                      __strutsActivationTimeTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsActivationTimeTag;
                      // Takes the prebuilt ACTIVATION_TIME attribute object instead of a name
                      // string. This is the only column configured this way.
                      __strutsActivationTimeTag.setAttributeInstance(ACTIVATION_TIME);
                      __strutsActivationTimeTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal25 = __strutsActivationTimeTag.doStartTag();
                      if (__strutsTextTagVal25 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsActivationTimeTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsActivationTimeTag);
                        return;
                      }
                      else
                      {
                        // Releasing the activation-time handler leaves __strutsColumnTag
                        // untouched, so the next column picks that one up again.
                        __currentTag = __strutsActivationTimeTag.getParent();
                        __strutsActivationTimeTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Names with the ServerRuntime$Child prefix follow the same form as the
                      // second argument given to ACTIVATION_TIME, but here they are passed as
                      // plain strings.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ServerRuntime$Child.JVMRuntime.HeapFreeCurrent"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal26 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal26 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // A ServerRuntime$Child column handled exactly like the plain-name columns;
                      // only the string differs.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ServerRuntime$Child.JVMID"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal27 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal27 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // Another ServerRuntime$Child column, ended and released before the next.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ServerRuntime$Child.OpenSocketsCurrentCount"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal28 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal28 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // The pattern is the same: configure the attribute and default flag, start,
                      // reject a buffered body, then end and release.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ServerRuntime$Child.SocketsOpenedTotalCount"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal29 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal29 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // The last ServerRuntime$Child column in the row.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("ServerRuntime$Child.WeblogicVersion"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal30 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal30 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // A JVMRuntime$Child name is passed unchanged like every other attribute
                      // string.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("JVMRuntime$Child.HeapSizeCurrent"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal31 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal31 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      __outstr.print("\r\n      ");
                      if(__strutsColumnTag==null) {
                        __strutsColumnTag = new ColumnTag();
                      }
                      
                      // Beginning of setting JSP Tag variables
                      __strutsColumnTag.setPageContext(pageContext);
                      __strutsColumnTag.setParent(__strutsIterateTag);
                      __currentTag = __strutsColumnTag;
                      // The final column of each row. After its release the innermost open handler
                      // is the table tag.
                      __strutsColumnTag.setAttribute(StringUtils.valueOf("JVMRuntime$Child.OSVersion"));
                      __strutsColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      // End of setting JSP Tag Variables 

                      int __strutsTextTagVal32 = __strutsColumnTag.doStartTag();
                      if (__strutsTextTagVal32 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                    
                      if (__strutsColumnTag.doEndTag() == Tag.SKIP_PAGE)
                      {
                        __currentTag = null;
                        _releaseTags(__strutsColumnTag);
                        return;
                      }
                      else
                      {
                        __currentTag = __strutsColumnTag.getParent();
                        __strutsColumnTag.release();
                      }

                      // Trailing whitespace ends one pass. The table tag then decides through
                      // doAfterBody whether to write all the columns again.
                      __outstr.print("\r\n\r\n\r\n    ");
                    } while (__strutsIterateTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);  

                  }
                
                  // The table ends after its last pass. SKIP_PAGE there releases it with the page,
                  // bean-set and action tags and returns.
                  if (__strutsIterateTag.doEndTag() == Tag.SKIP_PAGE)
                  {
                    __currentTag = null;
                    _releaseTags(__strutsIterateTag);
                    return;
                  }
                  else
                  {
                    // With the table ended, the innermost open handler is the page tag again.
                    __currentTag = __strutsIterateTag.getParent();
                    __strutsIterateTag.release();

                    // Whitespace after the table, written only when rendering continues.
                    __outstr.print("\r\n  ");
                  }
                } while (__strutsBeanTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);  

              }
            
              // The page tag ends once its body, header plus table, stops repeating. SKIP_PAGE
              // releases it with the bean-set and action tags.
              if (__strutsBeanTag.doEndTag() == Tag.SKIP_PAGE)
              {
                __currentTag = null;
                _releaseTags(__strutsBeanTag);
                return;
              }
              else
              {
                // After the page tag, the innermost open handler is the bean-set tag.
                __currentTag = __strutsBeanTag.getParent();
                __strutsBeanTag.release();

                // Whitespace after the page region, written only on a normal end.
                __outstr.print("\r\n ");
              }
            } while (__strutsFormTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);  

          }
        
          // The bean-set tag ends after its last pass. SKIP_PAGE releases it together with the
          // action tag.
          if (__strutsFormTag.doEndTag() == Tag.SKIP_PAGE)
          {
            __currentTag = null;
            _releaseTags(__strutsFormTag);
            return;
          }
          else
          {
            // The bean-set tag's parent is the action tag, so __currentTag becomes the action tag.
            __currentTag = __strutsFormTag.getParent();
            __strutsFormTag.release();

            // Whitespace written after each completed pass of the action body.
            __outstr.print("\r\n");
          }
        } while (__strutsActionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);  

      }
    
      // The root tag ends last. Its SKIP_PAGE releases only the root and skips just the final line
      // break.
      if (__strutsActionTag.doEndTag() == Tag.SKIP_PAGE)
      {
        __currentTag = null;
        _releaseTags(__strutsActionTag);
        return;
      }
      else
      {
        // The root's parent is null, so __currentTag becomes null and a failure in the final write
        // would release nothing.
        __currentTag = __strutsActionTag.getParent();
        __strutsActionTag.release();
        // Read once more after the action tag has ended, picking up whatever it left under
        // "action" in the searched scopes.
        action =
         (ListMBeansAction) pageContext.findAttribute("action");
        __outstr.print("\r\n");
      }
    } catch(Throwable t) {
      // Unwind nested body writers back to the page's own writer
      while (__outstr != null && __outstr != outstr) {
        // popBody restores the enclosing writer. The loop stops at the page's own writer, or at
        // null if popBody returns null.
        __outstr = pageContext.popBody();
      }
      // Releases the innermost open handler and walks up through its parents to the root. When no
      // tag is open, __currentTag is null and nothing is released.
      _releaseTags(__currentTag);
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }


  /**
   * Releases a handler and then each ancestor reached through getParent, innermost first, until a
   * null parent ends the walk.
   */
  private static void _releaseTags(Tag root) {
    while (root != null) {
      Tag releasedTag = root;
      // The parent is read before release, because release may clear the handler's parent link and
      // would otherwise cut the walk short.
      root = root.getParent();
      // An Exception thrown by one release is swallowed so the walk still reaches the remaining
      // ancestors. An Error is not caught and still propagates.
      try {
        releasedTag.release();
      } catch(Exception e) {
        // ignore
      }
    }
  }

  /**
   * Does the same staleness check without an instance of this page. It passes the same path,
   * stamp, version and zone as _isStale, so for the same checker both give the same answer.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    if (sc.isResourceStale("/domain/ServerTable.jsp", 1077838321703L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
  * A class variable's equivalent of Class.forName(s)
  */
  static Class classForName(String className) {
      try {
          // Class.forName loads and initializes the named class with this class's defining loader,
          // so static initializers of ServerMBean run here on first lookup.
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          // Rethrows as NoClassDefFoundError, an unchecked Error, so the field initializer that
          // calls this needs no try block. Only the message of the original exception is carried
          // over.
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
