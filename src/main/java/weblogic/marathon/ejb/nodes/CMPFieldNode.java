/*
 * Leaf tree node for one CMP field of an entity bean. Its panel is not fixed: getComponent fetches
 * a OneCMPFieldPanel and points it at this field on every call. The delete action removes the
 * field from the model, detaches the node from its parent and redraws the tree. The label is the
 * field's name.
 */
package weblogic.marathon.ejb.nodes;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.CMPFieldCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.panels.OneCMPFieldPanel;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.Action;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.tools.ui.PopupMenu;

//
// A node for each cmp field
//
public class CMPFieldNode extends MainAppNode
{
    private MarathonTextFormatter m_fmt;
    private EntityCMBean  m_ejb;
    private CMPFieldCMBean        m_cmpField;
    private Action m_deleteCMPFieldAction;
    private EJBJarCMBean          m_jar;


    public CMPFieldNode(EntityCMBean ejb,
                        CMPFieldCMBean cmpField,
                        MainAppTree tree)  {
        super(tree,null);

        m_fmt   = I18N.getTextFormatter();
        m_ejb    = null;
        m_cmpField    = null;
        m_deleteCMPFieldAction    = null;
        m_jar    = null;

        setAllowsChildren(false);
        m_ejb = ejb;
        m_cmpField = cmpField;
        initActions();
    }


    public void cleanup() {
        // cleanup the node and panels 
        // in side of this node
        super.cleanup();
        // cleanup the menu and actions
        m_deleteCMPFieldAction = null;
        setMenu(null);
    }

    
    public void deleteCMPField(ActionEvent evt) {
        // The model is updated before the node is removed; the parent check lets deletion go ahead
        // for a node that is already detached, and updateUI then redraws the tree without the
        // removed row.
        m_cmpField.onDelete();
        if (getParent() != null)
            ((ComponentTreeNode)getParent()).remove(this);
        getTree().updateUI();
    }


    public JComponent getComponent() {
	// Setting the editing bean on every call makes the returned panel show this field, whatever it
	// showed before.
	OneCMPFieldPanel cmpPanel
	    = OneCMPFieldPanel.getInstance(false, true);
        cmpPanel.setEditingBean(m_cmpField);
        return cmpPanel;
    }

    private void initActions()
    {
        // The action runs deleteCMPField on this node; its title and tooltip come from the text
        // formatter.
        m_deleteCMPFieldAction = new Action(m_fmt.getDeleteCMPFieldTitle(),
                                            m_fmt.getDeleteCMPFieldTitleTT(),
                                            null, this, "deleteCMPField",
                                            true);
    }


    private void initMenus()
    {
        PopupMenu menu = new PopupMenu();
        
        menu.add(new JMenuItem(m_deleteCMPFieldAction));
        setMenu(menu);
    }


    private static void logMessage(String s) {
        System.out.println("[CMPFieldNode] " + s);
    }


    public String toString() {
        // Label is the field name, and cleanup leaves m_cmpField set, so this still works
        // afterwards.
        return m_cmpField.getFieldName();
    }
    
}
