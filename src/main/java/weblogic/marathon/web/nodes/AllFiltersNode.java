/*
 * Shows a web application's filters as a tree branch and as a read-only grid, and keeps both in
 * step with the descriptor. The constructor takes the standard descriptor from the module, listens
 * to its whole filter array, and builds one child per filter while also listening to each filter.
 * When the array grows or shrinks by one, propertyChange adds or removes the matching child. When
 * a filter is renamed, adjustSorting moves its node and rewrites the array in name order. The
 * sendChanges flag mutes propertyChange while that array is written back, so the write is not
 * handled as a second edit.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.web.panels.FilterPanel;
import weblogic.servlet.internal.dd.FilterDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.tools.ui.BeanGrid;

public class AllFiltersNode extends MainAppNode
  implements PropertyChangeListener, ModuleNode
{

  //
  // Non-persistent members.
  //
  BeanGrid panel;
  /**
   * Standard web-app descriptor; its filters array is the source for both the child nodes and the
   * grid.
   */
  WebAppDescriptor bean;

  WebBean        module;
  /**
   * Set to false only around the array write in adjustSorting, so propertyChange ignores the event
   * that the write fires.
   */
  private boolean sendChanges  = true ;



  // panel for editing filters
  private static final String[][] PROP_DATA = {
    {
      "filterName",
      fmt.getFilterName(),
      "filterName"
    },
    {
      "filterClass",
      fmt.getFilterClass(),
      "filterClass"
    }
  };

  public AllFiltersNode(Object userObject, WebBean mod, MainAppTree tree) {
    super(tree, null, userObject);
    module = mod;
    // The module's descriptor is cast to TopDescriptor, and its standard part is used; a null
    // result stops construction.
    bean = ((TopDescriptor)module.getDescriptor()).getStandard();
    if (bean == null) {
      throw new NullPointerException("bean is null");
    }

    bean.addPropertyChangeListener(this);
    populateChildNodes();
  }

  // moves the renamed filter's node to its place in name order and
  // rebuilds the descriptor's filter array in that order
  private void
  adjustSorting(FilterMBean nbean)
  {
    
    FilterNode node = null;
    // lim still counts the renamed node, so it is also the length of the rebuilt array.
    int lim = getChildCount();
    for (int i = 0; i < lim; i++)
    {
        FilterNode n = (FilterNode)getChildAt(i);
        if (nbean == n.bean)
        {
            node = n;
            break;
        }
    }
    if (node == null)
    {
        return;
    }

    // This detaches the node without going through the tree model, so views get no event; the
    // reload at the end refreshes them.
    remove(node);

    FilterMBean[] newfdesc = new FilterMBean[lim];

    int     insertAt = -1 ;
    int     j = 0 ;
    String filterName = nbean.getFilterName();
    // Copies the remaining nodes' beans, shifting them up one slot from the first name that sorts
    // after the new name. Example: children A, X, D with X renamed to C; after removal i=0 puts A
    // in slot 0, and i=1 finds C < D, so insertAt=1 and D goes to slot 2.
    for (int i = 0; i < lim -1 ; i++) {
      FilterNode n = (FilterNode)getChildAt(i);
      // String.compareTo is case-sensitive, and each remaining node is compared by its toString().
      int rc = filterName.compareTo(n.toString()) ;
      if ( insertAt == -1 && rc < 0)
      {
          insertAt = i ;
          j = 1 ;
      }
      newfdesc[j+i] = n.bean ;
    }

    // No remaining name sorts after the new one, so the renamed filter goes in the last slot.
    if ( insertAt == -1)
    {
        insertAt = lim - 1 ;
    }
    newfdesc[insertAt] = nbean;
    
    try {
        // Mutes this listener so the filters event fired by the write is not treated as an add or
        // delete.
        sendChanges = false ;
        bean.setFilters(newfdesc);
    } finally {
        sendChanges = true ;
    }
    if ( panel != null) panel.setBeans(newfdesc);

    // insertAt is both the array slot and the child index, so the tree and the descriptor end up
    // in the same order.
    treeModel().insertNodeInto(node, this, insertAt);
    treeModel().reload(this) ; 
  }

  public JComponent getComponent() {
    if (bean == null) {
      return null;
    }
    FilterMBean[] filters = bean.getFilters();
    if (filters == null) {
      filters = new FilterMBean[0];
    }

    // The grid is built on the first call; every call then reloads it with the current filters and
    // the parent info.
    if (panel == null) {
      FilterPanel fp = new FilterPanel(null, module());
      panel = new BeanGrid(filters, PROP_DATA, fp);
      panel.setEditable(false);
    }

    panel.setBeans(filters);
    
    panel.setParentInfo(bean, "filters"); 
    return panel;
  }

  public ModuleCMBean
  getModule()
  {
      return module ;
  }

  
  private void p(String s) {
    System.err.println("[FiltersNode]: " + s);
  }

  public void populateChildNodes() {
    FilterMBean[] servlets = bean.getFilters();
    if (servlets == null) {
      servlets = new FilterMBean[0];
      bean.setFilters(servlets);
    }

    for (int i = 0; i < servlets.length; i++) {
      FilterNode c = new FilterNode(servlets[i], getTree(), getModule());
      ((FilterDescriptor)servlets[i]).addPropertyChangeListener(this);
      add(c);
    }

  }

  public void propertyChange(PropertyChangeEvent event) {
      
      if ( !sendChanges) return ;


      String propname = event.getPropertyName();      
      Object source = event.getSource();

      // This test comes before the source check below, because rename events come from single
      // filters, not from the descriptor.
      if ( propname.equalsIgnoreCase("filterName" ) &&
           source != null &&
           source instanceof FilterMBean)
      {
          adjustSorting((FilterMBean)source);
          return ;
      }
      

      if (bean == null || bean != event.getSource() )
        return;

      if (!"filters".equalsIgnoreCase(propname))
        return;

     FilterMBean[] oldValue = (FilterMBean[])event.getOldValue();

    if (oldValue == null)
      oldValue = new FilterMBean[0];

    FilterMBean[] newValue = (FilterMBean[])event.getNewValue();

    if (newValue == null)
      newValue = new FilterMBean[0];


    setUserObject(newValue);

    // Positive means a filter was added, negative means one was removed; a change of 0 edits no
    // children.
    int delta = newValue.length - oldValue.length;
    if (Math.abs(delta) > 1) {
        throw new IllegalArgumentException("array delta > 1: " + delta);
    }

    if ( delta == -1)  // delete case
    {
        
        DefaultMutableTreeNode child = null; 
        int newI = 0 ;
        int oldI = 0 ;
        
        // Walks both arrays in step to the first bean that differs. Example: old a,b,c and new a,c
        // differ at index 1, so child 1 is removed.
        for (; oldI < oldValue.length && newI < newValue.length ; oldI++, newI++) {
            if (oldValue[oldI] != newValue[newI]) {
                child = (DefaultMutableTreeNode)getChildAt(oldI);
                break;
            }
        }

        // Every shared position matched, so the removed filter was the last one.
        if (child == null) { // the removed guy is at the end
            child = (DefaultMutableTreeNode)getChildAt(oldValue.length-1);
        }

        ((FilterDescriptor)((FilterNode)child).bean).removePropertyChangeListener(this);
	// Going through the tree model notifies the views of the removal.
	treeModel().removeNodeFromParent(child);
            
    }
    else if (delta == 1)  // must be insert
    {
        FilterMBean n = null ;
        int count = getChildCount() ;
        int i = 0 ;
        // Finds the first child whose bean differs from the new array; that index is where the new
        // filter was inserted.
        for (; i < count ; i++)
        {
            FilterNode cp = (FilterNode)getChildAt(i) ;
            if (newValue[i] != cp.bean)
            {
                n = newValue[i] ;
                break;
            }
        }
        // Every child matched, so the new filter was appended and sits at index count; i also
        // equals count here.
        if (n == null) n = newValue[count] ;


        ((FilterDescriptor)n).addPropertyChangeListener(this) ;
                    
        // The node is inserted at i, matching the filter's position in the new array.
        FilterNode c = new FilterNode(n, getTree(), getModule());

        treeModel().insertNodeInto(c, this, i) ;
    }
  }

  public String toString() {
    return fmt.getFilters();
  }
}
