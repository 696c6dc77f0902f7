package weblogic.tools.ui;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * A basic cell renderer tool. This class returns the renderer set in the current
 * node. If the node has no renderer, its default renderer is used.
 *
 */
public class BasicTreeCellRenderer
	implements TreeCellRenderer {

    private BasicTreeNodeRenderer defaultRenderer;

public BasicTreeCellRenderer()
{
    defaultRenderer = new BasicTreeNodeRenderer();
}

/**
 * Renders the tree cell. If no renderer is selected, uses the default renderer.
 *
 * @see javax.swing.tree.TreeCellRenderer
 * @see weblogic.tools.ui.BasicTreeNodeRenderer
 */
public Component
getTreeCellRendererComponent(JTree tree,
			     Object value,
			     boolean sel,
			     boolean expanded,
			     boolean leaf,
			     int row,
			     boolean hasFocus)
{
    TreeCellRenderer renderer = null;
	
    // Values that are not a BasicTreeNode always use the default renderer.
    if (value instanceof BasicTreeNode)
	renderer = ((BasicTreeNode)value).getRenderer();
	
    // A node whose renderer is null, such as one that has been cleaned up, falls back to the
    // default renderer.
    if (renderer == null)
	renderer = defaultRenderer;
		
    return renderer.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
}
}
