package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean;
import weblogic.management.descriptors.webservice.old.MessageServiceMBean;

/**
 * The web.xml and weblogic.xml entries of a message web service: a JMS destination reached through one of the send or receive adapter servlets.
 */
public class MessageServiceImpl extends WebServiceImpl implements MessageServiceMBean {
  private static final long serialVersionUID = 1L;

  public MessageServiceImpl() {
  }

  public MessageServiceImpl(WebAppDescriptorMBean webApp, WebAppExtDescriptorMBean wlWebApp) {
    super(webApp, wlWebApp);
  }
}
