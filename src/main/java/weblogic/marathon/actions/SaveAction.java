/*
 * Saves the current module when it has unsaved edits and reports failures in a dialog. saveModule
 * is shared: CloseAction and DeployAction call it through the frame's action table under SAVE.
 */
package weblogic.marathon.actions;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.Debug;

public class SaveAction extends AbstractAction {

  public static final String    SAVE = "save";
  private MainAppFrame          m_frame;
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  public SaveAction(MainAppFrame frame) {
    putValue(NAME, m_fmt.getSave()); 
    putValue(SMALL_ICON, 
      UIFactory.getIcon("/weblogic/marathon/resources/images/save.gif"));
    setEnabled(false);
    m_frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    saveModule(m_frame.getModule());
  }
	
  public boolean saveModule(ModuleCMBean m) {
    Debug.assertion(m != null);
    // Returns true when the save succeeded or nothing needed saving; only an IOException from save
    // yields false.
    boolean modify = true;
    if (m.isModified()) {
      try {
        m.save();
        // XXX this seems kind of heavy handed to me.  If you just modify an
        // XML file, that doesn't necessarily mean class files are invalid.
        m.setNeedsValidation(true);

      } catch (IOException ex) {
        // The failure is shown rather than rethrown. The needs-validation flag is left unchanged
        // because the call after save was skipped.
        JOptionPane.showMessageDialog(
                        m_frame,
                        ex.getMessage(),
                        m_fmt.getModuleSaveFailed(m.getName()),
                        JOptionPane.ERROR_MESSAGE);
        modify = false;
      }
    }

    return modify;
  }
}
