/*
 * Holds the domain for a start request. perform only checks that a domain is set and then forwards
 * to the start domain list page, calling no method on the DomainMBean. A missing domain yields an
 * ErrorAction.
 */
package weblogic.management.console.actions.operation;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;

public final class DoStartDomainAction extends RequestableActionSupport {
  private static final Action FORWARD = new ForwardAction("/domain/StartDomainList.jsp");

  private DomainMBean mDomain = null;

  public DoStartDomainAction() {
  }

  public DoStartDomainAction(DomainMBean domain) {
    setDomain(domain);
  }

  public DomainMBean getDomain()
  {
    return mDomain;
  }

  public Action perform(ActionContext context)
  {
    if (mDomain == null)
    {
      return new ErrorAction("No domain specified.");
    }

    // The same static forward is returned for every domain.
    return FORWARD;
  }

  public void setDomain(DomainMBean domain)
  {
    mDomain = domain;
  }
}
