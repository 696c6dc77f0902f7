/*
 * Keeps a tree node's children in step with the application descriptor's JDBC connection pool
 * array. At construction it builds one JDBCNode per pool, writes the array back while its own
 * change handling is switched off, and builds a non-editable grid over the same pools, which
 * getComponent returns. When the bean reports a jdbcConnectionPools change, propertyChange
 * compares the old and new arrays, inserts or removes one child, then rewrites the array in child
 * order and refreshes the grid. Every event that passes the sendChanges flag is also forwarded to
 * the module and the superclass.
 */
package weblogic.marathon.app.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.app.panels.JDBCPanel;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BasicTree;
import weblogic.tools.ui.BeanGrid;

/**
 * An overall node for JDBC DataSources.
 */
public class AllJDBCNode extends MainAppNode implements PropertyChangeListener {
	private	static	final		MarathonTextFormatter fmt = I18N.getTextFormatter();

	private WeblogicApplicationMBean		bean;
	private	BeanGrid			beanGrid;
	BasicTree			basicTree;
	private	boolean				sendChanges = true;

	static final		String[][] GRID_DATA = 
	{
		{ "dataSourceName", fmt.getDatasourceName(), "dataSourceName" },
		{ "aclName", fmt.getJDBCAclName(), "aclName" }
	};
/**
 * AllJDBCNode constructor.
 * @param tree weblogic.marathon.MainAppTree
 */
public AllJDBCNode(MainAppTree tree, WeblogicApplicationMBean wd) {
	super(tree, null, wd);
	bean = wd;
	addListener(bean);
	populateChildNodes();
}
/**
 * Detect changes to JdbcConnectionPoolMBean array and adjust children appropriately 
 */
private void adjustChildNodes(
	JdbcConnectionPoolMBean[] oldList, 
	JdbcConnectionPoolMBean[] newList) {
	
	int len = Math.abs(oldList.length - newList.length);
	// Only single-element edits are handled; for example, old length 3 and new length 1 give a
	// delta of 2 and throw.
	if (len > 1) {
		throw new IllegalArgumentException("array delta > 1: " + len);
	}
	
	if (newList.length < oldList.length) {
		// deletion
		boolean deletionFound = false;
		// Walks both arrays in step, comparing references; the first index where they differ is
		// the removed pool, and its child sits at the same index o. Example: old [A,B,C] and new
		// [A,C] differ at index 1, so child 1 is removed.
		for (int o = 0, n = 0;
			o < oldList.length && n < newList.length; 
			o++, n++) {
			if (oldList[o] != newList[n]) {
				DefaultMutableTreeNode deleteNode = (DefaultMutableTreeNode) getChildAt(o);
				treeModel().removeNodeFromParent(deleteNode);
				deletionFound = true;
				break;
			}
		}

		// handle case where the last pool was removed from the list:
		if (!deletionFound && newList.length == oldList.length - 1) {
			int o = oldList.length - 1;
			DefaultMutableTreeNode deleteNode = 
				(DefaultMutableTreeNode) getChildAt(o);
			treeModel().removeNodeFromParent(deleteNode);
		}

	} else if (newList.length - 1 == oldList.length) {
		// addition
		int index = getChildCount(); // assume appending
		// The new pool is read from the array's last slot and appended as the last child.
		JdbcConnectionPoolMBean newBean  =  newList[newList.length-1];
		JDBCNode newNode = new JDBCNode(getTree(), newBean);
		treeModel().insertNodeInto(newNode, this, index);
	}
	
	// ensure pools own by bean are appropriately ordered 
	for (int i = 0; i < getChildCount(); i++) {
		// Overwrites newList in place with each child's bean, so the stored array follows tree
		// order; this assumes the child count equals newList's length.
		newList[i] = ((JDBCNode)getChildAt(i)).getBean();
	}
	bean.setJdbcConnectionPools(newList);
    beanGrid.setBeans(newList);
}
public JComponent getComponent() {
	return beanGrid;
}
	static void logMessage(String s) {
		System.err.println("[AllJDBCNode]: " + s);
	}
/**
 * Populate the child node list.
 */
private void populateChildNodes() {
	// create node for child connection pools
	JdbcConnectionPoolMBean[] jdbcs = bean.getJdbcConnectionPools();
	if (jdbcs == null) {
		jdbcs = new JdbcConnectionPoolMBean[0];
	}
	for (int i = 0; i < jdbcs.length; i++) {
		JDBCNode node = new JDBCNode(getTree(), jdbcs[i]);
		add(node);
		// Puts the node's bean back into the array, so the array holds the same objects the
		// children own.
		jdbcs[i] = node.getBean();
	}
	
	// suppress the change event fired while the array is set
	try {
		sendChanges = false;
		bean.setJdbcConnectionPools(jdbcs);
	} finally {
		sendChanges = true;
	}

	beanGrid = new BeanGrid(jdbcs, GRID_DATA, new JDBCPanel());
	beanGrid.setEditable(false);
	beanGrid.setParentInfo(bean, "JdbcConnectionPools");
}
public void propertyChange(PropertyChangeEvent evt) {
	String propertyName = evt.getPropertyName();
	
	if (!sendChanges)
		return;

	if (evt.getSource() == bean &&
		("jdbcConnectionPools".equalsIgnoreCase(propertyName))) {
			
		JdbcConnectionPoolMBean[] newList = bean.getJdbcConnectionPools();
		JdbcConnectionPoolMBean[] oldList =
			(JdbcConnectionPoolMBean[]) evt.getOldValue();
		try {
			// With the flag off, the setJdbcConnectionPools call inside adjustChildNodes cannot
			// re-enter this handler.
			sendChanges = false;
			adjustChildNodes(oldList, newList);
		} finally {
			sendChanges = true;
		}
	}
	module().propertyChange(evt);
	super.propertyChange(evt);
}
public String toString() {
	return fmt.getJDBCDatasources();
}
}
