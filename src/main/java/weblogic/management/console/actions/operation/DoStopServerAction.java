/*
 * Stops one server through ServerMBean.stop and, if that call does not throw, returns a fixed Info
 * notice naming the server, followed by the command-done string and streamed by a ReaderAction.
 * The notice does not confirm the stop; it asks the operator to check the server state and the
 * Admin server logs. A missing server or any exception from stop yields an ErrorAction.
 */
package weblogic.management.console.actions.operation;

import java.io.StringReader;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.ReaderAction;
import weblogic.nodemanager.NodeManagerHelper;

public final class DoStopServerAction
extends RequestableActionSupport
{
  private ServerMBean mServer = null;

  public DoStopServerAction() 
  {
  }
  
  public DoStopServerAction(ServerMBean server)
  {
    setServer(server);
  }
  
  public ServerMBean getServer()
  {
    return mServer;
  }
  
  public Action perform(ActionContext context)
  {
    if (mServer == null)
    {
      return new ErrorAction("No server specified.");
    }
    
    try
    {
      mServer.stop();
    }
    catch (Exception ex)
    {
      return new ErrorAction(ex);
    }
    // Built only after stop returns, using the server's name, so the notice names the server the
    // command went to.
    String stopMsg = "\'Stop\' server command has been" +
                 " invoked on server \'" + mServer.getName() +
                 "\'. Please check the server state to verify that it " + 
                 "has been successfully stopped. For any error messages " +
                 "encountered, refer to the Admin server logs.";  
    String msg = NodeManagerHelper.formatMessage(stopMsg, "Info");

    // Only a newline separates the notice from the command-done string.
    StringReader reader = new StringReader(msg + "\n" + NodeManagerHelper.getCommandDoneString());

    return new ReaderAction(reader, null);
  }
   
  public void setServer(ServerMBean server)
  {
    mServer = server;
  }
}
