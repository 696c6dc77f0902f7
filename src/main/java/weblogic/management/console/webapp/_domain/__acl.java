/*
 * Renders an ACL page from a RealmEntityAction that the action tag makes available under the
 * "action" attribute; the realm and ACL are read from it. With no ACL the page prints a create
 * form posting to a DoAclFormAction; otherwise it prints a header link for adding a permission and
 * a two-column table over the ACL's permissions. In that table, PermissionPrinter writes an edit
 * link for each permission name and GranteesPrinter lists that permission's grantees through a
 * RealmIteratorTag. Tag handlers are opened parent-first and the innermost open one is tracked, so
 * on an error _releaseTags can release the chain up to the root before the error page takes over.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.Acl;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.console.actions.realm.DoAclFormAction;
import weblogic.management.console.actions.realm.EditAclPermissionAction;
import weblogic.management.console.actions.realm.RealmEntityAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.deprecated.RealmIteratorTag;
import weblogic.management.console.tags.table.CellPrinterSupport;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __acl extends JspBase implements StaleIndicator {


	/**
	 * Cell printer for the Grantees column: each cell receives a permission name and renders the
	 * grantees the ACL holds for that permission.
	 */
	class GranteesPrinter extends CellPrinterSupport {
		private RealmMBean mRealm;
		private Acl mAcl = null;

		/**
		 * Both arguments are required; realm is checked first, so when both are null the message
		 * names the realm.
		 */
		public GranteesPrinter(Acl acl, RealmMBean realm) {
			if (realm == null) {
				throw new IllegalArgumentException("realm is null.");
			}
			if (acl == null) {
				throw new IllegalArgumentException("acl is null.");
			}
			mRealm = realm;
			mAcl = acl;
		}

		public void doColumnContent(Object object)
				throws JspException {

			String permission = (String)object;
			// A null row value writes nothing, which leaves the cell empty instead of raising an
			// error.
			if (permission == null) {
				return;
			}

			if (mAcl == null) {
				throw new JspException("acl not set.");
			}
			if (permission == null) {
				throw new JspException("permission not set.");
			}

			try {
				JspWriter out = pageContext.getOut();
				// The iterator tag is created with this printer's pageContext and parent, so it
				// writes to the same output and nests under the column; it is given the realm and
				// the grantee iterator, then started and ended with no body so it renders the list
				// itself.
				RealmIteratorTag iter =
						(RealmIteratorTag)TagUtils.getTagInstance(RealmIteratorTag.class, pageContext, parent);
				iter.setRealm(mRealm);
				iter.setIterator(mAcl.getGrantees(permission));

				iter.doStartTag();
				iter.doEndTag();
			} catch (Exception e) {
				// Any failure here, including one from getGrantees, is reported through the parent
				// tag instead of propagating, so one bad cell does not abort the rest of the
				// table.
				TagUtils.reportException(parent, e);
			}
		}
	}


	/**
	 * Cell printer for the Permission column: the row's permission name is both the link label and
	 * the permission the link's action targets.
	 */
	class PermissionPrinter extends CellPrinterSupport {
		private RealmMBean mRealm;
		private Acl mAcl;

		/**
		 * Creates the printer for the given ACL and realm.
		 */
		public PermissionPrinter(Acl acl, RealmMBean realm) {
			if (realm == null) {
				throw new IllegalArgumentException("realm is null.");
			}
			if (acl == null) {
				throw new IllegalArgumentException("acl is null.");
			}
			mRealm = realm;
			mAcl = acl;
		}

		public void doColumnContent(Object object) throws JspException {

			// The action is keyed by realm, permission name and ACL name, so the link opens the
			// editor for this one permission of this ACL.
			EditAclPermissionAction action = new EditAclPermissionAction();
			action.setRealm(mRealm);
			action.setPermission((String) object);
			action.setAclName(mAcl.getName());
			
			LinkTag addPermission = (LinkTag) TagUtils.getTagInstance(LinkTag.class, pageContext, parent);
			addPermission.setAction(action);
			addPermission.setLabel((String)object);
	        // Start and end results are ignored here, so a SKIP_PAGE from the link tag does not
	        // stop the page.
	        addPermission.doStartTag();
	        addPermission.doEndTag();  
		}
	}


  /**
   * Asks the servlet context, which must implement StaleChecker or the cast throws
   * ClassCastException, whether the page resource "/domain/Acl.jsp" is stale.
   */
  public boolean _isStale() {	
	StaleChecker sc =
	  (StaleChecker) getServletConfig().getServletContext();
	Object dependencies = null;
	long lastModified = 0;
	if (sc.isResourceStale("/domain/Acl.jsp",
	  1077838320703L, "7.0.5.0", "America/Los_Angeles"))
	  return true;
	
	return false;
  }

  public void _jspService(HttpServletRequest request,
	HttpServletResponse response)
	throws IOException, ServletException
  {

	// directive initializations 
	getServletConfig().getServletContext();
	JspFactory _jspxFactory = JspFactory.getDefaultFactory();
	// The page context names "/common/error.jsp" as the error page, requires a session, and uses
	// an 8192-byte buffer with autoflush.
	PageContext pageContext = _jspxFactory.getPageContext(this,
	  request, response, "/common/error.jsp", true, 8192, true);
	JspWriter out = pageContext.getOut();
	JspWriter _jspx_out = null;
	// getSession(true) makes sure a session exists before any output is flushed.
	request.getSession(true);

	// tag handlers and other variables 
	// innermost tag currently open, released with its parents on error
	Tag _jspx_th_current = null;
	// Each handler variable starts null and is created on first use; the one ColumnTag variable
	// serves both table columns.
	ActionTag _page__action = null;
	LinkTag _jspx_th_LinkTag_2 = null;
	HeaderLinksTag _jspx_th_hl_3 = null;
	TextTag _jspx_th_t_9 = null;
	TableTag _jspx_th_table_10 = null;
	PageTag _page__page = null;
	ColumnTag _jspx_th_column_12 = null;



	try {
	  _jspx_out = out;

	  // begin JSP content block
	  out.print("\r\n\r\n\r\n");
	  out.print("\r\n");
	  out.print("\r\n");
	  out.print("\r\n");
	  out.print("\r\n");
	  out.print("\r\n");
	  out.print("\r\n");
	  out.print("\r\n\r\n\r\n");
	  // start of tag handler
	  if (_page__action == null)
		_page__action = new ActionTag();
	  _page__action.setPageContext(pageContext);
	  _page__action.setParent(null);
	  _jspx_th_current = _page__action;
	  _page__action.setId(StringUtils.valueOf("action"));
	  _page__action.setClass(StringUtils.valueOf("weblogic.management.console.actions.realm.RealmEntityAction"));
	  // A start result of 2 is BodyTag.EVAL_BODY_BUFFERED, which only body tags may return, so it
	  // is rejected as an error.
	  int evalDoStartTag_1 = _page__action.doStartTag();
	  if (evalDoStartTag_1 == 2)
		throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	  RealmEntityAction action = null;
	  // findAttribute searches page, request, session and application scopes in that order; the
	  // lookup comes after doStartTag so it sees anything the tag stored there.
	  action = (RealmEntityAction) pageContext.findAttribute("action");
	  if (evalDoStartTag_1 != Tag.SKIP_BODY) {
		do {
		  // set the values of implicit objects 
		  action = (RealmEntityAction) pageContext.findAttribute("action");
		  out.print("\r\n");
		  RealmMBean realm = action.getRealm();
		  // A null entity gives a null acl, and that null is what selects the create form below.
		  Acl acl = (Acl)action.getEntity();
		  Iterator grants = null;
		  out.print("\r\n  ");
		  // start of tag handler
		  if (_page__page == null)
			_page__page = new PageTag();
		  _page__page.setPageContext(pageContext);
		  _page__page.setParent(_page__action);
		  _jspx_th_current = _page__page;
		  _page__page.setHelpLink(StringUtils.valueOf("tabhelp/index.html?domain_acl.html"));
		  int evalDoStartTag_2 = _page__page.doStartTag();
		  if (evalDoStartTag_2 == 2)
			throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		  if (evalDoStartTag_2 != Tag.SKIP_BODY) {
			do {
			  out.print("\r\n\r\n");
			  if (acl == null) {
				// The form posts to the URL built for this action from the realm and the ACL.
				DoAclFormAction createAct = new DoAclFormAction(realm, acl);
				out.print("\r\n  <form method='POST' action='");
				out.print(String.valueOf(Helpers.url(pageContext).getUrl(createAct)));
				out.print("'\r\n  ");
				// start of tag handler
				if (_jspx_th_t_9 == null)
				  _jspx_th_t_9 = new TextTag();
				_jspx_th_t_9.setPageContext(pageContext);
				_jspx_th_t_9.setParent(_page__page);
				_jspx_th_current = _jspx_th_t_9;
				_jspx_th_t_9.setTextId(StringUtils.valueOf("Acl.label.addAcl"));
				_jspx_th_t_9.setStyle(StringUtils.valueOf("dialog-label"));
				_jspx_th_t_9.setPostfix(StringUtils.valueOf(":"));
				if (_jspx_th_t_9.doStartTag() == 2)
				  throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				// SKIP_PAGE from an end tag stops the page: current is cleared so the catch block
				// will not release again, the tag and all its parents are released, and the method
				// returns.
				if (_jspx_th_t_9.doEndTag() == Tag.SKIP_PAGE) {
				  _jspx_th_current = null;
				  _releaseTags(_jspx_th_t_9);
				  return;
				}
				// After a normal end, current moves back to the parent and the child is released,
				// so current always names the innermost open tag.
				_jspx_th_current = _jspx_th_t_9.getParent();
				_jspx_th_t_9.release();
				out.print("\r\n  <input type='text' size='30' name='");
				out.print(String.valueOf("NewName"));
				out.print("' value='MyAcl'>\r\n  <input type='submit' \r\n        value='");
				out.print(String.valueOf(Helpers.catalog(pageContext).getText("button.create")));
				out.print("' />\r\n  </form>\r\n\r\n");
			  } else {
				out.print("\r\n\r\n    ");
				// start of tag handler
				if (_jspx_th_hl_3 == null)
				  _jspx_th_hl_3 = new HeaderLinksTag();
				_jspx_th_hl_3.setPageContext(pageContext);
				_jspx_th_hl_3.setParent(_page__page);
				_jspx_th_current = _jspx_th_hl_3;
				int evalDoStartTag_3 = _jspx_th_hl_3.doStartTag();
				if (evalDoStartTag_3 == 2)
				  throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				if (evalDoStartTag_3 != Tag.SKIP_BODY) {
				  do {
					out.print("\r\n      ");
					// start of tag handler
					if (_jspx_th_LinkTag_2 == null)
					  _jspx_th_LinkTag_2 = new LinkTag();
					_jspx_th_LinkTag_2.setPageContext(pageContext);
					_jspx_th_LinkTag_2.setParent(_jspx_th_hl_3);
					_jspx_th_current = _jspx_th_LinkTag_2;
					// The header link's action is built from the realm and ACL alone, with no
					// permission set, unlike the per-row links in the table.
					_jspx_th_LinkTag_2.setAction(new EditAclPermissionAction(realm, acl));
					_jspx_th_LinkTag_2.setLabelId(StringUtils.valueOf("Permission.create"));
					_jspx_th_LinkTag_2.setIcon(StringUtils.valueOf("/images/create.gif"));
					if (_jspx_th_LinkTag_2.doStartTag() == 2)
					  throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if (_jspx_th_LinkTag_2.doEndTag() == Tag.SKIP_PAGE) {
					  _jspx_th_current = null;
					  _releaseTags(_jspx_th_LinkTag_2);
					  return;
					}
					_jspx_th_current = _jspx_th_LinkTag_2.getParent();
					_jspx_th_LinkTag_2.release();
					out.print("\r\n    ");
				  } while (_jspx_th_hl_3.doAfterBody() == 2);
				}
				if (_jspx_th_hl_3.doEndTag() == Tag.SKIP_PAGE) {
				  _jspx_th_current = null;
				  _releaseTags(_jspx_th_hl_3);
				  return;
				}
				_jspx_th_current = _jspx_th_hl_3.getParent();
				_jspx_th_hl_3.release();
				out.print("\r\n\r\n");
				// The permissions array becomes the iterator that the table tag walks.
				grants = Arrays.asList(acl.getPermissions()).iterator();
			  }
			  out.print("\r\n    ");
			  // start of tag handler
			  if (_jspx_th_table_10 == null)
				_jspx_th_table_10 = new TableTag();
			  _jspx_th_table_10.setPageContext(pageContext);
			  _jspx_th_table_10.setParent(_page__page);
			  _jspx_th_current = _jspx_th_table_10;
			  _jspx_th_table_10.setId(StringUtils.valueOf("permission"));
			  _jspx_th_table_10.setName(StringUtils.valueOf("domain_Acl"));
			  _jspx_th_table_10.setDisplayEmptyListHelp(Boolean.valueOf(StringUtils.valueOf("false")));
			  // The table walks this iterator and exposes each element under id "permission" as a
			  // java.lang.String.
			  _jspx_th_table_10.setIterator(grants);
			  _jspx_th_table_10.setClass(StringUtils.valueOf("java.lang.String"));
			  int evalDoStartTag_14 = _jspx_th_table_10.doStartTag();
			  if (evalDoStartTag_14 == 2)
				throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			  if (evalDoStartTag_14 != Tag.SKIP_BODY) {
				// The body repeats while doAfterBody returns 2, IterationTag.EVAL_BODY_AGAIN,
				// which drives one pass per table row.
				do {
				  out.print("\r\n      ");
				  // start of tag handler
				  if (_jspx_th_column_12 == null)
					_jspx_th_column_12 = new ColumnTag();
				  _jspx_th_column_12.setPageContext(pageContext);
				  _jspx_th_column_12.setParent(_jspx_th_table_10);
				  _jspx_th_current = _jspx_th_column_12;
				  _jspx_th_column_12.setName(StringUtils.valueOf("Permission"));
				  _jspx_th_column_12.setLabel(Helpers.catalog(pageContext).getText("Acl.label.Permissions"));
				  // A new printer is made on each pass, bound to this page's acl and realm.
				  _jspx_th_column_12.setCellPrinter(new PermissionPrinter(acl, realm));
				  if (_jspx_th_column_12.doStartTag() == 2)
					throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				  if (_jspx_th_column_12.doEndTag() == Tag.SKIP_PAGE) {
					_jspx_th_current = null;
					_releaseTags(_jspx_th_column_12);
					return;
				  }
				  _jspx_th_current = _jspx_th_column_12.getParent();
				  _jspx_th_column_12.release();
				  out.print("\r\n      ");
				  // start of tag handler
				  if (_jspx_th_column_12 == null)
					_jspx_th_column_12 = new ColumnTag();
				  // The same ColumnTag instance, released just above, gets its context, parent and
				  // properties set again before serving the Grantees column.
				  _jspx_th_column_12.setPageContext(pageContext);
				  _jspx_th_column_12.setParent(_jspx_th_table_10);
				  _jspx_th_current = _jspx_th_column_12;
				  _jspx_th_column_12.setName(StringUtils.valueOf("Grantees"));
				  _jspx_th_column_12.setLabel(Helpers.catalog(pageContext).getText("AclPermission.label.Grantees"));
				  _jspx_th_column_12.setCellPrinter(new GranteesPrinter(acl, realm));
				  if (_jspx_th_column_12.doStartTag() == 2)
					throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				  if (_jspx_th_column_12.doEndTag() == Tag.SKIP_PAGE) {
					_jspx_th_current = null;
					_releaseTags(_jspx_th_column_12);
					return;
				  }
				  _jspx_th_current = _jspx_th_column_12.getParent();
				  _jspx_th_column_12.release();
				  out.print("\r\n    ");
				} while (_jspx_th_table_10.doAfterBody() == 2);
			  }
			  if (_jspx_th_table_10.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_current = null;
				_releaseTags(_jspx_th_table_10);
				return;
			  }
			  _jspx_th_current = _jspx_th_table_10.getParent();
			  _jspx_th_table_10.release();
			  out.print("\r\n\r\n  ");
			} while (_page__page.doAfterBody() == 2);
		  }
		  if (_page__page.doEndTag() == Tag.SKIP_PAGE) {
			_jspx_th_current = null;
			_releaseTags(_page__page);
			return;
		  }
		  _jspx_th_current = _page__page.getParent();
		  _page__page.release();
		  out.print("\r\n");
		} while (_page__action.doAfterBody() == 2);
	  }
	  if (_page__action.doEndTag() == Tag.SKIP_PAGE) {
		_jspx_th_current = null;
		_releaseTags(_page__action);
		return;
	  }
	  _jspx_th_current = _page__action.getParent();
	  _page__action.release();
	  action = (RealmEntityAction) pageContext.findAttribute("action");
	  out.print("\r\n\r\n\r\n");
	  out.print("\r\n\r\n");
	} catch (Throwable e) {
	  // Nested body writers are popped until out is the page's own writer again, so the error page
	  // does not write into a leftover body buffer.
	  while (out != null && out != _jspx_out) {
		out = pageContext.popBody();
	  }
	  // Releases the innermost open tag and every parent above it; when current is null, nothing
	  // is released.
	  _releaseTags(_jspx_th_current);

	  ((PageContextImpl)pageContext).handlePageException(e);
	}
  }


  /**
   * Walks from the given tag up through getParent, releasing each one in turn; the parent is read
   * before release in case release clears it, and a failing release is swallowed so the rest of
   * the chain still gets released. A null argument does nothing.
   */
  private static void _releaseTags(Tag tagToRelease) {

	while (tagToRelease != null) {
	  Tag next = tagToRelease.getParent();
	  try {
		tagToRelease.release();
	  } catch (Exception e) {
		;
	  }
	  tagToRelease = next;
	}
  }

  /**
   * Same check as _isStale, but made against a caller-supplied StaleChecker, so it needs no
   * servlet instance.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
	Object dependencies = null;
	long lastModified = 0;
	if (sc.isResourceStale("/domain/Acl.jsp",
	  1077838320703L, "7.0.5.0", "America/Los_Angeles"))
	  return true;
	return false;
  }
}
