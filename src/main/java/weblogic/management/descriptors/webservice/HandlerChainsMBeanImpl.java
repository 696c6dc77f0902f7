package weblogic.management.descriptors.webservice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <handler-chains> element of a descriptor, held as a bean.
 */
public class HandlerChainsMBeanImpl extends XMLElementMBeanDelegate implements HandlerChainsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "handler-chain", "addHandlerChain", "weblogic.management.descriptors.webservice.HandlerChainMBeanImpl",
  };

  private List handlerChains = new ArrayList();

  public HandlerChainsMBeanImpl() {
  }

  public HandlerChainMBean[] getHandlerChains() {
    return (HandlerChainMBean[]) handlerChains.toArray(new HandlerChainMBean[handlerChains.size()]);
  }

  public void setHandlerChains(HandlerChainMBean[] value) {
    HandlerChainMBean[] old = getHandlerChains();
    handlerChains.clear();
    if (value != null)
      handlerChains.addAll(Arrays.asList(value));
    checkChange("handlerChains", old, getHandlerChains());
  }

  public void addHandlerChain(HandlerChainMBean value) {
    HandlerChainMBean[] old = getHandlerChains();
    handlerChains.add(value);
    checkChange("handlerChains", old, getHandlerChains());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < handlerChains.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) handlerChains.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "handler-chains");
    indent += 2;
    for (int i = 0; i < handlerChains.size(); i++)
      child(buf, indent, "handler-chain", (XMLElementMBean) handlerChains.get(i));
    close(buf, indent - 2, "handler-chains");
    return buf.toString();
  }
}
