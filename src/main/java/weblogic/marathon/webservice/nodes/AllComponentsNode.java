/*
 * Builds the tree node for a components descriptor, with one ComponentNode child per component
 * gathered from five bean arrays: stateless EJBs, Java classes, JMS send destinations, JMS receive
 * topics and JMS receive queues, in that order. The children are built once, by the constructor,
 * from the arrays the descriptor returns at that moment.
 */
package weblogic.marathon.webservice.nodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.ComponentMBean;
import weblogic.management.descriptors.webservice.ComponentsMBean;
import weblogic.management.descriptors.webservice.JMSReceiveQueueMBean;
import weblogic.management.descriptors.webservice.JMSReceiveTopicMBean;
import weblogic.management.descriptors.webservice.JMSSendDestinationMBean;
import weblogic.management.descriptors.webservice.JavaClassMBean;
import weblogic.management.descriptors.webservice.StatelessEJBMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;

public class AllComponentsNode
  extends MainAppNode
{
  private ComponentsMBean m_components;
  
  public AllComponentsNode(MainAppTree tree, JComponent component, ComponentsMBean components)
  {
    super(tree, component, components);
    m_components = components;
    // Runs after m_components is assigned, because populateChildren reads that field.
    populateChildren();
  }
  
  private void populateChildren()
  {
    // Each getter must return a non-null array, since Arrays.asList on a null array throws
    // NullPointerException; an empty array just contributes no children.
    StatelessEJBMBean[] statelessEJBs = m_components.getStatelessEJBs();
    JavaClassMBean[] javaClassComponents = m_components.getJavaClassComponents();
    JMSSendDestinationMBean[] jmsSendDestinations = m_components.getJMSSendDestinations();
    JMSReceiveTopicMBean[] jmsReceiveTopics = m_components.getJMSReceiveTopics();
    JMSReceiveQueueMBean[] jmsReceiveQueues = m_components.getJMSReceiveQueues();
    
    // copy into a growable list so the other component kinds can be appended
    List list = new ArrayList(Arrays.asList(statelessEJBs));
    list.addAll(Arrays.asList(javaClassComponents));
    list.addAll(Arrays.asList(jmsSendDestinations));
    list.addAll(Arrays.asList(jmsReceiveTopics));
    list.addAll(Arrays.asList(jmsReceiveQueues));
    Iterator iterator = list.iterator();
    while (iterator.hasNext())
    {
      // The cast relies on every one of the five bean types being a ComponentMBean; any other
      // element would throw ClassCastException here.
      ComponentMBean componentBean = (ComponentMBean)iterator.next();
      add(new ComponentNode(getTree(), null, componentBean));
    }
  }
  
  public String toString()
  {
    return "Components";
  }
}
