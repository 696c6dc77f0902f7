package weblogic.management.descriptors.webservice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <components> element of a descriptor, held as a bean.
 */
public class ComponentsMBeanImpl extends XMLElementMBeanDelegate implements ComponentsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "stateless-ejb", "addStatelessEJB", "weblogic.management.descriptors.webservice.StatelessEJBMBeanImpl",
    "java-class", "addJavaClassComponent", "weblogic.management.descriptors.webservice.JavaClassMBeanImpl",
    "jms-send-destination", "addJMSSendDestination", "weblogic.management.descriptors.webservice.JMSSendDestinationMBeanImpl",
    "jms-receive-topic", "addJMSReceiveTopic", "weblogic.management.descriptors.webservice.JMSReceiveTopicMBeanImpl",
    "jms-receive-queue", "addJMSReceiveQueue", "weblogic.management.descriptors.webservice.JMSReceiveQueueMBeanImpl",
  };

  private List statelessEJBs = new ArrayList();
  private List javaClassComponents = new ArrayList();
  private List jmsSendDestinations = new ArrayList();
  private List jmsReceiveTopics = new ArrayList();
  private List jmsReceiveQueues = new ArrayList();

  public ComponentsMBeanImpl() {
  }

  public StatelessEJBMBean[] getStatelessEJBs() {
    return (StatelessEJBMBean[]) statelessEJBs.toArray(new StatelessEJBMBean[statelessEJBs.size()]);
  }

  public void setStatelessEJBs(StatelessEJBMBean[] value) {
    StatelessEJBMBean[] old = getStatelessEJBs();
    statelessEJBs.clear();
    if (value != null)
      statelessEJBs.addAll(Arrays.asList(value));
    checkChange("statelessEJBs", old, getStatelessEJBs());
  }

  public void addStatelessEJB(StatelessEJBMBean value) {
    StatelessEJBMBean[] old = getStatelessEJBs();
    statelessEJBs.add(value);
    checkChange("statelessEJBs", old, getStatelessEJBs());
  }

  public JavaClassMBean[] getJavaClassComponents() {
    return (JavaClassMBean[]) javaClassComponents.toArray(new JavaClassMBean[javaClassComponents.size()]);
  }

  public void setJavaClassComponents(JavaClassMBean[] value) {
    JavaClassMBean[] old = getJavaClassComponents();
    javaClassComponents.clear();
    if (value != null)
      javaClassComponents.addAll(Arrays.asList(value));
    checkChange("javaClassComponents", old, getJavaClassComponents());
  }

  public void addJavaClassComponent(JavaClassMBean value) {
    JavaClassMBean[] old = getJavaClassComponents();
    javaClassComponents.add(value);
    checkChange("javaClassComponents", old, getJavaClassComponents());
  }

  public JMSSendDestinationMBean[] getJMSSendDestinations() {
    return (JMSSendDestinationMBean[]) jmsSendDestinations.toArray(new JMSSendDestinationMBean[jmsSendDestinations.size()]);
  }

  public void setJMSSendDestinations(JMSSendDestinationMBean[] value) {
    JMSSendDestinationMBean[] old = getJMSSendDestinations();
    jmsSendDestinations.clear();
    if (value != null)
      jmsSendDestinations.addAll(Arrays.asList(value));
    checkChange("jMSSendDestinations", old, getJMSSendDestinations());
  }

  public void addJMSSendDestination(JMSSendDestinationMBean value) {
    JMSSendDestinationMBean[] old = getJMSSendDestinations();
    jmsSendDestinations.add(value);
    checkChange("jMSSendDestinations", old, getJMSSendDestinations());
  }

  public JMSReceiveTopicMBean[] getJMSReceiveTopics() {
    return (JMSReceiveTopicMBean[]) jmsReceiveTopics.toArray(new JMSReceiveTopicMBean[jmsReceiveTopics.size()]);
  }

  public void setJMSReceiveTopics(JMSReceiveTopicMBean[] value) {
    JMSReceiveTopicMBean[] old = getJMSReceiveTopics();
    jmsReceiveTopics.clear();
    if (value != null)
      jmsReceiveTopics.addAll(Arrays.asList(value));
    checkChange("jMSReceiveTopics", old, getJMSReceiveTopics());
  }

  public void addJMSReceiveTopic(JMSReceiveTopicMBean value) {
    JMSReceiveTopicMBean[] old = getJMSReceiveTopics();
    jmsReceiveTopics.add(value);
    checkChange("jMSReceiveTopics", old, getJMSReceiveTopics());
  }

  public JMSReceiveQueueMBean[] getJMSReceiveQueues() {
    return (JMSReceiveQueueMBean[]) jmsReceiveQueues.toArray(new JMSReceiveQueueMBean[jmsReceiveQueues.size()]);
  }

  public void setJMSReceiveQueues(JMSReceiveQueueMBean[] value) {
    JMSReceiveQueueMBean[] old = getJMSReceiveQueues();
    jmsReceiveQueues.clear();
    if (value != null)
      jmsReceiveQueues.addAll(Arrays.asList(value));
    checkChange("jMSReceiveQueues", old, getJMSReceiveQueues());
  }

  public void addJMSReceiveQueue(JMSReceiveQueueMBean value) {
    JMSReceiveQueueMBean[] old = getJMSReceiveQueues();
    jmsReceiveQueues.add(value);
    checkChange("jMSReceiveQueues", old, getJMSReceiveQueues());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < statelessEJBs.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) statelessEJBs.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < javaClassComponents.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) javaClassComponents.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < jmsSendDestinations.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) jmsSendDestinations.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < jmsReceiveTopics.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) jmsReceiveTopics.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < jmsReceiveQueues.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) jmsReceiveQueues.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "components");
    indent += 2;
    for (int i = 0; i < statelessEJBs.size(); i++)
      child(buf, indent, "stateless-ejb", (XMLElementMBean) statelessEJBs.get(i));
    for (int i = 0; i < javaClassComponents.size(); i++)
      child(buf, indent, "java-class", (XMLElementMBean) javaClassComponents.get(i));
    for (int i = 0; i < jmsSendDestinations.size(); i++)
      child(buf, indent, "jms-send-destination", (XMLElementMBean) jmsSendDestinations.get(i));
    for (int i = 0; i < jmsReceiveTopics.size(); i++)
      child(buf, indent, "jms-receive-topic", (XMLElementMBean) jmsReceiveTopics.get(i));
    for (int i = 0; i < jmsReceiveQueues.size(); i++)
      child(buf, indent, "jms-receive-queue", (XMLElementMBean) jmsReceiveQueues.get(i));
    close(buf, indent - 2, "components");
    return buf.toString();
  }
}
