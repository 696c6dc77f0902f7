/*
 * Tree node for one OperationMBean, labelled by the operation's name. Asked for its component, it
 * returns a property panel bound to that operation. A new PropertySet and panel are built on each
 * getComponent call, using the row definitions in AllOperationsNode.OPERATION_PANEL_DATA.
 */
package weblogic.marathon.webservice.nodes;

import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.OperationMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class OperationNode
  extends MainAppNode
{
  private OperationMBean m_operation;
  private static final String[][] OPERATION_GRID_DATA = { { "operationName", "operationName", "operationName" } };
  
  private static final Object[][] OPERATION_PANEL_DATA = { { "operationName", "operation name", "operation name tt", null, "operationName", Boolean.TRUE } };
  
  public OperationNode(MainAppTree tree, JComponent component, OperationMBean operation)
  {
    super(tree, component, operation);
    m_operation = operation;
  }
  
  public JComponent getComponent()
  {
    // This class has its own static class cache, filled on first use independently of the one in
    // AllOperationsNode.
    PropertySet set = new PropertySet(operationMBeanImplClass != null ? operationMBeanImplClass : (operationMBeanImplClass = loadClass("weblogic.management.descriptors.webservice.OperationMBeanImpl")), AllOperationsNode.OPERATION_PANEL_DATA);
    PropertyPanel panel = new PropertyPanel(set);
    // Binds the fresh panel to this node's operation so the panel edits that bean.
    panel.setEditingBean(m_operation);
    return panel;
  }
  
  public String toString()
  {
    return m_operation.getOperationName();
  }
  

  /**
   * Null until the first getComponent call loads the class.
   */
  static Class operationMBeanImplClass;
  
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError with the same message, the same way
   * AllOperationsNode.loadClass does.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
