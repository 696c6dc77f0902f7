package weblogic.tools.ui.config;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * node used by ConfigureTreeModel
 */
public class ConfigureTreeNode extends DefaultMutableTreeNode {
  /**
   * Constructor
   *
   * @param name node name
   */
  public ConfigureTreeNode(String name) {
    super(name);
  }

  /**
   * return node child with a specific name
   */

  public ConfigureTreeNode getChild(String name) {
    ConfigureTreeNode child;
    Enumeration children = children();
    while (children.hasMoreElements()) {
      child = (ConfigureTreeNode) children.nextElement();
      // Names are compared case-sensitively and the first match is returned; children must have
      // been built with String names.
      if (child.getName().equals(name)) {
        return child;
      }
    }
    return null;
  }

  /**
   * get node name
   *
   * @return node name (last element of path)
   */
  public String getName() {
    // Valid only while the user object is the String given to the constructor.
    return (String) getUserObject();
  }
}
