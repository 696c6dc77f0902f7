package weblogic.tools.ui;

import java.awt.Color;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
 * A basic implementation of a JTree node. This class provides a JTree node containing
 * information such as an editor and renderer, text color, tool tip text, icon, and so on.
 *
 * @see javax.swing.JTree
 * @see weblogic.tools.ui.BasicTree
 */
public class BasicTreeNode
    extends DefaultMutableTreeNode
    implements Cleanable {
    public static final boolean debug = Boolean.getBoolean("BasicTreeNode.debug");

    private Color fg;
    private DefaultCellEditor editor;
    private String toolTipText;
    private ImageIcon icon;
    private boolean selected;
    private TreeCellRenderer renderer;
    /**
     * Typed as the package's PopupMenu; BasicTree shows it as a JPopupMenu, so the two types must
     * be compatible.
     */
    private PopupMenu popup;

public BasicTreeNode()
{
}

public BasicTreeNode(Object userObject)
{
    this();
    setUserObject(userObject);
}

/**
 * Creates a node based on the specified object and the specified cell renderer.
 *
 * @param userObject    The object held by this node.
 * 
 * @see weblogic.tools.ui.BasicTreeCellRenderer
 * @see weblogic.tools.ui.BasicTreeNodeRenderer
 */
public BasicTreeNode(Object userObject, TreeCellRenderer renderer)
{
    this(userObject);
    this.renderer = renderer;
}

/**
 * Cleans up the node. This process cleans up and removes all the child nodes, and sets
 * the user object, renderer, foreground color, editor, tool tip text, image icon and
 * pop-up menu to null.
 */
public void
cleanup()
{
    if (debug)
	logMessage("Cleaning up node: " + this);
    // The child count is taken once; children are removed only after the loop, so the indexes stay
    // valid while it runs.
    final int cc = getChildCount();
    for (int i = 0; i < cc; i++) {
	// Children of any type are accepted; only those that are Cleanable are cleaned up.
	final Object child = getChildAt(i);
	if (child instanceof Cleanable)
	    ((Cleanable)child).cleanup();
    }
    // Children are detached only after each one has been cleaned up, so the whole subtree is
    // released from the bottom up.
    removeAllChildren();
    // The selected flag is left as it is; only the data and attachments listed here are cleared.
    setUserObject(null);
    setRenderer(null);
    setForeground(null);
    setEditor(null);
    setToolTipText(null);
    setImageIcon(null);
    setMenu(null);
}

/**
 * Gets the cell editor at this seleced node.
 */
public DefaultCellEditor
getEditor()
{
    return editor;
}

/**
 * Gets the color of the font used at this selected node.
 */
public Color 
getForeground()
{
    return fg;
}

/**
 * Gets the icon assigned to this selected node.
 */
public ImageIcon
getImageIcon()
{
    if (debug)
	logMessage("RETURNING ICON " + icon);

    return icon;
}

/**
 * Gets the pop-up menu at this selected node.
 */
public PopupMenu
getMenu()
{
    return popup;
}

/**
 * Gets the cell renderer at this selected node.
 */
public TreeCellRenderer
getRenderer()
{
    return renderer;
}

/**
 * Gets the tool tip text for this selected node.
 */
public String 
getToolTipText()
{
    return toolTipText;
}

/**
 * Indicates whether this node is selected.
 */
public boolean
isSelected()
{
    return selected;
}

/**
 * Prints a message to standard output.
 */
private static void
logMessage(String message)
{
    System.out.println("[BasicTreeNode] " + message);
}

/**
 * Sets the cell editor for this selected node.
 */
public void
setEditor(DefaultCellEditor editor)
{
    this.editor = editor;	
}

/**
 * Sets the color of the font for this node.
 */
public void
setForeground(Color color)
{
    this.fg = color;
}

/**
 * Assigns a graphically illustrated image icon to this node.
 */
public void
setImageIcon(ImageIcon icon)
{
    this.icon = icon;
}

/**
 * Sets the pop up menu for this node.
 */
public void setMenu(PopupMenu popup)
{
    this.popup = popup;
}

/**
 * Sets the tree node's renderer.
 *
 * @see #getRenderer
 */
public void
setRenderer(TreeCellRenderer renderer)
{
    this.renderer = renderer;
}

/**
 * Specifies whether this node is selected.
 */
public void
setSelected(boolean selected)
{
    this.selected = selected;
}

/**
 * Sets the tool tip text for this node.
 */
public void
setToolTipText(String toolTipText)
{
    this.toolTipText = toolTipText;
}
}
