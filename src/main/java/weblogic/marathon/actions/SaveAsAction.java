/*
 * Saves the current module to a new location the user picks in a save dialog, asking before it
 * overwrites an existing file. saveAs() builds the suggested name and handles the prompts.
 * saveAs(File, File) shows a busy dialog and hands MainApp a SaveAsTask, which is given the
 * module's current root and the target.
 */
package weblogic.marathon.actions;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.tasks.SaveAsTask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class SaveAsAction extends AbstractAction {

  public static final String    SAVE_AS = "saveas";
  private MainAppFrame          m_frame;
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();


  public SaveAsAction(MainAppFrame frame) {
    putValue(NAME, m_fmt.getSaveAs());
    putValue(SMALL_ICON, UIFactory.getIcon(null));
    m_frame = frame;
    setEnabled(false);
  }

  public void actionPerformed(ActionEvent e) {
    saveAs();
  }
  public void saveAs() {
    ModuleCMBean m = m_frame.getModule();
    File root = m.getFS().getRoot();
    File myFile = null;

    JFileChooser chooser = new JFileChooser();
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    chooser.setDialogTitle(m_fmt.getSaveAs());
    // A directory root suggests an archive beside it: if root is '/work/app' and getExtension
    // returns '.ear', the suggestion is '/work/app.ear'. An archive root is suggested as itself.
    if(root.isDirectory()) {
      myFile = new File(root.getAbsolutePath() + m.getExtension());
    } else {
      myFile = new File(root.getAbsolutePath());
    }
    chooser.setCurrentDirectory(root);
    chooser.setSelectedFile( myFile );
    if (chooser.showSaveDialog(m_frame) ==
      JFileChooser.APPROVE_OPTION) {
      File  aRoot = chooser.getSelectedFile();
      if (aRoot != null) {
        boolean ok = true;
        if (aRoot.exists()) {
          int res = JOptionPane.showConfirmDialog(m_frame,
            m_fmt.getExistsOverwrite(aRoot.getAbsolutePath()),
            m_fmt.getQuestion(),
            JOptionPane.YES_NO_OPTION);
          // Closing the dialog or answering NO leaves ok false, which cancels the save.
          ok = (res == JOptionPane.YES_OPTION);
        }
        // The target is saved when it does not exist or when the user agreed to overwrite it.
        if (!aRoot.exists() || ok) {
          saveAs(root, aRoot);
        }
      }
    }
  }
  /**
   * Also callable directly; it does no overwrite check of its own.
   */
  public void saveAs(File root, File aRoot) {
    JDialog dialog =
        UIFactory.getBusyDialogNoButton(
          m_frame,
          m_fmt.getSavingFile(aRoot.getAbsolutePath()),
          m_fmt.getSaving());
      m_frame.setStatusLine(m_fmt.getSavingFile(aRoot.getAbsolutePath()));
      MainApp.getInstance().addTask(
        new SaveAsTask(m_frame, root, aRoot));
      m_frame.startBusy(dialog);
  }
}
