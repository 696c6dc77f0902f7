package weblogic.marathon.actions;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.tasks.OpenModuleUpdateUITask;
import weblogic.tools.PropStore;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.file.MountModuleDialog;

/**
 * Opens a module through either a Swing file chooser or a MountModuleDialog, then loads it in a
 * background task.
 */
public class OpenAction extends AbstractAction {

  public static final String OPEN = "open";
  public static final String LAST_DIR  = "lastDirectory";
  private MainAppFrame       m_frame;
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
  private MountModuleDialog  mountModuleDialog;
  private JFileChooser       chooser;
  private String             m_lastDir;


  public OpenAction(MainAppFrame frame) {
    putValue(NAME, m_fmt.getOpen());
    putValue(SMALL_ICON, 
      UIFactory.getIcon("/weblogic/marathon/resources/images/open.gif"));
    m_frame = frame;
    // m_lastDir is still null here. openModule sets the real starting path before each use.
    mountModuleDialog = new MountModuleDialog( m_frame, m_lastDir );
    mountModuleDialog.setTitle(m_fmt.getOpenModule() );
    mountModuleDialog.setShowRefreshButton(true);
    chooser = new JFileChooser();
  }

  public void actionPerformed(ActionEvent e) {
    openModule();
  }

	/**
	 * This method can be used to open a module.
	 * <p>
	 * It looks to the PropStore for the property refresh.onModuleOpen. If this property 
	 * is set it will be used in conjunction with the file and MainAppFrame passed in to 
	 * call initializeModule( File file, MainAppFrame frame, boolean cleanModule ). If this 
	 * property is not set, it will initialize it to false and use it when calling 
	 * initializeModule( File file, MainAppFrame frame, boolean cleanModule ).
	 * @param f
	 * @param frame
	 */
	public void initializeModule(File f, MainAppFrame frame) {
		boolean cleanModule = false;
		if (PropStore.get("refresh.onModuleOpen") != null) {
			cleanModule = PropStore.getBoolean( "refresh.onModuleOpen");
		} else {
			PropStore.set( "refresh.onModuleOpen", cleanModule);
		}
		
		initializeModule(f, frame, cleanModule);
	}
    
	/**
	 * This method can be used to open a module.
	 * @param f
	 * @param frame
	 * @param cleanModule - passed on to the task that opens the module.
	 */
  public void initializeModule(File f, MainAppFrame frame, boolean cleanModule) {
    boolean ok = false;
    // A null file, such as a cancelled dialog, leaves ok false and nothing happens. A modified
    // open module must pass continueWithClose first. An unmodified one is replaced without asking.
    if (f != null) {
      ok = true;
      ModuleCMBean m = frame.getModule();
      if (m != null && m.isModified()) {
        ok = 
          ((CloseAction)m_frame.getAction(CloseAction.CLOSE)).
            continueWithClose(m);
      }
    }
    if ( ok ) {
      frame.clearConsole();
      frame.clearMessages();
      frame.selectConsole();
      // cleanModule is handed to the task unchanged.
      OpenModuleUpdateUITask mon = 
        new OpenModuleUpdateUITask(f, frame, frame, cleanModule );
      frame.setStatusLine(m_fmt.getOpeningModule(f.getName()));
      frame.update(m_fmt.getOpeningModule(f.getName()));
      JDialog dialog = 
        UIFactory.getBusyDialogNoButton(
          frame, m_fmt.getOpeningModule(f.getName()),
          m_fmt.getOpening());
      MainApp.getInstance().addTask(mon);
      frame.startBusy(dialog);
    }
  }

  public void openModule() {
    m_lastDir = PropStore.get( LAST_DIR );
    File df = null;
    // The "stddialog" option (case-insensitive "true") selects the Swing chooser. Any other value,
    // including absent, uses MountModuleDialog. Cancelling either one leaves df null.
    if ( "true".equalsIgnoreCase(
      m_frame.getOptions().getProperty( "stddialog" ))) {
      chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
      // no directory is stored before the first open
      if (m_lastDir != null) {
        chooser.setCurrentDirectory( new File(m_lastDir));
      }
      if ( chooser.showDialog( m_frame, null) ==
        JFileChooser.APPROVE_OPTION ) {
        df = chooser.getSelectedFile();
      }
    } else {
      mountModuleDialog.setStartingPath(m_lastDir);
      df = mountModuleDialog.getSelectedFile();
    }

    initializeModule(df, m_frame);
  }
}
