package weblogic.management.console.tags.form;

import javax.management.ObjectName;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import weblogic.html.EntityEscape;
import weblogic.management.WebLogicMBean;
import weblogic.management.commo.Config;
import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Valid;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.console.utils.Security;
import weblogic.management.security.authentication.AuthenticatorMBean;
import weblogic.security.providers.audit.DefaultAuditorMBean;

/**
 *
 * Renders a selection from a special collection of values provided on the
 * mapping class, usually calculated at runtime.
 *
 */
final class DropdownControlTag extends ControlTag {

  private final static String DEFAULT_NULL_LABELID = "valid.none";

  private final static boolean VERBOSE = false;

  public int doStartTag() throws JspException {
    super.doStartTag();
    try {
      Object value = getValue();
      boolean required = getInfo().getAttribute().isRequired();
      Object bean = getBean();
      // The null option is suppressed when the bean is an authenticator or auditor instance, or
      // when such a provider is being created, so the list always shows one of the valids.
      boolean emitNullOption = isAtnInstance() || isCreateAtnMBean()
          ? false
          : true;
      Object localMBean = getBeanOrParent();
      Valid[] valids = getInfo().getAttribute().getValids(localMBean);

      JspWriter out = pageContext.getOut();

      // 1) start selection control
      out.print("<select name='");
      out.print(getName());
      out.print("' tabindex='");
      out.print(getInfo().getTabIndex());
      out.print("'>");

      // 2) write a null option
      if ((required == false)
          || ((value == null) || ((bean == null) && ((valids == null) || (valids.length == 0))))) {

        if (emitNullOption) {
          out.print("<option value=''");
          // Only a null value preselects the blank entry; otherwise one of the valids below gets
          // "selected".
          if (value == null)
            out.print(" selected");
          out.print(">");

          String labelId = getNullLabelId();
          if (labelId == null)
            labelId = DEFAULT_NULL_LABELID;

          out.print(Helpers.catalog(pageContext).getText(labelId));
          out.print("</option>");
        }

      } // end of null selection option

      // 3) write option for each valid
      if (valids != null) {
        for (int i = 0; i < valids.length; i++) {
          String label = valids[i].getLabel(Helpers.catalog(pageContext));
          Object out_value = valids[i].getValue();
          String stringValue = convertToFormValue(out_value);

          out.print("<option value='");
          // String.valueOf turns a null form value into the text "null" rather than failing; the
          // result is escaped because it is placed inside a quoted HTML attribute.
          out.print(EntityEscape.escapeString(String.valueOf(stringValue)));
          out.print("'");
          // Selection compares the raw valid value with equals, not the converted form string, so
          // the types must match for an option to come up selected.
          if (value != null && value.equals(out_value))
            out.print(" selected");
          out.print(">");
          out.print(EntityEscape.escapeString(label));
          out.print("</option>");
        }
      }

      out.print("</select>&nbsp;");

      return EVAL_PAGE;
    }

    catch (Exception x) {
      // Any failure is printed and rethrown wrapped, so a half-written select may already be on
      // the page.
      x.printStackTrace();
      throw new NestedJspException(x);
    }
  }

  /**
   * @return true if the bean instance associated with this component is one of the
   *         MBeans that requires dropdown for its instances
   */
  public boolean isAtnInstance() {
    boolean isMatch = false;

    try {
      if (getBean() instanceof DynamicMBeanWrapper) {
        DynamicMBeanWrapper wrapper = (DynamicMBeanWrapper)getBean();
        ObjectName objectName = wrapper.getObjectName();

        // Only Commo model MBeans are fetched and type-checked; every other object name yields
        // false.
        if (Config.getMBeanServer().isInstanceOf(objectName,
            "weblogic.management.commo.CommoModelMBean")) {
          Object mbean = Config.getMBeanServer().getMBean(
              objectName);

          if (mbean instanceof AuthenticatorMBean
              || mbean instanceof DefaultAuditorMBean)
            isMatch = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return isMatch;
  }

  /**
   * @return true if this tag is inside an CreateMBeanAction tag, where an
   *         AuthenticationProvider or an Auditor instance is requested
   */
  public boolean isCreateAtnMBean() {
    String mbeanClass = "";

    // get the parent action (if any) for the current interaction
    CreateMBeanAction action = (CreateMBeanAction)TagUtils.getInheritedAction(this,
        CreateMBeanAction.class, pageContext);
    if (action != null) {
      mbeanClass = action.getMBeanClass();

      action.getMBean();
    }

    // An empty class name covers both "no enclosing create action" and an action that reports an
    // empty class.
    if (mbeanClass.equals(""))
      return false;

    // Built-in WebLogic MBeans never carry a security classification, so they are excluded before
    // the lookup.
    if (this.isWebLogicMBean(mbeanClass)) {
      return false;
    }

    // if not one of the WebLogic MBeans, then check for classificationType
    try {
      // use helper to get classificationType
      String classificationType = Security.getClassificationForClass(mbeanClass);

      // if weblogic.management.security.authentication.AuthenticationProvider, or
      // weblogic.management.security.audit.Auditor, then we need to show the
      // combo
      // where the instances are within this control
      if (classificationType
          .equals("weblogic.management.security.authentication.AuthenticationProvider")
          || classificationType
              .equals("weblogic.management.security.audit.Auditor")) {
        return true;
      }
    } catch (Exception ex) {
      return false;
    }

    return false;

  }

  public boolean isWebLogicMBean(String className) {
    boolean isWebLogicMBean = false;

    // check to see if it is one of the configuration or runtime WebLogic MBeans
    if (className.startsWith("weblogic.management.configuration.")
        || className.startsWith("weblogic.management.runtime.")
        && className.endsWith("MBean")) {
      try {
        // A class that cannot be loaded is printed and reported as not a WebLogic MBean.
        Class c = Class.forName(className);

        // find out if its a WebLogicMBean implementation or not
        if (WebLogicMBean.class.isAssignableFrom(c)) {
          isWebLogicMBean = true;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    return isWebLogicMBean;
  }
}
