/*
 * Builds the outer frame of a console page by creating HtmlTag, HtmlHeadTag, TitleTag,
 * HtmlBodyTag, BannerTag and ContentTag instances in code and driving their lifecycle calls
 * itself. doStartTag renders everything up to the start of the content area, and doEndTag closes
 * it again. The two methods share the html, body and content tags through fields, so doEndTag must
 * follow doStartTag on the same instance. Between the two calls, nested tags can hand exceptions
 * to handleException. These are printed as a popup before the content area closes, together with
 * any exceptions recorded in the request's action context.
 */
package weblogic.management.console.tags.deprecated;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.common.HelpAction;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.ExceptionHandlingTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.IncludeTag;
import weblogic.management.console.tags.PopupTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.tags.params.PageTagParams;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.NestedJspException;

/**
 *  
 *  This tag is the root node of a console page.  It renders the html,
 *  head, title, banner and content tags around the page body and prints
 *  any collected exceptions at the end of the page.  Whether the
 *  navigation is reloaded is taken from the inherited
 *  <code>PageTagParams</code>.
 *
 */
public final class PageTag
extends      TagSupport
implements   BodyTag, ExceptionHandlingTag
{
    //--------------------------------------------------------------------------
    // PRIVATE VARIABLES
    //--------------------------------------------------------------------------

    private static final String RELOAD_INCLUDE = "/common/reloadnav.jsp";
    private static final boolean DEFAULT_AUTOREFRESH = false;
    private static final boolean VERBOSE = false;

    /**
     * Exceptions passed to handleException during this page. The list is created on first use and
     * emptied, not discarded, by release.
     */
    private java.util.Collection    mExceptions = null;
    private boolean                 mReloadNav = false;

    private HtmlTag                 mHtml = null;
    private HtmlBodyTag             mBody = null;
    private ContentTag              mContent = null;

    private String                  mTitleText = null;
    private String                  mHelpLink = null;
    /**
     * Three-valued: null means no explicit setting, so doStartTag may choose a value from the
     * enclosing context. The banner finally receives false when it is still null.
     */
    private Boolean                 mAutoRefresh = null;

    //--------------------------------------------------------------------------
    // PUBLIC METHODS
    //--------------------------------------------------------------------------

    //
    // JspTag
    //

    public int doEndTag() throws JspException
    {
        // Runs before the content tag is closed so that the error popups render inside the content
        // area.
        printExceptions();

        // The content tag was started but not ended in doStartTag, so the inner tags are closed
        // here, innermost first.
        mContent.doEndTag();
        mContent.release();

	mBody.doEndTag();
        mBody.release();
        mBody = null;

        // The reload include is written after the body is closed but before the html tag is
        // closed.
        if (mReloadNav)
        {
            IncludeTag tag = (IncludeTag)TagUtils.getTagInstance(IncludeTag.class, pageContext, this);
            tag.setConsolePath(RELOAD_INCLUDE);
            tag.doStartTag();
            tag.doEndTag();
        }

        mHtml.doEndTag();
        mHtml.release();

        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException
    {
	// Builds the tag tree in code: html holds head and body, head holds title, and body holds
	// banner and later content.
	mHtml = (HtmlTag)TagUtils.getTagInstance(HtmlTag.class, pageContext, this);
        HtmlHeadTag head = (HtmlHeadTag)TagUtils.getTagInstance(HtmlHeadTag.class, pageContext, mHtml);
        TitleTag title = (TitleTag)TagUtils.getTagInstance(TitleTag.class, pageContext, head);

	mBody = (HtmlBodyTag)TagUtils.getTagInstance(HtmlBodyTag.class, pageContext, mHtml);
        BannerTag banner = (BannerTag)TagUtils.getTagInstance(BannerTag.class, pageContext, mBody);
        // These are real ancestors from the JSP nesting, unlike the tags created above, which are
        // parented in code.
        ContextTag context = (ContextTag)TagSupport.findAncestorWithClass(this, ContextTag.class);
        ActionTag action = (ActionTag)TagSupport.findAncestorWithClass(this, ActionTag.class);

        if (context != null)
        {
            //
            // Unless autoRefresh was set explicitly, a bean set context
            // turns it on and any other context turns it off.
            //
            if (context instanceof BeanSetContextTag)
            {
                if (mAutoRefresh == null)
                {
                    mAutoRefresh = Boolean.TRUE;
                }
            }
            else
            {
                if (mAutoRefresh == null)
                {
                    mAutoRefresh = Boolean.FALSE;
                }

                //
                // If we're not in any bean context, maybe we're about to create
                //
                if (TagUtils.getContextBean(this, pageContext) == null)
                {
		    try
		    {
                        //
                        // Set a helpful title (used by BannerTag)
                        //
                        String    beanClassName = ((BeanContextTag)context).getBeanClass();
                        // A "create" title from the catalog, based on the MBean type of the bean
                        // class, is used only when no title was set. It is skipped for the one
                        // class named here.
                        if (mTitleText == null & !beanClassName.equals("weblogic.management.configuration.XMLEntityCacheMBean"))
                        {
                            mTitleText = 
                                  Helpers.catalog(pageContext).
                                      getFormattedText("formatted.link.create", 
                                                       MBeans.getMBeanTypeFor(beanClassName));
                        }
		    }
		    catch(Exception e)
		    {
                        // A failure while building the title is reported to the exception-handling
                        // ancestor instead of aborting the page, so the page still renders with
                        // whatever title it has.
                        TagUtils.reportException(this, e);
		    }
                }
            }
        }

        // The content tag is created after the banner so that it follows it inside the body.
        mContent = (ContentTag)TagUtils.getTagInstance(ContentTag.class, pageContext, mBody);

        //
        // Default to non-autoRefresh if not set (if null)
        //
        if (mAutoRefresh == null) banner.setAutoRefresh(false);
        else banner.setAutoRefresh(mAutoRefresh.booleanValue());

        //
        // Create a help Action and set for the banner
        //
        if (mHelpLink != null)
        {
            HelpAction helpAction = new HelpAction();
            helpAction.setHelpPath(mHelpLink);
            banner.setHelpAction(helpAction);
        }

        //
        // Set the TitleTag for the banner
        //
        title.setText(mTitleText);

        // Render order is html, then head with title, then body with the banner, then the start of
        // content. The title set above is emitted in both the head and the banner.
        mHtml.doStartTag();

        head.doStartTag();
            title.doStartTag();
            title.doEndTag();
        head.doEndTag();

	mBody.doStartTag();
            banner.doStartTag();
	        // The same TitleTag instance is moved under the banner and rendered a second time,
	        // this time as the visible page heading.
	        title.setParent(banner);
                title.doStartTag();
		title.doEndTag();
            banner.doEndTag();
            // Content is left open so the JSP body renders inside it; doEndTag closes it.
            mContent.doStartTag();

        // Only the tags used within this method are released here. The html, body and content tags
        // are kept for doEndTag.
        title.release();
        banner.release();
        head.release();

        return EVAL_PAGE;
    }

    //
    // ExceptionHandlingTag
    //

    public void handleException(Exception e, Tag source)
    {
        // The list is created lazily, so a page without errors never allocates it.
        if (mExceptions == null)
        {
            mExceptions = new java.util.ArrayList();
        }

        mExceptions.add(e);
    }
    
    //
    // Custom
    //

    public void onunload(String javascript)
    {
        // Delegates to the body tag, which exists only between doStartTag and doEndTag because
        // doEndTag sets mBody to null.
        mBody.onunload(javascript);
    }

    //--------------------------------------------------------------------------
    // PRIVATE METHODS
    //--------------------------------------------------------------------------

    private void printExceptions() throws JspException
    {
	// Action errors come from the request's action context and are shown first. The tag's own
	// collected errors follow in a separate popup with different catalog keys.
	InternalActionContext context = Helpers.actionContext(pageContext);

        if (context != null)
        {
            java.util.Collection exceptions = context.getExceptions();

            if (exceptions != null && exceptions.size() > 0)
	    {
		try
		{
		    pageContext.getOut().print("<br>");
		}
		catch (IOException ioe)
		{
		    throw new NestedJspException(ioe);
		}

                PopupTag popup = (PopupTag)TagUtils.getTagInstance(PopupTag.class, pageContext, this);
                popup.setTextId("PageTag.action-errors");
                popup.setTitleId("PageTag.action-errors.title");
                popup.setExceptions(exceptions);
		popup.doStartTag();
		popup.doEndTag();
		popup.release();
            }
        }

        // Each popup is preceded by a line break. A write failure is wrapped in NestedJspException
        // so it can pass through the JspException signature.
        if (mExceptions != null && mExceptions.size() > 0)
	{
	    try
	    {
	        pageContext.getOut().print("<br>");
	    }
	    catch (IOException ioe)
	    {
                throw new NestedJspException(ioe);
	    }

	    PopupTag popup = (PopupTag)TagUtils.getTagInstance(PopupTag.class, pageContext, this);
	    popup.setTextId("PageTag.page-errors");
	    popup.setTitleId("PageTag.page-errors.title");
            popup.setExceptions(mExceptions);
	    popup.doStartTag();
	    popup.doEndTag();
	    popup.release();
	}
    }

    //--------------------------------------------------------------------------
    // PUBLIC METHODS
    //--------------------------------------------------------------------------

    //
    // JspTag
    //

    public void release()
    {
        // Clears per-use state so a pooled instance starts with autoRefresh unset and an empty
        // exception list.
        mReloadNav = false;
        mAutoRefresh = null;
        mTitleText = null;

        mHtml = null;
	mBody = null;
        mContent = null;

        if (mExceptions != null)
        {
            mExceptions.clear();
        }
    }

    //
    // Custom
    //

    public void setAutoRefresh(boolean autoRefresh)
    {
        // Any explicit call stores a non-null Boolean, which stops doStartTag from choosing a
        // value from the context.
        mAutoRefresh = new Boolean(autoRefresh);
    }
    
    public void setHelpLink(String helpLink)
    {
        mHelpLink = helpLink;
    }
    
    public void setParent(Tag tag)
    {
        super.setParent(tag);
        // Under the JSP lifecycle, setParent runs before attribute setters, so an explicit
        // reloadNav attribute overrides the value inherited from PageTagParams.
        PageTagParams params = (PageTagParams)TagUtils.getInheritedParams(this, PageTagParams.class, pageContext);

        if (params != null)
        {
            setReloadNav(params.isPageNavReloadNeeded());
        }
    }

    public void setReloadNav(boolean reloadNav)
    {
        mReloadNav = reloadNav;
    }

    public void setTitle(String title)
    {
        mTitleText = title;
    }

    public void setTitleId(String titleId)
    {
	// Resolves the id through the message catalog of the current page, so pageContext must already
	// be set.
	setTitle(Helpers.catalog(pageContext).getText(titleId));
    }
}
