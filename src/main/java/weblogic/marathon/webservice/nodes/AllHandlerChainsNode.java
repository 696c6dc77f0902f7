/*
 * Tree node labelled "Handler Chains" that, when constructed, adds one HandlerChainNode child for
 * each chain in the HandlerChainsMBean.
 */
package weblogic.marathon.webservice.nodes;

import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.HandlerChainMBean;
import weblogic.management.descriptors.webservice.HandlerChainsMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;

public class AllHandlerChainsNode
  extends MainAppNode
{
  private HandlerChainsMBean m_handlerChains;
  
  public AllHandlerChainsNode(MainAppTree tree, JComponent component, HandlerChainsMBean handlerChains)
  {
    super(tree, component, handlerChains);
    m_handlerChains = handlerChains;
    // Called after the field is set, since populateChildNodes reads m_handlerChains.
    populateChildNodes();
  }
  
  private void populateChildNodes()
  {
    HandlerChainMBean[] handlerChains = m_handlerChains.getHandlerChains();
    // An empty chain array leaves this node with no children.
    for (int i = 0; i < handlerChains.length; i++) {
      add(new HandlerChainNode(getTree(), null, handlerChains[i]));
    }
  }
  
  public String toString()
  {
    return "Handler Chains";
  }
}
