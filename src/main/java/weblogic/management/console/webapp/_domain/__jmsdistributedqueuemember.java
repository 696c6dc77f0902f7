/*
 * Renders the console dialog for one JMS distributed queue member as a servlet. _jspService opens
 * a fixed nest of console tags: action, declared bean, page, two dialogs and a three-column form.
 * Inside the form it emits controls for the member's Name, its JMSQueue (only when the action is
 * creating a member) and its Weight. The JMSQueue control is backed by the nested MemberAttribute,
 * which offers only domain queues not yet used by any member and whose JMS server target matches
 * the distributed queue's cluster or server. While rendering, try_tag tracks the innermost open
 * tag, so a failure releases that tag and its ancestors before the page exception is handled.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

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

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.JMSDistributedQueueMBean;
import weblogic.management.configuration.JMSDistributedQueueMemberMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.console.info.ReflectingAttribute;
import weblogic.management.console.info.Valid;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __jmsdistributedqueuemember extends JspBase implements StaleIndicator {

  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so this works only when the container's context
    // implements that interface; otherwise the cast throws ClassCastException.
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();

    return checker.isResourceStale("/domain/JMSDistributedQueueMember.jsp", 1077838321093L, "7.0.5.0", "America/Los_Angeles");
  }

  /**
   * Walks from the given tag up through getParent, releasing each tag in turn. Exceptions from
   * release are swallowed so one failing tag does not keep its ancestors from being released. A
   * null tag does nothing.
   */
  private static void _releaseTags(Tag tag) {
    while (tag != null) {
      Tag t = tag;
      tag = tag.getParent();
      try { t.release(); } catch (Exception e) { }
    }
  }

 /**
  * Same check as _isStale, but the checker is passed in, so it can be called without a servlet
  * instance or servlet config.
  */
 public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

    return checker.isResourceStale("/domain/JMSDistributedQueueMember.jsp", 1077838321093L, "7.0.5.0", "America/Los_Angeles");
  }

  /**
   * Wraps Class.forName so the lazy class lookups can sit inside expressions. A missing class
   * becomes a NoClassDefFoundError, which is an Error and needs no throws clause.
   */
  static Class classForName (String name) {
  try {
  return Class.forName(name);
  } catch (ClassNotFoundException ex) {
  throw new NoClassDefFoundError(ex.getMessage());
}
}
/**
 * Cached Class objects for the member and queue MBean interfaces. Each is filled on first use by
 * the conditional expressions in MemberAttribute and reused afterwards.
 */
static Class memberMBeanClass, queueMBeanClass;


/**
 * Attribute describing the member's JMSQueue property for a reflecting control. It supplies the
 * allowed queues through getValids and a help page path through getHelpPath.
 */
static class MemberAttribute extends ReflectingAttribute implements Helpable {
  public MemberAttribute (__jmsdistributedqueuemember page, JMSDistributedQueueMBean dq) {
    // Passes the member MBean interface name and the property name "JMSQueue" to
    // ReflectingAttribute, loading and caching the interface class on first construction.
    super((memberMBeanClass != null ? memberMBeanClass : (memberMBeanClass = classForName("weblogic.management.configuration.JMSDistributedQueueMemberMBean"))).getName(),
          "JMSQueue");
    this.page=page;
    this.distributedQueue = dq;
  }

  private final __jmsdistributedqueuemember page;
  /**
   * The distributed queue that the member belongs to. If it is null, getValids applies no target
   * filtering.
   */
  JMSDistributedQueueMBean distributedQueue;


   /**
    * Builds the choice list in three steps: find the distributed queue's target scope, collect the
    * names of queues already used by any member in the domain, then drop from the domain's queue
    * list each queue that is used or is targeted outside that scope. Only the first entry of each
    * targets array is examined.
    */
   public Valid[] getValids(Object mbean) throws Exception {
     // member is restricted to the cluster or server
     // specified by the target property, if any.

     String clusterName = null;
     // At most one of clusterName and targetServer is set below. Both stay null when there is no
     // distributed queue, it has no targets, or its first target is neither a cluster nor a
     // server; queues are then filtered only by prior use.
     ServerMBean targetServer = null;

     if ((distributedQueue != null) &&
     (distributedQueue.getTargets() != null) && (distributedQueue.getTargets().length != 0)) {
       TargetMBean[] target = distributedQueue.getTargets();
       // Get the name of the cluster or server that the distributedQueue is targeted to
       // for the purposes of comparison later.
       if (target[0] instanceof ClusterMBean) {
         clusterName = ((ClusterMBean)target[0]).getName();
       } else if (target[0] instanceof ServerMBean) {
         if (((ServerMBean)target[0]).getCluster() != null) {
           // If the distributed queue is targeted to a server that
           // belongs to a cluster, then compare cluster names.
           clusterName = ((ServerMBean)target[0]).getCluster().getName();
         } else {
           // Compare server names.  The distributed queue is targeted to
           // a server that does not belong to a cluster.
           targetServer = (ServerMBean)target[0];
         }
       }
     }

     // mbean is cast to WebLogicMBean to find its domain, so the argument must be a WebLogicMBean
     // or the cast throws ClassCastException.
     final Collection jdms =  // All JMSDistributedQueueMembers in domain
             MBeans.getMBeansScopedBy(MBeans.getDomainFor((WebLogicMBean)mbean), memberMBeanClass != null ? memberMBeanClass : (memberMBeanClass = classForName("weblogic.management.configuration.JMSDistributedQueueMemberMBean")));
     HashSet usedJMSQueues = new HashSet();//  JMSQueues that are already referenced by the members

     for (Iterator i = jdms.iterator(); i.hasNext();) {
       final JMSDistributedQueueMemberMBean member = (JMSDistributedQueueMemberMBean)i.next();
       final JMSQueueMBean jmsQ = member.getJMSQueue();
       // A queue name is recorded only when the member references a queue that has a parent;
       // members with no queue are skipped. Matching below is by name alone, so if any member uses
       // a queue named Q1, every queue named Q1 is excluded.
       WebLogicMBean jmsQParent = (jmsQ != null)? jmsQ.getParent() : null;
       if (jmsQParent != null) {
         // add the name of the JMSQueue to a list of them already referenced by other members
         usedJMSQueues.add(jmsQ.getName());
       }
     }

     // create the list of the JMSQueues in this domain
     Collection jmsQueuesInDomain = MBeans.getMBeansScopedBy(MBeans.getDomainFor((WebLogicMBean)mbean), queueMBeanClass != null ? queueMBeanClass : (queueMBeanClass = classForName("weblogic.management.configuration.JMSQueueMBean")));

     // now determine which JMSQueues we want to include in the list box drop down.
     for (Iterator i = jmsQueuesInDomain.iterator(); i.hasNext();) {
       final JMSQueueMBean jmsQueueMBean = (JMSQueueMBean)i.next();

       // first remove any JMSQueues that are already referenced by this or another DistributedQueueMember object
       if (usedJMSQueues.contains(jmsQueueMBean.getName())) {
         // Removing through the iterator edits the collection returned by getMBeansScopedBy in
         // place, and that same collection becomes the result.
         i.remove();
       } else {
         // check the target of each JMSQueue and only pick those which are a subset
         // of the JMSDistributedQueue Target.
         final JMSServerMBean parent = (JMSServerMBean)jmsQueueMBean.getParent();
         // Each queue's parent is cast to JMSServerMBean. A queue whose JMS server has no targets
         // is kept, whatever the distributed queue's scope.
         TargetMBean targets[] = parent.getTargets();
         if ((targets != null) && (targets.length != 0)) {
           if (targetServer != null) {
             ServerMBean server = null;
             // For a migratable target, the user-preferred server stands in for the server. For
             // example, with the distributed queue on standalone server S1 and the queue's JMS
             // server on a migratable target preferring S2, the names differ and the queue is
             // removed. A target of neither kind leaves server null, and that queue is removed
             // too.
             if (targets[0] instanceof MigratableTargetMBean) {
               server = ((MigratableTargetMBean)targets[0]).getUserPreferredServer();
             } else if (targets[0] instanceof ServerMBean) {
               server = (ServerMBean)targets[0];
             }

             if ((server != null && !server.getName().equals(targetServer.getName())) || server == null) {
               // remove because the JMSQueue was not targeted to the same server as the JMSDistributedQueue.
               i.remove();
             }
           } else if (clusterName != null) {
             WebLogicMBean cluster = null;
             // In cluster scope, the cluster comes from the migratable target or from the server.
             // A server outside any cluster gives null and its queue is removed, as is a queue
             // whose cluster has a different name.
             if (targets[0] instanceof MigratableTargetMBean) {
               cluster = ((MigratableTargetMBean)targets[0]).getCluster();
             } else if (targets[0] instanceof ServerMBean) {
               cluster = ((ServerMBean)targets[0]).getCluster();
             }

             if ((cluster != null && !cluster.getName().equals(clusterName)) || cluster == null) {
               // remove because the JMSQueue was not targeted to the same cluster as the JMSDistributedQueue.
               i.remove();
             }
           }
         }
       }
     }

     // The queues still in the collection become Valid entries offered by the control.
     return Valid.Factory.getMBeanValids(jmsQueuesInDomain);
   }


  //
  // tag invokation control -- for the control tag supplying this attribute
  //

  // this attribute supplies a list of valid values (see getValids).
   public boolean isValids() { return true; }

  // determines if the attribute is settable -- or read-only
  // false makes this control read-only
   public boolean isSettable() { return true; }

  //
  // implements the interface method
  //
  public String getHelpPath() {
    StringBuffer path = new StringBuffer("popup/");
    String beanClass = getBeanClass();

    // "weblogic.management." is 20 characters, so substring(20) drops that prefix. For bean class
    // weblogic.management.configuration.JMSDistributedQueueMemberMBean the path becomes
    // popup/configuration_JMSDistributedQueueMemberMBean_, then getName() and .html. Other class
    // names keep their whole name, with dots turned into underscores.
    if (beanClass.startsWith("weblogic.management.")) {
      path.append(beanClass.substring(20).replace('.', '_'));
    } else {
      path.append(beanClass.replace('.', '_'));
    }

    path.append("_");
    path.append(getName());
    path.append(".html");

    return path.toString();
  }


}


  /**
   * Opens each tag in nesting order and repeats its body while doAfterBody returns
   * EVAL_BODY_AGAIN, then closes it with doEndTag. A SKIP_PAGE result from any doEndTag releases
   * that tag's chain and ends the response early.
   */
  public void _jspService(HttpServletRequest request,
                          HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();

     // variable hoisting
    weblogic.management.console.tags.deprecated.ActionTag __actiontag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag __declaretag = null;
    weblogic.management.console.tags.deprecated.PageTag __pagetag = null;
    weblogic.management.console.tags.form.DialogTag __dialogtag = null;
    weblogic.management.console.tags.form.DialogTag __dialogtag1 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag __threecolumnformtag = null;
    weblogic.management.console.tags.form.ReflectingControlTag __reflectingcontroltag = null;
    weblogic.management.console.tags.form.ReflectingControlTag __reflectingcontroltag1 = null;
    weblogic.management.console.tags.form.ReflectingControlTag __reflectingcontroltag2 = null;

    // The page context uses /common/error.jsp as its error page, takes part in the session, and
    // buffers 8192 bytes of output with auto-flush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
    			"/common/error.jsp", true, 8192, true);
    Tag    try_tag = null;

  	JspWriter out = pageContext.getOut();
    // The original writer is kept so the catch block can pop any still-pushed body buffers until
    // output is back at this writer.
    final JspWriter jspwriter = out;

    // Makes sure an HTTP session exists before any tag runs.
    request.getSession(true );

  	try {

  out.print("\r\n"+"\r\n"+"\r\n"+"\r\n"+"\r\n"+"\r\n"+"\r\n"+"\r\n"+"\r\n"+"\r\n");

 /* ---------- weblogic:action ---------- */
 if (__actiontag == null) __actiontag = new weblogic.management.console.tags.deprecated.ActionTag();
  __actiontag.setPageContext(pageContext);
  __actiontag.setParent(null);
  // try_tag moves to each tag as it starts. An exception then releases the innermost open tag and,
  // through getParent, every tag enclosing it.
  try_tag = __actiontag;
  __actiontag.setId(weblogic.utils.StringUtils.valueOf("action"));
  __actiontag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
int __actiontag_doStart = __actiontag.doStartTag();
// ActionTag is not a BodyTag, so it cannot receive buffered body content; an EVAL_BODY_BUFFERED
// result is rejected with a JspTagException.
if (__actiontag_doStart == BodyTag.EVAL_BODY_BUFFERED)
{
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag "+
    "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// The action tag publishes the dialog action under "action". The variable is read again at the top
// of each body pass, since the tag may rebind it.
weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
if (__actiontag_doStart != Tag.SKIP_BODY){
do {
action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
out.print("\r\n ");

 /* ---------- weblogic:declareBean ---------- */
 if (__declaretag == null) __declaretag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
  __declaretag.setPageContext(pageContext);
  __declaretag.setParent(__actiontag);
  try_tag = __declaretag;
  // The member MBean is taken from the action and published under the name "member" for the nested
  // tags.
  __declaretag.setBean(action.getMBean());
  __declaretag.setId(weblogic.utils.StringUtils.valueOf("member"));
  __declaretag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.JMSDistributedQueueMemberMBean"));
int __declaretag_doStart = __declaretag.doStartTag();
if (__declaretag_doStart == BodyTag.EVAL_BODY_BUFFERED)
{
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag "+
    "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
weblogic.management.configuration.JMSDistributedQueueMemberMBean member = (weblogic.management.configuration.JMSDistributedQueueMemberMBean)pageContext.findAttribute("member");
if (__declaretag_doStart != Tag.SKIP_BODY){
do {
member = (weblogic.management.configuration.JMSDistributedQueueMemberMBean)pageContext.findAttribute("member");
out.print("\r\n  ");

 /* ---------- weblogic:page ---------- */
 if (__pagetag == null) __pagetag = new weblogic.management.console.tags.deprecated.PageTag();
  __pagetag.setPageContext(pageContext);
  __pagetag.setParent(__declaretag);
  try_tag = __pagetag;
int __pagetag_doStart = __pagetag.doStartTag();
if (__pagetag_doStart == BodyTag.EVAL_BODY_BUFFERED)
{
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag "+
    "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__pagetag_doStart != Tag.SKIP_BODY){
do {
out.print("\r\n    ");

 /* ---------- weblogic:dialog ---------- */
 if (__dialogtag == null) __dialogtag = new weblogic.management.console.tags.form.DialogTag();
  __dialogtag.setPageContext(pageContext);
  __dialogtag.setParent(__pagetag);
  try_tag = __dialogtag;
int __dialogtag_doStart = __dialogtag.doStartTag();
  if (__dialogtag_doStart != Tag.SKIP_BODY){
// The dialog tags may ask for a buffered body. In that case a BodyContent is pushed, handed to the
// tag and initialised before the first pass. The finally block pops it even if the body throws, so
// out does not stay pointed at the inner buffer.
if (__dialogtag_doStart == BodyTag.EVAL_BODY_BUFFERED) {
  out = pageContext.pushBody();
  __dialogtag.setBodyContent((BodyContent)out);
  __dialogtag.doInitBody();
}
try {
do {
out.print("\r\n    ");

 /* ---------- weblogic:dialog ---------- */
 if (__dialogtag1 == null) __dialogtag1 = new weblogic.management.console.tags.form.DialogTag();
  __dialogtag1.setPageContext(pageContext);
  __dialogtag1.setParent(__dialogtag);
  try_tag = __dialogtag1;
  // Inner dialog, named "config", that encloses the form.
  __dialogtag1.setName(weblogic.utils.StringUtils.valueOf("config"));
int __dialogtag1_doStart = __dialogtag1.doStartTag();
  if (__dialogtag1_doStart != Tag.SKIP_BODY){
if (__dialogtag1_doStart == BodyTag.EVAL_BODY_BUFFERED) {
  out = pageContext.pushBody();
  __dialogtag1.setBodyContent((BodyContent)out);
  __dialogtag1.doInitBody();
}
try {
do {
out.print("\r\n      ");

 /* ---------- weblogic:Form ---------- */
 if (__threecolumnformtag == null) __threecolumnformtag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
  __threecolumnformtag.setPageContext(pageContext);
  __threecolumnformtag.setParent(__dialogtag1);
  try_tag = __threecolumnformtag;
int __threecolumnformtag_doStart = __threecolumnformtag.doStartTag();
if (__threecolumnformtag_doStart == BodyTag.EVAL_BODY_BUFFERED)
{
  throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag "+
    "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__threecolumnformtag_doStart != Tag.SKIP_BODY){
do {
out.print("\r\n        ");

 /* ---------- weblogic:ReflectingControl ---------- */
 if (__reflectingcontroltag == null) __reflectingcontroltag = new weblogic.management.console.tags.form.ReflectingControlTag();
  __reflectingcontroltag.setPageContext(pageContext);
  __reflectingcontroltag.setParent(__threecolumnformtag);
  try_tag = __reflectingcontroltag;
  __reflectingcontroltag.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
  __reflectingcontroltag.setRequired(weblogic.utils.StringUtils.valueOf("false"));
// The reflecting controls have no body, so each start result goes through
// StandardTagLib.fakeEmptyBodyTag and doEndTag follows at once.
weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingcontroltag, __reflectingcontroltag.doStartTag(), true);
if (__reflectingcontroltag.doEndTag() == Tag.SKIP_PAGE) {
try_tag = null;
_releaseTags((Tag) __reflectingcontroltag);
return;
}
// After a control is released, try_tag returns to the form tag, so a later exception does not
// release the finished control again.
try_tag = __reflectingcontroltag.getParent();
__reflectingcontroltag.release();
out.print("\r\n        ");
// The JMSQueue choice appears only when the action creates a new member; editing an existing
// member shows just Name and Weight.
if (action.isCreate()){
out.print("\r\n          ");

 /* ---------- weblogic:ReflectingControl ---------- */
 if (__reflectingcontroltag1 == null) __reflectingcontroltag1 = new weblogic.management.console.tags.form.ReflectingControlTag();
  __reflectingcontroltag1.setPageContext(pageContext);
  __reflectingcontroltag1.setParent(__threecolumnformtag);
  try_tag = __reflectingcontroltag1;
  // The action's parent MBean is cast to JMSDistributedQueueMBean and given to MemberAttribute,
  // which limits the queue choices to that distributed queue's target scope.
  __reflectingcontroltag1.setAttributeInstance(new MemberAttribute(this,(weblogic.management.configuration.JMSDistributedQueueMBean)action.getParentMBean()));
weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingcontroltag1, __reflectingcontroltag1.doStartTag(), true);
if (__reflectingcontroltag1.doEndTag() == Tag.SKIP_PAGE) {
try_tag = null;
_releaseTags((Tag) __reflectingcontroltag1);
return;
}
try_tag = __reflectingcontroltag1.getParent();
__reflectingcontroltag1.release();
out.print("\r\n        ");
}
out.print("\r\n        ");

 /* ---------- weblogic:ReflectingControl ---------- */
 if (__reflectingcontroltag2 == null) __reflectingcontroltag2 = new weblogic.management.console.tags.form.ReflectingControlTag();
  __reflectingcontroltag2.setPageContext(pageContext);
  __reflectingcontroltag2.setParent(__threecolumnformtag);
  try_tag = __reflectingcontroltag2;
  // Weight control, shown in both create and edit mode.
  __reflectingcontroltag2.setAttribute(weblogic.utils.StringUtils.valueOf("Weight"));
weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingcontroltag2, __reflectingcontroltag2.doStartTag(), true);
if (__reflectingcontroltag2.doEndTag() == Tag.SKIP_PAGE) {
try_tag = null;
_releaseTags((Tag) __reflectingcontroltag2);
return;
}
try_tag = __reflectingcontroltag2.getParent();
__reflectingcontroltag2.release();
out.print("\r\n      ");
} while (__threecolumnformtag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);}

 /* ---------- end weblogic.Form ---------- */

if (__threecolumnformtag.doEndTag() == Tag.SKIP_PAGE) {
try_tag = null;
_releaseTags((Tag) __threecolumnformtag);
return;
}
try_tag = __threecolumnformtag.getParent();
__threecolumnformtag.release();
out.print("\r\n    ");
} while (__dialogtag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
} finally {
// Paired with the push above; the buffer is popped only if this dialog's body was buffered.
if (__dialogtag1_doStart == BodyTag.EVAL_BODY_BUFFERED) {
  out = pageContext.popBody();
}
}
}

 /* ---------- end weblogic.dialog ---------- */

if (__dialogtag1.doEndTag() == Tag.SKIP_PAGE) {
try_tag = null;
_releaseTags((Tag) __dialogtag1);
return;
}
try_tag = __dialogtag1.getParent();
__dialogtag1.release();
out.print("\r\n\r\n\r\n    ");
} while (__dialogtag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
} finally {
if (__dialogtag_doStart == BodyTag.EVAL_BODY_BUFFERED) {
  out = pageContext.popBody();
}
}
}

 /* ---------- end weblogic.dialog ---------- */

if (__dialogtag.doEndTag() == Tag.SKIP_PAGE) {
try_tag = null;
_releaseTags((Tag) __dialogtag);
return;
}
try_tag = __dialogtag.getParent();
__dialogtag.release();
out.print("\r\n  ");
} while (__pagetag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);}

 /* ---------- end weblogic.page ---------- */

if (__pagetag.doEndTag() == Tag.SKIP_PAGE) {
try_tag = null;
_releaseTags((Tag) __pagetag);
return;
}
try_tag = __pagetag.getParent();
__pagetag.release();
out.print("\r\n ");
} while (__declaretag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);}

 /* ---------- end weblogic.declareBean ---------- */

if (__declaretag.doEndTag() == Tag.SKIP_PAGE) {
try_tag = null;
_releaseTags((Tag) __declaretag);
return;
}
try_tag = __declaretag.getParent();
__declaretag.release();
// The bean and action variables are re-read from the page context after their tags end, since the
// tags may have changed those bindings.
member = (weblogic.management.configuration.JMSDistributedQueueMemberMBean)pageContext.findAttribute("member");
out.print("\r\n");
} while (__actiontag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);}

 /* ---------- end weblogic.action ---------- */

if (__actiontag.doEndTag() == Tag.SKIP_PAGE) {
try_tag = null;
_releaseTags((Tag) __actiontag);
return;
}
try_tag = __actiontag.getParent();
__actiontag.release();
action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
out.print("\r\n\r\n");
out.print("\r\n\r\n\r\n");
  } catch(Throwable thr) {
      // Pops any body buffers left by tags that failed mid-body and releases the tag chain
      // recorded in try_tag. It then passes the throwable to handlePageException.
      while(out != null && out != jspwriter) { out = pageContext.popBody(); }
       _releaseTags(try_tag);
      ((PageContextImpl)pageContext).handlePageException( thr );
  }
 }
}
