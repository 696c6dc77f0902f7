/*
 * Holds an EJB bean as the node's user object and builds a tuning panel for it on first request.
 * The panel is marked with a client property asking to be shown in a scroll pane.
 */
package weblogic.marathon.ejb.nodes;

import javax.swing.JComponent;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.panels.TuningPanel;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ComponentTreeNode;

/**
 * A ComponentTreeNode that contains a tuning panel
 *
 */
public class TuningNode
  extends ComponentTreeNode
{
  private TuningPanel m_panel;
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  public TuningNode(BaseEJBCMBean bean)
  {
    super(bean);
  }

  public JComponent getComponent()
  {
    // The panel is built only once. Later calls return the same instance.
    if(m_panel == null) {
      m_panel = new TuningPanel((BaseEJBCMBean)getUserObject());
      m_panel.putClientProperty("weblogic.ui.putinscrollpane",
                                Boolean.TRUE);
    }
    return m_panel;
  }

  public String toString()
  {
    return m_fmt.getTuning();
  }
}
