/*
 * Puts the server-specific part of a TopDescriptor in the tree as a leaf node labelled with the
 * localized "Miscellaneous" text. When the node is built, it creates any missing nested beans and
 * arrays and registers itself as a property change listener on the part, on its nested beans and
 * on the array elements. getComponent rebinds a single MiscTabPanel to the whole TopDescriptor on
 * each call. propertyChange passes events to the superclass, then listens on the elements of any
 * newly set bean array.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.webappext.CharsetMappingMBean;
import weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean;
import weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.servlet.internal.dd.CharsetParams;
import weblogic.servlet.internal.dd.ContainerDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.URLMatchMapDescriptor;
import weblogic.servlet.internal.dd.WLWebAppDescriptor;

public class WLWebAppDescriptorNode extends 	MainAppNode 
implements PropertyChangeListener
{
  WLWebAppDescriptor bean;
  TopDescriptor top;

  MiscTabPanel panel;

  public WLWebAppDescriptorNode(TopDescriptor bean, MainAppTree tree)
  {
    super(tree, null, bean);
    setAllowsChildren(false);

    
    top = bean;
    // addListeners needs this server-specific part to be non-null, since it calls methods on it
    // directly.
    this.bean = top.getWeblogic();
    addListeners();
    // Built after addListeners, so the panel receives a descriptor whose container, URL match map
    // and charset parameters all exist.
    panel = new MiscTabPanel (top);
  }

  
  private void addListeners()
  {
    bean.addPropertyChangeListener(this);

    VirtualDirectoryMappingMBean[] vds = bean.getVirtualDirectoryMappings();
    if (vds == null)
    {
      vds = new VirtualDirectoryMappingMBean[0];
      bean.setVirtualDirectoryMappings(vds);
    }
    // Hands the array to TopDescriptorNode.addArrayListener with this node as the listener; the
    // charset mapping and input charset arrays below follow the same steps.
    TopDescriptorNode.addArrayListener(this, vds);

    ContainerDescriptor container = (ContainerDescriptor) bean.getContainerDescriptor();
    if (container == null)
    {
      container = new ContainerDescriptor();
      bean.setContainerDescriptor(container);
    }
    container.addPropertyChangeListener(this);

    URLMatchMapDescriptor umm = (URLMatchMapDescriptor) bean.getURLMatchMap();
    if (umm == null)
    {
      umm = new URLMatchMapDescriptor();
      bean.setURLMatchMap(umm);
    }
    umm.addPropertyChangeListener(this);

    // The charset parameters must exist before their two arrays are read, so this step comes
    // before the mapping and input charset lookups.
    CharsetParams params = (CharsetParams) bean.getCharsetParams();
    if (params == null)
    {
      params = new CharsetParams();
      bean.setCharsetParams(params);
    }
    params.addPropertyChangeListener(this);

    CharsetMappingMBean[] mappings = params.getCharsetMappings();
    if (mappings == null)
    {
      mappings = new CharsetMappingMBean[0];
      params.setCharsetMappings(mappings);
    }
    TopDescriptorNode.addArrayListener(this, mappings);

    InputCharsetDescriptorMBean[] in_params = params.getInputCharsets();
    if (in_params == null)
    {
      in_params = new InputCharsetDescriptorMBean[0];
      params.setInputCharsets(in_params);
    }
    TopDescriptorNode.addArrayListener(this, in_params);
  }

  public JComponent getComponent()
  {
    panel.setEditingBean(top);
    return panel;
  }

  public String toString()
  { return fmt.getMiscellaneous(); }

  public void propertyChange(PropertyChangeEvent ev)
  {
    super.propertyChange(ev);
    ev.getPropertyName();
    Object value = ev.getNewValue();
    if (value != null)
    {
      // A replaced bean array, such as one with a newly added virtual directory, gets its elements
      // registered here. String arrays are skipped because their elements are plain strings.
      if (value instanceof Object[] && !(value instanceof String[]))
	      TopDescriptorNode.addArrayListener(this, (Object[])value);
    }
    
  }
  
}
