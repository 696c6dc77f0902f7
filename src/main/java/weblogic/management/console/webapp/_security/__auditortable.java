/*
 * Renders a console page for auditor security providers: a header with one create link per auditor
 * provider type available in the current scope, or a no-providers message, followed by a table of
 * Auditor MBeans sorted by Name. _jspService nests tag handlers in a fixed order: action, bean
 * set, page, then header links and table as siblings inside the page. It records the innermost
 * open handler in _activeTag, so both the early SKIP_PAGE exits and the catch block can release
 * the open chain through _releaseTags. _isStale and _staticIsStale run the same staleness check
 * against a StaleChecker.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Servlet for the auditor table page; it implements StaleIndicator so the container can ask
 * whether its page resource has changed.
 */
public final class __auditortable extends JspBase implements StaleIndicator {

    /**
     * Gets its answer from the servlet context, so the container's ServletContext must implement
     * StaleChecker or the cast throws ClassCastException.
     */
    public boolean _isStale() {
      StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
      Object deps = null;
      long lastModified = 0;
      
      // True only when the checker reports the resource changed relative to the recorded
      // timestamp, version string and time zone passed here; the same arguments appear in
      // _staticIsStale, so edit both together.
      if (sci.isResourceStale( "/security/AuditorTable.jsp",  1077838325890l,  "7.0.5.0" , "America/Los_Angeles" )) {
        return true;
      }
      return false;
    }


    /**
     * Handles one request by writing literal whitespace and running the tag handlers in document
     * order; every handler follows the same protocol of setPageContext, setParent, attributes,
     * doStartTag, optional body loop, doEndTag and release.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws java.io.IOException, ServletException
    { 
        getServletConfig().getServletContext();   
        // Innermost handler that has been started and not yet released; the catch block and every
        // SKIP_PAGE exit release from here up through getParent.
        Tag _activeTag = null;   
        // Return code of the most recent doStartTag, doEndTag call, reused by every handler in
        // turn.
        int __result;
        
        // One local per tag use; each starts null, so each null check below always creates a fresh
        // handler on this request.
        weblogic.management.console.tags.deprecated.ActionTag _jspx_th_action_action1 = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_console_CreateLink1 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_console_DeclareBeanSetTag1 = null;
        weblogic.management.console.tags.HeaderLinksTag _jspx_th_console_HeaderLinksTag1 = null;
        weblogic.management.console.tags.TextTag _jspx_th_console_Text1 = null;
        weblogic.management.console.tags.table.TableTag _jspx_th_console_self_table1 = null;
        weblogic.management.console.tags.deprecated.PageTag _jspx_th_console_page1 = null;
        weblogic.management.console.tags.table.ColumnTag _jspx_th_console_self_column1 = null;
        weblogic.management.console.tags.table.ColumnTag _jspx_th_console_self_column2 = null;
        

        JspFactory factory = JspFactory.getDefaultFactory();
        // Uses /common/error.jsp as the error page, requires a session, an 8192-byte buffer and
        // auto-flush, per the standard JspFactory.getPageContext parameters.
        PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the catch block can tell whether pushed body writers are still on top of the
        // original writer.
        final JspWriter initOut = out;
        // Creates a session if the request has none, matching the session requirement given to the
        // page context.
        request.getSession(true);
        try{
            out.print("\r\n\r\n\r\n");
             out.print("\r\n");
             out.print( "\r\n" );
             out.print("\r\n\r\n");
            
            if (_jspx_th_action_action1 == null) {
                _jspx_th_action_action1 = new weblogic.management.console.tags.deprecated.ActionTag();
            } 
            // Outermost handler, so its parent is null; that null ends the parent walk in
            // _releaseTags.
            _jspx_th_action_action1.setPageContext(pageContext);
            _jspx_th_action_action1.setParent(null);
            // Set before doStartTag so a failure inside the start call still releases this
            // handler.
            _activeTag = _jspx_th_action_action1;
            // The id "action" is the attribute name later read through pageContext.findAttribute
            // to get the ListMBeansAction.
            _jspx_th_action_action1.setId(StringUtils.valueOf("action"));
            // Names the action class the tag is to provide under the id "action".
            _jspx_th_action_action1.setClass(StringUtils.valueOf(
                          "weblogic.management.console.actions.mbean.ListMBeansAction"));
                      __result = _jspx_th_action_action1.doStartTag();
                           // These handlers are driven as plain Tag handlers with no body
                           // buffering, so a buffered-body request is rejected with
                           // JspTagException, which the catch block then handles.
                           if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }
                      
                           ListMBeansAction action1 = (ListMBeansAction)pageContext.findAttribute("action");
                          
            // SKIP_BODY skips the whole nested content; any other start result runs the body, and
            // doAfterBody returning EVAL_BODY_AGAIN repeats it.
            if (__result!=Tag.SKIP_BODY) {
                 do {
                    // Looked up on each pass of the body; findAttribute returns null if nothing is
                    // stored under "action", and the later getScopeMBean call would then throw
                    // into the catch block.
                    ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n    ");
                    if (_jspx_th_console_DeclareBeanSetTag1 == null) {
                        _jspx_th_console_DeclareBeanSetTag1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    } 
                    _jspx_th_console_DeclareBeanSetTag1.setPageContext(pageContext);
                    _jspx_th_console_DeclareBeanSetTag1.setParent(_jspx_th_action_action1);
                    _activeTag = _jspx_th_console_DeclareBeanSetTag1;
                    // Declares Auditor as the MBean class for the nested page, table and links.
                    _jspx_th_console_DeclareBeanSetTag1.setClass(StringUtils.valueOf(
                          "weblogic.management.security.audit.Auditor"));
                      __result = _jspx_th_console_DeclareBeanSetTag1.doStartTag();
                           if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }
                    if (__result!=Tag.SKIP_BODY) {
                     do {
                       out.print("\r\n        ");
                       if (_jspx_th_console_page1 == null) {
                           _jspx_th_console_page1 = new weblogic.management.console.tags.deprecated.PageTag();
                       } 
                       _jspx_th_console_page1.setPageContext(pageContext);
                       // The page handler's parent is the bean-set handler, extending the chain
                       // that _releaseTags follows.
                       _jspx_th_console_page1.setParent(_jspx_th_console_DeclareBeanSetTag1);
                       _activeTag = _jspx_th_console_page1;
                       __result = _jspx_th_console_page1.doStartTag();
                            if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                               throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                           
                       if (__result!=Tag.SKIP_BODY) {
                            do {
                               out.print("\r\n            ");
                               if (_jspx_th_console_HeaderLinksTag1 == null) {
                                   _jspx_th_console_HeaderLinksTag1 = new weblogic.management.console.tags.HeaderLinksTag();
                               } 
                               _jspx_th_console_HeaderLinksTag1.setPageContext(pageContext);
                               // The header links sit inside the page handler; the table below is
                               // their sibling with the same parent.
                               _jspx_th_console_HeaderLinksTag1.setParent(_jspx_th_console_page1);
                               _activeTag = _jspx_th_console_HeaderLinksTag1;
                               __result = _jspx_th_console_HeaderLinksTag1.doStartTag();
                                    if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                   
                               if (__result!=Tag.SKIP_BODY) {
                                    do {
                                       out.print("\r\n");
                                       // Asks for the auditor provider type names available in the
                                       // scope MBean of the list action; the length of this array
                                       // chooses between create links and the no-providers text.
                                       String[] providerNames = Security.getProviderTypeNames("weblogic.management.security.audit.Auditor", action.getScopeMBean());
                                       if (providerNames.length > 0) {
                                          // Writes one create link per name; with two names the
                                          // same handler object is configured, run and released
                                          // twice, once for each.
                                          for (int i = 0; i < providerNames.length; i++) {
                                          out.print("\r\n                    ");
                                          if (_jspx_th_console_CreateLink1 == null) {
                                              _jspx_th_console_CreateLink1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                          } 
                                          _jspx_th_console_CreateLink1.setPageContext(pageContext);
                                          _jspx_th_console_CreateLink1.setParent(_jspx_th_console_HeaderLinksTag1);
                                          _activeTag = _jspx_th_console_CreateLink1;
                                          // The provider type name sets both the link's class and
                                          // the class given to the CreateMBeanAction, so each link
                                          // creates an MBean of its own provider type in the same
                                          // scope.
                                          _jspx_th_console_CreateLink1.setClass(providerNames[i]);
                                          _jspx_th_console_CreateLink1.setAction(new CreateMBeanAction(action.getScopeMBean(), providerNames[i]));
                                          __result = _jspx_th_console_CreateLink1.doStartTag();
                                               if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                                                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                               }
                                          // Create links have no body, so doEndTag follows
                                          // doStartTag directly.
                                          __result = _jspx_th_console_CreateLink1.doEndTag();
                                          // SKIP_PAGE ends the request here; _releaseTags then
                                          // releases this link and its parents, the header links,
                                          // page, bean set and action handlers, five in all.
                                          if (__result == Tag.SKIP_PAGE) {
                                              _activeTag = null;
                                              _releaseTags(_jspx_th_console_CreateLink1);
                                              return;
                                           }
                                          // Steps _activeTag back to the header links handler
                                          // before releasing the link, so a later exception
                                          // releases only handlers still open.
                                          _activeTag = _jspx_th_console_CreateLink1.getParent();
                                          _jspx_th_console_CreateLink1.release();
                                          out.print("\r\n");
                                          }
                                       } else {
                                          // Reached only when the provider lookup returns an empty
                                          // array.
                                          out.print("\r\n                ");
                                          if (_jspx_th_console_Text1 == null) {
                                              _jspx_th_console_Text1 = new weblogic.management.console.tags.TextTag();
                                          } 
                                          _jspx_th_console_Text1.setPageContext(pageContext);
                                          _jspx_th_console_Text1.setParent(_jspx_th_console_HeaderLinksTag1);
                                          _activeTag = _jspx_th_console_Text1;
                                          // Prints the localized text found under the key
                                          // Auditor.noproviders instead of any create link.
                                          _jspx_th_console_Text1.setTextId(StringUtils.valueOf(
                                                  "Auditor.noproviders"));
                                          __result = _jspx_th_console_Text1.doStartTag();
                                               if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                                                  throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                               }
                                          __result = _jspx_th_console_Text1.doEndTag();
                                          if (__result == Tag.SKIP_PAGE) {
                                              _activeTag = null;
                                              _releaseTags(_jspx_th_console_Text1);
                                              return;
                                           }
                                          _activeTag = _jspx_th_console_Text1.getParent();
                                          _jspx_th_console_Text1.release();
                                          out.print("\r\n");
                                       }
                                       out.print("\r\n            ");

                                    } while (_jspx_th_console_HeaderLinksTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                               }
                               // The header links handler's end can also stop the page; otherwise
                               // control moves on to the table inside the same page handler.
                               __result = _jspx_th_console_HeaderLinksTag1.doEndTag();
                               if (__result == Tag.SKIP_PAGE) {
                                   _activeTag = null;
                                   _releaseTags(_jspx_th_console_HeaderLinksTag1);
                                   return;
                                }
                               _activeTag = _jspx_th_console_HeaderLinksTag1.getParent();
                               _jspx_th_console_HeaderLinksTag1.release();
                               out.print("\r\n            ");
                               if (_jspx_th_console_self_table1 == null) {
                                   _jspx_th_console_self_table1 = new weblogic.management.console.tags.table.TableTag();
                               } 
                               _jspx_th_console_self_table1.setPageContext(pageContext);
                               // The table's parent is the page handler, not the header links,
                               // since that handler has already ended and been released.
                               _jspx_th_console_self_table1.setParent(_jspx_th_console_page1);
                               _activeTag = _jspx_th_console_self_table1;
                               _jspx_th_console_self_table1.setClass(StringUtils.valueOf(
                                      "weblogic.management.security.audit.Auditor"));
                               // Rows are sorted by the Name attribute.
                               _jspx_th_console_self_table1.setSort(StringUtils.valueOf(
                                      "Name"));
                               __result = _jspx_th_console_self_table1.doStartTag();
                                    if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                               // The table body declares its columns; if doAfterBody returns
                               // EVAL_BODY_AGAIN, all four column declarations run again.
                               if (__result!=Tag.SKIP_BODY) {
                                    do {
                                       out.print("\r\n                ");
                                       // The same column handler object is reused for the Name,
                                       // Description and Version columns, with each use fully
                                       // started, ended and released before the next one.
                                       if (_jspx_th_console_self_column1 == null) {
                                           _jspx_th_console_self_column1 = new weblogic.management.console.tags.table.ColumnTag();
                                       } 
                                       _jspx_th_console_self_column1.setPageContext(pageContext);
                                       _jspx_th_console_self_column1.setParent(_jspx_th_console_self_table1);
                                       _activeTag = _jspx_th_console_self_column1;
                                       // First column shows the Name attribute of each Auditor
                                       // MBean.
                                       _jspx_th_console_self_column1.setAttribute(StringUtils.valueOf(
                                             "Name"));
                                       __result = _jspx_th_console_self_column1.doStartTag();
                                            if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                                               throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                       __result = _jspx_th_console_self_column1.doEndTag();
                                       if (__result == Tag.SKIP_PAGE) {
                                           _activeTag = null;
                                           _releaseTags(_jspx_th_console_self_column1);
                                           return;
                                        }
                                       _activeTag = _jspx_th_console_self_column1.getParent();
                                       _jspx_th_console_self_column1.release();
                                       out.print("\r\n                ");
                                       if (_jspx_th_console_self_column1 == null) {
                                           _jspx_th_console_self_column1 = new weblogic.management.console.tags.table.ColumnTag();
                                       } 
                                       _jspx_th_console_self_column1.setPageContext(pageContext);
                                       _jspx_th_console_self_column1.setParent(_jspx_th_console_self_table1);
                                       _activeTag = _jspx_th_console_self_column1;
                                       // Second column shows the Description attribute.
                                       _jspx_th_console_self_column1.setAttribute(StringUtils.valueOf(
                                             "Description"));
                                       __result = _jspx_th_console_self_column1.doStartTag();
                                            if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                                               throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                       __result = _jspx_th_console_self_column1.doEndTag();
                                       if (__result == Tag.SKIP_PAGE) {
                                           _activeTag = null;
                                           _releaseTags(_jspx_th_console_self_column1);
                                           return;
                                        }
                                       _activeTag = _jspx_th_console_self_column1.getParent();
                                       _jspx_th_console_self_column1.release();
                                       out.print("\r\n                ");
                                       if (_jspx_th_console_self_column1 == null) {
                                           _jspx_th_console_self_column1 = new weblogic.management.console.tags.table.ColumnTag();
                                       } 
                                       _jspx_th_console_self_column1.setPageContext(pageContext);
                                       _jspx_th_console_self_column1.setParent(_jspx_th_console_self_table1);
                                       _activeTag = _jspx_th_console_self_column1;
                                       // Third column shows the Version attribute.
                                       _jspx_th_console_self_column1.setAttribute(StringUtils.valueOf(
                                             "Version"));
                                       __result = _jspx_th_console_self_column1.doStartTag();
                                            if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                                               throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                       __result = _jspx_th_console_self_column1.doEndTag();
                                       if (__result == Tag.SKIP_PAGE) {
                                           _activeTag = null;
                                           _releaseTags(_jspx_th_console_self_column1);
                                           return;
                                        }
                                       _activeTag = _jspx_th_console_self_column1.getParent();
                                       _jspx_th_console_self_column1.release();
                                       out.print("\r\n                ");
                                       // Fourth column uses its own handler and has no attribute;
                                       // its cells come from the cell printer.
                                       if (_jspx_th_console_self_column2 == null) {
                                           _jspx_th_console_self_column2 = new weblogic.management.console.tags.table.ColumnTag();
                                       } 
                                       _jspx_th_console_self_column2.setPageContext(pageContext);
                                       _jspx_th_console_self_column2.setParent(_jspx_th_console_self_table1);
                                       _activeTag = _jspx_th_console_self_column2;
                                       // MBeanToolsCellPrinter is built with the arguments false
                                       // and true to draw the tool cell for each row.
                                       _jspx_th_console_self_column2.setCellPrinter(new MBeanToolsCellPrinter(false, true));
                                       __result = _jspx_th_console_self_column2.doStartTag();
                                            if (__result == BodyTag.EVAL_BODY_BUFFERED) {
                                               throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                       __result = _jspx_th_console_self_column2.doEndTag();
                                       if (__result == Tag.SKIP_PAGE) {
                                           _activeTag = null;
                                           _releaseTags(_jspx_th_console_self_column2);
                                           return;
                                        }
                                       _activeTag = _jspx_th_console_self_column2.getParent();
                                       _jspx_th_console_self_column2.release();
                                       out.print("\r\n            ");

                                    } while (_jspx_th_console_self_table1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                               }
                               // The table's end result can stop the page; otherwise _activeTag
                               // returns to the page handler.
                               __result = _jspx_th_console_self_table1.doEndTag();
                               if (__result == Tag.SKIP_PAGE) {
                                   _activeTag = null;
                                   _releaseTags(_jspx_th_console_self_table1);
                                   return;
                                }
                               _activeTag = _jspx_th_console_self_table1.getParent();
                               _jspx_th_console_self_table1.release();
                               out.print("\r\n        ");

                            } while (_jspx_th_console_page1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                       }
                       // Ends the page handler after the header and table are done; SKIP_PAGE here
                       // releases the page, bean set and action handlers.
                       __result = _jspx_th_console_page1.doEndTag();
                       if (__result == Tag.SKIP_PAGE) {
                           _activeTag = null;
                           _releaseTags(_jspx_th_console_page1);
                           return;
                        }
                       _activeTag = _jspx_th_console_page1.getParent();
                       _jspx_th_console_page1.release();
                       out.print("\r\n    ");

                     } while (_jspx_th_console_DeclareBeanSetTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    // Ends the bean-set handler once its body loop is finished, releasing it back
                    // to the action handler.
                    __result = _jspx_th_console_DeclareBeanSetTag1.doEndTag();
                    if (__result == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_console_DeclareBeanSetTag1);
                        return;
                     }
                    _activeTag = _jspx_th_console_DeclareBeanSetTag1.getParent();
                    _jspx_th_console_DeclareBeanSetTag1.release();
                    out.print("\r\n");

                 } while (_jspx_th_action_action1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // Last handler to end; after its release _activeTag is null, so nothing is left open.
            __result = _jspx_th_action_action1.doEndTag();
            if (__result == Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_jspx_th_action_action1);
                return;
             }
            _activeTag = _jspx_th_action_action1.getParent();
            _jspx_th_action_action1.release();
        
            ListMBeansAction action2 = (ListMBeansAction) pageContext.findAttribute("action");
            
            out.print("\r\n");
            }catch( Throwable e ) {
                // Any failure, including the JspTagException thrown for buffered bodies, lands
                // here and is passed to the error handling of the page context.
                do
        {
            // Pops pushed body writers until the original writer is back on top, so the error
            // output goes to the response writer and not to a nested body.
            if( out != null && out != initOut )
            {
                out = pageContext.popBody();
            }
            else break;
        } while(true);
                
                // Releases the handler that was open when the failure happened and all of its
                // parents; with null nothing is released.
                _releaseTags( _activeTag );
                ((PageContextImpl) pageContext).handlePageException( e );
            }
        
    }
    
    /**
     * Releases a handler and each ancestor reached through getParent, innermost first, stopping at
     * the null parent of the outermost handler.
     */
    private static void _releaseTags(Tag activeTag) {
        while (activeTag != null) {
            Tag releasedTag = activeTag;
            // The parent is read before release, so the walk does not depend on what release
            // leaves in the handler.
            activeTag = activeTag.getParent();
            // An exception from one release is swallowed, so the remaining ancestors are still
            // released.
            try {
                releasedTag.release();
            } catch(Exception e) {} 
        }
    }
    
     /**
      * Same staleness check as _isStale, but static and taking the checker as an argument, so it
      * can be called without a servlet instance or servlet context.
      */
     public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker sci ) {
        Object deps = null;
        long lastModified = 0;
        
        if (sci.isResourceStale( "/security/AuditorTable.jsp",  1077838325890l,  "7.0.5.0" , "America/Los_Angeles" )) {
            return true;
        }
        return false;        
        
    }

}
