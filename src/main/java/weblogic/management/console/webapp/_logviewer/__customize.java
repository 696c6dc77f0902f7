/*
 * Renders the log viewer's customization form. An ActionTag puts a CustomizeLogViewAction under
 * the name "action". A PageTag and a DeclareBeanTag nest inside it, the bean being the action's
 * ViewLogAction. Inside those sits a ThreeColumnFormTag that submits to a DoCustomizeLogViewAction
 * wrapping that same ViewLogAction. The form emits one ReflectingControlTag per edited attribute,
 * using the nested ReflectingAttribute subclasses where a fixed value list is wanted and a bare
 * attribute name otherwise. _activeTag always points at the innermost open tag, so a SKIP_PAGE
 * result or any exception releases the whole open chain through _releaseTags; _isStale and
 * _staticIsStale ask a StaleChecker whether /logviewer/customize.jsp changed after a fixed check
 * time.
 */
package weblogic.management.console.webapp._logviewer;

public final class __customize extends weblogic.servlet.jsp.JspBase
	implements weblogic.servlet.jsp.StaleIndicator
{


    /**
     * Casts the servlet context to StaleChecker, so it fails with ClassCastException in a
     * container whose context does not implement that interface; true means the resource is newer
     * than this class's check time.
     */
    public boolean _isStale() {
	weblogic.servlet.jsp.StaleChecker checker = null;
	java.util.Date lastModified = null;
	long checkTime = 0;

	checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

	// Fixed millisecond timestamp compared against the resource; _staticIsStale uses the same
	// value so both checks give the same answer.
	checkTime = 1077838325828L;
	if (checker.isResourceStale("/logviewer/customize.jsp", checkTime, "7.0.5.0", "America/Los_Angeles")) return true;

	return false;
    }


  /**
   * Handles one request by walking the nested tags in strict order: setPageContext, setParent,
   * attribute setters, doStartTag, body loop, doEndTag, then release before the parent continues.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    // Innermost tag currently open; the catch block releases from here up the parent chain, so it
    // must be updated every time a tag opens or closes.
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    int tagStartResult = 0;
    int tagEndResult = 0;
    int tagBodyResult = 0;
    weblogic.management.console.tags.deprecated.ActionTag action = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag declareBean = null;
    weblogic.management.console.tags.form.GenericLayoutElementTag layoutElement = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag form = null;
    weblogic.management.console.tags.form.ReflectingControlTag reflectingControl = null;
    weblogic.management.console.tags.form.ReflectingControlTag control = null;
    weblogic.management.console.tags.form.ReflectingControlTag reflectionControl = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    java.lang.Object page = this;
    javax.servlet.jsp.JspWriter out = null;
    java.lang.Object detailAction = null;
    javax.servlet.jsp.PageContext pageContext = null;
    
    // Error page "/common/error.jsp", session required, 8192-byte buffer with autoflush;
    // handlePageException in the catch block relies on this error page setting.
    pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // Keeps the top-level writer so the catch block can pop any nested body writers back down to
    // it before error handling.
    javax.servlet.jsp.JspWriter __out = out;
    // Passing true creates a session when the request has none, so session is never null here.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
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
      // The handler variables are locals that start null, so each request builds fresh tag
      // instances; the guard only matters when a variable is reused later in the method.
      if (action == null) {
        action = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      action.setPageContext(pageContext);
      action.setParent(null);
      _activeTag = action;
      // "action" is the attribute name that findAttribute reads back below; if the tag stored its
      // object under another name, detailAction would be null and getViewLogAction would throw
      // NullPointerException.
      action.setId(weblogic.utils.StringUtils.valueOf("action"));
      action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.log.CustomizeLogViewAction"));
      tagStartResult = action.doStartTag();
      // None of these handlers implement BodyTag, so a buffered-body request is rejected with
      // JspTagException, which the catch block routes to the error page.
      if (tagStartResult == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      detailAction = (weblogic.management.console.actions.log.CustomizeLogViewAction)pageContext.findAttribute("action");
      // SKIP_BODY leaves out the whole form; otherwise the body repeats for as long as doAfterBody
      // returns EVAL_BODY_AGAIN.
      if (tagStartResult != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // Re-read on every pass so the cast picks up whatever object the ActionTag currently
          // holds under "action".
          detailAction = (weblogic.management.console.actions.log.CustomizeLogViewAction)pageContext.findAttribute("action");
          out.print("\r\n\r\n");
          weblogic.management.console.helpers.Helpers.catalog(pageContext);
          // The same ViewLogAction instance is both the bean the controls reflect on and the
          // target the submit action wraps, so edited values reach the submit action without
          // copying.
          weblogic.management.console.actions.log.ViewLogAction viewLogAction = ((weblogic.management.console.actions.log.CustomizeLogViewAction)detailAction).getViewLogAction();
          weblogic.management.console.actions.log.DoCustomizeLogViewAction submitAction = new weblogic.management.console.actions.log.DoCustomizeLogViewAction(viewLogAction);
          out.print("\r\n    ");
          if (pageTag == null) {
            pageTag = new weblogic.management.console.tags.deprecated.PageTag();
          }
          pageTag.setPageContext(pageContext);
          // The parent chain runs action, pageTag, declareBean, form, then each control;
          // _releaseTags follows getParent along it, so each setParent must match this nesting.
          pageTag.setParent(action);
          _activeTag = pageTag;
          tagStartResult = pageTag.doStartTag();
          if (tagStartResult == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (tagStartResult != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.print("\r\n    ");
              if (declareBean == null) {
                declareBean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
              }
              declareBean.setPageContext(pageContext);
              declareBean.setParent(pageTag);
              _activeTag = declareBean;
              // The bean passed here is the object the ReflectingAttribute subclasses receive as
              // obj; Servers casts it to ViewLogAction.
              declareBean.setBean(viewLogAction);
              declareBean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.log.ViewLogAction"));
              tagStartResult = declareBean.doStartTag();
              if (tagStartResult == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (tagStartResult != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  out.print("\r\n\r\n      ");
                  if (form == null) {
                    form = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                  }
                  form.setPageContext(pageContext);
                  form.setParent(declareBean);
                  _activeTag = form;
                  // Submitting the form runs this DoCustomizeLogViewAction, built once per request
                  // before the tags start.
                  form.setSubmitAction(submitAction);
                  tagStartResult = form.doStartTag();
                  if (tagStartResult == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (tagStartResult != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    // Each pass of this loop emits every control again, one after another, in the
                    // order written.
                    do {
                      out.print("\r\n\r\n        ");
                      if (reflectingControl == null) {
                        reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      reflectingControl.setPageContext(pageContext);
                      reflectingControl.setParent(form);
                      _activeTag = reflectingControl;
                      // A new Columns instance per control supplies the fixed value list; the
                      // height and width strings are parsed with Integer.valueOf, so a non-numeric
                      // string would throw NumberFormatException into the catch block.
                      reflectingControl.setAttributeInstance(new Columns(this));
                      reflectingControl.setHeight(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("4")));
                      reflectingControl.setWidth(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("400")));
                      // The control has no body, so doStartTag's result goes to fakeEmptyBodyTag
                      // instead of driving a body loop.
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
                      tagEndResult = reflectingControl.doEndTag();
                      // SKIP_PAGE stops the page: this tag and all its ancestors up to action are
                      // released, and nothing after this point is written.
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(reflectingControl);
                        return;
                      }
                      // On a normal end, _activeTag steps back to form and the handler is
                      // released; the same variable, still non-null, is then set up again for the
                      // next control.
                      _activeTag = reflectingControl.getParent();
                      reflectingControl.release();
                      out.print("\r\n        ");
                      if (reflectingControl == null) {
                        reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      reflectingControl.setPageContext(pageContext);
                      reflectingControl.setParent(form);
                      _activeTag = reflectingControl;
                      // Servers computes its value list from the bean's MBean domain each time
                      // getValids is called.
                      reflectingControl.setAttributeInstance(new Servers(this));
                      reflectingControl.setHeight(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("4")));
                      reflectingControl.setWidth(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("400")));
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
                      tagEndResult = reflectingControl.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(reflectingControl);
                        return;
                      }
                      _activeTag = reflectingControl.getParent();
                      reflectingControl.release();
                      out.print("\r\n        ");
                      if (reflectingControl == null) {
                        reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      reflectingControl.setPageContext(pageContext);
                      reflectingControl.setParent(form);
                      _activeTag = reflectingControl;
                      // Subsystems fetches its value list from ConsoleUtils on each getValids
                      // call.
                      reflectingControl.setAttributeInstance(new Subsystems(this));
                      reflectingControl.setHeight(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("4")));
                      reflectingControl.setWidth(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("400")));
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
                      tagEndResult = reflectingControl.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(reflectingControl);
                        return;
                      }
                      _activeTag = reflectingControl.getParent();
                      reflectingControl.release();
                      out.print(" \r\n        ");
                      if (reflectingControl == null) {
                        reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      reflectingControl.setPageContext(pageContext);
                      reflectingControl.setParent(form);
                      _activeTag = reflectingControl;
                      // Severities takes its values from LogSearchCriteria.SEVERITIES.
                      reflectingControl.setAttributeInstance(new Severities(this));
                      reflectingControl.setHeight(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("4")));
                      reflectingControl.setWidth(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("400")));
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
                      tagEndResult = reflectingControl.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(reflectingControl);
                        return;
                      }
                      _activeTag = reflectingControl.getParent();
                      reflectingControl.release();
                      out.print(" \r\n\r\n        ");
                      // This layout element takes no attributes, and no body is written between
                      // doStartTag and doEndTag, whatever doStartTag returns besides the rejected
                      // buffered case.
                      if (layoutElement == null) {
                        layoutElement = new weblogic.management.console.tags.form.GenericLayoutElementTag();
                      }
                      layoutElement.setPageContext(pageContext);
                      layoutElement.setParent(form);
                      _activeTag = layoutElement;
                      tagStartResult = layoutElement.doStartTag();
                      if (tagStartResult == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.form.GenericLayoutElementTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      tagEndResult = layoutElement.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(layoutElement);
                        return;
                      }
                      _activeTag = layoutElement.getParent();
                      layoutElement.release();
                      out.print("\r\n\r\n        ");
                      if (reflectionControl == null) {
                        reflectionControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      reflectionControl.setPageContext(pageContext);
                      reflectionControl.setParent(form);
                      _activeTag = reflectionControl;
                      // Given only an attribute name and no ReflectingAttribute instance, so no
                      // custom value list comes from this page for "Users".
                      reflectionControl.setAttribute(weblogic.utils.StringUtils.valueOf("Users"));
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectionControl, reflectionControl.doStartTag(), true);
                      tagEndResult = reflectionControl.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(reflectionControl);
                        return;
                      }
                      _activeTag = reflectionControl.getParent();
                      reflectionControl.release();
                      out.print("\r\n        ");
                      if (reflectionControl == null) {
                        reflectionControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      reflectionControl.setPageContext(pageContext);
                      reflectionControl.setParent(form);
                      _activeTag = reflectionControl;
                      reflectionControl.setAttribute(weblogic.utils.StringUtils.valueOf("SubString"));
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectionControl, reflectionControl.doStartTag(), true);
                      tagEndResult = reflectionControl.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(reflectionControl);
                        return;
                      }
                      _activeTag = reflectionControl.getParent();
                      reflectionControl.release();
                      out.print("\r\n        ");
                      if (control == null) {
                        control = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      control.setPageContext(pageContext);
                      control.setParent(form);
                      _activeTag = control;
                      // Since needs the page context because its constructor builds its labels
                      // through the units helper for this request.
                      control.setAttributeInstance(new Since(this, pageContext));
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
                      tagEndResult = control.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(control);
                        return;
                      }
                      _activeTag = control.getParent();
                      control.release();
                      out.print("\r\n        ");
                      if (reflectionControl == null) {
                        reflectionControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      reflectionControl.setPageContext(pageContext);
                      reflectionControl.setParent(form);
                      _activeTag = reflectionControl;
                      // MaxMessages is bound by name here, like Users and SubString, not through
                      // an attribute instance.
                      reflectionControl.setAttribute(weblogic.utils.StringUtils.valueOf("MaxMessages"));
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectionControl, reflectionControl.doStartTag(), true);
                      tagEndResult = reflectionControl.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(reflectionControl);
                        return;
                      }
                      _activeTag = reflectionControl.getParent();
                      reflectionControl.release();
                      out.print("\r\n        ");
                      if (reflectionControl == null) {
                        reflectionControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      reflectionControl.setPageContext(pageContext);
                      reflectionControl.setParent(form);
                      _activeTag = reflectionControl;
                      reflectionControl.setAttribute(weblogic.utils.StringUtils.valueOf("ShowStackTraces"));
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectionControl, reflectionControl.doStartTag(), true);
                      tagEndResult = reflectionControl.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(reflectionControl);
                        return;
                      }
                      _activeTag = reflectionControl.getParent();
                      reflectionControl.release();
                      out.print("\r\n        ");
                      if (reflectionControl == null) {
                        reflectionControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }
                      reflectionControl.setPageContext(pageContext);
                      reflectionControl.setParent(form);
                      _activeTag = reflectionControl;
                      reflectionControl.setAttribute(weblogic.utils.StringUtils.valueOf("Ongoing"));
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectionControl, reflectionControl.doStartTag(), true);
                      tagEndResult = reflectionControl.doEndTag();
                      if (tagEndResult == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(reflectionControl);
                        return;
                      }
                      _activeTag = reflectionControl.getParent();
                      reflectionControl.release();
                      out.print("\r\n\r\n\r\n      ");
                    } while (form.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                  }
                  // The form's end runs once, after its body loop finishes or is skipped;
                  // SKIP_PAGE releases the form and its ancestors.
                  if (form.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(form);
                    return;
                  }
                  _activeTag = form.getParent();
                  form.release();
                  out.print("\r\n    ");
                } while (declareBean.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
              }
              // Closing order mirrors opening order: declareBean ends after the form, pageTag
              // after declareBean, action last.
              if (declareBean.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(declareBean);
                return;
              }
              _activeTag = declareBean.getParent();
              declareBean.release();
              out.print("\r\n  ");
            } while (pageTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
          }
          if (pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(pageTag);
            return;
          }
          _activeTag = pageTag.getParent();
          pageTag.release();
          out.print("\r\n");
        } while (action.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
      }
      // After the action ends, its handler is released and _activeTag returns to null, the
      // action's parent.
      if (action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(action);
        return;
      }
      _activeTag = action.getParent();
      action.release();
      detailAction = (weblogic.management.console.actions.log.CustomizeLogViewAction)pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n\r\n");
    } catch( java.lang.Throwable t ) {
      // Tags may have pushed body writers; popping until out is the original writer ensures error
      // output goes to the page's top-level writer.
      while( out != null && out != __out ) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and every ancestor; if the failure came before any tag
      // opened, _activeTag is null and nothing is released.
      _releaseTags(_activeTag);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }

  // Releases the given tag and all of its enclosing tags.
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
    // A null tag ends the loop at once; otherwise each step releases one tag and moves to its
    // parent until the root's null parent.
    while (tag != null) {
      javax.servlet.jsp.tagext.Tag t = tag;
      // The parent is read before release because release may reset the handler's fields,
      // including its parent.
      tag = tag.getParent();
      try {
        // Exceptions from one release are swallowed so the remaining ancestors still get released.
        t.release();
      } catch (Exception ex) {
      }
    }
  }


 
	/**
	 * Binds to ViewLogAction's "Columns" attribute, and its value list is built by Valid.Factory
	 * from LogSearchCriteria.COLUMN_LIST with "logviewer.columns"; isValids returning true marks
	 * it as an attribute offered through getValids.
	 */
	public static class Columns extends weblogic.management.console.info.ReflectingAttribute
	{
		private final __customize owner;

		public Columns(__customize page) throws java.lang.Exception
		{
			// The superclass constructor takes the target class name and attribute name and may
			// throw, which is why every nested constructor declares throws Exception.
			super(weblogic.management.console.actions.log.ViewLogAction.class.getName(), "Columns");
			owner = page;
		}

	   	public weblogic.management.console.info.Valid[] getValids(java.lang.Object obj)
	   	{
	      return weblogic.management.console.info.Valid.Factory.getValids(weblogic.management.logging.LogSearchCriteria.COLUMN_LIST,"logviewer.columns");
	   	}

	   	public boolean isValids() { return true; }
	}
 
	/**
	 * Offers seven fixed message counts, 10 through 10000; each getValids call builds a new array
	 * from them through Valid.Factory.
	 */
	public static class MaxMessages extends weblogic.management.console.info.ReflectingAttribute
	{
		private final __customize owner;
		private final int[] MAXMESSAGES = { 10, 50, 100, 500, 1000, 5000, 10000 };

		public MaxMessages(__customize page) throws java.lang.Exception
		{
			super(weblogic.management.console.actions.log.ViewLogAction.class.getName(), "MaxMessages");
			owner = page;
		}

	   	public weblogic.management.console.info.Valid[] getValids(java.lang.Object obj)
	   	{
	      return weblogic.management.console.info.Valid.Factory.getValids(MAXMESSAGES);
	   	}
	   	public boolean isValids() { return true; }
	}
 
	/**
	 * Each getValids call asks ConsoleUtils for the current subsystems, so the list reflects the
	 * moment the form is drawn.
	 */
	public static class Subsystems extends weblogic.management.console.info.ReflectingAttribute
	{
		private final __customize owner;

		public Subsystems(__customize page) throws java.lang.Exception
		{
			super(weblogic.management.console.actions.log.ViewLogAction.class.getName(), "Subsystems");
			owner = page;
		}

	   	public weblogic.management.console.info.Valid[] getValids(java.lang.Object obj)
	   	{
	      return weblogic.management.console.info.Valid.Factory.getValids(weblogic.management.console.utils.ConsoleUtils.getSubsystems());
	   	}

	   	public boolean isValids() { return true; }
	}
 
	/**
	 * Durations in milliseconds, with a month counted as 30 days: 3*MONTH is 3*30*24*60*60*1000 =
	 * 7,776,000,000, beyond int range, so these fields must be long; 8*HOUR is 28,800,000.
	 */
	public static class Since extends weblogic.management.console.info.ReflectingAttribute
	{
		private final __customize owner;
		private final long SECOND = 1000;
		private final long MINUTE = SECOND * 60;
		private final long HOUR   = MINUTE * 60;
		private final long DAY    = HOUR   * 24;
		private final long WEEK   = DAY    * 7;
		private final long MONTH  = DAY    * 30;
		/**
		 * Nine choices ordered from longest, three months, to shortest, one minute; the valid list
		 * keeps this order.
		 */
		private final long SINCE[] = { 3*MONTH, 1*MONTH, 1*WEEK , 3*DAY,   1*DAY,  8*HOUR,  1*HOUR, 5*MINUTE, 1*MINUTE };
		/**
		 * Field initializers run in declaration order, so SINCE must be declared above this line;
		 * otherwise SINCE.length would throw NullPointerException.
		 */
		private weblogic.management.console.info.Valid[] mValids = new weblogic.management.console.info.Valid[SINCE.length];
 
	   	/**
	   	 * Returns the array filled in the constructor, the same instance on every call, and
	   	 * ignores obj.
	   	 */
	   	public weblogic.management.console.info.Valid[] getValids(java.lang.Object obj)
	   	{
	      return mValids;
	   	}
	   	public boolean isValids() { return true; }
 
		public Since (__customize page, javax.servlet.jsp.PageContext context) 
			throws java.lang.Exception
		{
			super(weblogic.management.console.actions.log.ViewLogAction.class.getName(), "Since");
			owner = page;
			// Each entry pairs the duration as a Long value with whatever units.getTimeMillis
			// returns for it, so the labels follow the request's units helper.
			weblogic.management.console.helpers.UnitsHelper units = weblogic.management.console.helpers.Helpers.units(context);
			for (int i=0; i<mValids.length; i++) 
				mValids[i] = new weblogic.management.console.info.SimpleValid(new java.lang.Long(SINCE[i]),
																																			units.getTimeMillis(SINCE[i]));
		}
	}
 
	/**
	 * Value list comes from LogSearchCriteria.SEVERITIES via Valid.Factory with
	 * "logviewer.severity".
	 */
	public static class Severities extends weblogic.management.console.info.ReflectingAttribute
	{
		private final __customize owner;

		public Severities(__customize page) throws java.lang.Exception
		{
			super(weblogic.management.console.actions.log.ViewLogAction.class.getName(), "Severities");
			owner = page;
		}

	   	public weblogic.management.console.info.Valid[] getValids(java.lang.Object obj)
	   	{
	      return weblogic.management.console.info.Valid.Factory.getValids(weblogic.management.logging.LogSearchCriteria.SEVERITIES,"logviewer.severity");
	   	}

	   	public boolean isValids() { return true; }
	}
 
	/**
	 * Offers the ServerMBeans scoped by the domain of the edited ViewLogAction's MBean.
	 */
	public static class Servers extends weblogic.management.console.info.ReflectingAttribute
	{
		private final __customize owner;

		public Servers(__customize page) throws java.lang.Exception
		{
			super(weblogic.management.console.actions.log.ViewLogAction.class.getName(), "Servers");
			owner = page;
		}

	   	/**
	   	 * obj must be a ViewLogAction or the cast throws ClassCastException; lookup failures
	   	 * propagate through the declared throws Exception.
	   	 */
	   	public weblogic.management.console.info.Valid[] getValids(java.lang.Object obj) throws java.lang.Exception
	   	{
	      return weblogic.management.console.info.Valid.Factory.getMBeanValids(
	 									weblogic.management.console.utils.MBeans.getMBeansScopedBy(
	 									weblogic.management.console.utils.MBeans.getDomainFor(((weblogic.management.console.actions.log.ViewLogAction)obj).getMBean()),
										weblogic.management.configuration.ServerMBean.class)
										);
	   	}

	   	public boolean isValids() { return true; }
	}
 
  /**
   * Same check as _isStale, with the same resource and check time, but usable without an instance
   * when the caller already has a StaleChecker.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
	java.util.Date lastModified = null;
	long checkTime = 0;


	checkTime = 1077838325828L;
	if (checker.isResourceStale("/logviewer/customize.jsp", checkTime, "7.0.5.0", "America/Los_Angeles")) return true;

    return false;
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
   * callers need no checked-exception handling.
   */
  static Class classForName (String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
