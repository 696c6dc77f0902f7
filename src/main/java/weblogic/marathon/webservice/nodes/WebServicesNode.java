/*
 * Root tree node for a WebServicesMBean descriptor, labelled "Web Services". The constructor runs
 * init, which sets the descriptor as user object, loads the icon, calls the listener hook and then
 * adds an AllHandlerChainsNode followed by one WebServiceNode per web service. getComponent
 * creates a TopPanel on first use and reuses it afterwards.
 */
package weblogic.marathon.webservice.nodes;

import java.awt.Toolkit;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import weblogic.management.descriptors.webservice.HandlerChainsMBean;
import weblogic.management.descriptors.webservice.WebServiceMBean;
import weblogic.management.descriptors.webservice.WebServicesMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;
import weblogic.marathon.model.WebBean;

public class WebServicesNode
  extends MainAppNode
  implements PropertyChangeListener, ModuleNode
{
  WebBean module;
  WebServicesMBean m_desc;
  TopPanel panel;
  
  public WebServicesNode(WebServicesMBean desc, MainAppTree tree)
  {
    super(tree, null, desc);
    m_desc = desc;
    // init declares IOException. Runtime exceptions pass through unchanged, while checked ones are
    // printed and rethrown as a RuntimeException holding only their toString text, so the
    // constructor declares no checked exceptions.
    try {
      init(tree);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e.toString());
    }
  }
  

  private void addListener() {}
  

  public JComponent getComponent()
  {
    // The panel is created once and the same instance is returned on later calls.
    if (panel == null)
      panel = new TopPanel();
    panel.setEditingBean(m_desc);
    return panel;
  }
  
  public ModuleCMBean getModule() { return module; }
  
  protected void init(MainAppTree tree) throws IOException
  {
    // Sets the descriptor as this node's user object before any children are added.
    setUserObject(m_desc);
    initIcon();
    addListener();
    populateChildNodes();
  }
  
  /**
   * Any exception while loading the image is swallowed, and the node keeps whatever icon it had
   * before.
   */
  private void initIcon() {
    try {
      URL resource = getClass().getResource("/weblogic/marathon/resources/images/war.gif");
      setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(resource)));
    } catch (Exception e) {}
  }
  


  /**
   * Writes the message to standard error with a fixed prefix.
   */
  private static void logMessage(String message)
  {
    System.err.println(new StringBuffer().append("[TopWebNode]: ").append(message).toString());
  }
  
  /**
   * Adds children without removing existing ones, so each extra call appends another handler
   * chains node and another set of web service nodes.
   */
  public void populateChildNodes() {
    HandlerChainsMBean handlerChains = m_desc.getHandlerChains();
    add(new AllHandlerChainsNode(getTree(), null, handlerChains));
    WebServiceMBean[] webServices = m_desc.getWebServices();
    // An empty web services array leaves only the handler chains child.
    for (int i = 0; i < webServices.length; i++) {
      add(new WebServiceNode(getTree(), null, webServices[i]));
    }
  }
  
  public String toString() {
    return "Web Services";
  }
}
