/*
 * Tree node labelled "Handlers" that keeps the handler array of one chain; its populateChildNodes
 * body is empty, so it adds no children itself.
 */
package weblogic.marathon.webservice.nodes;

import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.HandlerMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;

public class AllHandlersNode
  extends MainAppNode
{
  private HandlerMBean[] m_handlers;
  
  public AllHandlersNode(MainAppTree tree, JComponent component, HandlerMBean[] handlers)
  {
    super(tree, component, handlers);
    m_handlers = handlers;
    populateChildNodes();
  }
  
  private void populateChildNodes() {}
  
  public String toString()
  {
    return "Handlers";
  }
}
