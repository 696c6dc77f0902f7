/*
 * Tree node for one HandlerMBean, labelled by the handler's name; it adds no children.
 */
package weblogic.marathon.webservice.nodes;

import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.HandlerMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;

public class HandlerNode
  extends MainAppNode
{
  private HandlerMBean m_handler;
  
  public HandlerNode(MainAppTree tree, JComponent component, HandlerMBean handler)
  {
    super(tree, component, handler);
    m_handler = handler;
  }
  
  public String toString()
  {
    return m_handler.getHandlerName();
  }
}
