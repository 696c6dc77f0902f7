package weblogic.marathon.app.nodes;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.management.descriptors.application.weblogic.EjbMBean;
import weblogic.management.descriptors.application.weblogic.EntityCacheMBean;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.SmartCompError;
import weblogic.marathon.app.panels.EntityPanel;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.EarCMBean;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.utils.Debug;

/**
 * Node holding the EJB settings and entity caches of an application.
 */
public class AllEntitiesNode extends MainAppNode implements PropertyChangeListener {
	private JPanel				panel;
	BeanGrid					beanGrid;
	private EjbMBean			bean;
	PropertyPanel fieldPanel;
	private boolean				sendChanges = true;

	/**
	 * Each row is {property, label, property}. Labels are resolved once, when the class is
	 * initialized.
	 */
	static final		String[][] EJB_DATA = {
		{ "startMdbsWithApplication", fmt.getStartMsgDrivenBeansWithApp(), "startMdbsWithApplication" }
	};
	static final		String[][] ENT_GRID_DATA = {
		{ "entityCacheName", fmt.getEntityCacheName(), "entityCacheName"   },
		{ "cachingStrategy", fmt.getCachingStrategy(), "cachingStrategy" }
	};
/**
 * AllEntitiesNode constructor.
 * @param tree weblogic.marathon.MainAppTree
 */
public AllEntitiesNode(MainAppTree tree, EjbMBean eb) {
	super(tree, null, eb);
	bean = eb;
	addListener(bean);
	populateChildNodes();
}
/**
 * Detect changes to EntityCACHEs array and adjust children appropriately 
 */
private void adjustChildNodes(
	EntityCacheMBean[] oldCaches,
	EntityCacheMBean[] newCaches) {
	
	// Only single-element changes are handled. A difference of two or more throws before any node
	// is touched.
	int len = Math.abs(oldCaches.length - newCaches.length);
	if (len > 1) {
		throw new IllegalArgumentException("array delta > 1: " + len);
	}
	if (newCaches.length < oldCaches.length) {
		// deletion
		boolean deletionFound = false;
		// The arrays are walked in step, comparing by identity. The first differing index is the
		// removed child, e.g. old [A,B,C] and new [A,C] removes child 1.
		for (int o = 0, n = 0;
			o < oldCaches.length && n < newCaches.length; 
			o++, n++) {
			if (oldCaches[o] != newCaches[n]) {
				DefaultMutableTreeNode deleteNode = (DefaultMutableTreeNode) getChildAt(o);
				treeModel().removeNodeFromParent(deleteNode);
				deletionFound = true;
				break;
			}
		}

		// handle case where the last cache was removed from the list:
		if (!deletionFound && newCaches.length == oldCaches.length - 1) {
			int o = oldCaches.length - 1;
			DefaultMutableTreeNode deleteNode = 
				(DefaultMutableTreeNode) getChildAt(o);
			treeModel().removeNodeFromParent(deleteNode);
		}

	} else if (newCaches.length - 1 == oldCaches.length) {
		// addition
		int index = getChildCount(); // assume appending
		// An addition is assumed to be the last array entry and is appended as the last child.
		EntityCacheMBean newBean  =  newCaches[newCaches.length-1];
		EntityNode newNode = new EntityNode(getTree(), newBean);
		treeModel().insertNodeInto(newNode, this, index);
	}
	
	// ensure caches own by bean are appropriately ordered 
	for (int i = 0; i < getChildCount(); i++) {
		newCaches[i] = ((EntityNode)getChildAt(i)).getBean();
	}
	// The caller has sendChanges false here, so the event fired by this setter is ignored.
	bean.setEntityCaches(newCaches);
	beanGrid.setBeans(newCaches);
}
private void dumpArrayList(ArrayList al) {
	Debug.say("DUMPING ARRAY LIST");
	for (Iterator i = al.iterator(); i.hasNext();) {
		Debug.say(" " + i.next());
	}
}
/**
 * This method examines all EJBs in the GUI for dependencies to the
 * entity cache reference that is trying to be deleted. If a dependency
 * is detected then the entity cache reference cannot be deleted. An error
 * is set in this case and the method returns true.
 * @param availableCaches names of the entity cache references that
 * remain after the deletion.
 */
final boolean entityCacheHasDependencies(ArrayList availableCaches) {
	HashSet errorSet = new HashSet();
	boolean errorsExist = false;
	MainAppFrame frame = MainApp.getInstance().getFrame();

	// retrieve all EJBs from the GUI:
	EJBJarCMBean[] jars = ((EarCMBean)frame.getModule()).getJars();
	
	String err_str = "An EJB in this application is referring to the " +
		"Entity Cache Ref that you are trying to delete. You cannot " +
		"delete this Entity Cache Ref until all the references to " +
		"it are removed.";
	for (int i = 0; i < jars.length; i++) {
 		EntityCMBean[] ents = jars[i].getEntityBeans();
 		for (int j = 0; j < ents.length; j++) {
 			BaseEJBCMBean ent = ents[j];
 			// Only entities that refer to a cache by name are checked. A reference to a name
 			// missing from availableCaches is an error.
 			if (ent.getCache().isCacheRef()) {
 				// dump entity cache ref to errorSet and appropriate
 				// error message
 				String entityRefName = ent.getCache().getEntityCacheName();
 				if (!availableCaches.contains(entityRefName)) {
 					errorSet.add(new SmartCompError(
 						ent.getEJBName(), "<entity-cache-name>",
 						entityRefName, err_str));
 					errorsExist = true;
 				}
 			} // end if
 		} // end for loop
	} // end for loop

	// The frame's errors are always replaced, so an empty set clears earlier errors when nothing
	// depends on the cache.
	frame.setErrors(errorSet);
	return errorsExist;
}
public JComponent getComponent() {
	if (bean == null) {
		return null;
	}
	fieldPanel.setEditingBean(bean);
	
	return panel;
}
static void logMessage(String s) {
	System.err.println("[AllEntitiesNode]: " + s);
}
/**
 * Populate the child node list.
 */
private void populateChildNodes() {

	// create EntityNodes for child EntityCACHEs
	EntityCacheMBean[] entities = bean.getEntityCaches();
	if (entities == null) {
		entities = new EntityCacheMBean[0];
	}
	for (int i = 0; i < entities.length; i++) {
		EntityNode node = new EntityNode(getTree(), entities[i]);
		add(node);
		// Each node's bean is stored back so the array the bean holds matches the child nodes.
		entities[i] = node.getBean();
	}
	
	// suppress the change event fired while the array is set
	try {
		sendChanges = false;
		bean.setEntityCaches(entities);
	} finally {
		sendChanges = true;
	}

	beanGrid = new BeanGrid(entities, ENT_GRID_DATA, new EntityPanel()) {
		public void doDelete(int row) {
			// This collects the names of every cache except the row being deleted. The row is
			// deleted only if no entity refers to a removed name.
			Object[] current = beanGrid.getBeans();
				
			ArrayList availableCaches = new ArrayList();
			for (int i = 0; i < current.length; i++) {
				EntityCacheMBean cache = (EntityCacheMBean) current[i];
				if (i != row) {
					availableCaches.add(cache.getEntityCacheName());
				}
			}
            
			// check whether if an EJB is pointing to this entity cache ref
			if (!entityCacheHasDependencies(availableCaches)) {
				super.doDelete(row);
			}
		}
	};

	beanGrid.setParentInfo(bean, "entityCaches");
	beanGrid.setEditable(false);
	panel = new JPanel();
	panel.setLayout(new BorderLayout());
	
	fieldPanel = new PropertyPanel(
		null,
		EjbMBean.class,
			EJB_DATA );

	panel.add(fieldPanel, BorderLayout.NORTH);
	panel.add(beanGrid, BorderLayout.CENTER);
}
public void propertyChange(PropertyChangeEvent evt) {
	// Events arriving while this node updates the bean itself are dropped entirely, including the
	// superclass handling.
	if (!sendChanges)
		return;
	String propertyName = evt.getPropertyName();

	if (evt.getSource() == bean &&
		("entityCaches".equalsIgnoreCase(propertyName))) {
			
		EntityCacheMBean[] newCaches = bean.getEntityCaches();
		// A null array is treated as empty, so the length comparison below never sees null.
		if (newCaches == null) {
			newCaches = new EntityCacheMBean[0];
		}

		EntityCacheMBean[] oldCaches = (EntityCacheMBean[]) evt.getOldValue();
		try {
			sendChanges = false;
			adjustChildNodes(oldCaches, newCaches);
		} finally {
			sendChanges = true;
		}
	}
	
	module().propertyChange(evt);
	super.propertyChange(evt);
}
public String toString() {
	return fmt.getEJBSettings();
}
}
