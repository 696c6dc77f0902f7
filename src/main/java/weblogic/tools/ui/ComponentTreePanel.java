package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import weblogic.marathon.MainApp;

public class ComponentTreePanel extends JPanel implements TreeSelectionListener, Cleanable {

	/** Standard JTree */
	public JTree tree;

	/** Standard split pane */
	public SplitPane splitPane;

        private JScrollPane treeScroller, componentScrollPane;

	private JComponent m_component;

	public ComponentTreePanel() {
		super(new BorderLayout());

		// Create the component scroller
		componentScrollPane = new JScrollPane();
		componentScrollPane.setPreferredSize(new Dimension(100,100));
		componentScrollPane.setMinimumSize(new Dimension(0,0));
		componentScrollPane.getViewport().setViewSize(new Dimension(100,100));
		componentScrollPane.getViewport().setBackingStoreEnabled(false);
		componentScrollPane.setViewportBorder(new EmptyBorder(11,11,11,0));

		// Create a placeholder for the tree scroller
		treeScroller = new JScrollPane();

		// Clear border property out of scrollpane so that we only
		// define it in the viewport.
		componentScrollPane.setBorder(null);

		// Create split pane and set do not display until necessary
		splitPane = new SplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScroller, componentScrollPane);

		// Add splitpane
		add(splitPane);

		// Set the divider size
		splitPane.setDividerSize(7);

		// Remove border
		splitPane.setBorder(null);

		// set the divider location
		splitPane.setDividerLocation(.50);

		// Set is not visible until tree is set
		splitPane.setVisible(false);
	}

	public ComponentTreePanel(JTree tree) {
		// Call default constructor
		this();

		// Set the tree
		setTree(tree);
	}

        public void cleanup(){
		// Empty panels replace both views, so the tree and component are no longer held.
		componentScrollPane.setViewportView(new JPanel());
		treeScroller.setViewportView(new JPanel());
		setTree(null);
	}

	public JComponent getComponent() {

		return m_component;
	}

	/*
	 Preferred size: the tree's width plus the divider plus the widest
	 node component, the larger of the tree's and the tallest node
	 component's height, plus the splitpane insets.
	*/
	public Dimension getPreferredSize() {
		// Tally the Tree's width and height
		int width = 0;
		int height = 0;

		Component c = null;

		// Get the splitpane insets
		Insets insets = splitPane.getInsets();

		// A null tree adds nothing to the tree width or height.
		if( ( c = tree ) != null ) {
			Dimension size = c.getPreferredSize();
			width += size.width;
			height += size.height;
		}

		// Add the divider width
		width += splitPane.getDividerSize();

		// Get the largest component panel width and height
		Dimension ds = new Dimension(0,0);

		if( tree != null) {
			// Walks every node so the right side is sized for the largest component any node can
			// show; this assumes the root is a DefaultMutableTreeNode.
			Enumeration e = ( (DefaultMutableTreeNode) tree.getModel().getRoot() ).depthFirstEnumeration();
			while( e.hasMoreElements() ) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
				if( node instanceof ComponentTreeNode )
					c = ( (ComponentTreeNode) node ).getComponent();
				else
					c = null;
				if( c != null ) {
					Dimension d = c.getPreferredSize();
					ds.width = Math.max(ds.width,d.width);
					ds.height = Math.max(ds.height, d.height);
				}
			}
		}

		width += ds.width;
		// Height is the taller of tree and components, not their sum; e.g. a tree of 300 and
		// components of 200 give 300.
		height = Math.max(ds.height,height);

		// Add the insets width and height
		if (insets != null) {
			width += insets.left + insets.right;
			height += insets.bottom + insets.top;
		}

		return new Dimension(width, height);
	}

	/**
	 * Gets the splitpane's relative divider location.
	 *
	 */
	public double getRelativeDividerLocation() {
		return splitPane.getRelativeDividerLocation();
	}

	/**
	 * Gets the splitpane's relative divider location as a string.
	 */
	public String getRelativeDividerLocationAsString() {
		return splitPane.getRelativeDividerLocationAsString();
	}

	public JTree getTree() {
		return tree;
	}

	protected void setComponent(JComponent comp) {
		m_component = comp;

		// Pin the splitpane's divider location
		int loc = splitPane.getDividerLocation();

		// Replace the selected component
		boolean doScroll = true;
		if (comp != null) {
			if (MainApp.getInstance().isDebug())
				System.out.println("Current panel class: "+comp.getClass());
			// A component with the client property "weblogic.ui.putinscrollpane" set to false is
			// placed directly in the split pane without a scroll pane.
			Boolean b = (Boolean)comp.getClientProperty("weblogic.ui.putinscrollpane");
			if (b != null)
				doScroll = b.booleanValue();
		}

		if (!doScroll) {
			splitPane.setRightComponent(comp);

		} else {
			splitPane.setRightComponent(componentScrollPane);

			JViewport scrollerPort = componentScrollPane.getViewport();

			if (comp != null)
				scrollerPort.setViewSize(comp.getPreferredSize());

			scrollerPort.setView(comp);
		}

		// restore the divider location
		splitPane.setIntLocation(loc);
	}

	/**
	 * Sets the splitpane divider location
	 */
	public void setDividerLocation(double location) {
		splitPane.setDividerLocation(location);
	}

    public void setTree(JTree tree) {

		if (this.tree != null) {
			// The listener is removed from the old tree first, so a replaced tree no longer drives
			// this panel.
			this.tree.removeTreeSelectionListener(this);
		}

		this.tree = tree;

		// The split pane is shown right away, and hidden again below when the tree is null.
		splitPane.setVisible(true);

		treeScroller.setViewportView(tree);

		// Listen for changes to the tree
		if (tree != null) {
			tree.addTreeSelectionListener(this);
			// Selecting row 0 fires valueChanged, so the root node's component is shown at once.
			tree.addSelectionRow(0);
		}
		else {
			setComponent(null);
			splitPane.setVisible(false);
		}
	}

	public void valueChanged(TreeSelectionEvent e) {

		// Use the new lead selection path, and make sure the
		// pathCount is > 0 (ie that something is selected.)
		TreePath leadSelPath = e.getNewLeadSelectionPath();

		if (leadSelPath != null) {

			int pathCount = leadSelPath.getPathCount();

			if (pathCount > 0) {
				TreeNode selNode = (TreeNode)leadSelPath.getPathComponent(pathCount-1);

				JComponent rightComp = null;

				// Deselection events leave the current component in place, and so do nodes without
				// a component.
				if (e.isAddedPath()) {

					if (selNode instanceof ComponentTreeNode) {
						ComponentTreeNode currentNode = (ComponentTreeNode)selNode;
						if (MainApp.getInstance().isDebug())
							System.out.println("Current node: "+currentNode.getClass());
						rightComp = currentNode.getComponent();
					}
				}

				if (rightComp != null) {
					setComponent(rightComp);
				}
			}
		}
	}
}
