package weblogic.marathon;

import javax.swing.tree.DefaultTreeModel;

import weblogic.tools.ui.BasicTree;

/**
 * The tree of the open module in the editor's frame: its nodes are MainAppNodes, set in its
 * DefaultTreeModel by the module panel.
 */
public class MainAppTree extends BasicTree {

  private MainAppFrame m_frame;

  public MainAppTree(MainAppFrame frame) {
    m_frame = frame;
    setModel(new DefaultTreeModel(null));
    setRootVisible(true);
    setShowsRootHandles(true);
  }

  public MainAppFrame frame() {
    return m_frame;
  }

  public void cleanup() {
    super.cleanup();
    m_frame = null;
  }
}
