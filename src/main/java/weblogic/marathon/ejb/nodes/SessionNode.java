package weblogic.marathon.ejb.nodes;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.ejb.panels.SessionPanel;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 * Tree Node to represent an Session bean after ejb-jar.xml is read in.
 * This tree node contains a SessionPanel.
 */
public class SessionNode
    extends BaseBeanNode
{
  private MarathonTextFormatter m_fmt =
    I18N.getTextFormatter();

  private SessionCMBean m_ejb;


  public SessionNode(SessionCMBean ejb, MainAppTree tree)
  {
    // The tooltip joins the bean's EJB name with the localized session bean label. The panel is
    // built here and handed to BaseBeanNode.
    super(ejb, tree, new SessionPanel(ejb));
    String title = ejb.getEJBName() + ": " + m_fmt.getSessionBean();
    setToolTipText(title);
    m_ejb = ejb;
  }
}
