package weblogic.tools.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JPopupMenu;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A basic implementation of <code>javax.swing.JTree</code>. This class provides functionality
 * that is common to all subclasses of JTree. It provides the ability to select
 * nodes as the selection changes, and cleanup functionality.
 *
 * @see javax.swing.JTree
 */
public class BasicTree
	extends JTree
	implements TreeSelectionListener, Cleanable {
    private static final int MIN_WIDTH = 200;
    
    /**
     * Read once when the class loads, so the system property must be set before any tree class is
     * used.
     */
    private static final boolean debug = Boolean.getBoolean("BasicTree.debug");

    private BasicTreeNode selectedNode;
    private BasicTreeMouseAdapter mouseListener;
	
public BasicTree()
{
    ToolTipManager.sharedInstance().registerComponent(this);
		
    setCellRenderer(new BasicTreeCellRenderer());
    addTreeSelectionListener(this);
    addMouseListener(mouseListener = new BasicTreeMouseAdapter(this));
    setVisibleRowCount(4);
    // A negative row height makes the tree ask the renderer for each row's height, so rows may
    // vary in size.
    setRowHeight(-1);  // let the renderer set row height
}

/**
 * Cleans up this tree and all its nodes. This process sets all the child nodes, as well
 * as the renderer, tool tip text, listeners, and selected node to null or
 * removes them.
 */
public void
cleanup()
{
    // The old root is read before it is replaced, since after setRoot the model no longer leads to
    // it.
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)getModel().getRoot();
    removeMouseListener(mouseListener);
    ((DefaultTreeModel)getModel()).setRoot(new ComponentTreeNode());  // replace root before cleaning up the old one
    // Only a BasicTreeNode root is cleaned up; other root types are simply dropped.
    if (node instanceof BasicTreeNode)
	((BasicTreeNode)node).cleanup();
    node = null;
    setCellRenderer(null);
    setToolTipText(null);
    removeTreeSelectionListener(this);
    removeMouseListener(mouseListener);
    selectedNode = null;
    mouseListener = null;
}

/**
 * Creates a tool tip for the tree.
 */
public JToolTip
createToolTip()
{
    JToolTip tip = new MultiLineToolTip();
    tip.setComponent(this);
	
    return tip;
}

/**
 * Gets the minimum size of the tree, with a width of at least 200 pixels.
 */
public Dimension
getMinimumSize()
{
    Dimension dim = super.getMinimumSize();
    // Only the width is raised to at least 200; the height stays as the superclass computes it.
    dim.width = Math.max(dim.width, MIN_WIDTH);
	
    return dim;
}

/**
 * Gets the preferred size of the tree's viewport.
 */
public Dimension
getPreferredScrollableViewportSize()
{
    return new Dimension(MIN_WIDTH, MIN_WIDTH);
}

/**
 * Gets the selected node for the tree.
 */
public BasicTreeNode
getSelectedNode()
{
    return selectedNode;
}

/**
 * Reveals the specified node in the tree.
 */
public void
openNode(BasicTreeNode node)
{
    // The node must already be in this tree's model, because the path is built from its ancestors
    // up to the root.
    makeVisible(new TreePath(node.getPath()));
}

/**
 * Reveals the specified node later, on the event dispatch thread.
 */
public void
openNodeLater(final BasicTreeNode node)
{
    SwingUtilities.invokeLater(new Runnable() {

	    public void run() {
		openNode(node);
	    }
	});
}

/**
 * Selects the specified node.
 */
public void
selectNode(BasicTreeNode node)
{
    // Makes the node visible, selects it, then scrolls to it; scrolling before the node is visible
    // could miss rows that are not yet laid out.
    TreePath path = new TreePath(node.getPath());
	
    makeVisible(path);
    setSelectionPath(path);
    scrollPathToVisible(path);
}

/**
 * Selects the specified node later, on the event dispatch thread.
 */
public void
selectNodeLater(final BasicTreeNode node)
{
    SwingUtilities.invokeLater(new Runnable() {

	    public void run() {
		selectNode(node);
	    }
	});
}

/**
 * Sets the specified node as the selected node.
 */
public void
setSelectedNode(BasicTreeNode node)
{
    // The old node is cleared first so that at most one node has its selected flag set at any
    // time.
    if (selectedNode != null) {
	selectedNode.setSelected(false);
    }
	
    selectedNode = node;
	
    if (selectedNode != null) {
	selectedNode.setSelected(true);
    }
}

private void
setSelectedPath(TreePath path)
{
    TreeNode node = (TreeNode)path.getLastPathComponent();
	
    // Nodes that are not a BasicTreeNode leave the current selected node unchanged.
    if (node != null && node instanceof BasicTreeNode)
	setSelectedNode((BasicTreeNode)node);
	
}

public void
valueChanged(TreeSelectionEvent e)
{
    // When the change only removes paths, the selected node is cleared instead of being moved.
    if (e.isAddedPath()) {
	TreePath newLeadSelectionPath = e.getNewLeadSelectionPath();
		
	if (newLeadSelectionPath != null) {
	    // The cast assumes every selectable node is a BasicTreeNode; any other node type throws
	    // ClassCastException here.
	    BasicTreeNode node = (BasicTreeNode)newLeadSelectionPath.getLastPathComponent();
	    DefaultCellEditor editor = node.getEditor();
	    setCellEditor(editor);
	    // Editing is turned on only while the lead node supplies an editor, so nodes without one
	    // cannot be edited.
	    setEditable(editor != null);
	    setSelectedPath(newLeadSelectionPath);
	}
    } else if (selectedNode != null) {
	selectedNode.setSelected(false);
	selectedNode = null;
    }
}

/**
 * Static so it holds the tree only through its own field, which cleanup releases once the listener
 * is removed.
 */
static class BasicTreeMouseAdapter
    extends MouseAdapter {
private final BasicTree tree;
	
BasicTreeMouseAdapter(BasicTree tree)
{
    this.tree = tree;
}

private BasicTreeNode
getEventNode(MouseEvent e)
{
    BasicTreeNode eventNode = null;
    TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		
    if (path != null)
	eventNode = (BasicTreeNode)path.getLastPathComponent();
		
    return eventNode;
}
	
public void mouseClicked(MouseEvent e)
{
    // A click that opens a menu does not change the selection.
    if (!testPopup(e)) {
	TreePath path = tree.getPathForLocation(e.getX(), e.getY());

	if (path != null)
	    tree.setSelectedPath(path);
    }
}
	
public void
mousePressed(MouseEvent e)
{
    // Checked on both press and release because the platform decides which of the two is the popup
    // trigger.
    testPopup(e);
}
	
public void mouseReleased(MouseEvent e)
{
    testPopup(e);
}
	
boolean
testPopup(MouseEvent e)
{
    BasicTreeNode node = getEventNode(e);
    // The node is resolved first so the menu opens only over a node that has one.
    JPopupMenu menu = (node != null) ? node.getMenu() : null;
	
    if (menu != null && e.isPopupTrigger()) {
	// The menu opens at the event's coordinates, relative to the component that received the
	// event.
	menu.show((Component)e.getSource(), e.getX(), e.getY());
	return true;
    }
	
    return false;
}
    }
}
