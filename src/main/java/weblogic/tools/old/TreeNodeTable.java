/*
 * Shows the children of one tree node as rows of a table and keeps the table and a JTree in step.
 * A NodeModel adds and removes each child in both places: it creates a NodeWrapper row, then
 * inserts or removes the node through the tree's DefaultTreeModel. Two listeners, installed by the
 * constructor and detached by cleanup, sync selection both ways: double-clicking a row selects the
 * matching tree path, and selecting a child of the same parent in the tree selects its row. The
 * renderers colour each row from its wrapper, and createDefaultColumnsFromModel chooses each
 * column's renderers from its class.
 */
package weblogic.tools.old;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import weblogic.tools.ui.ComponentTreeNode;

public class TreeNodeTable extends LeanTable
{
	/**
	 * Boolean.getBoolean is true only when the system property TreeNodeTable.debug equals "true",
	 * ignoring case; when it is, cleanup logs a line.
	 */
	private static final boolean debug =
		Boolean.getBoolean("TreeNodeTable.debug");

	private JTree tree;
	private DefaultMutableTreeNode parent;
	private TableListener tableListener;
	private TreeListener treeListener;

	static final TableCellRenderer 
	TNT_LEFT_ALIGNED_CELL_RENDERER = new TreeNodeTable.Renderer(JLabel.LEFT);
	static final TableCellRenderer 
	TNT_RIGHT_ALIGNED_CELL_RENDERER = new TreeNodeTable.Renderer(JLabel.RIGHT);
	static final TableCellRenderer 
	TNT_CENTERED_CELL_RENDERER = new TreeNodeTable.Renderer(JLabel.CENTER);
	static final TableCellRenderer 
	TNT_DEFAULT_CELL_RENDERER = TNT_LEFT_ALIGNED_CELL_RENDERER;
	static final TableCellRenderer 
	TNT_BOOLEAN_CELL_RENDERER = new TreeNodeTable.BooleanRenderer();

	static final TableCellRenderer 
	TNT_LEFT_ALIGNED_HEADER_RENDERER = LeanTable.LEFT_ALIGNED_HEADER_RENDERER;
	static final TableCellRenderer 
	TNT_RIGHT_ALIGNED_HEADER_RENDERER = LeanTable.RIGHT_ALIGNED_HEADER_RENDERER;
	static final TableCellRenderer 
	TNT_CENTERED_HEADER_RENDERER = LeanTable.CENTERED_HEADER_RENDERER;
	static final TableCellRenderer 
	TNT_DEFAULT_HEADER_RENDERER = LeanTable.DEFAULT_HEADER_RENDERER;

	/**
	 * Lazily filled caches, used by the fallback path in createDefaultColumnsFromModel and by
	 * NodeModel.getColumnClass.
	 */
	static Class numberClass;
	static Class booleanClass;
	static Class stringClass;

	/**
	 * The constructor sets no model, yet the methods cast getModel() to NodeModel, so a NodeModel
	 * must be installed before addChild, removeChild or cleanup is called.
	 */
	public TreeNodeTable(JTree tree, DefaultMutableTreeNode parent)
	{
		super();
		this.tree = tree;
		this.parent = parent;
		this.tableListener = new TableListener(this);
		addMouseListener(tableListener);
		this.treeListener = new TreeListener();
		tree.addTreeSelectionListener(treeListener);
	}

	public void addChild(ComponentTreeNode componentNode)
	{
		((NodeModel)getModel()).addChild(componentNode);
		// By this point the model has inserted the node under the tree parent, so its path exists
		// and can be expanded and scrolled into view.
		openChild(componentNode);
	}

	static Class classForName(String text)
	{
		Class thisClass = null;
		try {
			thisClass = Class.forName(text);
		}
		catch (ClassNotFoundException e) {
			// A missing class is reported as NoClassDefFoundError, which is unchecked, so callers
			// need no try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return thisClass;
	}

	public void cleanup()
	{
		if (debug)
			System.out.println("TreeNodeTable.cleanup");

		// The listeners come off first, so the row and tree removals that follow cause no
		// selection syncing; then the children leave both views before the references are dropped.
		removeMouseListener(tableListener);
		tree.removeTreeSelectionListener(treeListener);
		((NodeModel)getModel()).removeChildren();

		super.cleanup();
		// With these fields null, the instance must not be used after cleanup.
		tree = null;
		this.parent = null;
		tableListener = null;
		treeListener = null;
	}

	public void createDefaultColumnsFromModel()
	{
		super.createDefaultColumnsFromModel();

		Class numberClass;
		Class booleanClass;

		// Find these classes in a maximially-compatible manner
		try {
			numberClass = Class.forName("java.lang.Number");
			booleanClass = Class.forName("java.lang.Boolean");
		}
		catch (Exception e) {
			// The fallback stores the looked-up classes in the static fields, so later calls skip
			// the lookup.
			numberClass = TreeNodeTable.numberClass != null ?
				TreeNodeTable.numberClass :
				(TreeNodeTable.numberClass =
				 classForName("java.lang.Number"));
			booleanClass = TreeNodeTable.booleanClass != null ?
				TreeNodeTable.booleanClass :
				(TreeNodeTable.booleanClass =
				 classForName("java.lang.Boolean"));
		}
		/* At this point, assign header renderers and
		 * cell renderers according to the column class.
		 */
		for (int i=0; i<getColumnCount(); i++) {
			Class columnClass = getColumnClass(i);

			TableCellRenderer headerRenderer;
			TableCellRenderer cellRenderer;

			// Boolean is tested before Number, and a class matching neither gets the left-aligned
			// pair; NodeModel's getColumnClass returns String for every column, so under it every
			// column takes that default pair.
			if (booleanClass.isAssignableFrom(columnClass)) {
				headerRenderer = TNT_CENTERED_HEADER_RENDERER;
				cellRenderer = TNT_BOOLEAN_CELL_RENDERER;
			}
			else if (numberClass.isAssignableFrom(columnClass)) {
				headerRenderer = TNT_RIGHT_ALIGNED_HEADER_RENDERER;
				cellRenderer = TNT_RIGHT_ALIGNED_CELL_RENDERER;
			}
			else {
				headerRenderer = TNT_DEFAULT_HEADER_RENDERER;
				cellRenderer = TNT_DEFAULT_CELL_RENDERER;
			}
			TableColumn column = getColumnAt(i);
			column.setHeaderRenderer(headerRenderer);
			column.setCellRenderer(cellRenderer);
		}
	}

	public NodeWrapper createNodeWrapper(ComponentTreeNode node)
	{
		return new NodeWrapper(this, node);
	}

	public ComponentTreeNode getNodeAt(int index)
	{
		NodeWrapper wrapper = (NodeWrapper)wrapperAt(index);
		// If wrapperAt returns null for the index, null is returned here instead of failing.
		return (wrapper != null) ? wrapper.getNode() : null;
	}

	public ComponentTreeNode getSelectedNode()
	{
		NodeWrapper wrapper = (NodeWrapper)getSelectedWrapper();
		return (wrapper != null) ? wrapper.getNode() : null;
	}

	public void openChild(ComponentTreeNode node)
	{
		/* Open tree to show the node
		 */
		openTreePath(new TreePath(node.getPath()));
	}

	private void openTreePath(TreePath path)
	{
		/* Open tree to reveal the tree path.
		 */
		tree.makeVisible(path);
		tree.scrollPathToVisible(path);
	}

	public void removeChild(ComponentTreeNode node)
	{
		((NodeModel)getModel()).removeChild(node);
	}

	public void selectChild(ComponentTreeNode node)
	{
		TreePath path = new TreePath(node.getPath());
		openTreePath(path);
		// addSelectionPath adds to any existing tree selection, whereas the double-click handler
		// replaces it.
		tree.addSelectionPath(path);
	}

	static class TableListener extends MouseAdapter
	{
		private final TreeNodeTable owner;

		TableListener(TreeNodeTable owner)
		{
			super();
			this.owner = owner;
		}

		public void mouseClicked(MouseEvent event)
		{
			// Acts on the second click of a double-click and uses the table's current selection
			// rather than the clicked point.
			if (event.getClickCount() == 2) {
				NodeWrapper wrapper = (NodeWrapper)owner.getSelectedWrapper();
				if (wrapper != null) {
					DefaultMutableTreeNode node = wrapper.getNode();
					// Setting the tree selection fires TreeListener, which selects the same row
					// again.
					if (node != null)
						owner.tree.setSelectionPath(new TreePath(node.getPath()));
				}
			}
		}
	}

	class TreeListener implements TreeSelectionListener
	{
		public void valueChanged(TreeSelectionEvent event)
		{
			TreePath path = event.getNewLeadSelectionPath();
			if (path != null) {
				ComponentTreeNode node = (ComponentTreeNode)path.getLastPathComponent();
				// Only nodes under this table's parent have rows; a selection elsewhere in the
				// tree leaves the table as it is, and a node with no row (index -1) is ignored.
				if (parent.equals(node.getParent())) {
					int index = indexOfWrapperFor(node);
					if (index != -1)
						selectRow(index);
				}
			}
		}
	}

	public static class BooleanRenderer extends LeanTable.BasicBooleanRenderer
	{
		public Component getTableCellRendererComponent(JTable table,
													   Object value, 
													   boolean isselected, 
													   boolean hasFocus, 
													   int row,
													   int column)
		{
			NodeWrapper wrapper =
				(NodeWrapper)((TreeNodeTable)table).wrapperAt(row);
			// The row colour is set before the base renderer runs and again after it when not
			// null, so a wrapper colour overrides any foreground the base call sets, while a null
			// colour keeps the base choice.
			setForeground(wrapper.color);
			super.getTableCellRendererComponent(table,
												value,
												isselected,
												hasFocus,
												row,
												column);
			if (wrapper.color != null)
				setForeground(wrapper.color);
			return this;
		}
	}

	public static class Renderer extends LeanTable.BasicCellRenderer
	{
		public Renderer(int alignment)
		{
			super(alignment);
		}

		public Component getTableCellRendererComponent(JTable table,
													   Object value, 
													   boolean isselected, 
													   boolean hasFocus, 
													   int row,
													   int column)
		{
			NodeWrapper wrapper =
				(NodeWrapper)((TreeNodeTable)table).wrapperAt(row);
			// Same ordering as BooleanRenderer, so a wrapper colour wins over the base renderer's
			// foreground.
			setForeground(wrapper.color);
			super.getTableCellRendererComponent(table,
												value,
												isselected,
												hasFocus,
												row,
												column);
			if (wrapper.color != null)
				setForeground(wrapper.color);
			return this;
		}
	}

	public static class NodeWrapper extends LeanTable.Wrapper
	{
		private final TreeNodeTable owner;
		/**
		 * Row foreground read by both renderers; null keeps the base renderer's colour.
		 */
		Color color;

		public NodeWrapper(TreeNodeTable owner, ComponentTreeNode node)
		{
			// The row gets one cell per model column, and column 0 shows the node's toString text;
			// no other cell is filled here.
			super(node, ((NodeModel)owner.getModel()).getColumnCount());
			this.owner = owner;
			setElementAt(node.toString(), 0);
		}

		public ComponentTreeNode getNode()
		{
			return (ComponentTreeNode)getObject();
		}
	}

	public static class NodeModel extends LeanTable.Model implements Comparator
	{
		private final TreeNodeTable owner;
		private DefaultMutableTreeNode parent;

		public NodeModel(TreeNodeTable owner,
						 String[] columnNames,
						 DefaultMutableTreeNode parent)
		{
			super(columnNames);
			this.owner = owner;
			this.parent = parent;
		}

		public void addChild(ComponentTreeNode node)
		{
			// The row is added and selected before the node enters the tree, and the node is then
			// inserted as the last child of parent; insertNodeInto notifies the tree's listeners
			// of the new node.
			NodeWrapper wrapper = owner.createNodeWrapper(node);
			owner.addWrapper(wrapper);
			owner.selectWrapper(wrapper);
			DefaultTreeModel treeModel =
				(DefaultTreeModel)owner.tree.getModel();
			treeModel.insertNodeInto(node,
									 parent,
									 parent.getChildCount());
		}

		public int compare(Object object1, Object object2)
		{
			NodeWrapper w1 = (NodeWrapper)object1;
			NodeWrapper w2 = (NodeWrapper)object2;
			String s1 = w1.getNode().toString();
			String s2 = w2.getNode().toString();
			// getComparator returns this model, so rows are sorted by owner.order applied to the
			// nodes' toString text.
			return owner.order(s1, s2);
		}

		public Class getColumnClass(int columnIndex)
		{
			// Every column reports String; the class is looked up once and cached in the static
			// field.
			return stringClass != null ? stringClass :
				(stringClass =
				 classForName("java.lang.String"));
		}

		public Comparator getComparator()
		{
			return this;
		}

		public void removeChild(ComponentTreeNode node)
		{
			// A node with no row (index -1) is skipped entirely, so it stays in the tree and is
			// not cleaned up; otherwise the row goes first, then the node leaves the tree model,
			// then it is cleaned up.
			int index = owner.indexOfWrapperFor(node);
			if (index != -1) {
				wrapperAt(index);
				owner.removeWrapperAt(index);
				DefaultTreeModel treeModel =
					(DefaultTreeModel)owner.tree.getModel();
				treeModel.removeNodeFromParent(node);
				node.cleanup();
			}
		}

		public void removeChildren()
		{
			// Walks the tree parent's children from last to first, because each removal shifts the
			// indices of the children after it.
			for (int i=parent.getChildCount()-1; i>=0; i--)
				removeChild((ComponentTreeNode)parent.getChildAt(i));
		}

		public void setChildren(ComponentTreeNode[] nodes)
		{
			// Replaces every row; a null array just clears them, and the columns are refit to the
			// new rows at the end.
			this.removeChildren();
			if (nodes != null)
				for (int i=0; i<nodes.length; i++)
					addChild(nodes[i]);
			owner.sizeColumnsToFit();
		}
	}
}
