package weblogic.tools.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * A basic cell renderer tool for the tree nodes. This class implements the color and
 * icon designs that are common among implementations of the <code>
 * weblogic.tools.ui.BasicTree</code>. If no renderer is set in the node,
 * this default renderer is used.
 *
 * @see javax.swing.JTree
 * @see javax.swing.tree.DefaultTreeCellRenderer
 * @see weblogic.tools.ui.BasicTree
 * @see weblogic.tools.ui.BasicTreeNode
 */
public class BasicTreeNodeRenderer
    extends JPanel 
    implements TreeCellRenderer
{

    protected DefaultTreeCellRenderer label;

    private GridBagConstraints constraint;
    private LineBorder selectedBorder;

public BasicTreeNodeRenderer()
{
    label = new DefaultTreeCellRenderer();
    Border border = label.getBorder();
    // Adds one pixel of space on the left between the label's own border and its contents.
    EmptyBorder emptyBorder = new EmptyBorder(0, 1, 0, 0);
    label.setBorder(new CompoundBorder(border, emptyBorder));
		
    GridBagLayout gridBag = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(1, 1, 1, 1);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridy = 0;
    gbc.gridx = 0;
    setLayout(gridBag);
    add(label, gbc);
    constraint = gbc;		
    // Made once from the label's selection border color and kept for the life of the renderer.
    selectedBorder = new LineBorder(label.getBorderSelectionColor(), 1);	
}

/**
 * Adds the specified component to the parent (container) component. This component
 * is added at the next grid position used for the constraint.
 */
public Component
add(Component component)
{
    // Each added component goes into the next column of row 0; the label fills column 0, so the
    // first added component lands in column 1.
    constraint.gridx = getComponentCount();
    add(component, constraint);
    return component;
}

/**
 * Creates a tool tip and sets this renderer as the tool tip's component.
 */
public JToolTip 
createToolTip()
{
    JToolTip tip = new MultiLineToolTip();
    tip.setComponent(this);
    return tip;
}

/**
 * Returns the tool tip text of the label.
 */
public String getToolTipText(MouseEvent e)
{
    return label.getToolTipText();
}

/**
 * Renders a node in the tree, applying the node's foreground color, icon and
 * tool tip text to the label.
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
    // The panel takes the tree's background so that it blends in behind the label.
    setBackground(tree.getBackground());
    label.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
	
    if (value instanceof BasicTreeNode) {
	BasicTreeNode node = (BasicTreeNode)value;
	final Color color = node.getForeground();
	// A null color keeps the foreground the label set from the selection state.
	if (color != null) label.setForeground(color);
	// The node's icon is always applied, so a null icon removes the default leaf or folder icon.
	label.setIcon(node.getImageIcon());
	label.setToolTipText(node.getToolTipText());
    }
	
    return this;
}

public void
setEnabled(boolean enabled)
{
    // Only the label is enabled or disabled; the panel's own enabled state is never changed.
    label.setEnabled(enabled);
}
}
