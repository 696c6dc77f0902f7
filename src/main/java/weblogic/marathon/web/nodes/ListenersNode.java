/*
 * Tree node that edits the web application's listener entries in a single BeanGrid. The grid is
 * built on the first getComponent call and is refreshed from the descriptor's current listener
 * array on each later call. When the descriptor reports a change to its listeners, propertyChange
 * registers this node on the new array.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.webapp.ListenerMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.WebBean;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

/** ListenersNode provides UI for the listeners in web.xml.
 */
public class ListenersNode extends MainAppNode implements PropertyChangeListener
{
  WebAppDescriptor bean;
  WebBean module;
  BeanGrid listenergrid;



 /**
  * A single column, captioned by the formatter, showing listenerClassName.
  */
 private final static String [][] LISTENER_GRID_DATA = {
        { "listenerClassName", fmt.getWebListenerClassName(), "listenerClassName"}
    };


  public ListenersNode( WebAppDescriptor bean, WebBean module, MainAppTree top ) {
    super( top, null, bean );
    setAllowsChildren( false );
    this.bean = bean;
    // The listener is registered directly on bean, so bean must not be null.
    this.bean.addPropertyChangeListener( this );
    this.module = module;
  }

  static final Object[][] LISTENER_PANEL_DATA = {
      { "listenerClassName", fmt.getWebListenerClassName(), fmt.getListenerClassNameTT(),
      null, "listenerClassName", Boolean.TRUE},
  };


  static Class listenerDescriptorClass;
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public JComponent getComponent() {
    
     // A null listener array is replaced by an empty one and written back to the descriptor before
     // any grid uses it.
     ListenerMBean[] listeners = bean.getListeners();
     if (listeners == null) {
       listeners = new ListenerMBean[0];
       bean.setListeners(listeners);
     }

	// The grid and its panel are built only once, but the lines after this block run on every
	// call, so the grid always shows the array just read.
	if(listenergrid == null) {
      PropertySet ps1 = new PropertySet(listenerDescriptorClass != null ? listenerDescriptorClass :
       (listenerDescriptorClass = loadClass("weblogic.servlet.internal.dd.ListenerDescriptor")),
      LISTENER_PANEL_DATA );
      PropertyPanel listenerpanel = new PropertyPanel(ps1);
      listenergrid = new BeanGrid(listeners, LISTENER_GRID_DATA, listenerpanel);
      listenergrid.setEditable(false);
    }
    listenergrid.setParentInfo(bean,"listeners");
    listenergrid.setBeans(listeners);
    return listenergrid;
  }

  // receives and routes notification of changes to descriptormbeans
  public void propertyChange( PropertyChangeEvent evt ) {
    super.propertyChange( evt );
    // Only events from this node's own descriptor, compared by identity, are handled, and the
    // property-name match ignores case.
    if ( evt.getSource() == bean) {
      if ("listeners".equalsIgnoreCase( evt.getPropertyName())) {
	ListenerMBean[] listeners = bean.getListeners();
        // If the array is null after the change, registration is skipped.
        if (listeners != null ) TopDescriptorNode.addArrayListener( this, listeners);
      }
    }
  }

  public String toString () {
    return fmt.getListeners();
  }

}
