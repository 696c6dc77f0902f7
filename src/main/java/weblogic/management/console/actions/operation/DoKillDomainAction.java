/*
 * Kills the domain supplied by constructor or setter through DomainMBean.kill, keeps the map that
 * call returns on the action, and forwards to the domain kill list page. A missing domain or any
 * exception from kill yields an ErrorAction instead.
 */
package weblogic.management.console.actions.operation;

import java.util.Map;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;

public final class DoKillDomainAction extends RequestableActionSupport
{
  /**
   * One shared forward for all instances; the target page path is fixed.
   */
  private static final Action FORWARD = new ForwardAction("/domain/KillDomainList.jsp");
  private DomainMBean mDomain = null;
  private Map mKillLogs = null;

  public DoKillDomainAction() {
  }

  public DoKillDomainAction(DomainMBean domain)
  {
    setDomain(domain);
  }

  public DomainMBean getDomain()
  {
    return mDomain;
  }

  public Map getKillLogs()
  {
    return mKillLogs;
  }

  public Action perform(ActionContext context)
  {
    Map broadcasterLogs = null;
    if (mDomain == null)
    {
      return new ErrorAction("No domain specified.");
    }

    try
    {
      broadcasterLogs = mDomain.kill();
      // Stored before the forward so the logs of this request are available from getKillLogs; if
      // kill throws, the earlier map is left as it was.
      setKillLogs(broadcasterLogs);
    }
    catch (Exception ex)
    {
      return new ErrorAction(ex);
    }
    return FORWARD;
  }

  public void setDomain(DomainMBean domain)
  {
    mDomain = domain;
  }

  public void setKillLogs(Map broadcastLogs)
  {
    mKillLogs = broadcastLogs;
  }
}
