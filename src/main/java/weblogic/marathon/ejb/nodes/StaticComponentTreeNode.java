package weblogic.marathon.ejb.nodes;

import javax.swing.JComponent;

import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.tools.ui.IBeanRowEditor;
import weblogic.utils.Debug;

/**
 * Tree Node that shows a shared bean row editor for its model object.
 */
public class StaticComponentTreeNode
  extends MainAppNode
{
  /**
   * The component passed to this node's constructor.
   */
  private JComponent m_component = null;
  private Object m_model = null;
  private IBeanRowEditor m_beanRowEditor = null;

  public StaticComponentTreeNode(
                          MainAppTree tree,
                          JComponent component,
                          Object model) {
    super(tree,component);
    Debug.assertion(tree != null);
    // The component must implement IBeanRowEditor, since it is cast to it on the next line.
    Debug.assertion(component instanceof IBeanRowEditor);
    m_beanRowEditor = (IBeanRowEditor)component;
    m_component = component;
    m_model = model;
  }

  /**
   * Points the editor at this node's model and returns this node's component.
   */
  public JComponent getComponent() {
    // Repoints the editor at this node's model on every call, before the component is returned.
    m_beanRowEditor.setEditingBean(m_model);
    return m_component;
  }


  public String toString() {
    return m_model.toString();
  }
}
