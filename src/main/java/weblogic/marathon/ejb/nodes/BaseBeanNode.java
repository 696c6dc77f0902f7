/*
 * Shared tree node for entity, session and message-driven beans. The constructor builds three
 * fixed leaf children (tuning, methods, resources), sets the bean icon, prepares a text field for
 * in-place renaming and subscribes to the bean's property changes. A "<ejb-name>" change marks the
 * enclosing module modified and refreshes the node, and renameBean starts tree editing on this
 * node. cleanup undoes the subscription and drops the bean, after which toString yields an empty
 * string and getKey must no longer be called.
 */
package weblogic.marathon.ejb.nodes;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.panels.MethodsPanel;
import weblogic.marathon.ejb.panels.ResourcesPanel;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.Cleanable;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.utils.Debug;

//
// A Base node for all bean nodes ( Entity, Session, MessageDriven )
//
public class BaseBeanNode extends MainAppNode
    implements PropertyChangeListener, Cleanable
{
    private MarathonTextFormatter m_fmt;
    private BaseEJBCMBean m_ejb;
    private DefaultCellEditor m_editor;
    /**
     * Text field used to rename the bean.
     */
    private JTextField m_editField;
    private static ImageIcon m_icon = null;


    public BaseBeanNode(BaseEJBCMBean ejb, MainAppTree tree,
                        JComponent panel) {
        super(tree, panel);

        m_fmt = I18N.getTextFormatter();
        // have this panel placed in a scroll pane
        panel.putClientProperty("weblogic.ui.putinscrollpane", Boolean.TRUE);

        m_ejb     = ejb;
        // The bean is required, because initChildren below hands it to every child panel and the
        // last constructor step registers on it.
        Debug.assertion(m_ejb != null);

        initChildren();
        initIcons();

        // m_editField used at rename
        m_editField = new JTextField()
            {
                // Returning false keeps the rename field out of keyboard focus traversal;
                // renameBean gives it focus explicitly instead.
                public boolean isFocusTraversable()
                {
                    return false;
                }

                public void processFocusEvent(FocusEvent fe)
                {
                    // Losing focus fires the same action event that Enter would, so clicking
                    // elsewhere ends the rename the same way.
                    if (fe.getID() == FocusEvent.FOCUS_LOST)
                        postActionEvent();
                    super.processFocusEvent(fe);
                }
             };

        m_editField.getDocument().addDocumentListener( new DocumentListener() {
                public void changedUpdate(DocumentEvent e) { }
                // Resizing to the preferred size after each insert or removal makes the field grow
                // and shrink with the typed name.
                public void insertUpdate(DocumentEvent e) {
                    m_editField.setSize(m_editField.getPreferredSize());
                }
                public void removeUpdate(DocumentEvent e) {
                    m_editField.setSize(m_editField.getPreferredSize());
                }
            });
        m_editField.setBorder(LineBorder.createBlackLineBorder());

        m_ejb.addPropertyChangeListener(this);
    }


    /**
     * The listener is removed before m_ejb is nulled because removal needs the bean, and the null
     * check skips removal when the bean is already gone.
     */
    public void cleanup() {
        // cleanup the node and panels 
        // in side of this node
        super.cleanup();
        // cleanup the menu and actions
        setMenu(null);
        setEditor(null);
        // remove listener and componentcmbean
        if (m_ejb != null)
            m_ejb.removePropertyChangeListener(this);
        m_ejb    = null;
        // cleanup the label and editor
        m_editor = null;
        m_editField = null;
    }


    // public methods

    public BaseEJBCMBean getBaseBean() {
        return m_ejb;
    }


    /**
     * Walks parents until a ModuleNode is found and returns null for a detached node or one with
     * no module ancestor; for a bean under EJBsNode under EJBJarNode, the walk stops at EJBJarNode
     * and returns its jar.
     */
    public ModuleCMBean getBaseModule() {
        ModuleNode moduleNode = null;
        ModuleCMBean moduleCMBean = null;
        TreeNode parentNode = getParent();
        
        // walk up the tree to the enclosing module node
        while( moduleNode == null && parentNode != null) {
            if (parentNode instanceof ModuleNode)
                moduleNode = (ModuleNode) parentNode;
            else
                parentNode = parentNode.getParent();
        }
        
        if (moduleNode != null)
            moduleCMBean = moduleNode.getModule();
        
        return moduleCMBean;
    }


    /**
     * The key is the EJB name, so two beans with the same name share a key.
     */
    public Object getKey() {
        return (Object)m_ejb.getEJBName();
    }



    // private methods

    private void initChildren() {
	// All three children are leaves; the resources node clears allowsChildren after being added,
	// with the same result.
	DefaultMutableTreeNode tuningNode = new TuningNode(m_ejb);
	tuningNode.setAllowsChildren(false);
	add(tuningNode);

        ComponentTreeNode node = new ComponentTreeNode(m_fmt.getMethods(),
                                                       new MethodsPanel(m_ejb));
        node.setAllowsChildren(false);
        add(node);

        node = new ComponentTreeNode(m_fmt.getNodeResources(),
                                     new ResourcesPanel(m_ejb));
        add(node);
        node.setAllowsChildren(false);
    }


    private void initIcons() {
        URL url = getClass().getResource("/weblogic/marathon/resources/images/bean-small.gif");
        setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(url)));
    }
    

    public void propertyChange(PropertyChangeEvent pcevt)
    {
        String pname = pcevt.getPropertyName();
        
        // Only the name property is handled, and getBaseModule returns null without a module
        // ancestor, so the node must sit under a module when the name changes.
        if (pname.equals("<ejb-name>")) {
            getBaseModule().setModified(true);
            update();
        } 
    } 
    
                             
    /**
     * Selects this node, starts the tree's editor on its path, then focuses the rename field and
     * selects all its text so typing replaces the old name.
     */
    public void renameBean(ActionEvent evt) {
        getTree().selectNode(this);
        getTree().startEditingAtPath(new TreePath(getPath()));
        m_editField.requestFocus();
        m_editField.selectAll();
    }


    /**
     * Tree label, which is empty after cleanup has cleared the bean.
     */
    public String toString() {
        return ((m_ejb != null) ? m_ejb.getEJBName() : "");
    }
    
}
