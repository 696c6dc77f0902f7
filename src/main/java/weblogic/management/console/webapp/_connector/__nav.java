/*
 * Renders the connector navigation tree for the console by driving a fixed nesting of custom tag
 * handlers through the JSP tag protocol. _jspService opens an ActionTag whose "action" attribute
 * supplies an MBean, declares that MBean as the connector descriptor, and under one expanded root
 * node builds three branches: the RA bean, the WebLogic RA bean and the jar files. Each branch
 * declares sets of descriptor beans and iterates them into nav nodes, some with create or delete
 * menus. One variable, _jspx_th, tracks the innermost open tag so that an early exit or a failure
 * can release it and every ancestor through _releaseTags. _isStale and _staticIsStale let the
 * container ask whether /connector/nav.jsp is out of date.
 */
package weblogic.management.console.webapp._connector;

import java.io.IOException;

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

import weblogic.management.console.actions.mbean.MBeanNavAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.BeanIteratorTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.nav.NavCreateMenuTag;
import weblogic.management.console.tags.nav.NavDeleteMenuTag;
import weblogic.management.console.tags.nav.SmartNavNodeTag;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.management.descriptors.connector.JarFileMBean;
import weblogic.management.descriptors.connector.JarFilesMBean;
import weblogic.management.descriptors.connector.RAMBean;
import weblogic.management.descriptors.connector.WeblogicRAMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Servlet for the connector navigation page; implementing StaleIndicator lets the container ask,
 * through _isStale, whether the page's resource has changed.
 */
public final class __nav
    extends JspBase
    implements StaleIndicator
{


  /**
   * Casts the servlet context to StaleChecker and asks whether /connector/nav.jsp is stale against
   * the values recorded here, returning that answer unchanged; the cast throws ClassCastException
   * if the context does not implement StaleChecker.
   */
  public boolean _isStale()  {
    StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
    if (
          sc.isResourceStale("/connector/nav.jsp",1077838320687L,"7.0.5.0","America/Los_Angeles")  ) {
      return true;
    }
    return false;
  }


  /**
   * Writes the navigation tree for one request. Every tag follows the same order: set page
   * context, set parent, set attributes, doStartTag, a body loop repeated while doAfterBody
   * returns EVAL_BODY_AGAIN, doEndTag, then release. A SKIP_PAGE from any doEndTag releases that
   * tag and all its ancestors and returns at once, so the rest of the page is not written.
   */
  public void _jspService( HttpServletRequest request, HttpServletResponse  response) throws IOException, ServletException {
    getServletConfig().getServletContext();

    // Tag Handler start
    Tag _jspx_th = null;
    // Handlers are created lazily and reused: beanTag serves all three DeclareBeanTag branches,
    // beanSetTag every bean set, and entryNodeTag and itemNodeTag trade outer and inner positions
    // between sets, so each use sets page context and parent again before doStartTag.
    ActionTag actionTag = null;
    DeclareBeanTag descriptorTag = null;
    DeclareBeanTag beanTag = null;
    BeanIteratorTag iteratorTag = null;
    BeanIteratorTag jarIteratorTag = null;
    NavCreateMenuTag createMenuTag = null;
    DeclareBeanSetTag beanSetTag = null;
    SmartNavNodeTag rootNodeTag = null;
    SmartNavNodeTag sectionNodeTag = null;
    SmartNavNodeTag itemNodeTag = null;
    SmartNavNodeTag entryNodeTag = null;
    SmartNavNodeTag jarFilesNodeTag = null;
    SmartNavNodeTag jarNodeTag = null;
    NavDeleteMenuTag deleteMenuTag = null;
    // Tag Handler end

    final JspFactory jsf = JspFactory.getDefaultFactory();
    // Creates the page context with /common/error.jsp as error page, a session, an 8192-byte
    // output buffer and autoflush on; the writer taken from it next receives every print until a
    // body is pushed.
    PageContext pageContext = jsf.getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
response.setHeader("Content-Type", "text/html; charset=UTF-8");
    JspWriter out = pageContext.getOut();
    // Keeps the original writer so the catch block can pop pushed body contents until out is back
    // to this one.
    JspWriter out_ = out;
    // Creates a session if the request has none, in line with the session-enabled page context
    // above.
    request.getSession(true);
    try {
    response.setContentType("text/html; charset=UTF-8");
    // Start-tag result of whichever non-iterating tag is opening; every nested tag overwrites it,
    // so it is only meaningful between a doStartTag call and the SKIP_BODY test right after it.
    int _jspx_begin;
    // result of the enclosing BeanIteratorTag, needed again when its body is popped
    int _jspx_eval_iterator;

    // begin JSP
      out.print("\r\n\r\n\r\n\r\n");
      out.print("\r\n\r\n");
// actionTag is always null when first reached here; the null checks only matter for handlers that
// are met a second time further down.
if (actionTag == null) {
actionTag = new ActionTag(); // Legacy ActionTag
}
actionTag.setPageContext(pageContext);
actionTag.setParent(null);
_jspx_th = actionTag;
// Id and class are passed as plain strings; the body then reads the attribute named "action" and
// casts it to MBeanNavAction.
actionTag.setId(StringUtils.valueOf("action"));
actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanNavAction"));
_jspx_begin = actionTag.doStartTag();
// ActionTag is not a BodyTag, so it has no setBodyContent to receive a buffer; a buffered result
// is refused with JspTagException, which the catch block passes on. The same check follows every
// non-iterating doStartTag below.
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
MBeanNavAction action = (MBeanNavAction)pageContext.findAttribute("action");
// SKIP_BODY here skips the whole tree and only the final line breaks are written. Otherwise the
// do-while runs the body at least once and repeats it while doAfterBody returns EVAL_BODY_AGAIN.
if (_jspx_begin != Tag.SKIP_BODY) {
do {
// Read again on every pass so getMBean below uses the attribute as it is for that pass; a missing
// attribute makes that call throw NullPointerException into the catch block.
MBeanNavAction navAction = (MBeanNavAction)pageContext.findAttribute("action");
      out.print("\r\n\r\n");
if (descriptorTag == null) {
descriptorTag = new DeclareBeanTag(); // Legacy DeclareBeanTag
}
descriptorTag.setPageContext(pageContext);
descriptorTag.setParent(actionTag);
_jspx_th = descriptorTag;
descriptorTag.setId(StringUtils.valueOf("connectorDescriptor"));
descriptorTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.ConnectorDescriptorMBean"));
// The action's MBean becomes the bean declared as connectorDescriptor; the casts to
// ConnectorDescriptorMBean below throw ClassCastException if the attribute holds another type.
descriptorTag.setBean(navAction.getMBean());
_jspx_begin = descriptorTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
ConnectorDescriptorMBean connectorDescriptor = (ConnectorDescriptorMBean)pageContext.findAttribute("connectorDescriptor");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
// This descriptor feeds all three branches: getRAMBean, getWeblogicRAMBean and getJarFilesMBean
// are each read from it further down.
ConnectorDescriptorMBean descriptor = (ConnectorDescriptorMBean)pageContext.findAttribute("connectorDescriptor");
out.print("\r\n ");
if (rootNodeTag == null) {
rootNodeTag = new SmartNavNodeTag();
}
rootNodeTag.setPageContext(pageContext);
// Parent links form the chain _releaseTags walks; hanging the root under descriptorTag means a
// release started anywhere inside also reaches descriptorTag and actionTag.
rootNodeTag.setParent(descriptorTag);
_jspx_th = rootNodeTag;
// Boolean.valueOf of the string true yields Boolean.TRUE, so the root node is passed as expanded;
// the section nodes below are set the same way.
rootNodeTag.setExpanded(Boolean.valueOf(StringUtils.valueOf("true")));
_jspx_begin = rootNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n  ");
if (beanTag == null) {
beanTag = new DeclareBeanTag(); // Legacy DeclareBeanTag
}
beanTag.setPageContext(pageContext);
beanTag.setParent(rootNodeTag);
_jspx_th = beanTag;
beanTag.setId(StringUtils.valueOf("RABean"));
beanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.RAMBean"));
// First branch: the descriptor's RA bean, declared as RABean.
beanTag.setBean(descriptor.getRAMBean());
_jspx_begin = beanTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
RAMBean raBean = (RAMBean)pageContext.findAttribute("RABean");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
RAMBean ra = (RAMBean)pageContext.findAttribute("RABean");
out.print("\r\n    ");
if (sectionNodeTag == null) {
sectionNodeTag = new SmartNavNodeTag();
}
sectionNodeTag.setPageContext(pageContext);
sectionNodeTag.setParent(beanTag);
_jspx_th = sectionNodeTag;
sectionNodeTag.setExpanded(Boolean.valueOf(StringUtils.valueOf("true")));
// Labelled by the message key RA.label; this expanded section holds three bean sets in turn:
// ConfigProperty, AuthenticationMechanism and SecurityPermission.
sectionNodeTag.setLabelId(StringUtils.valueOf("RA.label"));
_jspx_begin = sectionNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n      ");
if (beanSetTag == null) {
beanSetTag = new DeclareBeanSetTag(); // Legacy DeclareBeanSetTag
}
beanSetTag.setPageContext(pageContext);
beanSetTag.setParent(sectionNodeTag);
_jspx_th = beanSetTag;
// Only the class is set, no id; the node handlers below receive nothing from this page but their
// context and parent link.
beanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.ConfigPropertyMBean"));
_jspx_begin = beanSetTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
// One pass per EVAL_BODY_AGAIN from the bean set; each pass rebuilds the item node, its create
// menu and its iterator with the same reused handlers.
do {
out.print("\r\n        ");
if (itemNodeTag == null) {
itemNodeTag = new SmartNavNodeTag();
}
itemNodeTag.setPageContext(pageContext);
itemNodeTag.setParent(beanSetTag);
_jspx_th = itemNodeTag;
_jspx_begin = itemNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n          ");
if (createMenuTag == null) {
createMenuTag = new NavCreateMenuTag();
}
createMenuTag.setPageContext(pageContext);
createMenuTag.setParent(itemNodeTag);
_jspx_th = createMenuTag;
// The create menu has no body: only doStartTag and doEndTag are called, never doAfterBody.
if (createMenuTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.NavCreateMenuTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// _jspx_th is cleared before the release so that, should anything throw after this point, the
// catch block finds no tag to release a second time; the release covers createMenuTag and every
// ancestor up to actionTag.
if (createMenuTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(createMenuTag);
return;
}
// On a normal end the parent is the innermost open tag again, so a failure later in the item
// node's body releases from itemNodeTag upward rather than from the finished menu.
_jspx_th = createMenuTag.getParent();
// Released right after use because the same instance is set up again on the next pass and for the
// create menus of the SecurityPermission, MapConfigProperty and SecurityPrincipalMapEntry sets.
createMenuTag.release();
out.print("\r\n            ");
if (iteratorTag == null) {
iteratorTag = new BeanIteratorTag(); // Legacy BeanIteratorTag
}
iteratorTag.setPageContext(pageContext);
iteratorTag.setParent(itemNodeTag);
_jspx_th = iteratorTag;
// Kept apart from _jspx_begin because entryNodeTag.doStartTag inside the body overwrites that
// variable before the finally block checks this result.
_jspx_eval_iterator = iteratorTag.doStartTag();
if (_jspx_eval_iterator != Tag.SKIP_BODY) {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
// For a buffered body, out is switched to a new BodyContent handed to the tag and doInitBody runs
// once before the first pass; every print in the loop then goes into that buffer instead of the
// page.
out = pageContext.pushBody(); iteratorTag.setBodyContent((BodyContent)out);iteratorTag.doInitBody();}
try {
// One pass per EVAL_BODY_AGAIN from the iterator; a SKIP_BODY start skips the surrounding if, so
// no entry node is written at all.
do {
out.print("\r\n              ");
if (entryNodeTag == null) {
entryNodeTag = new SmartNavNodeTag();
}
entryNodeTag.setPageContext(pageContext);
entryNodeTag.setParent(iteratorTag);
_jspx_th = entryNodeTag;
_jspx_begin = entryNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
// Each pass of the entry node writes exactly one delete menu, which, like the create menu, has no
// body.
if (deleteMenuTag == null) {
deleteMenuTag = new NavDeleteMenuTag();
}
deleteMenuTag.setPageContext(pageContext);
deleteMenuTag.setParent(entryNodeTag);
_jspx_th = deleteMenuTag;
if (deleteMenuTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.NavDeleteMenuTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (deleteMenuTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(deleteMenuTag);
return;
}
_jspx_th = deleteMenuTag.getParent();
deleteMenuTag.release();
} while (entryNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// doEndTag runs even when the body was skipped, so the node is always closed and released before
// the iterator's next pass.
if (entryNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(entryNodeTag);
return;
}
_jspx_th = entryNodeTag.getParent();
entryNodeTag.release();
out.print(" \r\n            ");
} while (iteratorTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
finally {
// Runs on normal exit and on exceptions alike, restoring out to the enclosing writer so the
// iterator's doEndTag and the prints after it do not land in the body buffer.
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.popBody();}
}}
// The iterator's end is reached after the pop, so anything it writes goes to the enclosing writer;
// with a SKIP_BODY start it is called without any body pass.
if (iteratorTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(iteratorTag);
return;
}
_jspx_th = iteratorTag.getParent();
iteratorTag.release();
out.print("\r\n        ");
} while (itemNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// itemNodeTag ends only after its iterator has been released, so a SKIP_PAGE here releases the
// node, the bean set and each ancestor up to actionTag.
if (itemNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(itemNodeTag);
return;
}
_jspx_th = itemNodeTag.getParent();
itemNodeTag.release();
out.print("\r\n      ");
} while (beanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (beanSetTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(beanSetTag);
return;
}
_jspx_th = beanSetTag.getParent();
beanSetTag.release();
out.print("\r\n  \r\n      ");
// beanSetTag is never null here, having been created for the ConfigProperty set, so the released
// instance is reconfigured with the same parent and a new class.
if (beanSetTag == null) {
beanSetTag = new DeclareBeanSetTag(); // Legacy DeclareBeanSetTag
}
beanSetTag.setPageContext(pageContext);
beanSetTag.setParent(sectionNodeTag);
_jspx_th = beanSetTag;
// Second set, AuthenticationMechanism: entryNodeTag is the outer node and the iterated nodes are
// itemNodeTag with no menus, the reverse of the first set's roles.
beanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.AuthenticationMechanismMBean"));
_jspx_begin = beanSetTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n        ");
if (entryNodeTag == null) {
entryNodeTag = new SmartNavNodeTag();
}
entryNodeTag.setPageContext(pageContext);
// entryNodeTag last had iteratorTag as parent, so the parent is set again; without it the chain
// _releaseTags follows would pass through a finished tag.
entryNodeTag.setParent(beanSetTag);
_jspx_th = entryNodeTag;
_jspx_begin = entryNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n         \r\n            ");
if (iteratorTag == null) {
iteratorTag = new BeanIteratorTag(); // Legacy BeanIteratorTag
}
iteratorTag.setPageContext(pageContext);
iteratorTag.setParent(entryNodeTag);
_jspx_th = iteratorTag;
// Same iterator instance as in the first set, released at its end and started again here under
// entryNodeTag.
_jspx_eval_iterator = iteratorTag.doStartTag();
if (_jspx_eval_iterator != Tag.SKIP_BODY) {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.pushBody(); iteratorTag.setBodyContent((BodyContent)out);iteratorTag.doInitBody();}
try {
do {
out.print("\r\n              ");
if (itemNodeTag == null) {
itemNodeTag = new SmartNavNodeTag();
}
itemNodeTag.setPageContext(pageContext);
itemNodeTag.setParent(iteratorTag);
_jspx_th = itemNodeTag;
_jspx_begin = itemNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
// The item node's body is a single space; it is a leaf with no menu.
out.print(" ");
} while (itemNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (itemNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(itemNodeTag);
return;
}
_jspx_th = itemNodeTag.getParent();
itemNodeTag.release();
out.print(" \r\n            ");
} while (iteratorTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
finally {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.popBody();}
}}
if (iteratorTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(iteratorTag);
return;
}
_jspx_th = iteratorTag.getParent();
iteratorTag.release();
out.print("\r\n        ");
} while (entryNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (entryNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(entryNodeTag);
return;
}
_jspx_th = entryNodeTag.getParent();
entryNodeTag.release();
out.print("\r\n      ");
} while (beanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (beanSetTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(beanSetTag);
return;
}
_jspx_th = beanSetTag.getParent();
beanSetTag.release();
out.print(" \r\n  \r\n      ");
if (beanSetTag == null) {
beanSetTag = new DeclareBeanSetTag(); // Legacy DeclareBeanSetTag
}
beanSetTag.setPageContext(pageContext);
beanSetTag.setParent(sectionNodeTag);
_jspx_th = beanSetTag;
// Third set, SecurityPermission, repeats the first set's shape: an outer node with a create menu
// and an iterator of entries each carrying a delete menu.
beanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.SecurityPermissionMBean"));
_jspx_begin = beanSetTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n        ");
if (itemNodeTag == null) {
itemNodeTag = new SmartNavNodeTag();
}
itemNodeTag.setPageContext(pageContext);
itemNodeTag.setParent(beanSetTag);
_jspx_th = itemNodeTag;
_jspx_begin = itemNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n          ");
if (createMenuTag == null) {
createMenuTag = new NavCreateMenuTag();
}
createMenuTag.setPageContext(pageContext);
createMenuTag.setParent(itemNodeTag);
_jspx_th = createMenuTag;
if (createMenuTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.NavCreateMenuTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (createMenuTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(createMenuTag);
return;
}
_jspx_th = createMenuTag.getParent();
createMenuTag.release();
out.print("\r\n            ");
if (iteratorTag == null) {
iteratorTag = new BeanIteratorTag(); // Legacy BeanIteratorTag
}
iteratorTag.setPageContext(pageContext);
iteratorTag.setParent(itemNodeTag);
_jspx_th = iteratorTag;
_jspx_eval_iterator = iteratorTag.doStartTag();
if (_jspx_eval_iterator != Tag.SKIP_BODY) {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.pushBody(); iteratorTag.setBodyContent((BodyContent)out);iteratorTag.doInitBody();}
try {
do {
out.print("\r\n              ");
if (entryNodeTag == null) {
entryNodeTag = new SmartNavNodeTag();
}
entryNodeTag.setPageContext(pageContext);
entryNodeTag.setParent(iteratorTag);
_jspx_th = entryNodeTag;
_jspx_begin = entryNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
if (deleteMenuTag == null) {
deleteMenuTag = new NavDeleteMenuTag();
}
deleteMenuTag.setPageContext(pageContext);
deleteMenuTag.setParent(entryNodeTag);
_jspx_th = deleteMenuTag;
if (deleteMenuTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.NavDeleteMenuTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (deleteMenuTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(deleteMenuTag);
return;
}
_jspx_th = deleteMenuTag.getParent();
deleteMenuTag.release();
} while (entryNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (entryNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(entryNodeTag);
return;
}
_jspx_th = entryNodeTag.getParent();
entryNodeTag.release();
out.print(" \r\n            ");
} while (iteratorTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
finally {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.popBody();}
}}
if (iteratorTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(iteratorTag);
return;
}
_jspx_th = iteratorTag.getParent();
iteratorTag.release();
out.print("\r\n        ");
} while (itemNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (itemNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(itemNodeTag);
return;
}
_jspx_th = itemNodeTag.getParent();
itemNodeTag.release();
out.print("\r\n      ");
} while (beanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (beanSetTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(beanSetTag);
return;
}
_jspx_th = beanSetTag.getParent();
beanSetTag.release();
out.print(" \r\n    ");
} while (sectionNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// The RA section ends once all three sets are closed; sectionNodeTag is released and then reused
// for the WebLogic RA section.
if (sectionNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(sectionNodeTag);
return;
}
_jspx_th = sectionNodeTag.getParent();
sectionNodeTag.release();
out.print("\r\n  ");
} while (beanTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// Ends the first branch; beanTag is released here and reconfigured below for the WebLogic RA bean.
if (beanTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(beanTag);
return;
}
_jspx_th = beanTag.getParent();
beanTag.release();
RAMBean ra = (RAMBean)pageContext.findAttribute("RABean");
out.print("  \r\n\r\n  ");
if (beanTag == null) {
beanTag = new DeclareBeanTag(); // Legacy DeclareBeanTag
}
beanTag.setPageContext(pageContext);
beanTag.setParent(rootNodeTag);
_jspx_th = beanTag;
beanTag.setId(StringUtils.valueOf("WeblogicRABean"));
beanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.WeblogicRAMBean"));
// Second branch reuses beanTag to declare the descriptor's WebLogic RA bean as WeblogicRABean
// under the same root node.
beanTag.setBean(descriptor.getWeblogicRAMBean());
_jspx_begin = beanTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
WeblogicRAMBean weblogicRaBean = (WeblogicRAMBean)pageContext.findAttribute("WeblogicRABean");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
WeblogicRAMBean weblogicRa = (WeblogicRAMBean)pageContext.findAttribute("WeblogicRABean");
out.print("\r\n    ");
if (sectionNodeTag == null) {
sectionNodeTag = new SmartNavNodeTag();
}
sectionNodeTag.setPageContext(pageContext);
sectionNodeTag.setParent(beanTag);
_jspx_th = sectionNodeTag;
sectionNodeTag.setExpanded(Boolean.valueOf(StringUtils.valueOf("true")));
// Label key WeblogicRA.label; this expanded section holds the MapConfigProperty and
// SecurityPrincipalMapEntry sets.
sectionNodeTag.setLabelId(StringUtils.valueOf("WeblogicRA.label"));
_jspx_begin = sectionNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n      ");
if (beanSetTag == null) {
beanSetTag = new DeclareBeanSetTag(); // Legacy DeclareBeanSetTag
}
beanSetTag.setPageContext(pageContext);
beanSetTag.setParent(sectionNodeTag);
_jspx_th = beanSetTag;
// MapConfigProperty set: entryNodeTag carries the create menu and the iterated itemNodeTag nodes
// carry the delete menus, swapping the two node handlers' roles against the RA section's first
// set.
beanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.MapConfigPropertyMBean"));
_jspx_begin = beanSetTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n        ");
if (entryNodeTag == null) {
entryNodeTag = new SmartNavNodeTag();
}
entryNodeTag.setPageContext(pageContext);
entryNodeTag.setParent(beanSetTag);
_jspx_th = entryNodeTag;
_jspx_begin = entryNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n          ");
if (createMenuTag == null) {
createMenuTag = new NavCreateMenuTag();
}
createMenuTag.setPageContext(pageContext);
createMenuTag.setParent(entryNodeTag);
_jspx_th = createMenuTag;
if (createMenuTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.NavCreateMenuTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (createMenuTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(createMenuTag);
return;
}
_jspx_th = createMenuTag.getParent();
createMenuTag.release();
out.print("\r\n            ");
if (iteratorTag == null) {
iteratorTag = new BeanIteratorTag(); // Legacy BeanIteratorTag
}
iteratorTag.setPageContext(pageContext);
iteratorTag.setParent(entryNodeTag);
_jspx_th = iteratorTag;
_jspx_eval_iterator = iteratorTag.doStartTag();
if (_jspx_eval_iterator != Tag.SKIP_BODY) {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.pushBody(); iteratorTag.setBodyContent((BodyContent)out);iteratorTag.doInitBody();}
try {
do {
out.print("\r\n              ");
if (itemNodeTag == null) {
itemNodeTag = new SmartNavNodeTag();
}
itemNodeTag.setPageContext(pageContext);
itemNodeTag.setParent(iteratorTag);
_jspx_th = itemNodeTag;
_jspx_begin = itemNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
if (deleteMenuTag == null) {
deleteMenuTag = new NavDeleteMenuTag();
}
deleteMenuTag.setPageContext(pageContext);
// The parent is itemNodeTag here, not entryNodeTag, following the swapped roles of this set.
deleteMenuTag.setParent(itemNodeTag);
_jspx_th = deleteMenuTag;
if (deleteMenuTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.NavDeleteMenuTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (deleteMenuTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(deleteMenuTag);
return;
}
_jspx_th = deleteMenuTag.getParent();
deleteMenuTag.release();
} while (itemNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (itemNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(itemNodeTag);
return;
}
_jspx_th = itemNodeTag.getParent();
itemNodeTag.release();
out.print(" \r\n            ");
} while (iteratorTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
finally {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.popBody();}
}}
if (iteratorTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(iteratorTag);
return;
}
_jspx_th = iteratorTag.getParent();
iteratorTag.release();
out.print("\r\n        ");
} while (entryNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (entryNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(entryNodeTag);
return;
}
_jspx_th = entryNodeTag.getParent();
entryNodeTag.release();
out.print("\r\n      ");
} while (beanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (beanSetTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(beanSetTag);
return;
}
_jspx_th = beanSetTag.getParent();
beanSetTag.release();
out.print("\r\n  \r\n      ");
if (beanSetTag == null) {
beanSetTag = new DeclareBeanSetTag(); // Legacy DeclareBeanSetTag
}
beanSetTag.setPageContext(pageContext);
beanSetTag.setParent(sectionNodeTag);
_jspx_th = beanSetTag;
// SecurityPrincipalMapEntry set uses the ConfigProperty layout: itemNodeTag with a create menu,
// then iterated entryNodeTag nodes each with a delete menu.
beanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean"));
_jspx_begin = beanSetTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n        ");
if (itemNodeTag == null) {
itemNodeTag = new SmartNavNodeTag();
}
itemNodeTag.setPageContext(pageContext);
itemNodeTag.setParent(beanSetTag);
_jspx_th = itemNodeTag;
_jspx_begin = itemNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n          ");
if (createMenuTag == null) {
createMenuTag = new NavCreateMenuTag();
}
createMenuTag.setPageContext(pageContext);
createMenuTag.setParent(itemNodeTag);
_jspx_th = createMenuTag;
if (createMenuTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.NavCreateMenuTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (createMenuTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(createMenuTag);
return;
}
_jspx_th = createMenuTag.getParent();
createMenuTag.release();
out.print("\r\n            ");
if (iteratorTag == null) {
iteratorTag = new BeanIteratorTag(); // Legacy BeanIteratorTag
}
iteratorTag.setPageContext(pageContext);
iteratorTag.setParent(itemNodeTag);
_jspx_th = iteratorTag;
_jspx_eval_iterator = iteratorTag.doStartTag();
if (_jspx_eval_iterator != Tag.SKIP_BODY) {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.pushBody(); iteratorTag.setBodyContent((BodyContent)out);iteratorTag.doInitBody();}
try {
do {
out.print("\r\n              ");
if (entryNodeTag == null) {
entryNodeTag = new SmartNavNodeTag();
}
entryNodeTag.setPageContext(pageContext);
entryNodeTag.setParent(iteratorTag);
_jspx_th = entryNodeTag;
_jspx_begin = entryNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
if (deleteMenuTag == null) {
deleteMenuTag = new NavDeleteMenuTag();
}
deleteMenuTag.setPageContext(pageContext);
deleteMenuTag.setParent(entryNodeTag);
_jspx_th = deleteMenuTag;
if (deleteMenuTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.NavDeleteMenuTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (deleteMenuTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(deleteMenuTag);
return;
}
_jspx_th = deleteMenuTag.getParent();
deleteMenuTag.release();
} while (entryNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (entryNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(entryNodeTag);
return;
}
_jspx_th = entryNodeTag.getParent();
entryNodeTag.release();
out.print(" \r\n            ");
} while (iteratorTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
finally {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.popBody();}
}}
if (iteratorTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(iteratorTag);
return;
}
_jspx_th = iteratorTag.getParent();
iteratorTag.release();
out.print("\r\n        ");
} while (itemNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (itemNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(itemNodeTag);
return;
}
_jspx_th = itemNodeTag.getParent();
itemNodeTag.release();
out.print("\r\n      ");
} while (beanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (beanSetTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(beanSetTag);
return;
}
_jspx_th = beanSetTag.getParent();
beanSetTag.release();
out.print(" \r\n    ");
} while (sectionNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (sectionNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(sectionNodeTag);
return;
}
_jspx_th = sectionNodeTag.getParent();
sectionNodeTag.release();
out.print("\r\n  ");
} while (beanTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (beanTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(beanTag);
return;
}
_jspx_th = beanTag.getParent();
beanTag.release();
WeblogicRAMBean weblogicRa = (WeblogicRAMBean)pageContext.findAttribute("WeblogicRABean");
out.print("  \r\n\r\n  ");
if (beanTag == null) {
beanTag = new DeclareBeanTag(); // Legacy DeclareBeanTag
}
beanTag.setPageContext(pageContext);
beanTag.setParent(rootNodeTag);
_jspx_th = beanTag;
beanTag.setId(StringUtils.valueOf("JarFilesMBean"));
beanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.JarFilesMBean"));
// Third branch: the descriptor's jar-files bean, declared as JarFilesMBean, with its own node
// handler jarFilesNodeTag rather than sectionNodeTag.
beanTag.setBean(descriptor.getJarFilesMBean());
_jspx_begin = beanTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
JarFilesMBean jarFilesBean = (JarFilesMBean)pageContext.findAttribute("JarFilesMBean");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
JarFilesMBean jarFiles = (JarFilesMBean)pageContext.findAttribute("JarFilesMBean");
out.print("\r\n    ");
if (jarFilesNodeTag == null) {
jarFilesNodeTag = new SmartNavNodeTag();
}
jarFilesNodeTag.setPageContext(pageContext);
jarFilesNodeTag.setParent(beanTag);
_jspx_th = jarFilesNodeTag;
jarFilesNodeTag.setExpanded(Boolean.valueOf(StringUtils.valueOf("true")));
jarFilesNodeTag.setUrl(StringUtils.valueOf(""));
// Label key JarFiles.plural.short; unlike the two sections above, this node is also given a url.
jarFilesNodeTag.setLabelId(StringUtils.valueOf("JarFiles.plural.short"));
_jspx_begin = jarFilesNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n      ");
if (beanSetTag == null) {
beanSetTag = new DeclareBeanSetTag(); // Legacy DeclareBeanSetTag
}
beanSetTag.setPageContext(pageContext);
beanSetTag.setParent(jarFilesNodeTag);
_jspx_th = beanSetTag;
// A set of JarFileMBean beans whose entry node wraps the jar iterator.
beanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.JarFileMBean"));
_jspx_begin = beanSetTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n        ");
if (entryNodeTag == null) {
entryNodeTag = new SmartNavNodeTag();
}
entryNodeTag.setPageContext(pageContext);
entryNodeTag.setParent(beanSetTag);
_jspx_th = entryNodeTag;
_jspx_begin = entryNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n            ");
if (jarIteratorTag == null) {
jarIteratorTag = new BeanIteratorTag(); // Legacy BeanIteratorTag
}
jarIteratorTag.setPageContext(pageContext);
jarIteratorTag.setParent(entryNodeTag);
_jspx_th = jarIteratorTag;
// Unlike the other iterators, this one gets an id and a class, and the loop reads the attribute
// named jar on each pass; it has its own handler and shares only _jspx_eval_iterator with the
// others.
jarIteratorTag.setId(StringUtils.valueOf("jar"));
jarIteratorTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.JarFileMBean"));
_jspx_eval_iterator = jarIteratorTag.doStartTag();
if (_jspx_eval_iterator != Tag.SKIP_BODY) {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.pushBody(); jarIteratorTag.setBodyContent((BodyContent)out);jarIteratorTag.doInitBody();}
try {
do {
// Read again on every pass so the label follows the attribute's current value; a null here makes
// getJarFileName throw NullPointerException, which the catch block passes on.
JarFileMBean jar = (JarFileMBean)pageContext.findAttribute("jar");
out.print("\r\n              ");
if (jarNodeTag == null) {
jarNodeTag = new SmartNavNodeTag();
}
jarNodeTag.setPageContext(pageContext);
jarNodeTag.setParent(jarIteratorTag);
_jspx_th = jarNodeTag;
// Each jar node is labelled with the file name itself rather than a message key; its body is only
// whitespace.
jarNodeTag.setLabel(jar.getJarFileName());
_jspx_begin = jarNodeTag.doStartTag();
if (_jspx_begin == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class " + "weblogic.management.console.tags.nav.SmartNavNodeTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_begin != Tag.SKIP_BODY) {
do {
out.print("\r\n              ");
} while (jarNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (jarNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(jarNodeTag);
return;
}
_jspx_th = jarNodeTag.getParent();
jarNodeTag.release();
out.print(" \r\n            ");
} while (jarIteratorTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
finally {
if (_jspx_eval_iterator == BodyTag.EVAL_BODY_BUFFERED) {
out = pageContext.popBody();}
}}
if (jarIteratorTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(jarIteratorTag);
return;
}
_jspx_th = jarIteratorTag.getParent();
jarIteratorTag.release();
out.print("\r\n        ");
} while (entryNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (entryNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(entryNodeTag);
return;
}
_jspx_th = entryNodeTag.getParent();
entryNodeTag.release();
out.print("\r\n      ");
} while (beanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (beanSetTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(beanSetTag);
return;
}
_jspx_th = beanSetTag.getParent();
beanSetTag.release();
out.print("\r\n    ");
} while (jarFilesNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (jarFilesNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(jarFilesNodeTag);
return;
}
_jspx_th = jarFilesNodeTag.getParent();
jarFilesNodeTag.release();
out.print("\r\n  ");
} while (beanTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (beanTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(beanTag);
return;
}
_jspx_th = beanTag.getParent();
beanTag.release();
JarFilesMBean jarFiles = (JarFilesMBean)pageContext.findAttribute("JarFilesMBean");
out.print("\r\n ");
} while (rootNodeTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// The root node closes after all three branches; SKIP_PAGE here releases rootNodeTag,
// descriptorTag and actionTag.
if (rootNodeTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(rootNodeTag);
return;
}
_jspx_th = rootNodeTag.getParent();
rootNodeTag.release();
out.print("\r\n");
} while (descriptorTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// Closes the descriptor after the whole tree; a SKIP_PAGE here releases descriptorTag and
// actionTag only.
if (descriptorTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(descriptorTag);
return;
}
_jspx_th = descriptorTag.getParent();
descriptorTag.release();
ConnectorDescriptorMBean descriptor = (ConnectorDescriptorMBean)pageContext.findAttribute("connectorDescriptor");
out.print("   \r\n\r\n");
} while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// The outermost end: on SKIP_PAGE only actionTag is released, since its parent is null; otherwise
// the final line breaks are written and the method returns normally.
if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
_jspx_th = null;
_releaseTags(actionTag);
return;
}
_jspx_th = actionTag.getParent();
actionTag.release();
MBeanNavAction navAction = (MBeanNavAction)pageContext.findAttribute("action");
out.print("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n"); 
    // end JSP


    } catch( Throwable _xx) {
      // Any Throwable ends up here, including the JspTagExceptions above; bodies still pushed,
      // such as one left when setBodyContent or doInitBody throws before its try is entered, are
      // popped until out is the original writer again.
      while( out != null && out!=out_)
        out = pageContext.popBody();
      // Releases the innermost open tag recorded in _jspx_th and its ancestors, then hands the
      // throwable to PageContextImpl.handlePageException on the page context that was created with
      // /common/error.jsp as error page.
      _releaseTags(_jspx_th);
      ((PageContextImpl)pageContext).handlePageException(_xx);
    }

  }

  /**
   * Releases a tag and then each ancestor through getParent until null, catching Exception from
   * each release so one failure does not stop the rest; a null argument releases nothing. Started
   * from the first delete menu it releases ten handlers in order: deleteMenuTag, entryNodeTag,
   * iteratorTag, itemNodeTag, beanSetTag, sectionNodeTag, beanTag, rootNodeTag, descriptorTag and
   * actionTag.
   */
  private static void _releaseTags(Tag _jspx_th) {
    while (_jspx_th != null) {
      Tag tmp = _jspx_th;
      // The parent is fetched before release is called, so the walk does not depend on the link
      // surviving release.
      _jspx_th = _jspx_th.getParent();
      try {
        tmp.release();
      } catch (Exception _xx) {}
    }
  }


  /**
   * Same staleness check as _isStale, but against a supplied checker, so it needs neither an
   * instance nor a servlet context; returns true only when the checker reports the resource stale.
   */
  public static boolean _staticIsStale(StaleChecker sc)  {
    if (
          sc.isResourceStale("/connector/nav.jsp",1077838320687L,"7.0.5.0","America/Los_Angeles")  ) {
      return true;
    }
    return false;
  }


}
