/*
 * Writes the opening and closing html elements of a console page, and at the end can include a
 * resource that reloads the navigation pane. The reload runs only when the tag is not nested
 * inside a deprecated page tag and the request carries reloadNav=true, in any letter case. Tag
 * classes are looked up by name once and kept in static fields for later calls.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.utils.NestedJspException;

/**
 * <p>Body tag which wraps up the HTML page.</p>
 *
 */
public final class HtmlTag
extends TagSupport

{

    //
    // Class Constants
    //

    /** Resource that's included to reload the navigation pane. */
    private static final String RELOAD_INCLUDE =
        "/common/reloadnav.jsp";


    //
    // Tag Implementation
    //

    /**
     * <p>Process the end of the HTML tag.</p>
     */
    public int doEndTag()
      throws JspException
    {
        try {
            // Reload the navigation pane (if appropriate)
            PageTag deprecatedPageTag = (PageTag)
                TagSupport.findAncestorWithClass(this,
                    pageTagClass != null ?
                            pageTagClass :
                            (pageTagClass =
                              loadClass("weblogic.management.console.tags.deprecated.PageTag")));

            // When a deprecated page tag encloses this one, this tag skips the reload step.
            if (deprecatedPageTag == null) {
                String reloadNav =
                    pageContext.getRequest().getParameter("reloadNav");

                // The comparison ignores case, so "TRUE" or "True" also triggers the reload, while
                // a missing parameter does not.
                if ((reloadNav != null) && reloadNav.equalsIgnoreCase("true")) {
                    IncludeTag include = (IncludeTag)
                        TagUtils.getTagInstance(
                            (includeTagClass != null ?
                             includeTagClass :
                             (includeTagClass =
                              loadClass("weblogic.management.console.tags.IncludeTag"))),
                            pageContext, this);
                    // setConsolePath resolves the resource against the servlet context from
                    // ConsoleUtils rather than this page's own context.
                    include.setConsolePath(RELOAD_INCLUDE);

                    // The include tag is run by hand, and its doStartTag performs the include, so
                    // the reload output lands before the closing html element.
                    include.doStartTag();
                    include.doEndTag();
                }
            }

            JspWriter out = pageContext.getOut();
            out.println("</html>");

            return EVAL_PAGE;
        }
        catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }

    /**
     * <p>Process the start of the HTML tag.</p>
     */
    public int doStartTag()
      throws JspException
    {
        try {
            JspWriter out = pageContext.getOut();
            out.println("<html>");

            return EVAL_PAGE;
        }
        catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }



    /**
     * Class objects cached after the first lookup; a first call from two threads at once just
     * loads the same class twice.
     */
    static Class pageTagClass;
    static Class includeTagClass;
    /**
     * A missing class becomes a NoClassDefFoundError, an Error, so it is not caught by the
     * IOException handler in doEndTag.
     */
    static Class loadClass(String className) {
       try {
           return Class.forName(className);
       } catch (ClassNotFoundException cnfe) {
           throw new NoClassDefFoundError(cnfe.getMessage());
       }
    }
}
