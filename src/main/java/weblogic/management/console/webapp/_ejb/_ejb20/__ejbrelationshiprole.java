/*
 * Renders a console form for editing an EJB relationship role bean by running nested tag handlers
 * in a fixed order. ActionTag runs first and stores an MBeanDialogAction under "action".
 * DeclareBeanTag binds that action's bean, and PageTag wraps two parts: header links that create
 * CMRField and RelationshipRoleSource singletons, and an outer dialog. That dialog holds a
 * "config" dialog with a three-column form of four controls. The local _parent tracks the
 * innermost started tag so failures and early SKIP_PAGE exits can release the open chain. Two
 * staleness methods report whether the page resource has changed.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so a caller can ask, through _isStale, whether the page resource
 * behind this class has changed.
 */
public final class __ejbrelationshiprole extends JspBase implements StaleIndicator
{
  public boolean _isStale()
  {
    // The servlet context is cast to StaleChecker, so a context of any other type throws
    // ClassCastException here. The result is the checker's answer for this resource path, fixed
    // long value, version string and time zone, returned as is.
    if (((StaleChecker)getServletConfig().getServletContext()).isResourceStale("/ejb/ejb20/EJBRelationshipRole.jsp", 1077838324000L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }

  // Tag results: 0 = SKIP_BODY, 2 = EVAL_BODY_BUFFERED / EVAL_BODY_AGAIN, 5 = SKIP_PAGE
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException { Tag _parent = null;
    getServletConfig().getServletContext();

    // Every handler starts null, so each "if null, create" check below builds it once per request.
    // The CreateSingletonLinkTag and ReflectingControlTag instances are then reused for several
    // elements after release().
    ActionTag actionTag = null;
    DeclareBeanTag declareBeanTag = null;
    DialogTag dialogTag = null;
    ThreeColumnFormTag threeColumnFormTag = null;
    HeaderLinksTag headerLinksTag = null;
    CreateSingletonLinkTag createSingletonLinkTag = null;
    DialogTag configDialogTag = null;
    ReflectingControlTag reflectingControlTag = null;
    PageTag pageTag = null;
    // The arguments are: error page "/common/error.jsp", a session is needed, an 8192-byte buffer,
    // and autoflush on. Uncaught exceptions therefore end up on that error page.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

    JspWriter out = pageContext.getOut();
    // The starting writer is kept so the catch block can pop any pushed body contents until out is
    // back to it.
    JspWriter __origOut = out;
    // Creates a session if none exists, because the page context was requested with a session.
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");

      // __result holds the return code of the latest tag call and is reset to 0 before each new
      // tag.
      int __result = 0;
      // start results of the body-buffering dialog tags, kept so each pushed body is popped again
      int __dialogResult = 0;
      int __configDialogResult = 0;
      MBeanDialogAction action = null;
      if (actionTag == null) {
        actionTag = new ActionTag();
      }
      // _parent always points at the tag just started, so the catch block releases from the
      // innermost open tag outward.
      actionTag.setPageContext(pageContext); actionTag.setParent(null); _parent = actionTag;
      actionTag.setId(StringUtils.valueOf("action"));

      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      __result = actionTag.doStartTag();

      // ActionTag is used as a plain Tag, so it may not ask for a buffered body. Any other nonzero
      // result runs the body loop below.
      if (__result == 2)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // findAttribute searches page, request, session and application scope in that order. A value
      // of another type under "action" throws ClassCastException here.
      action = (MBeanDialogAction)pageContext.findAttribute("action");
      if (__result != 0)
      do
      {
        // The action is read again on every body pass so the local matches whatever the tag has
        // stored most recently.
        action = (MBeanDialogAction)pageContext.findAttribute("action");
        out.print("\r\n");

        __result = 0;
        if (declareBeanTag == null) {
          declareBeanTag = new DeclareBeanTag();
        }
        declareBeanTag.setPageContext(pageContext); declareBeanTag.setParent(actionTag); _parent = declareBeanTag;
        // If no "action" attribute was found, action is null and getMBean throws
        // NullPointerException. The catch block then sends that exception to the error page.
        declareBeanTag.setBean(action.getMBean());

        declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean"));
        __result = declareBeanTag.doStartTag();

        if (__result == 2)
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (__result != 0)
        do
        {
          out.print("\r\n\r\n");

          __result = 0;
          if (pageTag == null) {
            pageTag = new PageTag();
          }
          pageTag.setPageContext(pageContext); pageTag.setParent(declareBeanTag); _parent = pageTag;
          __result = pageTag.doStartTag();

          if (__result == 2)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__result != 0)
          do
          {
            out.print("\r\n  ");

            __result = 0;
            if (headerLinksTag == null) {
              headerLinksTag = new HeaderLinksTag();
            }
            headerLinksTag.setPageContext(pageContext); headerLinksTag.setParent(pageTag); _parent = headerLinksTag;
            __result = headerLinksTag.doStartTag();

            if (__result == 2)
              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (__result != 0)
            do
            {
              out.print("\r\n    ");

              __result = 0;
              if (createSingletonLinkTag == null) {
                createSingletonLinkTag = new CreateSingletonLinkTag();
              }
              createSingletonLinkTag.setPageContext(pageContext); createSingletonLinkTag.setParent(headerLinksTag); _parent = createSingletonLinkTag;
              // This link tag has no body: doStartTag is checked for 2 and then doEndTag follows
              // directly, with no body loop.
              createSingletonLinkTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.CMRFieldMBean"));
              __result = createSingletonLinkTag.doStartTag();

              if (__result == 2)
                throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              __result = createSingletonLinkTag.doEndTag();

              // A result of 5 stops the page. The tag and all its ancestors are released, and the
              // request ends with whatever output was already written.
              if (__result == 5) {
                _parent = null;
                _releaseTags(createSingletonLinkTag);
                return;
              }
              // _parent moves back to the enclosing tag before release, so a later failure does
              // not start the release chain at a finished tag.
              _parent = createSingletonLinkTag.getParent();
              createSingletonLinkTag.release();

              out.print("\r\n    ");

              __result = 0;
              // The handler is not null here after its first use, so the released instance is set
              // up again for the RelationshipRoleSource link.
              if (createSingletonLinkTag == null) {
                createSingletonLinkTag = new CreateSingletonLinkTag();
              }
              createSingletonLinkTag.setPageContext(pageContext); createSingletonLinkTag.setParent(headerLinksTag); _parent = createSingletonLinkTag;
              createSingletonLinkTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean"));
              __result = createSingletonLinkTag.doStartTag();

              if (__result == 2)
                throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              __result = createSingletonLinkTag.doEndTag();

              if (__result == 5) {
                _parent = null;
                _releaseTags(createSingletonLinkTag);
                return;
              }
              _parent = createSingletonLinkTag.getParent();
              createSingletonLinkTag.release();

              out.print("\r\n  ");
            }
            while (headerLinksTag.doAfterBody() == 2);
            __result = headerLinksTag.doEndTag();

            if (__result == 5) {
              _parent = null;
              _releaseTags(headerLinksTag);
              return;
            }
            _parent = headerLinksTag.getParent();
            headerLinksTag.release();

            out.print("\r\n  ");

            __result = 0;
            if (dialogTag == null) {
              dialogTag = new DialogTag();
            }
            dialogTag.setPageContext(pageContext); dialogTag.setParent(pageTag); _parent = dialogTag;
            // The result is kept in its own variable because __result is overwritten inside the
            // body, and the finally block needs this value to decide whether to pop.
            __dialogResult = dialogTag.doStartTag();

            if (__dialogResult != 0)
            {
              if (__dialogResult == 2) {
                // pushBody swaps out for a new BodyContent. All text printed after this point goes
                // into the dialog's buffer until the matching popBody.
                out = pageContext.pushBody();
                dialogTag.setBodyContent((BodyContent)out);
                dialogTag.doInitBody();
              }
              // try/finally pairs each pushBody with a popBody even when the body throws. This
              // keeps the writer stack balanced for the enclosing tags and for the catch block.
              try
              {
                do
                {
                  out.print("\r\n    ");

                  __result = 0;
                  if (configDialogTag == null) {
                    configDialogTag = new DialogTag();
                  }
                  configDialogTag.setPageContext(pageContext); configDialogTag.setParent(dialogTag); _parent = configDialogTag;
                  // The nested dialog is named "config". Its body buffering mirrors the outer
                  // dialog's, using __configDialogResult to pair push and pop.
                  configDialogTag.setName(StringUtils.valueOf("config"));
                  __configDialogResult = configDialogTag.doStartTag();

                  if (__configDialogResult != 0)
                  {
                    if (__configDialogResult == 2) {
                      out = pageContext.pushBody();
                      configDialogTag.setBodyContent((BodyContent)out);
                      configDialogTag.doInitBody();
                    }
                    try
                    {
                      do
                      {
                        out.print("\r\n      ");

                        __result = 0;
                        if (threeColumnFormTag == null) {
                          threeColumnFormTag = new ThreeColumnFormTag();
                        }
                        threeColumnFormTag.setPageContext(pageContext); threeColumnFormTag.setParent(configDialogTag); _parent = threeColumnFormTag;
                        // ThreeColumnFormTag, like the other plain tags, may return 0 to skip its
                        // body or any other non-2 value to run it.
                        __result = threeColumnFormTag.doStartTag();

                        if (__result == 2)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (__result != 0)
                        do
                        {
                          out.print("\r\n        ");

                          __result = 0;
                          if (reflectingControlTag == null) {
                            reflectingControlTag = new ReflectingControlTag();
                          }
                          reflectingControlTag.setPageContext(pageContext); reflectingControlTag.setParent(threeColumnFormTag); _parent = reflectingControlTag;
                          // Four controls are emitted in order, each bound by property name:
                          // Description, EJBRelationshipRoleName, Multiplicity and CascadeDelete.
                          // One reused handler serves all four.
                          reflectingControlTag.setAttribute(StringUtils.valueOf("Description"));

                          // The control has no body in the page, so its start result goes to
                          // StandardTagLib.fakeEmptyBodyTag instead of driving a body loop.
                          StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);

                          __result = reflectingControlTag.doEndTag();

                          if (__result == 5) {
                            _parent = null;
                            _releaseTags(reflectingControlTag);
                            return;
                          }
                          _parent = reflectingControlTag.getParent();
                          reflectingControlTag.release();

                          out.print("\r\n        ");

                          __result = 0;
                          if (reflectingControlTag == null) {
                            reflectingControlTag = new ReflectingControlTag();
                          }
                          reflectingControlTag.setPageContext(pageContext); reflectingControlTag.setParent(threeColumnFormTag); _parent = reflectingControlTag;
                          reflectingControlTag.setAttribute(StringUtils.valueOf("EJBRelationshipRoleName"));

                          StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);

                          __result = reflectingControlTag.doEndTag();

                          if (__result == 5) {
                            _parent = null;
                            _releaseTags(reflectingControlTag);
                            return;
                          }
                          _parent = reflectingControlTag.getParent();
                          reflectingControlTag.release();

                          out.print("\r\n        ");

                          __result = 0;
                          if (reflectingControlTag == null) {
                            reflectingControlTag = new ReflectingControlTag();
                          }
                          reflectingControlTag.setPageContext(pageContext); reflectingControlTag.setParent(threeColumnFormTag); _parent = reflectingControlTag;
                          reflectingControlTag.setAttribute(StringUtils.valueOf("Multiplicity"));

                          StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);

                          __result = reflectingControlTag.doEndTag();

                          if (__result == 5) {
                            _parent = null;
                            _releaseTags(reflectingControlTag);
                            return;
                          }
                          _parent = reflectingControlTag.getParent();
                          reflectingControlTag.release();

                          out.print("\r\n        ");

                          __result = 0;
                          if (reflectingControlTag == null) {
                            reflectingControlTag = new ReflectingControlTag();
                          }
                          reflectingControlTag.setPageContext(pageContext); reflectingControlTag.setParent(threeColumnFormTag); _parent = reflectingControlTag;
                          reflectingControlTag.setAttribute(StringUtils.valueOf("CascadeDelete"));

                          StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);

                          __result = reflectingControlTag.doEndTag();

                          if (__result == 5) {
                            _parent = null;
                            _releaseTags(reflectingControlTag);
                            return;
                          }
                          _parent = reflectingControlTag.getParent();
                          reflectingControlTag.release();

                          out.print("\r\n      ");
                        }
                        while (threeColumnFormTag.doAfterBody() == 2);
                        __result = threeColumnFormTag.doEndTag();

                        if (__result == 5) {
                          _parent = null;
                          _releaseTags(threeColumnFormTag);
                          return;
                        }
                        _parent = threeColumnFormTag.getParent();
                        threeColumnFormTag.release();

                        out.print("\r\n    ");
                      }
                      while (configDialogTag.doAfterBody() == 2);
                    }
                    finally {
                      // The body is popped only if it was pushed, which happens on a start result
                      // of 2. For other nonzero results the body wrote straight to the enclosing
                      // writer.
                      if (__configDialogResult == 2) {
                        out = pageContext.popBody();
                      }
                    }
                  }

                  // doEndTag runs even when the start result was 0. It runs after any pop, so the
                  // end tag's output goes to the enclosing writer.
                  __result = configDialogTag.doEndTag();

                  if (__result == 5) {
                    _parent = null;
                    _releaseTags(configDialogTag);
                    return;
                  }
                  _parent = configDialogTag.getParent();
                  configDialogTag.release();

                  out.print("\r\n  ");
                }
                while (dialogTag.doAfterBody() == 2);
              }
              finally {
                // This restores out to the writer that was current before the outer dialog pushed
                // its buffer.
                if (__dialogResult == 2) {
                  out = pageContext.popBody();
                }
              }
            }

            // As with the config dialog, the end tag runs whether or not the body ran, and only
            // after the buffer has been popped.
            __result = dialogTag.doEndTag();

            if (__result == 5) {
              _parent = null;
              _releaseTags(dialogTag);
              return;
            }
            _parent = dialogTag.getParent();
            dialogTag.release();

            out.print("\r\n");
          }
          while (pageTag.doAfterBody() == 2);
          // A 5 from any level returns without printing the remaining literal text of the
          // enclosing tags.
          __result = pageTag.doEndTag();

          if (__result == 5) {
            _parent = null;
            _releaseTags(pageTag);
            return;
          }
          _parent = pageTag.getParent();
          pageTag.release();

          out.print("\r\n\r\n");
        }
        while (declareBeanTag.doAfterBody() == 2);
        __result = declareBeanTag.doEndTag();

        if (__result == 5) {
          _parent = null;
          _releaseTags(declareBeanTag);
          return;
        }
        _parent = declareBeanTag.getParent();
        declareBeanTag.release();

        out.print("\r\n");
      }
      while (actionTag.doAfterBody() == 2);
      __result = actionTag.doEndTag();

      if (__result == 5) {
        _parent = null;
        _releaseTags(actionTag);
        return;
      }
      _parent = actionTag.getParent();
      actionTag.release();

      // The attribute is read once more after ActionTag's end tag, in case that tag replaced or
      // removed it. The value is not used afterwards in this method.
      action = (MBeanDialogAction)pageContext.findAttribute("action");

      out.print("\r\n");
    }
    catch (Throwable e)
    {
      while ((out != null) && (out != __origOut)) out = pageContext.popBody();
      // Releases the innermost started tag and its ancestors. _parent is null only before the
      // first tag starts or after an early return.
      _releaseTags(_parent);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  // Releases the given tag and all of its ancestors, ignoring failures.
  private static void _releaseTags(Tag tag)
  {
    // The parent is read before release, because release may reset the tag's state, including its
    // parent link.
    while (tag != null)
    {
      Tag parent = tag.getParent();
      try
      {
        // Only Exception is caught. A failing release does not stop the walk up the chain, but
        // Errors still propagate.
        tag.release();
      } catch (Exception ignore) { }

      tag = parent;
    }
  }

  /**
   * Takes the checker directly instead of reading it from a servlet context. It passes the same
   * arguments as _isStale, so both give the same answer for the same checker.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    if (checker.isResourceStale("/ejb/ejb20/EJBRelationshipRole.jsp", 1077838324000L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }
}
