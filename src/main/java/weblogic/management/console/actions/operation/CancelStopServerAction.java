/*
 * Answers a cancelled 'stop server' request with a fixed notice streamed by a ReaderAction; unlike
 * the other cancel actions here, the text is not passed through NodeManagerHelper.formatMessage.
 */
package weblogic.management.console.actions.operation;

import java.io.StringReader;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.ReaderAction;
import weblogic.nodemanager.NodeManagerHelper;

public final class CancelStopServerAction
extends RequestableActionSupport
{

  public CancelStopServerAction()
  {
  }

  public Action perform(ActionContext context)
  {
    String msg = "Cancelled 'stop server' operation.";
    // The notice is joined directly to the command-done string, separated by a newline and a
    // space.
    StringReader reader = new StringReader(msg + "\n " + NodeManagerHelper.getCommandDoneString());

    return new ReaderAction(reader, null);
  }
}
