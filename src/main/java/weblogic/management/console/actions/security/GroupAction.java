/*
 * Shows the group dialog. perform reads the selectedUsers request parameter, writes it to standard
 * output and always forwards to the group JSP. The tab set through setTab or getDialogAction picks
 * the dialog tab, falling back to general when none is set.
 */
package weblogic.management.console.actions.security;

import java.io.Serializable;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.DialogAction;
import weblogic.management.console.tags.params.DialogTagParams;

public class GroupAction
  extends RequestableActionSupport
  implements DialogAction, DialogTagParams{

  /**
   * Records the tab and returns this instance, so one action serves every tab.
   */
  public RequestableAction getDialogAction(String tab){
    mTab = tab;
    return this;
  }
  
  public String getDialogTab(){
    String tab = getRequestedTab();
    return (tab != null)?tab:mDefaultTab;
  }

  public Serializable getDialogTypeKey(){
    return null;
  }

  public String getRequestedTab(){
    return mTab;
  }

  public boolean isOtherTabsEnabled(){
    return true;
  }

  /**
   * The selectedUsers value, null when the parameter is absent, is only printed, and the forward
   * target never depends on it.
   */
  public Action perform(ActionContext context){
    String users = 
      context.getPageContext().getRequest().getParameter("selectedUsers");
    System.out.println("selectedUsers is " + users);
    return new ForwardAction("/security/Group.jsp");
  }

  public void setTab(String tab){
    System.out.println("GroupAction.setTab tab is " + tab);
    mTab = tab;
  }
  
  private boolean mReloadNav = false;
  private String mTab;
  private String mDefaultTab = "general";
}
