/*
 * Tree node for an operations descriptor. The constructor adds one OperationNode child per
 * operation, and getComponent shows all operations in a read-only BeanGrid. The grid is created on
 * the first getComponent call and reused afterwards, but its beans are reloaded from the
 * descriptor on each call. OPERATION_PANEL_DATA is public and is also used by OperationNode for
 * its single-operation panel.
 */
package weblogic.marathon.webservice.nodes;

import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.OperationMBean;
import weblogic.management.descriptors.webservice.OperationsMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class AllOperationsNode
  extends MainAppNode
{
  private OperationsMBean m_operations;
  BeanGrid allOperationsGrid;
  /**
   * Grid column rows, one per OperationMBean property shown: operationName, method,
   * invocationStyle, namespace and portTypeName.
   */
  private static final String[][] OPERATION_GRID_DATA = { { "operationName", "operationName", "operationName" }, { "method", "method", "method" }, { "invocationStyle", "invocationStyle", "invocationStyle" }, { "namespace", "namespace", "namespace" }, { "portTypeName", "portTypeName", "portTypeName" } };
  /**
   * Property panel rows for the same five properties; OperationNode reads this array too, so
   * changing it changes both views.
   */
  public static final Object[][] OPERATION_PANEL_DATA = { { "operationName", "operation name", "operation name tt", null, "operationName", Boolean.TRUE }, { "method", "method", "method tt", null, "method", Boolean.TRUE }, { "invocationStyle", "invocationStyle", "invocationStyle tt", null, "invocationStyle", Boolean.TRUE }, { "namespace", "namespace", "namespace tt", null, "namespace", Boolean.TRUE }, { "portTypeName", "portTypeName", "portTypeName tt", null, "portTypeName", Boolean.TRUE } };
  
  public AllOperationsNode(MainAppTree tree, JComponent component, OperationsMBean operations)
  {
    super(tree, component, operations);
    m_operations = operations;
    populateChildren();
  }
  
  public JComponent getComponent()
  {
    OperationMBean[] operations = m_operations.getOperations();
    // Only the first call builds the grid and its detail panel; later calls reuse the same
    // BeanGrid instance.
    if (allOperationsGrid == null)
    {
      // The implementation class is loaded by name once and cached in the static field; if it
      // cannot be found, loadClass throws NoClassDefFoundError.
      PropertySet set = new PropertySet(operationMBeanImplClass != null ? operationMBeanImplClass : (operationMBeanImplClass = loadClass("weblogic.management.descriptors.webservice.OperationMBeanImpl")), OPERATION_PANEL_DATA);
      PropertyPanel panel = new PropertyPanel(set);
      allOperationsGrid = new BeanGrid(operations, OPERATION_GRID_DATA, panel);
      allOperationsGrid.setEditable(false);
    }
    // Runs on every call, so a reused grid shows the descriptor's current operations array rather
    // than the one present when it was built.
    allOperationsGrid.setParentInfo(m_operations, "operations");
    allOperationsGrid.setBeans(operations);
    return allOperationsGrid;
  }
  

  private void populateChildren()
  {
    OperationMBean[] operations = m_operations.getOperations();
    for (int i = 0; i < operations.length; i++)
    {
      OperationMBean operation = operations[i];
      add(new OperationNode(getTree(), null, operation));
    }
  }
  
  public String toString() {
    return "Operations";
  }
  

  /**
   * Cached class for the PropertySet, null until getComponent first loads it.
   */
  static Class operationMBeanImplClass;
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
   * same message, so callers need no try block.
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
