/*
 * Hosts a component tree panel that shows a tree built from whichever module bean was last passed
 * to setModule. setModule tears down the previous tree and rebuilds it. The root node depends on
 * the module's concrete type. For an EAR, the root is an application node with child nodes for
 * each web, EJB and connector module. The panel listens to selection in its own tree. On each
 * selection it finds the nearest enclosing module, makes it the frame's XML module, and enables
 * the "validate" action only when that module is an EJB jar. Divider getters and setters delegate
 * to the tree panel and to the optional file explorer; while filesPanel is null, they fall back to
 * 0 or "0" or do nothing.
 */
package weblogic.marathon;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.marathon.actions.ValidateAction;
import weblogic.marathon.app.nodes.AppNode;
import weblogic.marathon.ejb.nodes.EJBJarNode;
import weblogic.marathon.jca.JCANode;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.model.JCABean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;
import weblogic.marathon.model.TaglibBean;
import weblogic.marathon.model.WebBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.tools.ui.ComponentTreePanel;
import weblogic.tools.ui.IBasePanel;
import weblogic.tools.ui.file.FileExplorer;

public class ModulePanel extends JPanel
    implements MainAppConstants, TreeSelectionListener {

    private File contentDir;
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

    /**
     * Null after setModule(null); in that case tree and root stay null as well.
     */
    private ModuleCMBean module;
    private ComponentTreePanel j2eePanel;
    /**
     * root and tree are created together by initTree and released together by uninitTree, so they
     * always describe the same module.
     */
    private ComponentTreeNode root;
    private MainAppTree tree;
    private FileExplorer filesPanel;
    private JTabbedPane tabbedPane;

    public ModulePanel() {
	super(new BorderLayout());

	j2eePanel = new ComponentTreePanel();
	add(j2eePanel);

    }

    /**
     * Appends children in a fixed order: the web modules' own root nodes, then a new EJBJarNode
     * per jar, then a JCANode per resource adapter. Each loop tests its array for null in the loop
     * condition, so an EAR without a given module kind just adds nothing for it.
     */
    private void fillInEarSubNodes(ComponentTreeNode node, EarCMBean m_bean,
				   MainAppTree tree) {
	// Find the wars
	WebBean[] wars = m_bean.getWars();
	for (int i = 0; wars != null && i < wars.length; i++) {
	    node.add(wars[i].getRoot(tree));
	}

	// Find the jars
	weblogic.marathon.model.EJBJarCMBean[] jars = m_bean.getJars();
	for (int i = 0; jars != null && i < jars.length; i++) {
	    EJBJarNode jarnode = new EJBJarNode(jars[i], tree);
	    node.add(jarnode);
	}

	// Find the rars
	JCABean[] rars = m_bean.getRars();
	for (int i = 0; rars != null && i < rars.length; i++) {
	    // Each resource adapter's descriptor must be a ConnectorDescriptorMBean; any other type
	    // makes this cast throw ClassCastException.
	    JCANode jcanode = new JCANode(tree, rars[i],
		(weblogic.management.descriptors.connector.ConnectorDescriptorMBean)rars[i].getDescriptor());
	    node.add(jcanode);
	}
    }

    /**
     * Reads the current selection of the tree, so tree must have been built by setModule with a
     * supported, non-null module, or this throws NullPointerException.
     */
    public ModuleCMBean getClosestModule() {
	return getClosestModule(tree.getSelectionPath());
    }

    /**
     * Walks from the selected node up through getParent to the root and returns the first
     * ModuleNode whose module is non-null, so a module node nearer the selection takes precedence
     * over one higher up. Returns null for a null path, a null last component, or when no ancestor
     * qualifies.
     */
    private ModuleCMBean getClosestModule(TreePath path) {
	ModuleCMBean closestModule = null;
        if(path == null)
            return closestModule;

        Object comp = path.getLastPathComponent();
        if (comp == null) 
            return closestModule;
        TreeNode parent = null;
        ModuleCMBean temp = null;

 	// The last path component must be a TreeNode, or this cast throws ClassCastException.
 	for (parent = (TreeNode)comp;
	     parent != null; parent = parent.getParent()) {
            if (parent instanceof ModuleNode) {
                temp = ((ModuleNode)parent).getModule();
                if (temp != null) {
                    closestModule = temp;
                    break;
                }
            }
        }

	return closestModule;
    }


    public double getFilesDividerLocation() {
        if (filesPanel != null)
            return filesPanel.getDividerLocation();
        else return 0;
    }

    public String getFilesDividerLocationAsString() {
        if (filesPanel != null)
            return filesPanel.getDividerLocationAsString();
        else return "0";
    }

    public double getJ2EEDividerLocation() {
        return j2eePanel.getRelativeDividerLocation();
    }

    public String getJ2EEDividerLocationAsString() {
        return j2eePanel.getRelativeDividerLocationAsString();
    }


    public ModuleCMBean getModule() {
	return this.module;
    }

    private File getModuleContentDir() {
	// XXX what to do with a module in a jar?
	return new File("C:/temp");
    }


    public ComponentTreeNode getRoot() {
	return this.root;
    }

    public TreeSelectionModel getSelectionModel() {
	return this.tree.getSelectionModel();
    }

    public MainAppTree getTree() {
	return this.tree;

    }



    /**
     * Builds a fresh MainAppTree for the current module. For EJB jars and EARs the root node is
     * created here; for web, taglib and connector beans the bean supplies a root bound to the
     * given tree. Called only after uninitTree, so a module of any other type leaves tree and root
     * null.
     */
    private void initTree() {
	MainAppFrame mainFrame = (MainAppFrame)MainApp.getFrame(this);

	if (this.module instanceof EJBJarCMBean){
	    EJBJarCMBean m_bean = (EJBJarCMBean)this.module;

	    tree = new MainAppTree(mainFrame);
	    DefaultTreeModel treeModel = (DefaultTreeModel)tree.getModel();

	    root = new EJBJarNode(m_bean, tree);

	    treeModel.setRoot(root);
	} else if (this.module instanceof WebBean) {
	    WebBean m_bean = (WebBean)this.module;

	    tree = new MainAppTree(mainFrame);
	    DefaultTreeModel treeModel = (DefaultTreeModel)tree.getModel();

	    root = m_bean.getRoot(tree);
	    // A web module must supply a root; a null one fails here with a descriptive
	    // NullPointerException before it reaches the tree model.
	    if (root == null) throw new NullPointerException("null root from web bean");

	    treeModel.setRoot(root);
	} else if (this.module instanceof TaglibBean) {
	    TaglibBean m_bean = (TaglibBean)this.module;

	    tree = new MainAppTree(mainFrame);
	    DefaultTreeModel treeModel = (DefaultTreeModel)tree.getModel();

	    root = m_bean.getRoot(tree);
	    treeModel.setRoot(root);

	} else if (this.module instanceof EarCMBean) {
	    EarCMBean m_bean = (EarCMBean)this.module;

	    tree = new MainAppTree(mainFrame);
	    DefaultTreeModel treeModel = (DefaultTreeModel)tree.getModel();

	    // The EAR's descriptor must be an ApplicationDescriptorMBean for this cast to succeed.
	    root = new AppNode(tree, m_bean, (ApplicationDescriptorMBean)m_bean.getDescriptor());
	    fillInEarSubNodes( root, m_bean, tree );

	    treeModel.setRoot(root);
	} else if (this.module instanceof JCABean) {
	    JCABean m_bean = (JCABean)this.module;

	    tree = new MainAppTree(mainFrame);
	    DefaultTreeModel treeModel = (DefaultTreeModel)tree.getModel();

	    root = m_bean.getRoot(tree);
	    treeModel.setRoot(root);
	}

	// This registration is what routes selection changes to valueChanged; uninitTree removes it
	// again before the tree is discarded.
	if (tree != null)
	    tree.addTreeSelectionListener(this);
    }

    
    /**
     * Logs an error message to System.err.
     */
    private static void logToErr(String t) {
        System.err.println("[modPanel]: " + t);
    }
	
    /**
     * Logs a message to System.out.
     */
    private static void logToOut(String t) {
        System.out.println("[ModulePanel] " + t);
    }

    public void saveAs() throws IOException {
    }

    public void setFilesDividerLocation(double v) {
        if (filesPanel != null)
	    filesPanel.setDividerLocation(v);
    }

    public void setJ2EEDividerLocation(double v) {
        j2eePanel.setDividerLocation(v);
    }

    /**
     * The old tree is torn down first, so its listener and nodes are released before the fields
     * are overwritten. initTree runs only for a non-null bean, but j2eePanel.setTree is called
     * either way, receiving null when the bean is null or of an unsupported type.
     */
    public void setModule(ModuleCMBean m_bean) {
        uninitTree();
	this.module = m_bean;

	if (this.module != null) {
	    initTree();
        }
        j2eePanel.setTree(tree);
    }

    /**
     * Pushes edits from the component currently shown by the tree panel back into the model. This
     * happens only when that component implements IBasePanel; otherwise the call does nothing.
     */
    public void uiToModel() {
        JComponent c = j2eePanel.getComponent();
        if (c instanceof IBasePanel)
            ((IBasePanel)c).uiToModel();
    }

    /**
     * Cleans up in order: the tree panel, then the tree, then the root node. The listener is
     * removed before tree.cleanup, so no further selection events reach this panel. Each field is
     * nulled after cleanup, so a second call skips work already done.
     */
    private void uninitTree() {
        if (j2eePanel != null)
            j2eePanel.cleanup();

	if (tree != null) {
	    tree.removeTreeSelectionListener(this);
            tree.cleanup();
            tree = null;
        }

	if (root != null) {
            root.cleanup();
	    root = null;
        }

    }

    /**
     * Uses the new lead selection path. When the selection is cleared, the path is null and
     * getClosestModule returns null, so the frame keeps its previous XML module and the validate
     * action keeps its state.
     */
    public void valueChanged(TreeSelectionEvent ev) {
    	TreePath path = ev.getNewLeadSelectionPath();
	MainAppFrame mainFrame = (MainAppFrame)MainApp.getFrame(this);
	ModuleCMBean xmlMod = getClosestModule(path);

	if (xmlMod != null) {

	    mainFrame.setXMLModule(xmlMod);
	    // The frame must have an action registered as "validate" that is a ValidateAction, or this
	    // cast fails.
	    ValidateAction action = (ValidateAction)mainFrame.getAction("validate");
	    if (xmlMod instanceof EJBJarCMBean) {
		action.setModule(xmlMod);
		action.setEnabled(true);
	    } else {
		action.setEnabled(false);
	    }
	}
    }


}
