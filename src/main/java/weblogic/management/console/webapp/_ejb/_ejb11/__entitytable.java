package weblogic.management.console.webapp._ejb._ejb11;

import java.io.IOException;

import javax.servlet.ServletConfig;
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
 * Renders the table of EJB 1.1 entity beans. An action supplies the beans, a bean set declares
 * them as EntityMBean, and a page holds a create link in its header plus a table with one column
 * per listed attribute.
 */
public final class __entitytable extends JspBase implements StaleIndicator {

  /**
   * Reports whether the page source at this path has changed relative to the stamp recorded here.
   * The servlet context must implement StaleChecker, or the cast throws ClassCastException.
   */
  public boolean _isStale() {
    ServletContext _ctx = getServletConfig().getServletContext();
    Object _oldDate = null;
    long _staleTime = 0;
    StaleChecker checker = (StaleChecker)_ctx;
  
     // The path, stamp, version string and time zone must match those in _staticIsStale, so that
     // both checks agree.
     if(checker.isResourceStale("/ejb/ejb11/EntityTable.jsp", 1077838323843l,"7.0.5.0","America/Los_Angeles")) return true;
     else return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
	ServletConfig config = getServletConfig();

	ServletContext application = config.getServletContext();
	JspWriter out = null;
    JspWriter _originalOut;
    HttpSession session = null;
    Object page = this;
    PageContext pageContext = null;
	// Always holds the innermost tag whose doStartTag has run and which has not yet been released.
	// The catch block releases from here up through the parent chain, so it must be kept current
	// at every tag entry and exit.
	Tag _activeParentTag = null;
    int _tagEvalResult = 0;
    int _bodyEvalResult = 0;
    ActionTag _actionTag0 = null;
    CreateLinkTag _createLinkTag0 = null;
    DeclareBeanSetTag _declareBeanSetTag0 = null;
    HeaderLinksTag _headerLinksTag0 = null;
    TableTag _tableTag0 = null;
    PageTag _pageTag0 = null;
    ColumnTag _columnTag0 = null;

    // The arguments are the error page "/common/error.jsp", a session, an 8192-byte buffer and
    // autoflush. When the buffer fills it is flushed, not raised as an overflow error.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      out = pageContext.getOut();
      // Kept so the catch block can pop any pushed body writers until out is again this top-level
      // writer. Only then does handlePageException run.
      _originalOut = out;
      // Creates a session when the request has none, so the session is never null below.
      session = request.getSession(true);


    try {
    	  out.print("\r\n\r\n\r\n");
  Object beans = null;
      if( _actionTag0 == null ) {
        // create the tag
        _actionTag0 = new ActionTag();
      } 
      _actionTag0.setPageContext( pageContext );
      _actionTag0.setParent( null );
      _activeParentTag = _actionTag0;
      // set the attributes on the tag
      _actionTag0.setId(StringUtils.valueOf("action"));
      // This class name must stay in step with the ListMBeansAction cast below; the cast expects
      // the "action" attribute to be of that type.
      _actionTag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        // Any result other than SKIP_BODY, EVAL_BODY_BUFFERED or SKIP_PAGE-related end handling
        // lets the body run below.
        _tagEvalResult = _actionTag0.doStartTag();
        // check if the tag is buffering output
        if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
        // we should never get here since ActionTag does not implement the BodyTag 
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

      // the action tag publishes its bean as the "action" scripting variable
      Object autoVarTagObj_0 = pageContext.findAttribute("action");
      // ActionTag publishes its bean as the "action" attribute during doStartTag, so the lookup
      // must follow that call. A missing attribute yields null, and action.getBeans() below then
      // throws NullPointerException. An attribute of another type throws ClassCastException.
      // Either error goes to the catch block and the error page.
      ListMBeansAction action = (ListMBeansAction)autoVarTagObj_0;

      // The body runs once when doStartTag does not return SKIP_BODY. It repeats for as long as
      // doAfterBody returns EVAL_BODY_AGAIN.
      if( _tagEvalResult != Tag.SKIP_BODY ) {
      do {// evaluate the body
        // Looked up again on every pass, because the action tag may replace the attribute between
        // body evaluations.
        autoVarTagObj_0 = pageContext.findAttribute("action");
        action = (ListMBeansAction)autoVarTagObj_0;

        out.print("\r\n");

        if( _declareBeanSetTag0 == null ) {
          // create the tag
          _declareBeanSetTag0 = new DeclareBeanSetTag();
        } 
        _declareBeanSetTag0.setPageContext( pageContext );
        // The parent links form the chain that _releaseTags walks. Action contains DeclareBeanSet,
        // which contains Page; Page contains HeaderLinks and Table; HeaderLinks contains
        // CreateLink; Table contains every Column.
        _declareBeanSetTag0.setParent( _actionTag0 );
        _activeParentTag = _declareBeanSetTag0;
        // set the attributes on the tag
        _declareBeanSetTag0.setBeans( action.getBeans() );
        _declareBeanSetTag0.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.EntityMBean"));
          _tagEvalResult = _declareBeanSetTag0.doStartTag();
          // check if the tag is buffering output
          if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
          // we should never get here since DeclareBeanSetTag does not implement the BodyTag 
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

        if( _tagEvalResult != Tag.SKIP_BODY ) {
        do {// evaluate the body

          out.print("\r\n\r\n");

          if( _pageTag0 == null ) {
            // create the tag
            _pageTag0 = new PageTag();
          } 
          _pageTag0.setPageContext( pageContext );
          _pageTag0.setParent( _declareBeanSetTag0 );
          _activeParentTag = _pageTag0;
            _tagEvalResult = _pageTag0.doStartTag();
            // check if the tag is buffering output
            if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
            // we should never get here since PageTag does not implement the BodyTag 
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

          if( _tagEvalResult != Tag.SKIP_BODY ) {
          do {// evaluate the body

            if( _headerLinksTag0 == null ) {
              // create the tag
              _headerLinksTag0 = new HeaderLinksTag();
            } 
            _headerLinksTag0.setPageContext( pageContext );
            _headerLinksTag0.setParent( _pageTag0 );
            _activeParentTag = _headerLinksTag0;
              _tagEvalResult = _headerLinksTag0.doStartTag();
              // check if the tag is buffering output
              if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
              // we should never get here since HeaderLinksTag does not implement the BodyTag 
                throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

            if( _tagEvalResult != Tag.SKIP_BODY ) {
            do {// evaluate the body

              if( _createLinkTag0 == null ) {
                // create the tag
                _createLinkTag0 = new CreateLinkTag();
              } 
              _createLinkTag0.setPageContext( pageContext );
              _createLinkTag0.setParent( _headerLinksTag0 );
              _activeParentTag = _createLinkTag0;
              _tagEvalResult = _createLinkTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since CreateLinkTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              // This is an empty tag. Its body is never evaluated, whatever doStartTag returned;
              // only a buffering result is rejected above.
              _tagEvalResult = _createLinkTag0.doEndTag();

              // SKIP_PAGE ends the whole page. This tag and all its open ancestors are released
              // here, and the method returns without printing the remaining template text.
              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                // Cleared before releasing, so that if anything throws from here the catch block
                // finds no chain to release a second time.
                _activeParentTag = null;
                _releaseTags( _createLinkTag0 );
                return;
              }
              // After a normal end, the active tag steps back to the parent. A later exception
              // then releases only the tags that are still open.
              _activeParentTag = _createLinkTag0.getParent();
              // Released right after its end tag so the instance is ready for reuse; the column
              // handler depends on this.
              _createLinkTag0.release();
            } while( _headerLinksTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
            }

            _tagEvalResult = _headerLinksTag0.doEndTag();

            if( _tagEvalResult == Tag.SKIP_PAGE ) {
              _activeParentTag = null;
              _releaseTags( _headerLinksTag0 );
              return;
            }
            _activeParentTag = _headerLinksTag0.getParent();
            _headerLinksTag0.release();
            out.print("\r\n  ");

            if( _tableTag0 == null ) {
              // create the tag
              _tableTag0 = new TableTag();
            } 
            _tableTag0.setPageContext( pageContext );
            _tableTag0.setParent( _pageTag0 );
            _activeParentTag = _tableTag0;
              _tagEvalResult = _tableTag0.doStartTag();
              // check if the tag is buffering output
              if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
              // we should never get here since TableTag does not implement the BodyTag 
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

            if( _tagEvalResult != Tag.SKIP_BODY ) {
            do {// evaluate the body

              out.print("\r\n    ");

              // One ColumnTag instance serves all columns in turn. After each release() it is
              // given its page context, parent and attribute again before doStartTag, so none of
              // these steps may be dropped for later columns.
              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("EJBName"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("Home"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("Remote"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("EJBClass"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("PersistenceType"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("PrimKeyClass"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("  \r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("Reentrant"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("PrimkeyField"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("Description"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("DisplayName"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("SmallIcon"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("  \r\n    ");

              if( _columnTag0 == null ) {
                // create the tag
                _columnTag0 = new ColumnTag();
              } 
              _columnTag0.setPageContext( pageContext );
              _columnTag0.setParent( _tableTag0 );
              _activeParentTag = _columnTag0;
              // set the attributes on the tag
              _columnTag0.setAttribute(StringUtils.valueOf("LargeIcon"));
              _tagEvalResult = _columnTag0.doStartTag();
                // check if the tag is buffering output
                if (_tagEvalResult == BodyTag.EVAL_BODY_BUFFERED ) {
                // we should never get here since ColumnTag does not implement the BodyTag 
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

              _tagEvalResult = _columnTag0.doEndTag();

              if( _tagEvalResult == Tag.SKIP_PAGE ) {
                _activeParentTag = null;
                _releaseTags( _columnTag0 );
                return;
              }
              _activeParentTag = _columnTag0.getParent();
              _columnTag0.release();
              out.print("\r\n  ");
            } while( _tableTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
            }

            // The table tag ends only after every column has ended and been released. Any
            // SKIP_PAGE from a column has already returned before this point.
            _tagEvalResult = _tableTag0.doEndTag();

            if( _tagEvalResult == Tag.SKIP_PAGE ) {
              _activeParentTag = null;
              _releaseTags( _tableTag0 );
              return;
            }
            _activeParentTag = _tableTag0.getParent();
            _tableTag0.release();
            out.print("\r\n  ");
          } while( _pageTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
          }

          // The page tag's end runs after both the header links and the table have been closed
          // inside its body.
          _tagEvalResult = _pageTag0.doEndTag();

          if( _tagEvalResult == Tag.SKIP_PAGE ) {
            _activeParentTag = null;
            _releaseTags( _pageTag0 );
            return;
          }
          _activeParentTag = _pageTag0.getParent();
          _pageTag0.release();
          out.print("\r\n\r\n");
        } while( _declareBeanSetTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
        }

        _tagEvalResult = _declareBeanSetTag0.doEndTag();

        if( _tagEvalResult == Tag.SKIP_PAGE ) {
          _activeParentTag = null;
          _releaseTags( _declareBeanSetTag0 );
          return;
        }
        _activeParentTag = _declareBeanSetTag0.getParent();
        _declareBeanSetTag0.release();
        out.print("\r\n");
      } while( _actionTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
      }

      // The outermost tag ends last. Its parent is null, so the active tag becomes null once it
      // has finished normally.
      _tagEvalResult = _actionTag0.doEndTag();

      if( _tagEvalResult == Tag.SKIP_PAGE ) {
        _activeParentTag = null;
        _releaseTags( _actionTag0 );
        return;
      }
      _activeParentTag = _actionTag0.getParent();
      _actionTag0.release();
      // Looked up once more after the action tag has ended, so any script text after the tag would
      // see its final value.
      autoVarTagObj_0 = pageContext.findAttribute("action");
      action = (ListMBeansAction)autoVarTagObj_0;
      out.print("\r\n\r\n\r\n\r\n\r\n\r\n");

    } catch (java.lang.Throwable t) {
      // pop out to top level out
      while ((out != null) && (out != _originalOut))
        out = pageContext.popBody();
      // release the tags that are still on the stack.
      _releaseTags( _activeParentTag );
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  } 

  /**
   * Releases the given tag and then each ancestor reached through getParent(), innermost first. A
   * null start releases nothing. Each tag's parent is read before release() runs, because
   * release() may clear it.
   */
  private static void _releaseTags( Tag firstTag ) {
    Tag nextTag;
    Tag curTag = firstTag;

    while( curTag != null ) {
      nextTag = curTag.getParent();
      try {
	curTag.release();
      } 
      catch ( Exception e ) {
	// ignore exceptions from release(), this insures that
	// all tags are released.
      }
      curTag = nextTag;
    }
  }

/**
 * The same check as _isStale, but it takes the checker directly and needs no instance of this
 * class.
 */
public static boolean _staticIsStale(StaleChecker checker) {
Object _oldDate = null;
long _staleTime = 0;
if(checker.isResourceStale("/ejb/ejb11/EntityTable.jsp", 1077838323843l,"7.0.5.0", "America/Los_Angeles")) return true;
else return false;
}
}
