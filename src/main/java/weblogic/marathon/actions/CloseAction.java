/*
 * Closes the module shown in the main frame, after asking whether unsaved edits should be saved
 * first. actionPerformed calls continueWithClose, then closeModule, then clears the frame's
 * module. OpenAction also calls continueWithClose before it replaces a modified module. Saving
 * reaches SaveAction through the frame's action table under SaveAction.SAVE.
 */
package weblogic.marathon.actions;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.PropStore;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.Debug;

public class CloseAction extends AbstractAction {

  public static final String   CLOSE = "close";
  private MainAppFrame         m_frame;
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();


  public CloseAction(MainAppFrame frame) {
    putValue(NAME, m_fmt.getClose());
    putValue(SMALL_ICON, UIFactory.getIcon(null));
    // The action starts disabled, so it can only fire once something enables it.
    setEnabled(false);
    m_frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    if (continueWithClose(m_frame.getModule())) {
      closeModule(m_frame.getModule());
      // The frame's module is cleared even when close failed and only an error dialog was shown.
      m_frame.setModule(null);
    }
  }

  public void closeModule(ModuleCMBean module) {
    Debug.assertion(module != null);
    try {
      module.close();
    } catch (IOException ex) {
      // An IOException from close is shown in a dialog titled with the module name instead of
      // being rethrown.
      JOptionPane.showMessageDialog(
        m_frame,
        ex.getMessage(),
        m_fmt.getModuleCloseFailed(module.getName()),
        JOptionPane.ERROR_MESSAGE);
    }
  }

  public boolean continueWithClose(ModuleCMBean module) {
    Debug.assertion(module != null);

    boolean ret = true;

    // An unmodified module closes without a prompt. Dismissing the dialog gives CLOSED_OPTION,
    // which is treated like cancel, so ret becomes false.
    if (module.isModified()) {
      int res = JOptionPane.showConfirmDialog(
        m_frame,
        m_fmt.getConfirmExit(module.getPath()),
        PropStore.getAppName(),
        JOptionPane.YES_NO_CANCEL_OPTION,
        JOptionPane.WARNING_MESSAGE);
      if (res == JOptionPane.YES_OPTION) {
        ((SaveAction) m_frame.getAction(SaveAction.SAVE)).saveModule(module);
        ret = true;
      } else if (res == JOptionPane.NO_OPTION) {
        ret = true;
      } else if (res == JOptionPane.CANCEL_OPTION || res == JOptionPane.CLOSED_OPTION) {
        ret = false;
      }
    }

    return ret;
  }
}
