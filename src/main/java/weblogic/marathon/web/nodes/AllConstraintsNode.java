package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.web.panels.SecurityConstraintPanel;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.tools.ui.BeanGrid;

/**
 * Tree node for the web descriptor's security constraints; it listens to the descriptor and keeps
 * one SecurityConstraintNode child per array entry, in array order.
 */
public class AllConstraintsNode extends MainAppNode
  implements PropertyChangeListener 
{

  //
  // Non-persistent members.
  //
  BeanGrid panel;
  WebAppDescriptor bean;

  // panel for editing securityConstraints
  private static final String[][] GRID_DATA = {
    {
      "displayString", 
      fmt.getDisplayName(),
      "displayName"
    }
  };

  public AllConstraintsNode(Object userObject, 
    WebAppDescriptor wad, MainAppTree tree) {
    
    // The parent is null here; getComponent later casts getParent() to TopDescriptorNode, so the
    // node must be attached under one before its panel is built.
    super(tree, null, userObject);
    bean = wad;
    if (bean == null) {
      throw new NullPointerException("bean is null");
    }
    // The listener is registered before the children are built, so a later setSecurityConstraints
    // call is seen by propertyChange.
    addListeners();
    populateChildNodes();
  }

  private void addListeners() {
    // listener to constraint changes
    bean.addPropertyChangeListener(this);
  }

  public JComponent getComponent() {
    if (bean == null) {
      return null;
    }
    // The grid is built once and reused; each later call only refreshes its beans and parent info.
    if (panel == null) {
      // kind of a hack to get the roles panel and pass it along to the 
      // security constraint panel
      TopDescriptorNode topDesc = (TopDescriptorNode)getParent();

      SecurityConstraintPanel scp = 
        new SecurityConstraintPanel(topDesc.getRolesNode());
      // The grid starts empty and is filled by setBeans below, so creation and refresh follow one
      // path.
      panel = new BeanGrid(new SecurityConstraintMBean[0], GRID_DATA, scp);
      panel.setEditable(false);
    }

    SecurityConstraintMBean[] securityConstraints =
      bean.getSecurityConstraints();
    if (securityConstraints == null) {
      securityConstraints = new SecurityConstraintMBean[0];
    }
    panel.setBeans(securityConstraints);
    panel.setParentInfo(bean, "securityConstraints"); 
    return panel;
  }

  private void p(String s)
  {
    System.err.println("[AllConstraintsNode]: " + s);
  }

  public void populateChildNodes() {
    SecurityConstraintMBean[] securityConstraints = 
      bean.getSecurityConstraints();
    // A null array is replaced on the descriptor itself, so later reads and change events see an
    // empty array rather than null.
    if (securityConstraints == null) {
      securityConstraints = new SecurityConstraintMBean[0];
      bean.setSecurityConstraints(securityConstraints);
    }
    for (int i = 0; i < securityConstraints.length; i++) {
      add(new SecurityConstraintNode(securityConstraints[i], getTree()));
    }    
  }

  /**
   * Keeps the child nodes in step with the bean's securityConstraints
   * array when a single security constraint is added or removed.
   *
   * @see SecurityConstraintNode
   */
  public void propertyChange(PropertyChangeEvent event) {
    // Events from other sources and other properties are ignored; only the whole
    // securityConstraints array is handled.
    if (bean == null || bean != event.getSource() )
      return;

    String propname = event.getPropertyName();

    if (!"securityConstraints".equalsIgnoreCase(propname))
      return;

    DefaultTreeModel treeModel = treeModel();

    SecurityConstraintMBean[] oldValue = 
      (SecurityConstraintMBean[])event.getOldValue();

    if (oldValue == null)
      oldValue = new SecurityConstraintMBean[0];

    SecurityConstraintMBean[] newValue = 
      (SecurityConstraintMBean[])event.getNewValue();

    if (newValue == null)
      newValue = new SecurityConstraintMBean[0];

    // The user object tracks the latest array, so it always matches the descriptor after an event.
    setUserObject(newValue);

    //
    // Only one add OR delete will happen in real use, that is
    // delta SHOULD NEVER be > 1
    //
    int delta = Math.abs(oldValue.length - newValue.length);
    // The diff below assumes exactly one insert or one delete; a larger difference cannot be
    // mapped onto the children and is rejected.
    if (delta > 1) {
        throw new IllegalArgumentException("array delta > 1: " + delta);
    }

    /* Determine Delete
     * The first change in the child array indicates a deletion event
     * only if the bean at that position in the user object array
     * does not equal the child node value.
     */
    boolean deleted = false;
    int newI = 0;
    // Walks both arrays by identity; a mismatch marks the old entry as removed and advances only
    // the old index. Example: old [a,b,c], new [a,c] removes the child at 1.
    for (int oldI = 0; oldI < oldValue.length && newI < newValue.length; oldI++) {
      if (oldValue[oldI] != newValue[newI]) {
        treeModel.removeNodeFromParent((DefaultMutableTreeNode)getChildAt(oldI));
        deleted = true;
      }
      else
        newI++;
    }
    //
    // If a node was probably deleted and we didn't see an obvious deletion,
    // then delete the last node.
    //
    if (!deleted && newValue.length == oldValue.length-1) { 
	// No mismatch on a shrink means the removed entry was the last one, e.g. old [a,b], new [a].
	int newIX = oldValue.length-1;
	deleted = true;
      	DefaultMutableTreeNode child = (DefaultMutableTreeNode)getChildAt(newIX);
        treeModel.removeNodeFromParent(child);
    }

    /* Determine Add
     * If the length of the new array is one greater than the old array
     * then this means we had an add event.
     */
    if (newValue.length - 1 == oldValue.length) {
      // Additions are taken as appended, so the last new entry becomes the last child.
      int index = getChildCount();
      SecurityConstraintMBean child = newValue[newValue.length-1];
      treeModel.insertNodeInto(
        new SecurityConstraintNode(child, getTree()), this, index);
    }
  }  

  public String toString() {
    return fmt.getSecurityConstraints();
  }
}
