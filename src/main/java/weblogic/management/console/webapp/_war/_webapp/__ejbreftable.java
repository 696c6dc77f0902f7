/*
 * Renders a console page that lists EJB reference descriptor beans as a table. _jspService runs a
 * fixed nest of custom tags: an action tag puts a ListMBeansAction into scope as "action", a
 * bean-set tag declares that action's beans as EjbRefMBean, and a page tag wraps header links and
 * a table of seven named columns. Each tag is set up, started, repeated while its doAfterBody asks
 * for another pass, ended and released. Throughout, _activeTag tracks the innermost open tag, so a
 * failure or an early page end can release the whole open chain through _releaseTags. _isStale and
 * _staticIsStale ask a StaleChecker whether the source page is stale against a recorded timestamp.
 */
package weblogic.management.console.webapp._war._webapp;

/**
 * The class has no fields, so all per-request state lives in _jspService locals and concurrent
 * requests share nothing through the instance.
 */
public final class __ejbreftable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	public boolean _isStale() {
		// The servlet context must implement StaleChecker; if it does not, this cast throws
		// ClassCastException.
		weblogic.servlet.jsp.StaleChecker checker=(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		java.lang.Object file=null;
		long lmt=0L;
		// The decision is left entirely to the checker, which gets the page path, a recorded
		// timestamp, a version string and a time zone; this method only passes its answer through.
		if(checker.isResourceStale("/war/webapp/EjbRefTable.jsp", 1077838326640L, "7.0.5.0", "America/Los_Angeles")){
			return true;
		}
		return false;
	}

	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
			throws java.io.IOException, javax.servlet.ServletException{
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		javax.servlet.jsp.tagext.Tag _activeTag = null;
		int __tag0StartLine=0;
		int __tag1StartLine=0;
		int __tag2StartLine=0;
		int __tag3StartLine=0;
		int __tag4StartLine=0;
		weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
		weblogic.management.console.tags.deprecated.CreateLinkTag createLinkTag = null;
		weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSetTag = null;
		weblogic.management.console.tags.HeaderLinksTag headerLinksTag = null;
		weblogic.management.console.tags.table.TableTag tableTag = null;
		weblogic.management.console.tags.deprecated.PageTag pageTag = null;
		weblogic.management.console.tags.table.ColumnTag columnTag = null;
		__ejbreftable page = this;
		// Uncaught errors go to /common/error.jsp, the page takes part in a session, and output is
		// buffered in 8192 bytes with auto-flush on, so a full buffer is flushed instead of
		// raising an overflow error.
		javax.servlet.jsp.PageContext pageContext =
				javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		// Kept so the catch block can tell writers pushed by tags apart from the page's own
		// writer.
		javax.servlet.jsp.JspWriter _originalOut=out;
		// Creates a session when none exists, matching the session flag given to getPageContext.
		javax.servlet.http.HttpSession session = request.getSession(true);
		try{
			out.print("\r\n\r\n\r\n");
			java.lang.Object mbeans = null;
			// Each tag handler is created at most once per request and then reused, so this null
			// check only succeeds on the first pass.
			if(actionTag==null){
				actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
			}
			actionTag.setPageContext(pageContext);
			actionTag.setParent(null);
			// _activeTag must always name the innermost open tag, because the catch block and
			// every SKIP_PAGE return start releasing from it.
			_activeTag = actionTag;

			actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
			actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			int __result;
			__result = actionTag.doStartTag();
			// None of these handlers implement BodyTag, so a request for a buffered body is turned
			// into an error rather than being acted on.
			if(__result==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
				throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" +
						" does not implement BodyTag, it cannot return " +
						"BodyTag.EVAL_BODY_BUFFERED");
			}

			// findAttribute searches page, request, session and application scope in that order,
			// so the action is found wherever the action tag stored it.
			weblogic.management.console.actions.mbean.ListMBeansAction action =
					(weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
			// SKIP_BODY goes straight to doEndTag; any other start result runs the body at least
			// once.
			if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				// In the JSP API, BodyTag.EVAL_BODY_BUFFERED and IterationTag.EVAL_BODY_AGAIN both
				// equal 2, so each do-while closing on doAfterBody repeats its body whenever the
				// tag asks for another pass.
				do{
					// Looked up again on every pass, so the beans come from whatever action object
					// is in scope for that pass.
					weblogic.management.console.actions.mbean.ListMBeansAction currentAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

					out.print("\r\n");
					if(declareBeanSetTag==null){
						declareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
					}
					declareBeanSetTag.setPageContext(pageContext);
					declareBeanSetTag.setParent(actionTag);
					_activeTag=declareBeanSetTag;
					// If no "action" attribute is in scope, currentAction is null and this throws
					// NullPointerException, which the catch block hands to the error page.
					declareBeanSetTag.setBeans(currentAction.getBeans());
					declareBeanSetTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.EjbRefMBean"));
					__result = declareBeanSetTag.doStartTag();
					if(__result==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
						throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" +
								" does not implement BodyTag, it cannot return " +
								"BodyTag.EVAL_BODY_BUFFERED");
					}

					if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						do{
							out.print("\r\n");
							if(pageTag==null){
								pageTag = new weblogic.management.console.tags.deprecated.PageTag();
							}
							pageTag.setPageContext(pageContext);
							// The page tag nests inside the bean-set tag, so its body runs once
							// for each pass the bean-set tag requests.
							pageTag.setParent(declareBeanSetTag);
							_activeTag=pageTag;
							__result = pageTag.doStartTag();
							if(__result==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
								throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" +
										" does not implement BodyTag, it cannot return " +
										"BodyTag.EVAL_BODY_BUFFERED");
							}

							if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
								do{
									if(headerLinksTag==null){
										headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
									}
									headerLinksTag.setPageContext(pageContext);
									// Header links and the table are both children of the page
									// tag, in that order.
									headerLinksTag.setParent(pageTag);
									_activeTag=headerLinksTag;
									__result = headerLinksTag.doStartTag();
									if(__result==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
										throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag" +
												" does not implement BodyTag, it cannot return " +
												"BodyTag.EVAL_BODY_BUFFERED");
									}

									if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
										do{
											if(createLinkTag==null){
												createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
											}
											createLinkTag.setPageContext(pageContext);
											// The create-link tag's start result is checked only
											// for the buffered case; its body is never run, and
											// doEndTag follows at once.
											createLinkTag.setParent(headerLinksTag);
											_activeTag=createLinkTag;
											__result = createLinkTag.doStartTag();
											if(__result==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
												throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag" +
														" does not implement BodyTag, it cannot return " +
														"BodyTag.EVAL_BODY_BUFFERED");
											}
											// SKIP_PAGE ends the whole page: the chain from this
											// tag up to the action tag is released and nothing
											// after it is written.
											if(createLinkTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												_activeTag=null;
												_releaseTags(createLinkTag);
												return;
											}
											// Moves _activeTag back to the enclosing tag before
											// this one is released, keeping it on the innermost
											// tag still open.
											_activeTag = _activeTag.getParent();
											createLinkTag.release();
										}while(headerLinksTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
									}
									// Runs after the last create-link pass, so the header links
									// close before the table starts.
									if(headerLinksTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
										_activeTag=null;
										_releaseTags(headerLinksTag);
										return;
									}
									_activeTag = _activeTag.getParent();
									headerLinksTag.release();

									out.print("\r\n  ");
									if(tableTag==null){
										tableTag = new weblogic.management.console.tags.table.TableTag();
									}
									tableTag.setPageContext(pageContext);
									// The table is a sibling of the header links, so its parent is
									// the page tag, not headerLinksTag.
									tableTag.setParent(pageTag);
									_activeTag=tableTag;
									__result = tableTag.doStartTag();
									if(__result==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
										throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag" +
												" does not implement BodyTag, it cannot return " +
												"BodyTag.EVAL_BODY_BUFFERED");
									}

									if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
										do{
											out.print("\r\n    ");
											// One ColumnTag instance serves all seven columns;
											// before each use its page context, parent and
											// attribute are set again after the previous release.
											if(columnTag==null){
												columnTag = new weblogic.management.console.tags.table.ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;

											// The columns are set in this order, each by name
											// through setAttribute: Description, EJBRefName,
											// EJBRefType, HomeInterfaceName, RemoteInterfaceName,
											// EJBLinkName, RunAs.
											columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
											// A column tag's start result is only checked for the
											// buffered case; its body is never run, and only
											// doEndTag follows.
											if(columnTag.doStartTag()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
												throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" +
														" does not implement BodyTag, it cannot return " +
														"BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												_activeTag=null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = _activeTag.getParent();
											columnTag.release();
											out.print("  \r\n    ");
											// Never null from the second column on, so the same
											// handler is set up again rather than replaced.
											if(columnTag==null){
												columnTag = new weblogic.management.console.tags.table.ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;

											// Set anew because release may reset the attribute
											// left over from the previous column.
											columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("EJBRefName"));
											if(columnTag.doStartTag()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
												throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" +
														" does not implement BodyTag, it cannot return " +
														"BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												_activeTag=null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = _activeTag.getParent();
											columnTag.release();
											out.print("\r\n    ");
											if(columnTag==null){
												columnTag = new weblogic.management.console.tags.table.ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;

											columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("EJBRefType"));
											if(columnTag.doStartTag()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
												throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" +
														" does not implement BodyTag, it cannot return " +
														"BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												_activeTag=null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = _activeTag.getParent();
											columnTag.release();
											out.print("\r\n    ");
											if(columnTag==null){
												columnTag = new weblogic.management.console.tags.table.ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;

											columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("HomeInterfaceName"));
											if(columnTag.doStartTag()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
												throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" +
														" does not implement BodyTag, it cannot return " +
														"BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												_activeTag=null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = _activeTag.getParent();
											columnTag.release();
											out.print("\r\n    ");
											if(columnTag==null){
												columnTag = new weblogic.management.console.tags.table.ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;

											columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("RemoteInterfaceName"));
											if(columnTag.doStartTag()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
												throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" +
														" does not implement BodyTag, it cannot return " +
														"BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												_activeTag=null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = _activeTag.getParent();
											columnTag.release();
											out.print("\r\n    ");
											if(columnTag==null){
												columnTag = new weblogic.management.console.tags.table.ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;

											columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("EJBLinkName"));
											if(columnTag.doStartTag()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
												throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" +
														" does not implement BodyTag, it cannot return " +
														"BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												_activeTag=null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = _activeTag.getParent();
											columnTag.release();
											out.print("\r\n    ");
											if(columnTag==null){
												columnTag = new weblogic.management.console.tags.table.ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;

											columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("RunAs"));
											if(columnTag.doStartTag()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
												throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" +
														" does not implement BodyTag, it cannot return " +
														"BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												_activeTag=null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = _activeTag.getParent();
											columnTag.release();

											out.print("\r\n  ");
										}while(tableTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
									}
									// Closing the table runs after all passes over the seven
									// columns, and before control returns to the page tag's body
									// loop.
									if(tableTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
										_activeTag=null;
										_releaseTags(tableTag);
										return;
									}
									// Goes from the table back up to the page tag, which is still
									// open.
									_activeTag = _activeTag.getParent();
									tableTag.release();

									out.print("\r\n  ");
								}while(pageTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
							}
							// Only after the page tag closes can the bean-set tag ask for another
							// pass over its body.
							if(pageTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
								_activeTag=null;
								_releaseTags(pageTag);
								return;
							}
							// Goes from the page tag back up to the bean-set tag.
							_activeTag = _activeTag.getParent();
							pageTag.release();

							out.print("\r\n\r\n");
						}while(declareBeanSetTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
					}
					// Closing the bean-set tag ends the use of currentAction's beans for this pass
					// of the action tag.
					if(declareBeanSetTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
						_activeTag=null;
						_releaseTags(declareBeanSetTag);
						return;
					}
					// Goes from the bean-set tag back up to the action tag.
					_activeTag = _activeTag.getParent();
					declareBeanSetTag.release();

					out.print("\r\n");
				}while(actionTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			}
			// The action tag closes last; SKIP_PAGE here releases only the action tag and skips
			// just the trailing newline.
			if(actionTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
				_activeTag=null;
				_releaseTags(actionTag);
				return;
			}
			// The action tag has no parent, so this leaves _activeTag null and the catch block
			// would release nothing more.
			_activeTag = _activeTag.getParent();
			actionTag.release();

			weblogic.management.console.actions.mbean.ListMBeansAction endAction =
					(weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

			out.print("\r\n");
		}
		catch(java.lang.Throwable ex){
			// unwind any body writers pushed by tags back to the page's own writer
			while( out != null && out != _originalOut) {
				out = pageContext.popBody();
			}
			// Releases the tag that was open when the failure happened and each of its ancestors
			// (nothing when _activeTag is null), before handlePageException passes the error to
			// the page set in getPageContext.
			_releaseTags(_activeTag);
			((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(ex);
		}
	}

	/**
	 * Walks from the given tag up through getParent, releasing each one; a null argument releases
	 * nothing.
	 */
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag activeTag) {
		while(activeTag != null){
			javax.servlet.jsp.tagext.Tag _oldTag = activeTag;
			// The parent is read before release, since release may clear the tag's parent link.
			activeTag = activeTag.getParent();
			try{
				// An exception from one release is ignored so the rest of the chain is still
				// released.
				_oldTag.release();
			}catch(java.lang.Exception e){
			}
		}
	}

	/**
	 * Makes the same check as _isStale, but takes the checker as an argument so it can be asked
	 * without an instance of this page.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker){
		java.lang.Object file=null;
		long lmt=0L;
		// Uses the same path, timestamp, version string and time zone as _isStale, so both methods
		// give the same answer for the same checker.
		if(checker.isResourceStale("/war/webapp/EjbRefTable.jsp", 1077838326640L, "7.0.5.0", "America/Los_Angeles")){
			return true;
		}
		return false;
	}
}
