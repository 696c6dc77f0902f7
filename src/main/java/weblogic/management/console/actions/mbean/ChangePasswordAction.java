/*
 * Prepares the change-password dialog for one attribute of an MBean. perform checks that both the
 * MBean and the attribute name are set, then finds the attribute's metadata from the MBean's class
 * name. It looks up the attribute's localized label, builds the title from that label and forwards
 * to the shared password JSP. The label and the title stay null until perform gets that far.
 */
package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;

/**
 * Action to support password change dialog.
 */
public final
class ChangePasswordAction
  extends RequestableActionSupport
  implements BodyAction, TitleTagParams {
  
  private static final String PAGE = "/common/change_password.jsp";

  private String mAttribute;
  private String mAttributeLabel;
  private DynamicMBean mBean;
  private String mTitleText;

  public ChangePasswordAction() {}

  public ChangePasswordAction(DynamicMBean bean, String attribute) {
    mAttribute = attribute;
    mBean = bean;
  }

  public DynamicMBean getMBean() {
    return mBean;
  }

  public String getPasswordAttribute() {
    return mAttribute;
  }

  public String getPasswordAttributeLabel() {
    return mAttributeLabel;
  }
  
  //
  // title
  //

  public String getTitleClass() {
    return null;
  }

  public DynamicMBean getTitleMBean() {
    return mBean;
  }

  public String getTitleText() {
    return mTitleText;
  }

  //
  // RequestableAction
  //

  public Action perform(ActionContext ctx) {
    // Both checks return an error action instead of throwing, so a missing bean or a missing
    // attribute never reaches the page.
    if (mBean == null) {
      return new ErrorAction("no bean");
    }
    if (mAttribute == null) {
      return new ErrorAction("no attribute");
    }
    Action action = null;
    try {
      String classname = MBeans.getMBeanClassNameFor(mBean);
      ConsoleUtils.getTextKeyFor(classname);
      
      Catalog cat = Helpers.catalog(ctx.getPageContext());

      // The attribute name is looked up against the MBean class name. The catalog text under the
      // attribute's label id becomes the label, which also fills the title.change pattern.
      Attribute attr = Attribute.Factory.getInstance(classname, mAttribute);
      mAttributeLabel = cat.getText(attr.getLabelId());

      mTitleText = cat.getFormattedText("title.change", mAttributeLabel);

      action = new ForwardAction(PAGE);
    }
    catch (Exception e) {
      // Any exception from the lookups becomes an error action that carries it, in place of the
      // forward.
      action = new ErrorAction(e);
    }
    return action;
  }

  //
  // bean
  //
  
  public void setMBean(DynamicMBean bean) {
    mBean = bean;
  }
  
  public void setPasswordAttribute(String attribute) {
    mAttribute = attribute;
  }
}
