/*
 * Renders a console page that receives an uploaded application archive and lists the files already
 * present in the domain's application directories. On a multipart request it prints progress,
 * reads the upload by constructing MultipartRequest with a size cap of the largest int, asks the
 * application manager to update, and includes the navigation reload page. Every request then
 * writes the upload form, the directory listing, and a script that enables the Upload button only
 * once the file field holds a word character. Tags follow the same start, end and release order as
 * elsewhere, and any Throwable pops body writers, releases the active tag chain, and hands the
 * failure to the page context.
 */
package weblogic.management.console.webapp._domain;

import java.io.File;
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

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.ScriptTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.MultipartRequest;
import weblogic.management.console.utils.UploadFilenameFilter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __upload_app extends JspBase implements StaleIndicator {
    /**
     * 2147483647 is Integer.MAX_VALUE, so the cap given to MultipartRequest is the largest an int
     * can hold.
     */
    private static final int MAXIMUM_UPLOAD_SIZE = 2147483647;

    /**
     * Reports stale only when the servlet context, used as a StaleChecker, says the page resource
     * changed from its recorded stamp.
     */
    public boolean _isStale() {
        final StaleChecker staleChecker = (StaleChecker) getServletConfig().getServletContext();
        Object depResources = null;
        long loadTime = 0L;
        if (staleChecker.isResourceStale("/domain/upload_app.jsp", 1077838323671L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        getServletConfig().getServletContext();

        // tag currently being processed; released when the page fails
        Tag __currentTag = null;
        int __int_7 = 0;
        int __int_8 = 0;
        ScriptTag __scriptTag_9 = null;
        PageTag __pageTag_6 = null;

        final __upload_app page = this;
        // Failures go to /common/error.jsp; a session is required, with an 8192-byte buffer and
        // auto flush.
        final PageContext __pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = __pageContext.getOut();
        final JspWriter __originalOut = out;
        request.getSession(true);

        try {
            // begin writing page

            out.print("\r\n\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n\r\n");
            out.print("\r\n\r\n");

            // Supplies the localized texts; unlike the unlock page, no response charset is set
            // from it.
            final Catalog catalog = Helpers.catalog(__pageContext);

            // Its application manager handles both the post-upload update and the list of upload
            // directories.
            final DomainMBean domain = MBeans.getActiveDomain();

            out.print("\r\n\r\n");

            if (__pageTag_6 == null) {
                __pageTag_6 = new weblogic.management.console.tags.deprecated.PageTag();
            }
            __pageTag_6.setPageContext(__pageContext);
            __pageTag_6.setParent(null);
            __currentTag = __pageTag_6;
            __pageTag_6.setTitleId(StringUtils.valueOf("upload.title"));
            int __int_6 = __pageTag_6.doStartTag();
            if (__int_6 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (__int_6 != Tag.SKIP_BODY) {
                do {
                    // write HTML or generated content from the body of weblogic:page tag
                    out.print("\r\n\r\n");

                    java.lang.String content;

                    // A plain GET has no content type, so content is null and the upload branch is
                    // skipped.
                    content = request.getContentType();
                    // The form below posts multipart/form-data, which starts with multipart; other
                    // posts only re-render the page.
                    if (content != null && content.startsWith("multipart")) {

                        out.print(catalog.getText("upload.receiving"));
                        // Flushed before reading the body so the receiving notice reaches the
                        // browser while a large upload is still being read.
                        out.flush();
                        // The upload is handled by constructing MultipartRequest with no directory
                        // argument and the int-maximum cap; the instance is not kept.
                        new MultipartRequest(request, null, MAXIMUM_UPLOAD_SIZE);
                        out.print(catalog.getText("upload.done"));
                        out.flush();
                        // Runs only after the upload has been fully read, and before the
                        // navigation reload page is included.
                        domain.getApplicationManager().update();
                        out.print("\r\n    ");
                        // The included page's output is written inline at this point of the
                        // response.
                        __pageContext.include("/common/reloadnav.jsp");
                        out.print("\r\n");
                        out.print(catalog.getText("upload.doneUpdate"));
                    }

                    out.print("\r\n\r\n<table cellpadding='8'><td><td>\r\n\r\n\r\n\r\n<form name='foo' method='POST' enctype=\"multipart/form-data\">\r\n\r\n\r\n\r\n\r\n");

                    java.lang.String[] destdirs;

                    // The first directory feeds the hidden destdir field, so an empty array throws
                    // ArrayIndexOutOfBoundsException into the outer catch.
                    destdirs = domain.getApplicationManager().getDirectories();
                    out.print("\r\n\r\n  \r\n  <input type='hidden' name='destdir' value='");
                    out.print(String.valueOf(destdirs[0]));
                    out.print("' />\r\n\r\n\r\n\r\n\r\n  ");
                    out.print(String.valueOf(catalog.getText("upload.prompt-app")));
                    out.print("<br><br>\r\n  <input type='file' name='filename' size='40' onfocus='enableUploadButton(true);' onchange='fileChangeCheck();' onblur='fileChangeCheck();'/>\r\n  <input type='submit' name='Upload' value='Upload' disabled='true'/>\r\n</form>\r\n\r\n<br><br>\r\n\r\n\r\n<b>");
                    out.print(String.valueOf(catalog.getText("upload.installed")));
                    out.print("</b>\r\n<br><pre>\r\n");

                    // Lists each directory through UploadFilenameFilter; File.list returns null
                    // when the path is not a readable directory, and that case prints the
                    // valid.none text.
                    for (int i=0; i<destdirs.length; i++) {

                        java.io.File targetDir;
                        java.lang.String[] files;
                        targetDir = new java.io.File(destdirs[i]);
                        files = targetDir.list(UploadFilenameFilter.getInstance());

                        if (files != null && files.length != 0) {
                            for (int j=0; j<files.length; j++) {
                                // Names starting with .wl_temp are hidden: accepted names a and
                                // .wl_temp1 print only dir, separator, a. A directory holding only
                                // such names prints nothing, not valid.none.
                                if (!files[j].startsWith(".wl_temp")) {
                                    out.print(destdirs[i]);
                                    out.print(File.separator);
                                    out.print(files[j]);
                                    out.print("<br>");
                                }
                            }
                        } else {
                            out.print(catalog.getText("valid.none"));
                        }
                    }

                    out.print("\r\n\r\n</pre>\r\n\r\n</td></tr></table>\r\n\r\n  ");

                    // The script keeps Upload disabled until focus enables it, then
                    // fileChangeCheck sets it enabled only if the field matches /\w/, so a value
                    // of spaces disables it again.
                    if (__scriptTag_9 == null) {
                        __scriptTag_9 = new weblogic.management.console.tags.ScriptTag();
                    }
                    __scriptTag_9.setPageContext(__pageContext);
                    __scriptTag_9.setParent(__pageTag_6);
                    __currentTag = __scriptTag_9;
                    int __int_9 = __scriptTag_9.doStartTag();
                    if (__int_9 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.ScriptTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__int_9 != Tag.SKIP_BODY) {
                        do {
                            // begin script body
                            out.print("\r\n\r\nfunction fileChangeCheck() {\r\n  var filefield  = document.forms[0].elements['filename'];\r\n  var disable = \r\n  enableUploadButton((filefield.value.search(/\\w/) != -1));\r\n}\r\n\r\nfunction enableUploadButton(b) {\r\n  document.forms[0].elements['Upload'].disabled = !b;  \r\n}\r\n\r\n  ");
                        } while (__scriptTag_9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    // SKIP_PAGE from the script tag ends the response at once after releasing it
                    // and its page tag parent.
                    if (__scriptTag_9.doEndTag() == Tag.SKIP_PAGE) {
                        __currentTag = null;
                        _releaseTags(__scriptTag_9);
                        return;
                    }
                    __currentTag = __scriptTag_9.getParent();
                    __scriptTag_9.release();
                    out.print("\r\n\r\n");
                } while (__pageTag_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            if (__pageTag_6.doEndTag() == Tag.SKIP_PAGE) {
                __currentTag = null;
                _releaseTags(__pageTag_6);
                return;
            }
            __currentTag = __pageTag_6.getParent();
            __pageTag_6.release();

            out.print("\r\n\r\n\r\n");

        } catch (Throwable __t) {
            while (out != null && out != __originalOut) out = __pageContext.popBody();
            _releaseTags(__currentTag);
            ((PageContextImpl)__pageContext).handlePageException(__t);
        }
    }

    /**
     * Releases the tag and each parent in turn until null, swallowing release exceptions so the
     * whole chain is released.
     */
    private static void _releaseTags(Tag __tag) {
        while (__tag != null) {
            Tag __freeTag = __tag;
            __tag = __tag.getParent();
            try { __freeTag.release(); } catch (Exception __ex) {}
        }
    }
    /**
     * Same check as the instance method, with the checker passed in so no page instance is needed.
     */
    public static boolean _staticIsStale(StaleChecker staleChecker) {
        Object depResources = null;
        long loadTime = 0L;
        if (staleChecker.isResourceStale("/domain/upload_app.jsp", 1077838323671L, "7.0.5.0", "America/Los_Angeles")) return true;

        return false;
    }

}
