/*
 * Writes an HTML form around the controls nested inside this tag, with a submit button and hooks
 * for client-side scripts. doStartTag includes a shared JavaScript page and opens the form
 * element. The form's action URL comes from an explicit submit action or, failing that, from the
 * page's current MBean action. Each nested layout element calls doStartLayout, and any enabled
 * control turns on the apply button. doEndTag registers an unload check with an enclosing BodyTag,
 * prints the button, closes the form and writes a script block for the controls.
 */
package weblogic.management.console.tags.form;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.mbean.CloneMBeanAction;
import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.DoCloneMBeanAction;
import weblogic.management.console.actions.mbean.DoCreateMBeanAction;
import weblogic.management.console.actions.mbean.DoEditMBeanAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.IncludeTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.deprecated.BeanContextTag;
import weblogic.management.console.tags.deprecated.BodyTag;
import weblogic.management.console.utils.NestedJspException;

public class SimpleFormTag extends TagSupport
  implements LayoutTag, ControlAttributeContext
{
  /**
   * Console-relative JSP that doStartTag includes just before opening the form element, so its
   * output comes ahead of the form markup.
   */
  private static final String JAVASCRIPT_PAGE =
    "/common/SimpleFormTag_javascript.jsp";

  /**
   * Catalog keys for the submit button label; getButtonLabel picks one from the current action's
   * type unless a label was set explicitly.
   */
  private static final String CATALOGID_APPLY = "button.apply";
  private static final String CATALOGID_CREATE = "button.create";
  private static final String CATALOGID_CLONE  = "button.clone";

  /**
   * Tab index given to the submit button; release sets it back to this value.
   */
  private static final int FIRST_TABINDEX = 1;
  private static final String DEFAULT_METHOD = "POST";
  private static final String DEFAULT_NAME   = "form";

  private String mButtonLabel = null;
  private Object mFormBean = null;
  private String mFormBeanClass = null;
  private String mMethod = DEFAULT_METHOD;
  /**
   * The form name is also used to build the hidden submit field name and the script calls;
   * getNameToUse falls back to DEFAULT_NAME if this is null.
   */
  private String mFormName = DEFAULT_NAME;

  /** This Hashmap maintains pointers to fields to validate */
  private Map mIdToControls = new HashMap();

  /** If at least one control is enabled, the apply button must be enabled */
  private boolean mIsApplyButtonNeeded = false;
  
  private int mTabIndex = FIRST_TABINDEX;
  /**
   * Null means doStartTag derives an action from the current page action; if that also yields
   * null, the form gets no action attribute.
   */
  private RequestableAction mSubmitAction = null;

  /**
   * Adds nothing after a nested element; subclasses override this to close their layout.
   */
  public int doEndLayout(LayoutElementTag layoutTag)
    throws JspException
  {
    return Tag.EVAL_BODY_INCLUDE;
  }

  public int doEndTag()
    throws JspException
  {
    JspWriter out = pageContext.getOut();

    try {
      // The BodyTag class object is looked up once and cached in a static field; the ancestor
      // search may return null when the form is not inside a BodyTag.
      BodyTag bodyTag = 
        (BodyTag)TagUtils.findAncestorWithClass(
          this, 
          (bodyTagClass != null) ? bodyTagClass :
            (bodyTagClass = classForName(
              "weblogic.management.console.tags.deprecated.BodyTag")),
          pageContext);

      if (bodyTag != null)
      {
        // With form name 'form' this registers the unload script formUnloadCheck('form');
        bodyTag.onunload(
          new StringBuffer("formUnloadCheck('").append(getNameToUse())
            .append("');").toString());
      }

      // Order matters: the button must land inside the form, so it is printed before the closing
      // tag, and the script block comes after the form.
      printButtons();
      out.println("</form>");
      printDependencies();
      return Tag.EVAL_PAGE;
    } catch (IOException e) {
      throw new NestedJspException(e);
    }
  }

  public int doStartLayout(LayoutElementTag layoutTag)
    throws JspException
  {
    // Only controls count here; an enabled one makes the apply button needed, and the flag stays
    // set until release.
    if (layoutTag instanceof ControlTag)
    {
      try {
        if (((ControlTag)layoutTag).getInfo().isEnabled()) {
          mIsApplyButtonNeeded = true;
        }
      } catch(Exception e) {
        // Errors from reading the control info are wrapped and thrown, so a failing control aborts
        // the page rather than being skipped.
        throw new NestedJspException(e);
      }
    }

    return Tag.EVAL_BODY_INCLUDE;
  }

  public int doStartTag()
    throws JspException
  {
    // The include tag is created as a child of this tag and driven through its start and end steps
    // directly, which writes the JavaScript page before the form markup.
    IncludeTag include = 
      (IncludeTag)TagUtils.getTagInstance(includeTagClass
        != null ? includeTagClass
          : (includeTagClass =
            classForName("weblogic.management.console.tags.IncludeTag")),
        pageContext, this);

    include.setConsolePath(JAVASCRIPT_PAGE);
    include.doStartTag();
    include.doEndTag();

    HttpServletRequest request = (HttpServletRequest)this.pageContext
      .getRequest();

    try {
      JspWriter out = pageContext.getOut();
      out.print("<form method='");
      out.print(mMethod);
      out.print("' name='");
      out.print(getNameToUse());

      // An explicitly set action wins; otherwise one is derived here and kept in the field until
      // release.
      if (mSubmitAction == null) {
        mSubmitAction = getDefaultButtonAction();
      }

      if (mSubmitAction != null) {
        out.print("' action='");
        out.print(Helpers.url(this.pageContext).getUrl(mSubmitAction));
      }

      // Closes whichever attribute quote is still open, name or action, giving for example <form
      // method='POST' name='form' action='...'>.
      out.println("'>");
    } catch (Exception e) {
      throw new NestedJspException(e);
    }
    
    return Tag.EVAL_BODY_INCLUDE;
  }

  /**
   * An explicit label wins; otherwise the current action chooses the catalog key, tested in the
   * order clone, create, edit, and any other action or no action falls back to the apply text.
   */
  private String getButtonLabel() {
    if (mButtonLabel != null) {
      return mButtonLabel;
    }

    Catalog catalog = Helpers.catalog(pageContext);
    Action action = Helpers.action(pageContext);

    if (null != action) {
      if (action instanceof CloneMBeanAction) {
        return catalog.getText(CATALOGID_CLONE);
      } else if (action instanceof CreateMBeanAction) {
        return catalog.getText(CATALOGID_CREATE);
      } else if (action instanceof EditMBeanAction) {
        return catalog.getText(CATALOGID_APPLY);
      }
    }

    return catalog.getText(CATALOGID_APPLY);
  }

  private Collection getControls() {
    return mIdToControls.values();
  }

  /**
   * Maps the current action to the action that carries out the submit: clone becomes
   * DoCloneMBeanAction on the original MBean, create becomes DoCreateMBeanAction on the parent and
   * class, and edit becomes DoEditMBeanAction on the MBean; anything else gives null.
   */
  private RequestableAction getDefaultButtonAction() {
    Action action = Helpers.action(pageContext);
    
    if (null != action) {
      if (action instanceof CloneMBeanAction) {
        return new DoCloneMBeanAction(
          ((CloneMBeanAction)action).getOriginalMBean());
      } else if (action instanceof CreateMBeanAction) {
        return new DoCreateMBeanAction(
          ((CreateMBeanAction)action).getParentMBean(),
          ((CreateMBeanAction)action).getMBeanClass());
      } else if (action instanceof EditMBeanAction) {      
        return new DoEditMBeanAction(((EditMBeanAction)action).getMBean());
      }
    }
    
    return null;
  }

  /**
   * Returns the explicit bean, else the bean of the nearest enclosing BeanContextTag, else null
   * when there is neither.
   */
  public Object getFormBean()
  {
    if (mFormBean != null) {
      return mFormBean;
    }

    BeanContextTag enclosingBeanTag = 
      (BeanContextTag)findAncestorWithClass(
        this,
        beanContextTagClass != null ? beanContextTagClass :
          (beanContextTagClass = classForName(
            "weblogic.management.console.tags.deprecated.BeanContextTag")));

    return enclosingBeanTag != null ? enclosingBeanTag.getBean() : null;
  }

  /**
   * Same lookup order as getFormBean, but for the bean's class name.
   */
  public String getFormBeanClass()
  {
    if (mFormBeanClass != null) {
      return mFormBeanClass;
    }
    
    BeanContextTag enclosingBeanTag = 
      (BeanContextTag)findAncestorWithClass(
        this,
        beanContextTagClass != null ? beanContextTagClass :
          (beanContextTagClass = classForName(
            "weblogic.management.console.tags.deprecated.BeanContextTag")));

    return enclosingBeanTag != null ? enclosingBeanTag.getBeanClass() : null;
  }

  private String getNameToUse() {
    return (mFormName == null ? DEFAULT_NAME : mFormName);
  }

  /**
   * With the default name this yields weblogic.console.submit_form.
   */
  private String getSubmitFieldName() {
    return new StringBuffer("weblogic.console.submit_")
                   .append(getNameToUse()).toString();
  }

  protected int getTabIndex() {
    return mTabIndex;
  }

  protected boolean isApplyButtonNeeded() {
    return(mIsApplyButtonNeeded);
  }

  public boolean isCreate() {
    Action action = Helpers.action(pageContext);

    return action instanceof CloneMBeanAction
           || action instanceof CreateMBeanAction;
  }

  /**
   * Writes nothing unless an enabled control was laid out; otherwise it writes a hidden field with
   * value dataposted, then a submit input whose onClick passes the form name to clickedSubmit.
   */
  protected void printButtons()
    throws IOException, JspException
  {
    JspWriter out = pageContext.getOut();

    if (isApplyButtonNeeded()) {
      out.print("<input type='hidden' name='"); 
      out.print(getSubmitFieldName());
      out.println("' value='dataposted'></input>");
      out.print("<input type='submit' tabindex='");
      out.print(getTabIndex());
      out.print("' onClick='clickedSubmit(\"");
      out.print(getNameToUse());
      out.print("\");' value='");
      out.print(getButtonLabel());
      out.println("'></input>");
    }
  }

  private void printDependencies()
    throws JspException, IOException
  {
    // Opens a script tag around the per-control dependency calls; the tag instance is released at
    // the end.
    Tag t = 
      TagUtils.getTagInstance((scriptTagClass != null)
        ? scriptTagClass :
          (scriptTagClass = classForName(
            "weblogic.management.console.tags.ScriptTag")), pageContext, this);
    JspWriter out = pageContext.getOut();
    out.print("\n");
    t.doStartTag();
    out.print("\n");

    Iterator itr;

    // If the controls cannot be listed, the error is reported and the method returns at once.
    try {
      itr = getControls().iterator();
    } catch(Exception e) {
      TagUtils.reportException(this, e);
      return;
    }

    while (itr.hasNext())
    {
      ControlTag controlTag = (ControlTag)itr.next();

      // A failure on one control is reported, and the loop goes on to the next control.
      try {
        controlTag.getInfo().getDependencies();
      } catch(Exception e) {
        TagUtils.reportException(this, e);
      }
    }

    t.doEndTag();
    out.println("");
    t.release();
  }

  /**
   * Writes one script block calling initValidator with a call string; for a control named port
   * with minimum 1 this is initValidator("validateMin('port',1)"), and a null param leaves only
   * the name inside the call.
   */
  private void printValidator(String methodName, ControlTag controlTag,
    String param)
    throws JspException, IOException
  {
    JspWriter out = pageContext.getOut();

    Tag t = TagUtils.getTagInstance(scriptTagClass != null ? 
                                      scriptTagClass : 
                                      (scriptTagClass = classForName(
                                        "weblogic.management.console.tags"
                                          + ".ScriptTag")), pageContext, this);
    t.doStartTag();
    out.print("initValidator(\"");
    out.print(methodName);
    out.print("('");
    out.print(controlTag.getName());
    out.print("'");

    if (param != null) {
      out.print(",");
      out.print(param);
    }

    out.print(")\");\n");
    out.print("\n");
    t.doEndTag();
    t.release();
  }

  private void printValidators()
    throws JspException, IOException
  {
    // Each entry of mIdToControls is cast to ControlTag, here and in printDependencies, so the map
    // must hold only control tags.
    Iterator itr = getControls().iterator();

    while (itr.hasNext())
    {
      ControlTag controlTag = (ControlTag)itr.next();

      try {
	// Check for min
	Number min = controlTag.getInfo().getAttribute().getMin();
	// Min and max are checked separately, so a control may get zero, one or two range validators.
	if (min != null) {
	    printValidator("validateMin", controlTag, min.toString());
	}
	// Check for max
	Number max = controlTag.getInfo().getAttribute().getMax();
	if (max != null) {
	    printValidator("validateMax", controlTag, max.toString());
	}
	
	// Check for nullable
	if (!controlTag.getInfo().getAttribute().isRequired()) {
	  printValidator("validateNotEmpty", controlTag, null);
	}
      } catch(Exception e) {
        throw new NestedJspException(e);
      }
    }
  }

  /**
   * Clears the control map and restores the label, action, tab index, button flag, name and method
   * to their defaults so a pooled instance starts fresh.
   */
  public void release()
  {
    if (mIdToControls != null) {
      mIdToControls.clear();
    }

    mButtonLabel = null;
    mSubmitAction = null;
    mTabIndex = FIRST_TABINDEX;
    mIsApplyButtonNeeded = false;
    mFormName = DEFAULT_NAME;
    mMethod = DEFAULT_METHOD;
  }

  /**
   * The class name is derived from the bean's runtime class only when none is set yet, so an
   * explicit bean class wins whichever setter runs first; a null bean leaves the class name
   * unchanged.
   */
  public void setBean(Object bean)
  {
    mFormBean = bean;

    if (mFormBeanClass == null && mFormBean != null) {
      mFormBeanClass = mFormBean.getClass().getName();
    }
  }

  public void setBeanClass(String className)
    throws ClassNotFoundException
  {
    mFormBeanClass = className;
  }

  /**
   * Behaves like setBean, under the attribute name formBean.
   */
  public void setFormBean(Object bean)
  {
    mFormBean = bean;

    if (mFormBeanClass == null && mFormBean != null) {
      mFormBeanClass = mFormBean.getClass().getName();
    }
  }

  public void setFormBeanClass(String className)
    throws ClassNotFoundException
  {
    mFormBeanClass = className;
  }

  public void setMethod(String value)
  {
    mMethod = value;
  }

  public void setSubmitAction(RequestableAction action)
  {
    mSubmitAction = action;
  }

  public void setSubmitLabel(String value)
  {
    mButtonLabel = value;
  }

  /**
   * Resolves the catalog key at the moment the attribute is set, so the page context must already
   * be in place.
   */
  public void setSubmitLabelId(String value)
  {
    Catalog catalog = Helpers.catalog(pageContext);

    setSubmitLabel(catalog.getText(value));
  }

  /**
   * Class objects cached on first use by the lookups above; each starts null and is filled by
   * classForName.
   */
  static Class beanContextTagClass = null;
  static Class includeTagClass = null;
  static Class bodyTagClass = null;
  static Class scriptTagClass = null;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
   * checked-exception handling.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
