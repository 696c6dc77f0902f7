/*
 * Renders an admin console page by running a chain of nested custom tags. An action tag set up
 * with a list action class comes first; its beans become a bean set typed as query beans, and
 * inside that a page tag holds header links with a create link and a table with Description,
 * QueryMethod and EJBQl columns. Each tag goes through the same steps: set page context and
 * parent, doStartTag, a body loop driven by doAfterBody, doEndTag, then release. _activeTag always
 * points at the innermost open tag, so a failure or SKIP_PAGE can release that tag and every
 * ancestor through _releaseTags. The two staleness methods report whether the page's resource has
 * changed.
 */
package weblogic.management.console.webapp._ejb._ejb20;

/*
 * Compiled form of /ejb/ejb20/QueryTable.jsp: an action tag wrapping a
 * bean set, a page with header links and a three column query table.
 */
public final class __querytable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to a StaleChecker, which throws ClassCastException if the
     * container's context is not one, and returns exactly what isResourceStale answers for this
     * resource and its fixed stamp values.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker
            s = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        java.util.Date d = null;
        long t = 0;
            if (s.isResourceStale("/ejb/ejb20/QueryTable.jsp", 1077838324031L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }
    
    /**
     * Failures inside the try block, including JspTagException and a null action, end in the catch
     * block. That block releases the open tag chain and passes the throwable to the page context.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletContext context = getServletConfig().getServletContext();
        // Records the innermost tag whose lifecycle has begun but not finished, so cleanup knows
        // where to start walking up the parent chain.
        javax.servlet.jsp.tagext.Tag _activeTag = null;
        boolean _oldIgnore = false;
        boolean _eval = false;
        boolean _bufferPageGen = false;
        int _bufferFileGen = 0;
        int _doBeforeBody = 0;
        weblogic.management.console.tags.deprecated.ActionTag _tag0 = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag _tag1 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _tag2 = null;
        weblogic.management.console.tags.HeaderLinksTag _tag3 = null;
        weblogic.management.console.tags.table.TableTag _tag4 = null;
        weblogic.management.console.tags.deprecated.PageTag _tag5 = null;
        weblogic.management.console.tags.table.ColumnTag _tag6 = null;

		final __querytable page = this;
		// Arguments give "/common/error.jsp" as the error page, a session, an 8192-character
		// buffer and autoflush, so a full buffer is flushed instead of raising an overflow.
		final javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		final javax.servlet.jsp.JspWriter _bufferOut = out;
		// Creates a session when the request has none, which matches the session flag passed to
		// getPageContext.
		final javax.servlet.http.HttpSession session = request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");

			if (_tag0 == null) {
				_tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
			}
			_tag0.setPageContext(pageContext);
			_tag0.setParent(null);
            _activeTag = _tag0;
			    _tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
			    _tag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // None of these tags implements BodyTag, so EVAL_BODY_BUFFERED is an illegal answer
            // and gets turned into a JspTagException.
            int _start0 = _tag0.doStartTag();
            if (_start0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

// findAttribute searches page, request, session and application scope in that order and gives null
// when no "action" attribute exists.
weblogic.management.console.actions.mbean.ListMBeansAction action
                        = ((weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action"));
                        
            // The do-while runs the body once whenever doStartTag did not return SKIP_BODY, then
            // repeats while doAfterBody returns EVAL_BODY_AGAIN. For example, two EVAL_BODY_AGAIN
            // answers give three passes, and every nested tag is configured again on each pass.
            if (_start0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do{
// Read again inside the body so each pass uses the current attribute value. If it is missing, the
// getBeans call below throws NullPointerException and the request goes to the catch block.
weblogic.management.console.actions.mbean.ListMBeansAction bodyAction
 = ((weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action")); 
 out.print("\r\n");  

			if (_tag2 == null) {
				_tag2 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
			}
			_tag2.setPageContext(pageContext);
			// Parent links set here form the chain that _releaseTags later walks: _tag0, then
			// _tag2, _tag5, and _tag3 or _tag4, then _tag1 or _tag6.
			_tag2.setParent(_tag0);
            _activeTag = _tag2;
			// Hands the action's beans to the bean set tag before doStartTag, because attributes
			// must be set before the tag starts.
			_tag2.setBeans(bodyAction.getBeans());
			    _tag2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb20.QueryMBean"));
            int _start2 = _tag2.doStartTag();
            if (_start2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_start2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do{
                out.print("\r\n\r\n");  

			if (_tag5 == null) {
				_tag5 = new weblogic.management.console.tags.deprecated.PageTag();
			}
			_tag5.setPageContext(pageContext);
			_tag5.setParent(_tag2);
            _activeTag = _tag5;
            int _start5 = _tag5.doStartTag();
            if (_start5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_start5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do{
			if (_tag3 == null) {
				_tag3 = new weblogic.management.console.tags.HeaderLinksTag();
			}
			_tag3.setPageContext(pageContext);
			_tag3.setParent(_tag5);
            _activeTag = _tag3;
            int _start3 = _tag3.doStartTag();
            if (_start3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_start3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do{
			// The create link has no body, so only its start and end results matter here.
			if (_tag1 == null) {
				_tag1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
			}
			_tag1.setPageContext(pageContext);
			_tag1.setParent(_tag3);
            _activeTag = _tag1;
            if (_tag1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
             // SKIP_PAGE from any end tag stops the page. The tag and all its ancestors are
             // released and the method returns without writing the rest of the output.
             if (_tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag1);
                return;
            } 
            // Moving _activeTag back to the parent keeps it on the innermost still-open tag. A
            // later exception then releases only tags that are not yet closed.
            _activeTag = _tag1.getParent(); 
            _tag1.release(); 
            } while(_tag3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
             if (_tag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag3);
                return;
            } 
            _activeTag = _tag3.getParent(); 
            _tag3.release(); 
                out.print("\r\n  ");  

			// The table's parent is the page tag, not the header links tag, since the header links
			// were closed just above.
			if (_tag4 == null) {
				_tag4 = new weblogic.management.console.tags.table.TableTag();
			}
			_tag4.setPageContext(pageContext);
			_tag4.setParent(_tag5);
            _activeTag = _tag4;
            int _start4 = _tag4.doStartTag();
            if (_start4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_start4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do{
                out.print("\r\n    ");  

			// One ColumnTag instance serves all three columns. Each time, it gets its page
			// context, parent and attribute name again before it starts, then it is ended and
			// released.
			if (_tag6 == null) {
				_tag6 = new weblogic.management.console.tags.table.ColumnTag();
			}
			_tag6.setPageContext(pageContext);
			_tag6.setParent(_tag4);
            _activeTag = _tag6;
			    // Columns are started here in the order Description, QueryMethod, EJBQl.
			    _tag6.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
            if (_tag6.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
             if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag6);
                return;
            } 
            _activeTag = _tag6.getParent(); 
            _tag6.release(); 
                out.print("\r\n    ");  

			if (_tag6 == null) {
				_tag6 = new weblogic.management.console.tags.table.ColumnTag();
			}
			_tag6.setPageContext(pageContext);
			_tag6.setParent(_tag4);
            _activeTag = _tag6;
			    _tag6.setAttribute(weblogic.utils.StringUtils.valueOf("QueryMethod"));
            if (_tag6.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
             if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag6);
                return;
            } 
            _activeTag = _tag6.getParent(); 
            _tag6.release(); 
                out.print("\r\n    ");  

			if (_tag6 == null) {
				_tag6 = new weblogic.management.console.tags.table.ColumnTag();
			}
			_tag6.setPageContext(pageContext);
			_tag6.setParent(_tag4);
            _activeTag = _tag6;
			    _tag6.setAttribute(weblogic.utils.StringUtils.valueOf("EJBQl"));
            if (_tag6.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
             if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag6);
                return;
            } 
            _activeTag = _tag6.getParent(); 
            _tag6.release(); 
                out.print("\r\n  ");  
            } while(_tag4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
             if (_tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag4);
                return;
            } 
            _activeTag = _tag4.getParent(); 
            _tag4.release(); 
                out.print("\r\n");  
            } while(_tag5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
             if (_tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag5);
                return;
            } 
            _activeTag = _tag5.getParent(); 
            _tag5.release(); 
                out.print("\r\n ");  
            } while(_tag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
             if (_tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag2);
                return;
            } 
            _activeTag = _tag2.getParent(); 
            _tag2.release(); 
 out.print("\r\n");  
            } while(_tag0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
             if (_tag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag0);
                return;
            } 
            _activeTag = _tag0.getParent(); 
            _tag0.release(); 

// Looks the action up again after its tag has ended, using the same scope search as before.
action = ((weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action"));
 out.print("\r\n");		 
     
        } catch (java.lang.Throwable t) {

          while (out != null && out != _bufferOut) out = pageContext.popBody();
          // The loop above pops nested body writers until out is the page's own writer again, so
          // the error output does not land in a leftover body buffer. The tags are then released
          // from _activeTag upward. With _activeTag at _tag6, the order is _tag6, _tag4, _tag5,
          // _tag2, _tag0.
          _releaseTags(_activeTag);
 
          ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
        }
	}

	/**
	 * Walks up from the given tag to the root through getParent, reading each parent before
	 * releasing the child. An exception from one release is swallowed so the rest of the chain is
	 * still released. A null argument does nothing.
	 */
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
		while (t != null) {
			javax.servlet.jsp.tagext.Tag releasedTag = t;
			t = t.getParent();
			try {
				releasedTag.release();
			} catch (Exception ignore) {
			}
		}
	}

    /**
     * Performs the same resource check as _isStale but takes the checker as an argument, so it
     * works without a servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker s) {
        java.util.Date d = null;
        long t = 0;
            if (s.isResourceStale("/ejb/ejb20/QueryTable.jsp", 1077838324031L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }
    
}
