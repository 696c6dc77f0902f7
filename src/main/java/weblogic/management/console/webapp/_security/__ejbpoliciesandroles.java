/*
 * Renders a console page for one EJB component. It takes the component MBean from the current
 * EditPoliciesAndRolesAction and reads the entity, session and message-driven beans from its
 * ejb-jar descriptor. It then writes an HTML page with a title, a banner and up to three tables,
 * each listing bean names beside links built by EditPoliciesAndRolesLinksPrinter for the domain's
 * default realm. Every custom tag goes through the same steps: setPageContext, setParent,
 * doStartTag, body loop, doEndTag, release. Meanwhile tagStack points at the innermost open tag,
 * so an exception or SKIP_PAGE can release it and all its ancestors through _releaseTags. Tables
 * appear only when the active server name is non-empty; otherwise a dialog holding a
 * no-information text is written instead.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.Admin;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.console.actions.security.EditPoliciesAndRolesAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.security.EditPoliciesAndRolesLinksPrinter;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.Security;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.security.RealmMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Compiled form of /security/EJBPoliciesAndRoles.jsp: lists the entity,
 * session and message-driven beans of an EJB component with links to edit
 * their security policies and roles.
 */
public final class __ejbpoliciesandroles extends JspBase implements StaleIndicator
{

    /**
     * Casts the servlet context to StaleChecker, so a context that does not implement it throws
     * ClassCastException here. Returns true only when the checker reports the page resource stale
     * against the stored marker values passed with its path.
     */
    public boolean _isStale() {
        final StaleChecker ___checker = (StaleChecker)getServletConfig().getServletContext();
        final Object ___isstaleReader = null;
        final long ___lastModified = 0L;
        if (___checker.isResourceStale(
                 "/security/EJBPoliciesAndRoles.jsp", 1077838326046L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }
    
    /**
     * Handles one request by writing the whole page through the JspWriter of a fresh PageContext.
     * Each tag's doEndTag can end the request early with SKIP_PAGE; any Throwable goes to the
     * catch block at the end.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {

        ServletContext application = getServletConfig().getServletContext();
        // Always holds the innermost tag that has been started but not yet released. The SKIP_PAGE
        // exits and the catch block pass it to _releaseTags, which climbs getParent up to the
        // root.
        Tag tagStack = null;

        // These start as SKIP_BODY. The values for the two dialog tags, jsp_13 and f_19, are read
        // again in finally blocks to decide whether a pushed body writer must be popped.
        int __jspx_eval_jsp_13 = Tag.SKIP_BODY;
        int __jspx_eval_jsp_17 = Tag.SKIP_BODY;
        int __jspx_eval_f_19 = Tag.SKIP_BODY;
        int __jspx_eval_jsp_21 = Tag.SKIP_BODY;
        int __jspx_eval_jsp_23 = Tag.SKIP_BODY;
        int __jspx_eval_t_25 = Tag.SKIP_BODY;

        // Handlers start null and are created lazily on first use. Several handlers serve more
        // than one tag: the TitleTag for the head and banner titles, the TextTag for both texts,
        // t_25 for the session and message-driven tables, and the two ColumnTags for every table.
        // Each reuse re-sets page context, parent and attributes, because the handler was released
        // after its previous use.
        DialogTag __jspx_th_jspx_jsp_u_13 = null;
        HtmlHeadTag __jspx_th_jspx_jsp_u_17 = null;
        DialogTag __jspx_th_f_19 = null;
        TextTag __jspx_th_jspx_jsp_u_21 = null;
        TableTag __jspx_th_jspx_jsp_u_23 = null;
        TableTag __jspx_th_t_25 = null;
        TitleTag __jspx_th_jspx_jsp_u_27 = null;
        ContentTag __jspx_th_jspx_jsp_u_29 = null;
        HtmlBodyTag __jspx_th_body_31 = null;
        BannerTag __jspx_th_banner_33 = null;
        HtmlTag __jspx_th_html_35 = null;
        ColumnTag __jspx_th_jspx_jsp_u_37 = null;
        ColumnTag __jspx_th_jspx_jsp_u_39 = null;
        __ejbpoliciesandroles thisPage = this;
        // Arguments in order: this servlet, the request and response, /common/error.jsp as error
        // page, a session required, an 8192-byte buffer and autoflush on.
        PageContext pageContext =
            JspFactory.getDefaultFactory().getPageContext(this, request, response,
                    "/common/error.jsp", true, 8192, true);

        JspWriter out = pageContext.getOut();
        // Remembers the response-level writer, so the catch block can pop pushed BodyContent
        // writers until out is back to it.
        JspWriter ___tempWriter = out;
        // Creates a session if the request has none, because getSession is called with true.
        HttpSession session = request.getSession(true);

        try {

		// These stay null unless every step of the descriptor chain is present. empty() treats
		// null like a zero-size collection, so a missing descriptor and a descriptor without beans
		// render the same way.
		Collection entities = null;
		Collection sessions = null;
		Collection messageDrivens = null;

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
out.print("\r\n");
out.print("\r\n");
out.print("\r\n\r\n\r\n");

  // The action returned by Helpers.action must be an EditPoliciesAndRolesAction whose MBean is an
  // EJBComponentMBean. Otherwise the casts throw ClassCastException, which reaches the catch block
  // and handlePageException.
  EJBComponentMBean mbean =
    (EJBComponentMBean)((EditPoliciesAndRolesAction)Helpers.action(pageContext)).getMBean();
  // Computed once and read by all three table conditions and by the final dialog condition, so the
  // choice between tables and dialog is made per request.
  String activeServerName = Security.getActiveServerName(mbean);

// Formats the catalog entry with the component name. The same string feeds both TitleTag uses, in
// the head and in the banner.
String title = Helpers.catalog(pageContext).getFormattedText(
    "Security.define-roles-policies-title", mbean.getName());

out.print("\r\n");
/*#################################################################
		       Open tag: HtmlTag
#################################################################*/
     
      if (__jspx_th_html_35 == null) {
         __jspx_th_html_35 = new HtmlTag();
        }
      
      __jspx_th_html_35.setPageContext(pageContext);
      __jspx_th_html_35.setParent(null);
			     
      tagStack = __jspx_th_html_35;

      // HtmlTag does not implement BodyTag, so a buffered result is rejected with JspTagException.
      // Any other result except SKIP_BODY runs the body, repeating while doAfterBody returns
      // EVAL_BODY_AGAIN.
      int __jspx_eval_html_35 = __jspx_th_html_35.doStartTag();
      if (__jspx_eval_html_35 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_html_35 != Tag.SKIP_BODY) {
       do {

    out.print("\r\n  ");
/*#################################################################
		       Open tag: HtmlHeadTag
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_17 == null) {
         __jspx_th_jspx_jsp_u_17 = new HtmlHeadTag();
        }
      
      __jspx_th_jspx_jsp_u_17.setPageContext(pageContext);
      // The parent link lets _releaseTags walk from this tag back up to the html tag.
      __jspx_th_jspx_jsp_u_17.setParent(__jspx_th_html_35);
			     
      tagStack = __jspx_th_jspx_jsp_u_17;

      __jspx_eval_jsp_17 = __jspx_th_jspx_jsp_u_17.doStartTag();
      if (__jspx_eval_jsp_17 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_jsp_17 != Tag.SKIP_BODY) {
       do {

    out.print("\r\n    ");
/*#################################################################
		       Open tag: TitleTag with 1 attribute
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_27 == null) {
         __jspx_th_jspx_jsp_u_27 = new TitleTag();
        }
      
      __jspx_th_jspx_jsp_u_27.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_27.setParent(__jspx_th_jspx_jsp_u_17);
			     
      tagStack = __jspx_th_jspx_jsp_u_27;
      
      // The text must be set before doStartTag. TitleTag has no body here, so only its doEndTag
      // result is acted on.
      __jspx_th_jspx_jsp_u_27.setText( title );

      int __jspx_eval_jsp_27 = __jspx_th_jspx_jsp_u_27.doStartTag();
      if (__jspx_eval_jsp_27 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // SKIP_PAGE stops the page. tagStack is cleared first so the catch block cannot release
      // again, then this tag and every ancestor are released before returning, and no further
      // output is written.
      if (__jspx_th_jspx_jsp_u_27.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_27);
        return;
      }
      // Moving tagStack back to the parent before release keeps later failure handling from
      // releasing this handler a second time.
      tagStack = __jspx_th_jspx_jsp_u_27.getParent();		    
      __jspx_th_jspx_jsp_u_27.release();


out.print("\r\n  ");
    } while (__jspx_th_jspx_jsp_u_17.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  // Ends the head once its body has run; the same SKIP_PAGE handling applies to every closing tag
  // below.
  if (__jspx_th_jspx_jsp_u_17.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_17);
        return;
       }
  tagStack = __jspx_th_jspx_jsp_u_17.getParent();		    
  __jspx_th_jspx_jsp_u_17.release();
out.print("\r\n  ");
/*#################################################################
		       Open tag: HtmlBodyTag
#################################################################*/
     
      if (__jspx_th_body_31 == null) {
         __jspx_th_body_31 = new HtmlBodyTag();
        }
      
      __jspx_th_body_31.setPageContext(pageContext);
      // The body tag is a sibling of the head, so its parent is the html tag and not the head.
      __jspx_th_body_31.setParent(__jspx_th_html_35);
			     
      tagStack = __jspx_th_body_31;

      int __jspx_eval_body_31 = __jspx_th_body_31.doStartTag();
      if (__jspx_eval_body_31 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_body_31 != Tag.SKIP_BODY) {
       do {

    out.print("\r\n    ");
/*#################################################################
		       Open tag: BannerTag
#################################################################*/
     
      if (__jspx_th_banner_33 == null) {
         __jspx_th_banner_33 = new BannerTag();
        }
      
      __jspx_th_banner_33.setPageContext(pageContext);
      __jspx_th_banner_33.setParent(__jspx_th_body_31);
			     
      tagStack = __jspx_th_banner_33;

      // BannerTag, like the other non-buffering tags, must not return EVAL_BODY_BUFFERED.
      int __jspx_eval_banner_33 = __jspx_th_banner_33.doStartTag();
      if (__jspx_eval_banner_33 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_banner_33 != Tag.SKIP_BODY) {
       do {

      out.print("\r\n      ");
/*#################################################################
		       Open tag: TitleTag with 1 attribute
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_27 == null) {
         // The TitleTag handler from the head is reused. It was released after its first use, so
         // every property is set again below.
         __jspx_th_jspx_jsp_u_27 = new TitleTag();
        }
      
      __jspx_th_jspx_jsp_u_27.setPageContext(pageContext);
      // The parent is now the banner, so a failure here releases the title, banner, body and html
      // tags in that order.
      __jspx_th_jspx_jsp_u_27.setParent(__jspx_th_banner_33);
			     
      tagStack = __jspx_th_jspx_jsp_u_27;
      
      __jspx_th_jspx_jsp_u_27.setText( title );

      int __jspx_eval_html_title_38 = __jspx_th_jspx_jsp_u_27.doStartTag();
      if (__jspx_eval_html_title_38 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_th_jspx_jsp_u_27.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_27);
        return;
      }
      tagStack = __jspx_th_jspx_jsp_u_27.getParent();		    
      __jspx_th_jspx_jsp_u_27.release();


      out.print("\r\n    ");
    } while (__jspx_th_banner_33.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (__jspx_th_banner_33.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_banner_33);
        return;
       }
  tagStack = __jspx_th_banner_33.getParent();		    
  __jspx_th_banner_33.release();
out.print("\r\n    ");
/*#################################################################
		       Open tag: ContentTag
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_29 == null) {
         __jspx_th_jspx_jsp_u_29 = new ContentTag();
        }
      
      __jspx_th_jspx_jsp_u_29.setPageContext(pageContext);
      // All page content below is nested in this tag, which is the parent of the text, tables and
      // outer dialog.
      __jspx_th_jspx_jsp_u_29.setParent(__jspx_th_body_31);
			     
      tagStack = __jspx_th_jspx_jsp_u_29;

      int __jspx_eval_content_40 = __jspx_th_jspx_jsp_u_29.doStartTag();
      if (__jspx_eval_content_40 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_content_40 != Tag.SKIP_BODY) {
       do {

    out.print("\r\n");

      // Gather the beans declared in the component's ejb-jar descriptor.
      EJBDescriptorMBean xmb = mbean.findOrCreateEJBDescriptor();
      // Each step of the descriptor chain is null-checked; a null at any step leaves all three
      // collections null.
      if (xmb != null) {
	EJBJarMBean ejbJarMBean = xmb.getEJBJarMBean();
	if (ejbJarMBean != null) {
	  EnterpriseBeansMBean enterprisebeans = ejbJarMBean.getEnterpriseBeans();
	  if (enterprisebeans != null)	{
	    // toCollection needs non-null arrays, so these getters' results go straight into
	    // ArrayLists in their original order.
	    entities = toCollection(enterprisebeans.getEntities());
	    sessions = toCollection(enterprisebeans.getSessions());
	    // Only the ejb20 variant of the descriptor carries message-driven beans. For any other
	    // variant messageDrivens stays null and counts as empty.
	    if (enterprisebeans instanceof weblogic.management.descriptors.ejb20.EnterpriseBeansMBean)
	      messageDrivens = toCollection(
				((weblogic.management.descriptors.ejb20.EnterpriseBeansMBean)enterprisebeans).
				     getMessageDrivens());
	  }
	}
      }
      // Looked up on every request, even when no table is drawn. The same realm is passed to each
      // link printer.
      RealmMBean realm =
            Admin.getInstance().getActiveDomain().getSecurityConfiguration().findDefaultRealm();

      // When all three collections are empty, one text is written and no tables are drawn. The
      // dialog further down still appears if the active server name is empty.
      if (empty(entities) && empty(sessions) && empty(messageDrivens)) {
out.print("\r\n  ");
/*#################################################################
		       Open tag: TextTag with 1 attribute
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_21 == null) {
         __jspx_th_jspx_jsp_u_21 = new TextTag();
        }
      
      __jspx_th_jspx_jsp_u_21.setPageContext(pageContext);
      // The text sits directly inside the content tag, so a failure climbs content, body and html.
      __jspx_th_jspx_jsp_u_21.setParent(__jspx_th_jspx_jsp_u_29);
			     
      tagStack = __jspx_th_jspx_jsp_u_21;
      
      __jspx_th_jspx_jsp_u_21.setTextId( StringUtils.valueOf("Security.label.no-servlets") );

      __jspx_eval_jsp_21 = __jspx_th_jspx_jsp_u_21.doStartTag();
      if (__jspx_eval_jsp_21 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_th_jspx_jsp_u_21.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_21);
        return;
      }
      tagStack = __jspx_th_jspx_jsp_u_21.getParent();		    
      __jspx_th_jspx_jsp_u_21.release();
out.print("\r\n");
      } else {

      // Both conditions must hold. For example, with two entity beans and an empty server name, no
      // entity table is written and the dialog below is shown instead.
      if (!empty(entities) && !activeServerName.equals("")) {
out.print("\r\n<br>\r\n  ");
/*#################################################################
		       Open tag: TableTag with 4 attributes
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_23 == null) {
         __jspx_th_jspx_jsp_u_23 = new TableTag();
        }
      
      __jspx_th_jspx_jsp_u_23.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_23.setParent(__jspx_th_jspx_jsp_u_29);
			     
      tagStack = __jspx_th_jspx_jsp_u_23;
      
      // Loads the descriptor Class once and caches it in a static field. Later requests reuse it,
      // and the table receives only its fully qualified name.
      __jspx_th_jspx_jsp_u_23.setBeanClass( (entityMBeanClass != null ? entityMBeanClass : (entityMBeanClass = classForName("weblogic.management.descriptors.ejb11.EntityMBean"))).getName() );
      // Boolean.valueOf("false") yields false, so this table is not customizable.
      __jspx_th_jspx_jsp_u_23.setCustomizable( Boolean.valueOf( StringUtils.valueOf("false") ) );
      __jspx_th_jspx_jsp_u_23.setBeans( entities );
      // Only the entity table sets a sort, on the Name property; the session and message-driven
      // tables below set none.
      __jspx_th_jspx_jsp_u_23.setSort( StringUtils.valueOf("Name") );

      // The table tag runs its body, the two column tags, at least once unless it returns
      // SKIP_BODY.
      int __jspx_eval_table_43 = __jspx_th_jspx_jsp_u_23.doStartTag();
      if (__jspx_eval_table_43 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_table_43 != Tag.SKIP_BODY) {
       do {

    out.print("\r\n    ");
/*#################################################################
		       Open tag: ColumnTag with 2 attributes
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_37 == null) {
         __jspx_th_jspx_jsp_u_37 = new ColumnTag();
        }
      
      __jspx_th_jspx_jsp_u_37.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_37.setParent(__jspx_th_jspx_jsp_u_23);
			     
      tagStack = __jspx_th_jspx_jsp_u_37;
      
      // The first column shows each bean's EJBName under a label specific to the bean kind. Only
      // the label id differs between the three tables.
      __jspx_th_jspx_jsp_u_37.setAttribute( StringUtils.valueOf("EJBName") );
      __jspx_th_jspx_jsp_u_37.setLabelId( StringUtils.valueOf("EJBComponent.label.EntityEJB") );

      int __jspx_eval_column_45 = __jspx_th_jspx_jsp_u_37.doStartTag();
      if (__jspx_eval_column_45 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_th_jspx_jsp_u_37.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_37);
        return;
      }
      tagStack = __jspx_th_jspx_jsp_u_37.getParent();		    
      __jspx_th_jspx_jsp_u_37.release();


    out.print("\r\n    ");
/*#################################################################
		       Open tag: ColumnTag with 1 attribute
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_39 == null) {
         __jspx_th_jspx_jsp_u_39 = new ColumnTag();
        }
      
      __jspx_th_jspx_jsp_u_39.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_39.setParent(__jspx_th_jspx_jsp_u_23);
			     
      tagStack = __jspx_th_jspx_jsp_u_39;
      
      // The second column has no attribute; its cells come from a printer built from the component
      // MBean and realm, with a new printer for each table.
      __jspx_th_jspx_jsp_u_39.setCellPrinter( new EditPoliciesAndRolesLinksPrinter(mbean, realm) );

      int __jspx_eval_column_47 = __jspx_th_jspx_jsp_u_39.doStartTag();
      if (__jspx_eval_column_47 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_th_jspx_jsp_u_39.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_39);
        return;
      }
      tagStack = __jspx_th_jspx_jsp_u_39.getParent();		    
      __jspx_th_jspx_jsp_u_39.release();


    out.print("\r\n  ");
    } while (__jspx_th_jspx_jsp_u_23.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  // Closing the table after its columns lets it write its output; the parent then becomes the
  // content tag again.
  if (__jspx_th_jspx_jsp_u_23.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_23);
        return;
       }
  tagStack = __jspx_th_jspx_jsp_u_23.getParent();		    
  __jspx_th_jspx_jsp_u_23.release();
out.print("\r\n");
      }

      // Same rule as for entities, applied to the session beans.
      if (!empty(sessions) && !activeServerName.equals("")) {
out.print("\r\n<br>\r\n  ");
/*#################################################################
		       Open tag: TableTag with 3 attributes
#################################################################*/
     
      if (__jspx_th_t_25 == null) {
         // This handler is also used for the message-driven table. Because it is released at the
         // end of this block, that reuse starts from a released handler and sets everything again.
         __jspx_th_t_25 = new TableTag();
        }
      
      __jspx_th_t_25.setPageContext(pageContext);
      __jspx_th_t_25.setParent(__jspx_th_jspx_jsp_u_29);
			     
      tagStack = __jspx_th_t_25;
      
      // Cached like the entity class, in its own static field.
      __jspx_th_t_25.setBeanClass( (sessionMBeanClass != null ? sessionMBeanClass : (sessionMBeanClass = classForName("weblogic.management.descriptors.ejb11.SessionMBean"))).getName() );
      __jspx_th_t_25.setCustomizable( Boolean.valueOf( StringUtils.valueOf("false") ) );
      __jspx_th_t_25.setBeans( sessions );

      int __jspx_eval_table_49 = __jspx_th_t_25.doStartTag();
      if (__jspx_eval_table_49 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_table_49 != Tag.SKIP_BODY) {
       do {

    out.print("\r\n    ");
/*#################################################################
		       Open tag: ColumnTag with 2 attributes
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_37 == null) {
         __jspx_th_jspx_jsp_u_37 = new ColumnTag();
        }
      
      __jspx_th_jspx_jsp_u_37.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_37.setParent(__jspx_th_t_25);
			     
      tagStack = __jspx_th_jspx_jsp_u_37;
      
      __jspx_th_jspx_jsp_u_37.setAttribute( StringUtils.valueOf("EJBName") );
      __jspx_th_jspx_jsp_u_37.setLabelId( StringUtils.valueOf("EJBComponent.label.SessionEJB") );

      int __jspx_eval_column_51 = __jspx_th_jspx_jsp_u_37.doStartTag();
      if (__jspx_eval_column_51 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_th_jspx_jsp_u_37.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_37);
        return;
      }
      tagStack = __jspx_th_jspx_jsp_u_37.getParent();		    
      __jspx_th_jspx_jsp_u_37.release();


    out.print("\r\n    ");
/*#################################################################
		       Open tag: ColumnTag with 1 attribute
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_39 == null) {
         __jspx_th_jspx_jsp_u_39 = new ColumnTag();
        }
      
      __jspx_th_jspx_jsp_u_39.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_39.setParent(__jspx_th_t_25);
			     
      tagStack = __jspx_th_jspx_jsp_u_39;
      
      __jspx_th_jspx_jsp_u_39.setCellPrinter( new EditPoliciesAndRolesLinksPrinter(mbean, realm) );

      int __jspx_eval_column_53 = __jspx_th_jspx_jsp_u_39.doStartTag();
      if (__jspx_eval_column_53 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_th_jspx_jsp_u_39.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_39);
        return;
      }
      tagStack = __jspx_th_jspx_jsp_u_39.getParent();		    
      __jspx_th_jspx_jsp_u_39.release();


    out.print("\r\n  ");
    } while (__jspx_th_t_25.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (__jspx_th_t_25.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_t_25);
        return;
       }
  tagStack = __jspx_th_t_25.getParent();		    
  __jspx_th_t_25.release();
out.print("\r\n");
      }

      // Same rule again. messageDrivens is non-empty only for the ejb20 descriptor variant.
      if (!empty(messageDrivens) && !activeServerName.equals("")) {
out.print("\r\n<br>\r\n  ");
/*#################################################################
		       Open tag: TableTag with 3 attributes
#################################################################*/
     
      if (__jspx_th_t_25 == null) {
         // If the session table ran, t_25 is already non-null, so no new handler is made; its page
         // context, parent and attributes are re-set below.
         __jspx_th_t_25 = new TableTag();
        }
      
      __jspx_th_t_25.setPageContext(pageContext);
      __jspx_th_t_25.setParent(__jspx_th_jspx_jsp_u_29);
			     
      tagStack = __jspx_th_t_25;
      
      // The message-driven class lives in the ejb20 descriptor package, unlike the other two,
      // which come from ejb11.
      __jspx_th_t_25.setBeanClass( (messageDrivenMBeanClass != null ? messageDrivenMBeanClass : (messageDrivenMBeanClass = classForName("weblogic.management.descriptors.ejb20.MessageDrivenMBean"))).getName() );
      __jspx_th_t_25.setCustomizable( Boolean.valueOf( StringUtils.valueOf("false") ) );
      __jspx_th_t_25.setBeans( messageDrivens );

      int __jspx_eval_table_55 = __jspx_th_t_25.doStartTag();
      if (__jspx_eval_table_55 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_table_55 != Tag.SKIP_BODY) {
       do {

    out.print("\r\n    ");
/*#################################################################
		       Open tag: ColumnTag with 2 attributes
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_37 == null) {
         __jspx_th_jspx_jsp_u_37 = new ColumnTag();
        }
      
      __jspx_th_jspx_jsp_u_37.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_37.setParent(__jspx_th_t_25);
			     
      tagStack = __jspx_th_jspx_jsp_u_37;
      
      __jspx_th_jspx_jsp_u_37.setAttribute( StringUtils.valueOf("EJBName") );
      __jspx_th_jspx_jsp_u_37.setLabelId( StringUtils.valueOf("EJBComponent.label.MessageDrivenEJB") );

      int __jspx_eval_column_57 = __jspx_th_jspx_jsp_u_37.doStartTag();
      if (__jspx_eval_column_57 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_th_jspx_jsp_u_37.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_37);
        return;
      }
      tagStack = __jspx_th_jspx_jsp_u_37.getParent();		    
      __jspx_th_jspx_jsp_u_37.release();


    out.print("\r\n    ");
/*#################################################################
		       Open tag: ColumnTag with 1 attribute
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_39 == null) {
         __jspx_th_jspx_jsp_u_39 = new ColumnTag();
        }
      
      __jspx_th_jspx_jsp_u_39.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_39.setParent(__jspx_th_t_25);
			     
      tagStack = __jspx_th_jspx_jsp_u_39;
      
      __jspx_th_jspx_jsp_u_39.setCellPrinter( new EditPoliciesAndRolesLinksPrinter(mbean, realm) );

      int __jspx_eval_column_59 = __jspx_th_jspx_jsp_u_39.doStartTag();
      if (__jspx_eval_column_59 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_th_jspx_jsp_u_39.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_39);
        return;
      }
      tagStack = __jspx_th_jspx_jsp_u_39.getParent();		    
      __jspx_th_jspx_jsp_u_39.release();


    out.print("\r\n  ");
    } while (__jspx_th_t_25.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (__jspx_th_t_25.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_t_25);
        return;
       }
  tagStack = __jspx_th_t_25.getParent();		    
  __jspx_th_t_25.release();
out.print("\r\n");
      }
      }

      // Without an active server no tables are shown, only a note in a dialog.
      if (activeServerName.equals("")) {
// Runs independently of the empty-collections branch above, so it can follow either the text or an
// absent table section.
out.print("\r\n      ");
/*#################################################################
		       Open tag: DialogTag
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_13 == null) {
         __jspx_th_jspx_jsp_u_13 = new DialogTag();
        }
      
      __jspx_th_jspx_jsp_u_13.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_13.setParent(__jspx_th_jspx_jsp_u_29);
			     
      tagStack = __jspx_th_jspx_jsp_u_13;

      // Unlike the other tags, DialogTag may ask for a buffered body. Then out is switched to a
      // fresh BodyContent, handed to the tag, and doInitBody runs before the first pass of the
      // body.
      __jspx_eval_jsp_13 = __jspx_th_jspx_jsp_u_13.doStartTag();
      if (__jspx_eval_jsp_13 != Tag.SKIP_BODY) {
        if (__jspx_eval_jsp_13 == BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          __jspx_th_jspx_jsp_u_13.setBodyContent( (BodyContent) out);
          __jspx_th_jspx_jsp_u_13.doInitBody();
        }
        // The finally block restores out even if the body throws, so code after this tag never
        // writes into the dialog's buffer.
        try {
        do {
out.print("\r\n        ");
/*#################################################################
		       Open tag: DialogTag with 1 attribute
#################################################################*/
     
      if (__jspx_th_f_19 == null) {
         // The inner dialog named General is a child of the outer dialog and follows the same
         // buffering steps.
         __jspx_th_f_19 = new DialogTag();
        }
      
      __jspx_th_f_19.setPageContext(pageContext);
      __jspx_th_f_19.setParent(__jspx_th_jspx_jsp_u_13);
			     
      tagStack = __jspx_th_f_19;
      
      __jspx_th_f_19.setName( StringUtils.valueOf("General") );

          __jspx_eval_f_19 = __jspx_th_f_19.doStartTag();
          if (__jspx_eval_f_19 != Tag.SKIP_BODY) {
            if (__jspx_eval_f_19 == BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.pushBody();
              __jspx_th_f_19.setBodyContent( (BodyContent) out);
              __jspx_th_f_19.doInitBody();
            }
            try {
            do {
out.print("\r\n\t  ");
/*#################################################################
		       Open tag: TextTag with 1 attribute
#################################################################*/
     
      if (__jspx_th_jspx_jsp_u_21 == null) {
         __jspx_th_jspx_jsp_u_21 = new TextTag();
        }
      
      __jspx_th_jspx_jsp_u_21.setPageContext(pageContext);
      __jspx_th_jspx_jsp_u_21.setParent(__jspx_th_f_19);
			     
      tagStack = __jspx_th_jspx_jsp_u_21;
      
      // The only content of the inner dialog; its parent is the inner dialog, so a failure
      // releases both dialogs before the content tag.
      __jspx_th_jspx_jsp_u_21.setTextId( StringUtils.valueOf("URL.label.NoInfo") );

		__jspx_eval_jsp_21 = __jspx_th_jspx_jsp_u_21.doStartTag();
		if (__jspx_eval_jsp_21 == BodyTag.EVAL_BODY_BUFFERED) {
		  throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (__jspx_th_jspx_jsp_u_21.doEndTag() == Tag.SKIP_PAGE) {
		  tagStack = null;
		  _releaseTags(__jspx_th_jspx_jsp_u_21);
		  return;
		}
		tagStack = __jspx_th_jspx_jsp_u_21.getParent();                    
		__jspx_th_jspx_jsp_u_21.release();
out.print("\r\n\t");
                    } while (__jspx_th_f_19.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    } finally {
                    // Pops only when this tag asked for buffering. Popping unconditionally would
                    // discard an outer writer.
                    if (__jspx_eval_f_19 == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                    }
                    }
                }

                // doEndTag runs after the pop, so the tag can read its buffered body while out is
                // the enclosing writer again.
                if (__jspx_th_f_19.doEndTag() == Tag.SKIP_PAGE) {
                    tagStack = null;
                    _releaseTags(__jspx_th_f_19);
                    return;
                }

                tagStack = __jspx_th_f_19.getParent();                    
		__jspx_th_f_19.release();


out.print("\r\n      ");
        } while (__jspx_th_jspx_jsp_u_13.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
        // Restores the writer that was current before the outer dialog, only when the outer dialog
        // pushed one.
        if (__jspx_eval_jsp_13 == BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.popBody();
        }
        }
    }

      if (__jspx_th_jspx_jsp_u_13.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_13);
        return;
      }
      tagStack = __jspx_th_jspx_jsp_u_13.getParent();		    
      __jspx_th_jspx_jsp_u_13.release();
out.print("\r\n");
      }
  
      out.print("\r\n    ");
    } while (__jspx_th_jspx_jsp_u_29.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  // Closing the content tag ends the part of the page that depends on the bean collections.
  if (__jspx_th_jspx_jsp_u_29.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_jspx_jsp_u_29);
        return;
       }
  tagStack = __jspx_th_jspx_jsp_u_29.getParent();		    
  __jspx_th_jspx_jsp_u_29.release();
out.print("\r\n  ");
    } while (__jspx_th_body_31.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (__jspx_th_body_31.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_body_31);
        return;
       }
  tagStack = __jspx_th_body_31.getParent();		    
  __jspx_th_body_31.release();
out.print("\r\n");
    } while (__jspx_th_html_35.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  // The html tag closes last; after it tagStack becomes null, because the html tag's parent was
  // set to null.
  if (__jspx_th_html_35.doEndTag() == Tag.SKIP_PAGE) {
        tagStack = null;
        _releaseTags(__jspx_th_html_35);
        return;
       }
  tagStack = __jspx_th_html_35.getParent();		    
  __jspx_th_html_35.release();
out.print("\r\n\r\n\r\n\r\n");
out.print("\r\n\r\n");
   

        } catch (Throwable t) {
            // Unwind any body content still pushed, then release the open tags.
            while (out != null && out != ___tempWriter) {
                out = pageContext.popBody();
            }
            // Releases the innermost open tag and every ancestor, then hands the throwable to
            // handlePageException. That handling can use the error page given to getPageContext.
            _releaseTags(tagStack);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }
    
    /**
     * Reads the parent before calling release, so the walk goes on even if release clears the
     * tag's own state. Exceptions from release are ignored so one failing tag does not stop the
     * rest; a null argument does nothing.
     */
    private static void _releaseTags(Tag t) {
        while (t != null) {
            Tag releasedTag = t;
            t = t.getParent();
            try { releasedTag.release(); }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Makes the same staleness check as _isStale, but with a caller-supplied checker, so no page
     * instance or servlet context is needed.
     */
    public static boolean _staticIsStale(
    StaleChecker ___checker) {
        final Object ___isstaleReader = null;
        final long ___lastModified = 0L;
        if (___checker.isResourceStale(
                 "/security/EJBPoliciesAndRoles.jsp", 1077838326046L, "7.0.5.0", "America/Los_Angeles")) return true;
        
        
        return false;
    }
    
    /**
     * Cached descriptor classes for the three tables, null until a table of that kind is first
     * drawn.
     */
    static Class entityMBeanClass;
 
    static Class sessionMBeanClass;
 
    static Class messageDrivenMBeanClass;
 
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
     * message. Being an Error, it is still caught by the Throwable handler in _jspService.
     */
    static Class classForName(String name)
    {
      try { return Class.forName(name); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

  /**
   * True for null or zero size. Callers rely on this to treat a missing descriptor the same as one
   * with no beans.
   */
  public boolean empty(Collection c) {
    return c==null ||
      c.size() == 0;
  }

  /**
   * Copies the array into a new ArrayList in index order; the array must be non-null. For example,
   * three beans give a list of size 3 in the same order, and a zero-length array gives an empty
   * list that empty() reports as true.
   */
  public static Collection toCollection(Object[] o)
  {
    Collection c = new ArrayList();
    for (int i = 0; i < o.length; i++)
      c.add(o[i]);
    return c;
  }
}
