/*
 * Answers a cancelled 'start cluster' request without contacting any server: perform formats a
 * fixed Info notice through NodeManagerHelper, appends the command-done string, and returns a
 * ReaderAction that streams the text.
 */
package weblogic.management.console.actions.operation;

import java.io.StringReader;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.ReaderAction;
import weblogic.nodemanager.NodeManagerHelper;

public final class CancelStartClusterAction extends RequestableActionSupport
{
  public CancelStartClusterAction() {
  }

  public Action perform(ActionContext context)
  {
    String oper = "Cancelled 'start cluster' operation";
    String msg = NodeManagerHelper.formatMessage(oper, "Info");
    // The newline and space separate the formatted notice from the command-done string.
    StringReader reader = new StringReader(msg + "\n " + NodeManagerHelper.getCommandDoneString()); 

    return new ReaderAction(reader, null);
  }
}
