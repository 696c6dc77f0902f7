package weblogic.marathon.actions;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppFrame;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.file.MountModuleDialog;
import weblogic.utils.Debug;

/**
 * Action that drops unsaved changes by reopening the current module from its path on disk. It
 * starts disabled.
 */
public class RevertAction extends AbstractAction {

  public static final String     REVERT = "revert";
  private MainAppFrame           m_frame;
  private MarathonTextFormatter    m_fmt = I18N.getTextFormatter();
  private MountModuleDialog      mountModuleDialog;
  private JFileChooser           chooser;
  private String                 m_lastDir;


  public RevertAction(MainAppFrame frame) {
    Debug.assertion(frame != null);
    putValue(NAME, m_fmt.getRevert());
    putValue(SMALL_ICON, UIFactory.getIcon(null));
    m_frame = frame;
    setEnabled(false);
  }

  public void actionPerformed(ActionEvent e) {
    revertModule();
  }

	/**
	 * <p>This method is called when the revert action is activated </p>
	 * <p>It sets the module to null and reopens it from its path.</p>
	 * <p>This method calls initializeModule(File, MainAppFrame, boolean) with a value of false. 
	 * @see weblogic.marathon.actions.OpenAction#initializeModule(File, MainAppFrame, boolean)
	 */
  public void revertModule() {
	Debug.assertion(m_frame.getModule() != null);
	// The path must be read before the module reference is dropped on the next line.
	File f = new File(m_frame.getModule().getPath());
	// With the module cleared, initializeModule finds no modified module to confirm, so the
	// changes are discarded without a save prompt.
	m_frame.setModule( null );
	OpenAction openAction = (OpenAction) m_frame.getAction(
	  OpenAction.OPEN);
	// A fixed false ignores the refresh.onModuleOpen setting that the two-argument overload would
	// read.
	openAction.initializeModule(f, m_frame, false);
  }

}
