package weblogic.marathon.ejb.nodes;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.FinderCMBean;
import weblogic.marathon.ejb.panels.OneFinderPanel;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.Action;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.tools.ui.PopupMenu;

/**
 * Tree Node to represent a finder method on an entity bean.
 *
 * When the finder is deleted, this node deletes the finder from the model
 * and removes itself from its parent tree node, so that its element
 * disappears from the tree.
 */
public class FinderNode
  extends MainAppNode
{
  private MarathonTextFormatter m_fmt =
    I18N.getTextFormatter();
  private EntityCMBean m_ejb = null;
  private FinderCMBean m_finder = null;
  private Action m_deleteFinderAction = null;
  private EJBJarCMBean m_jar = null;

  /**
   * No panel is passed to the superclass, and the node has no children. getComponent supplies the
   * shared finder panel instead.
   */
  public FinderNode(
      EntityCMBean ejb,
      FinderCMBean finder,
      MainAppTree tree)
  {
    super(tree, null);
    setAllowsChildren(false);
    m_ejb = ejb;
    m_finder = finder;
    initActions();
    initMenus();
  }

  public void cleanup()
  {
    super.cleanup();
    m_deleteFinderAction = null;
    setMenu(null);
  }

  /**
   * Target of the delete Action named "deleteFinder". The model is updated first, and the node is
   * detached only if it still has a parent. updateUI refreshes the view because remove bypasses
   * the tree model.
   */
  public void deleteFinder(ActionEvent ev)
  {
    // MODEL COMMAND
    m_finder.onDelete();
    if(getParent() != null) {
      // GUI COMMAND
      ((ComponentTreeNode)getParent()).remove(this);
    }
    getTree().updateUI();
  }

  /**
   * Returns the shared finder panel, attached to our finder bean.
   */
  public JComponent getComponent()
  {

    // One panel instance serves every finder. Each call repoints it at this node's finder, with
    // auto-commit turned on.
    OneFinderPanel panel = OneFinderPanel.getInstance();
    panel.setAutoCommit(true);
    panel.setEditingBean(m_finder);
    return panel;
  }

  private void initActions()
  {
    m_deleteFinderAction = new Action(
                                      m_fmt.getDeleteFinderTitle(),
                                      m_fmt.getDeleteFinderTitleTT(),
                                      null,
                                      this,
                                      "deleteFinder",
                                      true);
  }

  private void initMenus()
  {
    PopupMenu popupMenu = new PopupMenu();
    popupMenu.add(new JMenuItem(m_deleteFinderAction));
    setMenu(popupMenu);
  }

  private static void printMessage(String message)
  {
    System.out.println("[FinderNode] " + message);
  }

  /**
   * EntityNode compares this text with the removed finder's method to locate this node.
   */
  public String toString()
  {
    return m_finder.getMethod().toString();
  }
}
