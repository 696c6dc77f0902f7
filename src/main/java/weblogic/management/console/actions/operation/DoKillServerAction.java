/*
 * Kills one server through ServerMBean.kill and passes the Reader that call returns to a
 * ReaderAction for display. A missing server or an exception from kill yields an ErrorAction.
 */
package weblogic.management.console.actions.operation;

import java.io.Reader;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.ReaderAction;

public final class DoKillServerAction extends RequestableActionSupport
{
  private ServerMBean mServer = null;

  public DoKillServerAction()
  {
  }

  public DoKillServerAction(ServerMBean server)
  {
    setServer(server);
  }

  public ServerMBean getServer()
  {
    return mServer;
  }

  public Action perform(ActionContext context)
  {
    Reader reader = null;

    if (mServer == null)
    {
      return new ErrorAction("No server specified.");
    }

    try
    {
      // The Reader is handed on unread, leaving its consumption to ReaderAction.
      reader = mServer.kill();
    }
    catch (Exception ex)
    {
      return new ErrorAction(ex);
    }

    return new ReaderAction(reader, null);
  }

  public void setServer(ServerMBean server)
  {
    mServer = server;
  }
}
