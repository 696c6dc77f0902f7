package weblogic.marathon.ejb.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.RelationCMBean;
import weblogic.marathon.ejb.panels.RelationsPanel;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.utils.Debug;

/**
 * Tree Node to represent the grouping of all relations defined for this
 * ejb-jar.xml.  This tree node only allows children of type RelationNode
 * which keeps data for a single relationship.
 * The children are kept in the same order as the relations in the jar.
 */
public class RelationsNode extends MainAppNode implements PropertyChangeListener {
  MarathonTextFormatter m_fmt = I18N.getTextFormatter();
  private EJBJarCMBean m_jar = null;

  public RelationsNode(EJBJarCMBean jar, MainAppTree tree)
  {
    // Listens to the jar. initChildren also registers on every relation present at construction.
    super(tree, new RelationsPanel(jar));
    m_jar = jar;
    m_jar.addPropertyChangeListener(this);
    initChildren();
  }

  public void cleanup()
  {
    // Unregisters from the jar and from each current relation. A null relations array ends the
    // work early.
    super.cleanup();
    setMenu(null);
    if(m_jar != null) {
      m_jar.removePropertyChangeListener((PropertyChangeListener)this);
    }
    RelationCMBean[] relations = m_jar.getRelations();
    if(relations == null) {
      return;
    }
    for(int i = 0; i < relations.length; i++) {
      relations[i].removePropertyChangeListener((PropertyChangeListener)this);
    }
  }

  private int findIndexInJar(String name)
  {
    // Position in the jar's relation array, or -1 if absent. The first match wins.
    RelationCMBean[] relations = m_jar.getRelations();
    for(int i = 0; i < relations.length; i++) {
      RelationCMBean r = relations[i];
      if(r.getRelationName().equals(name)) {
        return i;
      }
    }
    return -1;
  }

  private int findIndexInTree(String name)
  {
    // Position among the children, all of which are cast to RelationNode. Returns -1 if absent.
    Enumeration children = children();
    for(int i = 0; children.hasMoreElements(); i++) {
      if(((RelationNode)children.nextElement()).toString().equals(name)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Construct one child for each relation in the model
   * and listen to changes of each relation.
   */
  private void initChildren()
  {
    RelationCMBean[] relations = m_jar.getRelations();
    if(relations == null) {
      return;
    }
    for(int i = 0; i < relations.length; i++) {
      relations[i].addPropertyChangeListener((PropertyChangeListener)RelationsNode.this);
      add(new RelationNode(relations[i], getTree(), m_jar));
    }
  }

  /**
   * Call this function when a new Relationship has been added,
   * and it needs to be added to the tree.
   */
  public void onRelationAdded(String name)
  {
    // Inserting at the jar's index keeps the children in jar order. The relation must already
    // exist in the jar, which is asserted.
    int index = findIndexInJar(name);
    Debug.assertion(index != -1, "Couldn't find a relation named " + name);
    RelationCMBean relation = m_jar.getRelations()[index];
    // Listening to the new relation lets its renames and deletion reach propertyChange.
    relation.addPropertyChangeListener((PropertyChangeListener)this);
    insert(new RelationNode(relation, getTree(), m_jar), index);
    refreshTree(index);
  }

  private static void logRelationsMessage(String message)
  {
    System.out.println("[RelationsNode] " + message);
  }

  /**
   * Removes the node of a deleted relation, or moves the node of a
   * renamed relation to its new position.
   */
  public void propertyChange(PropertyChangeEvent ev)
  {
    String kind = ev.getPropertyName();
    int index = -1;
    if("RelationDeleted".equals(kind)) {
      // The old value is the deleted relation's name. Names not present in the tree are ignored.
      index = findIndexInTree((String)ev.getOldValue());
      if(index != -1) {
        remove(index);
        refreshTree(index);
      }
    } else if("RelationName".equals(kind)) {
      // The child already shows the new name, since toString reads it from the relation. It is
      // found by that name and moved to match the jar's order.
      index = findIndexInTree((String)ev.getNewValue());
      reSortNodeList(index);
      refreshTree(index);
    }
  }

  private void reSortNodeList(int target)
  {
    // The node is removed before its new index is looked up. For example, with jar order A, B, C
    // and B renamed to D, D lands at index 2.
    RelationNode node = (RelationNode)getChildAt(target);
    remove(target);
    RelationCMBean[] relations = m_jar.getRelations();
    int j = -1;
    for(int i = 0; i < relations.length; i++) {
      if(relations[i].getRelationName().equals(node.getKey())) {
        j = i;
      }
    }
    insert(node, j);
  }

  private void refreshTree(int index)
  {
    // The whole tree is refreshed, whatever the index.
    getTree().updateUI();
  }

  public String toString()
  {
    return m_fmt.getRelations();
  }
}
