package weblogic.management.console.tags.deprecated;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.internal.InternalActionContext;

/**
 * <p>
 * Tag to assist JSPs with scripting ACTIONs. It resolves the
 * <code>Action</code> of the current <code>ActionContext</code> and checks
 * that it is of the class required by the page.
 * 
 * <p>
 * Note that this tag provides aliasing for the default action context: if an
 * id is given, the resolved Action is stored under that name in the page
 * context.
 *
 */
public final class ActionTag extends TagSupport {
  /**
   * Determines if the Action is correctly typed.
   */
  private Class mActionClass = null;
  /**
   * Stores the resolved Action.
   */
  private Action mAction = null;
  /**
   * Stores the resolved ActionContext.
   */
  private InternalActionContext mActionContext = null;

  /**
   * Resolves the Action for this request and fails the page unless it is an instance of the class
   * set through setClass; a null context, a null action or a wrong type each throws JspException.
   */
  public int doStartTag() throws JspException {
    mActionContext = InternalActionContext.getInstance(pageContext);
    
    if (mActionContext == null)
      throw new JspException
        ("No ActionContext.  Probably tried to hit page directly.");

    Action action = mActionContext.getAction();
    
    if (action == null)
      throw new JspException("No action available.");
    
    // setClass must have run before this point; with no class set, mActionClass is null and this
    // line throws NullPointerException.
    if (!mActionClass.isInstance(action))
      throw new JspException("Action is a " + action.getClass() + 
                             "; this page requires a " + mActionClass);

    mAction = action;

    // Only with an id is the Action exposed to scripting under that name; getAction still returns
    // it either way.
    if (getId() != null)
      pageContext.setAttribute(getId(), mAction);

    return EVAL_BODY_INCLUDE;
  }
  
  /**
   * Returns the ActionContext associated with this tag.
   * @return ActionContext associated with this tag.
   */
  public InternalActionContext getActionContext() {
    return mActionContext;
  }
  
  /**
   * Returns the Action associated with this tag.
   * @return Action associated with this tag.
   */
  public Action getAction() {
    return mAction;
  }

  /**
   * Clears all state so that a pooled instance holds no stale Action, context or required class
   * when it is reused.
   */
  public void release() {
    super.release();

    mAction         = null;
    mActionClass    = null;
    mActionContext  = null;
  }

  public void setClass(String clazz) 
    throws ClassNotFoundException, ClassCastException {
    // Throws ClassNotFoundException for unknown names and ClassCastException for classes not
    // assignable to Action, so the check in doStartTag never tests against an unrelated type.
    mActionClass = Class.forName(clazz);

    if (!Action.class.isAssignableFrom(mActionClass))
      throw new ClassCastException
        (mActionClass + " does not implement" + Action.class);
  }
}
