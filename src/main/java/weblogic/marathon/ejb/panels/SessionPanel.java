/*
 * Shows the session bean editor as a tabbed pane with three tabs (General, Classes and Advanced),
 * each a BasePanel sub-panel built in the constructor with this panel as owner. The sub-panels
 * defer building their widgets until onFirstExpose, which this panel forwards to all three while
 * giving each an 11-pixel empty border.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;

import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

public class SessionPanel extends BasePanel {
  private JTabbedPane m_mainPanel = new JTabbedPane();

  MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  private BasePanel [ ] m_subPanels = null;

  String[] xmlElements = { "<resource-ref>",
			   "<res-ref-name>",
			   "<res-type>",
			   "<res-auth>",
			   "<res-sharing-scope>",
			   "<jndi-name>"
			 };


  public SessionPanel(SessionCMBean model) {
    super(model);

    // The model must be non-null, and its EJB jar must supply a descriptor for the first two
    // sub-panels.
    m_subPanels = new BasePanel[] {
      new SessionGeneralPanel(model, this,
			      model.getEJBJar().getEJBDescriptor()),
      new EntitySessionClassesPanel(model, this,
			      model.getEJBJar().getEJBDescriptor()),
      new SessionAdvancedPanel(model, this )
      };

    // The tab order must match the array order: i runs 0, 1, 2 for General, Classes and Advanced.
    int i=0;
    m_mainPanel.addTab(m_fmt.getGeneral(),    m_subPanels[i++]);
    m_mainPanel.addTab(m_fmt.getClasses(),    m_subPanels[i++]);
    m_mainPanel.addTab(m_fmt.getAdvanced(),  m_subPanels[i++]);

    add(m_mainPanel);
  }

  /**
   * A fixed preferred size of 100 by 200, whatever the tabs contain.
   */
  public Dimension getPreferredSize() {
    return new Dimension(100,200);
  }

  protected Object[] getValueKeys(String[] keys) {
    return new Object[0];
  }

  public String[] getXMLElements() {
    return xmlElements;
  }

  public void onFirstExpose() {
    int inset = 11;
    EmptyBorder b = new EmptyBorder( inset, inset, inset, inset );
    // Each sub-panel builds itself on this call, and the same border instance is set on all three.
    for( int i = 0; i < m_subPanels.length; i++ ) {
      m_subPanels[ i ].onFirstExpose();
      m_subPanels[ i ].setBorder( b );
    }
  }
}
