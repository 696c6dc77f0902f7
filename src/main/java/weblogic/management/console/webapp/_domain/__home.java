/*
 * Renders the console's domain home page: one request writes HTML tables of localized headings and
 * links to console actions. _jspService nests a PageTag inside an ActionTag, which publishes a
 * HomeAction as "action". The page reads that action's MBean as the DomainMBean to describe and
 * scopes a shared ListMBeansAction to it. Before each list link, the shared action is pointed at
 * one MBean interface class, loaded once by loadClass and cached in a static field. _tag tracks
 * the innermost open tag, so _releaseTags can unwind the chain on SKIP_PAGE or on any Throwable.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.actions.common.HomeAction;
import weblogic.management.console.actions.common.PreferencesAction;
import weblogic.management.console.actions.common.WLSDocsAction;
import weblogic.management.console.actions.converter.ConverterAction;
import weblogic.management.console.actions.mbean.ConfigureAppWizardAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.actions.realm.ListRealmEntitiesAction;
import weblogic.management.console.actions.realm.RealmEntityAction;
import weblogic.management.console.actions.security.MBeanPolicyAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.utils.MBeans;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

// Template: domain/home
// Template Params: action

public final class __home extends JspBase implements StaleIndicator {


// ------------------- Hooks for Stale Checking

    public boolean _isStale() {
        // The servlet context is cast straight to StaleChecker, so this works only in a container
        // whose context implements that interface; any other context fails here with a
        // ClassCastException before a stale check is made.
        StaleChecker checker = 
            (StaleChecker) getServletConfig().getServletContext();
        Object initializeTest = null;
        long version = 0;

        // The checker gets the page resource path together with the timestamp, release string and
        // time zone recorded in this class. A true answer means the page no longer matches them.
        // The same values appear in _staticIsStale, so the two checks must be kept in step.
        if (checker.isResourceStale("/domain/home.jsp",
                1077838323421L,
                "7.0.5.0",
                "America/Los_Angeles") )
            return true;
        return false;
    }

// ------------------- JSP Compilation Unit

    public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException {
        
        getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag _tag = null;
        int _jspx_begCD_0 = 0;
        int _jspx_begCD_1 = 0;
        int _jspx_begCD_2 = 0;
        ActionTag _tag_0 = null;
        LinkTag _tag_1 = null;
        LinkTag _tag_2 = null;
        TextTag _tag_3 = null;
        PageTag _tag_4 = null;
        __home page = this;
        // The standard JspFactory arguments: /common/error.jsp as the error page, true to take
        // part in the HTTP session, an 8192-character output buffer and true for autoflush. With
        // autoflush on, a page longer than 8192 characters is flushed to the client in pieces
        // rather than failing with a buffer overflow.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
             request,
             response,
             "/common/error.jsp",
             true,
             8192,
             true);
        JspWriter out = pageContext.getOut();
        // The writer as first obtained is kept so the catch block can pop any nested body writers
        // until it is back at this one. The error page must write to the response's writer, not to
        // a discarded body buffer.
        JspWriter _originalOut = out;
        // Creates the HTTP session if none exists yet, which matches the needsSession value of
        // true passed to getPageContext.
        request.getSession(true);
        try {
            // Template whitespace from the page source is written verbatim before the first tag.
            // These line breaks are plain output and carry no data.
            out.print("\r\n\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n\r\n\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n\r\n\r\n");
            // Declared outside the tag body so it can be assigned both right after the ActionTag
            // starts and again after the tag has ended.
            HomeAction action = null;
            // Each handler is created lazily and then reused for every later use of the same tag
            // kind in this request. Properties are reset on each reuse, so values from an earlier
            // use must not be relied on.
            if (_tag_0 == null) {
                _tag_0 = new ActionTag();
            }
            // Per the JSP Tag contract, the page context and parent are set before any attribute
            // setter and before doStartTag. A null parent marks this ActionTag as the outermost
            // tag, which is where _releaseTags stops walking.
            _tag_0.setPageContext(pageContext);
            _tag_0.setParent(null);
            // _tag always names the innermost tag currently started, so an exception thrown at any
            // point can release exactly the open chain.
            _tag = _tag_0;
            // The id and class attributes tell the tag to expose a HomeAction instance under the
            // name "action". The lookups that follow depend on that exact name; renaming one side
            // without the other makes findAttribute return null.
            _tag_0.setId(
                StringUtils.valueOf("action"));
            _tag_0.setClass(
                StringUtils.valueOf("weblogic.management.console.actions.common.HomeAction"));
            // Starting the ActionTag is what is expected to make the "action" attribute available.
            // That is why the lookup is done only after doStartTag returns.
            int __eval_tag_0 = _tag_0.doStartTag();
            // ActionTag is not a BodyTag, so no BodyContent buffer is ever pushed for it. A return
            // of EVAL_BODY_BUFFERED could not be honoured, so the page fails with a
            // JspTagException instead of emitting wrong output.
            if (__eval_tag_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches page, request, session and application scope in that order
            // and returns the first match, or null if no scope holds "action".
            action = (HomeAction) pageContext.findAttribute("action");
            // SKIP_BODY bypasses the whole page body, including the domain tables, and goes
            // straight to ending the ActionTag. In that case only surrounding whitespace is
            // written.
            if (__eval_tag_0 != Tag.SKIP_BODY) {
                do {
                    // Re-read on every pass of the body loop, so a value rebound by doAfterBody is
                    // seen. A missing attribute gives null here, and the getMBean call below then
                    // throws a NullPointerException that the catch block routes to the error page.
                    HomeAction action2 = (HomeAction)pageContext.findAttribute("action");


                    out.print("\r\n\r\n");

  final Catalog cat     = Helpers.catalog ( pageContext );

  // The action's MBean must be a DomainMBean; any other type throws ClassCastException, which ends
  // up at the error page. Every link below is derived from this domain object.
  final DomainMBean dmb = (DomainMBean)action2.getMBean();
  // True only when the domain shown is the one MBeans reports as active. It decides whether the
  // configure-application link is written; for a non-active domain that cell holds only
  // whitespace.
  final boolean active  = dmb.equals(MBeans.getActiveDomain());
  // New action objects are made on each pass of the body. mbeansAction and editAction are then
  // mutated link by link, so their state at any point depends on which setter ran last.
  ListMBeansAction mbeansAction = new ListMBeansAction();
  RealmEntityAction realmAction = new ListRealmEntitiesAction();
  EditMBeanAction editAction    = new EditMBeanAction();
  MBeanPolicyAction mbeanPolicyAction = new MBeanPolicyAction();

  // Points the realm action at the domain's security realm. dmb.getSecurity() is dereferenced
  // directly, so a domain without a security MBean fails here with a NullPointerException.
  realmAction.setRealm(dmb.getSecurity().getRealm());

  // Every list link built from mbeansAction shares this scope. Each link differs only in the MBean
  // class set just before it, so the listing stays within this domain.
  mbeansAction.setScopeMBean(dmb);

 
                    out.print("\r\n\r\n");
                    // The PageTag wraps all visible markup. Its handler, like the others, is
                    // created at most once per request and released after its end tag.
                    if (_tag_4 == null) {
                        _tag_4 = new PageTag();
                    }
                    _tag_4.setPageContext(pageContext);
                    // Nesting the PageTag under the ActionTag lets _releaseTags walk from any
                    // inner tag up through PageTag to ActionTag and then to null.
                    _tag_4.setParent(_tag_0);
                    _tag = _tag_4;
                    // The PageTag gets the same EVAL_BODY_BUFFERED guard as the ActionTag, since
                    // it also has no BodyContent buffer to write into.
                    int __eval_tag_4 = _tag_4.doStartTag();
                    if (__eval_tag_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__eval_tag_4 != Tag.SKIP_BODY) {
                        do {
                            // Opens the first table, a single heading row at 95% width, whose only
                            // cell is filled by the TextTag that follows.
                            out.print("\r\n\r\n\r\n\r\n  <TABLE border=\"0\"  width=\"95%\">\r\n    <TR class=\"heading\">\r\n      <TD valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // One TextTag handler serves every heading and sub-heading on the
                            // page. It is reconfigured with a style and catalog key each time and
                            // released after each use.
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            // The style selects a visual class ("heading" here, "sub-heading" for
                            // column titles), and the text id is a catalog key resolved by the tag
                            // rather than literal text.
                            _tag_3.setStyle(
                                StringUtils.valueOf("heading"));
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.heading.info"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            // SKIP_PAGE from any end tag stops the page. _tag is cleared first so
                            // no other path releases it again, then the chain from this tag upward
                            // is released and the method returns without writing anything more.
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            // Moving _tag back to the parent before release keeps the invariant
                            // that _tag names only open tags. After this the TextTag handler is
                            // free to be reused for the next heading.
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            // The information table has a narrow 1% spacer column and three 33%
                            // columns. The first row holds the column titles, and the third title
                            // cell stays empty.
                            out.print("\r\n      </TD>\r\n    </TR>\r\n  </TABLE>\r\n\r\n  <TABLE border=\"0\" width=\"95%\">\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            // The same TextTag instance is reused. Page context and parent are set
                            // again because release may have cleared them.
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.helpful"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            // Second column title of the information table. Its links
                            // (documentation and preferences) are written in the rows that follow.
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            // Re-binding the page context and the PageTag parent again on the same
                            // reused handler before setting the next style and key.
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.general"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            // Closes the title row, leaving the third column blank, and opens the
                            // first link row with its 1% spacer cell.
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n\t    ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            // A fresh ConverterAction is made for this link alone, so nothing
                            // shared with other links can change its target.
                            _tag_1.setAction(new ConverterAction());
                            _tag_1.setTextId(
                                StringUtils.valueOf("home.link.properties"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_2 == null) {
                                _tag_2 = new LinkTag();
                            }
                            _tag_2.setPageContext(pageContext);
                            _tag_2.setParent(_tag_4);
                            _tag = _tag_2;
                            // The documentation link gets its own WLSDocsAction. Its "_blank"
                            // target makes browsers open it in a new window rather than replacing
                            // the console.
                            _tag_2.setAction(new WLSDocsAction());
                            _tag_2.setTextId(
                                StringUtils.valueOf("home.link.docs"));
                            _tag_2.setTarget(
                                StringUtils.valueOf("_blank"));
                            // Same guard as on every LinkTag use: a tag without BodyTag support
                            // cannot buffer its body, so EVAL_BODY_BUFFERED is treated as an
                            // error.
                            if (_tag_2.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_2);
                                return;
                            }
                            _tag = _tag_2.getParent();
                            _tag_2.release();
                            // Second link row: the first cell holds the conditional
                            // configure-application link and the second holds preferences.
                            out.print("\r\n      </TD>\r\n      <TD></TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n");
                            // Example: when the shown domain differs from
                            // MBeans.getActiveDomain(), active is false and the first cell
                            // contains only line breaks and spaces. When they are equal, the
                            // wizard link and a trailing non-breaking space are written.
                            if (active) {
                                out.print("\r\n        ");
                                if (_tag_1 == null) {
                                    _tag_1 = new LinkTag();
                                }
                                _tag_1.setPageContext(pageContext);
                                _tag_1.setParent(_tag_4);
                                _tag = _tag_1;
                                // The wizard action comes from the static factory
                                // ConfigureAppWizardAction.newInstance() rather than a
                                // constructor, and is handed straight to the link.
                                _tag_1.setAction(
                                    ConfigureAppWizardAction.newInstance());
                                _tag_1.setTextId(
                                    StringUtils.valueOf("home.link.configure-app"));
                                if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    _tag = null;
                                    _releaseTags(_tag_1);
                                    return;
                                }
                                _tag = _tag_1.getParent();
                                _tag_1.release();
                                // The non-breaking space is written only inside the active branch,
                                // so an inactive domain leaves this cell with no visible content.
                                out.print("&nbsp;\r\n");
                            }
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            // Preferences gets its own new PreferencesAction, so like the
                            // converter and docs links it shares no state with the list links.
                            _tag_1.setAction(new PreferencesAction());
                            _tag_1.setTextId(
                                StringUtils.valueOf("home.link.preferences"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            // Closes the information table and starts the domain configuration
                            // table with a spacer row and a heading row.
                            out.print("\r\n      </TD>\r\n      <TD></TD>\r\n    </TR>\r\n  </TABLE>\r\n\r\n\r\n\r\n  <TABLE border=\"0\" width=\"95%\">\r\n    <TR><TD><SPAN class=\"spacer\">&nbsp;</SPAN></TD></TR>\r\n    <TR class=\"heading\">\r\n      <TD valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("heading"));
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.heading.domainconfig"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            // Opens the domain configuration body table, whose first row carries
                            // three column titles: network configuration, deployments and
                            // security.
                            out.print("\r\n      </TD>\r\n    </TR>\r\n  </TABLE>\r\n\r\n  <TABLE border=\"0\" width=\"95%\">\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.netconfig"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            // The deployments and security title cells omit nowrap, unlike the
                            // network configuration title cell, so their titles may wrap in a
                            // narrow window.
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\">\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            // Second column title. The application, EJB, web application, web
                            // service, connector and class deployment links sit under it.
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.deployed"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\">\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            // Third column title. The realm list link is written under it in the
                            // next row.
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.security"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            out.print("\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // The lazy load: a null field makes loadClass resolve the named
                            // interface and store it, later requests reuse it. Because
                            // mbeansAction is one shared object, this setter must stay immediately
                            // before its own link tag; moving it after the tag would leave the
                            // link with the previously set class.
                            mbeansAction.setMBeanClass(domainMBeanClass != null ? domainMBeanClass : (domainMBeanClass = loadClass("weblogic.management.configuration.DomainMBean")));
                            out.print("\r\n        ");
                            if (_tag_2 == null) {
                                _tag_2 = new LinkTag();
                            }
                            _tag_2.setPageContext(pageContext);
                            _tag_2.setParent(_tag_4);
                            _tag = _tag_2;
                            _tag_2.setAction(mbeansAction);
                            _tag_2.setTextId(
                                StringUtils.valueOf("Domain.plural"));
                            // "_top" makes the domain list replace the whole browser window,
                            // including any frames, unlike the other list links, which set no
                            // target.
                            _tag_2.setTarget(
                                StringUtils.valueOf("_top"));
                            if (_tag_2.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_2);
                                return;
                            }
                            _tag = _tag_2.getParent();
                            _tag_2.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Same shared action, now switched to application MBeans. Scope stays
                            // the domain set earlier, so only the class changes between links.
                            mbeansAction.setMBeanClass(applicationMBeanClass != null ? applicationMBeanClass : (applicationMBeanClass = loadClass("weblogic.management.configuration.ApplicationMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("Application.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // The realm class is loaded from weblogic.management.security, not
                            // from the configuration package used by the other list links. A
                            // missing class here throws NoClassDefFoundError, which goes to the
                            // error page.
                            mbeansAction.setMBeanClass(realmMBeanClass != null ? realmMBeanClass : (realmMBeanClass = loadClass("weblogic.management.security.RealmMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("Realm.plural"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Second row of the domain configuration table: servers in the network
                            // column, EJB components in the deployment column.
                            mbeansAction.setMBeanClass(serverMBeanClass != null ? serverMBeanClass : (serverMBeanClass = loadClass("weblogic.management.configuration.ServerMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("Server.plural"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // EJB components, second column of the row that opened with the server
                            // list.
                            mbeansAction.setMBeanClass(ejbComponentMBeanClass != null ? ejbComponentMBeanClass : (ejbComponentMBeanClass = loadClass("weblogic.management.configuration.EJBComponentMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("EJBComponent.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n<!-- commenting for now - pat 02/09/02\r\n");
                            // Written inside the HTML comment opened by the preceding output, so
                            // the browser does not display this link even when active is true.
                            if (active) {
                                out.print(" \r\n        ");
                                if (_tag_1 == null) {
                                    _tag_1 = new LinkTag();
                                }
                                _tag_1.setPageContext(pageContext);
                                _tag_1.setParent(_tag_4);
                                _tag = _tag_1;
                                // mbeanPolicyAction is the only policy action object on the page
                                // and is used only for this link.
                                _tag_1.setAction(mbeanPolicyAction);
                                _tag_1.setTextId(
                                    StringUtils.valueOf("home.link.protectmbeans"));
                                if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    _tag = null;
                                    _releaseTags(_tag_1);
                                    return;
                                }
                                _tag = _tag_1.getParent();
                                _tag_1.release();
                                out.print("&nbsp;\r\n");
                            }
                            // close the HTML comment opened above in either case
                            out.print("-->\r\n");
                            out.print("\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Third row: clusters in the first column and web application
                            // components in the second. The third cell is closed empty after them.
                            mbeansAction.setMBeanClass(clusterMBeanClass != null ? clusterMBeanClass : (clusterMBeanClass = loadClass("weblogic.management.configuration.ClusterMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("Cluster.plural"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Web application components. The row's remaining third cell is
                            // emitted empty by the following output.
                            mbeansAction.setMBeanClass(webAppComponentMBeanClass != null ? webAppComponentMBeanClass : (webAppComponentMBeanClass = loadClass("weblogic.management.configuration.WebAppComponentMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("WebAppComponent.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Fourth row: machines, then web service components, with the third
                            // column again blank.
                            mbeansAction.setMBeanClass(machineMBeanClass != null ? machineMBeanClass : (machineMBeanClass = loadClass("weblogic.management.configuration.MachineMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("Machine.plural"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Web service components. setMBeanClass replaces the machine class set
                            // for the previous link on the same shared action.
                            mbeansAction.setMBeanClass(webServiceComponentMBeanClass != null ? webServiceComponentMBeanClass : (webServiceComponentMBeanClass = loadClass("weblogic.management.configuration.WebServiceComponentMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("WebServiceComponent.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Fifth row: network channels in the first column and connector
                            // components in the second.
                            mbeansAction.setMBeanClass(networkChannelMBeanClass != null ? networkChannelMBeanClass : (networkChannelMBeanClass = loadClass("weblogic.management.configuration.NetworkChannelMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("NetworkChannel.plural"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Connector components, the last class set before the row whose first
                            // column is left empty.
                            mbeansAction.setMBeanClass(connectorComponentMBeanClass != null ? connectorComponentMBeanClass : (connectorComponentMBeanClass = loadClass("weblogic.management.configuration.ConnectorComponentMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("ConnectorComponent.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            // The sixth row leaves the network column empty and places class
                            // deployments under the deployment column, keeping the three-column
                            // grid aligned.
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Class deployment MBeans, the last list link of the domain
                            // configuration section.
                            mbeansAction.setMBeanClass(classDeploymentMBeanClass != null ? classDeploymentMBeanClass : (classDeploymentMBeanClass = loadClass("weblogic.management.configuration.ClassDeploymentMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("ClassDeployment.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            // Closes the domain configuration table and starts the services
                            // configuration section with a spacer row and heading.
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n    </TR>\r\n  </TABLE>\r\n\r\n\r\n\r\n  <TABLE border=\"0\" width=\"95%\">\r\n    <TR><TD><SPAN class=\"spacer\">&nbsp;</SPAN></TD></TR>\r\n    <TR class=\"heading\">\r\n      <TD valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("heading"));
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.heading.servicesconfig"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            // The services table uses the same 1% plus three 33% layout. Its title
                            // row names JDBC, SNMP and "other" columns, and later rows add JMS,
                            // connectivity and messaging bridge titles inside those columns.
                            out.print("\r\n      </TD>\r\n    </TR>\r\n  </TABLE>\r\n\r\n  <TABLE border=\"0\" width=\"95%\">\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.jdbc"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.snmp"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            // Third column title. XML registries, JTA, virtual hosts, domain log
                            // filters, mail sessions and file T3 links appear below it.
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.other"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            out.print("\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // First services row: JDBC connection pools under JDBC, the SNMP agent
                            // under SNMP, XML registries under other. The first column continues
                            // with multipools, data sources and transactional data sources.
                            mbeansAction.setMBeanClass(jdbcConnectionPoolMBeanClass != null ? jdbcConnectionPoolMBeanClass : (jdbcConnectionPoolMBeanClass = loadClass("weblogic.management.configuration.JDBCConnectionPoolMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JDBCConnectionPool.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // The SNMP agent link edits a single MBean rather than listing a
                            // class, so it uses editAction. Whatever dmb.getSNMPAgent() returns is
                            // handed to the action as is.
                            editAction.setMBean(dmb.getSNMPAgent());
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            // editAction is shared with the JTA link later on. This link must
                            // finish before setMBean is called again with the JTA MBean.
                            _tag_1.setAction(editAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("home.link.snmpagent"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // XML registries. Unlike most list links, the output after this link
                            // writes no non-breaking space before closing the cell.
                            mbeansAction.setMBeanClass(xmlRegistryMBeanClass != null ? xmlRegistryMBeanClass : (xmlRegistryMBeanClass = loadClass("weblogic.management.configuration.XMLRegistryMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("home.link.xmlregistry"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Second services row: JDBC multipools, then SNMP proxies, then the
                            // JTA configuration link.
                            mbeansAction.setMBeanClass(jdbcMultiPoolMBeanClass != null ? jdbcMultiPoolMBeanClass : (jdbcMultiPoolMBeanClass = loadClass("weblogic.management.configuration.JDBCMultiPoolMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JDBCMultiPool.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // SNMP proxies, second column of the services table.
                            mbeansAction.setMBeanClass(snmpProxyMBeanClass != null ? snmpProxyMBeanClass : (snmpProxyMBeanClass = loadClass("weblogic.management.configuration.SNMPProxyMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("SNMPProxy.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Re-points the shared editAction from the SNMP agent to the domain's
                            // JTA MBean. Since the SNMP link was completed earlier, it is not
                            // affected.
                            editAction.setMBean(dmb.getJTA());
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            // The JTA link reuses editAction and, like the XML registry link, is
                            // followed by no non-breaking space.
                            _tag_1.setAction(editAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("home.link.jtaconfigure"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Third services row: JDBC data sources, SNMP JMX monitors and virtual
                            // hosts.
                            mbeansAction.setMBeanClass(jdbcDataSourceMBeanClass != null ? jdbcDataSourceMBeanClass : (jdbcDataSourceMBeanClass = loadClass("weblogic.management.configuration.JDBCDataSourceMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JDBCDataSource.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // SNMP JMX monitors, under the SNMP column.
                            mbeansAction.setMBeanClass(snmpJmxMonitorMBeanClass != null ? snmpJmxMonitorMBeanClass : (snmpJmxMonitorMBeanClass = loadClass("weblogic.management.configuration.SNMPJMXMonitorMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("SNMPJMXMonitor.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Virtual hosts, third column, closing the third services row.
                            mbeansAction.setMBeanClass(virtualHostMBeanClass != null ? virtualHostMBeanClass : (virtualHostMBeanClass = loadClass("weblogic.management.configuration.VirtualHostMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("VirtualHost.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Fourth services row: transactional data sources, SNMP log filters
                            // and domain log filters.
                            mbeansAction.setMBeanClass(jdbcTxDataSourceMBeanClass != null ? jdbcTxDataSourceMBeanClass : (jdbcTxDataSourceMBeanClass = loadClass("weblogic.management.configuration.JDBCTxDataSourceMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JDBCTxDataSource.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n         ");
                            // SNMP log filters. The cell opening before this setter carries one
                            // extra leading space, which affects only the HTML whitespace.
                            mbeansAction.setMBeanClass(snmpLogFilterMBeanClass != null ? snmpLogFilterMBeanClass : (snmpLogFilterMBeanClass = loadClass("weblogic.management.configuration.SNMPLogFilterMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("SNMPLogFilter.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n     </TD>\r\n      <TD width=\"34%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Domain log filters sit in a cell declared 34% wide, and the list is
                            // labelled with the "home.link.domainlog" key rather than a
                            // plural-class key.
                            mbeansAction.setMBeanClass(domainLogFilterMBeanClass != null ? domainLogFilterMBeanClass : (domainLogFilterMBeanClass = loadClass("weblogic.management.configuration.DomainLogFilterMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("home.link.domainlog"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            // Fifth row: the JDBC column is empty here, so the next two links fall
                            // under SNMP and other.
                            out.print("&nbsp;\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // SNMP attribute change MBeans, middle column of the fifth services
                            // row.
                            mbeansAction.setMBeanClass(snmpAttributeChangeMBeanClass != null ? snmpAttributeChangeMBeanClass : (snmpAttributeChangeMBeanClass = loadClass("weblogic.management.configuration.SNMPAttributeChangeMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("SNMPAttributeChange.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Mail sessions, third column of the fifth row.
                            mbeansAction.setMBeanClass(mailSessionMBeanClass != null ? mailSessionMBeanClass : (mailSessionMBeanClass = loadClass("weblogic.management.configuration.MailSessionMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("MailSession.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            // Sixth row: the first column switches from JDBC links to a JMS
                            // sub-heading, so the JMS lists that follow sit below JDBC in the same
                            // column.
                            out.print("&nbsp;\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        <!-- JMS -->\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            // The JMS sub-heading reuses the shared TextTag handler with the
                            // "sub-heading" style, as the column titles do.
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.jms"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // SNMP trap destinations, middle column. The following output closes
                            // the cell without a non-breaking space.
                            mbeansAction.setMBeanClass(snmpTrapDestinationMBeanClass != null ? snmpTrapDestinationMBeanClass : (snmpTrapDestinationMBeanClass = loadClass("weblogic.management.configuration.SNMPTrapDestinationMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("SNMPTrapDestination.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // File T3 MBeans, third column of the sixth row.
                            mbeansAction.setMBeanClass(fileT3MBeanClass != null ? fileT3MBeanClass : (fileT3MBeanClass = loadClass("weblogic.management.configuration.FileT3MBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("FileT3.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Seventh row: JMS connection factories alone. The other two cells are
                            // written empty, and no non-breaking space follows the link.
                            mbeansAction.setMBeanClass(jmsConnectionFactoryMBeanClass != null ? jmsConnectionFactoryMBeanClass : (jmsConnectionFactoryMBeanClass = loadClass("weblogic.management.configuration.JMSConnectionFactoryMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JMSConnectionFactory.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Eighth row: JMS templates in the first column, then connectivity and
                            // messaging bridge sub-headings open the lower halves of the other two
                            // columns.
                            mbeansAction.setMBeanClass(jmsTemplateMBeanClass != null ? jmsTemplateMBeanClass : (jmsTemplateMBeanClass = loadClass("weblogic.management.configuration.JMSTemplateMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JMSTemplate.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        <!-- Connectivity -->\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            // Connectivity sub-heading. The WLEC, Jolt and WTC links below it come
                            // from the following rows' middle cells.
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.connectivity"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        <!-- Messaging Bridge -->\r\n        ");
                            if (_tag_3 == null) {
                                _tag_3 = new TextTag();
                            }
                            _tag_3.setPageContext(pageContext);
                            _tag_3.setParent(_tag_4);
                            _tag = _tag_3;
                            _tag_3.setStyle(
                                StringUtils.valueOf("sub-heading"));
                            // Messaging bridge sub-heading for the third column. Bridge and bridge
                            // destination links are listed below it.
                            _tag_3.setTextId(
                                StringUtils.valueOf("home.subheading.messagingbridge"));
                            if (_tag_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.TextTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_3);
                                return;
                            }
                            _tag = _tag_3.getParent();
                            _tag_3.release();
                            out.print("\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Ninth row: JMS destination keys, WLEC connection pools and messaging
                            // bridges.
                            mbeansAction.setMBeanClass(jmsDestinationKeyMBeanClass != null ? jmsDestinationKeyMBeanClass : (jmsDestinationKeyMBeanClass = loadClass("weblogic.management.configuration.JMSDestinationKeyMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JMSDestinationKey.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // WLEC connection pools are labelled with the "home.link.wle" key
                            // instead of a plural-class key.
                            mbeansAction.setMBeanClass(wlecConnectionPoolMBeanClass != null ? wlecConnectionPoolMBeanClass : (wlecConnectionPoolMBeanClass = loadClass("weblogic.management.configuration.WLECConnectionPoolMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("home.link.wle"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Messaging bridges, the first link under the messaging bridge
                            // sub-heading.
                            mbeansAction.setMBeanClass(messagingBridgeMBeanClass != null ? messagingBridgeMBeanClass : (messagingBridgeMBeanClass = loadClass("weblogic.management.configuration.MessagingBridgeMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("MessagingBridge.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Tenth row: JMS stores, Jolt connection pools and JMS bridge
                            // destinations.
                            mbeansAction.setMBeanClass(jmsStoreMBeanClass != null ? jmsStoreMBeanClass : (jmsStoreMBeanClass = loadClass("weblogic.management.configuration.JMSStoreMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JMSStore.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // The connection pool list is labelled with the "home.link.jolt"
                            // catalog key. No "&nbsp;" follows this link.
                            mbeansAction.setMBeanClass(joltConnectionPoolMBeanClass != null ? joltConnectionPoolMBeanClass : (joltConnectionPoolMBeanClass = loadClass("weblogic.management.configuration.JoltConnectionPoolMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("home.link.jolt"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // JMS bridge destinations, third column of the tenth row.
                            mbeansAction.setMBeanClass(jmsBridgeDestinationMBeanClass != null ? jmsBridgeDestinationMBeanClass : (jmsBridgeDestinationMBeanClass = loadClass("weblogic.management.configuration.JMSBridgeDestinationMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JMSBridgeDestination.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Eleventh row: JMS servers, WTC servers and bridge destinations.
                            mbeansAction.setMBeanClass(jmsServerMBeanClass != null ? jmsServerMBeanClass : (jmsServerMBeanClass = loadClass("weblogic.management.configuration.JMSServerMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JMSServer.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // WTC servers are labelled with the "home.link.wtc" key, and the
                            // output after the link closes the cell without a non-breaking space.
                            mbeansAction.setMBeanClass(wtcServerMBeanClass != null ? wtcServerMBeanClass : (wtcServerMBeanClass = loadClass("weblogic.management.configuration.WTCServerMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("home.link.wtc"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Bridge destinations, closing the eleventh row under the messaging
                            // bridge sub-heading.
                            mbeansAction.setMBeanClass(bridgeDestinationMBeanClass != null ? bridgeDestinationMBeanClass : (bridgeDestinationMBeanClass = loadClass("weblogic.management.configuration.BridgeDestinationMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("BridgeDestination.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n    </TR>\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n        ");
                            // Twelfth row: JMS virtual destinations alone in the first column.
                            // After this link the shared action is not used again in this body
                            // pass.
                            mbeansAction.setMBeanClass(jmsVirtualDestinationMBeanClass != null ? jmsVirtualDestinationMBeanClass : (jmsVirtualDestinationMBeanClass = loadClass("weblogic.management.configuration.JMSVirtualDestinationMBean")));
                            out.print("\r\n        ");
                            if (_tag_1 == null) {
                                _tag_1 = new LinkTag();
                            }
                            _tag_1.setPageContext(pageContext);
                            _tag_1.setParent(_tag_4);
                            _tag = _tag_1;
                            _tag_1.setAction(mbeansAction);
                            _tag_1.setTextId(
                                StringUtils.valueOf("JMSVirtualDestination.plural.short"));
                            if (_tag_1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _tag = null;
                                _releaseTags(_tag_1);
                                return;
                            }
                            _tag = _tag_1.getParent();
                            _tag_1.release();
                            out.print("&nbsp;\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n    </TR>\r\n\r\n    <TR>\r\n      <TD width=\"1%\">&nbsp;</TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n      <TD width=\"33%\" valign=\"middle\" align=\"left\" nowrap>\r\n      </TD>\r\n    </TR>\r\n  </TABLE>\r\n\r\n<TABLE border=\"0\" width=\"95%\">\r\n  <tr><td>&nbsp;</td></tr>\r\n  <tr>\r\n    <td colspan='2' >\r\n      <span class='copyright'>\r\n        ");
                            out.print( String.valueOf(cat.getText("copyright")) );
                            out.print("\r\n      </span>\r\n    </td>\r\n  </tr>\r\n</table>\r\n\r\n\r\n");
                        } while (_tag_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    }
                    // Ending the PageTag after its body loop. SKIP_PAGE here releases the PageTag
                    // and the ActionTag and returns, so the trailing whitespace is not written.
                    if (_tag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(_tag_4);
                        return;
                    }
                    // After the PageTag ends, _tag falls back to the ActionTag so a later failure
                    // still releases the outer tag.
                    _tag = _tag_4.getParent();
                    _tag_4.release();
                    // Template whitespace after the page tag. It is written on every pass of the
                    // ActionTag body, so a repeated body also repeats this output.
                    out.print("\r\n\r\n");
                } while (_tag_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // The ActionTag ends last. Its parent is null, so SKIP_PAGE here releases only this
            // one tag before returning.
            if (_tag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _tag = null;
                _releaseTags(_tag_0);
                return;
            }
            // getParent returns null for the outermost tag, so _tag is null once the ActionTag is
            // released and the catch block would release nothing.
            _tag = _tag_0.getParent();
            _tag_0.release();
            // The action attribute is read once more after the tag has ended, from whichever scope
            // still holds it.
            action = (HomeAction) pageContext.findAttribute("action");
            out.print("\r\n");
        } catch(Throwable e) {
            // Any Throwable, including NoClassDefFoundError from loadClass and ClassCastException
            // from the casts, lands here. Nested body writers are popped first so the error page
            // writes to the original writer.
            while ((out != null) && (out != _originalOut)) {
                out = pageContext.popBody();
            }

/* Tag releaser */
            _releaseTags(_tag);
/* End of Tag releaser */
            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }

    /**
     * Releases a tag and all its ancestors, walking getParent links until null. Example: starting
     * from a LinkTag inside PageTag inside ActionTag, three release calls are made, innermost
     * first. A null argument releases nothing.
     */
    private static void _releaseTags(Tag _tag) {
        for (Tag currTag = _tag; currTag != null;) {
            _tag = currTag;
            // The parent is read before release is called because release may clear the handler's
            // parent link, which would cut the walk short.
            currTag = currTag.getParent();
            try {
                // An Exception from one release is swallowed so the remaining ancestors are still
                // released. Errors are not caught and would stop the walk.
                _tag.release();
            }
            catch(Exception ex) {
                // ignore
            }
        }
    }

    /**
     * Static form of _isStale that takes the checker as an argument, so the check can run without
     * a servlet config. The path, timestamp, release string and time zone must match those in
     * _isStale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        Object initializeTest = null;
        long version = 0;
        if (checker.isResourceStale("/domain/home.jsp",
                1077838323421L,
                "7.0.5.0",
                "America/Los_Angeles") )
            return true;
        return false;
    }

    /**
     * Used by every list link to turn a fully qualified interface name into a Class. Callers cache
     * the result in a static field, so each name is normally resolved only once per class loader.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName resolves through this class's own defining class loader and
            // initializes the class if that has not happened yet.
            return Class.forName(className);
        }
        catch (ClassNotFoundException x) {
            // The checked ClassNotFoundException becomes a NoClassDefFoundError carrying the same
            // message. It is unchecked, so it can escape the conditional expressions in
            // _jspService and reach the catch block there.
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

   // lazily loaded MBean interface classes
  
   static Class domainMBeanClass;
   /**
    * These 38 package-private static fields, one per list link, are shared by all requests. Each
    * stays null until its link is first rendered. If two requests race, both may call loadClass,
    * and each stores the Class it gets back.
    */
   static Class applicationMBeanClass;
   static Class realmMBeanClass;
   static Class serverMBeanClass;
   static Class ejbComponentMBeanClass;
   static Class clusterMBeanClass;
   static Class webAppComponentMBeanClass;
   static Class machineMBeanClass;
   static Class webServiceComponentMBeanClass;
   static Class networkChannelMBeanClass;
   static Class connectorComponentMBeanClass;
   static Class classDeploymentMBeanClass;
   static Class jdbcConnectionPoolMBeanClass;
   static Class xmlRegistryMBeanClass;
   static Class jdbcMultiPoolMBeanClass;
   static Class snmpProxyMBeanClass;
   static Class jdbcDataSourceMBeanClass;
   static Class snmpJmxMonitorMBeanClass;
   static Class virtualHostMBeanClass;
   static Class jdbcTxDataSourceMBeanClass;
   static Class snmpLogFilterMBeanClass;
   static Class domainLogFilterMBeanClass;
   static Class snmpAttributeChangeMBeanClass;
   static Class mailSessionMBeanClass;
   static Class snmpTrapDestinationMBeanClass;
   static Class fileT3MBeanClass;
   static Class jmsConnectionFactoryMBeanClass;
   static Class jmsTemplateMBeanClass;
   static Class jmsDestinationKeyMBeanClass;
   static Class wlecConnectionPoolMBeanClass;
   static Class messagingBridgeMBeanClass;
   static Class jmsStoreMBeanClass;
   static Class joltConnectionPoolMBeanClass;
   static Class jmsBridgeDestinationMBeanClass;
   static Class jmsServerMBeanClass;
   static Class wtcServerMBeanClass;
   static Class bridgeDestinationMBeanClass;
   static Class jmsVirtualDestinationMBeanClass;
}
