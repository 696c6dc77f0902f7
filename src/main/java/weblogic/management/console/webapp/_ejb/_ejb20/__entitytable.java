/*
 * Renders the console table of EJB 2.0 entity beans as a servlet response. _jspService opens a
 * page context bound to an error page, then drives a fixed tree of tag handlers: an action tag
 * lists MBeans, a bean-set tag takes those beans, and a page tag holds header links and a
 * 14-column table. Each handler goes through start, optional body loop and end, and a SKIP_PAGE
 * result from any end tag releases the open chain and stops output. The local currentTag tracks
 * the innermost open handler so the catch block can release the chain before passing the error to
 * the page context.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can ask whether the page resource has changed since
 * this class was built; both staleness methods pass identical literal arguments and must be
 * changed together.
 */
public final class __entitytable extends JspBase implements StaleIndicator {
	public boolean _isStale() {
		// The servlet context is cast to StaleChecker, so this only works in a container whose
		// context implements that interface; otherwise a ClassCastException is thrown.
		StaleChecker staleChecker = (StaleChecker) this.getServletConfig().getServletContext();
		return staleChecker.isResourceStale("/ejb/ejb20/EntityTable.jsp", 1077838324000L, "7.0.5.0", "America/Los_Angeles");

	}

	/**
	 * Nests eight handler types five levels deep: action > bean set > page > (header links >
	 * create link) and (table > columns); every nested body runs once per pass of its parent's
	 * body loop.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		this.getServletConfig().getServletContext();
		// Set just before each handler's doStartTag and reset to the handler's parent after its
		// end, so the catch block and SKIP_PAGE returns know which chain to release.
		Tag currentTag = null;
		ActionTag actionTag = null;
		CreateLinkTag createLinkTag = null;
		DeclareBeanSetTag beanSetTag = null;
		HeaderLinksTag headerLinksTag = null;
		TableTag tableTag = null;
		PageTag pageTag = null;
		ColumnTag columnTag = null;
		__entitytable page = this;
		// Uses the standard JspFactory contract: "/common/error.jsp" is the error page, a session
		// is required, the buffer is 8192 characters and autoflush is on.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		JspWriter baseOut = out;
		// Forces a session to exist before any tag runs, creating one if the request has none.
		request.getSession(true);

		try {
			out.print("\r\n\r\n\r\n");
			if (actionTag == null) {
				actionTag = new ActionTag();
			}

			// Context and parent must be set before any attribute setter or doStartTag; a null
			// parent marks this as the outermost handler.
			actionTag.setPageContext(pageContext);
			actionTag.setParent((Tag) null);
			currentTag = actionTag;
			// The id "action" is the scripting-variable name looked up by every
			// findAttribute("action") below; if the two differ, the lookup returns null and
			// getBeans on the bean-set step throws, which lands in the catch block.
			actionTag.setId(StringUtils.valueOf("action"));
			actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

			// Return codes follow the JSP Tag constants: 0 is SKIP_BODY, 1 writes the body
			// straight to out, and 2 asks for a buffered body.
			int actionStart = actionTag.doStartTag();
			// A buffered body (2) needs a BodyTag; this handler is a plain Tag, so that result is
			// turned into a JspTagException instead of pushing a body writer.
			if (actionStart == 2) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			} else {
				ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
				// With SKIP_BODY (0) the whole body, including every nested tag, is skipped and
				// control goes straight to the action's doEndTag.
				if (actionStart != 0) {
					do {
						// Looked up again on every pass because the body repeats while doAfterBody
						// returns 2, and the attribute can be replaced between passes.
						ListMBeansAction currentAction = (ListMBeansAction) pageContext.findAttribute("action");
						out.print("\r\n");
						// Handler objects are created once per request and reused on later loop
						// passes; only context, parent and attributes are re-applied each time.
						if (beanSetTag == null) {
							beanSetTag = new DeclareBeanSetTag();
						}

						beanSetTag.setPageContext(pageContext);
						beanSetTag.setParent(actionTag);
						currentTag = beanSetTag;
						// The bean set is fed with the beans the action collected, typed as the
						// EJB 2.0 entity descriptor class named on the next line.
						beanSetTag.setBeans(currentAction.getBeans());
						beanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.EntityMBean"));

						int beanSetStart = beanSetTag.doStartTag();
						if (beanSetStart == 2) {
							throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						}

						// Same skip rule as for the action: a 0 from doStartTag means no page,
						// header links or table is written for this pass.
						if (beanSetStart != 0) {
							do {
								out.print("\r\n\r\n");
								if (pageTag == null) {
									pageTag = new PageTag();
								}

								pageTag.setPageContext(pageContext);
								pageTag.setParent(beanSetTag);
								currentTag = pageTag;
								int pageStart = pageTag.doStartTag();
								if (pageStart == 2) {
									throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
								}

								// Each repetition of the page body writes the header links
								// followed by the table, as siblings under the page tag.
								if (pageStart != 0) {
									do {
										if (headerLinksTag == null) {
											headerLinksTag = new HeaderLinksTag();
										}

										headerLinksTag.setPageContext(pageContext);
										headerLinksTag.setParent(pageTag);
										currentTag = headerLinksTag;
										int headerLinksStart = headerLinksTag.doStartTag();
										if (headerLinksStart == 2) {
											throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										}

										if (headerLinksStart != 0) {
											do {
												if (createLinkTag == null) {
													createLinkTag = new CreateLinkTag();
												}

												createLinkTag.setPageContext(pageContext);
												createLinkTag.setParent(headerLinksTag);
												currentTag = createLinkTag;
												// The create-link handler has no body, so its start
												// result only matters for the buffered-body check;
												// doEndTag follows at once.
												int createLinkStart = createLinkTag.doStartTag();
												if (createLinkStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												// 5 is SKIP_PAGE: the rest of the response is
												// abandoned, and the open chain from this handler up
												// to the action is released before returning.
												if (createLinkTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(createLinkTag);
													return;
												}

												// Leaving a handler moves currentTag back to its
												// parent so a later failure releases only tags that
												// are still open.
												currentTag = createLinkTag.getParent();
												createLinkTag.release();
											} while (headerLinksTag.doAfterBody() == 2);
										}

										// The header-links body loop repeats the create link while
										// doAfterBody returns 2; on SKIP_PAGE the chain header
										// links, page, bean set and action is released.
										if (headerLinksTag.doEndTag() == 5) {
											currentTag = null;
											_releaseTags(headerLinksTag);
											return;
										}

										currentTag = headerLinksTag.getParent();
										headerLinksTag.release();
										out.print("\r\n  ");
										if (tableTag == null) {
											tableTag = new TableTag();
										}

										tableTag.setPageContext(pageContext);
										// The table's parent is the page tag, not the header
										// links, so a SKIP_PAGE from the table or any column
										// releases table, page, bean set and action but not the
										// header-links handler.
										tableTag.setParent(pageTag);
										currentTag = tableTag;
										int tableStart = tableTag.doStartTag();
										if (tableStart == 2) {
											throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										}

										// One pass of this loop writes all 14 columns in order; if
										// doAfterBody returns 2 twice, the columns are written
										// three times, 42 column tags in all.
										if (tableStart != 0) {
											do {
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												// The single columnTag object serves every column:
												// for each one, context, parent and attribute name
												// are set, start and end run, and release is called
												// before the next use.
												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												// The attribute string is the only thing that
												// differs between columns; adding or removing a
												// column means copying or deleting one whole
												// setAttribute-start-end-release block.
												columnTag.setAttribute(StringUtils.valueOf("EJBName"));
												int ejbNameStart = columnTag.doStartTag();
												if (ejbNameStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												// A column handler has no body; its doEndTag result
												// decides whether the page continues, with SKIP_PAGE
												// releasing column, table, page, bean set and
												// action.
												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("Home"));
												int homeStart = columnTag.doStartTag();
												if (homeStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("Remote"));
												int remoteStart = columnTag.doStartTag();
												if (remoteStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("EJBClass"));
												int ejbClassStart = columnTag.doStartTag();
												if (ejbClassStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("PersistenceType"));
												int persistenceTypeStart = columnTag.doStartTag();
												if (persistenceTypeStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("PrimKeyClass"));
												int primKeyClassStart = columnTag.doStartTag();
												if (primKeyClassStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												// The extra leading spaces in this literal go into
												// the response verbatim, as do all printed
												// whitespace strings between tags.
												out.print("  \r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("Reentrant"));
												int reentrantStart = columnTag.doStartTag();
												if (reentrantStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("PrimkeyField"));
												int primkeyFieldStart = columnTag.doStartTag();
												if (primkeyFieldStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("Description"));
												int descriptionStart = columnTag.doStartTag();
												if (descriptionStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("DisplayName"));
												int displayNameStart = columnTag.doStartTag();
												if (displayNameStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("SmallIcon"));
												int smallIconStart = columnTag.doStartTag();
												if (smallIconStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("  \r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("LargeIcon"));
												int largeIconStart = columnTag.doStartTag();
												if (largeIconStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("CMPVersion"));
												int cmpVersionStart = columnTag.doStartTag();
												if (cmpVersionStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												out.print("\r\n    ");
												if (columnTag == null) {
													columnTag = new ColumnTag();
												}

												columnTag.setPageContext(pageContext);
												columnTag.setParent(tableTag);
												currentTag = columnTag;
												columnTag.setAttribute(StringUtils.valueOf("AbstractSchemaName"));
												int abstractSchemaNameStart = columnTag.doStartTag();
												if (abstractSchemaNameStart == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}

												if (columnTag.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(columnTag);
													return;
												}

												currentTag = columnTag.getParent();
												columnTag.release();
												// Last output of one table-body pass; doAfterBody on
												// the next line decides whether all columns run
												// again.
												out.print("\r\n  ");
											} while (tableTag.doAfterBody() == 2);
										}

										// Ends the table after its body loop; a SKIP_PAGE here
										// releases table, page, bean set and action.
										if (tableTag.doEndTag() == 5) {
											currentTag = null;
											_releaseTags(tableTag);
											return;
										}

										currentTag = tableTag.getParent();
										tableTag.release();
										// Written after the table on every page-body pass, before
										// the page's doAfterBody is asked.
										out.print("\r\n  ");
									} while (pageTag.doAfterBody() == 2);
								}

								// Closing the page tag after its body loop; SKIP_PAGE releases
								// page, bean set and action.
								if (pageTag.doEndTag() == 5) {
									currentTag = null;
									_releaseTags(pageTag);
									return;
								}

								currentTag = pageTag.getParent();
								pageTag.release();
								// This whitespace follows each page tag and is written once per
								// bean-set body pass.
								out.print("\r\n\r\n");
							} while (beanSetTag.doAfterBody() == 2);
						}

						// Ends the bean-set tag; SKIP_PAGE releases it and the action before
						// returning.
						if (beanSetTag.doEndTag() == 5) {
							currentTag = null;
							_releaseTags(beanSetTag);
							return;
						}

						currentTag = beanSetTag.getParent();
						beanSetTag.release();
						out.print("\r\n");
					} while (actionTag.doAfterBody() == 2);
				}

				// Ends the outermost handler; any result other than 5 lets the closing whitespace
				// below be written.
				if (actionTag.doEndTag() == 5) {
					currentTag = null;
					_releaseTags(actionTag);
					return;
				} else {
					// Returns currentTag to null, the action's parent, so nothing is left open
					// when the page finishes normally.
					currentTag = actionTag.getParent();
					actionTag.release();
					ListMBeansAction finalAction = (ListMBeansAction) pageContext.findAttribute("action");
					out.print("\r\n\r\n\r\n\r\n\r\n\r\n");
				}
			}
		} catch (Throwable e) {
			// unwind nested body writers back to the page writer
			for (; out != null && out != baseOut; out = pageContext.popBody()) {
			}

			// Releases the innermost open handler and every ancestor through _releaseTags; errors
			// from release itself are ignored so the original throwable is what reaches
			// handlePageException.
			_releaseTags(currentTag);
			((PageContextImpl) pageContext).handlePageException(e);
		}
	}

	/**
	 * Walks from the given handler up through getParent, releasing each one; a null argument does
	 * nothing, and release errors are swallowed so every ancestor still gets its release call.
	 */
	private static void _releaseTags(Tag tag) {
		while (tag != null) {
			Tag toRelease = tag;
			// The parent is read before release so the walk does not depend on fields that release
			// might reset.
			tag = tag.getParent();

			try {
				// Only Exception is caught here; an Error thrown by release still escapes and
				// stops the walk.
				toRelease.release();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Static form of _isStale for callers that already hold a StaleChecker; the resource path,
	 * timestamp, version and zone must match _isStale or the two checks can disagree.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		return checker.isResourceStale("/ejb/ejb20/EntityTable.jsp", 1077838324000L, "7.0.5.0", "America/Los_Angeles");

	}
}
