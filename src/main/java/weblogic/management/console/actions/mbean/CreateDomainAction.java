/*
 * Shows the domain creation page: perform always forwards to CreateDomain.jsp, and help points at
 * the Domain configuration page. All three title hooks return null. The repository bean is only
 * stored for callers that set and read it.
 */
package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;

import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.tags.params.TitleTagParams;

public class CreateDomainAction extends RequestableActionSupport
  implements BodyAction, TitleTagParams {
  private static final boolean VERBOSE = false;

  private static final String PAGE =
    "/domain/CreateDomain.jsp";


  private RepositoryMBean mRepository = null;

  /**
   * Help is fixed to the Domain configuration page, whatever repository is set.
   */
  public String getHelpPath() {
    return ActionUtils.getHelpPathForPage("weblogic.management.configuration.Domain");
  }

  public RepositoryMBean getRepository() {
    return mRepository;
  }

  public String getTitleClass() {
    return null;
  }

  public DynamicMBean getTitleMBean() {
    return null;
  }

  public String getTitleText() {
    return null;
  }

  public Action perform(ActionContext context) {
    return new ForwardAction(PAGE);
  }

  /**
   * Drops the repository reference so the instance holds no bean once the request is over.
   */
  public void release() {
    mRepository = null;
  }

  public void setRepository(RepositoryMBean repository) {
    mRepository = repository;
  }
}
