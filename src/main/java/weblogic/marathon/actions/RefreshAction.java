/*
 * Reloads the given module by handing a RefreshModuleUpdateUITask to MainApp, after clearing the
 * console and messages and before showing a buttonless busy dialog.
 */
package weblogic.marathon.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.tasks.RefreshModuleUpdateUITask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class RefreshAction extends AbstractAction {

  public static final String    REFRESH = "refresh";
  private MainAppFrame          m_frame;
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  public RefreshAction(MainAppFrame frame) {
    putValue(NAME, m_fmt.getRefreshModule());
    putValue(SMALL_ICON, 
      UIFactory.getIcon("/weblogic/marathon/resources/images/new.gif"));
    m_frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    // Refreshes whatever module the frame holds; refreshModule passes it on unchecked.
    refreshModule(m_frame.getModule());
  }

  public void refreshModule(ModuleCMBean module) {
    m_frame.clearConsole();
    m_frame.clearMessages();
    m_frame.selectConsole();
    RefreshModuleUpdateUITask mon = new RefreshModuleUpdateUITask(module, m_frame, m_frame);
    // Unlike DDInitAction and OpenAction, the task is added before the status line and busy dialog
    // are set.
    MainApp.getInstance().addTask(mon);
    m_frame.setStatusLine(m_fmt.getRefreshingModule());
    m_frame.update(m_fmt.getRefreshingModule());
    JDialog dialog = 
      UIFactory.getBusyDialogNoButton(
        m_frame,
        m_fmt.getRefreshingModule(),
        m_fmt.getRefreshingModule());
    m_frame.startBusy(dialog);
  }
}
