package weblogic.tools.ui.config;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;

/**
 * <code>TreeModel</code> for configure tree
 */
public class ConfigureTreeModel extends DefaultTreeModel {
  /**
   * consructor
   */
  public ConfigureTreeModel() {
    super(new ConfigureTreeNode("properties"));
  }

  /**
   * Adds the nodes of a dot delimited path to the model, creating missing ones
   *
   * @param path dot delimited name to be added
   */
  public void addPath(String path) {
    // Empty segments vanish, so "a..b" adds the same nodes as "a.b".
    StringTokenizer tokenizer = new StringTokenizer(path, ".", false);
    ConfigureTreeNode node = (ConfigureTreeNode) getRoot();
    ConfigureTreeNode child = null;
    while (tokenizer.hasMoreTokens()) {
      String nodeName = tokenizer.nextToken();
      // Existing nodes are reused, so adding a path twice creates no duplicates.
      child = node.getChild(nodeName);
      if (child == null) {
        child = new ConfigureTreeNode(nodeName);
        node.add(child);
      }
      node = child;
    }
  }

  /**
   * build list of paths from the model
   *
   * @return Vector of path Strings from model
   */
  public Vector getPaths() {
    Vector paths = new Vector();
    getPaths("", paths, (ConfigureTreeNode) getRoot());
    return paths;
  }

  /**
   * recursively generates dot separated names for all paths at level
   * @param path prefix path of the given node
   * @param paths Vector which accumulates the paths found.
   * @param node Starting level to generate paths for (pass root)
   *
   */
  public void getPaths(String path, Vector paths, ConfigureTreeNode node) {
    // Every node, not only leaves, yields a path; for a.b the result is "a" then "a.b", parent
    // before child.
    int count = node.getChildCount();
    String newPath;
    ConfigureTreeNode child;
    String name;
    for (int i = 0; i < count; i++) {
      child = (ConfigureTreeNode) node.getChildAt(i);
      name = child.getName();
      // The root name is never included, so top-level paths have no leading dot.
      if (path.length() == 0) {
        newPath = name;
      } else {
        newPath = path + "." + name;
      }
      paths.addElement(newPath);
      getPaths(newPath, paths, child);
    }
  }
}
