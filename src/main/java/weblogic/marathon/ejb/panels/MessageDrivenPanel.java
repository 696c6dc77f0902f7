/*
 * Hosts the editor for one message-driven bean as four tabs: General, Classes, Foreign Provider
 * and Advanced. The sub-panels are built only on the first expose, each with this panel as its
 * parent. They are added as tabs in array order and then exposed themselves. After that this panel
 * drops its own model reference.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;

import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 * Panel for a message-driven bean.
 *
 */

public class MessageDrivenPanel extends BasePanel
{
  private JTabbedPane               m_mainPanel = null;

  MarathonTextFormatter m_fmt = I18N.getTextFormatter();
  MessageDrivenCMBean m_model= null;
  String [] xmlElements = { "<initial-context-factory>",
                            "<connection-factory-jndi-name>",
                            "<provider-url>"};

  public MessageDrivenPanel(MessageDrivenCMBean model)
  {
    super(model);

    m_mainPanel = new JTabbedPane();

    m_model = model;
  }

  public Dimension getPreferredSize()
  {
    // A fixed 100 by 200 preferred size.
    return new Dimension(100, 200);
  }

  protected Object [] getValueKeys(String[] excludeKeys)
  {
    return new Object[] { };
  }

  public String [] getXMLElements()
  {
    return xmlElements;
  }

  private void init()
  {

  }

  public void onFirstExpose()
  {
    BasePanel[] panels = new BasePanel[] {
                                        new MessageDrivenGeneralPanel(m_model, this),
                                        new MessageDrivenClassesPanel(m_model, this),
                                        new MessageDrivenForeignProviderPanel(m_model, this),
                                        new MessageDrivenAdvancedPanel(m_model, this),
                                         };
    // The tabs are added in the same order as the array, so tab titles and panels must stay in
    // step when entries are added or reordered.
    int index = 0;

    m_mainPanel.addTab(m_fmt.getGeneral(), panels[index++]);
    m_mainPanel.addTab(m_fmt.getClasses(), panels[index++]);
    m_mainPanel.addTab(m_fmt.getForeignProviderTab(), panels[index++]);
    m_mainPanel.addTab(m_fmt.getAdvanced(), panels[index++]);

    add(m_mainPanel);

    final int inset = 11;
    EmptyBorder emptyBorder = new EmptyBorder(inset, inset, inset, inset);

    // Each sub-panel is exposed only after it is in the tabbed pane, and all of them share a
    // single 11-pixel empty border.
    for (int i = 0; i < panels.length; i++)
    {
      panels[i].onFirstExpose();
      panels[i].setBorder(emptyBorder);
    }
    // The sub-panels hold their own references to the model, so clearing this one leaves the tabs
    // working.
    m_model = null;

  }

}
