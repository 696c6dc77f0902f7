/*
 * Renders a console page that lists realm MBeans in a sortable table, with a header link for
 * creating a new realm. Nested tag handlers run in a fixed parent chain: an action tag publishes a
 * ListMBeansAction under the name "action", a bean-set tag for RealmMBean wraps a page tag, and
 * the page tag holds the header links and then the table with its columns. Each handler follows
 * the same cycle: page context and parent set, attributes set, doStartTag, an optional repeated
 * body, doEndTag, then release. lastTLTag tracks the innermost open handler so that an early
 * SKIP_PAGE return or a thrown error can release it and every ancestor. Two staleness checks
 * report whether the page resource has changed.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __realmtable extends JspBase implements StaleIndicator{
	/**
	 * Returns true only when the servlet context, acting as a StaleChecker, reports
	 * "/security/RealmTable.jsp" stale against the fixed long and string arguments passed here.
	 */
	public boolean _isStale(){
		// The cast assumes the servlet context implements StaleChecker; if it does not, this
		// throws ClassCastException.
		StaleChecker initjspServletToStaleChecker=(StaleChecker)getServletConfig().getServletContext();
		Object initordered=null;
		long initlat2cl=0l;
		if(initjspServletToStaleChecker.isResourceStale("/security/RealmTable.jsp",1077838326156l,"7.0.5.0","America/Los_Angeles"))
			return true;
		return false;
	}
	public void _jspService(HttpServletRequest request,HttpServletResponse response)throws IOException,ServletException{
		getServletConfig().getServletContext();
		Tag lastTLTag=null;
		int __tag0=0,__tag1=0,__tag2=0,__tag3=0,__tag4=0;
		ActionTag action0=null;
		CreateLinkTag createlink0=null;
		DeclareBeanSetTag declarebeanset0=null;
		HeaderLinksTag headerlinks0=null;
		TableTag table0=null;
		PageTag page0=null;
		ColumnTag column0=null;
		ColumnTag column1=null;
		ColumnTag column2=null;
		__realmtable jspThis=this;
		// Arguments in JspFactory order: error page "/common/error.jsp", session required,
		// 8192-byte output buffer, autoflush on.
		PageContext pageContext=JspFactory.getDefaultFactory().getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
		// __JbOs keeps the top-level writer so the catch block can unwind any pushed body writers
		// back to it.
		JspWriter out=pageContext.getOut(),__JbOs=out;
		request.getSession(true);
		try{
			out.print("\r\n\r\n\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n\r\n");
			Object currentScope=null;
			// Every handler variable is a local that starts as null, so each request builds its
			// own handler instances here on first use.
			if(action0==null){
				action0=new ActionTag();
			}
			action0.setPageContext(pageContext);
			action0.setParent(null);
			lastTLTag=action0;
			action0.setId(weblogic.utils.StringUtils.valueOf("action"));
			action0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			int evalTag=action0.doStartTag();
			// These handlers are treated as plain Tags, so a buffered-body return is rejected with
			// JspTagException, which the catch block below passes to page exception handling.
			if(evalTag==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			ListMBeansAction action=null;
			action=(ListMBeansAction)pageContext.findAttribute("action");
			// The body runs unless SKIP_BODY comes back, and repeats while doAfterBody returns
			// BodyTag.EVAL_BODY_BUFFERED, which shares its value (2) with
			// IterationTag.EVAL_BODY_AGAIN; every nested loop below follows this pattern.
			if(evalTag!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
				do{
					ListMBeansAction action1=(ListMBeansAction)pageContext.findAttribute("action");
					out.print("\r\n    ");
					if(declarebeanset0==null){
						declarebeanset0=new DeclareBeanSetTag();
					}
					declarebeanset0.setPageContext(pageContext);
					// Parents form the chain action0, declarebeanset0, page0, then headerlinks0 or
					// table0, then createlink0 or a column; _releaseTags climbs this chain.
					declarebeanset0.setParent(action0);
					lastTLTag=declarebeanset0;
					declarebeanset0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.security.RealmMBean"));
					int evalTag2=declarebeanset0.doStartTag();
					if(evalTag2==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if(evalTag2!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
						do{
							out.print("\r\n        ");
							if(page0==null){
								page0=new PageTag();
							}
							page0.setPageContext(pageContext);
							page0.setParent(declarebeanset0);
							lastTLTag=page0;
							int evalTag3=page0.doStartTag();
							if(evalTag3==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if(evalTag3!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
								do{
									out.print("\r\n            ");
									if(headerlinks0==null){
										headerlinks0=new HeaderLinksTag();
									}
									headerlinks0.setPageContext(pageContext);
									headerlinks0.setParent(page0);
									lastTLTag=headerlinks0;
									int evalTag4=headerlinks0.doStartTag();
									if(evalTag4==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
										throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if(evalTag4!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
										do{
											out.print("\r\n                ");
											if(createlink0==null){
												createlink0=new CreateLinkTag();
											}
											createlink0.setPageContext(pageContext);
											createlink0.setParent(headerlinks0);
											lastTLTag=createlink0;
											createlink0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.security.RealmMBean"));
											createlink0.setAction(new CreateMBeanAction(action1.getScopeMBean(),"weblogic.management.security.RealmMBean"));
											int evalTag5=createlink0.doStartTag();
											if(evalTag5==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											// The create link has no body, so doEndTag follows
											// doStartTag directly.
											int evalTag6=createlink0.doEndTag();
											// On SKIP_PAGE, lastTLTag is cleared and this handler
											// plus all its ancestors are released before
											// returning, so none of the remaining output is
											// written.
											if(evalTag6==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												lastTLTag=null;
												_releaseTags(createlink0);
												return;
											}
											// After a normal end, lastTLTag moves back to the
											// parent, which is still open, so a later error
											// releases from the right level.
											lastTLTag=createlink0.getParent();
											createlink0.release();
											out.print("\r\n            ");
										}while(headerlinks0.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
									}
									int evalTag7=headerlinks0.doEndTag();
									if(evalTag7==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
										lastTLTag=null;
										_releaseTags(headerlinks0);
										return;
									}
									lastTLTag=headerlinks0.getParent();
									headerlinks0.release();
									out.print("\r\n            ");
									if(table0==null){
										table0=new TableTag();
									}
									table0.setPageContext(pageContext);
									// The table's parent is page0, not headerlinks0, because the
									// header links are already closed by this point.
									table0.setParent(page0);
									lastTLTag=table0;
									table0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.security.RealmMBean"));
									// Rows are sorted on the "Name" attribute.
									table0.setSort(weblogic.utils.StringUtils.valueOf("Name"));
									int evalTag8=table0.doStartTag();
									if(evalTag8==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if(evalTag8!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
										do{
											out.print("\r\n                ");
											if(column0==null){
												column0=new ColumnTag();
											}
											column0.setPageContext(pageContext);
											column0.setParent(table0);
											lastTLTag=column0;
											// column0 serves two columns, "Name" and then
											// "DefaultRealm". The null check before the second use
											// finds the existing instance, so the same handler is
											// reconfigured after release.
											column0.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
											int evalTag9=column0.doStartTag();
											if(evalTag9==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											int evalTag10=column0.doEndTag();
											if(evalTag10==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												lastTLTag=null;
												_releaseTags(column0);
												return;
											}
											lastTLTag=column0.getParent();
											column0.release();
											out.print("\r\n                ");
											if(column0==null){
												column0=new ColumnTag();
											}
											column0.setPageContext(pageContext);
											column0.setParent(table0);
											lastTLTag=column0;
											column0.setAttribute(weblogic.utils.StringUtils.valueOf("DefaultRealm"));
											int evalTag11=column0.doStartTag();
											if(evalTag11==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											int evalTag12=column0.doEndTag();
											if(evalTag12==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												lastTLTag=null;
												_releaseTags(column0);
												return;
											}
											lastTLTag=column0.getParent();
											column0.release();
											out.print("\r\n                ");
											if(column1==null){
												column1=new ColumnTag();
											}
											column1.setPageContext(pageContext);
											column1.setParent(table0);
											lastTLTag=column1;
											column1.setAttribute(weblogic.utils.StringUtils.valueOf("DeployRoleIgnored"));
											// The three Deploy...Ignored columns share column1 and
											// each gets Boolean.FALSE as its default value.
											column1.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
											int evalTag13=column1.doStartTag();
											if(evalTag13==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											int evalTag14=column1.doEndTag();
											if(evalTag14==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												lastTLTag=null;
												_releaseTags(column1);
												return;
											}
											lastTLTag=column1.getParent();
											column1.release();
											out.print("\r\n                ");
											if(column1==null){
												column1=new ColumnTag();
											}
											column1.setPageContext(pageContext);
											column1.setParent(table0);
											lastTLTag=column1;
											column1.setAttribute(weblogic.utils.StringUtils.valueOf("DeployPolicyIgnored"));
											column1.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
											int evalTag15=column1.doStartTag();
											if(evalTag15==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											int evalTag16=column1.doEndTag();
											if(evalTag16==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												lastTLTag=null;
												_releaseTags(column1);
												return;
											}
											lastTLTag=column1.getParent();
											column1.release();
											out.print("\r\n                ");
											if(column1==null){
												column1=new ColumnTag();
											}
											column1.setPageContext(pageContext);
											column1.setParent(table0);
											lastTLTag=column1;
											column1.setAttribute(weblogic.utils.StringUtils.valueOf("DeployCredentialMappingIgnored"));
											column1.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
											int evalTag17=column1.doStartTag();
											if(evalTag17==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											int evalTag18=column1.doEndTag();
											if(evalTag18==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												lastTLTag=null;
												_releaseTags(column1);
												return;
											}
											lastTLTag=column1.getParent();
											column1.release();
											out.print("\r\n                ");
											if(column2==null){
												column2=new ColumnTag();
											}
											column2.setPageContext(pageContext);
											column2.setParent(table0);
											lastTLTag=column2;
											// This last column has no attribute; its cells come
											// from an MBeanToolsCellPrinter built with the flags
											// false and true.
											column2.setCellPrinter(new MBeanToolsCellPrinter(false,true));
											int evalTag19=column2.doStartTag();
											if(evalTag19==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											int evalTag20=column2.doEndTag();
											if(evalTag20==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
												lastTLTag=null;
												_releaseTags(column2);
												return;
											}
											lastTLTag=column2.getParent();
											column2.release();
											out.print("\r\n            ");
										}while(table0.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
									}
									// The table's end tag runs once its body loop is done, after
									// every column has been declared.
									int evalTag21=table0.doEndTag();
									if(evalTag21==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
										lastTLTag=null;
										_releaseTags(table0);
										return;
									}
									lastTLTag=table0.getParent();
									table0.release();
									out.print("\r\n        ");
								}while(page0.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
							}
							// The page tag ends only after both the header links and the table
							// inside it have closed.
							int evalTag22=page0.doEndTag();
							if(evalTag22==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
								lastTLTag=null;
								_releaseTags(page0);
								return;
							}
							lastTLTag=page0.getParent();
							page0.release();
							out.print("\r\n    ");
						}while(declarebeanset0.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
					}
					int evalTag23=declarebeanset0.doEndTag();
					if(evalTag23==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
						lastTLTag=null;
						_releaseTags(declarebeanset0);
						return;
					}
					lastTLTag=declarebeanset0.getParent();
					declarebeanset0.release();
					out.print("\r\n");
				}while(action0.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			}
			int evalTag24=action0.doEndTag();
			if(evalTag24==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
				lastTLTag=null;
				_releaseTags(action0);
				return;
			}
			lastTLTag=action0.getParent();
			action0.release();
			// The list action is fetched again from the page context after its tag has fully
			// ended.
			action=(ListMBeansAction)pageContext.findAttribute("action");
			out.print("\r\n");
		}
		catch(Throwable t11){
			// popBody returns the enclosing writer, so this loop stops once the top-level writer
			// is restored and the error output goes to the real response.
			while(out!=null&&out!=__JbOs)
				out=pageContext.popBody();
			// Releases the innermost open handler and every ancestor. A null lastTLTag, as after a
			// normal end of action0, releases nothing.
			_releaseTags(lastTLTag);
			((PageContextImpl)pageContext).handlePageException(t11);
		}
	}
	/**
	 * For example, starting from column1 it releases column1, table0, page0, declarebeanset0 and
	 * action0, stopping when getParent returns null. The parent is read before release is called,
	 * and an Exception from one release is ignored so the walk continues upward.
	 */
	private static void _releaseTags(Tag t){
		while(t!=null){
			Tag t1=t;
			t=t.getParent();
			try{
				t1.release();
			}
			catch(Exception relExp){
			}
		}
	}
	
	/**
	 * Runs the same resource check as _isStale with the same arguments, but on a StaleChecker
	 * supplied by the caller, so it needs no servlet instance.
	 */
	public static boolean _staticIsStale(StaleChecker initjspServletToStaleChecker0){
		Object initordered0=null;
		long initlat2cl0=0l;
		if(initjspServletToStaleChecker0.isResourceStale("/security/RealmTable.jsp",1077838326156l,"7.0.5.0","America/Los_Angeles"))
			return true;
		return false;
	}
}
