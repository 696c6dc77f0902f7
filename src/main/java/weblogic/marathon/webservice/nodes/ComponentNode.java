/*
 * Tree node for a single ComponentMBean, shown in the tree under the component's name.
 */
package weblogic.marathon.webservice.nodes;

import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.ComponentMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;

public class ComponentNode
  extends MainAppNode
{
  private ComponentMBean m_component;
  
  public ComponentNode(MainAppTree tree, JComponent component, ComponentMBean componentBean)
  {
    super(tree, component, componentBean);
    m_component = componentBean;
  }
  
  public String toString()
  {
    // The tree label is read from the bean on each call, so a renamed component shows its new
    // name.
    return m_component.getComponentName();
  }
}
