/*
 * Renders the console form that lists a conversion session's available properties files and
 * submits the user's choices to convert.jsp. _jspService reads the root request parameter and
 * forwards to index.jsp when it is empty. Otherwise it opens the ConversionSession for that root
 * and wraps the session's file list in a PropFiles attribute. A PageTag frames the page, and
 * TextTag labels plus DeclareBeanTag blocks holding ReflectingControlTag controls write the body;
 * the same PropFiles instance feeds both the servers and clusters controls. _currentTag tracks the
 * innermost open tag, so an early return or an exception can release the whole parent chain
 * through _releaseTags.
 */
package weblogic.management.console.webapp._converter;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletContext;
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

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.info.SimpleValid;
import weblogic.management.console.info.Valid;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.tools.ConversionSession;
import weblogic.management.tools.ConversionSessionHome;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Serves the page and answers staleness checks against the page resource; the static Class fields
 * below are shared by every request and by PropFiles.
 */
public final class __choose_props extends JspBase implements StaleIndicator {

/**
 * Cached Class objects, each null until the first expression that needs it calls loadClass; later
 * reads reuse the cached value instead of resolving the class again.
 */
static Class domainMBeanClass;
static Class conversionSessionClass;
static Class stringArrayClass;

/**
 * Attribute description that offers the session's properties files as a fixed list of choices to a
 * ReflectingControlTag; it reports itself settable, reports that it has valids, and has no stored
 * value of its own.
 */
public static class PropFiles
  extends    BaseAttribute

{
    public PropFiles(__choose_props pageInstance, ConversionSession session) {
        // Registers the attribute under the ConversionSession class name with the name Props and
        // the type String[], loading both Class objects through the shared cache on first use.
        super(((conversionSessionClass!=null) ? conversionSessionClass : (conversionSessionClass = __choose_props.loadClass("weblogic.management.tools.ConversionSession"))).getName(), "Props", (stringArrayClass!=null) ? stringArrayClass : (stringArrayClass = __choose_props.loadClass("[Ljava.lang.String;")));

        owner = pageInstance;
        {
            final String root = session.getRoot();

            final String[] files = session.getAvailablePropertiesFiles();
            final Collection valids = new ArrayList();
            // Each file path is assumed to begin with the root followed by one separator, so
            // skipping root.length() + 1 characters leaves the relative part: with root /data/app
            // (length 9), l is 10 and /data/app/conf/x.properties becomes conf/x.properties; a
            // path shorter than l makes substring throw.
            final int l = root.length() + 1;

            // label each file with its path relative to the root
            for (int i = 0; i < files.length; i++) {
                // Pairs each full path with its root-relative text, keeping the order in which
                // getAvailablePropertiesFiles returned the files.
                valids.add(new SimpleValid(
                    files[i],
                    files[i].substring(l)));
            }
            // Copies the list into a typed array once, so getValids hands out this same array on
            // every call.
            mValids = new Valid[valids.size()];
            valids.toArray(mValids);
        }
    }


    private final __choose_props owner;


    /**
     * Returns null whatever bean is passed, since this attribute has no value to read from a bean.
     */
    @Override
    public Object doGet(Object bean) {

        return null;
    }


    /**
     * Ignores the bean and returns the choices built in the constructor.
     */
    @Override
    public Valid[] getValids(Object bean) {

        return mValids;
    }


    @Override
    public boolean isSettable() {

        return true;
    }


    /**
     * Tells callers that getValids supplies the allowed values.
     */
    @Override
    public boolean isValids() {

        return true;
    }


    /**
     * One entry per file reported by the session, fixed at construction; empty when the session
     * reports no files.
     */
    private Valid[] mValids;


}

/**
 * Asks the servlet context whether the page resource has changed relative to the stamp and version
 * recorded here; the context must be a StaleChecker or the cast throws ClassCastException.
 */
public boolean _isStale() {
    ServletContext _application = getServletConfig().getServletContext();
    PageContext pageContext = null;
    long lastModified = 0;

    if (((StaleChecker)_application).isResourceStale(
            "/converter/choose_props.jsp", 1077838320687L,
            "7.0.5.0",
            "America/Los_Angeles")) {
       return true;
    }

    return false;
}

public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
    throws IOException, ServletException {
    getServletConfig().getServletContext();
    Tag _currentTag = null;
    PageTag __pagetag__ = null;
    TextTag textTag = null;
    DeclareBeanTag beanTag = null;
    ReflectingControlTag controlTag = null;
    // Errors go to /common/error.jsp; the page takes part in the session and buffers 8192
    // characters with autoflush on, which lets the empty-root branch clear the output and forward
    // while the response is still uncommitted.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
    			"/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // _originalOut marks the page writer, so the catch block can pop any body writers pushed above
    // it.
    JspWriter _originalOut = out;
    // Creates the HTTP session if none exists yet.
    request.getSession(true);
    try {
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
        out.print("\r\n\r\n");

            Catalog mCatalogService
                = Helpers.catalog(pageContext);

            // Set up Content Type with proper encoding
            String charSet = mCatalogService.getCharset();
            // When the catalog has no charset, the content type is not set here at all.
            if ( charSet != null ) {
                response.setContentType("text/html; charset=" + charSet);
            }

            // URL helper used for the parent-directory link and the image source below.
            final UrlHelper mUrlHelper = Helpers.url(pageContext);

            final DomainMBean dom = MBeans.getActiveDomain();

            String root = request.getParameter("root");

            // With no root there is nothing to list, so the user is sent back to index.jsp; the
            // buffered blank lines are dropped first because a forward needs an uncommitted
            // response.
            if (StringUtils.isEmptyString(root) == true) {
                /* clear out whatever html we may have already written */
                out.clear();
                pageContext.forward("index.jsp");
                // _currentTag is still null at this point, so this release does nothing.
                _releaseTags(_currentTag);
                return;
            }

            // Opens the conversion session for the given root; its file list is read again when
            // PropFiles is built further down.
            ConversionSession converter =
                ConversionSessionHome.getConversionSession(root);

            final Map map = new TreeMap();

            final String[] files = converter.getAvailablePropertiesFiles();
            for (int i = 0; i < files.length; i++) {
                // key is the file name together with its parent directory, if any
                int last = files[i].lastIndexOf(File.separatorChar);
                int previous = (last == -1) ? -1 : files[i].lastIndexOf(File.separatorChar, last - 1);
                String key;
                if (previous != -1) {
                    key = files[i].substring(previous + 1);
                } else if (last != -1) {
                    key = files[i].substring(last + 1);
                } else {
                    key = files[i];
                }
                map.put(key, files[i]);
            }

            /* -- START PAGE DIRECTIVES -- */
            out.print("\r\n\r\n");
            if (__pagetag__ == null) {
                // The page tag frames all body markup and is titled by the id
                // converter.props.title.
                __pagetag__ = new PageTag();
            }
            __pagetag__.setPageContext(pageContext);
            __pagetag__.setParent(null);
            // _currentTag names the innermost open tag, so SKIP_PAGE or an exception releases it
            // together with every ancestor.
            _currentTag = __pagetag__;
            __pagetag__.setTitleId(weblogic.utils.StringUtils.valueOf("converter.props.title"));
            int __status = __pagetag__.doStartTag();
            // PageTag is not a BodyTag, so a buffered-body status cannot be honoured and becomes a
            // JspTagException.
            if (__status == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // The body repeats while doAfterBody returns EVAL_BODY_AGAIN; SKIP_BODY from
            // doStartTag skips the whole form, but doEndTag still runs afterwards.
            if (__status != Tag.SKIP_BODY) {
                do {
                    /* -- END PAGE DIRECTIVES -- */


            out.print("\r\n");

            StringBuffer sb = new StringBuffer();
            String href = root;
            // The link points one directory up: with / as separator, root /data/app/v1 gives href
            // /data/app, and a root with no separator links to itself.
            int index = href.lastIndexOf(File.separatorChar);
            if (index != -1) {
                href = root.substring(0, index);
            }
            // Only the href parameter is URL-encoded; the visible root text is HTML-escaped before
            // it goes inside the code element.
            sb.append("<a href='")
                .append(mUrlHelper.getUrl("index.jsp?root=" + URLEncoder.encode(href)))
                .append("'>");
            sb.append("<code>").append(escapeHtml(root)).append("</code></a>");

            // The catalog message receives the finished link markup as its formatting argument.
            out.print(
                mCatalogService.getFormattedText(
                    "converter.props.label.root",
                    sb.toString()));

            out.print("<br><br>");

            // The intro message receives an img element whose src is built by the URL helper.
            out.print(
                mCatalogService.getFormattedText(
                    "converter.props.intro",
                    "<img src='" + mUrlHelper.getUrl("/images/old_server.gif") + "'/>"));

            // Built once and shared by the servers and clusters controls, so both offer the same
            // list of files.
            final PropFiles attributes = new PropFiles(this, converter);
            // The form submits by GET to convert.jsp with the fields servers, clusters,
            // serverName, pathName, home, domain and root.
            out.print("\r\n\r\n<br>\r\n  <form name='controls' method='GET' action='convert.jsp'>\r\n\r\n  ");
            /* -- START TEXT TAG -- */
            if (textTag == null) {
                textTag = new TextTag();
            }
            textTag.setPageContext(pageContext);
            // Each label is a child of the page tag and is fully ended and released before the
            // next markup is written; the one TextTag object is reset through its setters and
            // reused for every label.
            textTag.setParent(__pagetag__);
            _currentTag = textTag;
            textTag.setTextId(weblogic.utils.StringUtils.valueOf("converter.props.label.servers"));
            textTag.setStyle(weblogic.utils.StringUtils.valueOf("dialog-label"));
            int __status11 = textTag.doStartTag();
            if (__status11 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // SKIP_PAGE from any tag ends the page at once, after releasing that tag and its
            // ancestors.
            if (textTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(textTag);
                return;
            }
            // Makes the page tag current again before the released TextTag is reused.
            _currentTag = textTag.getParent();
            textTag.release();
            /* -- END TEXT TAG -- */
            out.print("<br>\r\n  ");
            /* -- START BEAN TAG -- */
            if (beanTag == null) {
                beanTag = new DeclareBeanTag();
            }
            beanTag.setPageContext(pageContext);
            beanTag.setParent(__pagetag__);
            _currentTag = beanTag;
            beanTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.DomainMBean"));
            // Declares the domain MBean obtained from MBeans.getActiveDomain as the bean for the
            // nested control; both bean blocks use this same object.
            beanTag.setBean(dom);
            int __status12 = beanTag.doStartTag();
            if (__status12 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__status12 != Tag.SKIP_BODY) {
                do {
            out.print("\r\n      ");
            /* -- START REFLECTING CONTROL TAG -- */
            if (controlTag == null) {
                controlTag = new ReflectingControlTag();
            }
            controlTag.setPageContext(pageContext);
            // The control's parent is the bean tag, so a release starting here walks control,
            // bean, then page.
            controlTag.setParent(beanTag);
            _currentTag = controlTag;
            // The control takes its choices from the shared PropFiles attribute and names its form
            // field servers.
            controlTag.setAttributeInstance(attributes);
            controlTag.setHtmlName(weblogic.utils.StringUtils.valueOf("servers"));
            // The control's start status goes to StandardTagLib.fakeEmptyBodyTag rather than
            // driving a body loop, since the control has no body on this page.
            StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, controlTag.doStartTag(), true);
            if (controlTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(controlTag);
                return;
            }
            _currentTag = controlTag.getParent();
            controlTag.release();
            /* -- END REFLECTING CONTROL TAG -- */
            out.print("\r\n  ");
                } while (beanTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            // doEndTag runs even when doStartTag returned SKIP_BODY; SKIP_PAGE here stops the page
            // after releasing the bean tag and the page tag.
            if (beanTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(beanTag);
                return;
            }
            _currentTag = beanTag.getParent();
            beanTag.release();
            /* -- END BEAN TAG -- */
            out.print("\r\n<br>\r\n  ");
            /* -- START TEXT TAG -- */
            if (textTag == null) {
                textTag = new TextTag();
            }
            textTag.setPageContext(pageContext);
            textTag.setParent(__pagetag__);
            _currentTag = textTag;
            textTag.setTextId(weblogic.utils.StringUtils.valueOf("converter.props.label.clusters"));
            textTag.setStyle(weblogic.utils.StringUtils.valueOf("dialog-label"));
            int __status13 = textTag.doStartTag();
            if (__status13 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (textTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(textTag);
                return;
            }
            _currentTag = textTag.getParent();
            textTag.release();
            /* -- END TEXT TAG -- */
            out.print("<br>\r\n  ");
            /* -- START BEAN TAG -- */
            if (beanTag == null) {
                beanTag = new DeclareBeanTag();
            }
            beanTag.setPageContext(pageContext);
            beanTag.setParent(__pagetag__);
            _currentTag = beanTag;
            beanTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.DomainMBean"));
            beanTag.setBean(dom);
            int __status14 = beanTag.doStartTag();
            if (__status14 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__status14 != Tag.SKIP_BODY) {
                do {
            out.print("\r\n      ");
            /* -- START REFLECTING CONTROL TAG -- */
            if (controlTag == null) {
                controlTag = new ReflectingControlTag();
            }
            controlTag.setPageContext(pageContext);
            controlTag.setParent(beanTag);
            _currentTag = controlTag;
            controlTag.setAttributeInstance(attributes);
            // Same as the servers block except for the field name clusters; the reused bean and
            // control tags are reset through their setters before this use.
            controlTag.setHtmlName(weblogic.utils.StringUtils.valueOf("clusters"));
            StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, controlTag.doStartTag(), true);
            if (controlTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(controlTag);
                return;
            }
            _currentTag = controlTag.getParent();
            controlTag.release();
            /* -- END REFLECTING CONTROL TAG -- */
            out.print("\r\n  ");
                } while (beanTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            if (beanTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(beanTag);
                return;
            }
            _currentTag = beanTag.getParent();
            beanTag.release();
            /* -- END BEAN TAG -- */
            out.print("\r\n\r\n  <br>\r\n  ");
            /* -- START TEXT TAG -- */
            if (textTag == null) {
                textTag = new TextTag();
            }
            textTag.setPageContext(pageContext);
            textTag.setParent(__pagetag__);
            _currentTag = textTag;
            textTag.setTextId(weblogic.utils.StringUtils.valueOf("converter.root.serverhelp"));
            textTag.setStyle(weblogic.utils.StringUtils.valueOf("dialog-label"));
            int __status15 = textTag.doStartTag();
            if (__status15 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (textTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(textTag);
                return;
            }
            _currentTag = textTag.getParent();
            textTag.release();
            /* -- END TEXT TAG -- */
            out.print("<br>\r\n  <br>\r\n<!--  ");
            /* -- START TEXT TAG -- */
            if (textTag == null) {
                textTag = new TextTag();
            }
            textTag.setPageContext(pageContext);
            textTag.setParent(__pagetag__);
            _currentTag = textTag;
            // This label is printed between <!-- and -->, so browsers do not display it, while the
            // serverName input that follows is shown.
            textTag.setTextId(weblogic.utils.StringUtils.valueOf("converter.server.name"));
            textTag.setStyle(weblogic.utils.StringUtils.valueOf("dialog-label"));
            int __status16 = textTag.doStartTag();
            if (__status16 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (textTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(textTag);
                return;
            }
            _currentTag = textTag.getParent();
            textTag.release();
            /* -- END TEXT TAG -- */
            out.print("<br> -->\r\n  <input type='text' name='serverName' value='' size='60'>\r\n\r\n<br><br><br>\r\n  ");
            /* -- START TEXT TAG -- */
            if (textTag == null) {
                textTag = new TextTag();
            }
            textTag.setPageContext(pageContext);
            textTag.setParent(__pagetag__);
            _currentTag = textTag;
            textTag.setTextId(weblogic.utils.StringUtils.valueOf("converter.root.pathhelp"));
            textTag.setStyle(weblogic.utils.StringUtils.valueOf("dialog-label"));
            int __status17 = textTag.doStartTag();
            if (__status17 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (textTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(textTag);
                return;
            }
            _currentTag = textTag.getParent();
            textTag.release();
            /* -- END TEXT TAG -- */
            out.print("<br>\r\n  <br>\r\n<!--  ");
            /* -- START TEXT TAG -- */
            if (textTag == null) {
                textTag = new TextTag();
            }
            textTag.setPageContext(pageContext);
            textTag.setParent(__pagetag__);
            _currentTag = textTag;
            // As with serverName, this label sits inside an HTML comment and only the pathName
            // input after it is visible.
            textTag.setTextId(weblogic.utils.StringUtils.valueOf("converter.path.name"));
            textTag.setStyle(weblogic.utils.StringUtils.valueOf("dialog-label"));
            int __status18 = textTag.doStartTag();
            if (__status18 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (textTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(textTag);
                return;
            }
            _currentTag = textTag.getParent();
            textTag.release();
            /* -- END TEXT TAG -- */
            out.print("<br> -->\r\n  <input type='text' name='pathName' value='' size='60'>\r\n\r\n<br><br><br>\r\n  ");
            /* -- START TEXT TAG -- */
            if (textTag == null) {
                textTag = new TextTag();
            }
            textTag.setPageContext(pageContext);
            textTag.setParent(__pagetag__);
            _currentTag = textTag;
            // Label for the home text field, which is submitted empty unless the user types a
            // value.
            textTag.setTextId(weblogic.utils.StringUtils.valueOf("converter.props.home"));
            textTag.setStyle(weblogic.utils.StringUtils.valueOf("dialog-label"));
            int __status19 = textTag.doStartTag();
            if (__status19 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (textTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(textTag);
                return;
            }
            _currentTag = textTag.getParent();
            textTag.release();
            /* -- END TEXT TAG -- */
            out.print("<br>\r\n  <input type='text' name='home' value='' size='60'>\r\n\r\n<br><br><br>\r\n\r\n  ");
            /* -- START TEXT TAG -- */
            if (textTag == null) {
                textTag = new TextTag();
            }
            textTag.setPageContext(pageContext);
            textTag.setParent(__pagetag__);
            _currentTag = textTag;
            textTag.setTextId(weblogic.utils.StringUtils.valueOf("converter.props.label.domain"));
            textTag.setStyle(weblogic.utils.StringUtils.valueOf("dialog-label"));
            int __status20 = textTag.doStartTag();
            if (__status20 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (textTag.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(textTag);
                return;
            }
            _currentTag = textTag.getParent();
            textTag.release();
            /* -- END TEXT TAG -- */
            out.print("<br>\r\n<br>\r\n <input type='text' name='domain'\r\n       value='");
            // Proposes a default domain name from makeNewName, given the DomainMBean class name
            // and MBeans.getWeblogicDomain().
            out.print(String.valueOf(Helpers.mbeans(pageContext).makeNewName(((domainMBeanClass!=null) ? domainMBeanClass : (domainMBeanClass = __choose_props.loadClass("weblogic.management.configuration.DomainMBean"))).getName(), MBeans.getWeblogicDomain())));
            out.print("' >\r\n     <input type='hidden' name='root' value='");
            // root is escaped, so a quote in the path becomes &#39; inside the single-quoted
            // attribute and the path is posted back unchanged; it cannot be null here, because
            // empty roots returned earlier.
            out.print(escapeHtml(String.valueOf(root)));
            out.print("' />\r\n\r\n\r\n<br><br><br>\r\n\r\n     <input type='submit' name='ConvertButton'\r\n           value='");
            // The button caption comes from the catalog key converter.props.button.
            out.print(String.valueOf(mCatalogService.getText("converter.props.button")));
            out.print("'/>\r\n\r\n");
                } while (__pagetag__.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            // After the body loop the page tag is ended and released; SKIP_PAGE skips the trailing
            // blank lines.
            if (__pagetag__.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(__pagetag__);
                return;
            }
            _currentTag = __pagetag__.getParent();
            __pagetag__.release();
            /* -- END PAGE DIRECTIVES -- */
        out.print("\r\n\r\n\r\n");
        out.print("\r\n");
    } catch (Throwable t) {
        // unwind any nested body writers back to the page writer
        while (out != null && out != _originalOut) {
            out = pageContext.popBody();
        }
        // Releases the innermost open tag and its ancestors before handlePageException processes
        // the throwable; the cast requires the page context to be a PageContextImpl.
        _releaseTags(_currentTag);
        ((PageContextImpl) pageContext).handlePageException(t);
    }
}

/** Escapes text for HTML element content and quoted attribute values. */
private static String escapeHtml(String text) {
    // Sizes the buffer to the input length, and each escaped character grows it; for example, a<b
    // & 'c' becomes a&lt;b &amp; &#39;c&#39;. A null argument throws NullPointerException at
    // text.length().
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
        char c = text.charAt(i);
        switch (c) {
            case '<': buf.append("&lt;"); break;
            case '>': buf.append("&gt;"); break;
            case '&': buf.append("&amp;"); break;
            case '\'': buf.append("&#39;"); break;
            case '"': buf.append("&quot;"); break;
            // Every other character, including non-ASCII ones, is copied unchanged.
            default: buf.append(c);
        }
    }
    return buf.toString();
}

/**
 * Walks from the given tag up through getParent, releasing each tag in turn; a null tag means
 * there is nothing to release.
 */
private static void _releaseTags(Tag t) {
    while (t != null) {
        // The parent is read before release, because a released tag may no longer report its
        // parent.
        Tag next = t.getParent();
        try {
            // An exception from one release is swallowed, so the remaining ancestors are still
            // released.
            t.release();
        } catch (Exception e) {
        }
        t = next;
    }
}

/**
 * Same check as _isStale, but against a caller-supplied StaleChecker, so it needs no servlet
 * instance.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    PageContext pageContext = null;
    long lastModified = 0;

    if (sc.isResourceStale("/converter/choose_props.jsp",
            1077838320687L, "7.0.5.0",
            "America/Los_Angeles")) {
       return true;
    }

    return false;
}
/**
 * Resolves a class by name for the Class caches, including array descriptors such as the String[]
 * name used by PropFiles; a missing class is rethrown as NoClassDefFoundError carrying the
 * original message.
 */
static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
}
}
