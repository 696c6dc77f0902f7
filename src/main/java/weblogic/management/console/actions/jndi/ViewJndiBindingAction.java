/*
 * Shows one binding inside a JNDI context. perform builds the naming context through the inherited
 * initNamingContext, looks up the bind name in it, and records the bound object's class name, hash
 * code and toString text for the binding page. A NamingException returns an error action. Any
 * other failure leaves those details as they were and still forwards.
 */
package weblogic.management.console.actions.jndi;

import javax.management.DynamicMBean;
import javax.naming.NamingException;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.tags.params.TitleTagParams;

public final class ViewJndiBindingAction extends ViewJndiContextAction
  implements TitleTagParams, BodyAction {

  // Constants ================================================================

  static final String PAGE = "/jndi/Binding.jsp";
  static final ForwardAction FORWARD = new ForwardAction(PAGE);

  // Instance Variables =======================================================

  private String mBindName = null;
  private String mClass;
  private String mHashCode;
  private String mToString;

  // Constructors =============================================================

  public ViewJndiBindingAction() {
    super();
  }

  public ViewJndiBindingAction(ServerMBean server,
    String name, String bindName) {
    super(server, name);
    mBindName = bindName;
  }

  // Instance Methods =========================================================

  public String getBindName() {
    return mBindName;
  }

  public String getObjectClass() {
    return mClass;
  }

  public String getObjectHashCode() {
    return mHashCode;
  }

  public String getObjectToString() {
    return mToString;
  }

  public String getTitleClass() {
    return null;
  }

  public DynamicMBean getTitleMBean() {
    return null;
  }

  public String getTitleText() {
    try {
      // Joins the context's full name and the bind name with a dot, e.g. "a" and "b" give "a.b".
      // If the context is not built yet or its name cannot be read, the exception's message is
      // returned instead.
      return getNamingContext().getNameInNamespace() + "." + mBindName;
    }
    catch (Exception e) {
      return e.getMessage();
    }
  }

  public Action perform(ActionContext context) {

    if (mServer == null) {
      return new ErrorAction("No server");
    }

    // Both a server and a bind name must be present before any naming work starts.
    if (mBindName == null) {
      return new ErrorAction("No BindName");
    }

    try {
      initNamingContext();
      Object o = getNamingContext().lookup(mBindName);
      mClass = o.getClass().getName();
      mHashCode = String.valueOf(o.hashCode());
      // The three values are assigned in order, so a failure partway through keeps the earlier
      // ones. A null binding makes getClass throw, and the Throwable handler absorbs it.
      mToString = o.toString();
    }
    catch (NamingException e) {
      return new ErrorAction(e.toString());
    }
    catch (Throwable t) {
      // failures leave the object details unset
    }

    return FORWARD;
  }

  public void setBindName(String bindName) {
    mBindName = bindName;
  }

}
