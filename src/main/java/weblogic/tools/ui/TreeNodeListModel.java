/*
 * List model built from tree nodes: setChildren appends each node, in array order, both as a list
 * element and as a child of the parent node.
 */
package weblogic.tools.ui;

import javax.swing.DefaultListModel;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeNodeListModel extends DefaultListModel {
  private DefaultMutableTreeNode parent;

  public TreeNodeListModel(DefaultMutableTreeNode parent) {
    super();
    this.parent = parent;
  }

  public TreeNodeListModel(DefaultMutableTreeNode parent, DefaultMutableTreeNode[] children) {
    this(parent);
    setChildren(children);
  }

  public void setChildren(DefaultMutableTreeNode[] children) {
    for (int i = 0; i < children.length; i++) {
      addElement(children[i]);
      // DefaultMutableTreeNode.add first detaches the node from any previous parent.
      parent.add(children[i]);
    }
  }
}
