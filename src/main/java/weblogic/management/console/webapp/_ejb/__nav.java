/*
 * Renders the navigation tree node for an EJB descriptor. An ActionTag exposes an MBeanNavAction
 * as "action"; a DeclareBeanTag takes that action's MBean and exposes it as "EJBDescriptor". The
 * node label is the jar file name without its directory, and the node starts expanded. Its
 * children come from three included pages, chosen by whether the descriptor holds an EJBJarMBean.
 * __parent and _releaseTags handle early exits and exceptions the same way as the descriptor page.
 */
package weblogic.management.console.webapp._ejb;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanNavAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.nav.SmartNavNodeTag;
import weblogic.management.descriptors.ejb20.EJBJarMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

public final class __nav extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * True only when the context's StaleChecker reports "/ejb/nav.jsp" stale for the recorded long
   * value, version string and time zone.
   */
  public boolean _isStale() {
    
    weblogic.servlet.jsp.StaleChecker __sc =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object pageContext = null;
    long __freshAtCheck = 0L;
    if (__sc.isResourceStale("/ejb/nav.jsp", 1077838324078L, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {

    this.getServletConfig().getServletContext();
    Tag __parent = null;
    int __begin = 0;
    ActionTag _jsp_0 = null;
    DeclareBeanTag _jsp_1 = null;
    SmartNavNodeTag _jsp_2 = null;
    __nav page = this;
    PageContext pageContext =
      JspFactory.getDefaultFactory().getPageContext(
        this,
        request,
        response,
        "/common/error.jsp",
        true,
        8192,
        true
      );
    // The UTF-8 content type is set as a raw header here and again through setContentType inside
    // the try, so the charset is declared before anything is printed.
    String contentType = "text/html; charset=UTF-8";
    response.setHeader("Content-Type", contentType);
    JspWriter out = pageContext.getOut();
    JspWriter __originalOut = out;

    request.getSession(true);

    try {
      response.setContentType(contentType);
      out.print("\r\n\r\n\r\n \r\n");
      MBeanNavAction action = null;
      if (_jsp_0 == null) {
        _jsp_0 = new ActionTag();
      }
      _jsp_0.setPageContext(pageContext);
      _jsp_0.setParent(null);
      __parent = _jsp_0;
      _jsp_0.setId(StringUtils.valueOf("action"));
      _jsp_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanNavAction"));
      
      int _eval_0 = _jsp_0.doStartTag();
      if (_eval_0 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      action = (MBeanNavAction)pageContext.findAttribute("action");
      if (_eval_0 != Tag.SKIP_BODY) {
        do {
          MBeanNavAction action__ = (MBeanNavAction)pageContext.findAttribute("action");
          out.print("\r\n\r\n");
          EJBDescriptorMBean bean = null;
          if (_jsp_1 == null) {
            _jsp_1 = new DeclareBeanTag();
          }
          _jsp_1.setPageContext(pageContext);
          _jsp_1.setParent(_jsp_0);
          __parent = _jsp_1;
          _jsp_1.setId(StringUtils.valueOf("EJBDescriptor"));
          _jsp_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.toplevel.EJBDescriptorMBean"));
          // The bean is taken from the action, so the ActionTag must have stored a non-null
          // "action" first.
          _jsp_1.setBean(action__.getMBean());
          
          int _eval_1 = _jsp_1.doStartTag();
          if (_eval_1 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          // The key "EJBDescriptor" has to match the id set on the tag above; any other key would
          // make findAttribute return null.
          bean = (EJBDescriptorMBean)pageContext.findAttribute("EJBDescriptor");
          if (_eval_1 != Tag.SKIP_BODY) {
            do {
              EJBDescriptorMBean bean__ = (EJBDescriptorMBean)pageContext.findAttribute("EJBDescriptor");
              out.print("\r\n");
               // If getJarFileName returns null, the substring call throws and the catch block
               // hands the exception to the error page.
               String jarName = bean__.getJarFileName();
                                 // Keeps the part after the last platform file separator:
                                 // "apps/shop.jar" with "/" gives "shop.jar". With no separator,
                                 // lastIndexOf is -1, the start index becomes 0 and the whole name
                                 // is kept.
                                 String displayName = jarName.substring(jarName.lastIndexOf(System.getProperty("file.separator"))+1);
                                 
              out.print("\r\n\r\n");
              if (_jsp_2 == null) {
                _jsp_2 = new SmartNavNodeTag();
              }
              _jsp_2.setPageContext(pageContext);
              _jsp_2.setParent(_jsp_1);
              __parent = _jsp_2;
              _jsp_2.setLabel(displayName);
              // The string "true" is turned into a Boolean, so the node starts expanded.
              _jsp_2.setExpanded(Boolean.valueOf(StringUtils.valueOf("true")));
              
              int _eval_2 = _jsp_2.doStartTag();
              if (_eval_2 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (_eval_2 != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n\r\n     ");
                   EJBJarMBean jar = null;
                        String file = null;
                        
                  // instanceof is false for null, so a descriptor without a jar MBean, or with a
                  // different type, takes the ejb11/cmp11 branch.
                  if (bean__.getEJBJarMBean() instanceof EJBJarMBean) {
                    out.print("\r\n          ");
                    // Relative paths resolve against this page's location, so these include the
                    // nav pages in subfolders beneath the ejb folder; the shared weblogic/nav.jsp
                    // is included in both branches.
                    pageContext.include("ejb20/nav.jsp");
                    out.print("\r\n          ");
                    pageContext.include("weblogic/nav.jsp");
                    out.print("\r\n          ");
                    pageContext.include("cmp20/nav.jsp");
                    out.print("\r\n     ");
                  }
                  else {
                    out.print("  \r\n          ");
                    pageContext.include("ejb11/nav.jsp");
                    out.print("\r\n          ");
                    pageContext.include("weblogic/nav.jsp");
                    out.print("\r\n          ");
                    pageContext.include("cmp11/nav.jsp");
                    out.print("\r\n     ");
                  }
                  out.print("\r\n");
                } while (_jsp_2.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
              }
              // SKIP_PAGE from the node tag releases it and its ancestors and ends the response
              // without the trailing markup.
              if (_jsp_2.doEndTag() == Tag.SKIP_PAGE) {
                __parent = null;
                _releaseTags(_jsp_2);
                return;
              }
              __parent = _jsp_2.getParent();
              _jsp_2.release();
              out.print("\r\n");
            } while (_jsp_1.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
          }
          if (_jsp_1.doEndTag() == Tag.SKIP_PAGE) {
            __parent = null;
            _releaseTags(_jsp_1);
            return;
          }
          __parent = _jsp_1.getParent();
          _jsp_1.release();
          bean = (EJBDescriptorMBean)pageContext.findAttribute("EJBDescriptor");
          out.print("\r\n");
        } while (_jsp_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
      }
      if (_jsp_0.doEndTag() == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(_jsp_0);
        return;
      }
      __parent = _jsp_0.getParent();
      _jsp_0.release();
      action = (MBeanNavAction)pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n");

    }
    catch (Throwable __exception) {
      // unwind any body writers still pushed by tags
      while (out != null && out != __originalOut) out= pageContext.popBody();
      // Starts releasing from the innermost tag still open when the exception was thrown.
      _releaseTags(__parent);
      ((PageContextImpl)pageContext).handlePageException(__exception);
    }

  }

  /**
   * Walks from t up through the getParent links, releasing each tag and ignoring any exception so
   * the ancestors are still released.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag releasedTag = t;
      t = t.getParent();
      try { releasedTag.release(); } catch (Exception e) {}
    }
  }

  /**
   * Static form of the staleness check for callers that have only a StaleChecker; true only when
   * it reports "/ejb/nav.jsp" stale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stale) {
    Object pageContext = null;
    long __freshAtCheck = 0L;
    if (stale.isResourceStale("/ejb/nav.jsp", 1077838324078L, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }
}
