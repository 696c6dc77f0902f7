/*
 * Serves a console page for a WTCExport configuration MBean. An action tag puts an
 * MBeanDialogAction into scope as "action", and a bean tag exposes that action's MBean as
 * "theBean". Inside them a page tag holds a dialog, which holds a "general" dialog with a
 * three-column form of four reflecting controls: ResourceName, LocalAccessPoint, EJBName and
 * RemoteName. Each tag is given its page context and parent, runs doStartTag, repeats its body
 * while doAfterBody returns EVAL_BODY_AGAIN, and is released after doEndTag. _activeTag always
 * names the innermost live tag, so a SKIP_PAGE or a thrown error can release it and its ancestors
 * through _releaseTags.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.WTCExportMBean;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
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
 * Implementing StaleIndicator lets the servlet context be asked, through _isStale, whether the
 * page resource has changed since the stamp recorded here.
 */
public final class __wtcexport extends JspBase implements StaleIndicator
{

  /**
   * Returns true only when the servlet context's StaleChecker reports the fixed resource path as
   * stale against the stamp and the two strings passed with it.
   */
  public boolean _isStale()
  {
    // The cast assumes the servlet context implements StaleChecker; any other context makes this
    // throw ClassCastException.
    StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
    String fileName = null;
    long lastModified = 0L;
    fileName = "/domain/WTCExport.jsp";
    // The stamp is not interpreted here; isResourceStale compares it with the resource itself.
    lastModified = 1077838321796L;
    if(sc.isResourceStale(fileName, lastModified, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Writes the page by driving the nested tags in order. Text between tags is printed to whichever
   * writer is current, which may be a body buffer pushed by a dialog tag.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspWriter out = null;
    JspWriter _originalOut = null;
    PageContext pageContext = null;
    MBeanDialogAction _bean_0 = null;
    int _eval_0 = 0;
    WTCExportMBean _bean_1 = null;
    int _eval_1 = 0;
    int _eval_2 = 0;
    int _eval_3 = 0;
    int _eval_4 = 0;
    int _eval_6 = 0;
    ActionTag _tag0 = null;
    DeclareBeanTag _tag1 = null;
    DialogTag _tag2 = null;
    ThreeColumnFormTag _tag3 = null;
    DialogTag _tag4 = null;
    ReflectingControlTag _tag5 = null;
    PageTag _tag6 = null;
    // innermost tag currently in use, released when the page fails
    Tag _activeTag = null;
    // Uses "/common/error.jsp" as the error page, requires a session, and asks for an 8192-byte
    // buffer with autoflush on.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this,
      request, response,
      "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // Keeps the page's own writer so the catch block can pop pushed body buffers until out is back
    // to it.
    _originalOut = out;
    // Creates a session if the request has none, so session-scoped lookups below have one to
    // search.
    request.getSession(true);
    try
    {
      out.print("\r\n\r\n\r\n");

      if (_tag0 == null) {
        _tag0 = new ActionTag();
      }
      _tag0.setPageContext(pageContext);
      _tag0.setParent(null);
      _activeTag = _tag0;
      _tag0.setId(StringUtils.valueOf("action"));
      // The action tag places a bean under the id "action"; findAttribute below reads it back,
      // searching page, request, session and application scope in that order.
      _tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      _eval_0 = _tag0.doStartTag();
      // ActionTag is driven as a plain tag, so a buffered-body request from it is turned into a
      // JspTagException.
      if (_eval_0 == BodyTag.EVAL_BODY_BUFFERED)
      {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // If no "action" attribute is found, _bean_0 is null and the getMBean call below throws,
      // which the catch block sends to the error page.
      _bean_0 = (MBeanDialogAction)pageContext.findAttribute("action");
      if (_eval_0 != Tag.SKIP_BODY)
      {
        do
        {
          // Re-read on each pass of the body so the nested tags see the current attribute value.
          _bean_0 = (MBeanDialogAction)pageContext.findAttribute("action");
          out.print("\r\n    ");

          if (_tag1 == null) {
            _tag1 = new DeclareBeanTag();
          }
          _tag1.setPageContext(pageContext);
          _tag1.setParent(_tag0);
          _activeTag = _tag1;
          // Hands the action's MBean to the bean tag, which publishes it under "theBean" as a
          // WTCExportMBean.
          _tag1.setBean(_bean_0.getMBean());
          _tag1.setId(StringUtils.valueOf("theBean"));
          _tag1.setClass(StringUtils.valueOf("weblogic.management.configuration.WTCExportMBean"));
          _eval_1 = _tag1.doStartTag();
          if (_eval_1 == BodyTag.EVAL_BODY_BUFFERED)
          {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          // Read once before the body and again on each pass, in the same way as the action bean.
          _bean_1 = (WTCExportMBean)pageContext.findAttribute("theBean");
          if (_eval_1 != Tag.SKIP_BODY)
          {
            do
            {
              _bean_1 = (WTCExportMBean)pageContext.findAttribute("theBean");
              out.print("\r\n        ");

              if (_tag6 == null) {
                _tag6 = new PageTag();
              }
              _tag6.setPageContext(pageContext);
              _tag6.setParent(_tag1);
              _activeTag = _tag6;
              // PageTag is also rejected if it asks for a buffered body.
              _eval_6 = _tag6.doStartTag();
              if (_eval_6 == BodyTag.EVAL_BODY_BUFFERED)
              {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (_eval_6 != Tag.SKIP_BODY)
              {
                do
                {
                  out.print("\r\n            ");

                  if (_tag2 == null) {
                    _tag2 = new DialogTag();
                  }
                  _tag2.setPageContext(pageContext);
                  _tag2.setParent(_tag6);
                  _activeTag = _tag2;
                  _eval_2 = _tag2.doStartTag();
                  if (_eval_2 != Tag.SKIP_BODY)
                  {
                    // A buffered DialogTag gets a BodyContent from pushBody, so the text and
                    // controls inside it collect in the tag's buffer instead of the page; the
                    // finally block pops it even when the body throws.
                    if (_eval_2 == BodyTag.EVAL_BODY_BUFFERED)
                    {
                      out = pageContext.pushBody();
                      _tag2.setBodyContent((BodyContent)out);
                      _tag2.doInitBody();
                    }
                    try
                    {
                      do
                      {
                        out.print("\r\n                ");

                        if (_tag4 == null) {
                          _tag4 = new DialogTag();
                        }
                        _tag4.setPageContext(pageContext);
                        _tag4.setParent(_tag2);
                        _activeTag = _tag4;
                        // The inner dialog is named "general"; it may also buffer its body, so it
                        // follows the same push and pop pattern as the outer dialog.
                        _tag4.setName(StringUtils.valueOf("general"));
                        _eval_4 = _tag4.doStartTag();
                        if (_eval_4 != Tag.SKIP_BODY)
                        {
                          if (_eval_4 == BodyTag.EVAL_BODY_BUFFERED)
                          {
                            out = pageContext.pushBody();
                            _tag4.setBodyContent((BodyContent)out);
                            _tag4.doInitBody();
                          }
                          try
                          {
                            do
                            {
                              out.print("\r\n                    ");

                              if (_tag3 == null) {
                                _tag3 = new ThreeColumnFormTag();
                              }
                              _tag3.setPageContext(pageContext);
                              _tag3.setParent(_tag4);
                              _activeTag = _tag3;
                              // ThreeColumnFormTag must not ask for a buffered body; the four
                              // controls are printed straight to the current writer.
                              _eval_3 = _tag3.doStartTag();
                              if (_eval_3 == BodyTag.EVAL_BODY_BUFFERED)
                              {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (_eval_3 != Tag.SKIP_BODY)
                              {
                                do
                                {
                                  out.print("\r\n                        ");

                                  if (_tag5 == null) {
                                    _tag5 = new ReflectingControlTag();
                                  }
                                  _tag5.setPageContext(pageContext);
                                  _tag5.setParent(_tag3);
                                  _activeTag = _tag5;
                                  // Binds this control to the MBean attribute ResourceName. The
                                  // control has no body, so doStartTag's result goes to
                                  // StandardTagLib.fakeEmptyBodyTag instead of starting a body
                                  // loop.
                                  _tag5.setAttribute(StringUtils.valueOf("ResourceName"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);
                                  // SKIP_PAGE stops the page: this control and each ancestor up to
                                  // the action tag are released and the method returns without
                                  // printing the rest.
                                  if (_tag5.doEndTag() == Tag.SKIP_PAGE)
                                  {
                                    _activeTag = null;
                                    _releaseTags(_tag5);
                                    return;
                                  }
                                  // On a normal end the active tag moves back to the form. _tag5
                                  // stays non-null after release, so the next control reuses the
                                  // same instance after setting its context, parent and attribute
                                  // again.
                                  _activeTag = _tag5.getParent();
                                  _tag5.release();

                                  out.print("\r\n                        ");

                                  if (_tag5 == null) {
                                    _tag5 = new ReflectingControlTag();
                                  }
                                  _tag5.setPageContext(pageContext);
                                  _tag5.setParent(_tag3);
                                  _activeTag = _tag5;
                                  // Same steps as the control above, bound to LocalAccessPoint.
                                  _tag5.setAttribute(StringUtils.valueOf("LocalAccessPoint"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);
                                  if (_tag5.doEndTag() == Tag.SKIP_PAGE)
                                  {
                                    _activeTag = null;
                                    _releaseTags(_tag5);
                                    return;
                                  }
                                  _activeTag = _tag5.getParent();
                                  _tag5.release();

                                  out.print("\r\n                        ");

                                  if (_tag5 == null) {
                                    _tag5 = new ReflectingControlTag();
                                  }
                                  _tag5.setPageContext(pageContext);
                                  _tag5.setParent(_tag3);
                                  _activeTag = _tag5;
                                  // Same steps, bound to EJBName.
                                  _tag5.setAttribute(StringUtils.valueOf("EJBName"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);
                                  if (_tag5.doEndTag() == Tag.SKIP_PAGE)
                                  {
                                    _activeTag = null;
                                    _releaseTags(_tag5);
                                    return;
                                  }
                                  _activeTag = _tag5.getParent();
                                  _tag5.release();

                                  out.print("\r\n                        ");

                                  if (_tag5 == null) {
                                    _tag5 = new ReflectingControlTag();
                                  }
                                  _tag5.setPageContext(pageContext);
                                  _tag5.setParent(_tag3);
                                  _activeTag = _tag5;
                                  // Same steps, bound to RemoteName, the last of the four.
                                  _tag5.setAttribute(StringUtils.valueOf("RemoteName"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);
                                  if (_tag5.doEndTag() == Tag.SKIP_PAGE)
                                  {
                                    _activeTag = null;
                                    _releaseTags(_tag5);
                                    return;
                                  }
                                  _activeTag = _tag5.getParent();
                                  _tag5.release();

                                  out.print("\r\n                    ");
                                } while (_tag3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                              // If the form's end asks to skip the page, the form and its
                              // enclosing tags are released before returning.
                              if (_tag3.doEndTag() == Tag.SKIP_PAGE)
                              {
                                _activeTag = null;
                                _releaseTags(_tag3);
                                return;
                              }
                              _activeTag = _tag3.getParent();
                              _tag3.release();

                              out.print("\r\n                ");
                            } while (_tag4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          }
                          finally
                          {
                            // Pops only when the matching pushBody ran, so out returns to the
                            // writer that was current before this dialog.
                            if (_eval_4 == BodyTag.EVAL_BODY_BUFFERED)
                              out = pageContext.popBody();
                          }
                        }
                        // The "general" dialog's end runs after its buffer has been popped, so the
                        // tag can write its buffered content to the enclosing writer.
                        if (_tag4.doEndTag() == Tag.SKIP_PAGE)
                        {
                          _activeTag = null;
                          _releaseTags(_tag4);
                          return;
                        }
                        _activeTag = _tag4.getParent();
                        _tag4.release();

                        out.print("\r\n            ");
                      } while (_tag2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    finally
                    {
                      if (_eval_2 == BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                    }
                  }
                  // Same end handling for the outer dialog, after its buffer has been popped.
                  if (_tag2.doEndTag() == Tag.SKIP_PAGE)
                  {
                    _activeTag = null;
                    _releaseTags(_tag2);
                    return;
                  }
                  _activeTag = _tag2.getParent();
                  _tag2.release();

                  out.print("\r\n        ");
                } while (_tag6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              // Ends the page tag; after a normal end the active tag returns to the bean tag.
              if (_tag6.doEndTag() == Tag.SKIP_PAGE)
              {
                _activeTag = null;
                _releaseTags(_tag6);
                return;
              }
              _activeTag = _tag6.getParent();
              _tag6.release();

              out.print("\r\n    ");
            } while (_tag1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          // Ends the bean tag; SKIP_PAGE releases it and the action tag.
          if (_tag1.doEndTag() == Tag.SKIP_PAGE)
          {
            _activeTag = null;
            _releaseTags(_tag1);
            return;
          }
          _activeTag = _tag1.getParent();
          _tag1.release();

          // Read again after the bean tag ends, since the tag may have changed the attribute in
          // doEndTag.
          _bean_1 = (WTCExportMBean)pageContext.findAttribute("theBean");

          out.print("\r\n");
        } while (_tag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // Ends the outermost tag; its parent is null, so after release _activeTag is null.
      if (_tag0.doEndTag() == Tag.SKIP_PAGE)
      {
        _activeTag = null;
        _releaseTags(_tag0);
        return;
      }
      _activeTag = _tag0.getParent();
      _tag0.release();

      // Read again after the action tag ends, for the same reason as "theBean".
      _bean_0 = (MBeanDialogAction)pageContext.findAttribute("action");

      out.print("\r\n\r\n\r\n\r\n");
    }
    catch (Throwable _e)
    {
      // Pops every body buffer still pushed when the error hit, so the error page writes through
      // the page's writer and not into a tag buffer.
      while (out != null && out != _originalOut)
        out = pageContext.popBody();
      // Releases the tag that was live at the failure and all its ancestors; if none was live,
      // _activeTag is null and nothing is released.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(_e);
    }
  }

  /**
   * Releases a tag and then each ancestor in turn. Starting from the last reflecting control, the
   * walk goes control, form, "general" dialog, outer dialog, page tag, bean tag, action tag, and
   * stops when the action tag's parent is null. A null argument releases nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t)
  {
    while (t != null)
    {
      // The parent is read before release so the walk does not depend on any state the release
      // call may reset.
      javax.servlet.jsp.tagext.Tag parent = t.getParent();
      try
      {
        // An exception from one tag's release is swallowed, so the remaining ancestors are still
        // released.
        t.release();
      }
      catch (Exception e) {
        // ignore possible error
      }
      t = parent;
    }
  }

  /**
   * Makes the same staleness check as _isStale, but with a StaleChecker passed in, so no servlet
   * instance or servlet config is needed.
   */
  public static boolean _staticIsStale(StaleChecker sc)
  {
    String fileName = null;
    long lastModified = 0L;
    fileName = "/domain/WTCExport.jsp";
    lastModified = 1077838321796L;
    if(sc.isResourceStale(fileName, lastModified, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
}
