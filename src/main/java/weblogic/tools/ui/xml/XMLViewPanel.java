/*
 * Swing panel with fields for a tabbed XML view. init always runs the model-free setup first, and
 * runs the model-based setup only when m_root is non-null.
 */
package weblogic.tools.ui.xml;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class XMLViewPanel
  extends JPanel
{
  private Object m_root = null;
  private JPanel m_mainP;
  private JTabbedPane m_xmlTP = new JTabbedPane();
  private JPanel m_xmlTreeP;
  private JPanel m_xmlTextP = new JPanel();

  public XMLViewPanel(Object root)
  {
    init();
  }
  private void init()
  {
    initUIWithoutModel();
    if (m_root != null)
    {
      initUIWithModel();
    }
  }
  private void initUIWithModel()
  {


  }
  private void initUIWithoutModel()
  {


  }

}
