/*
 * Renders the console page for a connector descriptor: a form with a persist button and a validate
 * button, each bound to an action built on the current descriptor MBean. Control runs top-down
 * through nested tag handlers: the action tag exposes an MBeanDialogAction under "action", the
 * declare-bean tag publishes that action's MBean as "bean", and a page tag and two dialog tags
 * frame the form, whose labels come from the request's Catalog. The local _parent tracks the
 * innermost open tag, so a failure can release the open chain before the page context forwards the
 * error to /common/error.jsp. _isStale and _staticIsStale let the container ask whether
 * /connector/ConnectorDescriptor.jsp has changed.
 */
package weblogic.management.console.webapp._connector;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.DoPersistTopLevelDescriptorAction;
import weblogic.management.console.actions.mbean.DoValidateTopLevelDescriptorAction;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
*
* ConnectorDescriptor.jsp
* 
*/



public final class __connectordescriptor extends JspBase implements StaleIndicator {



	/**
	 * Reports staleness by casting the servlet context to StaleChecker and asking it about the
	 * page resource; for the same checker it gives the same answer as _staticIsStale.
	 */
	public boolean _isStale() {
		StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
		long lastModified = 0L;
		Object compileContext = null;
		if (sci.isResourceStale("/connector/ConnectorDescriptor.jsp", 1077838320484L,"7.0.5.0","America/Los_Angeles")) return true;
		return false;
	}




    /**
     * Handles one request. The tag handlers are locals that start at null, so each request builds
     * fresh handlers. Each tag is given the page context and its enclosing tag, then started, its
     * body looped while doAfterBody asks for another pass, then ended and released before the next
     * sibling tag runs.
     */
    public void _jspService(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException {
        ServletContext application = this.getServletConfig().getServletContext();
    	Tag _parent = null;
    	int __tag = 0;
    	int __tag2 = 0;
    	int __tag3 = 0;
    	int __tag4 = 0;
    	int __tag5 = 0;
    	int __tag6 = 0;
    	ActionTag _jsp_weblogic_console_action_3 = null;
    	DeclareBeanTag _jsp_weblogic_console_declareBean_4 = null;
    	DialogTag _jsp_weblogic_console_dialog_5 = null;
    	ButtonTag _jsp_weblogic_console_button_6 = null;
    	DialogTag _jsp_weblogic_console_dialog_7 = null;
    	PageTag _jsp_weblogic_console_page_1 = null;
    	__connectordescriptor page = this;
    	// Arguments in order: the error page for uncaught exceptions, a session is needed, an
    	// 8192-byte output buffer, and auto-flush on, so output larger than the buffer is flushed
    	// instead of overflowing.
    	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    	JspWriter out = pageContext.getOut();
    	// Keeps the top-level writer so the catch block can pop pushed body contents until out is
    	// back to it.
    	JspWriter _oldOut = out;
    	Object tmpJO0 = null;
    	// Creates a session if none exists, before any tag reads session-scoped attributes.
    	request.getSession(true);
    	try {
    		out.print("\r\n\r\n\r\n");
    		out.print("\r\n");
    		out.print("\r\n");
    		out.print("\r\n");
    		out.print("\r\n");
    		out.print("\r\n");
    		out.print("\r\n\r\n");
    	
			
      		MBeanDialogAction action = null;
      		if (_jsp_weblogic_console_action_3 == null) {
      			_jsp_weblogic_console_action_3 = new ActionTag();
      		}
      		// Setting _parent right after linking the tag means a throw anywhere inside this tag
      		// releases it and all its ancestors.
      		_jsp_weblogic_console_action_3.setPageContext(pageContext);
      		_jsp_weblogic_console_action_3.setParent(null);
      		_parent = _jsp_weblogic_console_action_3;
      		_jsp_weblogic_console_action_3.setId(StringUtils.valueOf("action"));
      		_jsp_weblogic_console_action_3.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
    		// ActionTag is not a BodyTag, so it cannot be given a buffered body; such a return
    		// value is turned into an exception.
    		__tag = _jsp_weblogic_console_action_3.doStartTag();
    		if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
    			throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    		}
    		// Read after doStartTag because the action tag publishes the object then.
    		// findAttribute searches the page, request, session and application scopes in that
    		// order, and gives null if no scope holds "action".
    		action = (MBeanDialogAction)pageContext.findAttribute("action");
    		if (__tag != Tag.SKIP_BODY) {
    			do {
    				// Re-read on every body pass, since the tag may replace the attribute between
    				// passes.
    				action = (MBeanDialogAction)pageContext.findAttribute("action");
    				out.print("\r\n");
    				
				
      			if (_jsp_weblogic_console_declareBean_4 == null) {
      				_jsp_weblogic_console_declareBean_4 = new DeclareBeanTag();
      			}
      			_jsp_weblogic_console_declareBean_4.setPageContext(pageContext);
      			_jsp_weblogic_console_declareBean_4.setParent(_jsp_weblogic_console_action_3);
      			_parent = _jsp_weblogic_console_declareBean_4;
      			// The bean is the action's MBean. If no "action" attribute was found, action is
      			// null here and the call throws, which the catch block hands to the error page.
      			_jsp_weblogic_console_declareBean_4.setBean(action.getMBean());
      			_jsp_weblogic_console_declareBean_4.setId(StringUtils.valueOf("bean"));
      			_jsp_weblogic_console_declareBean_4.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.ConnectorDescriptorMBean"));
    				__tag2 = _jsp_weblogic_console_declareBean_4.doStartTag();
    				if (__tag2 == BodyTag.EVAL_BODY_BUFFERED) {
    					throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    				}
    				// The cast throws ClassCastException if "bean" holds a different type; like
    				// any throw here, that ends at the error page.
    				ConnectorDescriptorMBean bean = (ConnectorDescriptorMBean)pageContext.findAttribute("bean");
    				if (__tag2 != Tag.SKIP_BODY) {
    					do {
    						bean = (ConnectorDescriptorMBean)pageContext.findAttribute("bean");
    						out.print("\r\n");
    						
								
      					if (_jsp_weblogic_console_page_1 == null) {
      						_jsp_weblogic_console_page_1 = new PageTag();
      					}
      					_jsp_weblogic_console_page_1.setPageContext(pageContext);
      					_jsp_weblogic_console_page_1.setParent(_jsp_weblogic_console_declareBean_4);
      					_parent = _jsp_weblogic_console_page_1;
    						__tag3 = _jsp_weblogic_console_page_1.doStartTag();
    						if (__tag3 == BodyTag.EVAL_BODY_BUFFERED) {
    							throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    						}
    						if (__tag3 != Tag.SKIP_BODY) {
    							do {
    								out.print("\r\n  ");
    								
											
      							if (_jsp_weblogic_console_dialog_5 == null) {
      								_jsp_weblogic_console_dialog_5 = new DialogTag();
      							}
      							_jsp_weblogic_console_dialog_5.setPageContext(pageContext);
      							_jsp_weblogic_console_dialog_5.setParent(_jsp_weblogic_console_page_1);
      							_parent = _jsp_weblogic_console_dialog_5;
    								__tag4 = _jsp_weblogic_console_dialog_5.doStartTag();
    								if (__tag4 != Tag.SKIP_BODY) {
    									// DialogTag may buffer its body. pushBody swaps out for a
    									// BodyContent the tag can read, and doInitBody runs before
    									// the first pass, so later prints in this body go into
    									// that buffer rather than the response.
    									if (__tag4 == BodyTag.EVAL_BODY_BUFFERED) {
	   									out = pageContext.pushBody();
	   									_jsp_weblogic_console_dialog_5.setBodyContent((BodyContent) out);
	   									_jsp_weblogic_console_dialog_5.doInitBody();
   									}
    									// The finally pops the buffer only when one was pushed,
    									// keeping the writer stack balanced even if the body
    									// throws.
    									try {
    									do {
    										out.print("\r\n    ");
    										
 											
      									if (_jsp_weblogic_console_dialog_7 == null) {
      										_jsp_weblogic_console_dialog_7 = new DialogTag();
      									}
      									_jsp_weblogic_console_dialog_7.setPageContext(pageContext);
      									_jsp_weblogic_console_dialog_7.setParent(_jsp_weblogic_console_dialog_5);
      									_parent = _jsp_weblogic_console_dialog_7;
      									// The inner dialog, named "config", holds the form; it
      									// nests inside the outer dialog and may push its own
      									// buffer on top of the outer one.
      									_jsp_weblogic_console_dialog_7.setName(StringUtils.valueOf("config"));
    										__tag6 = _jsp_weblogic_console_dialog_7.doStartTag();
    										if (__tag6 != Tag.SKIP_BODY) {
    											if (__tag6 == BodyTag.EVAL_BODY_BUFFERED) {
	   											out = pageContext.pushBody();
	   											_jsp_weblogic_console_dialog_7.setBodyContent((BodyContent) out);
	   											_jsp_weblogic_console_dialog_7.doInitBody();
   											}
    											try {
    											do {
    												out.print("\r\n\r\n");
    												
 		// The Catalog is looked up from the page context and supplies the label text for the
 		// "descriptor.label.persist" and "descriptor.label.validate" keys.
 		Catalog catalog = Helpers.catalog(pageContext);
 	
    												out.print("\r\n<form>\r\n<table><tr><td width='325'>\r\n");
    												out.print( String.valueOf(catalog.getText("descriptor.label.persist")) );
    												out.print("</td><td width='750'>\r\n");
    												
 		// A new persist action wrapping the current bean is built on every body pass; the button
 		// below carries it.
 		DoPersistTopLevelDescriptorAction persist = new
			DoPersistTopLevelDescriptorAction(bean);
	
    												out.print("\r\n        ");
    												
      									// First use of the button handler. The validate button
      									// further down reuses this same instance after release().
      									if (_jsp_weblogic_console_button_6 == null) {
      										_jsp_weblogic_console_button_6 = new ButtonTag();
      									}
      									_jsp_weblogic_console_button_6.setPageContext(pageContext);
      									_jsp_weblogic_console_button_6.setParent(_jsp_weblogic_console_dialog_7);
      									_parent = _jsp_weblogic_console_button_6;
										_jsp_weblogic_console_button_6.setLabelId(StringUtils.valueOf("Persist"));
										_jsp_weblogic_console_button_6.setAction(persist);
												__tag5 = _jsp_weblogic_console_button_6.doStartTag();
												if (__tag5 == BodyTag.EVAL_BODY_BUFFERED) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}
												// SKIP_PAGE from doEndTag stops the page: the button
												// and its enclosing tags are released through
												// _releaseTags, and the method returns without
												// writing the rest of the page.
												if (_jsp_weblogic_console_button_6.doEndTag() == Tag.SKIP_PAGE) {
													_parent = null;
													_releaseTags (_jsp_weblogic_console_button_6);
													return;
												} else {
													_parent = _jsp_weblogic_console_button_6.getParent();
													_jsp_weblogic_console_button_6.release();
												}
    												out.print("\r\n</td></tr><tr><td>\r\n");
    												out.print( String.valueOf(catalog.getText("descriptor.label.validate")) );
    												out.print("</td><td>\r\n");
    												
 		DoValidateTopLevelDescriptorAction validate = new
			DoValidateTopLevelDescriptorAction(bean);
	
    												out.print("\r\n        ");
    												
      									// Here the handler is already non-null from the persist
      									// button, so the same ButtonTag is reconfigured with a new
      									// label and action instead of being created again.
      									if (_jsp_weblogic_console_button_6 == null) {
      										_jsp_weblogic_console_button_6 = new ButtonTag();
      									}
      									_jsp_weblogic_console_button_6.setPageContext(pageContext);
      									_jsp_weblogic_console_button_6.setParent(_jsp_weblogic_console_dialog_7);
      									_parent = _jsp_weblogic_console_button_6;
										_jsp_weblogic_console_button_6.setLabelId(StringUtils.valueOf("Validate"));
										_jsp_weblogic_console_button_6.setAction(validate);
												__tag5 = _jsp_weblogic_console_button_6.doStartTag();
												if (__tag5 == BodyTag.EVAL_BODY_BUFFERED) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}
												if (_jsp_weblogic_console_button_6.doEndTag() == Tag.SKIP_PAGE) {
													_parent = null;
													_releaseTags (_jsp_weblogic_console_button_6);
													return;
												} else {
													_parent = _jsp_weblogic_console_button_6.getParent();
													_jsp_weblogic_console_button_6.release();
												}
    												out.print("\r\n</td></tr>\r\n</table>\r\n</form>\r\n\r\n    ");
    											} while (_jsp_weblogic_console_dialog_7.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
    											} finally {
    												// Pops only if this dialog pushed a buffer. out then
    												// points at the enclosing writer again, which is
    												// either the response writer or the outer dialog's
    												// buffer.
    												if (__tag6 == BodyTag.EVAL_BODY_BUFFERED) {
    													out = pageContext.popBody();
    												}
    											}
    										}
    										// Follows the same end-of-tag rule as the buttons:
    										// SKIP_PAGE releases the chain and returns; otherwise
    										// _parent steps back to the outer dialog before this
    										// handler is released.
    										if (_jsp_weblogic_console_dialog_7.doEndTag() == Tag.SKIP_PAGE) {
    											_parent = null;
    											_releaseTags (_jsp_weblogic_console_dialog_7);
    											return;
    										} else {
    											_parent = _jsp_weblogic_console_dialog_7.getParent();
    											_jsp_weblogic_console_dialog_7.release();
    										}
    										out.print("        \r\n  ");
    									} while (_jsp_weblogic_console_dialog_5.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
    									} finally {
    										if (__tag4 == BodyTag.EVAL_BODY_BUFFERED) {
    											out = pageContext.popBody();
    										}
    									}
    								}
    								if (_jsp_weblogic_console_dialog_5.doEndTag() == Tag.SKIP_PAGE) {
    									_parent = null;
    									_releaseTags (_jsp_weblogic_console_dialog_5);
    									return;
    								} else {
    									_parent = _jsp_weblogic_console_dialog_5.getParent();
    									_jsp_weblogic_console_dialog_5.release();
    								}
    								out.print("\r\n  ");
    							} while (_jsp_weblogic_console_page_1.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
    						}
    						if (_jsp_weblogic_console_page_1.doEndTag() == Tag.SKIP_PAGE) {
    							_parent = null;
    							_releaseTags (_jsp_weblogic_console_page_1);
    							return;
    						} else {
    							_parent = _jsp_weblogic_console_page_1.getParent();
    							_jsp_weblogic_console_page_1.release();
    						}
    						out.print("\r\n\r\n");
    					} while (_jsp_weblogic_console_declareBean_4.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
    				}
    				if (_jsp_weblogic_console_declareBean_4.doEndTag() == Tag.SKIP_PAGE) {
    					_parent = null;
    					_releaseTags (_jsp_weblogic_console_declareBean_4);
    					return;
    				} else {
    					_parent = _jsp_weblogic_console_declareBean_4.getParent();
    					_jsp_weblogic_console_declareBean_4.release();
    				}
    				// Re-read after the declare-bean tag ends, since doEndTag may have changed the
    				// attribute.
    				bean = (ConnectorDescriptorMBean)pageContext.findAttribute("bean");
    				out.print("\r\n");
    			} while (_jsp_weblogic_console_action_3.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
    		}
    		// Closes the outermost tag. On a normal end _parent returns to null, because the
    		// action tag was started with no parent.
    		if (_jsp_weblogic_console_action_3.doEndTag() == Tag.SKIP_PAGE) {
    			_parent = null;
    			_releaseTags (_jsp_weblogic_console_action_3);
    			return;
    		} else {
    			_parent = _jsp_weblogic_console_action_3.getParent();
    			_jsp_weblogic_console_action_3.release();
    		}
    		action = (MBeanDialogAction)pageContext.findAttribute("action");
    		out.print("\r\n\r\n\r\n");
    	} catch (Throwable t) {
    		// Pops each BodyContent still pushed by an open dialog, so the page context's writer
    		// is back to the response writer before the error is handled.
    		while (out != null && out != _oldOut) {
    			out = pageContext.popBody();
    		}
    		// Releases the innermost open tag and every ancestor. _parent is null if the failure
    		// came before any tag opened or after a closing step reset it, and then nothing is
    		// released.
    		_releaseTags(_parent);
    		((PageContextImpl)pageContext).handlePageException(t);
    	} 
    }
		
		/**
		 * Walks up the getParent chain from the given tag and releases each tag in turn. The
		 * parent is read before release() is called, because release may clear it.
		 */
		private static void _releaseTags(Tag _parent) {
			while (_parent != null) {
				Tag releasedTag = _parent;
				_parent = _parent.getParent();
				// An exception from one release is swallowed so the rest of the chain is still
				// released and the original error is not replaced.
				try {
					releasedTag.release();
				} catch (Exception e) {
				}
			}
		}
    
	
		/**
		 * Static form of the staleness check that takes the checker as a parameter, so it can be
		 * called without an instance of this page.
		 */
		public static boolean _staticIsStale(StaleChecker sci) {
			long lastModified = 0L;
			Object compileContext = null;
	 			if (sci.isResourceStale("/connector/ConnectorDescriptor.jsp", 1077838320484L,"7.0.5.0","America/Los_Angeles")) return true;
			return false;
		}

}
