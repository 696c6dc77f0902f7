package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.FilterMappingMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.servlet.internal.dd.WebAppDescriptor;

/**
 * Tree node for the servlet and filter mapping lists of a web app descriptor. It listens to the
 * descriptor and to each mapping bean, and prunes mappings whose servlet or filter has been
 * removed.
 */
public class MappingsNode
  extends MainAppNode
  implements PropertyChangeListener
{
  WebAppDescriptor bean;
  MappingsPanel panel;
  DefaultMutableTreeNode servletsNode;
  DefaultMutableTreeNode filtersNode;


  public MappingsNode (
    WebAppDescriptor bean, 
    DefaultMutableTreeNode servletsNode,
    DefaultMutableTreeNode filtersNode,
    MainAppTree tree)
  {
    // The descriptor is handed to the base node as well; the node is a leaf, so its content is
    // shown only through the panel.
    super(tree, null, bean);

    setAllowsChildren(false);

    this.bean = bean;
    this.servletsNode = servletsNode;
    this.filtersNode = filtersNode;

    addListeners();
  }


  private void addListeners () {
    // Listens on the descriptor itself and on every current mapping element, so edits to a single
    // mapping also reach propertyChange.
    bean.addPropertyChangeListener(this);
    TopDescriptorNode.addArrayListener(this, bean.getServletMappings());
    TopDescriptorNode.addArrayListener(this, bean.getFilterMappings());
  }

  public JComponent getComponent () {
    if (bean == null)
      return null;

    if (panel == null) {
      // The panel is built once on first request and reused, and only its edited bean is refreshed
      // on later calls.
      panel = new MappingsPanel(servletsNode, filtersNode, getTree(), bean);
    }

    panel.setEditingBean(bean);
    return panel;
  }

  public void propertyChange (PropertyChangeEvent event) {
     // Events from the individual mapping beans go straight to the base handler; only
     // descriptor-level events get the pruning below.
     if (event.getSource() != this.bean) {
      super.propertyChange(event);
      return;
    }

    String name  = event.getPropertyName();
    Object value = event.getNewValue();

    if (("servletmappings".equalsIgnoreCase(name))) {
      Object[] mbeans = (Object[]) value;
      // A replaced mapping array brings new element beans, so listeners are attached to them as
      // well.
      TopDescriptorNode.addArrayListener(this, mbeans);
    }
    else if (("filtermappings".equalsIgnoreCase(name))) {
      Object[] mbeans = (Object[]) value;
      TopDescriptorNode.addArrayListener(this, mbeans);
    }
    else if (("servlets".equalsIgnoreCase(name))) {
      ServletMBean[] old =
        (ServletMBean[]) event.getOldValue();
      ServletMBean[] now = 
        (ServletMBean[]) event.getNewValue();
      TopDescriptorNode.addArrayListener(this, now);
      // A longer array means a servlet was added and no mapping can have gone stale. Equal or
      // shorter is treated as a deletion. A null old or new value counts as an empty array.
      if (now != null && now.length > (old == null ? 0 : old.length))
        return; // new servlet added, don't update

      // otherwise, a servlet has been deleted, remove any now
      // bogus servlet mappings
      ServletMappingMBean[] smbs = bean.getServletMappings();
      List smbvec = new ArrayList();
      for (int i = 0; smbs != null && i < smbs.length; ++i) {
        ServletMBean  smb = smbs[i].getServlet();
        for (int j = 0; now != null && j < now.length; ++j) {
          // Matching is by identity, not equals, so a mapping survives only if it points at the
          // very servlet instance still in the descriptor. For example, with 3 mappings and one
          // pointing at the deleted servlet, 2 are written back.
          if (smb == now[j]) {
            smbvec.add(smbs[i]);
            break;
          }
        }
      }
      ServletMappingMBean[] nsmbs = new ServletMappingMBean[smbvec.size()];
      smbvec.toArray(nsmbs);
      // Setting the mappings fires a servletmappings event of its own, which reattaches listeners
      // to the surviving beans.
      bean.setServletMappings(nsmbs);
    }

    else if (("filters".equalsIgnoreCase(name))) {
      FilterMBean[] old =
        (FilterMBean[]) event.getOldValue();
      FilterMBean[] now =
        (FilterMBean[]) event.getNewValue();
      TopDescriptorNode.addArrayListener(this, now);
      // Same rule as for servlets: a growing array skips the prune, and a null old or new value
      // counts as an empty array.
      if (now != null && now.length > (old == null ? 0 : old.length))
        return; // new filter added, don't update

      // otherwise, a filter has been deleted, remove any now
      // bogus filter mappings
      FilterMappingMBean[] fmbs = bean.getFilterMappings();
      List fmbvec = new ArrayList();
      for (int i = 0; fmbs != null && i < fmbs.length; ++i) {
        FilterMBean  fmb = fmbs[i].getFilter();
        for (int j = 0; now != null && j < now.length; ++j) {
          if (fmb == now[j]) {
            fmbvec.add(fmbs[i]);
            break;
          }
        }
      }
      FilterMappingMBean[] nfmbs = new FilterMappingMBean[fmbvec.size()];
      fmbvec.toArray(nfmbs);
      bean.setFilterMappings(nfmbs);
    }


    // Every descriptor event, pruned or not, still reaches the base handler.
    super.propertyChange(event);

  }


  public String toString() {
    return fmt.getServletFilterMappings();
  }
}
