package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean;
import weblogic.management.descriptors.webservice.old.RPCServiceMBean;

/**
 * The web.xml and weblogic.xml entries of an RPC web service: a stateless session bean reached through the SOAP router servlet.
 */
public class RPCServiceImpl extends WebServiceImpl implements RPCServiceMBean {
  private static final long serialVersionUID = 1L;

  public RPCServiceImpl() {
  }

  public RPCServiceImpl(WebAppDescriptorMBean webApp, WebAppExtDescriptorMBean wlWebApp) {
    super(webApp, wlWebApp);
  }
}
