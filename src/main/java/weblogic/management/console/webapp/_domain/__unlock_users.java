/*
 * Renders a console page that clears login lockouts for chosen users on chosen servers. Each
 * request runs a page tag. When the post carries UnlockButton, the selected server parameters
 * become ServerSecurityRuntimeMBean instances and the users parameter becomes a list. Every server
 * and user pair then either reports that the user is not locked, or calls clearLockout and reports
 * success, with an error popup if that fails. The form follows: a users field, a server selector
 * that ReflectingControlTag builds from the nested Servers attribute, and the submit button. Tag
 * handlers are set up, started, ended and released in nesting order, and any Throwable unwinds
 * them.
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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.info.Valid;
import weblogic.management.console.tags.ErrorPopupTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.ParamConverter;
import weblogic.management.console.utils.RequestParams;
import weblogic.management.runtime.ServerSecurityRuntimeMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * <src>unlock_users.jsp</src>
 *
 */
public final class __unlock_users extends JspBase implements StaleIndicator {
    /**
     * Cache slots for Class objects, filled on first use through classForName by the ternaries
     * below; if two threads race, each simply stores the Class that Class.forName returns for the
     * name.
     */
    static Class serverSecurityRuntimeMBeanClass;
    static Class weblogicMBeanArrayClass;
    static Class serverMBeanClass;
    static Class serverSecurityRuntimeMBeanArrayClass;

    /**
     * Casts the servlet context to StaleChecker and reports stale exactly when isResourceStale
     * says the page resource no longer matches the recorded stamp; otherwise returns false.
     */
    public boolean _isStale() {
        final StaleChecker staleChecker = (StaleChecker) getServletConfig().getServletContext();
        Object depResources = null;
        long loadTime = 0L;
        if (staleChecker.isResourceStale("/domain/unlock_users.jsp", 1077838323671L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Handles one request end to end; every tag handler variable below is local, so nothing is
     * shared between requests.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        getServletConfig().getServletContext();

        // tag currently being processed; released when the page fails
        Tag __currentTag = null;
        // __int_4 receives the page tag's doStartTag code, which decides whether the page body is
        // written at all.
        int __int_4 = 0;
        int __int_5 = 0;
        int __int_6 = 0;
        // Handlers start null and are created on first use, then reused when the same tag appears
        // again in this request.
        DeclareBeanTag __declareBeanTag_8 = null;
        ErrorPopupTag __errorPopupTag_11 = null;
        TextTag __textTag_10 = null;
        TextTag __textTag_12 = null;
        TextTag __textTag_3 = null;
        TextTag __textTag_6 = null;
        ReflectingControlTag __reflectingControlTag_9 = null;
        PageTag __pageTag_5 = null;

        final __unlock_users page = this;
        // Error page /common/error.jsp, session required, an 8192-byte buffer with auto flush; the
        // error page is where handlePageException sends failures.
        final PageContext __pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = __pageContext.getOut();
        // Kept so the catch block can pop any body writers pushed by a buffered tag until out is
        // the page writer again.
        final JspWriter __originalOut = out;
        // Creates a session when the request has none, as the page context was asked to require
        // one.
        request.getSession(true);

        try {
            // begin writing page

            out.print("\r\n\r\n\r\n\r\n\r\n");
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

            // The catalog supplies every localized label and message below, and the response
            // charset.
            final Catalog __catalog = Helpers.catalog(__pageContext);
            // set the character encoding using charset from the Catalog
            String charset = __catalog.getCharset();
            // With no charset from the catalog the content type is left as the container set it.
            if (charset != null) {
                response.setContentType(new StringBuffer("text/html; charset=").append(charset).toString());
            }

            // Kept for the declare-bean tag, which exposes it as the DomainMBean behind the server
            // selector.
            final DomainMBean domainMBean = MBeans.getActiveDomain();

            // The ternary loads the ServerSecurityRuntimeMBean class once and caches it in the
            // static field for later lookups.
            MBeans.getMBeansScopedBy(domainMBean,
                    (serverSecurityRuntimeMBeanClass != null) ? serverSecurityRuntimeMBeanClass : (serverSecurityRuntimeMBeanClass = classForName("weblogic.management.runtime.ServerSecurityRuntimeMBean")));

            java.lang.String usersValue;

            // Always empty, so the users field renders blank on every response, including right
            // after an unlock.
            usersValue = "";

            // Wraps the request so the submit test and the multi-value reads below go through one
            // object.
            final RequestParams __requestParams_1 = new RequestParams(__pageContext.getRequest());
            out.print("\r\n");

            if (__pageTag_5 == null) {
                __pageTag_5 = new weblogic.management.console.tags.deprecated.PageTag();
            }
            __pageTag_5.setPageContext(__pageContext);
            __pageTag_5.setParent(null);
            __currentTag = __pageTag_5;
            // Title and help link are given as catalog key and help path; the tag resolves them.
            __pageTag_5.setTitleId(StringUtils.valueOf("unlock_users.title"));
            __pageTag_5.setHelpLink(StringUtils.valueOf("tabhelp/index.html?domain_unlock_users.html"));
            __int_4 = __pageTag_5.doStartTag();
            // PageTag does not implement BodyTag, so a buffered-body code is rejected; the
            // JspTagException lands in the outer catch.
            if (__int_4 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // The body is written once per pass and repeats only while doAfterBody returns
            // EVAL_BODY_AGAIN.
            if (__int_4 != Tag.SKIP_BODY) {
                do {
                    // write HTML or generated content from the body of weblogic:page tag
                    out.print("\r\n");

                    // Only a post made by the submit button named UnlockButton does any unlocking;
                    // a first visit with no parameters just renders the form.
                    if (__requestParams_1.hasParam("UnlockButton")) {

                        java.lang.String[] servers;
                        java.lang.String[] usersList;
                        WebLogicMBean[] serverMBeans;

                        // Selected servers are read under the control parameter name ConsoleUtils
                        // maps for the Servers attribute; with none selected the result is null
                        // and no user is touched.
                        servers = __requestParams_1.getValues(ConsoleUtils.getControlParamForAttribute("weblogic.management.configuration.ServerMBean.Servers"));
                        if (servers != null) {

                            // Converts the submitted strings into a WebLogicMBean array; each
                            // element is then cast to ServerSecurityRuntimeMBean, so an element of
                            // another type throws ClassCastException to the outer catch.
                            serverMBeans = (WebLogicMBean[])ParamConverter.paramsToValue(servers, (weblogicMBeanArrayClass != null) ? weblogicMBeanArrayClass : (weblogicMBeanArrayClass = classForName("[Lweblogic.management.WebLogicMBean;")));

                            // The users parameter values are turned into a list of names by
                            // ParamConverter.toTextfieldList.
                            usersList = ParamConverter.toTextfieldList(__requestParams_1.getValues("users"));

                            if (serverMBeans != null) {
                                // Servers are the outer loop and users the inner one, so two
                                // servers and users a and b give four checks in order s1/a, s1/b,
                                // s2/a, s2/b, each writing one message.
                                for (int i=0; i<serverMBeans.length; i++) {
                                    final ServerSecurityRuntimeMBean server = (ServerSecurityRuntimeMBean)serverMBeans[i];

                                    for (int j=0; j<usersList.length; j++) {

                                        // A user who is not locked on this server gets an
                                        // error-styled message and no clearLockout call.
                                        if (!server.isLockedOut(usersList[j])) {

                                            java.lang.String notLockedMsg;

                                            // The message is formatted with the user name and the
                                            // server name as its two arguments.
                                            notLockedMsg = __catalog.getFormattedText("unlock_users.message.not-locked", usersList[j], server.getName());

                                            // Each tag use follows the same order: set page
                                            // context and parent, mark it as current so a failure
                                            // releases it, start, end, then restore the parent as
                                            // current and release.
                                            if (__textTag_10 == null) {
                                                __textTag_10 = new weblogic.management.console.tags.TextTag();
                                            }
                                            __textTag_10.setPageContext(__pageContext);
                                            __textTag_10.setParent(__pageTag_5);
                                            __currentTag = __textTag_10;
                                            __textTag_10.setStyle(StringUtils.valueOf("error"));
                                            __textTag_10.setText(notLockedMsg);
                                            int __int_10 = __textTag_10.doStartTag();
                                            // TextTag is not a BodyTag, so a buffered-body start
                                            // code raises JspTagException.
                                            if (__int_10 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            // SKIP_PAGE from doEndTag stops the whole response:
                                            // the tag and its page tag parent are released and the
                                            // method returns with no more output.
                                            if (__textTag_10.doEndTag() == Tag.SKIP_PAGE) {
                                                __currentTag = null;
                                                _releaseTags(__textTag_10);
                                                return;
                                            }
                                            __currentTag = __textTag_10.getParent();
                                            __textTag_10.release();

                                        } else {

                                            // The try also covers writing the success message, so
                                            // an exception from that text tag is shown in the
                                            // error popup as well.
                                            try {
                                                server.clearLockout(usersList[j]);

                                                java.lang.String unlockedMsg;

                                                // Success text uses the default style, since no
                                                // setStyle call is made for this tag.
                                                unlockedMsg = __catalog.getFormattedText("unlock_users.message.unlocked", usersList[j], server.getName());

                                                if (__textTag_12 == null) {
                                                    __textTag_12 = new weblogic.management.console.tags.TextTag();
                                                }
                                                __textTag_12.setPageContext(__pageContext);
                                                __textTag_12.setParent(__pageTag_5);
                                                __currentTag = __textTag_12;
                                                __textTag_12.setText(unlockedMsg);
                                                int __int_11 = __textTag_12.doStartTag();
                                                if (__int_11 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                if (__textTag_12.doEndTag() == Tag.SKIP_PAGE) {
                                                    __currentTag = null;
                                                    _releaseTags(__textTag_12);
                                                    return;
                                                }
                                                __currentTag = __textTag_12.getParent();
                                                __textTag_12.release();

                                            } catch (Exception __err) {

                                                java.lang.String errorMsg;

                                                // Same two arguments as the other messages: user
                                                // name and server name.
                                                errorMsg = __catalog.getFormattedText("unlock_users.message.error", usersList[j], server.getName());

                                                if (__errorPopupTag_11 == null) {
                                                    __errorPopupTag_11 = new weblogic.management.console.tags.ErrorPopupTag();
                                                }
                                                __errorPopupTag_11.setPageContext(__pageContext);
                                                __errorPopupTag_11.setParent(__pageTag_5);
                                                __currentTag = __errorPopupTag_11;
                                                // The caught exception goes to the popup tag, and
                                                // the formatted message becomes its body.
                                                __errorPopupTag_11.setError(__err);
                                                int __int_12 = __errorPopupTag_11.doStartTag();
                                                // With SKIP_BODY the message is not written at all;
                                                // only doEndTag runs.
                                                if (__int_12 != Tag.SKIP_BODY) {
                                                    if (__int_12 == BodyTag.EVAL_BODY_BUFFERED) {
                                                        // A buffered body redirects out to a BodyContent the
                                                        // tag reads, so errorMsg goes to the tag, not
                                                        // straight to the page.
                                                        out = __pageContext.pushBody();
                                                        __errorPopupTag_11.setBodyContent((BodyContent)out);
                                                        __errorPopupTag_11.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            // write HTML or generated content from the body of weblogic:error-popup tag
                                                            out.print(String.valueOf(errorMsg));
                                                        } while (__errorPopupTag_11.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // In finally so out is restored even when writing
                                                        // the body throws; without it later output would
                                                        // land in the popup's buffer.
                                                        if (__int_12 == BodyTag.EVAL_BODY_BUFFERED) out = __pageContext.popBody();
                                                    }
                                                }
                                                if (__errorPopupTag_11.doEndTag() == Tag.SKIP_PAGE) {
                                                    __currentTag = null;
                                                    _releaseTags(__errorPopupTag_11);
                                                    return;
                                                }
                                                __currentTag = __errorPopupTag_11.getParent();
                                                __errorPopupTag_11.release();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The form has no action attribute, so the browser posts back to this page,
                    // where the UnlockButton check picks it up.
                    out.print("\r\n\r\n<form method='POST' name='controls'>\r\n  ");

                    // This handler serves both labels; it is released after the first and
                    // configured again for the second.
                    if (__textTag_3 == null) {
                        __textTag_3 = new weblogic.management.console.tags.TextTag();
                    }
                    __textTag_3.setPageContext(__pageContext);
                    __textTag_3.setParent(__pageTag_5);
                    __currentTag = __textTag_3;
                    __textTag_3.setTextId(StringUtils.valueOf("unlock_users.label.users"));
                    __textTag_3.setStyle(StringUtils.valueOf("dialog-label"));
                    int __int_2 = __textTag_3.doStartTag();
                    if (__int_2 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__textTag_3.doEndTag() == Tag.SKIP_PAGE) {
                        __currentTag = null;
                        _releaseTags(__textTag_3);
                        return;
                    }
                    __currentTag = __textTag_3.getParent();
                    __textTag_3.release();
                    // The users field carries usersValue, which is always empty here.
                    out.print("\r\n  <input size='40' type='text' name='users' value='");
                    out.print(String.valueOf(usersValue));
                    out.print("' >\r\n<br>\r\n<br>\r\n  ");

                    if (__textTag_3 == null) {
                        __textTag_3 = new weblogic.management.console.tags.TextTag();
                    }
                    __textTag_3.setPageContext(__pageContext);
                    __textTag_3.setParent(__pageTag_5);
                    __currentTag = __textTag_3;
                    __textTag_3.setTextId(StringUtils.valueOf("unlock_users.label.servers"));
                    __textTag_3.setStyle(StringUtils.valueOf("dialog-label"));
                    int __int_3 = __textTag_3.doStartTag();
                    if (__int_3 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__textTag_3.doEndTag() == Tag.SKIP_PAGE) {
                        __currentTag = null;
                        _releaseTags(__textTag_3);
                        return;
                    }
                    __currentTag = __textTag_3.getParent();
                    __textTag_3.release();
                    out.print("<br>\r\n  ");

                    // Declares the active domain as a DomainMBean for the nested reflecting
                    // control, which reads its attribute against that bean.
                    if (__declareBeanTag_8 == null) {
                        __declareBeanTag_8 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    __declareBeanTag_8.setPageContext(__pageContext);
                    __declareBeanTag_8.setParent(__pageTag_5);
                    __currentTag = __declareBeanTag_8;
                    __declareBeanTag_8.setClass(StringUtils.valueOf("weblogic.management.configuration.DomainMBean"));
                    __declareBeanTag_8.setBean(domainMBean);
                    int __int_8 = __declareBeanTag_8.doStartTag();
                    if (__int_8 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__int_8 != Tag.SKIP_BODY) {
                        do {
                            // write HTML or generated content from the body of weblogic:declare-bean tag
                            out.print("\r\n      ");

                            if (__reflectingControlTag_9 == null) {
                                __reflectingControlTag_9 = new weblogic.management.console.tags.form.ReflectingControlTag();
                            }
                            __reflectingControlTag_9.setPageContext(__pageContext);
                            __reflectingControlTag_9.setParent(__declareBeanTag_8);
                            __currentTag = __reflectingControlTag_9;
                            // A fresh Servers attribute is built on each pass and supplies the
                            // selectable servers for the control.
                            __reflectingControlTag_9.setAttributeInstance(new Servers(page));
                            // The control tag has no body; its doStartTag code is handed to
                            // StandardTagLib.fakeEmptyBodyTag before doEndTag runs.
                            StandardTagLib.fakeEmptyBodyTag(__pageContext, __reflectingControlTag_9, __reflectingControlTag_9.doStartTag(), true);
                            if (__reflectingControlTag_9.doEndTag() == Tag.SKIP_PAGE) {
                                __currentTag = null;
                                _releaseTags(__reflectingControlTag_9);
                                return;
                            }
                            __currentTag = __reflectingControlTag_9.getParent();
                            __reflectingControlTag_9.release();
                            out.print("\r\n  ");
                        } while (__declareBeanTag_8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if (__declareBeanTag_8.doEndTag() == Tag.SKIP_PAGE) {
                        __currentTag = null;
                        _releaseTags(__declareBeanTag_8);
                        return;
                    }
                    __currentTag = __declareBeanTag_8.getParent();
                    __declareBeanTag_8.release();
                    out.print("\r\n  ");

                    if (__textTag_6 == null) {
                        __textTag_6 = new weblogic.management.console.tags.TextTag();
                    }
                    __textTag_6.setPageContext(__pageContext);
                    __textTag_6.setParent(__pageTag_5);
                    __currentTag = __textTag_6;
                    __textTag_6.setTextId(StringUtils.valueOf("unlock_users.label.servers-note"));
                    int __int_9 = __textTag_6.doStartTag();
                    if (__int_9 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__textTag_6.doEndTag() == Tag.SKIP_PAGE) {
                        __currentTag = null;
                        _releaseTags(__textTag_6);
                        return;
                    }
                    __currentTag = __textTag_6.getParent();
                    __textTag_6.release();
                    // The button name is the one the hasParam test at the top of the body looks
                    // for.
                    out.print("\r\n<br>\r\n<br>\r\n  <input type='submit' \r\n         name='UnlockButton' \r\n         value='");
                    out.print(String.valueOf(__catalog.getText("unlock_users.button.unlock")));
                    out.print("'>\r\n  </input>\r\n</form>\r\n\r\n");
                } while (__pageTag_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // The page tag ends last, after all its child tags have ended and been released.
            if (__pageTag_5.doEndTag() == Tag.SKIP_PAGE) {
                __currentTag = null;
                _releaseTags(__pageTag_5);
                return;
            }
            __currentTag = __pageTag_5.getParent();
            __pageTag_5.release();

            out.print("\r\n\r\n\r\n");
            out.print("\r\n");

        } catch (Throwable __t) {
            while (out != null && out != __originalOut) out = __pageContext.popBody();
            // Walks from the tag that was active when the failure happened up through its parents,
            // releasing each, then handlePageException forwards to the error page.
            _releaseTags(__currentTag);
            ((PageContextImpl)__pageContext).handlePageException(__t);
        }
    }

    /**
     * Attribute descriptor behind the server selector: declared on ServerMBean under the name
     * Servers with a ServerSecurityRuntimeMBean array type. It offers the domain's server security
     * runtime MBeans as its choices.
     */
    public static class Servers extends BaseAttribute {
        private final __unlock_users outer;

        public Servers(__unlock_users out) {
            // The declaring type is given by class name, and the value type is an array of
            // ServerSecurityRuntimeMBean, loaded once and cached in the static field.
            super(((serverMBeanClass != null) ? serverMBeanClass : (serverMBeanClass = classForName("weblogic.management.configuration.ServerMBean"))).getName(),
                    "Servers",
                    ((serverSecurityRuntimeMBeanArrayClass != null) ? serverSecurityRuntimeMBeanArrayClass : (serverSecurityRuntimeMBeanArrayClass = classForName("[Lweblogic.management.runtime.ServerSecurityRuntimeMBean;"))));
            outer = out;
        }

        /**
         * Reports no current value for any subject, so the control has nothing to preselect.
         */
        public Object doGet(Object subject) { return null; }

        public boolean isSettable() { return true; }

        public boolean isValids() { return true; }

        /**
         * Queries the active domain on every call, so the choices reflect the MBeans present when
         * the page renders.
         */
        public Valid[] getValids(Object subject) throws Exception {
            return Valid.Factory.getMBeanValids(MBeans.getMBeansScopedBy(MBeans.getActiveDomain(),
                    ((serverSecurityRuntimeMBeanClass != null) ? serverSecurityRuntimeMBeanClass : (serverSecurityRuntimeMBeanClass = classForName("weblogic.management.runtime.ServerSecurityRuntimeMBean")))));
        }
    }

    /**
     * Releases the given tag and then each parent up the chain, stopping at null; an exception
     * from one release is swallowed so every ancestor is still released.
     */
    private static void _releaseTags(Tag __tag) {
        while (__tag != null) {
            Tag __freeTag = __tag;
            __tag = __tag.getParent();
            try { __freeTag.release(); } catch (Exception __ex) {}
        }
    }
    /**
     * Same stale check as the instance method, but the caller passes the checker, so no page
     * instance is needed.
     */
    public static boolean _staticIsStale(StaleChecker staleChecker) {
        Object depResources = null;
        long loadTime = 0L;
        if (staleChecker.isResourceStale("/domain/unlock_users.jsp", 1077838323671L, "7.0.5.0", "America/Los_Angeles")) return true;

        return false;
    }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
    * the cache ternaries can call this inside expressions without a try block.
    */
   static Class classForName(String className) {
       try {
           return Class.forName(className);
       } catch (ClassNotFoundException ex) {
           throw new NoClassDefFoundError(ex.getMessage());
       }
   }
}
