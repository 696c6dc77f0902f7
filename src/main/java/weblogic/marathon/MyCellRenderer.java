/*
 * Renders tree rows with the default look, then, for ComponentTreeNode values, swaps in the node's
 * own icon for the current expanded and leaf state when it has one, and sets the node's tooltip.
 */
package weblogic.marathon;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import weblogic.tools.ui.ComponentTreeNode;

class MyCellRenderer extends DefaultTreeCellRenderer {

    public Component getTreeCellRendererComponent(
			JTree tree,
			Object value,
            boolean sel,
			boolean expanded,
			boolean leaf,
			int row,
			boolean hasFocus) {
	    // The superclass call sets the text, colours and default icon first, so the node's icon
	    // must be applied after it to take effect.
	    super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, 
													   row, hasFocus);
	    if ( value instanceof ComponentTreeNode ) {
	      ComponentTreeNode mtn = (ComponentTreeNode)value;
	      ImageIcon t = mtn.getIcon( expanded, leaf );
	      if ( t != null )
	        setIcon(t);
          setToolTipText(mtn.getToolTipText());
        }
	    return this;
    }
}
