/*
 * Answers a cancelled 'start server' request without touching the server: perform formats a fixed
 * Info notice through NodeManagerHelper, appends the command-done string, and hands the combined
 * text to a ReaderAction for display.
 */
package weblogic.management.console.actions.operation;

import java.io.StringReader;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.ReaderAction;
import weblogic.nodemanager.NodeManagerHelper;

public final class CancelStartServerAction
extends RequestableActionSupport
{

  public CancelStartServerAction() 
  {
  }

  public Action perform(ActionContext context)
  {
    String oper = "Cancelled 'start server' operation";
    String msg = NodeManagerHelper.formatMessage(oper, "Info");
    // The newline and space keep the notice and the command-done string apart.
    StringReader reader = new StringReader(msg + "\n " + NodeManagerHelper.getCommandDoneString()); 

    return new ReaderAction(reader, null);
  }
}
