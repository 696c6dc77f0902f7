/*
 * Base tree node for a module. It listens to the module's property changes, refreshes itself on
 * path or modified-flag changes, labels itself with the module's file-system path, and offers a
 * validate action that reports the outcome in the tree frame's message area. The two-argument
 * constructor supplies a default panel and a popup menu holding only validate; cleanup removes the
 * listener and drops the module and the menu.
 */
package weblogic.marathon.ejb.nodes;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;

import weblogic.marathon.BaseModulePanel;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.ui.Action;
import weblogic.tools.ui.PopupMenu;

//
// A Base node for all Module nodes ( EJBJar )
//

public class BaseModuleNode extends MainAppNode
    implements PropertyChangeListener
{
    private ModuleCMBean m_module;
    private JLabel       m_modifiedLabel;
    private Action       m_validateAction;


    public BaseModuleNode(ModuleCMBean module, MainAppTree tree)
    {
        this(module, tree, new BaseModulePanel(module));
        // Give the node a menu with a validate item if it has none yet.
        if (getMenu() == null) {
            // The action names validate as the method to run on this node, with no tooltip or
            // icon.
            m_validateAction = new Action(fmt.getValidate(), null, null, this, "validate", true);
            PopupMenu menu = new PopupMenu();
            menu.add(m_validateAction);
            setMenu(menu);
        }
    }

    
    public BaseModuleNode(ModuleCMBean module, MainAppTree tree,
                          JComponent panel)
    {
        super(tree, panel);
        m_module = module;
        // Registered here and removed again in cleanup.
        m_module.addPropertyChangeListener(this);
    }


    public void cleanup()
    {
        // cleanup the node and panels 
        // in side of this node
        super.cleanup();
        // cleanup the menu and actions
        m_validateAction = null;
        // Removal happens before m_module is nulled, since it needs the module.
        if (m_module != null)
            m_module.removePropertyChangeListener(this);
        m_module    = null;
        setMenu(null);
    }


    // public methods

    public ModuleCMBean getBaseModule() {
        return m_module;
    }

    // private methods

   
    private static void logMessage(String s)
    {
        System.out.println("[BaseModuleNode] " + s);
    }


    public void propertyChange(PropertyChangeEvent evt)
    {
        String pname = evt.getPropertyName();
        // Both handled properties lead only to update(); any other property is ignored.
        if (pname.equals("module-path")) {
            update();
        } else if (pname.equals("module-modified")) {
            Boolean b = (Boolean)evt.getNewValue();
            update();
        }
    }


    public String toString()
    {
        return m_module.getFS().getPath();
    }


    /**
     * Any exception from validation replaces the success text with its own message, and the text
     * goes to the frame's message area either way; an exception without a message passes null.
     */
    public void validate(ActionEvent evt) {
        String msg = "This module is valid.";
        try {
            m_module.validate();
        } catch (Exception anything) {
            msg = anything.getMessage();
        }
        getTree().frame().appendMessage(msg);
    }
    
}
