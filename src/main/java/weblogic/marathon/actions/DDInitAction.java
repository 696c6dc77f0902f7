/*
 * Builds new deployment descriptors for the current module's file system by handing a
 * DDInitModuleUpdateUITask to MainApp while a buttonless busy dialog is shown.
 */
package weblogic.marathon.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.fs.FS;
import weblogic.marathon.tasks.DDInitModuleUpdateUITask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class DDInitAction extends AbstractAction {

  public static final String    DDINIT   = "ddinit";
  private MainAppFrame          m_frame;
  private MarathonTextFormatter m_fmt   = I18N.getTextFormatter();


  public DDInitAction(MainAppFrame frame) {
    putValue(NAME, "Make new Descriptors");
    putValue(SMALL_ICON, 
      UIFactory.getIcon("/weblogic/marathon/resources/images/new.gif"));
    m_frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    // Assumes a module is open; if getModule() returned null, this line would throw a
    // NullPointerException.
    createNewDescriptorsForModule(m_frame.getModule().getFS());
  }

  public void createNewDescriptorsForModule(FS fs) {
    // The console and message areas are reset and the console brought forward before the task is
    // created and queued.
    m_frame.clearConsole();
    m_frame.clearMessages();
    m_frame.selectConsole();
    DDInitModuleUpdateUITask mon = new DDInitModuleUpdateUITask(fs, m_frame, m_frame);
    m_frame.setStatusLine(m_fmt.getExecDDInit());
    m_frame.update(m_fmt.getExecDDInit());
    JDialog dialog = 
      UIFactory.getBusyDialogNoButton(
        m_frame,
        m_fmt.getExecDDInit(),
        m_fmt.getInitializingDesc());
    // The task is added before startBusy, the same order OpenAction uses.
    MainApp.getInstance().addTask(mon);
    m_frame.startBusy(dialog);
  }
}
