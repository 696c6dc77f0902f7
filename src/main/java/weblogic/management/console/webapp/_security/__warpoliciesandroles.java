/*
 * Renders the console page for defining roles and policies on a web application or web service
 * component. The service method reads the edit action and its component MBean, formats a title
 * from the component name, and nests html, head, body, banner and content tags. Inside the content
 * tag it gathers items from the component's web descriptor: the declared web services for a web
 * service component, otherwise every web resource collection of every security constraint. A
 * non-empty list is shown as a two-column table, whose second column is printed by a links printer
 * built from the component and the default realm. An empty or missing list gives a single message
 * instead. One variable tracks the innermost open tag, so an early stop or a failure releases the
 * open chain.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.Admin;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServiceComponentMBean;
import weblogic.management.console.actions.security.EditPoliciesAndRolesAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.tags.security.EditPoliciesAndRolesLinksPrinter;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;
import weblogic.management.descriptors.webservice.WebServiceMBean;
import weblogic.management.security.RealmMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __warpoliciesandroles extends JspBase implements StaleIndicator {

  /**
   * Casts the servlet context to the server's stale checker and asks whether the page resource at
   * this path differs from the values fixed here; true means the page must be reloaded.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    if (checker.isResourceStale("/security/WarPoliciesAndRoles.jsp", 1077838326218L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Writes the page through a page context with /common/error.jsp as its error page, session
   * support, and an 8192-byte buffer that flushes automatically. Any throwable from the body
   * reaches the single catch block, which unwinds writers and open tags before passing the error
   * on.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspWriter out = null;
    PageContext pageContext = null;
    JspWriter _jspx_page_out = null;
    // innermost open tag, released if the page fails
    Tag _jspx_page_lasttag = null;
    HtmlHeadTag _jspx_th_tag_htmlHead_2 = null;
    TextTag _jspx_th_tag_text_0 = null;
    TableTag _jspx_th_tag_table_0 = null;
    TitleTag _jspx_th_tag_title_2 = null;
    ContentTag _jspx_th_tag_content_1 = null;
    HtmlBodyTag _jspx_th_tag_htmlBody_1 = null;
    BannerTag _jspx_th_tag_banner_1 = null;
    HtmlTag _jspx_th_tag_html_1 = null;
    ColumnTag _jspx_th_tag_column_1 = null;
    ColumnTag _jspx_th_tag_column_2 = null;

    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    _jspx_page_out = out;

    // Creates a session if there is none yet, matching the session support asked of the page
    // context above.
    request.getSession(true);

  try {
    out.print("\r\n\r\n\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n\r\n");
    // The context action must be an EditPoliciesAndRolesAction and its MBean a
    // WebAppComponentMBean. A failing cast, like any other throwable here, goes to the catch block
    // and then to the error page.
    EditPoliciesAndRolesAction action = (EditPoliciesAndRolesAction) Helpers.action(pageContext);
    WebAppComponentMBean thisMBean = (WebAppComponentMBean) action.getMBean();
    // The title is a catalog message with the component name filled in. The same string is set on
    // the title tag in the head and again inside the banner.
    String title = Helpers.catalog(pageContext).getFormattedText("Security.define-roles-policies-title",thisMBean.getName());

    out.print("\r\n");

    if (_jspx_th_tag_html_1 == null) {
        _jspx_th_tag_html_1 = new HtmlTag();
      }
    _jspx_th_tag_html_1.setPageContext(pageContext);
    _jspx_th_tag_html_1.setParent(null);
    _jspx_page_lasttag = _jspx_th_tag_html_1;
    // None of these tags may buffer its body. A start result of EVAL_BODY_BUFFERED is rejected,
    // SKIP_BODY skips the body, and any other result runs the body, repeating it while doAfterBody
    // returns EVAL_BODY_AGAIN.
    int _jspx_eval_tag_html_1 = _jspx_th_tag_html_1.doStartTag();
    if (_jspx_eval_tag_html_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_tag_html_1 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      do {
        out.print("\r\n  ");

        if (_jspx_th_tag_htmlHead_2 == null) {
            _jspx_th_tag_htmlHead_2 = new HtmlHeadTag();
          }
        _jspx_th_tag_htmlHead_2.setPageContext(pageContext);
        // Head and body are both children of the html tag and are opened one after the other. The
        // head is fully ended and released before the body tag starts.
        _jspx_th_tag_htmlHead_2.setParent(_jspx_th_tag_html_1);
        _jspx_page_lasttag = _jspx_th_tag_htmlHead_2;
        int _jspx_eval_tag_htmlHead_2 = _jspx_th_tag_htmlHead_2.doStartTag();
        if (_jspx_eval_tag_htmlHead_2 != Tag.SKIP_BODY) {
          if (_jspx_eval_tag_htmlHead_2 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          do {
            out.print("\r\n    ");

            if (_jspx_th_tag_title_2 == null) {
                _jspx_th_tag_title_2 = new TitleTag();
              }
            _jspx_th_tag_title_2.setPageContext(pageContext);
            _jspx_th_tag_title_2.setParent(_jspx_th_tag_htmlHead_2);
            _jspx_page_lasttag = _jspx_th_tag_title_2;
            // The title tag has no body, so only the EVAL_BODY_BUFFERED result is checked and its
            // end tag follows at once.
            _jspx_th_tag_title_2.setText( title );
            int _jspx_eval_tag_title_2 = _jspx_th_tag_title_2.doStartTag();
            if (_jspx_eval_tag_title_2 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // SKIP_PAGE from an end tag stops the page. This tag and each ancestor are released,
            // the marker is cleared so the catch path cannot release them a second time, and the
            // method returns without writing the rest.
            if (_jspx_th_tag_title_2.doEndTag() == Tag.SKIP_PAGE)
              {
                _jspx_page_lasttag = null;
                _releaseTags(_jspx_th_tag_title_2);
                return;
              }

             // After a normal end the marker moves back to the parent before this tag is released,
             // so it keeps pointing at a tag that is still open.
             _jspx_page_lasttag = _jspx_th_tag_title_2.getParent(); _jspx_th_tag_title_2.release();
            out.print("\r\n  ");

          } while (_jspx_th_tag_htmlHead_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

        if (_jspx_th_tag_htmlHead_2.doEndTag() == Tag.SKIP_PAGE)
          {
            _jspx_page_lasttag = null;
            _releaseTags(_jspx_th_tag_htmlHead_2);
            return;
          }

         _jspx_page_lasttag = _jspx_th_tag_htmlHead_2.getParent(); _jspx_th_tag_htmlHead_2.release();
        out.print("\r\n  ");

        if (_jspx_th_tag_htmlBody_1 == null) {
            _jspx_th_tag_htmlBody_1 = new HtmlBodyTag();
          }
        _jspx_th_tag_htmlBody_1.setPageContext(pageContext);
        _jspx_th_tag_htmlBody_1.setParent(_jspx_th_tag_html_1);
        _jspx_page_lasttag = _jspx_th_tag_htmlBody_1;
        int _jspx_eval_tag_htmlBody_1 = _jspx_th_tag_htmlBody_1.doStartTag();
        if (_jspx_eval_tag_htmlBody_1 != Tag.SKIP_BODY) {
          if (_jspx_eval_tag_htmlBody_1 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          do {
            out.print("\r\n    ");

            if (_jspx_th_tag_banner_1 == null) {
                _jspx_th_tag_banner_1 = new BannerTag();
              }
            _jspx_th_tag_banner_1.setPageContext(pageContext);
            _jspx_th_tag_banner_1.setParent(_jspx_th_tag_htmlBody_1);
            _jspx_page_lasttag = _jspx_th_tag_banner_1;
            int _jspx_eval_tag_banner_1 = _jspx_th_tag_banner_1.doStartTag();
            if (_jspx_eval_tag_banner_1 != Tag.SKIP_BODY) {
              if (_jspx_eval_tag_banner_1 == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              do {
                out.print("\r\n      ");

                // This reuses the TitleTag object from the head, which was released when that
                // title ended. It is set up again here with the banner as its parent and the same
                // title text.
                if (_jspx_th_tag_title_2 == null) {
                    _jspx_th_tag_title_2 = new TitleTag();
                  }
                _jspx_th_tag_title_2.setPageContext(pageContext);
                _jspx_th_tag_title_2.setParent(_jspx_th_tag_banner_1);
                _jspx_page_lasttag = _jspx_th_tag_title_2;
                _jspx_th_tag_title_2.setText( title );
                int _jspx_eval_tag_title_2 = _jspx_th_tag_title_2.doStartTag();
                if (_jspx_eval_tag_title_2 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (_jspx_th_tag_title_2.doEndTag() == Tag.SKIP_PAGE)
                  {
                    _jspx_page_lasttag = null;
                    _releaseTags(_jspx_th_tag_title_2);
                    return;
                  }

                 _jspx_page_lasttag = _jspx_th_tag_title_2.getParent(); _jspx_th_tag_title_2.release();
                out.print("\r\n    ");

              } while (_jspx_th_tag_banner_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }

            if (_jspx_th_tag_banner_1.doEndTag() == Tag.SKIP_PAGE)
              {
                _jspx_page_lasttag = null;
                _releaseTags(_jspx_th_tag_banner_1);
                return;
              }

             _jspx_page_lasttag = _jspx_th_tag_banner_1.getParent(); _jspx_th_tag_banner_1.release();
            out.print("\r\n    ");

            if (_jspx_th_tag_content_1 == null) {
                _jspx_th_tag_content_1 = new ContentTag();
              }
            _jspx_th_tag_content_1.setPageContext(pageContext);
            // The content tag is a sibling of the banner under the body tag. All item gathering
            // and the table or message are written inside its body.
            _jspx_th_tag_content_1.setParent(_jspx_th_tag_htmlBody_1);
            _jspx_page_lasttag = _jspx_th_tag_content_1;
            int _jspx_eval_tag_content_1 = _jspx_th_tag_content_1.doStartTag();
            if (_jspx_eval_tag_content_1 != Tag.SKIP_BODY) {
              if (_jspx_eval_tag_content_1 == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              do {
                out.print("\r\n\r\n\r\n\r\n");

// beans stays null when the component has no web descriptor, and the three strings then stay
// empty. That case, like an empty list, falls through to the message below.
Collection beans = null;
WebDescriptorMBean webDescriptor =
    thisMBean.findOrCreateWebDescriptor();
String nameAttribute = "";
String beanClass = "";
String nameSort = "";
if (webDescriptor != null)
  {
    beans = new ArrayList();
    // The choice rests on the component's runtime type: a web service component lists web
    // services, and any other component lists resource collections.
    if (thisMBean instanceof WebServiceComponentMBean)
      {
        // With no web services section the list stays empty and beanClass stays empty, so the
        // table is skipped and the message is shown.
        if (webDescriptor.getWebServices() != null)
          {
            WebServiceMBean[] services =
                webDescriptor.getWebServices().getWebServices();
            // Adds each web service in array order. The table then shows the WebServiceName
            // attribute under the short web services label.
            int properCount = services.length;
            for (int i=0; i<properCount; i++)
              beans.add(services[i]);
            beanClass = "weblogic.management.descriptors.webservice.WebServiceMBean";
            nameAttribute = "WebServiceName";
            nameSort = "WebServices.short";
          }
      }
    else
      {
        // thisMBean instanceof WebAppComponentMBean
        WebAppDescriptorMBean webappDescr = webDescriptor.getWebAppDescriptor();
        // A missing web app descriptor leaves the list empty, so the message is shown instead of a
        // table.
        if (webappDescr != null)
          {
            SecurityConstraintMBean[] scs =
                webappDescr.getSecurityConstraints();

            // Flattens the collections of all constraints into one list, in constraint order and
            // then collection order. For example, two constraints holding three and one
            // collections give four rows. A collection returned by two constraints is added twice.
            int numberOfProps = scs.length;
            for (int i=0; i<numberOfProps; i++)
              {
                WebResourceCollectionMBean[] rcs =
                    scs[i].getWebResourceCollection();
                int numberOfRcs = rcs.length;
                for (int j=0; j<numberOfRcs; j++)
                  beans.add(rcs[j]);
              }
            beanClass = "weblogic.management.descriptors.webapp.WebResourceCollectionMBean";
            nameAttribute = "ResourceName";
            nameSort = "WebResourceCollection.label.ResourceName";
          }
      }
  }

// The default realm is looked up through the active domain's security configuration, and the table
// is built, only when there is at least one item. The lookup runs once, before the table, not once
// per row.
if (beans != null && beans.size() > 0)
    {
        RealmMBean defaultRealm =
            Admin.getInstance().getActiveDomain().getSecurityConfiguration().findDefaultRealm();
                out.print("\r\n\r\n");

        if (_jspx_th_tag_table_0 == null) {
            _jspx_th_tag_table_0 = new TableTag();
          }
        _jspx_th_tag_table_0.setPageContext(pageContext);
        _jspx_th_tag_table_0.setParent(_jspx_th_tag_content_1);
        _jspx_page_lasttag = _jspx_th_tag_table_0;
        // The bean class, name attribute and label id were set in the same branch that filled the
        // list, so they describe the kind of bean being listed.
        _jspx_th_tag_table_0.setBeanClass( beanClass );
        // Customizing is turned off and rows are sorted by Name, whichever kind of bean is listed.
        _jspx_th_tag_table_0.setCustomizable( Boolean.valueOf(StringUtils.valueOf("false")) );
        _jspx_th_tag_table_0.setSort( StringUtils.valueOf("Name") );
        _jspx_th_tag_table_0.setBeans( beans );
        int _jspx_eval_tag_table_0 = _jspx_th_tag_table_0.doStartTag();
        if (_jspx_eval_tag_table_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_tag_table_0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          do {
            out.print("\r\n  ");

            if (_jspx_th_tag_column_1 == null) {
                _jspx_th_tag_column_1 = new ColumnTag();
              }
            _jspx_th_tag_column_1.setPageContext(pageContext);
            _jspx_th_tag_column_1.setParent(_jspx_th_tag_table_0);
            _jspx_page_lasttag = _jspx_th_tag_column_1;
            // The first column shows the chosen name attribute. nameSort is used here as the
            // column's label id, not as a sort key.
            _jspx_th_tag_column_1.setAttribute( nameAttribute );
            _jspx_th_tag_column_1.setLabelId( nameSort );
            int _jspx_eval_tag_column_1 = _jspx_th_tag_column_1.doStartTag();
            if (_jspx_eval_tag_column_1 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (_jspx_th_tag_column_1.doEndTag() == Tag.SKIP_PAGE)
              {
                _jspx_page_lasttag = null;
                _releaseTags(_jspx_th_tag_column_1);
                return;
              }

             _jspx_page_lasttag = _jspx_th_tag_column_1.getParent(); _jspx_th_tag_column_1.release();
            out.print("\r\n  ");

            if (_jspx_th_tag_column_2 == null) {
                _jspx_th_tag_column_2 = new ColumnTag();
              }
            _jspx_th_tag_column_2.setPageContext(pageContext);
            _jspx_th_tag_column_2.setParent(_jspx_th_tag_table_0);
            _jspx_page_lasttag = _jspx_th_tag_column_2;
            // The second column has no attribute. Its cells come from a links printer given the
            // component and the realm found above.
            _jspx_th_tag_column_2.setCellPrinter( new EditPoliciesAndRolesLinksPrinter(thisMBean,defaultRealm) );
            int _jspx_eval_tag_column_2 = _jspx_th_tag_column_2.doStartTag();
            if (_jspx_eval_tag_column_2 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (_jspx_th_tag_column_2.doEndTag() == Tag.SKIP_PAGE)
              {
                _jspx_page_lasttag = null;
                _releaseTags(_jspx_th_tag_column_2);
                return;
              }

             _jspx_page_lasttag = _jspx_th_tag_column_2.getParent(); _jspx_th_tag_column_2.release();
            out.print("\r\n");

    } while (_jspx_th_tag_table_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }

  // The table is ended only after both columns have been ended and released, so the marker is back
  // on the table tag at this point.
  if (_jspx_th_tag_table_0.doEndTag() == Tag.SKIP_PAGE)
    {
      _jspx_page_lasttag = null;
      _releaseTags(_jspx_th_tag_table_0);
      return;
    }

   _jspx_page_lasttag = _jspx_th_tag_table_0.getParent(); _jspx_th_tag_table_0.release();
  out.print("\r\n\r\n");

}
else
{
  out.print("\r\n  ");


if (_jspx_th_tag_text_0 == null) {
    _jspx_th_tag_text_0 = new TextTag();
  }
_jspx_th_tag_text_0.setPageContext(pageContext);
_jspx_th_tag_text_0.setParent(_jspx_th_tag_content_1);
_jspx_page_lasttag = _jspx_th_tag_text_0;
// Shown when no items were found, for either kind of component, including a missing descriptor.
_jspx_th_tag_text_0.setTextId( StringUtils.valueOf("Security.label.no-servlets") );
int _jspx_eval_tag_text_0 = _jspx_th_tag_text_0.doStartTag();
if (_jspx_eval_tag_text_0 == BodyTag.EVAL_BODY_BUFFERED)
  throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_th_tag_text_0.doEndTag() == Tag.SKIP_PAGE)
  {
    _jspx_page_lasttag = null;
    _releaseTags(_jspx_th_tag_text_0);
    return;
  }

 _jspx_page_lasttag = _jspx_th_tag_text_0.getParent(); _jspx_th_tag_text_0.release();
  out.print("\r\n");

}

                out.print("\r\n\r\n\r\n    ");

              } while (_jspx_th_tag_content_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }

            // The content, body and html tags then close in reverse order of opening, each with
            // the same SKIP_PAGE check.
            if (_jspx_th_tag_content_1.doEndTag() == Tag.SKIP_PAGE)
              {
                _jspx_page_lasttag = null;
                _releaseTags(_jspx_th_tag_content_1);
                return;
              }

             _jspx_page_lasttag = _jspx_th_tag_content_1.getParent(); _jspx_th_tag_content_1.release();
            out.print("\r\n  ");

          } while (_jspx_th_tag_htmlBody_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

        if (_jspx_th_tag_htmlBody_1.doEndTag() == Tag.SKIP_PAGE)
          {
            _jspx_page_lasttag = null;
            _releaseTags(_jspx_th_tag_htmlBody_1);
            return;
          }

         _jspx_page_lasttag = _jspx_th_tag_htmlBody_1.getParent(); _jspx_th_tag_htmlBody_1.release();
        out.print("\r\n");

      } while (_jspx_th_tag_html_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    if (_jspx_th_tag_html_1.doEndTag() == Tag.SKIP_PAGE)
      {
        _jspx_page_lasttag = null;
        _releaseTags(_jspx_th_tag_html_1);
        return;
      }

     _jspx_page_lasttag = _jspx_th_tag_html_1.getParent(); _jspx_th_tag_html_1.release();
    out.print("\r\n\r\n");
  } catch (Throwable t) {
    // Pops any body-content writers pushed by nested tags until the page's own writer is current
    // again, so the error handler writes to the right stream. Then it releases the chain of open
    // tags, starting from the innermost.
    while (out != null && out != _jspx_page_out) {
      out = pageContext.popBody();
    }
    _releaseTags(_jspx_page_lasttag);
    ((PageContextImpl) pageContext).handlePageException(t);
  }
}

/**
 * Releases a tag and then each ancestor in turn. It reads the parent before releasing, so the walk
 * does not depend on the tag's state afterwards. An exception from one release is swallowed so the
 * rest of the chain is still released, and null does nothing.
 */
private static void _releaseTags(Tag current) {
  while (current != null) {
    Tag tmp = current;
    current = current.getParent();
    try {
      tmp.release();
    } catch (Exception e) {}
  }
}

/**
 * Runs the same check as _isStale, but on a checker passed in, so it needs no servlet instance.
 */
public static boolean _staticIsStale(StaleChecker checker) {
    if (checker.isResourceStale("/security/WarPoliciesAndRoles.jsp", 1077838326218L, "7.0.5.0", "America/Los_Angeles"))
      return true;

  return false;
  }
}
