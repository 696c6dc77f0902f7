/*
 * Tree node that loads its entity bean into its finders panel whenever the tree selects exactly
 * this node, and it does so only once it is registered as a tree selection listener.
 */
package weblogic.marathon.ejb.nodes;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.panels.AllFindersPanel;
import weblogic.tools.ui.ComponentTreeNode;

public class AllFindersNode extends ComponentTreeNode
                         implements TreeSelectionListener
{
    private EntityCMBean m_entityBean;
    private AllFindersPanel m_panel;
    private TreePath m_thisPath;

    public AllFindersNode(EntityCMBean ebean, AllFindersPanel panel, String title)
    {
        super(title, panel);
        m_entityBean = ebean;
        m_panel = panel;
    }


    public void valueChanged(TreeSelectionEvent tse)
    {
        // TreePath equality compares every node along the path, so selecting a child of this node
        // does not reload the panel.
        if (m_thisPath == null) {
            m_thisPath = new TreePath(getPath());
        }
        
        if (tse.getPath().equals(m_thisPath)) {
            m_panel.setEntityBean(m_entityBean);
        }
    }
}
