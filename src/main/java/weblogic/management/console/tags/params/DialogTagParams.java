/*
 * Supplies a dialog tag with the action for a dialog id, its current tab, and whether other tabs
 * are enabled.
 */
package weblogic.management.console.tags.params;

import weblogic.management.console.actions.RequestableAction;

public interface DialogTagParams {

  public RequestableAction getDialogAction(String dialogId);
  public String getDialogTab();
  public boolean isOtherTabsEnabled();
}
