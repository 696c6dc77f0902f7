/*
 * Starts one server through ServerMBean.start and passes the Reader that call returns to a
 * ReaderAction for display. A missing server, an exception from start or a null Reader each yield
 * an ErrorAction.
 */
package weblogic.management.console.actions.operation;

import java.io.Reader;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.ReaderAction;

public final class DoStartServerAction extends RequestableActionSupport {
  private ServerMBean mServer = null;

  public DoStartServerAction() 
  {}
  
  public DoStartServerAction(ServerMBean server)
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
      // The Reader is passed on unread, leaving its consumption to ReaderAction.
      reader = mServer.start();
    }
    catch (Exception ex)
    {
      return new ErrorAction(ex);
    }

    // A null Reader would give ReaderAction nothing to stream, so it is reported together with the
    // server's string form.
    if (reader == null)
      return new ErrorAction("ServerMBean.start() returned a null Reader from: " + mServer);

    return new ReaderAction(reader, null);
  }

  public void setServer(ServerMBean server)
  {
    this.mServer = server;
  }
}
