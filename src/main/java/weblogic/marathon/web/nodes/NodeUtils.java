/*
 * Walks from a tree node up through its parents and returns the first user object that is an
 * instance of the given class, or null if none is.
 */
package weblogic.marathon.web.nodes;

import javax.swing.tree.DefaultMutableTreeNode;

public class NodeUtils {

  static public Object findAncestorByType (DefaultMutableTreeNode p, Class clazz) {
    if (p == null)
      return null;
    Object user = p.getUserObject();
    if (user != null && clazz.isAssignableFrom(user.getClass()))
      return user;
    DefaultMutableTreeNode parent = (DefaultMutableTreeNode) p.getParent();
    if (parent != null)
      return findAncestorByType(parent, clazz);
    else
      return null;
  }
}
