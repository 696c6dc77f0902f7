/*
 * Renders a console page that lists a security realm's ACLs as a table. The service method drives
 * a nest of custom tags: an action tag that publishes a ListRealmEntitiesAction under the
 * attribute "action", a page tag, a header-links tag holding one create link, and a table tag that
 * walks the realm manager's ACLs through three column tags, each given a cell printer. The inner
 * printer classes render each row's cells as LinkTag links bound to edit, permission-edit and
 * delete actions. Every tag follows the same order: setPageContext, setParent, attributes,
 * doStartTag, body loop, doEndTag, release. __currentTag always points at the innermost open tag,
 * so a failure can release the open chain.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.Acl;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.RealmManager;
import weblogic.management.console.actions.realm.CreateRealmEntityAction;
import weblogic.management.console.actions.realm.DeleteRealmEntityAction;
import weblogic.management.console.actions.realm.EditAclPermissionAction;
import weblogic.management.console.actions.realm.EditRealmEntityAction;
import weblogic.management.console.actions.realm.ListRealmEntitiesAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.CellPrinterSupport;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.RowToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.NestedJspException;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implementing StaleIndicator lets the servlet container ask, through _isStale, whether the page
 * resource this class renders has changed.
 */
public final class __acltable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	public boolean _isStale() {
		// The cast assumes the servlet context implements StaleChecker; any other context type
		// fails here with a ClassCastException.
		weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		java.lang.Object compileTime = null;
		long compareTime = 0L;
		// The answer comes straight from the checker, which compares the resource path against the
		// recorded timestamp, version string and time zone passed in.
		if (sci.isResourceStale("/domain/AclTable.jsp", 1077838320734L, "7.0.5.0", "America/Los_Angeles"))
		{
			return true;
		}
		return false;
	}


	public  void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {
		ServletConfig config = getServletConfig();
		ServletContext application = config.getServletContext();
		javax.servlet.jsp.tagext.Tag __currentTag = null;
		int __tag_count_actionTag=0;
		int __tag_count_pageTag=0;
		int __tag_count_headerLinksTag=0;
		int __tag_count_tableTag=0;
		javax.servlet.jsp.PageContext _jspx_page_context = null;
		ActionTag actionTag = null;
		LinkTag linkTag = null;
		HeaderLinksTag headerLinksTag = null;
		TableTag tableTag = null;
		PageTag pageTag = null;
		ColumnTag columnTag = null;
		ColumnTag editTag = null;
		__acltable page = this;
		// The arguments name "/common/error.jsp" as the error page, ask for a session, and set an
		// 8192-byte buffer with autoflush on. handlePageException in the catch block relies on
		// this setup.
		_jspx_page_context = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext
		(this, request, response, "/common/error.jsp", true, 8192, true);

		JspWriter out = _jspx_page_context.getOut();
		// _oldOut keeps the base writer so the catch block knows when it has popped every body
		// writer a tag may have pushed.
		JspWriter _oldOut = out;
		// Passing true creates a session when the request has none.
		HttpSession session = request.getSession(true);
		try { // error page try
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
			out.print("\r\n\r\n");

// action stays null until ActionTag.doStartTag has stored an instance under "action". If nothing
// is stored, findAttribute returns null and action.getRealm() throws, which the catch block routes
// to the error page.
ListRealmEntitiesAction action=null;

			if (actionTag == null) {
				actionTag = new ActionTag();
			}
			actionTag.setPageContext(_jspx_page_context);
			actionTag.setParent(null);
			__currentTag = actionTag;
			actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
			actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.realm.ListRealmEntitiesAction"));

			int __retVal_actionTag = actionTag.doStartTag();
			// None of the tags implements BodyTag, so no BodyContent is ever set up for them. A
			// buffered-body return is therefore rejected with JspTagException rather than run.
			if(__retVal_actionTag == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
// Re-read the action declared by the tag
			action = (ListRealmEntitiesAction)_jspx_page_context.findAttribute("action");
			// The body runs only when doStartTag did not return SKIP_BODY. It repeats for as long
			// as doAfterBody returns EVAL_BODY_AGAIN.
			if (__retVal_actionTag != Tag.SKIP_BODY)
			{
			do
			{
				{
// Reading the attribute on every pass picks up an action the tag may have replaced between
// iterations.
action = (ListRealmEntitiesAction)_jspx_page_context.findAttribute("action");
				out.print("\r\n");
	// realm and realmManager are read once per body pass. They are then shared by the create link,
	// the table iterator and all three cell printers.
	RealmMBean realm = action.getRealm();
	RealmManager realmManager = realm.manager();
				out.print("\r\n  ");
				{ //PageTag
						if (pageTag == null) {
							pageTag = new PageTag();
						}
						pageTag.setPageContext(_jspx_page_context);
						pageTag.setParent(actionTag);
						__currentTag = pageTag;
						// The help link is a page-relative path with the topic passed as its query
						// string.
						pageTag.setHelpLink(weblogic.utils.StringUtils.valueOf("tabhelp/index.html?domain_acltable.html"));


				int __retVal_pageTag = pageTag.doStartTag();
			if(__retVal_pageTag == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}


								if (__retVal_pageTag != Tag.SKIP_BODY)
							{
						do
						{
								{out.print("\r\n\r\n    ");
				{ //HeaderLinksTag
						if (headerLinksTag == null) {
							headerLinksTag = new HeaderLinksTag();
						}
						headerLinksTag.setPageContext(_jspx_page_context);
						headerLinksTag.setParent(pageTag);
						__currentTag = headerLinksTag;
				int __retVal_headerLinksTag = headerLinksTag.doStartTag();
			if(__retVal_headerLinksTag == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}


								if (__retVal_headerLinksTag != Tag.SKIP_BODY)
							{
						do
						{
								{					out.print("\r\n      ");
				{ //LinkTag
						if (linkTag == null) {
							linkTag = new LinkTag();
						}
						linkTag.setPageContext(_jspx_page_context);
						linkTag.setParent(headerLinksTag);
						__currentTag = linkTag;
						// aclClass is filled on first use through loadClass and reused by later
						// requests. The create action gets the realm plus the Acl Class object.
						linkTag.setAction(new CreateRealmEntityAction(realm, aclClass != null ? aclClass : (aclClass = loadClass("weblogic.management.configuration.Acl"))));

						linkTag.setLabelId(weblogic.utils.StringUtils.valueOf("Acl.create"));

						linkTag.setIcon(weblogic.utils.StringUtils.valueOf("/images/create.gif"));


				int __retVal_linkTag = linkTag.doStartTag();
			if(__retVal_linkTag == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}


// When a tag's doEndTag returns SKIP_PAGE, rendering stops at once. _releaseTags then frees this
// tag and every ancestor up the parent chain, and the method returns without printing the rest of
// the page.
if(linkTag.doEndTag()==Tag.SKIP_PAGE){
__currentTag = null;
_releaseTags(linkTag);
 return;
}
// On a normal end, __currentTag steps back to the parent so that a later exception releases from
// the correct level.
__currentTag = linkTag.getParent();
linkTag.release();

				}
				out.print("\r\n    ");
								}
						}
				while (headerLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
if(headerLinksTag.doEndTag()==Tag.SKIP_PAGE){
__currentTag = null;
_releaseTags(headerLinksTag);
 return;
}
__currentTag = headerLinksTag.getParent();
headerLinksTag.release();

}
				
				out.print("\r\n\r\n    ");
				{ //TableTag
						if (tableTag == null) {
							tableTag = new TableTag();
						}
						tableTag.setPageContext(_jspx_page_context);
						tableTag.setParent(pageTag);
						__currentTag = tableTag;
						// The table walks this iterator of the realm's ACLs. The printers cast
						// each row's data object to Acl, so any other element type fails inside
						// doCellContents.
						tableTag.setIterator(realmManager.listAcls());

						tableTag.setName(weblogic.utils.StringUtils.valueOf("domain_AclTable"));

						tableTag.setId(weblogic.utils.StringUtils.valueOf("acl"));

						// Boolean.valueOf("false") yields Boolean.FALSE, so no empty-list help is
						// requested when the realm has no ACLs.
						tableTag.setDisplayEmptyListHelp(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));

						tableTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.Acl"));


				int __retVal_tableTag = tableTag.doStartTag();
			if(__retVal_tableTag == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}


								// The three column tags inside run once on each pass of the table
								// body.
								if (__retVal_tableTag != Tag.SKIP_BODY)
							{
						do
						{
								{					out.print("\r\n\r\n      ");
				{ //ColumnTag
						if (columnTag == null) {
							columnTag = new ColumnTag();
						}
						columnTag.setPageContext(_jspx_page_context);
						columnTag.setParent(tableTag);
						__currentTag = columnTag;
						columnTag.setName(weblogic.utils.StringUtils.valueOf("Acl"));

						// The header text comes from the message catalog bound to this page
						// context, so it follows the request's locale handling.
						columnTag.setLabel(Helpers.catalog(_jspx_page_context).getText("Acl.label.Name"));

						// A fresh printer is built on each body pass. Its constructor throws
						// IllegalArgumentException if realm is null.
						columnTag.setCellPrinter(new AclNamePrinter(realm));


				int __retVal_columnTag = columnTag.doStartTag();
			if(__retVal_columnTag == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}


if(columnTag.doEndTag()==Tag.SKIP_PAGE){
__currentTag = null;
_releaseTags(columnTag);
 return;
}
__currentTag = columnTag.getParent();
columnTag.release();

				}
				out.print("\r\n\r\n      ");
				{ //ColumnTag
						// columnTag still holds the first column's instance, so this block reuses
						// it after release() and sets its page context, parent and attributes
						// again.
						if (columnTag == null) {
							columnTag = new ColumnTag();
						}
						columnTag.setPageContext(_jspx_page_context);
						columnTag.setParent(tableTag);
						__currentTag = columnTag;
						columnTag.setName(weblogic.utils.StringUtils.valueOf("Permissions"));

						columnTag.setLabel(Helpers.catalog(_jspx_page_context).getText("Acl.label.Permissions"));

						columnTag.setCellPrinter(new PermissionListPrinter(realm));


				int __retVal_columnTag = columnTag.doStartTag();
			if(__retVal_columnTag == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}


if(columnTag.doEndTag()==Tag.SKIP_PAGE){
__currentTag = null;
_releaseTags(columnTag);
 return;
}
__currentTag = columnTag.getParent();
columnTag.release();

				}
				out.print("\r\n\r\n      ");
				{ //ColumnTag
						// The third column uses its own editTag variable and sets no name or
						// label. Its cells come from RowToolsCellPrinter wrapping the
						// delete-button printer.
						if (editTag == null) {
							editTag = new ColumnTag();
						}
						editTag.setPageContext(_jspx_page_context);
						editTag.setParent(tableTag);
						__currentTag = editTag;
						editTag.setCellPrinter(new RowToolsCellPrinter(
	new AclDeleteButtonPrinter(realm)));


				int __retVal_editTag = editTag.doStartTag();
			if(__retVal_editTag == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}


if(editTag.doEndTag()==Tag.SKIP_PAGE){
__currentTag = null;
_releaseTags(editTag);
 return;
}
__currentTag = editTag.getParent();
editTag.release();

				}
				out.print("\r\n\r\n    ");
								}
						}
				while (tableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
if(tableTag.doEndTag()==Tag.SKIP_PAGE){
__currentTag = null;
_releaseTags(tableTag);
 return;
}
__currentTag = tableTag.getParent();
tableTag.release();

				}
				out.print("\r\n  ");
								}
						}
						while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
if(pageTag.doEndTag()==Tag.SKIP_PAGE){
__currentTag = null;
_releaseTags(pageTag);
 return;
}
__currentTag = pageTag.getParent();
pageTag.release();

}
				out.print("\r\n");
				}
			}
				while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
// The outermost tag ends last. After this point __currentTag falls back to the action tag's
// parent, which is null.
if(actionTag.doEndTag()==Tag.SKIP_PAGE){
__currentTag = null;
_releaseTags(actionTag);
 return;
}
__currentTag = actionTag.getParent();
actionTag.release();
// Re-read the action declared by the tag
			action = (ListRealmEntitiesAction)_jspx_page_context.findAttribute("action");

			out.print("\r\n\r\n");
		}
		catch(java.lang.Throwable __ee){
			// Tags may have pushed body writers. Popping until out matches _oldOut makes the error
			// page write to the page's base stream.
			while(out != null && out != _oldOut){
				out = _jspx_page_context.popBody();
			}
			// The open tag chain is released before the throwable is handed on, so tags are freed
			// even when the error page itself fails.
			_releaseTags(__currentTag);
			((PageContextImpl)_jspx_page_context).handlePageException(__ee);
		}
	}

	/**
	 * The walk starts at the given tag and follows getParent up to the root, releasing each tag. A
	 * null argument does nothing.
	 */
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag __currentTag) {
		while(__currentTag!=null)
		{
			// The parent is read before release() because release may clear the tag's parent
			// reference.
			javax.servlet.jsp.tagext.Tag __parenttag = __currentTag.getParent();
			try {
			__currentTag.release();
		} catch(Exception e) {} 
		__currentTag = __parenttag;
		}
	}


     /**
      * These cached Class objects stay null until their first loadClass call. They are shared by
      * every instance of this class and by the inner printers.
      */
     static Class aclClass;
     static Class linkTagClass;

    /**
     * One EditRealmEntityAction per printer serves every row. Each cell sets the current Acl on it
     * just before rendering its link.
     */
    class AclNamePrinter extends CellPrinterSupport {

        //The edit action linked from the cell.
        EditRealmEntityAction mAction = null;

        /**
         * Constructor.
         * <br>Creates the edit action and binds it to the given realm.
         *
         * @param realm realmMBean
         */
        public AclNamePrinter(RealmMBean realm) {
            if (realm == null) {
               throw new IllegalArgumentException("realm is null.");
            }

            mAction = new EditRealmEntityAction();
            mAction.setRealm(realm);
        }//End of constructor

        /**
         * Renders the cell content for the given data object.
         * <br>Casts the <code>dataObject</code> to an <code>Acl</code>
         * object. Then calls <code>TagUtils.getTagInstance</code> to get a 
         * <code>LinkTag</code> object, configures it with the edit action
         * and the Acl name, and calls doStartTag and then doEndTag()

         * @param dataObject A data object corresponding to this cell. 
         * @exception JspException if error occurred. 
         */
    public void doCellContents(Object dataObject) throws JspException{
        try{
            // A data object that is not an Acl throws ClassCastException here, which the catch
            // turns into a NestedJspException.
            Acl status = (Acl)dataObject;
            // The LinkTag is obtained for this printer's pageContext and parent, both taken from
            // CellPrinterSupport. Its Class is cached in linkTagClass on first use.
            LinkTag linkTag = (LinkTag)TagUtils.getTagInstance
                (linkTagClass != null ? linkTagClass 
                 : (linkTagClass = loadClass("weblogic.management.console.tags.LinkTag")), 
                 pageContext, parent);
            mAction.setAcl(status);
            linkTag.setAction(mAction);
            // Because mAction is shared across rows, the link has to be fully rendered by
            // doStartTag and doEndTag before the next row overwrites its Acl.
            linkTag.setLabel(((Acl)dataObject).getName());
            linkTag.doStartTag();
            linkTag.doEndTag();
        } catch (Exception e) {
            throw new NestedJspException(e);
        }
    }//End of method doCellContents

    }//end of inner class AclNamePrinter


    /**
     * The printer keeps the realm for building permission-edit actions, and mMax caps how many
     * permission links one cell prints.
     */
    class PermissionListPrinter extends CellPrinterSupport {

private int  mMax = 100;
        private RealmMBean mRealm = null;

        /**
         * Constructor.
         *
         * @param realm realmMBean
         */
        public PermissionListPrinter(RealmMBean realm) {
            if (realm == null) {
               throw new IllegalArgumentException("realm is null.");
            }
            mRealm = realm;
        }//End of constructor

        /**
         * Renders the cell content for the given data object.
         * <br>Casts the <code>dataObject</code> to an <code>Acl</code>
         * object and prints up to <code>mMax</code> of its permissions as
         * links, each editing that permission, followed by "..." when the
         * limit is exceeded.

         * @param dataObject A data object corresponding to this cell. 
         * @exception JspException if error occurred. 
         */
    public void doCellContents(Object dataObject) throws JspException{
        try{
            Acl status = (Acl)dataObject;
            LinkTag linkTag = (LinkTag)TagUtils.getTagInstance
                (linkTagClass != null ? linkTagClass 
                 : (linkTagClass = loadClass("weblogic.management.console.tags.LinkTag")),
                 pageContext, parent);
            // One action and one LinkTag serve the whole cell. The permission is set before each
            // doStartTag, so every link edits its own permission.
            EditAclPermissionAction action = new EditAclPermissionAction();
            action.setRealm(mRealm);
            action.setAclName(status.getName());
            linkTag.setAction(action);
            String[] permission = status.getPermissions();
            // A null permission array leaves the cell empty.
            if (permission != null) {
                // end is the smaller of the array length and mMax: 3 permissions give end 3, and
                // 150 give end 100.
                int end = permission.length < mMax ? 
                                  permission.length : mMax;
                for ( int i = 0; i < end; i++) {
                    action.setPermission(permission[i]);
                    linkTag.setLabel(permission[i]);
                    linkTag.doStartTag();
                    linkTag.doEndTag();
                    // The separator follows every entry except the array's last. For 3
                    // permissions, commas follow indexes 0 and 1, giving "a, b, c". For 150, index
                    // 99 is below 149, so a comma follows the 100th link.
                    if (i < (permission.length - 1)) {
                        pageContext.getOut().print(", ");
                    }
                }
                // "..." is appended only when some permissions were not printed. With 150
                // permissions the cell ends "…, x100, ...".
                if(permission.length > mMax) {
                    pageContext.getOut().print("...");
                }
            }
        } catch (Exception e) {
            throw new NestedJspException(e);
        }
    }//End of method doCellContents

    }//end of inner class PermissionListPrinter


    /**
     * The printer renders an icon-only delete link per row. Like AclNamePrinter, it reuses one
     * action object and sets that row's Acl before each link.
     */
    class AclDeleteButtonPrinter extends CellPrinterSupport {

        //The delete action behind the button in the cell.
        private DeleteRealmEntityAction mAction = null;

        /**
         * Constructor.
         * <br>Creates the delete action and binds it to the given realm.
         *
         * @param realm realmMBean
         */
        public AclDeleteButtonPrinter(RealmMBean realm) {
            if (realm == null) {
               throw new IllegalArgumentException("realm is null.");
            }
            mAction = new DeleteRealmEntityAction();
            mAction.setRealm(realm);
        }//End of constructor

        /**
         * Renders the cell content for the given data object.
         * <br>Casts the <code>dataObject</code> to an <code>Acl</code>
         * object. Then calls <code>TagUtils.getTagInstance</code> to get a 
         * <code>LinkTag</code> object, configures it as a delete icon link
         * using the delete action, and calls doStartTag and then doEndTag()

         * @param dataObject A data object corresponding to this cell. 
         * @exception JspException if error occurred. 
         */
    public void doCellContents(Object dataObject) throws JspException{
        try{
            LinkTag linkTag = (LinkTag)TagUtils.getTagInstance
                (linkTagClass != null ? linkTagClass 
                 : (linkTagClass = loadClass("weblogic.management.console.tags.LinkTag")),
                 pageContext, parent);
            mAction.setAcl((Acl)dataObject);
            linkTag.setAction(mAction);
            // The link shows only /images/delete.gif with no text. The label is suppressed rather
            // than left empty.
            linkTag.setNoLabel(true);
            linkTag.setIcon("/images/delete.gif");
            linkTag.doStartTag();
            linkTag.doEndTag();
        } catch (Exception e) {
            throw new NestedJspException(e);
        }
    }//End of method doCellContents

    }//end of inner class AclDeleteButtonPrinter


    /**
     * Class.forName failures come back as NoClassDefFoundError carrying the same message. Being an
     * Error, it passes by the printers' catch blocks for Exception but is caught by the service
     * method's Throwable handler.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

        // STATIC VARIABLES & METHODS FOR THE CLASS
        // ------------------------------------------------------------------

        //Static information about the last modification of the source JSP file.
        //Used by the application server to automatically redeploy outdated JSPs
    
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
		java.lang.Object compileTime = null;
		long compareTime = 0L;
		// The check matches _isStale's, but takes the checker as a parameter. Being static, it can
		// run without an instance of the page class.
		if (sci.isResourceStale("/domain/AclTable.jsp", 1077838320734L, "7.0.5.0", "America/Los_Angeles"))
		{
			return true;
		}
		return false;
	}

}
