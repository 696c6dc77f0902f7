/*
 * Tree node for one handler chain, labelled with the chain's name. Its constructor adds a single
 * child, an AllHandlersNode wrapping the chain's handler array.
 */
package weblogic.marathon.webservice.nodes;

import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.HandlerChainMBean;
import weblogic.management.descriptors.webservice.HandlerMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;

public class HandlerChainNode
  extends MainAppNode
{
  private HandlerChainMBean m_handlerChain;
  
  public HandlerChainNode(MainAppTree tree, JComponent component, HandlerChainMBean handlerChain)
  {
    super(tree, component, handlerChain);
    m_handlerChain = handlerChain;
    populateChildNodes();
  }
  
  private void populateChildNodes()
  {
    HandlerMBean[] handlers = m_handlerChain.getHandlers();
    // Exactly one wrapper child is added per chain, even when the handler array is empty.
    add(new AllHandlersNode(getTree(), null, handlers));
  }
  
  public String toString()
  {
    return m_handlerChain.getHandlerChainName();
  }
}
