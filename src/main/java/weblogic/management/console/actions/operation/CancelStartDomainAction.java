/*
 * Replies to a cancelled domain start request with a fixed notice: perform formats the text at
 * Info level through NodeManagerHelper, appends the command-done string, and returns a
 * ReaderAction that streams it, calling no MBean and ignoring the context.
 */
package weblogic.management.console.actions.operation;

import java.io.StringReader;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.ReaderAction;
import weblogic.nodemanager.NodeManagerHelper;

public final class CancelStartDomainAction extends RequestableActionSupport {
  String mCancelMessage;

  public CancelStartDomainAction() {
  }

  public Action perform(ActionContext context) {
    String oper = "Cancelled 'start server' operation";
    String msg = NodeManagerHelper.formatMessage(oper, "Info");
    // The newline and space separate the formatted notice from the command-done string.
    StringReader reader = new StringReader(msg + "\n " + NodeManagerHelper.getCommandDoneString()); 

    return new ReaderAction(reader, null);
  }
}
