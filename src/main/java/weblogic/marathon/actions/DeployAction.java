/*
 * Deploys the current module to the frame's server, first offering to save unsaved edits and, for
 * EJB jars, running validation. Declining the save prompt cancels the deploy; otherwise a
 * DeployTask is handed to MainApp.
 */
package weblogic.marathon.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.tasks.DeployTask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class DeployAction extends AbstractAction {
    
  public static final String    DEPLOY = "deploy";
  private MainAppFrame          m_frame;
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    
  public DeployAction(MainAppFrame frame) {
    putValue(NAME, m_fmt.getDeploy()); 
    putValue(SMALL_ICON, UIFactory.getIcon(null));
    setEnabled(false);
    m_frame = frame;
  }
    
  public void actionPerformed(ActionEvent ae) {
    deploy(m_frame.getModule());
  }
    
  public void deploy(ModuleCMBean m) {
    boolean deploy = true;
    if(m.isModified()) {
      int res = JOptionPane.showConfirmDialog( m_frame,
        m_fmt.getSaveChanges(
          m.getPath(),
          m_fmt.getDeployment()),
          m_fmt.getQuestion(),
          JOptionPane.YES_NO_OPTION);
      // Any answer other than YES, including closing the dialog, cancels the deployment.
      if (res == JOptionPane.YES_OPTION) {
        ((SaveAction)m_frame.getAction(SaveAction.SAVE)).saveModule(m);
      } else {
        deploy = false;
      }
    }
    if (deploy) {
      deploy = true;
      // Only EJB jars flagged for validation are validated first. A successful save through
      // SaveAction sets that flag, so an EJB jar saved here always goes through validation.
      if (m.getNeedsValidation() && m instanceof EJBJarCMBean) {
        ((ValidateAction)m_frame.getAction("validate")).
          validate(m);
        // Deployment goes ahead only if validate cleared the needs-validation flag.
        deploy = ! m.getNeedsValidation();
      }
      if (deploy) {
        DeployTask mon = 
          new DeployTask(m_frame, m, m_frame.getServer());
        MainApp.getInstance().addTask(mon);
      }
    }
  }
}
