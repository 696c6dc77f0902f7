/*
 * Renders the credential-mapping dialog for each request, after making sure a session exists. It
 * works by opening a fixed nest of tags: action, theBean, page, outerDialog, innerDialog, form and
 * two reflecting controls. The shared parentTag variable links each tag to the one enclosing it.
 * The action tag publishes a SecurityDialogAction under "action". That action's object becomes the
 * LWTableData bean "theBean", and the action's continue action becomes the form's submit target.
 * The two nested ModelAttribute subclasses describe the RemoteUser and RemotePassword fields the
 * controls render, and any Throwable unwinds buffered bodies, releases the open tags and goes to
 * the page context's exception handler.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.SecurityDialogAction;
import weblogic.management.console.info.ModelAttribute;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __credmap extends JspBase implements StaleIndicator {

    /**
     * Asks the servlet context, cast to StaleChecker, whether /security/CredMap.jsp is stale
     * against the recorded timestamp, version string and time zone; the cast throws
     * ClassCastException if the context is not a StaleChecker.
     */
    public  boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        Object dependencies = null;
        long lastModified = 0;

        if (checker.isResourceStale("/security/CredMap.jsp"
                        ,1077838325953l
                        ,"7.0.5.0"
                        ,"America/Los_Angeles")) {
             return true;
        }            return false;
    }
    public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException
    {
        /*  initialize the JSPFactory  */
        JspFactory _jspxFactory =
                                                 JspFactory.getDefaultFactory();
        /* initialize application and config */
        getServletConfig().getServletContext();
        // Holds the innermost open tag: each tag gets the current value through setParent, then
        // becomes parentTag, and after its doEndTag parentTag is set back to its getParent(); the
        // catch block releases the chain starting here.
        Tag parentTag = null;
        int __jspx_th_parentTag_doAfterBodyLoopCounter = 0;
        int __jspx_th_parentTag_doEndTagLoopCounter = 0;
        int __jspx_th_parentTag_doStartTagLoopCounter = 0;
        int __jspx_th_parentTag_doCatchLoopCounter = 0;
        int __jspx_th_parentTag_doFinallyLoopCounter = 0;

        int __counter__jspx_th_parentTag_inner_name = 0;

                // Every handler starts null within the request, so each null check below creates a
                // new tag; only reflectingControl16 reaches its check a second time, and by then
                // it already exists, so both controls share one handler object.
                ActionTag __jspx_th_action1 = null;


                DeclareBeanTag __jspx_th_theBean2 = null;


                DialogTag __jspx_th_outerDialog3 = null;

                ThreeColumnFormTag __jspx_th_form4 = null;

               DialogTag __jspx_th_innerDialog5 = null;


                ReflectingControlTag __jspx_th_reflectingControl16 = null;


                PageTag __jspx_th_page8 = null;

        // jsp is handed to both attribute constructors; the page context built next uses
        // /common/error.jsp as its error page, joins the session, and has an 8192-byte buffer with
        // autoflush on.
        __credmap jsp = this;
        /* initialize pageContext */
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

        // Get the out object

        final JspWriter  __originalOut = pageContext.getOut();
        // out is replaced by pushBody whenever a dialog buffers its body, so the original writer
        // is kept to let the catch block pop back to it.
        JspWriter out = __originalOut;

           // Creates the session if none exists, before any output can commit the response.
           request.getSession(true);

            // Every tag call and write below is inside this try, so any failure goes through the
            // unwinding in the catch block.
            try {
                out.print("\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"\r\n" +
 
"");
 
// Declare the action class.
  // Declare the tag object if one hasn't been created yet.
  if (__jspx_th_action1 == null) {
    // Create a new tag.
    __jspx_th_action1 = new ActionTag();
  }
    /* Set the Pagecontext */
    __jspx_th_action1.setPageContext(pageContext);
    /* Set the Parent */
    __jspx_th_action1.setParent(parentTag);
  parentTag = __jspx_th_action1;
                __jspx_th_action1.setId(StringUtils.valueOf("action"));
                __jspx_th_action1.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.SecurityDialogAction"));
  // ActionTag is not a BodyTag, so a buffered-body result is rejected with JspTagException instead
  // of being given a BodyContent.
  int __jspx_eval_action1 = __jspx_th_action1.doStartTag();
  if (__jspx_eval_action1 == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
                // Read only after doStartTag, because that call is what stores the action under
                // "action"; findAttribute searches page, request, session and application scopes
                // in that order.
                SecurityDialogAction action = (SecurityDialogAction)pageContext.findAttribute("action");
  if (__jspx_eval_action1 != Tag.SKIP_BODY) {
  // The body is emitted at least once and repeated while doAfterBody returns EVAL_BODY_AGAIN; each
  // pass re-reads "action" in case the tag replaced it.
  do {
                      // Get the latest action.  (tag may have set a new one)
                      SecurityDialogAction action1 = (SecurityDialogAction)pageContext.findAttribute("action");

        out.print("\r\n" +
 
"\r\n" +
 
"");

    // The continue action comes from the action held by InternalActionContext, not from action1,
    // and the cast assumes that action is a SecurityDialogAction.
    RequestableAction continueAction = ((SecurityDialogAction)InternalActionContext.getInstance(pageContext).getAction()).getContinueAction();
    RemoteUserAttribute remoteUserAttrib = new RemoteUserAttribute(jsp);
    RemotePasswordAttribute remotePasswordAttrib = new RemotePasswordAttribute(jsp);

        out.print("\r\n" +
 
"  ");
 
  // Declare the tag object if one hasn't been created yet.
  if (__jspx_th_theBean2 == null) {
    // Create a new tag.
    __jspx_th_theBean2 = new DeclareBeanTag();
  }
    /* Set the Pagecontext */
    __jspx_th_theBean2.setPageContext(pageContext);
    /* Set the Parent */
    __jspx_th_theBean2.setParent(parentTag);
  parentTag = __jspx_th_theBean2;
                // The bean is action1's current object; DeclareBeanTag then exposes it as
                // "theBean" with type LWTableData.
                __jspx_th_theBean2.setBean(action1.getObject());
                __jspx_th_theBean2.setId(StringUtils.valueOf("theBean"));
                __jspx_th_theBean2.setClass(StringUtils.valueOf("weblogic.management.console.tags.security.LWTableData"));
  int __jspx_eval_theBean2 = __jspx_th_theBean2.doStartTag();
  if (__jspx_eval_theBean2 == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
                // Like "action" above, "theBean" is read after doStartTag has published it.
                LWTableData theBean = (LWTableData)pageContext.findAttribute("theBean");
  if (__jspx_eval_theBean2 != Tag.SKIP_BODY) {
  do {
                      // Get the latest theBean.  (tag may have set a new one)
                      LWTableData theBean1 = (LWTableData)pageContext.findAttribute("theBean");

        out.print("\r\n" +
 
"    ");
 
  // Declare the tag object if one hasn't been created yet.
  if (__jspx_th_page8 == null) {
    // Create a new tag.
    __jspx_th_page8 = new PageTag();
  }
    /* Set the Pagecontext */
    __jspx_th_page8.setPageContext(pageContext);
    /* Set the Parent */
    __jspx_th_page8.setParent(parentTag);
  parentTag = __jspx_th_page8;
  // PageTag takes no attributes and, like ActionTag, may not ask for a buffered body.
  int __jspx_eval_page8 = __jspx_th_page8.doStartTag();
  if (__jspx_eval_page8 == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (__jspx_eval_page8 != Tag.SKIP_BODY) {
                do {
        out.print("\r\n" +
 
"      ");

  // Declare the tag object if one hasn't been created yet.
  if (__jspx_th_outerDialog3 == null) {
    // Create a new tag.
    __jspx_th_outerDialog3 = new DialogTag();
  }
    /* Set the Pagecontext */
    __jspx_th_outerDialog3.setPageContext(pageContext);
    /* Set the Parent */
    __jspx_th_outerDialog3.setParent(parentTag);
    parentTag = __jspx_th_outerDialog3;
  int __jspx_eval_outerDialog3 = __jspx_th_outerDialog3.doStartTag();
   // For DialogTag a buffered body is allowed: pushBody swaps out for a BodyContent handed to the
   // tag, and the finally block below pops it even if the body throws, so later output reaches the
   // enclosing writer.
   if (__jspx_eval_outerDialog3 != Tag.SKIP_BODY) {
    if (__jspx_eval_outerDialog3 == BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.pushBody();
      __jspx_th_outerDialog3.setBodyContent((BodyContent) out);
      __jspx_th_outerDialog3.doInitBody();
    }
    try {
  do {
        out.print("\r\n" +
 
"        ");
 
  // Declare the tag object if one hasn't been created yet.
  if (__jspx_th_innerDialog5 == null) {
    // Create a new tag.
    __jspx_th_innerDialog5 = new DialogTag();
  }
    /* Set the Pagecontext */
    __jspx_th_innerDialog5.setPageContext(pageContext);
    /* Set the Parent */
    __jspx_th_innerDialog5.setParent(parentTag);
    parentTag = __jspx_th_innerDialog5;
  // Only the inner dialog is given a name, "CredMap"; the outer one is opened with no attributes.
  __jspx_th_innerDialog5.setName(StringUtils.valueOf("CredMap"));
  int __jspx_eval_innerDialog5 = __jspx_th_innerDialog5.doStartTag();
   // Same buffering pattern as the outer dialog, with its own pushBody/popBody pair nested inside
   // the outer one.
   if (__jspx_eval_innerDialog5 != Tag.SKIP_BODY) {
    if (__jspx_eval_innerDialog5 == BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.pushBody();
      __jspx_th_innerDialog5.setBodyContent((BodyContent) out);
      __jspx_th_innerDialog5.doInitBody();
    }
    try {
  do {
        out.print("\r\n" +
 
"        ");
 
  // Declare the tag object if one hasn't been created yet.
  if (__jspx_th_form4 == null) {
    // Create a new tag.
    __jspx_th_form4 = new ThreeColumnFormTag();
  }
    /* Set the Pagecontext */
    __jspx_th_form4.setPageContext(pageContext);
    /* Set the Parent */
    __jspx_th_form4.setParent(parentTag);
  parentTag = __jspx_th_form4;
          // The form submits to continueAction, so the next request runs whatever the security
          // dialog action chose as its continuation.
          __jspx_th_form4.setSubmitAction(continueAction);
  int __jspx_eval_form4 = __jspx_th_form4.doStartTag();
  if (__jspx_eval_form4 == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (__jspx_eval_form4 != Tag.SKIP_BODY) {
    do {
        out.print("\r\n" +
 
"          ");
 
  // Declare the tag object if one hasn't been created yet.
  if (__jspx_th_reflectingControl16 == null) {
    // Create a new tag.
    __jspx_th_reflectingControl16 = new ReflectingControlTag();
  }
    /* Set the Pagecontext */
    __jspx_th_reflectingControl16.setPageContext(pageContext);
    /* Set the Parent */
    __jspx_th_reflectingControl16.setParent(parentTag);
  parentTag = __jspx_th_reflectingControl16;
                // The first control reflects the RemoteUser attribute, which reads and writes the
                // name of theBean's LWTableData.
                __jspx_th_reflectingControl16.setAttributeInstance(remoteUserAttrib);
StandardTagLib.fakeEmptyBodyTag(pageContext,__jspx_th_reflectingControl16, __jspx_th_reflectingControl16.doStartTag(), true);
  // SKIP_PAGE ends rendering at once: parentTag is cleared and this tag plus every enclosing tag
  // is released before returning, skipping the rest of the page and the catch block.
  if (__jspx_th_reflectingControl16.doEndTag() == Tag.SKIP_PAGE) {
    parentTag = null;
    _releaseTags(__jspx_th_reflectingControl16);
     return;
  }
  // Restoring the parent and releasing here lets the same handler object be reset for the password
  // control next.
  parentTag = __jspx_th_reflectingControl16.getParent();
    __jspx_th_reflectingControl16.release();
        out.print("\r\n" +
 
"          ");
 
  // Declare the tag object if one hasn't been created yet.
  if (__jspx_th_reflectingControl16 == null) {
    // Create a new tag.
    __jspx_th_reflectingControl16 = new ReflectingControlTag();
  }
    /* Set the Pagecontext */
    __jspx_th_reflectingControl16.setPageContext(pageContext);
    /* Set the Parent */
    __jspx_th_reflectingControl16.setParent(parentTag);
  parentTag = __jspx_th_reflectingControl16;
                // The second control reuses the handler with the password attribute, which is
                // marked encrypted.
                __jspx_th_reflectingControl16.setAttributeInstance(remotePasswordAttrib);
StandardTagLib.fakeEmptyBodyTag(pageContext,__jspx_th_reflectingControl16, __jspx_th_reflectingControl16.doStartTag(), true);
  if (__jspx_th_reflectingControl16.doEndTag() == Tag.SKIP_PAGE) {
    parentTag = null;
    _releaseTags(__jspx_th_reflectingControl16);
     return;
  }
  parentTag = __jspx_th_reflectingControl16.getParent();
    __jspx_th_reflectingControl16.release();
        out.print("\r\n" +
 
"        ");
    } while (__jspx_th_form4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
    // The form's end tag runs after its body loop finishes; SKIP_PAGE again releases the whole
    // open chain.
    if (__jspx_th_form4.doEndTag() == Tag.SKIP_PAGE) {
      parentTag = null;
      _releaseTags(__jspx_th_form4);
      return;
    }
    parentTag = __jspx_th_form4.getParent();
    __jspx_th_form4.release();
        out.print("\r\n" +
 
"        ");
  } while (__jspx_th_innerDialog5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    } finally {
      // restore the writer replaced for a buffered body
      if (__jspx_eval_innerDialog5 == BodyTag.EVAL_BODY_BUFFERED)
        out = pageContext.popBody();
    }
   }
  // doEndTag runs after the finally block has popped any buffered body, so its output goes to the
  // enclosing writer.
  if (__jspx_th_innerDialog5.doEndTag() == Tag.SKIP_PAGE) {
    parentTag = null;
    _releaseTags(__jspx_th_innerDialog5);
     return;
  }
  parentTag = __jspx_th_innerDialog5.getParent();
  __jspx_th_innerDialog5.release();
        out.print("\r\n" +
 
"      ");
  } while (__jspx_th_outerDialog3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    } finally {
      // restore the writer replaced for a buffered body
      if (__jspx_eval_outerDialog3 == BodyTag.EVAL_BODY_BUFFERED)
        out = pageContext.popBody();
    }
   }
  // Same end-tag handling as the inner dialog, one level out.
  if (__jspx_th_outerDialog3.doEndTag() == Tag.SKIP_PAGE) {
    parentTag = null;
    _releaseTags(__jspx_th_outerDialog3);
     return;
  }
  parentTag = __jspx_th_outerDialog3.getParent();
  __jspx_th_outerDialog3.release();

      out.print("\r\n" +
 
"    ");
    } while (__jspx_th_page8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
    if (__jspx_th_page8.doEndTag() == Tag.SKIP_PAGE) {
      parentTag = null;
      _releaseTags(__jspx_th_page8);
      return;
    }
    parentTag = __jspx_th_page8.getParent();
    __jspx_th_page8.release();
      out.print("\r\n" +
 
"  ");
    } while (__jspx_th_theBean2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
    // Closing theBean's tag returns parentTag to the action tag, the last one still open.
    if (__jspx_th_theBean2.doEndTag() == Tag.SKIP_PAGE) {
      parentTag = null;
      _releaseTags(__jspx_th_theBean2);
      return;
    }
    parentTag = __jspx_th_theBean2.getParent();
    __jspx_th_theBean2.release();
    LWTableData theBean1 = (LWTableData)pageContext.findAttribute("theBean");
      out.print("\r\n" +
 
"");
    } while (__jspx_th_action1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
    // Closing the action tag returns parentTag to null, its parent, so nothing remains for the
    // catch block to release.
    if (__jspx_th_action1.doEndTag() == Tag.SKIP_PAGE) {
      parentTag = null;
      _releaseTags(__jspx_th_action1);
      return;
    }
    parentTag = __jspx_th_action1.getParent();
    __jspx_th_action1.release();
    SecurityDialogAction action1 = (SecurityDialogAction)pageContext.findAttribute("action");

      out.print("\r\n" +
 
"\r\n" +
 
"");
 
            } catch (Throwable e) {
                // Pops every body pushed by a still-open dialog until out is the original writer
                // again, then releases the open tags; handlePageException relies on the page
                // context being a PageContextImpl.
                while (__originalOut != out && out != null)
                    out = pageContext.popBody();
                _releaseTags(parentTag);
                ((PageContextImpl)pageContext).handlePageException(e);
            }
    }
    /**
     * Walks upward from p, reading each parent before releasing so the link is not lost, and
     * ignores release failures so one bad tag does not stop the rest. For example, from form4 it
     * releases form4, innerDialog5, outerDialog3, page8, theBean2 and action1, then stops at
     * action1's null parent; a null p releases nothing.
     */
    private static void _releaseTags(Tag p) {
        Tag t = p;
        while (t != null) {
            p = t;
            t = p.getParent();
            try {
                p.release();
            }
            catch(Exception e) {
                // ignore all exceptions in tag cleanup
            }
        }
    }

    /**
     * Same staleness test as _isStale, but with the checker passed in so it can run without a
     * servlet instance.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object dependencies = null;
        long lastModified = 0;

        if (checker.isResourceStale("/security/CredMap.jsp"
                        ,1077838325953l
                        ,"7.0.5.0"
                        ,"America/Los_Angeles")) {
             return true;
        }            return false;
    }

    /**
     * Describes the CredMap model's RemoteUser field as a String that is shown but not editable,
     * used as the display name, and required.
     */
    public static class RemoteUserAttribute extends ModelAttribute {
        final private __credmap outer;
        public RemoteUserAttribute(__credmap outer) {
            // The first construction loads java.lang.String into the shared stringClass field;
            // later constructions reuse the cached class.
            super("weblogic.management.security.CredMap", "RemoteUser", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            this.outer = outer;
            setChangeable(false);
            setDisplayName(true);
            setRequired(true);
        }

        /**
         * The target must be an LWTableData; any exception, such as a ClassCastException or a null
         * target, is printed and turned into a null value.
         */
        public Object doGet(Object target) {
            try {
                return ((LWTableData)target).getName();
            } catch (Exception e) { e.printStackTrace(); return null; }

        }

        /**
         * A non-String value or a target that is not an LWTableData causes an exception that is
         * printed and swallowed, so callers never see the failure.
         */
        public void doSet(Object target, Object newVal) throws Exception {
            try {
                ((LWTableData)target).setName((String)newVal);
            } catch (Exception e) { e.printStackTrace(); }

        }
    }

    /**
     * Describes the RemotePassword field as an editable, encrypted String in the same CredMap
     * model; doGet returns one fixed string literal whatever the target.
     */
    public static class RemotePasswordAttribute extends ModelAttribute {
        final private __credmap outer;
        public RemotePasswordAttribute(__credmap outer) {
            super("weblogic.management.security.CredMap", "RemotePassword", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            this.outer = outer;
            setChangeable(true);
            setEncrypted(true);
        }

        public Object doGet(Object target) throws Exception {
            try {
                return "Alex";
            } catch (Exception e) { e.printStackTrace(); return null; }

        }

        public void doSet(Object target, Object newVal) throws Exception {
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be called
     * inside a super(...) argument without a try block.
     */
    static Class classForName(String name) {
        try { return Class.forName(name); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

     /** String class */
    static Class stringClass;

}
