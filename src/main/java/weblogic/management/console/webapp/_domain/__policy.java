/*
 * Serves the policy page by running two tag handlers in the standard tag lifecycle and writing
 * HTML around them. The outer ActionTag puts a CreateResourcesAction under the page attribute
 * "action". The nested DeclareBeanTag publishes that action's component as "compMbean". The body
 * then prints the component, the resource ID, the realm string and the authorization provider
 * string. The local currentTag always points at the innermost live handler, so a thrown error can
 * release that handler and its parents through _releaseTags before the page context handles it.
 * _isStale and _staticIsStale let the container ask whether the page must be reloaded.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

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

import weblogic.management.configuration.ComponentMBean;
import weblogic.management.console.actions.security.CreateResourcesAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __policy extends JspBase implements StaleIndicator{

/**
 * @return isStale
 *
 * used to control the jsp "changed => reload" mechanism.
 */
public boolean _isStale(){
    // The cast below requires the servlet context to implement StaleChecker; if it does not, this
    // method throws ClassCastException.
    ServletContext application = getServletConfig().getServletContext();

    StaleChecker checker = (StaleChecker) application;

    // The method returns true exactly when the checker reports the resource at this path as stale,
    // given the fixed arguments passed with it.
    if(checker.isResourceStale("/domain/Policy.jsp", 1077838321515L, "7.0.5.0", "America/Los_Angeles"))
        return true;

    return false;

}

// end of _isStale()

public void _jspService(HttpServletRequest request,HttpServletResponse response) throws java.io.IOException, ServletException{
    // The return value is discarded; this call has no visible effect here.
    getServletConfig().getServletContext();
    // Tracks the innermost handler whose lifecycle is open, so the catch block releases exactly
    // that handler and its parent chain.
    Tag currentTag = null;
    int requireTag =0;

    javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out;


    ActionTag action = null;
    DeclareBeanTag declareBean = null;


    // The page context uses "/common/error.jsp" as its error page, takes part in the session, and
    // has an 8192-byte auto-flushing buffer.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

    out=pageContext.getOut();
    // Keeps the page-level writer so the catch block can pop nested body writers until out is back
    // to it.
    JspWriter jsw = out;
    request.getSession(true);

try {
    out.print("\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "");

    // The handler is a local that starts null, so a fresh ActionTag is built on every request.
    if (action == null)
        action = new ActionTag();
    action.setPageContext(pageContext);
    action.setParent(null);
    currentTag = action;
    action.setId(StringUtils.valueOf("action"));
    action.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.CreateResourcesAction"));
    requireTag = action.doStartTag();
    // Only tags that implement BodyTag may ask for a buffered body, so this return value is
    // treated as an error rather than rendered.
    if (requireTag == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        // The lookup uses the same name given to setId, so it finds the action that doStartTag
        // stored.
        CreateResourcesAction actionInstance = (CreateResourcesAction) pageContext.findAttribute("action");

    // A do-while loop, so a non-skipped body runs at least once and runs again while doAfterBody
    // returns EVAL_BODY_AGAIN.
    if (requireTag != Tag.SKIP_BODY) do
    {
        actionInstance = (CreateResourcesAction) pageContext.findAttribute("action");

        out.print("\r\n" +
                    " ");
        if (declareBean == null)
            declareBean = new DeclareBeanTag();
        declareBean.setPageContext(pageContext);
        declareBean.setParent(action);
        currentTag = declareBean;
        // The bean comes from the action found above; if "action" was never set, this line throws
        // and control goes to the catch block.
        declareBean.setBean(actionInstance.getComponent());
        declareBean.setId(StringUtils.valueOf("compMbean"));
        declareBean.setClass(StringUtils.valueOf("weblogic.management.configuration.ComponentMBean"));
        int declareBeanStart = declareBean.doStartTag();
        if (declareBeanStart == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        ComponentMBean declareBeanInstance = (ComponentMBean) pageContext.findAttribute("compMbean");

        if (declareBeanStart != Tag.SKIP_BODY) do
        {
            declareBeanInstance = (ComponentMBean) pageContext.findAttribute("compMbean");
            out.print("\r\n" +
                        "<h1>POLICY PAGE</h1>\r\n" +

                        "<b>compMbean</b>");
            // String.valueOf renders a null bean as the text "null" instead of throwing.
            out.print(String.valueOf(declareBeanInstance));
            out.print("\r\n" +
                        "<br/><br/><br/>\r\n" +
                        "<b>ResourceID: </b>");
            out.print(String.valueOf(actionInstance.getResourceID()));
            out.print("\r\n" +
                        "<br/><br/><br/>\r\n" +
                        "<b>RealmString: </b>");
            out.print(String.valueOf(actionInstance.getRealmString()));
            out.print("\r\n" +
                        "<br/><br/><br/>\r\n" +
                        "<b>ATZProviderString: </b>");
            out.print(String.valueOf(actionInstance.getATZProviderString()));
            out.print("\r\n" +
                        "\r\n" +

                        "");
            out.print("\r\n" +
                        "  ");
        }
        while (declareBean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

        // SKIP_PAGE stops all further output; _releaseTags frees declareBean and then walks up to
        // release action too.
        if (declareBean.doEndTag() == Tag.SKIP_PAGE) {
            currentTag = null;
            _releaseTags(declareBean);
            return;
        }
        // Moves currentTag back to action so that a later failure does not release the
        // already-released inner handler.
        currentTag = declareBean.getParent();
        declareBean.release();
        declareBeanInstance = (ComponentMBean) pageContext.findAttribute("compMbean");

        out.print("\r\n");
    }
    while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

if (action.doEndTag() == Tag.SKIP_PAGE)
{
    currentTag = null;
    _releaseTags(action);
    return;
}
currentTag = action.getParent();
action.release();
actionInstance = (CreateResourcesAction) pageContext.findAttribute("action");

    out.print("\r\n\r\n");

} // end of try
catch(Throwable __ex)
{

            // unwind any nested body writers back to the page writer
            while (out != null && out != jsw) {
                out = pageContext.popBody();
            }

            // release unreleased tag handlers

            _releaseTags(currentTag);

            ((PageContextImpl) pageContext).handlePageException(__ex);

} // end of catch

}

// end of JSP Service method

    private static void _releaseTags(javax.servlet.jsp.tagext.Tag startTag){
        // Walks from startTag up through getParent, releasing each handler, and does nothing if
        // startTag is null.
        javax.servlet.jsp.tagext.Tag tag, lastTag;
        tag = startTag;
        while(tag!=null) {
            lastTag = tag;
            // The parent is read before release() because release may clear the handler's state,
            // parent link included.
            tag = tag.getParent();
            try{
                // Errors from one handler's release are swallowed so that every ancestor still
                // gets released.
                lastTag.release();
            }
            catch (Exception e){
            }
        }
    }

    /**
     * Gives the same answer as _isStale, but takes the checker directly and needs no servlet
     * instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker){
        if(checker.isResourceStale("/domain/Policy.jsp", 1077838321515L, "7.0.5.0", "America/Los_Angeles"))
            return true;

        return false;

    }
}
