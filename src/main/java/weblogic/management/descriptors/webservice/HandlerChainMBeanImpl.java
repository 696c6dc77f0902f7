package weblogic.management.descriptors.webservice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <handler-chain> element of a descriptor, held as a bean.
 */
public class HandlerChainMBeanImpl extends XMLElementMBeanDelegate implements HandlerChainMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "name", "setHandlerChainName", null,
    "handler", "addHandler", "weblogic.management.descriptors.webservice.HandlerMBeanImpl",
  };

  private String handlerChainName;
  private List handlers = new ArrayList();

  public HandlerChainMBeanImpl() {
  }

  public String getHandlerChainName() {
    return handlerChainName;
  }

  public void setHandlerChainName(String value) {
    String old = handlerChainName;
    handlerChainName = value;
    checkChange("handlerChainName", old, handlerChainName);
  }

  public HandlerMBean[] getHandlers() {
    return (HandlerMBean[]) handlers.toArray(new HandlerMBean[handlers.size()]);
  }

  public void setHandlers(HandlerMBean[] value) {
    HandlerMBean[] old = getHandlers();
    handlers.clear();
    if (value != null)
      handlers.addAll(Arrays.asList(value));
    checkChange("handlers", old, getHandlers());
  }

  public void addHandler(HandlerMBean value) {
    HandlerMBean[] old = getHandlers();
    handlers.add(value);
    checkChange("handlers", old, getHandlers());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < handlers.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) handlers.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "handler-chain", new String[] {"name", getHandlerChainName()});
    indent += 2;
    for (int i = 0; i < handlers.size(); i++)
      child(buf, indent, "handler", (XMLElementMBean) handlers.get(i));
    close(buf, indent - 2, "handler-chain");
    return buf.toString();
  }
}
