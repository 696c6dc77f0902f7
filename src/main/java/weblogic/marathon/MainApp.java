package weblogic.marathon;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.PropStore;
import weblogic.tools.jellybeans.api.task.JbTask;
import weblogic.tools.jellybeans.core.task.TaskManager;
import weblogic.tools.ui.App;

/**
 * The start of the descriptor editor: java weblogic.marathon.MainApp [options] [module]. It opens
 * the main frame and, when given one, the module (an EJB jar, web application, resource adapter,
 * application or tag library, as an archive or a folder). The one instance also runs the tasks of
 * the frame (opening, saving, ddinit, validating...) on its task threads.
 */
public class MainApp extends App {

  private static MainApp instance;

  private MainAppFrame frame;
  private TaskManager taskManager;

  protected MainApp() {
  }

  public static synchronized MainApp getInstance() {
    if (instance == null)
      instance = new MainApp();
    return instance;
  }

  /** The main frame; null while the editor has no window (its classes used from a command). */
  public MainAppFrame getFrame() {
    return frame;
  }

  /** The frame the component is in; the main frame when it is in none (yet). */
  public static Frame getFrame(Component c) {
    Window w = c == null ? null : SwingUtilities.getWindowAncestor(c);
    if (w instanceof Frame)
      return (Frame) w;
    return getInstance().getFrame();
  }

  public synchronized void addTask(JbTask task) {
    if (taskManager == null)
      taskManager = new TaskManager();
    taskManager.addTask(task);
  }

  /** Shows the module in the main frame. */
  public void setModule(ModuleCMBean module) {
    frame.setModule(module);
  }

  public boolean isDebug() {
    return isDebugMode();
  }

  /** True when started with -debug. */
  public static boolean isDebugMode() {
    return "true".equalsIgnoreCase(getOptions().getProperty("debug"));
  }

  /** Whether validation (ejbc) runs as it would from the command line. */
  public void setCmdLineMode(boolean commandLineMode) {
    PropStore.set("commandLineEJBC", commandLineMode);
  }

  public static String formatUnexpectedError(Throwable t) {
    return "Unexpected error: " + t.getClass().getName()
      + (t.getMessage() == null ? "" : ": " + t.getMessage());
  }

  public static void main(String[] args) {
    final String[] files = parseArgs(args);
    final MainApp app = getInstance();
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        app.frame = new MainAppFrame(app);
        app.frame.setVisible(true);
        app.frame.onStartup();
        if (files.length > 0)
          app.frame.loadFile(files[0]);
      }
    });
  }
}
