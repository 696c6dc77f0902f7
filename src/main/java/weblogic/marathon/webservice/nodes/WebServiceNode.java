/*
 * Tree node for one WebServiceMBean, labelled by the service's name. Its constructor adds two
 * children: an AllComponentsNode for the service's components, then an AllOperationsNode for its
 * operations.
 */
package weblogic.marathon.webservice.nodes;

import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.ComponentsMBean;
import weblogic.management.descriptors.webservice.OperationsMBean;
import weblogic.management.descriptors.webservice.WebServiceMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;

public class WebServiceNode
  extends MainAppNode
{
  private WebServiceMBean m_webService;
  
  public WebServiceNode(MainAppTree tree, JComponent component, WebServiceMBean webService)
  {
    super(tree, component, webService);
    m_webService = webService;
    populateChildNodes();
  }
  
  private void populateChildNodes()
  {
    // The components child is added before the operations child.
    ComponentsMBean components = m_webService.getComponents();
    add(new AllComponentsNode(getTree(), null, components));
    OperationsMBean operations = m_webService.getOperations();
    add(new AllOperationsNode(getTree(), null, operations));
  }
  
  public String toString()
  {
    return m_webService.getWebServiceName();
  }
}
