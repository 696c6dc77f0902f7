/*
 * Renders a navigation tree for the web services of a web application descriptor. _jspService
 * drives nested custom tags: an action tag exposes an MBeanNavAction, whose MBean is declared as a
 * WebDescriptorMBean, whose getWebServices() result is declared in turn. Inside that, an expanded
 * root node holds two bean sets, RPCServiceMBean and MessageServiceMBean, and each set has a set
 * node and an iterator that emits one node per item. Each tag is driven in the same order:
 * setPageContext, setParent, attributes, doStartTag, body loop, doEndTag, release. The __parent
 * and out locals are shared across all levels so the catch block can unwind buffered writers and
 * release whatever tags are still open. _isStale and _staticIsStale let the container decide when
 * the page source has changed.
 */
package weblogic.management.console.webapp._war._webservices._old;

/**
 * Implements StaleIndicator so the servlet container can ask this servlet whether the page it came
 * from is out of date.
 */
public final class __nav extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	 /**
	  * Returns true only when the StaleChecker reports the resource at this path as stale against
	  * the recorded modification time; every other case returns false.
	  */
	 public boolean _isStale() {
		 // The servlet context must implement StaleChecker, or this cast throws ClassCastException
		 // before any check runs.
		 weblogic.servlet.jsp.StaleChecker _check = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		 javax.servlet.http.HttpSession session = null;
		 long lastModified = 0L; 
		 if (_check.isResourceStale("/war/webservices/old/nav.jsp",1077838327734L, "7.0.5.0", "America/Los_Angeles"))
			  return true; 
		return false;
	 }

	/**
	 * Writes the page by nesting tag handlers exactly as the markup nests them. Each level runs
	 * its body in a do/while that repeats while doAfterBody returns EVAL_BODY_AGAIN. Any Throwable
	 * from any level goes to the single catch at the end.
	 */
	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

		javax.servlet.ServletContext application = getServletConfig().getServletContext();
		// Always holds the innermost tag that has been started and not yet released, so a failure
		// anywhere can release the whole open chain from the bottom up.
		javax.servlet.jsp.tagext.Tag __parent = null;

        // result of the most recent doStartTag()
        int __begCount = 0;
        // result of doStartTag() of the current BeanIteratorTag
        int __iterCount = 0;

        weblogic.management.console.tags.deprecated.ActionTag __action = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag __bean = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag __webServices = null;
        weblogic.management.console.tags.deprecated.BeanIteratorTag __iterator = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag __set = null;
        weblogic.management.console.tags.nav.SmartNavNodeTag __mbeanNode = null;
        weblogic.management.console.tags.nav.SmartNavNodeTag __setNode = null;
        weblogic.management.console.tags.nav.SmartNavNodeTag __itemNode = null;


        // get the PageContext and JspWriter for this page
        javax.servlet.jsp.PageContext _pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
			"/common/error.jsp", true, 8192, true);
        // The page context was created with /common/error.jsp as the error page, an 8192-byte
        // buffer and auto-flush, so this header can still be set before any content is flushed.
        response.setHeader("Content-Type","text/html; charset=UTF-8");
        // This is the page-level writer; out is reassigned when a buffered body is pushed and
        // reassigned back when it is popped.
        javax.servlet.jsp.JspWriter out = _pageContext.getOut();
        // keep the page's own writer so pushed bodies can be unwound on error
        javax.servlet.jsp.JspWriter __out = out;
        // set up some local variables
        javax.servlet.http.HttpSession session = request.getSession(true);


        // start writing content
        try {

            // set the content type for this page
            response.setContentType("text/html; charset=UTF-8");

            // Template whitespace from the page source is written as-is; it does not affect the
            // tag logic.
            out.print("\r\n\r\n\r\n\r\n");
            out.print("\r\n\r\n");

            // ActionTag "action"
            if (__action == null) { 
                // The locals start as null, so the first use of each handler always creates a new
                // instance.
                __action = new weblogic.management.console.tags.deprecated.ActionTag();               
            } 
            // The page context and parent must be set before doStartTag. The action tag is the
            // outermost tag, so its parent is null, and that null ends the release walk in
            // _releaseTags.
            __action.setPageContext(_pageContext);
            __action.setParent(null); __parent = __action;
            __action.setId(weblogic.utils.StringUtils.valueOf("action"));

            // Names the action class the tag works with. The result is read back below under the
            // id "action".
            __action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanNavAction"));

        // These tags are driven as plain tags with no body buffer. A request for
        // EVAL_BODY_BUFFERED is turned into a JspTagException, which reaches the catch block and
        // the error page.
        __begCount = __action.doStartTag();
        if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
        new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // scripting variable initialization
        weblogic.management.console.actions.mbean.MBeanNavAction action = (weblogic.management.console.actions.mbean.MBeanNavAction)  _pageContext.findAttribute("action");

        // SKIP_BODY skips the whole nested tree but still runs doEndTag for this tag.
        if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            // The variable is re-read on each pass so that a repeated body sees whatever the tag
            // stored for that pass.
            action = (weblogic.management.console.actions.mbean.MBeanNavAction)  _pageContext.findAttribute("action");
            out.print("\r\n\r\n");

            // DeclareBeanTag "webDescriptor"
            if (__bean == null) { 
                __bean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();               
            } 
            __bean.setPageContext(_pageContext);
            __bean.setParent(__action); __parent = __bean;
            __bean.setId(weblogic.utils.StringUtils.valueOf("webDescriptor"));

            __bean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.WebDescriptorMBean"));

            		{ 
            			// If no "action" attribute was found, action is null here and this call
            			// throws NullPointerException, which goes to the catch block.
            			Object tmp_ = action.getMBean();
            			
            			// The bean is passed as a plain Object; the declared class set above is
            			// the type the page casts it to when it reads it back.
            			__bean.setBean(tmp_);
            		};

        __begCount = __bean.doStartTag();
        if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
        new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // scripting variable initialization
        weblogic.management.descriptors.WebDescriptorMBean webDescriptor = (weblogic.management.descriptors.WebDescriptorMBean)  _pageContext.findAttribute("webDescriptor");

        if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            webDescriptor = (weblogic.management.descriptors.WebDescriptorMBean)  _pageContext.findAttribute("webDescriptor");
            out.print("\r\n\r\n\r\n  ");

            // DeclareBeanTag "webServices"
            if (__webServices == null) { 
                __webServices = new weblogic.management.console.tags.deprecated.DeclareBeanTag();               
            } 
            __webServices.setPageContext(_pageContext);
            __webServices.setParent(__bean); __parent = __webServices;
            __webServices.setId(weblogic.utils.StringUtils.valueOf("webServices"));

            __webServices.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.old.WebServicesMBean"));

            		{ 
            			// This depends on webDescriptor being non-null, that is, on the enclosing
            			// tag having stored a WebDescriptorMBean under "webDescriptor".
            			Object tmp_ = webDescriptor.getWebServices();
            			
            			__webServices.setBean(tmp_);
            		};

        __begCount = __webServices.doStartTag();
        if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
        new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // scripting variable initialization
        weblogic.management.descriptors.webservice.old.WebServicesMBean webServices = (weblogic.management.descriptors.webservice.old.WebServicesMBean)  _pageContext.findAttribute("webServices");

        if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            webServices = (weblogic.management.descriptors.webservice.old.WebServicesMBean)  _pageContext.findAttribute("webServices");
            out.print("\r\n\r\n    ");

            // SmartNavNodeTag for the web services root
            if (__mbeanNode == null) { 
                __mbeanNode = new weblogic.management.console.tags.nav.SmartNavNodeTag();               
            } 
            __mbeanNode.setPageContext(_pageContext);
            __mbeanNode.setParent(__webServices); __parent = __mbeanNode;
              // The string "true" parses to Boolean.TRUE, so the root node is always requested
              // expanded.
              __mbeanNode.setExpanded(
                   Boolean.valueOf(
                      weblogic.utils.StringUtils.valueOf("true")));

          // The label is given as a key and not as literal text. The URL is set to the empty
          // string.
          __mbeanNode.setLabelId(weblogic.utils.StringUtils.valueOf("WebServices.plural.short"));

          __mbeanNode.setUrl(weblogic.utils.StringUtils.valueOf(""));

        // The root node is a plain tag, so the same EVAL_BODY_BUFFERED rejection applies.
        __begCount = __mbeanNode.doStartTag();
        if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
        new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n      ");

            // DeclareBeanSetTag for RPCServiceMBean
            if (__set == null) { 
                __set = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();               
            } 
            __set.setPageContext(_pageContext);
            __set.setParent(__mbeanNode); __parent = __set;
            // Only a class is given for this set, with no id and no bean, so the tag is left to
            // gather its members from that class and its context.
            __set.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.old.RPCServiceMBean"));

        __begCount = __set.doStartTag();
        if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
        new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n        ");

            // SmartNavNodeTag for the set
            if (__setNode == null) { 
                __setNode = new weblogic.management.console.tags.nav.SmartNavNodeTag();               
            } 
            __setNode.setPageContext(_pageContext);
            // This node gets no label, URL or expansion setting, only its parent.
            __setNode.setParent(__set); __parent = __setNode;

        __begCount = __setNode.doStartTag();
        if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
        new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n            ");

            // BeanIteratorTag over the set
            if (__iterator == null) { 
                __iterator = new weblogic.management.console.tags.deprecated.BeanIteratorTag();               
            } 
            __iterator.setPageContext(_pageContext);
            // The iterator's parent is the set node, so walking parents from any item node leads
            // up through the set and the root to the action tag.
            __iterator.setParent(__setNode); __parent = __iterator;

        // The iterator's start result is kept apart from __begCount because the item tags
        // overwrite __begCount, while the finally block still needs this value to know whether a
        // body was pushed.
        __iterCount = __iterator.doStartTag();

        if (__iterCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

        	// Only the iterator may buffer its body. For example, if doStartTag returns
        	// EVAL_BODY_BUFFERED, every item's output goes into the BodyContent until the matching
        	// popBody.
        	if (__iterCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) { 
        		out = _pageContext.pushBody();
        		__iterator.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
        		// doInitBody runs once, before the first pass of the body, as the BodyTag protocol
        		// requires.
        		__iterator.doInitBody();
        	}

            // The finally block pops the pushed body even when an item tag throws or returns
            // SKIP_PAGE, so out never stays pointed at the iterator's buffer.
            try {
            do {
                out.print("\r\n              ");

                // SmartNavNodeTag for each item
                if (__itemNode == null) { 
                    __itemNode = new weblogic.management.console.tags.nav.SmartNavNodeTag();               
                } 
                __itemNode.setPageContext(_pageContext);
                __itemNode.setParent(__iterator); __parent = __itemNode;

                // Each pass of the iterator body re-initializes and restarts the same per-item
                // node handler.
                __begCount = __itemNode.doStartTag();
                if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
                new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                	do {
                		out.print("\r\n\t          ");
                	} while (__itemNode.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                }

                // SKIP_PAGE stops the page. Every tag from this node up to the action tag is
                // released, and the method returns without writing the rest.
                if (__itemNode.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __parent = null; 
                    _releaseTags(__itemNode);
                    return;
                }
                // __parent is moved back to the enclosing tag before release, so the catch block
                // never releases a tag that has already been released.
                __parent = __itemNode.getParent();
                __itemNode.release();

                // Written once per item, after each node.
                out.print(" \r\n            ");
            } while (__iterator.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            finally {
        		// restore the enclosing writer if a body was pushed
        		if (__iterCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) { 
        			out = _pageContext.popBody();
        		}
            }
        } 

            // The iterator's doEndTag runs after the body has been popped, so anything it writes
            // goes to the enclosing writer.
            if (__iterator.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__iterator);
                return;
            }
            __parent = __iterator.getParent();
            __iterator.release();

            // Separates the set node's iterator output from the next pass of the set node's body.
            out.print("\r\n        ");
        }
        while (__setNode.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }

            // Ends the set node for the RPC set. SKIP_PAGE here releases the set node and every
            // tag above it.
            if (__setNode.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__setNode);
                return;
            }
            __parent = __setNode.getParent();
            __setNode.release();

            out.print("\r\n      ");
        }
        while (__set.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }

            // Ends the RPC set. The same handler is then used for the second set.
            if (__set.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__set);
                return;
            }
            __parent = __set.getParent();
            __set.release();

            // The HTML comment marks the end of the first set in the rendered page.
            out.print(" <!-- end of RPCServiceMBean set -->\r\n\r\n      ");

            // DeclareBeanSetTag for MessageServiceMBean
            if (__set == null) { 
                // __set is already non-null from the RPC set, so this handler is reused and only
                // re-initialized by the setters below.
                __set = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();               
            } 
            __set.setPageContext(_pageContext);
            __set.setParent(__mbeanNode); __parent = __set;
            // Same shape as the RPC block, but the set is declared for MessageServiceMBean.
            __set.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.old.MessageServiceMBean"));

        __begCount = __set.doStartTag();
        if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
        new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n        ");

            // SmartNavNodeTag for the set
            if (__itemNode == null) { 
                // In this block the roles are swapped: __itemNode serves as the set-level node and
                // __setNode as the per-item node. Each handler is reused after its release above.
                __itemNode = new weblogic.management.console.tags.nav.SmartNavNodeTag();               
            } 
            __itemNode.setPageContext(_pageContext);
            __itemNode.setParent(__set); __parent = __itemNode;

        __begCount = __itemNode.doStartTag();
        if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
        new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n            ");

            // BeanIteratorTag over the set
            if (__iterator == null) { 
                __iterator = new weblogic.management.console.tags.deprecated.BeanIteratorTag();               
            } 
            __iterator.setPageContext(_pageContext);
            // The iterator's parent here is __itemNode, the set-level node of this block.
            __iterator.setParent(__itemNode); __parent = __iterator;

        // This overwrites __iterCount from the first set. That value was already used by the first
        // finally block.
        __iterCount = __iterator.doStartTag();

        if (__iterCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

        	// Same buffering rule as in the first set: only a buffered start pushes a body.
        	if (__iterCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) { 
        		out = _pageContext.pushBody();
        		__iterator.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
        		__iterator.doInitBody();
        	}

            try {
            do {
                out.print("\r\n              ");

                // SmartNavNodeTag for each item
                if (__setNode == null) { 
                    __setNode = new weblogic.management.console.tags.nav.SmartNavNodeTag();               
                } 
                __setNode.setPageContext(_pageContext);
                __setNode.setParent(__iterator); __parent = __setNode;

                // The per-item node in this block is __setNode, restarted once per pass of the
                // iterator.
                __begCount = __setNode.doStartTag();
                if (__begCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw 
                new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                if (__begCount != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                	do {
                		out.print("\r\n  \t          ");
                	} while (__setNode.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                }

                // SKIP_PAGE releases the chain starting at this per-item node and ends the
                // request.
                if (__setNode.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __parent = null; 
                    _releaseTags(__setNode);
                    return;
                }
                __parent = __setNode.getParent();
                __setNode.release();

                out.print(" \r\n            ");
            } while (__iterator.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            finally {
        		// restore the enclosing writer if a body was pushed
        		if (__iterCount == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) { 
        			out = _pageContext.popBody();
        		}
            }
        } 

            // Ends the second iterator, after its body has been popped by the finally block.
            if (__iterator.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__iterator);
                return;
            }
            __parent = __iterator.getParent();
            __iterator.release();

            out.print("\r\n        ");
        }
        while (__itemNode.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }

            // Ends the set-level node for the message set.
            if (__itemNode.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__itemNode);
                return;
            }
            __parent = __itemNode.getParent();
            __itemNode.release();

            out.print("\r\n      ");
        }
        while (__set.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }

            // Ends the message set. After this the root node's body pass is done.
            if (__set.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__set);
                return;
            }
            __parent = __set.getParent();
            __set.release();

            // The HTML comment marks the end of the second set in the rendered page.
            out.print(" <!-- end of MessageServiceMBean set -->\r\n    ");
        }
        while (__mbeanNode.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }

            // Ends the root node. If its doAfterBody returned EVAL_BODY_AGAIN, both set blocks
            // would have run again before this point.
            if (__mbeanNode.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__mbeanNode);
                return;
            }
            __parent = __mbeanNode.getParent();
            __mbeanNode.release();

            out.print("\r\n\r\n  ");
        }
        while (__webServices.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }

            if (__webServices.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__webServices);
                return;
            }
            __parent = __webServices.getParent();
            // After release, the "webServices" attribute is read again from the page context into
            // a second local.
            __webServices.release(); weblogic.management.descriptors.webservice.old.WebServicesMBean webServices2 = (weblogic.management.descriptors.webservice.old.WebServicesMBean)  _pageContext.findAttribute("webServices");

            out.print("\r\n\r\n");
        }
        while (__bean.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }

            // Ends the web descriptor declaration tag, with the same SKIP_PAGE handling as every
            // other level.
            if (__bean.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__bean);
                return;
            }
            __parent = __bean.getParent();
            __bean.release(); weblogic.management.descriptors.WebDescriptorMBean webDescriptor2 = (weblogic.management.descriptors.WebDescriptorMBean)  _pageContext.findAttribute("webDescriptor");

            out.print("\r\n");
        }
        while (__action.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }

            // Ends the outermost tag. If its body was skipped, this is the first tag end reached
            // after doStartTag.
            if (__action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null; 
                _releaseTags(__action);
                return;
            }
            __parent = __action.getParent();
            __action.release(); weblogic.management.console.actions.mbean.MBeanNavAction action2 = (weblogic.management.console.actions.mbean.MBeanNavAction)  _pageContext.findAttribute("action");

            // Trailing template text, written only when no tag returned SKIP_PAGE.
            out.print("\r\n");

        }
        catch (Throwable __ee) {
            // pop body, if necessary
            while (out != null && out != __out) out = _pageContext.popBody();
            // The loop above has already popped every pushed body back to the page writer. This
            // call releases the innermost open tag and all of its ancestors, and
            // handlePageException then routes the Throwable to the page's error handling.
            _releaseTags(__parent);
            ((weblogic.servlet.jsp.PageContextImpl) _pageContext).handlePageException(__ee);
        }

	}

	/**
	 * Walks up the parent chain and releases each tag. For a failure inside an item node, the
	 * chain is item node, iterator, set node, set, root node, web services, descriptor, action:
	 * eight releases, stopping at the action tag's null parent.
	 */
	private static void _releaseTags (javax.servlet.jsp.tagext.Tag tag) {
		while (tag != null) {
			javax.servlet.jsp.tagext.Tag t = tag;
			// The parent is read before release, so the walk does not depend on what release
			// leaves in the tag.
			tag = tag.getParent();
			// Exceptions from release are swallowed so that each remaining ancestor is still
			// released and the original page exception is the one that gets reported.
			try { t.release(); } catch (Exception ex) { }
		}
	}

	/**
	 * Performs the same staleness check as _isStale but takes the checker as an argument, so it
	 * can be called without a servlet instance or its context.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _check) {
		javax.servlet.http.HttpSession session = null;
		long lastModified = 0L; 
		if (_check.isResourceStale("/war/webservices/old/nav.jsp",1077838327734L, "7.0.5.0", "America/Los_Angeles"))
			  return true; 
		return false;
	}
}
