/*
 * Renders the console page that lists connector component MBeans in a table sorted by name, and
 * reports whether its /domain/ConnectorComponentTable.jsp resource is stale. _jspService drives a
 * fixed nest of custom tags by hand. An action tag supplies a ListMBeansAction, whose beans feed a
 * bean-set tag. Inside that, a page tag holds a header with one configure link and a table of five
 * columns. Every tag goes through the same steps: set context and parent, start, repeat the body,
 * end, release. The local currentTag tracks the innermost open tag so that an early exit or a
 * failure can release the open chain through _releaseTags.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ConfigureAppWizardAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.deprecated.ActionTag;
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

public final class __connectorcomponenttable extends JspBase implements StaleIndicator {
    
    /**
     * Asks the servlet context, which must implement StaleChecker or the cast throws
     * ClassCastException, whether the page resource has changed since the recorded stamp; a stale
     * result is reported as true.
     */
    public boolean _isStale() {
        StaleChecker staleChecker = (StaleChecker)getServletConfig().getServletContext();
        
        // ********** check dependencies **********
        if (staleChecker.isResourceStale("/domain/ConnectorComponentTable.jsp",
            1077838320953L, "7.0.5.0", "America/Los_Angeles")) {return true;}
        
        return false;
    }
    
    public void _jspService(HttpServletRequest request, 
                            HttpServletResponse response)
        throws IOException, ServletException
    {
        
        getServletConfig().getServletContext();
        Tag currentTag = null;
        
        ActionTag actionTag = null;
        DeclareBeanSetTag beanSetTag = null;
        LinkTag linkTag = null;
        HeaderLinksTag headerLinksTag = null;
        TableTag tableTag = null;
        PageTag pageTag = null;
        ColumnTag columnTag = null;
        ColumnTag toolsColumnTag = null;
    
        __connectorcomponenttable page = this;

        // The page context is built with /common/error.jsp as the error page, a session enabled,
        // an 8192-byte output buffer and autoflush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext
            (this, request, response,
             "/common/error.jsp", true, 8192, true);
        
        JspWriter out = pageContext.getOut();
        	// Keeps the outermost writer so the catch block can pop any pushed body writers back
        	// down to it.
        	JspWriter baseOut = out;
        
        request.getSession(true);
        
        
        try {
            out.print("\r\n\r\n\r\n\r\n\r\n");
out.print("\r\n");

out.print("\r\n\r\n");

if (actionTag == null) {
														// create
    actionTag = new ActionTag();
}
actionTag.setPageContext(pageContext);
actionTag.setParent(null);
    
								// evaluate attributes
currentTag = actionTag;
actionTag.setId(StringUtils.valueOf("action"));
actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

// A plain Tag that is not a BodyTag cannot have its body buffered, so EVAL_BODY_BUFFERED is
// rejected with an exception instead of pushing body content; each tag below repeats this check.
int actionStart = actionTag.doStartTag();
if (actionStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException
    ("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

ListMBeansAction action = 
    (ListMBeansAction)pageContext.findAttribute("action");
     
// The body runs only when doStartTag does not return SKIP_BODY, and it repeats while doAfterBody
// returns EVAL_BODY_AGAIN; the nested tags below follow the same pattern.
if (actionStart != Tag.SKIP_BODY) {
    do
    { 
        // The action is looked up again on every body pass through findAttribute, which searches
        // page, request, session and application scope and returns null when nothing is found; a
        // null here makes getBeans throw, and the catch block then handles it as a page exception.
        ListMBeansAction currentAction = 
            (ListMBeansAction)pageContext.findAttribute("action");
out.print("\r\n ");

if (beanSetTag == null) {
										// create
    beanSetTag = new DeclareBeanSetTag();
}
beanSetTag.setPageContext(pageContext);
beanSetTag.setParent(actionTag);
currentTag = beanSetTag;
// The beans listed by the action become the bean set, declared with the connector component MBean
// class.
beanSetTag.setBeans(currentAction.getBeans());
beanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.ConnectorComponentMBean"));

int beanSetStart = beanSetTag.doStartTag();
if (beanSetStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException
    ("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

if (beanSetStart != Tag.SKIP_BODY) {
    do
    { 
        out.print("\r\n  ");

if (pageTag == null) {
														// create
    pageTag = new PageTag();
}
														// initialize
pageTag.setPageContext(pageContext);
pageTag.setParent(beanSetTag);
    
								// evaluate attributes
currentTag = pageTag;

int pageStart = pageTag.doStartTag();
if (pageStart == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException 
            ("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

if (pageStart != Tag.SKIP_BODY) {
    do
    { 
        out.print("\r\n\r\n    ");

if (headerLinksTag == null) {
										//create
    headerLinksTag = new HeaderLinksTag();
}
headerLinksTag.setPageContext(pageContext);
headerLinksTag.setParent(pageTag);
    
										// evaluate attributes
currentTag = headerLinksTag;

int headerLinksStart = headerLinksTag.doStartTag();
if (headerLinksStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException
    ("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

if (headerLinksStart != Tag.SKIP_BODY) {
    do
    { 
        out.print("\r\n      ");

if (linkTag == null) {
													//create
    linkTag = new LinkTag();
}
linkTag.setPageContext(pageContext);
linkTag.setParent(headerLinksTag);
currentTag = linkTag;
// The configure link gets its own new ConfigureAppWizardAction; its label comes from the text id,
// with ConnectorComponent as the parameter.
linkTag.setAction(ConfigureAppWizardAction.newInstance());
linkTag.setTextId(StringUtils.valueOf("formatted.link.configure"));
linkTag.setIcon(StringUtils.valueOf("/images/create.gif"));
linkTag.setTextParamId(StringUtils.valueOf("ConnectorComponent"));



int linkStart = linkTag.doStartTag();
if (linkStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// SKIP_PAGE ends the request at once: the link and all its ancestors are released and nothing
// after this point is written.
if (linkTag.doEndTag() == Tag.SKIP_PAGE) {
    currentTag = null; 
    _releaseTags(linkTag);
     
										// bail
    return;
    }
else {
    // currentTag moves to the parent before this tag is released, so a later failure starts
    // releasing from the parent and does not reach this tag again.
    currentTag = linkTag.getParent();
    linkTag.release();
}

out.print("\r\n    ");
     } while (headerLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);           
}

if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) { 
    currentTag = null;
    _releaseTags(headerLinksTag);
 											// bail
    return;
}
else {
    currentTag = headerLinksTag.getParent();
    headerLinksTag.release();
}

out.print("\r\n\r\n    ");

if (tableTag == null) {
										// create
    tableTag = new TableTag();	
}
      
										// initialize
tableTag.setPageContext(pageContext);
tableTag.setParent(pageTag);

										// evaluate attributes   
currentTag = tableTag; 
// Rows are sorted on the Name attribute, and the name string identifies this table.
tableTag.setSort(StringUtils.valueOf("Name"));
tableTag.setName(StringUtils.valueOf("domain_ConnectorComponentTable_config"));

int tableStart = tableTag.doStartTag();
if (tableStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException
        ("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

if (tableStart != Tag.SKIP_BODY) {
    do
    { 
        out.print("\r\n      ");

if (columnTag == null) {
												// create
    columnTag = new ColumnTag();
}
												// initialize
columnTag.setPageContext(pageContext);
columnTag.setParent(tableTag);

												// evaluate attributes
currentTag = columnTag;
    
columnTag.setAttribute(StringUtils.valueOf("Name"));
     
int nameColumnStart = columnTag.doStartTag();
if (nameColumnStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException 
        ("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

if (columnTag.doEndTag() == Tag.SKIP_PAGE) { 
    currentTag = null; 
    _releaseTags(columnTag);
 										// bail
    return;
}
else {
    currentTag = columnTag.getParent();   
    columnTag.release();
}
         
out.print("\r\n      ");

// After release, columnTag is still non-null, so one instance serves the Name, URI, Application
// and DeploymentOrder columns, given a fresh page context, parent and attribute each time.
if (columnTag == null) {
												// create
    columnTag = new ColumnTag();
}
												// initialize
columnTag.setPageContext(pageContext);
columnTag.setParent(tableTag);

												// evaluate attributes
currentTag = columnTag;
    
columnTag.setAttribute(StringUtils.valueOf("URI"));
     
int uriColumnStart = columnTag.doStartTag();
if (uriColumnStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException 
        ("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

if (columnTag.doEndTag() == Tag.SKIP_PAGE) { 
    currentTag = null; 
    _releaseTags(columnTag);
 										// bail
    return;
}
else {
    currentTag = columnTag.getParent();   
    columnTag.release();
}
         
out.print("\r\n      ");

if (columnTag == null) {		
												// create
    columnTag = new ColumnTag();
}

												// initialize
columnTag.setPageContext(pageContext);
columnTag.setParent(tableTag);

												// evaluate attributes
currentTag = columnTag;

columnTag.setAttribute(StringUtils.valueOf("Application"));
     
int applicationColumnStart = columnTag.doStartTag();
if (applicationColumnStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException 
        ("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

if (columnTag.doEndTag() == Tag.SKIP_PAGE) { 
    currentTag = null; 
    _releaseTags(columnTag);
 										// bail
    return;
}
else {
    currentTag = columnTag.getParent();   
    columnTag.release();
}
         
out.print("\r\n      ");

if (columnTag == null) {		
												// create
    columnTag = new ColumnTag();
}

												// initialize
columnTag.setPageContext(pageContext);
columnTag.setParent(tableTag);

												// evaluate attributes
currentTag = columnTag;

columnTag.setAttribute(StringUtils.valueOf("DeploymentOrder"));
     
int orderColumnStart = columnTag.doStartTag();
if (orderColumnStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException 
        ("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

if (columnTag.doEndTag() == Tag.SKIP_PAGE) { 
    currentTag = null; 
    _releaseTags(columnTag);
 										// bail
    return;
}
else {
    currentTag = columnTag.getParent();   
    columnTag.release();
}
         
out.print("\r\n      ");

// The fifth column uses a separate ColumnTag instance and is defined by a cell printer rather than
// an attribute.
if (toolsColumnTag == null) {
    // create
    toolsColumnTag = new ColumnTag();
}

// initialize
toolsColumnTag.setPageContext(pageContext);
toolsColumnTag.setParent(tableTag);
    
// evaluate attributes
currentTag = toolsColumnTag;    
toolsColumnTag.setCellPrinter(new MBeanToolsCellPrinter(false, true));

int toolsColumnStart = toolsColumnTag.doStartTag();
if (toolsColumnStart == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException
        ("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
 
if (toolsColumnTag.doEndTag() == Tag.SKIP_PAGE) {
    currentTag = null; 
    _releaseTags(toolsColumnTag);
 
								// bail
    return;
}
else {
    currentTag = toolsColumnTag.getParent();
    toolsColumnTag.release();
}

out.print("\r\n    ");
        
    } while (tableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);           
}

// The table ends before the page tag's body pass finishes, so the header links and the table are
// siblings under the page tag.
if (tableTag.doEndTag() == Tag.SKIP_PAGE) { 
    currentTag = null;
    _releaseTags(tableTag);
 											// bail
    return;		
}
else {
    currentTag = tableTag.getParent();		
    tableTag.release();
}
        
out.print("\r\n  ");
        
    } while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);           
}

if (pageTag.doEndTag() == Tag.SKIP_PAGE) { 
    currentTag = null; 		
    _releaseTags(pageTag);
    											// bail
    return;	
}
else {
    currentTag = pageTag.getParent();	
    pageTag.release();
}

out.print("\r\n ");
        
    } while (beanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);           
}

if (beanSetTag.doEndTag() == Tag.SKIP_PAGE) { 
    currentTag = null; 
    _releaseTags(beanSetTag);
 									// bail
    return; 	
}
else {
    currentTag = beanSetTag.getParent();
    beanSetTag.release();
}

out.print("\r\n");
        
    } while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);           
}

// The action tag is the outermost tag, so its parent is null and currentTag returns to null here.
if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
    currentTag = null;
    _releaseTags(actionTag);
     	
					// bail
    return; 	
}
else {
    currentTag = actionTag.getParent();
    actionTag.release();
}


ListMBeansAction endAction = (ListMBeansAction)pageContext.findAttribute("action"); 
                                                         
out.print("\r\n");
            
        } 
        catch (Throwable throwable) {
        // unwind any pushed body writers
        while (out != null && out != baseOut) {
            // Each pop restores the enclosing writer, and the loop stops when the writer is back
            // to the one the page started with.
            out = pageContext.popBody();
        }
															// release tags
        _releaseTags(currentTag);

															// bail
        ((PageContextImpl)pageContext).handlePageException
        (throwable);}
    }


// ********** tag release method **********
private static void _releaseTags(Tag tag) {
    // Walks up from the given tag through its parents, releasing each one. For example, a failure
    // while the URI column is open leaves currentTag at that column, and the walk releases the
    // column, table, page, bean-set and action tags, then stops at the action's null parent. A
    // null argument releases nothing.
    while (tag != null) {
        Tag releasedTag = tag;
        // The parent is read before release so the walk does not depend on what the tag keeps
        // after it is released.
        tag = tag.getParent();
        // Exceptions from release are discarded so that every ancestor still gets released.
        try { releasedTag.release(); } catch (Exception e) {}
    }
}

/**
 * Performs the same staleness check through a checker passed in by the caller, so no page instance
 * or servlet config is needed.
 */
public static boolean _staticIsStale(StaleChecker checker) {
	
	// ********** check dependencies **********
	if (checker.isResourceStale("/domain/ConnectorComponentTable.jsp", 1077838320953L, "7.0.5.0", "America/Los_Angeles")) {return true;}
	
	return false;
}
}
