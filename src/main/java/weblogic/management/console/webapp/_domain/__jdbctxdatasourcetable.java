/*
 * Renders a table of beans of class JDBCTxDataSourceMBean by driving a fixed nest of custom tag
 * handlers through their start, body and end calls. An ActionTag exposes a ListMBeansAction as the
 * page attribute "action", and that action's beans feed a DeclareBeanSetTag. Inside it a PageTag
 * holds a HeaderLinksTag wrapping a create link, followed by a TableTag that declares seven
 * ColumnTag attributes. The local _parentTag tracks the innermost open handler, so an early
 * SKIP_PAGE return or a thrown error releases that handler and its ancestors. Two staleness checks
 * compare "/domain/JDBCTxDataSourceTable.jsp" against recorded values through a StaleChecker.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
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
 * Gets its servlet lifecycle from JspBase and implements StaleIndicator through _isStale;
 * _staticIsStale makes the same check without needing an instance.
 */
public final class __jdbctxdatasourcetable extends JspBase implements StaleIndicator {
   /**
    * Uses the servlet context as the StaleChecker, so a context that does not implement
    * StaleChecker makes the cast throw ClassCastException.
    */
   public boolean _isStale() {
      ServletContext application = getServletConfig().getServletContext();
      Object page = null;
      long ts = 0L;
      // Passes the resource path, the recorded timestamp, the version string and the zone id to
      // the checker and returns its verdict unchanged; the same arguments appear in
      // _staticIsStale, so both report the same answer for the same checker.
      if( ((StaleChecker)application).isResourceStale("/domain/JDBCTxDataSourceTable.jsp",1077838321062L,"7.0.5.0","America/Los_Angeles") ) {
         return true;
      }
      else return false;
   }

   /**
    * Writes the page by opening each handler, running its body in a do-while loop and closing it,
    * innermost first; template whitespace between tags is printed directly to out.
    */
   public void _jspService( HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException {
      ServletContext application = getServletConfig().getServletContext();
      Tag _parentTag = null;
      int _jspx_th_c_if_1 = 0;
      int _jspx_th_bean_pageset_1 = 0;
      int _jspx_th_twl_getTableData_1 = 0;
      int _jspx_th_bean_forset_1 = 0;
      int _jspx_eval_plink_create_1 = 0;
      ActionTag _jspx_th_bean_action_0 = null;
      CreateLinkTag _jspx_th_plink_create_1 = null;
      DeclareBeanSetTag _jspx_th_bean_pageset_0 = null;
      HeaderLinksTag _jspx_th_twl_HeaderLinks_0 = null;
      TableTag _jspx_th_twl_getTableData_0 = null;
      PageTag _jspx_th_bean_forset_0 = null;
      ColumnTag _jspx_th_twl_column_0 = null;
      ColumnTag _jspx_th_twl_column_16 = null;
      __jdbctxdatasourcetable page = this;
      // Any Throwable not handled here is sent to "/common/error.jsp" by handlePageException; the
      // page takes part in a session and uses an 8192-character buffer that flushes automatically
      // when full.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      JspWriter originalOut = out;
      // Passing true creates a session when the request has none, so every request to this page
      // ends up with one.
      HttpSession session = request.getSession(true);
      try {
         out.print("\r\n\r\n\r\n");
         Object _exprValue_1 = null;
         // Each handler is built at most once per request and then reused; a fresh object is
         // created only while the local is still null.
         if( _jspx_th_bean_action_0 == null ) {
            _jspx_th_bean_action_0 = new ActionTag();
         }

         // The Tag lifecycle needs the page context and parent set before any attribute setter and
         // before doStartTag; a null parent marks this as the outermost tag.
         _jspx_th_bean_action_0.setPageContext(pageContext);
         _jspx_th_bean_action_0.setParent((Tag)null);
         _parentTag = _jspx_th_bean_action_0;
         _jspx_th_bean_action_0.setId(StringUtils.valueOf("action"));
         // The handler is told which action class to provide under the id "action"; the body below
         // reads it back by that id.
         _jspx_th_bean_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         int _jspx_eval_bean_action_0 = _jspx_th_bean_action_0.doStartTag();
         // Only BodyTag handlers may ask for a buffered body; because the body is written straight
         // to out with no pushed BodyContent, that answer is rejected with JspTagException, which
         // the catch then routes to the error page.
         if( _jspx_eval_bean_action_0 == BodyTag.EVAL_BODY_BUFFERED ) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         } else {
            ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
            // The body runs at least once unless doStartTag returns SKIP_BODY, then repeats while
            // doAfterBody returns 2, the value of EVAL_BODY_AGAIN.
            if( _jspx_eval_bean_action_0 != Tag.SKIP_BODY ) {
               do {
                  // The action is fetched again on each pass; if no attribute named "action"
                  // exists the later getBeans call throws NullPointerException, and an object of
                  // another type throws ClassCastException, both ending at the error page.
                  ListMBeansAction action_0 = (ListMBeansAction)pageContext.findAttribute("action");
                  out.print("\r\n ");
                  if( _jspx_th_bean_pageset_0 == null ) {
                     _jspx_th_bean_pageset_0 = new DeclareBeanSetTag();
                  }

                  _jspx_th_bean_pageset_0.setPageContext(pageContext);
                  _jspx_th_bean_pageset_0.setParent(_jspx_th_bean_action_0);
                  _parentTag = _jspx_th_bean_pageset_0;
                  // The bean set handed to the inner tags comes from the action, so the table rows
                  // depend on what ListMBeansAction returns.
                  _jspx_th_bean_pageset_0.setBeans(action_0.getBeans());
                  _jspx_th_bean_pageset_0.setClass(StringUtils.valueOf("weblogic.management.configuration.JDBCTxDataSourceMBean"));
                  int _jspx_eval_bean_pageset_0 = _jspx_th_bean_pageset_0.doStartTag();
                  if( _jspx_eval_bean_pageset_0 == BodyTag.EVAL_BODY_BUFFERED ) {
                     throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }

                  if( _jspx_eval_bean_pageset_0 != Tag.SKIP_BODY ) {
                     do {
                        out.print("\r\n  ");
                        if( _jspx_th_bean_forset_0 == null ) {
                           _jspx_th_bean_forset_0 = new PageTag();
                        }

                        _jspx_th_bean_forset_0.setPageContext(pageContext);
                        _jspx_th_bean_forset_0.setParent(_jspx_th_bean_pageset_0);
                        _parentTag = _jspx_th_bean_forset_0;
                        // PageTag takes no attributes here; it is the parent of both the header
                        // links and the table.
                        int _jspx_eval_bean_forset_0 = _jspx_th_bean_forset_0.doStartTag();
                        if( _jspx_eval_bean_forset_0 == BodyTag.EVAL_BODY_BUFFERED ) {
                           throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }

                        if( _jspx_eval_bean_forset_0 != Tag.SKIP_BODY ) {
                           do {
                              out.print("\r\n    ");
                              if( _jspx_th_twl_HeaderLinks_0 == null ) {
                                 _jspx_th_twl_HeaderLinks_0 = new HeaderLinksTag();
                              }

                              _jspx_th_twl_HeaderLinks_0.setPageContext(pageContext);
                              _jspx_th_twl_HeaderLinks_0.setParent(_jspx_th_bean_forset_0);
                              _parentTag = _jspx_th_twl_HeaderLinks_0;
                              int _jspx_eval_twl_HeaderLinks_0 = _jspx_th_twl_HeaderLinks_0.doStartTag();
                              if( _jspx_eval_twl_HeaderLinks_0 == BodyTag.EVAL_BODY_BUFFERED ) {
                                 throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }

                              // The create link is opened and closed once per pass of the
                              // HeaderLinksTag body; if doAfterBody returned 2 twice and then
                              // SKIP_BODY, the link would be processed three times.
                              if( _jspx_eval_twl_HeaderLinks_0 != Tag.SKIP_BODY ) {
                                 do {
                                    if( _jspx_th_plink_create_1 == null ) {
                                       _jspx_th_plink_create_1 = new CreateLinkTag();
                                    }

                                    _jspx_th_plink_create_1.setPageContext(pageContext);
                                    _jspx_th_plink_create_1.setParent(_jspx_th_twl_HeaderLinks_0);
                                    _parentTag = _jspx_th_plink_create_1;
                                    if( _jspx_th_plink_create_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    // A SKIP_PAGE answer from any end tag stops the page: the
                                    // handler chain from this tag outward is released and the
                                    // method returns without printing the remaining template text.
                                    if( _jspx_th_plink_create_1.doEndTag() == Tag.SKIP_PAGE ) {
                                       _parentTag = null;
                                       _releaseTags(_jspx_th_plink_create_1);
                                       return;
                                    }
                                    // The tracker moves back to the enclosing tag before release,
                                    // because release may clear the handler's parent reference and
                                    // a later error must free the right chain.
                                    _parentTag = _jspx_th_plink_create_1.getParent();
                                    _jspx_th_plink_create_1.release();
                                 } while( _jspx_th_twl_HeaderLinks_0.doAfterBody() == 2 );
                              }

                              if( _jspx_th_twl_HeaderLinks_0.doEndTag() == Tag.SKIP_PAGE ) {
                                 _parentTag = null;
                                 _releaseTags(_jspx_th_twl_HeaderLinks_0);
                                 return;
                              }

                              _parentTag = _jspx_th_twl_HeaderLinks_0.getParent();
                              _jspx_th_twl_HeaderLinks_0.release();
                              out.print("\r\n    ");
                              if( _jspx_th_twl_getTableData_0 == null ) {
                                 _jspx_th_twl_getTableData_0 = new TableTag();
                              }

                              _jspx_th_twl_getTableData_0.setPageContext(pageContext);
                              // The table's parent is the PageTag, not HeaderLinksTag, so the two
                              // are siblings inside the same PageTag body.
                              _jspx_th_twl_getTableData_0.setParent(_jspx_th_bean_forset_0);
                              _parentTag = _jspx_th_twl_getTableData_0;
                              int _jspx_eval_twl_getTableData_0 = _jspx_th_twl_getTableData_0.doStartTag();
                              if( _jspx_eval_twl_getTableData_0 == BodyTag.EVAL_BODY_BUFFERED ) {
                                 throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }

                              if( _jspx_eval_twl_getTableData_0 != Tag.SKIP_BODY ) {
                                 do {
                                    out.print("\r\n      ");
                                    // One ColumnTag object serves the first six columns; it is
                                    // reconfigured with a new attribute name before each start
                                    // tag.
                                    if( _jspx_th_twl_column_0 == null ) {
                                       _jspx_th_twl_column_0 = new ColumnTag();
                                    }

                                    _jspx_th_twl_column_0.setPageContext(pageContext);
                                    _jspx_th_twl_column_0.setParent(_jspx_th_twl_getTableData_0);
                                    _parentTag = _jspx_th_twl_column_0;
                                    _jspx_th_twl_column_0.setAttribute(StringUtils.valueOf("Name"));
                                    if( _jspx_th_twl_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if( _jspx_th_twl_column_0.doEndTag() == Tag.SKIP_PAGE ) {
                                       _parentTag = null;
                                       _releaseTags(_jspx_th_twl_column_0);
                                       return;
                                    }

                                    _parentTag = _jspx_th_twl_column_0.getParent();
                                    _jspx_th_twl_column_0.release();
                                    out.print("\r\n      ");
                                    // After release the object is still non-null, so this check
                                    // skips creation and the same handler is reused; release must
                                    // therefore leave it ready for new settings.
                                    if( _jspx_th_twl_column_0 == null ) {
                                       _jspx_th_twl_column_0 = new ColumnTag();
                                    }

                                    _jspx_th_twl_column_0.setPageContext(pageContext);
                                    _jspx_th_twl_column_0.setParent(_jspx_th_twl_getTableData_0);
                                    _parentTag = _jspx_th_twl_column_0;
                                    _jspx_th_twl_column_0.setAttribute(StringUtils.valueOf("JNDIName"));
                                    if( _jspx_th_twl_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if( _jspx_th_twl_column_0.doEndTag() == Tag.SKIP_PAGE ) {
                                       _parentTag = null;
                                       _releaseTags(_jspx_th_twl_column_0);
                                       return;
                                    }

                                    _parentTag = _jspx_th_twl_column_0.getParent();
                                    _jspx_th_twl_column_0.release();
                                    out.print("\r\n      ");
                                    if( _jspx_th_twl_column_0 == null ) {
                                       _jspx_th_twl_column_0 = new ColumnTag();
                                    }

                                    _jspx_th_twl_column_0.setPageContext(pageContext);
                                    _jspx_th_twl_column_0.setParent(_jspx_th_twl_getTableData_0);
                                    _parentTag = _jspx_th_twl_column_0;
                                    _jspx_th_twl_column_0.setAttribute(StringUtils.valueOf("PoolName"));
                                    if( _jspx_th_twl_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if( _jspx_th_twl_column_0.doEndTag() == Tag.SKIP_PAGE ) {
                                       _parentTag = null;
                                       _releaseTags(_jspx_th_twl_column_0);
                                       return;
                                    }

                                    _parentTag = _jspx_th_twl_column_0.getParent();
                                    _jspx_th_twl_column_0.release();
                                    out.print("\r\n      ");
                                    if( _jspx_th_twl_column_0 == null ) {
                                       _jspx_th_twl_column_0 = new ColumnTag();
                                    }

                                    _jspx_th_twl_column_0.setPageContext(pageContext);
                                    _jspx_th_twl_column_0.setParent(_jspx_th_twl_getTableData_0);
                                    _parentTag = _jspx_th_twl_column_0;
                                    _jspx_th_twl_column_0.setAttribute(StringUtils.valueOf("RowPrefetchEnabled"));
                                    if( _jspx_th_twl_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if( _jspx_th_twl_column_0.doEndTag() == Tag.SKIP_PAGE ) {
                                       _parentTag = null;
                                       _releaseTags(_jspx_th_twl_column_0);
                                       return;
                                    }

                                    _parentTag = _jspx_th_twl_column_0.getParent();
                                    _jspx_th_twl_column_0.release();
                                    out.print("\r\n      ");
                                    if( _jspx_th_twl_column_0 == null ) {
                                       _jspx_th_twl_column_0 = new ColumnTag();
                                    }

                                    _jspx_th_twl_column_0.setPageContext(pageContext);
                                    _jspx_th_twl_column_0.setParent(_jspx_th_twl_getTableData_0);
                                    _parentTag = _jspx_th_twl_column_0;
                                    _jspx_th_twl_column_0.setAttribute(StringUtils.valueOf("StreamChunkSize"));
                                    if( _jspx_th_twl_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if( _jspx_th_twl_column_0.doEndTag() == Tag.SKIP_PAGE ) {
                                       _parentTag = null;
                                       _releaseTags(_jspx_th_twl_column_0);
                                       return;
                                    }

                                    _parentTag = _jspx_th_twl_column_0.getParent();
                                    _jspx_th_twl_column_0.release();
                                    out.print("\r\n      ");
                                    if( _jspx_th_twl_column_0 == null ) {
                                       _jspx_th_twl_column_0 = new ColumnTag();
                                    }

                                    _jspx_th_twl_column_0.setPageContext(pageContext);
                                    _jspx_th_twl_column_0.setParent(_jspx_th_twl_getTableData_0);
                                    _parentTag = _jspx_th_twl_column_0;
                                    _jspx_th_twl_column_0.setAttribute(StringUtils.valueOf("EnableTwoPhaseCommit"));
                                    if( _jspx_th_twl_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if( _jspx_th_twl_column_0.doEndTag() == Tag.SKIP_PAGE ) {
                                       _parentTag = null;
                                       _releaseTags(_jspx_th_twl_column_0);
                                       return;
                                    }

                                    _parentTag = _jspx_th_twl_column_0.getParent();
                                    _jspx_th_twl_column_0.release();
                                    out.print("\r\n\r\n      ");
                                    // The RowPrefetchSize column uses its own handler object
                                    // because it also sets a default value, kept apart from the
                                    // shared six-column handler.
                                    if( _jspx_th_twl_column_16 == null ) {
                                       _jspx_th_twl_column_16 = new ColumnTag();
                                    }

                                    _jspx_th_twl_column_16.setPageContext(pageContext);
                                    _jspx_th_twl_column_16.setParent(_jspx_th_twl_getTableData_0);
                                    _parentTag = _jspx_th_twl_column_16;
                                    _jspx_th_twl_column_16.setAttribute(StringUtils.valueOf("RowPrefetchSize"));
                                    // The string "false" is parsed into Boolean false before being
                                    // handed to the column as its default.
                                    _jspx_th_twl_column_16.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                    if( _jspx_th_twl_column_16.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if( _jspx_th_twl_column_16.doEndTag() == Tag.SKIP_PAGE ) {
                                       _parentTag = null;
                                       _releaseTags(_jspx_th_twl_column_16);
                                       return;
                                    }

                                    _parentTag = _jspx_th_twl_column_16.getParent();
                                    _jspx_th_twl_column_16.release();
                                    out.print("\r\n\r\n    ");
                                 } while( _jspx_th_twl_getTableData_0.doAfterBody() == 2 );
                              }

                              // The table closes only after every pass of its body has declared
                              // all seven columns; with three passes, each column handler would
                              // run three times.
                              if( _jspx_th_twl_getTableData_0.doEndTag() == Tag.SKIP_PAGE ) {
                                 _parentTag = null;
                                 _releaseTags(_jspx_th_twl_getTableData_0);
                                 return;
                              }

                              _parentTag = _jspx_th_twl_getTableData_0.getParent();
                              _jspx_th_twl_getTableData_0.release();
                              // Control then returns to the PageTag loop, which repeats the header
                              // links and the table together while its doAfterBody returns 2.
                              out.print("\r\n  ");
                           } while( _jspx_th_bean_forset_0.doAfterBody() == 2 );
                        }

                        if( _jspx_th_bean_forset_0.doEndTag() == Tag.SKIP_PAGE ) {
                           _parentTag = null;
                           _releaseTags(_jspx_th_bean_forset_0);
                           return;
                        }

                        _parentTag = _jspx_th_bean_forset_0.getParent();
                        _jspx_th_bean_forset_0.release();
                        out.print("\r\n ");
                     } while( _jspx_th_bean_pageset_0.doAfterBody() == 2 );
                  }

                  if( _jspx_th_bean_pageset_0.doEndTag() == Tag.SKIP_PAGE ) {
                     _parentTag = null;
                     _releaseTags(_jspx_th_bean_pageset_0);
                     return;
                  }

                  _parentTag = _jspx_th_bean_pageset_0.getParent();
                  _jspx_th_bean_pageset_0.release();
                  out.print("\r\n");
               } while( _jspx_th_bean_action_0.doAfterBody() == 2 );
            }

            // After the outermost tag closes, the action is looked up once more before the final
            // template text is written.
            if( _jspx_th_bean_action_0.doEndTag() == Tag.SKIP_PAGE ) {
               _parentTag = null;
               _releaseTags(_jspx_th_bean_action_0);
               return;
            }

            _parentTag = _jspx_th_bean_action_0.getParent();
            _jspx_th_bean_action_0.release();
            ListMBeansAction action_1 = (ListMBeansAction)pageContext.findAttribute("action");
            out.print("\r\n\r\n");
         }
      } catch(Throwable t) {
         // Nested tags may have pushed BodyContent writers; popping back to the original writer
         // makes the error page write to the real response stream.
         while( out != null && out != originalOut ) {
            out = pageContext.popBody();
         }

         // Frees the innermost handler still open when the error occurred, and its ancestors,
         // before the error page is invoked.
         _releaseTags(_parentTag);
         ((PageContextImpl)pageContext).handlePageException(t);
      }

   }

   // Releases the given tag and every enclosing tag, ignoring release failures.
   private static void _releaseTags( Tag _parentTag ) {
      // Walks outward from the given tag to the top, stopping at the first null parent; a null
      // argument releases nothing.
      while( _parentTag != null ) {
         Tag _currentTag = _parentTag;
         // The parent is read before release because release may reset the parent pointer, which
         // would end the walk after one tag.
         _parentTag = _parentTag.getParent();

         // A failure while releasing one handler does not stop the release of its ancestors.
         try {
            _currentTag.release();
         } catch(Exception ignored) {
            ;
         }
      }

   }

   /**
    * Same test as _isStale but with a checker supplied by the caller, so staleness can be checked
    * without a servlet config or an instance of this class.
    */
   public static boolean _staticIsStale( StaleChecker checker ) {
      Object page = null;
      long ts = 0L;
      if( checker.isResourceStale("/domain/JDBCTxDataSourceTable.jsp",1077838321062L,"7.0.5.0","America/Los_Angeles") ) {
         return true;
      }
      else return false;
   }
}
