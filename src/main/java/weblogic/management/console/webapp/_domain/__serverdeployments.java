/*
 * Renders the server deployments page. An ActionTag exposes an MBeanDialogAction as "action", and
 * a nested DeclareBeanTag wraps that action's MBean as the ServerMBean "server". Inside it, an
 * outer DialogTag named "deployments" holds four DialogTags: "ejb", "webapp", "jca" and "classes".
 * Each holds a ThreeColumnFormTag with reflecting controls for a targets attribute; the first
 * three also have a layout element and a monitor link scoped to the server. The local variable tag
 * always points at the innermost open handler, so a SKIP_PAGE or any Throwable can release the
 * whole parent chain through _releaseTags.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.MonitorLinkTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.GenericLayoutElementTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __serverdeployments extends JspBase implements StaleIndicator {


	/**
	 * Casts the servlet context to StaleChecker, so a context that does not implement it makes
	 * this throw ClassCastException. Returns true only when the checker reports the page resource
	 * stale, and false otherwise.
	 */
	public boolean _isStale() {
		StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();

		// Local stale variable declarations
        Object d = null;
        long startTime = 0l;

		{
			// The path and the fixed values after it are passed unchanged to the checker, which
			// does the comparison. _staticIsStale makes the identical call, so the two checks must
			// be changed together.
			if (checker.isResourceStale("/domain/ServerDeployments.jsp", 1077838321687l, "7.0.5.0", "America/Los_Angeles"))
				return true;
		}

		return false;
	}


	/**
	 * Runs the tag handlers in strict nesting order: ActionTag, DeclareBeanTag, DialogTag
	 * "deployments", then each inner DialogTag, ThreeColumnFormTag and its leaf tags. Each handler
	 * follows the same lifecycle: setPageContext, setParent, attribute setters, doStartTag, the
	 * body loop, doEndTag and release. Static template text is printed between the tags through
	 * out, which may be swapped for a BodyContent while a dialog buffers its body.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		getServletConfig().getServletContext();

		// Local variable declarations
		ActionTag actionTag = null;
		MBeanDialogAction action = null;
		DeclareBeanTag beanTag = null;
		ServerMBean server = null;
		GenericLayoutElementTag layoutElementTag = null;
		MonitorLinkTag monitorLinkTag = null;
		ReflectingControlTag reflectingControlTag = null;
		ThreeColumnFormTag propsTag = null;
		DialogTag dialogTag = null;
		DialogTag dialogTag1 = null;


		// The page context names "/common/error.jsp" as the error page, takes part in the session,
		// and uses an 8192-character buffer with auto-flush. The catch block hands any Throwable
		// to handlePageException, which works against these settings.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();

		Tag tag = null;

		// Remembers the root writer, so the error path can pop pushed bodies until out is back at
		// this writer.
		JspWriter dpp = out;

		// Makes sure a session exists before any tag runs, creating one if the request has none.
		request.getSession(true);
		try {

			out.print("\r\n\r\n\r\n");

			Object source = null;
		// Every handler variable starts as null, so this first creation always runs. The null
		// checks matter later, where propsTag, dialogTag1 and the leaf handlers are set up again
		// after release() and reused for the next section.
		if(actionTag == null){
			actionTag = new ActionTag();
		}
		actionTag.setPageContext(pageContext);
		actionTag.setParent(null);
		// tag is updated to each handler as it opens and reset to its parent when it closes. That
		// keeps the error and SKIP_PAGE paths releasing exactly the tags still open.
		tag = actionTag;
		actionTag.setId(StringUtils.valueOf("action"));
		actionTag.setClass(
			StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
		// ActionTag is a plain Tag, so a buffered-body result is a protocol error and is rejected
		// before any body output.
		int evalDoStartTagActionTag0 = actionTag.doStartTag();
		if (evalDoStartTagActionTag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		// doStartTag is expected to have stored the action under the id "action". It is looked up
		// again at the top of every body pass, because a repeated body may see a different object.
		action = (MBeanDialogAction)pageContext.findAttribute("action");
		if (evalDoStartTagActionTag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
		do{
				action = (MBeanDialogAction)pageContext.findAttribute("action");
				out.print("\r\n  ");

			Object source1 = null;
		if(beanTag == null){
			beanTag = new DeclareBeanTag();
		}
		beanTag.setPageContext(pageContext);
		beanTag.setParent(actionTag);
		tag = beanTag;
		// If no "action" attribute was found, action is null and this call throws
		// NullPointerException, which the catch block routes to the page error handling.
		beanTag.setBean(action.getMBean());
		beanTag.setId(StringUtils.valueOf("server"));
		beanTag.setClass(
			StringUtils.valueOf("weblogic.management.configuration.ServerMBean"));
		int evalDoStartTagBeanTag0 = beanTag.doStartTag();
		if (evalDoStartTagBeanTag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		// The bean declared under the id "server" is read back here. Later it is passed to every
		// MonitorLinkTag as its scope.
		server = (weblogic.management.configuration.ServerMBean)pageContext.findAttribute("server");
		if (evalDoStartTagBeanTag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
		do{
				server = (weblogic.management.configuration.ServerMBean)pageContext.findAttribute("server");
				out.print("\r\n    ");

		if(dialogTag == null){
			dialogTag = new DialogTag();
		}
		dialogTag.setPageContext(pageContext);
		dialogTag.setParent(beanTag);
		tag = dialogTag;
		dialogTag.setName(StringUtils.valueOf("deployments"));
		// DialogTag may ask for a buffered body, unlike the plain tags around it, so both
		// SKIP_BODY and EVAL_BODY_BUFFERED are handled here rather than rejected.
		int evalDoStartTagDialogTag10 = dialogTag.doStartTag();
		if (evalDoStartTagDialogTag10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
			if (evalDoStartTagDialogTag10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				// pushBody redirects out to a new BodyContent. setBodyContent and doInitBody must
				// run in this order before the first body pass, so the dialog can work on its
				// buffered output.
				out = pageContext.pushBody();
				dialogTag.setBodyContent((BodyContent)out);
				dialogTag.doInitBody();
			}
		// The try/finally guarantees popBody runs even if the body throws, so out is restored
		// before doEndTag or before the catch block unwinds further.
		try {
		do{
				out.print("\r\n      ");

		if(dialogTag1 == null){
			dialogTag1 = new DialogTag();
		}
		dialogTag1.setPageContext(pageContext);
		dialogTag1.setParent(dialogTag);
		tag = dialogTag1;
		// The same handler object is renamed for each of the four sections: "ejb" here, then
		// "webapp", "jca" and "classes".
		dialogTag1.setName(StringUtils.valueOf("ejb"));
		int evalDoStartTagDialogTag11 = dialogTag1.doStartTag();
		if (evalDoStartTagDialogTag11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
			if (evalDoStartTagDialogTag11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				out = pageContext.pushBody();
				dialogTag1.setBodyContent((BodyContent)out);
				dialogTag1.doInitBody();
			}
		try {
		do{
				out.print("\r\n        ");

		if(propsTag == null){
			propsTag = new ThreeColumnFormTag();
		}
		propsTag.setPageContext(pageContext);
		propsTag.setParent(dialogTag1);
		tag = propsTag;
		// ThreeColumnFormTag is a plain Tag. Only SKIP_BODY or an evaluate-body result is
		// accepted, and its body is written straight into whatever out currently is.
		int evalDoStartTagPropsTag0 = propsTag.doStartTag();
		if (evalDoStartTagPropsTag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (evalDoStartTagPropsTag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
		do{
				out.print("\r\n          ");

		if(reflectingControlTag == null){
			reflectingControlTag = new ReflectingControlTag();
		}
		reflectingControlTag.setPageContext(pageContext);
		reflectingControlTag.setParent(propsTag);
		tag = reflectingControlTag;
		// The attribute string is passed as-is to the control. Each section passes a different
		// "...@Targets" value.
		reflectingControlTag.setAttribute(StringUtils.valueOf("EJBComponents@Targets"));
		int evalDoStartTagReflectingControlTag0 = reflectingControlTag.doStartTag();
		// This tag has no body here. Its start result is handed to StandardTagLib together with
		// the context before doEndTag runs.
		StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControlTag,evalDoStartTagReflectingControlTag0, true);
		int evalDoEndTagReflectingControlTag0 = reflectingControlTag.doEndTag();

		// On SKIP_PAGE the rest of the page is abandoned. Releasing from this handler walks up
		// through propsTag, the dialogs, beanTag and actionTag, so every open tag is released
		// before returning.
		if(evalDoEndTagReflectingControlTag0 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (reflectingControlTag);
			return;
		}
		// Restores tag to the enclosing form before this handler is released. The form is still
		// open, and an error at this point must release it.
		tag = reflectingControlTag.getParent();
		reflectingControlTag.release();
				out.print("\r\n          ");

		if(layoutElementTag == null){
			layoutElementTag = new GenericLayoutElementTag();
		}
		layoutElementTag.setPageContext(pageContext);
		layoutElementTag.setParent(propsTag);
		tag = layoutElementTag;
		int evalDoStartTagLayoutElementTag0 = layoutElementTag.doStartTag();
		if (evalDoStartTagLayoutElementTag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.form.GenericLayoutElementTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		int evalDoEndTagLayoutElementTag0 = layoutElementTag.doEndTag();

		if(evalDoEndTagLayoutElementTag0 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (layoutElementTag);
			return;
		}
		tag = layoutElementTag.getParent();
		layoutElementTag.release();
				out.print("\r\n          ");

		if(monitorLinkTag == null){
			monitorLinkTag = new MonitorLinkTag();
		}
		monitorLinkTag.setPageContext(pageContext);
		monitorLinkTag.setParent(propsTag);
		tag = monitorLinkTag;
		// The monitor link is scoped to the ServerMBean read back from the "server" attribute. If
		// that lookup returned null, null is passed on.
		monitorLinkTag.setScope(server);
		monitorLinkTag.setClass(
			StringUtils.valueOf("weblogic.management.runtime.EJBComponentRuntimeMBean"));
		int evalDoStartTagMonitorLinkTag0 = monitorLinkTag.doStartTag();
		if (evalDoStartTagMonitorLinkTag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		int evalDoEndTagMonitorLinkTag0 = monitorLinkTag.doEndTag();

		if(evalDoEndTagMonitorLinkTag0 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (monitorLinkTag);
			return;
		}
		tag = monitorLinkTag.getParent();
		monitorLinkTag.release();
				out.print("\r\n        ");

		}while(propsTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		// The body loop above repeats while doAfterBody returns EVAL_BODY_BUFFERED. That constant
		// has the same value (2) as IterationTag.EVAL_BODY_AGAIN, so a tag asking to iterate gets
		// its body rerun.
		int evalDoEndTagPropsTag0 = propsTag.doEndTag();

		if(evalDoEndTagPropsTag0 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (propsTag);
			return;
		}
		tag = propsTag.getParent();
		propsTag.release();
				out.print("\r\n      ");

		}while(dialogTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		finally {
			// Pops only when this dialog pushed a body. A SKIP_BODY or plain evaluate-body start
			// leaves out untouched, and popping then would unbalance the writer stack.
			if (evalDoStartTagDialogTag11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				out = pageContext.popBody();
			}
		}
		}
		// doEndTag runs after the finally block has restored out, so the dialog sees its buffered
		// BodyContent while writing into the enclosing writer.
		int evalDoEndTagDialogTag11 = dialogTag1.doEndTag();

		if(evalDoEndTagDialogTag11 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (dialogTag1);
			return;
		}
		tag = dialogTag1.getParent();
		dialogTag1.release();
				out.print("\r\n      ");

		// dialogTag1 is not null here, so the released handler is reused. Its page context, parent
		// and name must all be set again, because release() may have cleared them.
		if(dialogTag1 == null){
			dialogTag1 = new DialogTag();
		}
		dialogTag1.setPageContext(pageContext);
		dialogTag1.setParent(dialogTag);
		tag = dialogTag1;
		dialogTag1.setName(StringUtils.valueOf("webapp"));
		int evalDoStartTagDialogTag12 = dialogTag1.doStartTag();
		if (evalDoStartTagDialogTag12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
			if (evalDoStartTagDialogTag12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				out = pageContext.pushBody();
				dialogTag1.setBodyContent((BodyContent)out);
				dialogTag1.doInitBody();
			}
		try {
		do{
				out.print("\r\n        ");

		// propsTag likewise survives from the previous section. Its parent is reset to the
		// reconfigured dialogTag1 so nesting lookups find the right dialog.
		if(propsTag == null){
			propsTag = new ThreeColumnFormTag();
		}
		propsTag.setPageContext(pageContext);
		propsTag.setParent(dialogTag1);
		tag = propsTag;
		int evalDoStartTagPropsTag1 = propsTag.doStartTag();
		if (evalDoStartTagPropsTag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (evalDoStartTagPropsTag1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
		do{
				out.print("\r\n          ");

		if(reflectingControlTag == null){
			reflectingControlTag = new ReflectingControlTag();
		}
		reflectingControlTag.setPageContext(pageContext);
		reflectingControlTag.setParent(propsTag);
		tag = reflectingControlTag;
		// Same control pattern as the "ejb" section, with the web application targets attribute.
		reflectingControlTag.setAttribute(StringUtils.valueOf("WebAppComponents@Targets"));
		int evalDoStartTagReflectingControlTag1 = reflectingControlTag.doStartTag();
		StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControlTag,evalDoStartTagReflectingControlTag1, true);
		int evalDoEndTagReflectingControlTag1 = reflectingControlTag.doEndTag();

		if(evalDoEndTagReflectingControlTag1 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (reflectingControlTag);
			return;
		}
		tag = reflectingControlTag.getParent();
		reflectingControlTag.release();
				out.print("\r\n          ");

		if(layoutElementTag == null){
			layoutElementTag = new GenericLayoutElementTag();
		}
		layoutElementTag.setPageContext(pageContext);
		layoutElementTag.setParent(propsTag);
		tag = layoutElementTag;
		int evalDoStartTagLayoutElementTag1 = layoutElementTag.doStartTag();
		if (evalDoStartTagLayoutElementTag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.form.GenericLayoutElementTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		int evalDoEndTagLayoutElementTag1 = layoutElementTag.doEndTag();

		if(evalDoEndTagLayoutElementTag1 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (layoutElementTag);
			return;
		}
		tag = layoutElementTag.getParent();
		layoutElementTag.release();
				out.print("\r\n          ");

		if(monitorLinkTag == null){
			monitorLinkTag = new MonitorLinkTag();
		}
		monitorLinkTag.setPageContext(pageContext);
		monitorLinkTag.setParent(propsTag);
		tag = monitorLinkTag;
		// Each section's monitor link uses the same server scope and differs only in the runtime
		// class name given below.
		monitorLinkTag.setScope(server);
		monitorLinkTag.setClass(
			StringUtils.valueOf("weblogic.management.runtime.WebAppComponentRuntimeMBean"));
		int evalDoStartTagMonitorLinkTag1 = monitorLinkTag.doStartTag();
		if (evalDoStartTagMonitorLinkTag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		int evalDoEndTagMonitorLinkTag1 = monitorLinkTag.doEndTag();

		if(evalDoEndTagMonitorLinkTag1 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (monitorLinkTag);
			return;
		}
		tag = monitorLinkTag.getParent();
		monitorLinkTag.release();
				out.print("\r\n        ");

		}while(propsTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		int evalDoEndTagPropsTag1 = propsTag.doEndTag();

		if(evalDoEndTagPropsTag1 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (propsTag);
			return;
		}
		tag = propsTag.getParent();
		propsTag.release();
				out.print("\r\n      ");

		}while(dialogTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		finally {
			if (evalDoStartTagDialogTag12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				out = pageContext.popBody();
			}
		}
		}
		// Ends the "webapp" dialog. A SKIP_PAGE here releases from dialogTag1 up through
		// dialogTag, beanTag and actionTag.
		int evalDoEndTagDialogTag12 = dialogTag1.doEndTag();

		if(evalDoEndTagDialogTag12 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (dialogTag1);
			return;
		}
		tag = dialogTag1.getParent();
		dialogTag1.release();
				out.print("\r\n      ");

		if(dialogTag1 == null){
			dialogTag1 = new DialogTag();
		}
		dialogTag1.setPageContext(pageContext);
		dialogTag1.setParent(dialogTag);
		tag = dialogTag1;
		// Third reuse of the inner dialog handler, for the "jca" section.
		dialogTag1.setName(StringUtils.valueOf("jca"));
		int evalDoStartTagDialogTag13 = dialogTag1.doStartTag();
		if (evalDoStartTagDialogTag13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
			if (evalDoStartTagDialogTag13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				out = pageContext.pushBody();
				dialogTag1.setBodyContent((BodyContent)out);
				dialogTag1.doInitBody();
			}
		try {
		do{
				out.print("\r\n        ");

		if(propsTag == null){
			propsTag = new ThreeColumnFormTag();
		}
		propsTag.setPageContext(pageContext);
		propsTag.setParent(dialogTag1);
		tag = propsTag;
		int evalDoStartTagPropsTag2 = propsTag.doStartTag();
		if (evalDoStartTagPropsTag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (evalDoStartTagPropsTag2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
		do{
				out.print("\r\n          ");

		if(reflectingControlTag == null){
			reflectingControlTag = new ReflectingControlTag();
		}
		reflectingControlTag.setPageContext(pageContext);
		reflectingControlTag.setParent(propsTag);
		tag = reflectingControlTag;
		// Connector targets control, built the same way as the two earlier sections.
		reflectingControlTag.setAttribute(StringUtils.valueOf("ConnectorComponents@Targets"));
		int evalDoStartTagReflectingControlTag2 = reflectingControlTag.doStartTag();
		StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControlTag,evalDoStartTagReflectingControlTag2, true);
		int evalDoEndTagReflectingControlTag2 = reflectingControlTag.doEndTag();

		if(evalDoEndTagReflectingControlTag2 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (reflectingControlTag);
			return;
		}
		tag = reflectingControlTag.getParent();
		reflectingControlTag.release();
				out.print("\r\n          ");

		if(layoutElementTag == null){
			layoutElementTag = new GenericLayoutElementTag();
		}
		layoutElementTag.setPageContext(pageContext);
		layoutElementTag.setParent(propsTag);
		tag = layoutElementTag;
		int evalDoStartTagLayoutElementTag2 = layoutElementTag.doStartTag();
		if (evalDoStartTagLayoutElementTag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.form.GenericLayoutElementTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		int evalDoEndTagLayoutElementTag2 = layoutElementTag.doEndTag();

		if(evalDoEndTagLayoutElementTag2 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (layoutElementTag);
			return;
		}
		tag = layoutElementTag.getParent();
		layoutElementTag.release();
				out.print("\r\n          ");

		if(monitorLinkTag == null){
			monitorLinkTag = new MonitorLinkTag();
		}
		monitorLinkTag.setPageContext(pageContext);
		monitorLinkTag.setParent(propsTag);
		tag = monitorLinkTag;
		monitorLinkTag.setScope(server);
		monitorLinkTag.setClass(
			StringUtils.valueOf("weblogic.management.runtime.ConnectorConnectionPoolRuntimeMBean"));
		int evalDoStartTagMonitorLinkTag2 = monitorLinkTag.doStartTag();
		if (evalDoStartTagMonitorLinkTag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		int evalDoEndTagMonitorLinkTag2 = monitorLinkTag.doEndTag();

		if(evalDoEndTagMonitorLinkTag2 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (monitorLinkTag);
			return;
		}
		tag = monitorLinkTag.getParent();
		monitorLinkTag.release();
				out.print("\r\n        ");

		}while(propsTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		int evalDoEndTagPropsTag2 = propsTag.doEndTag();

		if(evalDoEndTagPropsTag2 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (propsTag);
			return;
		}
		tag = propsTag.getParent();
		propsTag.release();
				out.print("\r\n      ");

		}while(dialogTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		finally {
			if (evalDoStartTagDialogTag13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				out = pageContext.popBody();
			}
		}
		}
		int evalDoEndTagDialogTag13 = dialogTag1.doEndTag();

		if(evalDoEndTagDialogTag13 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (dialogTag1);
			return;
		}
		tag = dialogTag1.getParent();
		dialogTag1.release();
				out.print("\r\n      ");

		if(dialogTag1 == null){
			dialogTag1 = new DialogTag();
		}
		dialogTag1.setPageContext(pageContext);
		dialogTag1.setParent(dialogTag);
		tag = dialogTag1;
		// The "classes" section differs from the others: it has two reflecting controls and no
		// layout element or monitor link.
		dialogTag1.setName(StringUtils.valueOf("classes"));
		int evalDoStartTagDialogTag14 = dialogTag1.doStartTag();
		if (evalDoStartTagDialogTag14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
			if (evalDoStartTagDialogTag14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				out = pageContext.pushBody();
				dialogTag1.setBodyContent((BodyContent)out);
				dialogTag1.doInitBody();
			}
		try {
		do{
				out.print("\r\n        ");

		if(propsTag == null){
			propsTag = new ThreeColumnFormTag();
		}
		propsTag.setPageContext(pageContext);
		propsTag.setParent(dialogTag1);
		tag = propsTag;
		int evalDoStartTagPropsTag3 = propsTag.doStartTag();
		if (evalDoStartTagPropsTag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (evalDoStartTagPropsTag3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
		do{
				out.print("\r\n          ");

		if(reflectingControlTag == null){
			reflectingControlTag = new ReflectingControlTag();
		}
		reflectingControlTag.setPageContext(pageContext);
		reflectingControlTag.setParent(propsTag);
		tag = reflectingControlTag;
		// First of two controls in this form. Both use the single reflectingControlTag handler one
		// after the other.
		reflectingControlTag.setAttribute(StringUtils.valueOf("StartupClasses@Targets"));
		int evalDoStartTagReflectingControlTag3 = reflectingControlTag.doStartTag();
		StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControlTag,evalDoStartTagReflectingControlTag3, true);
		int evalDoEndTagReflectingControlTag3 = reflectingControlTag.doEndTag();

		if(evalDoEndTagReflectingControlTag3 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (reflectingControlTag);
			return;
		}
		tag = reflectingControlTag.getParent();
		reflectingControlTag.release();
				out.print("\r\n          ");

		// The handler was released just above and is reconfigured here for the shutdown attribute.
		// Its parent must again be set to propsTag.
		if(reflectingControlTag == null){
			reflectingControlTag = new ReflectingControlTag();
		}
		reflectingControlTag.setPageContext(pageContext);
		reflectingControlTag.setParent(propsTag);
		tag = reflectingControlTag;
		// Uses the same attribute-string format as the startup control.
		reflectingControlTag.setAttribute(StringUtils.valueOf("ShutdownClasses@Targets"));
		int evalDoStartTagReflectingControlTag4 = reflectingControlTag.doStartTag();
		StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControlTag,evalDoStartTagReflectingControlTag4, true);
		int evalDoEndTagReflectingControlTag4 = reflectingControlTag.doEndTag();

		if(evalDoEndTagReflectingControlTag4 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (reflectingControlTag);
			return;
		}
		tag = reflectingControlTag.getParent();
		reflectingControlTag.release();
				out.print("\r\n        ");

		}while(propsTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		int evalDoEndTagPropsTag3 = propsTag.doEndTag();

		if(evalDoEndTagPropsTag3 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (propsTag);
			return;
		}
		tag = propsTag.getParent();
		propsTag.release();
				out.print("\r\n      ");

		}while(dialogTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		finally {
			if (evalDoStartTagDialogTag14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				out = pageContext.popBody();
			}
		}
		}
		int evalDoEndTagDialogTag14 = dialogTag1.doEndTag();

		if(evalDoEndTagDialogTag14 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (dialogTag1);
			return;
		}
		tag = dialogTag1.getParent();
		dialogTag1.release();
				out.print("\r\n    ");

		}while(dialogTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		finally {
			// Restores out from the outer "deployments" dialog's buffer, if it pushed one, after
			// all four inner sections have finished or failed.
			if (evalDoStartTagDialogTag10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				out = pageContext.popBody();
			}
		}
		}
		// The outer dialog ends only after every inner dialog has been released, keeping the start
		// and end calls strictly nested.
		int evalDoEndTagDialogTag10 = dialogTag.doEndTag();

		if(evalDoEndTagDialogTag10 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (dialogTag);
			return;
		}
		// tag goes back to beanTag, which is still open around this point.
		tag = dialogTag.getParent();
		dialogTag.release();
			out.print("\r\n ");

		}while(beanTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		// DeclareBeanTag ends after its body loop. A repeated body would rebuild the whole dialog
		// tree, because each handler is set up again on every pass.
		int evalDoEndTagBeanTag0 = beanTag.doEndTag();

		if(evalDoEndTagBeanTag0 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (beanTag);
			return;
		}
		tag = beanTag.getParent();
		beanTag.release();
				// Reads "server" again after the bean tag closes, because doEndTag may have
				// changed or removed the attribute. The action's body loop may then run once more.
				server = (weblogic.management.configuration.ServerMBean)pageContext.findAttribute("server");
				out.print("\r\n");

		}while(actionTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
		}
		// The outermost tag ends last. Its SKIP_PAGE path releases only actionTag, since its
		// parent was set to null.
		int evalDoEndTagActionTag0 = actionTag.doEndTag();

		if(evalDoEndTagActionTag0 == Tag.SKIP_PAGE){

			tag = null;
			_releaseTags (actionTag);
			return;
		}
		tag = actionTag.getParent();
		actionTag.release();
				// Refreshes action after the action tag ends, for the same reason server was
				// refreshed after the bean tag.
				action = (MBeanDialogAction)pageContext.findAttribute("action");
				out.print("\r\n");


		} catch (Throwable t) {

            // unwind any body contents still pushed
            while (out != null && out != dpp) {out = pageContext.popBody();}

		// After the loop above pops every BodyContent until out is the root writer again, this
		// releases the innermost open tag and all its ancestors. If no tag is open, tag is null
		// and nothing is released.
		_releaseTags (tag);

		((PageContextImpl) pageContext).handlePageException(t);

		}
		// On the normal path this returns without releasing the page context.
		return;
	} 

	/**
	 * Releases a tag and each ancestor by following getParent until it reaches null. A null
	 * argument does nothing.
	 */
	private static void _releaseTags(Tag firstTag) { 
		while(firstTag != null){
			Tag currTag = firstTag;
			// The parent is read before release() because release may clear the handler's parent
			// link, which would stop the walk early.
			firstTag = firstTag.getParent();
			try{
				// A failure in one release is ignored, so the remaining ancestors are still
				// released.
				currTag.release();
			}catch(Exception releaseException){
			}
		}
	} 

/**
 * Makes the same staleness check as _isStale, but takes the checker as an argument so it can run
 * without a servlet instance or its config.
 */
public static boolean _staticIsStale(StaleChecker checker) {

		// Local stale variable declarations
        Object d = null;
        long startTime = 0l;

		{
			// The arguments must stay identical to the instance check, or the two methods would
			// disagree about the same page.
			if (checker.isResourceStale("/domain/ServerDeployments.jsp", 1077838321687l, "7.0.5.0", "America/Los_Angeles")) return true;
		}

		return false;
	} 
}
