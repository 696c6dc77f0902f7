/*
 * Renders a console page for editing a migratable RMI service MBean. _jspService opens a chain of
 * nested tags: an action tag supplies the MBean, a bean tag exposes it as "theFile", and a page
 * tag wraps one outer dialog holding three inner dialogs named config, targets and notes, each
 * with a three-column form of controls. The Name, Classname, Argument and Notes controls bind
 * attributes by name, while the target control goes through TargetAttribute, which offers
 * domain-level migratable targets as choices and maps one chosen target to and from the service's
 * target array. __currentTag tracks the innermost open tag so _releaseTags can release the open
 * chain when the page stops early or fails.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.MigratableRMIServiceMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.info.Valid;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.management.console.utils.MBeans;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __migratablermiservice extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * One helper per page instance, handed to the target control through setAttributeInstance so
     * that its getValids, doGet and doSet decide what that field lists, shows and stores.
     */
    Attribute TARGET_ATTRIBUTE = new TargetAttribute(this);

//
//  Helper class for working with attributes
//
static class TargetAttribute extends BaseAttribute {

  /**
   * Back reference to the owning page, set once in the constructor.
   */
  private final __migratablermiservice page;

  /**
   * Describes the "Target" attribute of the MigratableRMIServiceMBean type with
   * MigratableTargetMBean as its value type.
   */
  public TargetAttribute(__migratablermiservice page) {
  	// Each conditional loads its Class on first use and caches it in the shared static field, so
  	// later instances skip the lookup; a missing class surfaces as NoClassDefFoundError from
  	// loadClass.
  	super((migratableRMIServiceMBeanClass == null ? ( migratableRMIServiceMBeanClass = loadClass("weblogic.management.configuration.MigratableRMIServiceMBean")) : migratableRMIServiceMBeanClass).getName(),
           "Target",
           (migratableTargetMBeanClass == null ? ( migratableTargetMBeanClass = loadClass("weblogic.management.configuration.MigratableTargetMBean")) : migratableTargetMBeanClass));
    this.page = page;
  }

  /**
   * Always reports the attribute as settable, so the control accepts edits that reach doSet.
   */
  public boolean isSettable() {

    return true;
  }

  /**
   * Reports that a fixed list of allowed values exists, which getValids supplies.
   */
  public boolean isValids() {

    return true;
  }

  /**
   * Collects every MigratableTargetMBean scoped by the domain of the given bean and keeps those
   * whose parent's type is exactly "Domain". For example, three targets, two directly under the
   * domain and one under another parent, give two choices. The bean must be a WebLogicMBean or the
   * cast throws ClassCastException; the HashSet drops duplicates and leaves the order unspecified.
   */
  public Valid[] getValids(Object bean) throws Exception {

    Collection beans   = MBeans.getMBeansScopedBy(MBeans.getDomainFor((WebLogicMBean) bean), (migratableTargetMBeanClass == null ? ( migratableTargetMBeanClass = loadClass("weblogic.management.configuration.MigratableTargetMBean")) : migratableTargetMBeanClass));
    Collection domains = new HashSet();
    for (Iterator i = beans.iterator(); i.hasNext();) {
      MigratableTargetMBean domained = (MigratableTargetMBean) i.next();
      // The comparison is case-sensitive, and targets whose parent has any other type are excluded
      // from the choices.
      if (domained.getParent().getType().equals("Domain")) {
        domains.add(domained);
      }
    }
    return Valid.Factory.getMBeanValids(domains);
  }

  /**
   * Scans the service's targets in array order and returns the first MigratableTargetMBean. For
   * example, [server, mtA, mtB] yields mtA. It returns null when the array is null or empty, or
   * when no entry is migratable, and the control then shows no selection.
   */
  public Object doGet(Object bean) throws Exception {

    MigratableRMIServiceMBean   proxy      = (MigratableRMIServiceMBean) bean;
    TargetMBean[]       targets    = proxy.getTargets();
    TargetMBean         domainMBean = null;

    if (targets != null) {

      // Return the first migratable target, if any.

      for (int i = 0; i < targets.length; i++) {

        if (targets[i] instanceof MigratableTargetMBean) {

          domainMBean = (MigratableTargetMBean) targets[i];

          break;
        }
      }
    }
    return domainMBean;
  }

  /**
   * Replaces the whole target array rather than editing it. A null value clears it through
   * setTargets(null). Otherwise it becomes a one-element array, so a service with [server1, mtA]
   * set to mtB ends with [mtB], and doGet then returns mtB. A value that is not a
   * MigratableTargetMBean throws ClassCastException.
   */
  public void doSet(Object bean, Object value) throws Exception {

    MigratableRMIServiceMBean proxy = (MigratableRMIServiceMBean) bean;

    if (value == null) {

      proxy.setTargets(null);

    } else {

      proxy.setTargets(new TargetMBean[] {
        (MigratableTargetMBean) value
      });
    }
  }
}

/**
 * Asks the servlet context, cast to a StaleChecker, whether the page source differs from the
 * recorded stamp; the cast throws if the context is not a StaleChecker. The check is the same one
 * _staticIsStale makes.
 */
public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object td = null;
    long  timestamp = 0;
    if (checker.isResourceStale("/domain/MigratableRMIService.jsp",1077838321421L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
}

/**
 * Writes the page by opening each tag with doStartTag, repeating its body while doAfterBody
 * returns EVAL_BODY_AGAIN, and then closing it with doEndTag and release(). A SKIP_PAGE from any
 * doEndTag releases the open chain and returns at once, and a Throwable goes to the catch block.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
	ServletConfig config = getServletConfig();        
	ServletContext application = config.getServletContext();
        // Always points at the innermost open tag, so the cleanup paths release exactly the tags
        // still open.
        Tag __currentTag = null;
		// Each slot holds a doStartTag result for one nesting depth. Sibling tags at a depth share
		// a slot, for example __tagStat4 for the config, targets and notes dialogs, and each
		// finally block reads its slot to decide whether to pop a body buffer.
		int __tagStat0 = 0;
		int __tagStat1 = 0;
		int __tagStat2 = 0;
		int __tagStat3 = 0;
		int __tagStat4 = 0;
		int __tagStat5 = 0;
		int __tagStat6 = 0;
		int __tagStat7 = 0;
		int __tagStat8 = 0;

	// Handlers start as null and are created on first use; a handler variable used again later
	// keeps its instance, which is reconfigured after release().
	ActionTag action = null;
	DeclareBeanTag theFile = null;
	DialogTag dialog = null;
	ThreeColumnFormTag form = null;
	DialogTag attributesDialog = null;
	DialogTag migratableDialog = null;
	ReflectingControlTag name = null;
	ReflectingControlTag classname = null;
	ReflectingControlTag target = null;
	ReflectingControlTag notes = null;
	PageTag page = null;

      // access to the application and session implicit variables.
		
	JspFactory factory = JspFactory.getDefaultFactory();
	// Obtains the page context with "/common/error.jsp" as error page, a session required, an
	// 8192-byte buffer and autoflush on.
	PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
	JspWriter out = pageContext.getOut();
     	// Keeps the original writer so the catch block can pop pushed body buffers until out is
     	// back to it.
     	final JspWriter writer = out;
	// The true argument creates a session when the request has none.
	HttpSession session = request.getSession(true);

	try {
       out.print("\r\n\r\n");
       out.print("\r\n");
       out.print("\r\n");
       out.print("\r\n");
       out.print("\r\n\r\n");
       out.print("\r\n\r\n");
  
    // The action tag is set up with the MBeanDialogAction class and the id "action", so its object
    // can be read back through findAttribute.
    if (action == null)
      action = new ActionTag();
    action.setPageContext(pageContext);
    action.setParent(null);
    __currentTag =  action;
    action.setId(StringUtils.valueOf("action"));
    
    action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
    __tagStat0 = action.doStartTag();
    // A tag that is not a body tag may not ask for a buffered body; such a result stops the page
    // with a JspTagException.
    if (__tagStat0 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    MBeanDialogAction action2 = (MBeanDialogAction) pageContext.findAttribute("action");
    if (__tagStat0 != Tag.SKIP_BODY) {
      do {
      	  // The action is read again inside the body so the bean declaration uses whatever object
      	  // doStartTag stored under "action".
      	  MBeanDialogAction action1 = (MBeanDialogAction) pageContext.findAttribute("action");

        out.print("\r\n ");
              if (theFile == null) 
	theFile = new DeclareBeanTag();
theFile.setPageContext(pageContext);
theFile.setParent(action);
__currentTag =  theFile;
// The declared bean is the action's MBean, stored as "theFile" and read back as a
// MigratableRMIServiceMBean.
theFile.setBean(action1.getMBean());
theFile.setId(StringUtils.valueOf("theFile"));
theFile.setClass(StringUtils.valueOf("weblogic.management.configuration.MigratableRMIServiceMBean"));
__tagStat1 = theFile.doStartTag();
if (__tagStat1 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
MigratableRMIServiceMBean theFile2 = (MigratableRMIServiceMBean) pageContext.findAttribute("theFile");
if (__tagStat1 != Tag.SKIP_BODY) {
  do {
  	  MigratableRMIServiceMBean theFile1 = (MigratableRMIServiceMBean) pageContext.findAttribute("theFile");

                out.print("\r\n  ");
      if (page == null) 
	page = new PageTag();
page.setPageContext(pageContext);
page.setParent(theFile);
__currentTag =  page;
__tagStat2 = page.doStartTag();
if (__tagStat2 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__tagStat2 != Tag.SKIP_BODY) {
  do {
    out.print("\r\n    ");
        
                    if (dialog == null) 
	dialog = new DialogTag();
dialog.setPageContext(pageContext);
dialog.setParent(page);
__currentTag =  dialog;
// The outer dialog may ask for a buffered body, so its status decides below whether output goes
// into a pushed BodyContent.
__tagStat3 = dialog.doStartTag();
if (__tagStat3 != Tag.SKIP_BODY) {
    if (__tagStat3 == BodyTag.EVAL_BODY_BUFFERED) {
	// Redirects out into a new body buffer given to the dialog; the matching finally block pops it
	// even if the body throws.
	out = pageContext.pushBody();
	dialog.setBodyContent((BodyContent)out);
	dialog.doInitBody();
    }
  try {
  do {
    out.print("\r\n    ");
    
                            if (attributesDialog == null) 
	attributesDialog = new DialogTag();
attributesDialog.setPageContext(pageContext);
attributesDialog.setParent(dialog);
__currentTag =  attributesDialog;
// The name "config" tells this dialog apart from its "targets" and "notes" siblings under the same
// parent.
attributesDialog.setName(StringUtils.valueOf("config"));
__tagStat4 = attributesDialog.doStartTag();
if (__tagStat4 != Tag.SKIP_BODY) {
    if (__tagStat4 == BodyTag.EVAL_BODY_BUFFERED) {
	out = pageContext.pushBody();
	attributesDialog.setBodyContent((BodyContent)out);
	attributesDialog.doInitBody();
    }
  try {
  do {
    out.print("\r\n      ");
    
                                        if (form == null) 
	form = new ThreeColumnFormTag();
form.setPageContext(pageContext);
form.setParent(attributesDialog);
__currentTag =  form;
__tagStat5 = form.doStartTag();
if (__tagStat5 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__tagStat5 != Tag.SKIP_BODY) {
  do {
    out.print("\r\n        ");
              
if (name == null) 
	name = new ReflectingControlTag();
name.setPageContext(pageContext);
name.setParent(form);
__currentTag =  name;
name.setAttribute(StringUtils.valueOf("Name"));
    
// The Name control is marked as not required.
name.setRequired(StringUtils.valueOf("false"));
__tagStat6 = name.doStartTag();
// Handles the control's empty body according to its start result before doEndTag runs.
StandardTagLib.fakeEmptyBodyTag(pageContext, name, __tagStat6, true);
// On SKIP_PAGE the rest of the page is abandoned: the chain from this control to the root is
// released and nothing more is written.
if (name.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(name);
	return;
	}
// Stepping __currentTag back to the parent keeps a later failure from releasing a tag that is
// already closed.
__currentTag = name.getParent();
name.release();
    out.print("\r\n        ");
              
if (classname == null) 
	classname = new ReflectingControlTag();
classname.setPageContext(pageContext);
classname.setParent(form);
__currentTag =  classname;
classname.setAttribute(StringUtils.valueOf("Classname"));
__tagStat7 = classname.doStartTag();
StandardTagLib.fakeEmptyBodyTag(pageContext, classname, __tagStat7, true);
if (classname.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(classname);
	return;
	}
__currentTag = classname.getParent();
classname.release();
    out.print("\r\n        ");
              
// The Argument control reuses the classname handler after its release(); the null check is false
// here, so the same instance is reconfigured for a different attribute.
if (classname == null) 
	classname = new ReflectingControlTag();
classname.setPageContext(pageContext);
classname.setParent(form);
__currentTag =  classname;
classname.setAttribute(StringUtils.valueOf("Argument"));
__tagStat7 = classname.doStartTag();
StandardTagLib.fakeEmptyBodyTag(pageContext, classname, __tagStat7, true);
if (classname.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(classname);
	return;
	}
__currentTag = classname.getParent();
classname.release();
    out.print("\r\n      ");
    
                                        } while (form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
if (form.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(form);
	return;
	}
__currentTag = form.getParent();
form.release();
    out.print("\r\n    ");
    
                            } while (attributesDialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  } finally {
  // Pops only when this dialog pushed a buffer, so out returns to the writer that was current
  // before the dialog opened.
  if (__tagStat4 == BodyTag.EVAL_BODY_BUFFERED)
    out = pageContext.popBody();
  }
}
if (attributesDialog.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(attributesDialog);
	return;
	}
__currentTag = attributesDialog.getParent();
attributesDialog.release();
    out.print("\r\n    ");
    
                            // The same dialog handler is reused for the "targets" section, again
                            // as a child of the outer dialog.
                            if (attributesDialog == null) 
	attributesDialog = new DialogTag();
attributesDialog.setPageContext(pageContext);
attributesDialog.setParent(dialog);
__currentTag =  attributesDialog;
attributesDialog.setName(StringUtils.valueOf("targets"));
__tagStat4 = attributesDialog.doStartTag();
if (__tagStat4 != Tag.SKIP_BODY) {
    if (__tagStat4 == BodyTag.EVAL_BODY_BUFFERED) {
	out = pageContext.pushBody();
	attributesDialog.setBodyContent((BodyContent)out);
	attributesDialog.doInitBody();
    }
  try {
  do {
    out.print("\r\n      ");
    
                                      if (migratableDialog == null) 
	migratableDialog = new DialogTag();
migratableDialog.setPageContext(pageContext);
migratableDialog.setParent(attributesDialog);
__currentTag =  migratableDialog;
migratableDialog.setName(StringUtils.valueOf("migratable"));
// __tagStat5 now holds this dialog's start result, which its finally block checks before popping.
__tagStat5 = migratableDialog.doStartTag();
if (__tagStat5 != Tag.SKIP_BODY) {
    if (__tagStat5 == BodyTag.EVAL_BODY_BUFFERED) {
	out = pageContext.pushBody();
	migratableDialog.setBodyContent((BodyContent)out);
	migratableDialog.doInitBody();
    }
  try {
  do {
    out.print("\r\n        ");
    
                                        if (form == null) 
	form = new ThreeColumnFormTag();
form.setPageContext(pageContext);
form.setParent(migratableDialog);
__currentTag =  form;
__tagStat7 = form.doStartTag();
if (__tagStat7 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__tagStat7 != Tag.SKIP_BODY) {
  do {
    out.print("\r\n  \t    ");
          	    
if (target == null) 
	target = new ReflectingControlTag();
target.setPageContext(pageContext);
target.setParent(form);
__currentTag =  target;
// Binds the control to the TargetAttribute object instead of a name, so its choices and stored
// value go through getValids, doGet and doSet.
target.setAttributeInstance(TARGET_ATTRIBUTE);
__tagStat8 = target.doStartTag();
StandardTagLib.fakeEmptyBodyTag(pageContext, target, __tagStat8, true);
if (target.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(target);
	return;
	}
__currentTag = target.getParent();
target.release();
    out.print("\r\n        ");
    
                                        } while (form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
if (form.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(form);
	return;
	}
__currentTag = form.getParent();
form.release();
    out.print("\r\n      ");
    
                                    } while (migratableDialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  } finally {
  if (__tagStat5 == BodyTag.EVAL_BODY_BUFFERED)
    out = pageContext.popBody();
  }
}
if (migratableDialog.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(migratableDialog);
	return;
	}
__currentTag = migratableDialog.getParent();
migratableDialog.release();
    out.print("\r\n    ");
    
                                } while (attributesDialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  } finally {
  if (__tagStat4 == BodyTag.EVAL_BODY_BUFFERED)
    out = pageContext.popBody();
  }
}
if (attributesDialog.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(attributesDialog);
	return;
	}
__currentTag = attributesDialog.getParent();
attributesDialog.release();
    out.print("\r\n    ");
    
                                // The migratableDialog handler is reused for the "notes" section,
                                // now as a child of the outer dialog, with its status kept in
                                // __tagStat4.
                                if (migratableDialog == null) 
	migratableDialog = new DialogTag();
migratableDialog.setPageContext(pageContext);
migratableDialog.setParent(dialog);
__currentTag =  migratableDialog;
migratableDialog.setName(StringUtils.valueOf("notes"));
__tagStat4 = migratableDialog.doStartTag();
if (__tagStat4 != Tag.SKIP_BODY) {
    if (__tagStat4 == BodyTag.EVAL_BODY_BUFFERED) {
	out = pageContext.pushBody();
	migratableDialog.setBodyContent((BodyContent)out);
	migratableDialog.doInitBody();
    }
  try {
  do {
    out.print("\r\n      ");
    
                                      if (form == null) 
	form = new ThreeColumnFormTag();
form.setPageContext(pageContext);
form.setParent(migratableDialog);
__currentTag =  form;
__tagStat7 = form.doStartTag();
if (__tagStat7 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__tagStat7 != Tag.SKIP_BODY) {
  do {
    out.print("\r\n        ");
    
                                          if (notes == null) 
	notes = new ReflectingControlTag();
notes.setPageContext(pageContext);
notes.setParent(form);
__currentTag =  notes;
notes.setAttribute(StringUtils.valueOf("Notes"));
// Width 40 and height 6 are parsed from strings to Integer before they are passed to the control.
notes.setWidth(Integer.valueOf(StringUtils.valueOf("40")));
notes.setHeight(Integer.valueOf(StringUtils.valueOf("6")));
__tagStat8 = notes.doStartTag();
StandardTagLib.fakeEmptyBodyTag(pageContext, notes, __tagStat8, true);
if (notes.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(notes);
	return;
	}
__currentTag = notes.getParent();
notes.release();
    out.print("\r\n      ");
    
                                        } while (form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
if (form.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(form);
	return;
	}
__currentTag = form.getParent();
form.release();
    out.print("\r\n    ");
    
                                } while (migratableDialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  } finally {
  if (__tagStat4 == BodyTag.EVAL_BODY_BUFFERED)
    out = pageContext.popBody();
  }
}
if (migratableDialog.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(migratableDialog);
	return;
	}
__currentTag = migratableDialog.getParent();
migratableDialog.release();
    out.print("\r\n    ");
          
                    } while (dialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  } finally {
  // Restores out from the outer dialog's buffer, if it pushed one, before its doEndTag runs.
  if (__tagStat3 == BodyTag.EVAL_BODY_BUFFERED)
    out = pageContext.popBody();
  }
}
if (dialog.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(dialog);
	return;
	}
__currentTag = dialog.getParent();
dialog.release();
    out.print("\r\n  ");
              
                } while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
// Closing the page tag ends the page layout; after it only the bean and action tags remain open.
if (page.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(page);
	return;
	}
__currentTag = page.getParent();
page.release();
        out.print("\r\n ");
      } while (theFile.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
if (theFile.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(theFile);
	return;
	}
__currentTag = theFile.getParent();
theFile.release();
MigratableRMIServiceMBean theFile22 = (MigratableRMIServiceMBean) pageContext.findAttribute("theFile");
out.print("\r\n");
      } while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
// The action tag closes last, and after release() only trailing line breaks are written.
if (action.doEndTag() == Tag.SKIP_PAGE ) {
	__currentTag = null;
	_releaseTags(action);
	return;
	}
__currentTag = action.getParent();
action.release();
MBeanDialogAction action3 = (MBeanDialogAction) pageContext.findAttribute("action");

		out.print("\r\n\r\n");
		out.print("\r\n");
		} catch (Throwable t) {
			// Pops every body buffer still pushed until out is the original writer, then releases
			// the open tags from __currentTag upward before the page context forwards the error.
			while ((out != null) && (out != writer))
				out = pageContext.popBody();
			_releaseTags(__currentTag);
			((PageContextImpl)pageContext).handlePageException(t);
		}
		
	}
   
    /**
     * Walks from the given tag up through its parents and releases each one. The parent is read
     * before release() in case release clears it, and exceptions are swallowed so one failing tag
     * does not stop the rest. A null argument does nothing.
     */
    private static void _releaseTags(Tag current) {
        while (current != null) {
            Tag releasedTag = current;
            current = current.getParent();
            try {
                releasedTag.release();
            } catch (Exception e) {
            }
        }
    }

	/**
	 * Static form of the staleness check that takes the checker directly and needs no page
	 * instance.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
	    Object td = null;
	    long  timestamp = 0;
	    if (checker.isResourceStale("/domain/MigratableRMIService.jsp",1077838321421L, "7.0.5.0", "America/Los_Angeles")) return true;
	    return false;
	}
	/**
	 * Cached class objects shared by all instances, null until first loaded through loadClass.
	 */
	static Class migratableRMIServiceMBeanClass;
	static Class migratableTargetMBeanClass;
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers such as the
	 * constructor's super call need no try block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
