/*
 * Tree node that shows the WebLogic JSP descriptor settings in a lazily built JspPanel and listens
 * for property changes on the descriptor it wraps.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.webappext.JspDescriptorMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.servlet.internal.dd.WLJspDescriptor;

/** Provides GUI for WebLogic-specific JspDescriptor bean.
 */
public class JspNode extends MainAppNode implements PropertyChangeListener
{
  JspDescriptorMBean bean;
  JspPanel panel;

  public JspNode( JspDescriptorMBean bean, MainAppTree top ) {
    super( top, null, bean );
    setAllowsChildren(false);
    this.bean = bean;
    // A null bean gets no listener; a non-null bean must be a WLJspDescriptor, or the cast throws
    // ClassCastException.
    if ( bean != null ) ((WLJspDescriptor)this.bean).addPropertyChangeListener(this);
  }

  public JComponent getComponent() {
    // One panel is built per node and reused, with the bean rebound on every call.
    if (panel == null) {
      panel = new JspPanel();
    }
    panel.setEditingBean(bean);
    panel.putClientProperty("weblogic.ui.putinscrollpane", Boolean.TRUE);
    return panel;
  }

  public String toString () {
    return fmt.getJSPSettings();
  }

}
