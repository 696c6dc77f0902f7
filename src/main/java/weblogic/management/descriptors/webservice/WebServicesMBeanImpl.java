package weblogic.management.descriptors.webservice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <web-services> element of a descriptor, held as a bean.
 */
public class WebServicesMBeanImpl extends XMLElementMBeanDelegate implements WebServicesMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "handler-chains", "setHandlerChains", "weblogic.management.descriptors.webservice.HandlerChainsMBeanImpl",
    "web-service", "addWebService", "weblogic.management.descriptors.webservice.WebServiceMBeanImpl",
  };

  private HandlerChainsMBean handlerChains;
  private List webServices = new ArrayList();

  public WebServicesMBeanImpl() {
  }

  public HandlerChainsMBean getHandlerChains() {
    return handlerChains;
  }

  public void setHandlerChains(HandlerChainsMBean value) {
    HandlerChainsMBean old = handlerChains;
    handlerChains = value;
    checkChange("handlerChains", old, handlerChains);
  }

  public WebServiceMBean[] getWebServices() {
    return (WebServiceMBean[]) webServices.toArray(new WebServiceMBean[webServices.size()]);
  }

  public void setWebServices(WebServiceMBean[] value) {
    WebServiceMBean[] old = getWebServices();
    webServices.clear();
    if (value != null)
      webServices.addAll(Arrays.asList(value));
    checkChange("webServices", old, getWebServices());
  }

  public void addWebService(WebServiceMBean value) {
    WebServiceMBean[] old = getWebServices();
    webServices.add(value);
    checkChange("webServices", old, getWebServices());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (handlerChains != null) {
      handlerChains.setParent(this);
      handlerChains.register();
    }
    for (int i = 0; i < webServices.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) webServices.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "web-services");
    indent += 2;
    child(buf, indent, "handler-chains", handlerChains);
    for (int i = 0; i < webServices.size(); i++)
      child(buf, indent, "web-service", (XMLElementMBean) webServices.get(i));
    close(buf, indent - 2, "web-services");
    return buf.toString();
  }
}
