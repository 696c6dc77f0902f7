/*
 * Shows one relationship of an ejb-jar as a leaf node. Its editor panel is built from the relation
 * and the jar. Its displayed text and its key are both the relation name, which lets a parent node
 * find it by name.
 */
package weblogic.marathon.ejb.nodes;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.RelationCMBean;
import weblogic.marathon.ejb.panels.OneRelationPanel;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 * Tree Node to represent a single relationship in an ejb-jar.
 * This tree node has no children.
 */
public class RelationNode extends MainAppNode {

  private MarathonTextFormatter m_fmt =
    I18N.getTextFormatter();

  private RelationCMBean m_relation = null;
  private EJBJarCMBean m_jar = null;

  public RelationNode(
               RelationCMBean relation,
               MainAppTree tree,
               EJBJarCMBean jar)
  {
    super(tree, new OneRelationPanel(relation, jar));
    // This makes the node a leaf, so no child can be added to it.
    RelationNode.this.setAllowsChildren(false);
    m_relation = relation;
    m_jar = jar;
  }

  public void cleanup()
  {
    super.cleanup();
    setMenu(null);
    // The jar is released but m_relation is kept, so toString and getKey still work after cleanup.
    m_jar = null;
  }

  /**
   * Returns a key used to identify this node.
   */
  public Object getKey()
  {
    return toString();
  }

  private static void logMessage(String message)
  {
    System.out.println("[RelationNode] " + message);
  }

  public String toString()
  {
    return m_relation.getRelationName();
  }
  
  
}
