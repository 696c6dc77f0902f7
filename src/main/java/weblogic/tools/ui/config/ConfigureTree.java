package weblogic.tools.ui.config;

import java.awt.Dimension;

import javax.swing.JTree;

/**
 * Tree that displays hierarchy of properties used to configure an application component.
 */
public class ConfigureTree extends JTree {
  /**
   * constructor
   * @param model model for the tree
   */
  public ConfigureTree(ConfigureTreeModel model) {
    super();
    setModel(model);
    // The root holds no property itself, so only its children are shown, each with a handle.
    setRootVisible(false);
    setShowsRootHandles(true);
  }

  /**
   * get preferred size
   *
   */
  public Dimension getPreferredScrollableViewportSize() {
    // A fixed small viewport keeps the tree from asking a scroll pane for its full expanded size.
    return new Dimension(100, 100);
  }
}
