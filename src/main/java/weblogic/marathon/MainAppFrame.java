/*
 * Builds and runs the tool's main window, which shows one root module at a time and keeps menus,
 * toolbar, title and status line in step with it. The constructor creates every action, reads
 * saved window bounds, divider fractions, server settings and view toggles from PropStore, then
 * builds the toolbar and menus, and appends the recent-file history and Exit item last. This order
 * matters, because readProperties sets states on actions that initActions must already have built.
 * setModule is the central switch: it enables or disables actions, lazily builds the ModulePanel,
 * moves property-change listening from the old module to the new one, and feeds the XML window and
 * error-list dispatcher. Module events, option changes and server "connected" events arrive
 * through propertyChange, ServerListener and the ServerData callbacks, and they update the title,
 * the revert action and the status-bar server label. storeProperties writes the same keys back
 * that readProperties and readServer read.
 */
package weblogic.marathon;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Collection;
import java.util.Properties;
import java.util.Vector;

import javax.naming.AuthenticationException;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreeSelectionModel;

import weblogic.Home;
import weblogic.marathon.actions.CloseAction;
import weblogic.marathon.actions.DDInitAction;
import weblogic.marathon.actions.DeployAction;
import weblogic.marathon.actions.ExportAction;
import weblogic.marathon.actions.OpenAction;
import weblogic.marathon.actions.RefreshAction;
import weblogic.marathon.actions.RevertAction;
import weblogic.marathon.actions.SaveAction;
import weblogic.marathon.actions.SaveAsAction;
import weblogic.marathon.actions.ValidateAction;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.server.Server;
import weblogic.marathon.server.ServerData;
import weblogic.marathon.server.ServerDataListener;
import weblogic.marathon.server.ServerDialog;
import weblogic.marathon.server.ServerWizard;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.PropStore;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.revejbgen.RevEJBGenDialog;
import weblogic.tools.ui.App;
import weblogic.tools.ui.AppFrame;
import weblogic.tools.ui.BooleanAction;
import weblogic.tools.ui.BrowserControl;
import weblogic.tools.ui.CheckBoxMenuItem;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.tools.ui.DebugManager;
import weblogic.tools.ui.ExceptionDialog;
import weblogic.tools.ui.FadingBusyBar;
import weblogic.tools.ui.Menu;
import weblogic.tools.ui.OptionsDialog;
import weblogic.tools.ui.StatusField;
import weblogic.tools.ui.StatusLine;
import weblogic.tools.ui.ToolBar;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.Util;
import weblogic.tools.ui.file.FileHistory;
import weblogic.tools.ui.progress.ProgressEvent;
import weblogic.tools.ui.progress.ProgressProducer;
import weblogic.tools.ui.progress.TwoWayProgressListener;
import weblogic.tools.wizard.BaseWizard;

/**
 * Acts as a PropertyChangeListener for two sources: the modules it shows and the options dialog.
 * It is also a ServerDataListener for connect and disconnect callbacks, and a
 * TwoWayProgressListener whose messages all end up in the console pane.
 */
public class MainAppFrame extends AppFrame implements MainAppConstants,
  		PropertyChangeListener,
		ServerDataListener,
		Cloneable,
		FileHistory.IFileHistory,
		TwoWayProgressListener {

  /**
   * Supplies every localized string used by menus, titles, status messages and dialogs in this
   * frame.
   */
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
  
  /**
   * Holds the View menu created in createMenuBar, so getViewMenu can hand it back to the code that
   * fills it.
   */
  private Menu m_viewMenu;

  // Main application parent
  // 
  private MainApp m_parent;

  // The root module and the panel for displaying it
  //
  private ModuleCMBean m_module;
  /**
   * Created lazily by the first setModule call, so it stays null until a module, or null, has been
   * set once.
   */
  private ModulePanel m_mainPanel;

  // This is the dispatcher for the error-list->smart comp link
  //
  public SmartCompDispatcher m_smartCompDispatcher;

  // Displays the generated xml
  //
  private XMLFrame m_xmlFrame;

  // Text field of the status line
  //
  private StatusField m_statusField;

  // The currently selected server
  //
  private static Server m_server;

  // Label that shows the status of the server
  //
  private ServerLabel m_serverLabel;

  // Dialog for editing the server connection
  //
  private static ServerDialog m_serverDialog;

  // Last location and size of the server dialog
  //
  private Point m_serverDialogLocation;
  private Dimension m_serverDialogDimension;

  // Listener on server property changes
  //
  private ServerListener m_serverListener;

  // Divider locations
  //
  private double m_j2eeDivider;
  /**
   * Stored as fractions of the available size, read in readProperties and applied only when the
   * ModulePanel is first created in setModule.
   */
  private double m_filesDivider;
  /**
   * Fraction for the frame's main split pane, applied together with the two panel dividers on
   * first panel creation.
   */
  private double m_splitPaneDivider;

  // XMLFrame's last location
  //
  private Point m_xmlLocation;
  private Dimension m_xmlDimension;

  // List of recently opened files, shows up under file menu
  //
  private FileHistory m_history;

  private FadingBusyBar m_busyBar;

  /****************************************************************************
   * Names of some property keys and default values for the key/value pairs
   * that can be used to configure this application.
   ***************************************************************************/

  // Marathon generated application name
  //
  public static final String APPLICATION_NAME = PropStore.getAppName();

  // Default relative location, applied to all dividers
  //
  private static final double DEFAULT_DIVIDER_LOCATION = 0.6;

  // J2EEDivider is the divider between j2ee component sections and the module
  // tree.
  //
  private static final String J2EE_DIVIDER_LOCATION_KEY = "layout.j2ee-divider.location";

  // Divider between files section and the rest of the module-pane
  //
  private static final String FILES_DIVIDER_LOCATION_KEY = "layout.files-divider.location";

  // Divider between markup tree and rest of the app frame
  //
  private static final String SPLIT_DIVIDER_LOCATION_KEY = "layout.split-pane.location";

  // Main window location and dimension
  //
  private static final String SERVER_WINDOW_X = "server.window.x";
  /**
   * Although these keys carry a "server.window" prefix, they hold the main frame's own size and
   * position, as written by storeProperties and read by initMainWindowSizeAndLocation.
   */
  private static final String SERVER_WINDOW_Y = "server.window.y";
  private static final String SERVER_WINDOW_WIDTH = "server.window.width";
  private static final String SERVER_WINDOW_HEIGHT = "server.window.height";

  // XML frame dimension and initial location
  //
  private static final String XML_WINDOW_WIDTH = "xml.window.width";
  /**
   * Read into m_xmlDimension and m_xmlLocation at startup; they are written back only if the XML
   * window was ever opened.
   */
  private static final String XML_WINDOW_HEIGHT = "xml.window.height";
  private static final String XML_WINDOW_X = "xml.window.x";
  private static final String XML_WINDOW_Y = "xml.window.y";

  private static final boolean debug = DebugManager.get("MainAppFrame.debug");

  // Actions
  //
  private OpenAction m_mountAction;
  private CloseAction m_closeAction;
  private Action m_newWindowAction;
  private SaveAction m_saveAction;
  private Action m_saveAsAction;
  private Action m_viewWelcomeAction;
  private Action m_exitAction;
  private Action m_browseServerAction;
  private Action m_connectServerAction;
  private ValidateAction m_validateAction;
  private Action m_ddInitAction;
  private Action m_refreshAction;
  private RevertAction m_revertAction;
  private Action m_deployAction;
  private Action m_askBEAAction; 
  private Action m_reverseEJBGenAction; 
  private Action m_optimizeForPerformanceAction; 
  private Action m_exportAction; 
  private Action m_cutAction; 
  private Action m_copyAction;
  private Action m_pasteAction;

  private BooleanAction m_ejbcCmdLineAction;
  private BooleanAction m_viewMessagesAction;
  private BooleanAction m_viewConsoleAction;

  /**
   * Set from the "stickyTitle" option; when true, both setTitle overloads return at once, so
   * module paths and modified markers never change the title.
   */
  private boolean m_isImmutableTitle;

  /**
   * Shown on the toolbar and in the View menu; enabled only while a module is set.
   */
  private Action m_viewXMLAction;

  public static final String FRAME_ICON_PATH = "/weblogic/marathon/resources/images/marathon_32.gif";

  /**
   * setCursor swaps these two cursors: the wait cursor in startBusy and the default cursor in
   * stopBusy.
   */
  Cursor m_waitCursor = new Cursor(Cursor.WAIT_CURSOR);
  Cursor m_defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  JDialog m_busyDialog;

  /**
   * A single event object that both update overloads reuse; each call overwrites its message and
   * level before passing it on, so it keeps no state between calls.
   */
  private ProgressEvent m_event = new ProgressEvent();
  private ProgressProducer m_progressProducer;

  /**
   * The superclass gets the short title and the shared option set; the "stickyTitle" check runs
   * before anything else can call setTitle.
   */
  public MainAppFrame(MainApp parent) {
    super(SHORT_TITLE, App.getOptions());
    
    String tmp = App.getOptions().getProperty("stickyTitle");
    if("true".equals(tmp)) {
      m_isImmutableTitle = true;
    }

    // Initialize properties
    //
    m_parent = parent;
    // initActions must come first: readProperties calls setState on the view actions, and
    // createToolBar and createMenuBar add the action objects themselves.
    initActions();
    readProperties();
    createToolBar();
    createMenuBar();

    // read history from properties-file
    //
    m_history = new FileHistory(this);
    m_history.initFileMenuHistory();
    appendExitMenuItem();

    // set helppath
    //
    String helppath = Home.getPath();
    if ( helppath != null ) {
      helppath = helppath.replace('/', File.separatorChar);
      helppath = helppath +
            File.separator+
            "builder" +
            File.separator +
            "index.html"
            ;
    }
    PropStore.set("helppath", helppath);

  }

  /**
   * Records the full file path, not its parent folder, as "lastDirectory" while pushing it onto
   * the recent-file list.
   */
  public void addToFileHistory(String absolutePath) {
    m_history.insertPathname(absolutePath);
    PropStore.set("lastDirectory", absolutePath);
  }
    
  /**
   * Relies on createMenuBar having inserted the File menu at index 0 of the menu bar.
   */
  private void appendExitMenuItem() {
    JMenuBar menuBar = null;
    JMenu fileMenu = null;

    // append exitAction at end of fileMenu history
    //
    menuBar = getJMenuBar();
    // Index 0 is the File menu because createMenuBar inserted it at that position.
    fileMenu = menuBar.getMenu(0);
    fileMenu.add(new JSeparator());
    fileMenu.add(m_exitAction).setMnemonic('x');
  }

  public void browseServer(ActionEvent e) {
    // A fresh wizard is built on each call and centered over this frame.
    BaseWizard serverDialog = new ServerWizard();
    UIUtils.centerWindow(serverDialog, this);
    serverDialog.setVisible(true);
  }

  public void clearMessages() {
    // Replacing the list data with an empty Vector empties the error list without touching the
    // console pane.
    errorList.setListData(new Vector());
  }

  /** 
   * Callback that determines which mode ejbc should be called in.
   */
  public void cmdLineMode(ActionEvent e) {
    // Passes the checkbox's new state straight to MainApp, which decides how validation is run.
    m_parent.setCmdLineMode(m_ejbcCmdLineAction.getState());
  }
  
  public void connectServer(ActionEvent e) {
    showServerDialog();
  }

  /** 
   * Returns a menu bar with initialized action listeners
   */
  private JMenuBar createMenuBar() {
    // Works on the frame's existing menu bar and inserts File, Edit and View at indexes 0, 1 and
    // 2, so they come before any menus already there. Tools and Help are fetched from the
    // superclass and extended in place.
    JMenuBar menuBar = getJMenuBar();
    JMenu fileMenu;
    JMenu editMenu;
    JMenu debugMenu;

    // file menu
    //
    menuBar.add(fileMenu = new Menu(m_fmt.getFile(), null), 0);
    fileMenu.setMnemonic('F');
    JMenuItem m_openItem = fileMenu.add(m_mountAction);
    m_openItem.setMnemonic('O');
    m_openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
    fileMenu.add(m_closeAction).setMnemonic('C');
    fileMenu.add(new JSeparator());
    JMenuItem m_saveItem = fileMenu.add(this.m_saveAction);
    m_saveItem.setMnemonic('S');
    m_saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
    fileMenu.add(m_saveAsAction).setMnemonic('A');
    fileMenu.add(m_revertAction).setMnemonic('v');

    fileMenu.add(m_exportAction);

    // This trailing separator stays open for the history entries and the Exit item that the
    // constructor adds after this method returns.
    fileMenu.add(new JSeparator());


    // edit menu
    //
    menuBar.add(editMenu = new Menu(m_fmt.getEdit(), null), 1);
    editMenu.setMnemonic('E');
    JMenuItem cutItem = editMenu.add(m_cutAction);
    cutItem.setMnemonic('T');
    cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
    JMenuItem copyItem = editMenu.add(m_copyAction);
    copyItem.setMnemonic('C');
    copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
    JMenuItem pasteItem = editMenu.add(m_pasteAction);
    pasteItem.setMnemonic('P');
    pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));

    // view menu
    //
    menuBar.add(m_viewMenu = new Menu(m_fmt.getView(), null), 2);
    m_viewMenu.setMnemonic('V');
    // getViewMenu returns the menu assigned just above; the two names refer to the same object.
    JMenu viewMenu = getViewMenu();
    viewMenu.add(m_viewXMLAction).setMnemonic('X');
    viewMenu.addSeparator();
    viewMenu.add(new CheckBoxMenuItem(m_viewMessagesAction)).setMnemonic('E');
    viewMenu.add(new CheckBoxMenuItem(m_viewConsoleAction)).setMnemonic('M');


    // tools menu
    //
    JMenu toolsMenu = getToolsMenu();
    // The counter makes the five tool actions and the separator fill positions 0 to 5 in order,
    // ahead of whatever the Tools menu already held.
    int i=0;
    toolsMenu.insert(this.m_connectServerAction, i++).setMnemonic('C');
    toolsMenu.insert(this.m_validateAction, i++).setMnemonic('V');
    toolsMenu.insert(this.m_deployAction, i++).setMnemonic('D');
    toolsMenu.insert(this.m_refreshAction, i++).setMnemonic('R');
    toolsMenu.insert(m_optimizeForPerformanceAction, i++).setMnemonic('O');
    toolsMenu.insertSeparator(i++);

    // Insert the support action above the last help menu item
    //
    getHelpMenu().insert(m_askBEAAction,
                         getHelpMenu().getMenuComponentCount()-1).setMnemonic('B');
  
    // Command line (cmd line mode when Validating modules) menu
    //                 
    if (isDebug()) {
      // debug menu
      //
      debugMenu = new Menu("Debug", "Debug");
      debugMenu.setMnemonic('V');
      menuBar.add(debugMenu);
      debugMenu.add(this.m_ddInitAction).setMnemonic('G');
      debugMenu.add(m_reverseEJBGenAction).setMnemonic('J');
      JMenuItem browseServerItem = debugMenu.add(this.m_browseServerAction);
      browseServerItem.setMnemonic('B');
      browseServerItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
      debugMenu.add(new CheckBoxMenuItem(m_ejbcCmdLineAction));
    }


    // Installs the same bar that getJMenuBar returned, now carrying the added menus.
    setJMenuBar(menuBar);
    return menuBar;
  }

  /** 
   * Replaces the simple status line with a custom one. This custom one is
   * responsible for updating the info on the server; a label contains two icons,
   * depending on whether or not the server is running.
   */
  protected StatusLine createStatusLine() {
    // Constructing StatusPanel also assigns m_statusField and m_serverLabel on this frame;
    // setServer and updateServerStatus depend on the label that this call creates.
    return new StatusPanel(this);
  }


  /** Create tool bar */
  protected ToolBar createToolBar() {
    // The toolbar comes from the superclass and gets open/save, the edit trio and XML/validate as
    // three groups.
    ToolBar toolBar = getToolBar();

    toolBar.add(this.m_mountAction);
    toolBar.add(this.m_saveAction);
    
    JSeparator separator = new JSeparator(SwingConstants.VERTICAL);
    // Capping the vertical separator at 2 by 20 pixels stops the toolbar layout from stretching
    // it.
    separator.setMaximumSize(new Dimension(2, 20));
    toolBar.add(separator);
    
    toolBar.add(this.m_cutAction);
    toolBar.add(this.m_copyAction);
    toolBar.add(this.m_pasteAction);
    
    separator = new JSeparator(SwingConstants.VERTICAL);
    separator.setMaximumSize(new Dimension(2, 20));
    toolBar.add(separator);
    
    toolBar.add(this.m_viewXMLAction);
    toolBar.add(this.m_validateAction);

    return toolBar;
  }

  public void export() {
    // Runs the export action directly with a null event; the action is enabled only while a module
    // is set.
    m_exportAction.actionPerformed(null);
  }
  
  public String getApplicationName() {
    return getAppName();
  }

  /** 
  * @return true if user chooses yes.
  */
  public boolean getBooleanAnswer(String title, String msg) {
    // Closing the dialog without choosing returns a value other than YES, which is treated as no.
    int choice = JOptionPane.showConfirmDialog(this, msg, title,
				       JOptionPane.YES_NO_OPTION);
    if (choice == JOptionPane.YES_OPTION) {
      return true;
    } else {
      return false;
    } 
  }

  public ModuleCMBean getClosestModule() {
    // Uses the panel's nearest enclosing module and falls back to the root module when the panel
    // reports none. m_mainPanel must already exist.
    ModuleCMBean moduleCMBean = m_mainPanel.getClosestModule();
    if (moduleCMBean == null) {
      moduleCMBean = getModule();
    }
    
    return moduleCMBean;
  }
  
  /** 
  * @return the 'File' menu
  */
  public JMenu getFileMenu() {
    // Reads the inherited menuBar field; index 0 is the File menu inserted by createMenuBar.
    return menuBar.getMenu(0);
  }

  /** 
   * Returns this frame.
   */
  public JFrame getFrame() {
    return this;
  }

  /**
   * Resource-relative path to the application's frame icon
   */
  protected String getFrameIconPath() {
    return FRAME_ICON_PATH;
  }

  /**
   * Returns the root module
   */
  public ModuleCMBean getModule() {
    return m_module;
  }

  /**
   * @return the panel that displays the module.
   */
  public ModulePanel getModulePanel() {
    return m_mainPanel;
  }

  /**
   * Returns the object that represents the server connection.
   */
  public Server getServer() {
    return m_server;
  }

  public Dimension getServerDialogDimension() {
    return m_serverDialogDimension;
  }

  public Point getServerDialogLocation() {
    return m_serverDialogLocation;
  }

  /** 
   * @return the size of this window
   */
  public Dimension getSize() {
    return super.getSize();
  }

  /** 
   * @return menu that aggregates, via Action objects, the various frame
   * visibility states
   */
  private Menu getViewMenu() {
    return m_viewMenu;
  }

  /** 
   * Construct all the action instances
   */
  private void initActions() {

    // Each action is also registered under a string key with addAction. The file actions get this
    // frame so they can call back into it.
    m_mountAction = new OpenAction(this); 
    addAction("open", m_mountAction);

    m_closeAction = new CloseAction(this); 
    addAction("close", this.m_closeAction);
    m_saveAction = new SaveAction(this);
    addAction("save", this.m_saveAction);
    m_saveAsAction = new SaveAsAction(this);
    addAction("saveas", this.m_saveAsAction);
    m_revertAction = new RevertAction(this);
    addAction("revert", this.m_revertAction);
    m_exportAction = new ExportAction(this);
    // initially disabled because there is nothing to export yet
    m_exportAction.setEnabled(false);
    addAction("export", m_exportAction);

    m_validateAction = new ValidateAction(this);
    addAction("validate", this.m_validateAction);
    m_deployAction = new DeployAction(this);
    addAction("deploy", this.m_deployAction);

    m_askBEAAction = new AskBEAAction(this);
    addAction("askBEA", this.m_askBEAAction);

    // The support action is enabled here explicitly; unlike most actions, setActionState never
    // changes it.
    m_askBEAAction.setEnabled(true);

    m_ddInitAction = new DDInitAction(this);
    addAction("ddinit", this.m_ddInitAction);

    m_refreshAction = new RefreshAction(this);
    addAction("refresh", this.m_refreshAction);

    // The target object and the method-name string pair this action with the public handler
    // viewMessages(ActionEvent) on this frame. The same pattern is used for the other
    // weblogic.tools.ui actions below, so renaming a handler means changing its string here.
    m_viewMessagesAction = new BooleanAction(
          m_fmt.getErrors(), true /* isOn */, null, null, this, "viewMessages",
          true /* isStateful */
          );
     
    // The key "viewErrors" holds the error-list toggle, while "viewMessages" below holds the
    // console toggle; the keys and the labels cross over.
    addAction("viewErrors", m_viewMessagesAction); 

    m_viewConsoleAction = new BooleanAction(
          m_fmt.getMessages(), true /* isOn */, null, null, this, "viewConsole",
          true /* isStateful */
          );
    addAction("viewMessages", m_viewConsoleAction);
    
    m_viewXMLAction = new weblogic.tools.ui.Action(
          m_fmt.getXMLSource(), null, 
          "/weblogic/marathon/resources/images/toolbar/source.gif",
          this, "viewXML", false /* isStateful */);
    addAction("viewXML", m_viewXMLAction);


    // Unstated actions
    //
    m_exitAction = new weblogic.tools.ui.Action(
          m_fmt.getExit(), null, null, this, "shutdown", true);
    addAction("exit", m_exitAction);

    m_browseServerAction = new weblogic.tools.ui.Action(
          m_fmt.getBrowseServer(), null, null, this, "browseServer", true);
    addAction("browseServer", m_browseServerAction);

    m_connectServerAction = new weblogic.tools.ui.Action(
          m_fmt.getConnectToServer(), null, null, this, "connectServer", true);
    addAction("connectServer", m_connectServerAction);

    m_reverseEJBGenAction = new weblogic.tools.ui.Action(
          m_fmt.getReverseEJBGen(), null, null, this, "reverseEJBGenAction", true);
    addAction("reverseEJBGen", m_reverseEJBGenAction);

    m_optimizeForPerformanceAction = new weblogic.tools.ui.Action(
          m_fmt.getEnablePerformanceSettings() , null, null, this, "optimizeForPerformanceAction", true);
    addAction("optimizeForPerformanceAction", m_optimizeForPerformanceAction);
    
    // Starts off; the toggle appears only in the Debug menu, so without the debug option it keeps
    // this initial false state.
    m_ejbcCmdLineAction =  new BooleanAction(
          "Validation Command Line Mode",
          false,
          "performs validation as if it were run from the command line", // short desc
          null,
          this, "cmdLineMode", true
          );
        
     addAction("ejbcCmdLine", m_ejbcCmdLineAction);


     // Edit actions
     // 
     m_copyAction = UIFactory.getCopyAction();
     m_copyAction.setEnabled(false);
     addAction("copy", m_copyAction);
     m_cutAction = UIFactory.getCutAction();
     m_cutAction.setEnabled(false);
     addAction("cut", m_cutAction);
     m_pasteAction = UIFactory.getPasteAction();
     m_pasteAction.setEnabled(false);
     addAction("paste", m_pasteAction);
   }

  /** 
  * Restores the main window size and location from the stored properties,
  * centering the window if no location was stored
  */
  private void initMainWindowSizeAndLocation() {
    // Defaults to 80% of the screen in each direction; on a 1280 by 1024 screen that is 1024 by
    // 819 (819.2 truncated) unless stored sizes exist.
    Dimension size = Toolkit.getDefaultToolkit().getScreenSize();

    double heightRatio = 0.8;
    double widthRatio = 0.8;

    int defaultWidth = (int)(size.width * widthRatio);
    int defaultHeight = (int)(size.height * heightRatio);

    int width = PropStore.getInt( SERVER_WINDOW_WIDTH, defaultWidth);
    int height = PropStore.getInt( SERVER_WINDOW_HEIGHT, defaultHeight);
    setSize(new Dimension(width, height));

    String xstr, ystr;
    int x, y;
    boolean locationRestored = false;
    // The location is restored only when both coordinates are stored and both parse. Both are
    // parsed before setLocation runs, so a bad y leaves the window unmoved and it falls through to
    // centering.
    try {
      xstr = PropStore.get(SERVER_WINDOW_X);
      ystr = PropStore.get(SERVER_WINDOW_Y);
      if (xstr != null && ystr != null) {
        x = Integer.parseInt(xstr);
        y = Integer.parseInt(ystr);
        setLocation(new Point(x, y));
        locationRestored = true;
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    if (!locationRestored) Util.centerWindow(this);
  }

  /** 
  * Reads the stored size and location of the XML window.
  */
  private void initXMLSizeAndLocation() {
    // Defaults to half the screen size placed at one third of the screen; on 1280 by 1024 that is
    // 640 by 512 at (426, 341). The values are only kept here and are applied when viewXML first
    // builds the window.
    Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
    int defaultWidth = (size.width / 2);
    int defaultHeight = (size.height / 2);
    int defaultX = size.width / 3;
    int defaultY = size.height / 3;
    int width = PropStore.getInt(XML_WINDOW_WIDTH, defaultWidth);
    int height = PropStore.getInt(XML_WINDOW_HEIGHT, defaultHeight);
    int x = PropStore.getInt(XML_WINDOW_X, defaultX);
    int y = PropStore.getInt(XML_WINDOW_Y, defaultY);
    m_xmlDimension = new Dimension(width, height);
    m_xmlLocation = new Point(x, y);
  }

  /**
   * Checks only that a server object is set, not the live connection state that the status label
   * shows.
   */
  public boolean isConnected() {
    if (m_server != null)
      return true;
    return false;
  }

  public boolean isDebug() {
	// Any value of the "debug" option other than "true", ignoring case, including a missing one,
	// counts as off.
	return "true".equalsIgnoreCase(getOptions().getProperty("debug"));
  }

  /**
   * An existing file is opened through the open action. A missing one triggers a warning and is
   * dropped from the recent-file list, so a stale entry disappears after one failed click.
   */
  public void loadFile(String pathname) {
    File file = new File(pathname);
    if (file.exists()) {
      m_mountAction.initializeModule(file, this);
    } else {
      JOptionPane.showMessageDialog(this, m_fmt.getRecentFileMissing (pathname),
	    m_fmt.getError(), JOptionPane.WARNING_MESSAGE);
      m_history.removePathname(pathname);
    }
  }
 
  /**
   * Called through ServerData, with which readServer registered this frame; it refreshes the
   * status label and status line for the given server.
   */
  public void onConnect(Server server) {
    updateServerStatus(server);
  }

  /**
   * The server argument is ignored; passing null makes updateServerStatus show the disconnected
   * state.
   */
  public void onDisconnect(Server server) {
    updateServerStatus(null);
  }

  public void onStartup() {
  }

  /**
   * Sets the performance flag on EAR, EJB-jar and web modules only; other module kinds and a null
   * module are left untouched. In debug mode the resulting "EnablePerformanceSettings" event is
   * echoed to the console by propertyChange.
   */
  public void optimizeForPerformanceAction(ActionEvent e) {
    ModuleCMBean module = getModule();
    if (module != null) {
      if (module instanceof EarCMBean) {
        ((EarCMBean) module).setEnablePerformanceSettings(true);
      } else if (module instanceof EJBJarCMBean) {
        ((EJBJarCMBean) module).setEnablePerformanceSettings(true);
      } else if (module instanceof WebBean) {
        ((WebBean) module).setEnablePerformanceSettings(true);
      }
    }
  }

  /**
   * Dispatches actions on key stroke, if none of the actual components
   * handled the event. This is useful when keystrokes are meant for the
   * frame. Returns true if the event was handled.
   */
  public boolean postProcessKeyEvent(KeyEvent e) {
    // Only a KEY_PRESSED F1 is handled, by running the inherited help action with a null event;
    // everything else reports false.
    int keyCode = e.getKeyCode();
    if (e.getID() == KeyEvent.KEY_PRESSED && keyCode == KeyEvent.VK_F1) {
      helpAction.actionPerformed(null);
      return true;
    } 
    return false;
  }

  /**
   * Writes to standard output, not the console pane; the support action uses it when the browser
   * cannot be opened.
   */
  private static void logToConsole(String msg) {
    System.out.println("[MainAppFrame] " + msg);
  }

  /**
  * Only process the key events that the individual components haven't
  * already handled. This would be events like 'F1'. Right now
  * processing is limited to help action.
  */
  public void processKeyEvent(KeyEvent e) {
    // Replaces the inherited key handling with postProcessKeyEvent and discards its boolean
    // result.
    postProcessKeyEvent(e);
  }

  /**
   * Events that have to do with modifying the module.
   */
  public void propertyChange(PropertyChangeEvent e) {
    // Handles four kinds of events: tree repaint requests, option changes, and module modified or
    // saved notices, plus a debug-only echo of performance changes.
    String property = e.getPropertyName();

    if ("TreeModified".equals(property)) {
      // updateUI makes the module tree re-render after its structure changed.
      m_mainPanel.getTree().updateUI();
    } else if (OptionsDialog.isOptionChangeEvent(e)) {
      // The superclass sees the option change first. Then the four server.* options with String
      // values are copied onto the current server, and values of any other type are ignored.
      super.propertyChange(e);
      String opt = OptionsDialog.getOptionsPropertyName(e);
      if (e.getNewValue() instanceof String) {
        String newString = (String) e.getNewValue();
        if ("server.host".equals(opt)) {
          m_server.setHost(newString);
        } else if ("server.user".equals(opt)) {
          m_server.setUser(newString);
        } else if ("server.password".equals(opt)) {
          m_server.setPassword(newString);
        } else if ("server.port".equals(opt)) {
          m_server.setPort(newString);
        }
      }
    } else if (property.equals("module-modified")) {
      ModuleCMBean module = (ModuleCMBean) e.getSource();
      // Adds the modified suffix to the title, shows a status message and enables Revert, all
      // through setModuleModified.
      setModuleModified(((ModuleCMBean) e.getSource()).getPath());
    } else if (property.equals("module-saved")) {
      ModuleCMBean module = (ModuleCMBean) e.getSource();
      // Saving restores the plain path title and disables Revert, undoing what setModuleModified
      // did.
      setTitle(module.getPath());
      setStatusLine(m_fmt.getModuleWasSuccessfullySaved(module.getPath()));
      m_revertAction.setEnabled(false);
    } else if(property.equals("EnablePerformanceSettings") && isDebug()){
        // Debug mode only: the event's toString output goes to the console through the progress
        // path.
        update(e.toString());
    }
  }

  /**
   * Window bounds are read before the dividers, and every divider defaults to 0.6 when its key is
   * missing.
   */
  private void readProperties() {
    initXMLSizeAndLocation();
    initMainWindowSizeAndLocation();

    // initialize relative divider locations
    m_j2eeDivider = PropStore.getDouble(
          J2EE_DIVIDER_LOCATION_KEY,
          DEFAULT_DIVIDER_LOCATION);
    m_filesDivider = PropStore.getDouble (
          FILES_DIVIDER_LOCATION_KEY,
          DEFAULT_DIVIDER_LOCATION);
    m_splitPaneDivider = PropStore.getDouble(
          SPLIT_DIVIDER_LOCATION_KEY,
          DEFAULT_DIVIDER_LOCATION);

    // The server is read before the view toggles; the toggles only need the actions from
    // initActions.
    readServer();

    boolean msgsVisible = true;
    boolean consoleVisible = true;

    // The stored flag is used only when the key exists; otherwise both panes default to visible.
    // When both panes are visible, the second tab of the bottom pane is selected.
    if (PropStore.get("showMessages") != null)
      msgsVisible = PropStore.getBoolean("showMessages");
    m_viewMessagesAction.setState(msgsVisible);
    setMessagesVisible(msgsVisible);

    if (PropStore.get("showConsole") != null)
      consoleVisible = PropStore.getBoolean("showConsole");
    m_viewConsoleAction.setState(consoleVisible);
    setConsoleVisible(consoleVisible);

    if (msgsVisible && consoleVisible) {
      bottomPane.setSelectedIndex(1);
    }
  }

  private void readServer() {
    // Each setting falls back to a default when not stored. The password default comes from a
    // freshly built Server's own properties.
    Properties props = new Properties();
    props.setProperty("server.name",
          PropStore.get("server.name", "myserver"));
    props.setProperty("server.protocol",
          PropStore.get("server.protocol", "t3"));
    props.setProperty("server.host",
          PropStore.get("server.host", "localhost"));
    props.setProperty("server.port",
          PropStore.get("server.port", "7001"));
    props.setProperty("server.user",
          PropStore.get("server.user", "installadministrator"));
    props.setProperty("server.password",
          PropStore.get("server.password", new Server().toProperties().getProperty("server.password")));
    // m_server is assigned before setServer runs, so setServer's remove step targets the new
    // server itself, which has no listener yet, and then attaches the listener to it.
    setServer(m_server = new Server(props));
    ServerData.getInstance();
    ServerData.setServer(m_server);
    // Registers this frame for the onConnect and onDisconnect callbacks handled above.
    ServerData.getInstance().addServerDataListener(this);
  }

  /** 
  * Shows a dialog box with the details of the exception
  */
  public void reportError(String title, Throwable e) {
    // Shows the title and the throwable's details in an ExceptionDialog parented to this frame.
    new ExceptionDialog(this, title, e).setVisible(true);
  }

  /** 
   * A convenience version of the above that outputs a default title.
   */
  public void reportError(Throwable e) {
    reportError(m_fmt.getExceptionOccurred(), e);
  }

  /**
   * Callback to show Reverse EJB Gen UI
   */
  public void reverseEJBGenAction(ActionEvent e) {
    // The dialog gets the root module; the action that calls this is enabled only while a module
    // is set.
    RevEJBGenDialog revEJBGenDialog = 
        new RevEJBGenDialog(m_module);
    UIUtils.centerWindow(revEJBGenDialog, this);
    revEJBGenDialog.setVisible(true);
  }

  /**
   * Disables and enables actions based on whether a module is present
   */
  private void setActionState(ModuleCMBean module) {    
    // Most actions simply follow whether a module is present; for null every action below ends up
    // disabled except Revert, which is left as it was.
    boolean isModuleNonNull = (module != null);
    m_saveAction.setEnabled(isModuleNonNull);
    
    m_exportAction.setEnabled(isModuleNonNull);

    // A module whose file-system root is a directory gets the "archive" label on Save As; archives
    // and a null module get the plain "save as" label.
    if(isModuleNonNull  && module.getFS().getRoot().isDirectory()) {
      m_saveAsAction.putValue(Action.NAME, m_fmt.getArchive());
    } else {
      m_saveAsAction.putValue(Action.NAME, m_fmt.getSaveAs());
    }

    m_pasteAction.setEnabled(isModuleNonNull);
    m_saveAsAction.setEnabled(isModuleNonNull);
    m_closeAction.setEnabled(isModuleNonNull);
    m_viewXMLAction.setEnabled(isModuleNonNull);

    // Deploy also needs isConnected, which is true whenever a server object exists.
    m_deployAction.setEnabled(isModuleNonNull && isConnected());
    m_reverseEJBGenAction.setEnabled(isModuleNonNull);
    m_optimizeForPerformanceAction.setEnabled(isModuleNonNull);

    // Revert is only ever turned off here, when the module is unmodified; setModuleModified is
    // what turns it on.
    if (isModuleNonNull && !module.isModified())
      m_revertAction.setEnabled(false);
    m_refreshAction.setEnabled(isModuleNonNull);

    // Validation is offered only for EJB-jar modules; a null module fails the instanceof test and
    // also disables it.
    if(module instanceof EJBJarCMBean) {
      m_validateAction.setEnabled(isModuleNonNull);
    } else {
      m_validateAction.setEnabled(false);
    }
  }

  /**
  * Finish initialization by opening the module passed in by the command
  * line arguments
  */
  protected void setArgs(String[] args) {

    // Only the first argument is used. Its parent folder becomes "lastDirectory", and a bare name
    // such as "app.ear" has no parent, so the file's own absolute path is stored instead. A
    // missing file only produces a console message.
    File moduleFile;
    if (args != null) {
      if (args.length > 0) {
	moduleFile = new File(args[0]);
	if (moduleFile.exists()) {
	  File parentDir = moduleFile.getParentFile();
	  if (parentDir == null)
	    parentDir = moduleFile;
	  PropStore.set("lastDirectory", parentDir.getAbsolutePath());
	  m_mountAction.initializeModule(moduleFile, this);
	} else {
	  this.appendMessage("File not found: '" +
			moduleFile.getAbsolutePath() + "'");
	}
      }
    }
  }

  /**
   * Replaces the list contents, forces the messages pane visible, keeps the View checkbox in step
   * and selects the messages tab.
   */
  public void setErrors(Collection errors) {
    errorList.setListData(errors.toArray());
    setMessagesVisible(true);
    m_viewMessagesAction.setState(true);
    bottomPane.setSelectedComponent(this.messageScroller);
  }

  /**
   * With viewErrors false only the list contents change, so the user's pane layout is left alone.
   */
  public void setErrors(Collection errors, boolean viewErrors) {
    errorList.setListData(errors.toArray());
    if (viewErrors) {
      setMessagesVisible(true);
      m_viewMessagesAction.setState(true);
      bottomPane.setSelectedComponent(this.messageScroller);
    }
  }

  /** 
   * @param module - the new value for this.module
   */
  public void setModule(ModuleCMBean module) {
    // Action state is set before the panel exists because it depends only on the module. The first
    // call also creates the panel and applies the three stored divider fractions.
    setActionState(module);

    if (m_mainPanel == null) {
      m_mainPanel = new ModulePanel();
      splitPane.setLeftComponent(m_mainPanel);
      m_mainPanel.setJ2EEDividerLocation(m_j2eeDivider);
      m_mainPanel.setFilesDividerLocation(m_filesDivider);
      splitPane.setDividerLocation(m_splitPaneDivider);
    }

    ModuleCMBean oldModule = m_module;
    m_module = module;
    m_mainPanel.setModule(m_module);

    // Setting the same module again skips both closing it and re-adding the listener, which avoids
    // closing the open module and registering this frame twice.
    if ((oldModule != null) && (module != oldModule)) {
      oldModule.removePropertyChangeListener(this);
      m_closeAction.closeModule(oldModule);
    }

    // An XML window that was never opened is skipped here.
    if (m_xmlFrame != null)
      m_xmlFrame.setModule(m_module);    

    if (module != null) {
      String path = m_module.getPath();
      setTitle(m_module.getPath());
      if (module != oldModule) {
        module.addPropertyChangeListener(this);
      }

      // Every newly set module is flagged for validation, and its title shows the modified suffix
      // if it arrives already changed.
      module.setNeedsValidation(true);
      if (module.isModified()) {
        this.setModuleModified(module.getPath());
      } 

      addToFileHistory(module.getPath());
      // Overwrites the "lastDirectory" value that addToFileHistory just stored, with the same
      // module path.
      PropStore.set("lastDirectory", module.getPath());

    // Ensure that error list has smart Component
      setupSmartComp(m_mainPanel.getRoot(), m_mainPanel.getSelectionModel());
    } else {
      // Clearing the module resets the error-list dispatcher, validation target, messages, console
      // and title, and hides the XML window.
      setupSmartComp(null, null); 
      m_validateAction.setModule(null);
      clearMessages();
      clearConsole();
      setTitle(null);
      if (m_xmlFrame != null)
        this.m_xmlFrame.setVisible(false);

    }
  }

  private void setModuleModified(String path){
    // The title becomes path, a space, the suffix, " - " and the application name; for "a.ear"
    // that gives "a.ear <suffix> - <app name>".
    setTitle(path,
          new StringBuffer()
          .append(' ')
          .append(m_fmt.getModifiedSuffix())
          .toString());
    setStatusLine(m_fmt.getModuleIsModified(path));
    m_revertAction.setEnabled (true);
  }

  /** 
   * @param progressProducer - the new value for this.progressProducer
   */
  public void setProgressProducer(ProgressProducer  progressProducer)  {
      // Only stored here; no method in this class reads it.
      this.m_progressProducer = progressProducer;
  }
  
  public void setRenderErrorsAsHTML(boolean mode) {
    // Switches the error list between HTML and plain rendering.
    errorList.setHTMLMode(mode);
  }

  /** 
   * Set a new server and remove this frame from the old one's listener list
   */
  private void setServer(Server server) {
    // A single ServerListener is created lazily and moved from the old server to the new one, so
    // only the current server reports "connected" changes to this frame.
    if (m_serverListener == null)
      m_serverListener = new ServerListener("MainAppFrame");

    if (m_server != null)
      m_server.removePropertyChangeListener(m_serverListener);

    m_server = server;
    String shortName = m_server.getServerName();

    m_server.addPropertyChangeListener(m_serverListener);
    // The label may not exist yet, hence the null check; when it does exist it is reset to the
    // not-connected text for the new server.
    if (m_serverLabel != null) {
      m_serverLabel.setText(m_fmt.getNotConnected());
    }
  }

  /**
   * Sets the title of this frame. Delegates to setTitle(title, null)
   */
  public void setTitle(String title) {
    // Single-argument titles go through the two-argument form with no suffix.
    if(m_isImmutableTitle) {
      return;
    }
    setTitle(title, null);
  }

  /**
   * Based on the title, adds an optional suffix and the current application name
   *
   * @param title     title of the current module
   * @param titleSuffix  an added or removed string suffix, for
   *                  example the modified suffix
   */
  public void setTitle(String title, String titleSuffix) {
    if(m_isImmutableTitle) {
      return;
    }
    // A null or empty title yields just the application name and ignores any suffix. Otherwise the
    // result is, for example, "a.jar" plus the suffix plus " - " plus the application name.
    if ((title != null) && (title.length() > 0)) {
      if ((titleSuffix != null) && (titleSuffix.length() > 0))
        super.setTitle(new StringBuffer()
              .append(title)
              .append(titleSuffix)
              .append(" - ")
              .append(m_fmt.getAppName())
              .toString());
      else
        super.setTitle(new StringBuffer()
              .append(title)
              .append(" - ")
              .append(m_fmt.getAppName())
              .toString());
    } else {
      super.setTitle(m_fmt.getAppName());
    }
  }


  public void setXMLModule(ModuleCMBean module) {
    // Has no effect until viewXML has created the XML window.
    if(m_xmlFrame != null) {
      m_xmlFrame.setModule(module);
    }
  }

  /** 
   * Create a dispatcher if it doesn't already exist, otherwise
   * change the tree the dispatcher works on
   */
  private void setupSmartComp(ComponentTreeNode root, TreeSelectionModel selectionModel) {
    // The dispatcher is created and registered on the error list only once; later calls retarget
    // it with changeTree, so selection events are never delivered twice. Null arguments detach it
    // from any tree.
    if (m_smartCompDispatcher == null) {
      m_smartCompDispatcher = new SmartCompDispatcher(root, selectionModel);
      errorList.addListSelectionListener(m_smartCompDispatcher);
    } else {
      m_smartCompDispatcher.changeTree(root, selectionModel);
    }
  }

  public boolean showServerDialog() {
    // The dialog is static and built once with the server current at that time. Its location, size
    // and okClicked result are read after setVisible returns.
    if (m_serverDialog == null) {
      m_serverDialog = new ServerDialog(this, m_server);
    }
    Util.centerWindow(m_serverDialog, this);
    m_serverDialog.setVisible(true);
    m_serverDialogLocation = m_serverDialog.getLocation();
    m_serverDialogDimension = m_serverDialog.getSize();
    Server server = m_serverDialog.getServer();

    return m_serverDialog.okClicked();
  }

/**
* Shuts down the active module before quitting the application.
*/
  public void shutdown(ActionEvent e) {
    // save history entries to properties-file
    //
    m_history.saveHistoryEntries();

    // History is saved before the close prompt, so it persists even if the user cancels. A
    // declined close returns without calling the superclass shutdown.
    if (m_module != null) {
      if(m_closeAction.continueWithClose(m_module)) {
	    m_closeAction.closeModule(m_module);
      } else {
        return;
      }
    }
    super.shutdown(e);
  }

  /**
   * Must be paired with stopBusy, which uses the dialog stored here; calling stopBusy first would
   * find no dialog.
   */
  public void startBusy(JDialog busy) {
    this.m_busyDialog = busy;
    this.setCursor(m_waitCursor);

    // pops up in front of parent
    //
    Util.frontAndCenter(m_busyDialog, this);
    busy.setVisible(true);
  }

  public void stopBusy() {
    this.setCursor(m_defaultCursor);
    this.m_busyDialog.setVisible(false);
  }

/**
* Stores the layout, window bounds, server settings and view states
*/
  protected void storeProperties() {
    // The divider fractions are written only once a panel exists, and the XML bounds only once
    // that window was opened; otherwise the previously stored values remain.
    super.storeProperties();

    if (m_mainPanel != null) {
      PropStore.set(J2EE_DIVIDER_LOCATION_KEY, m_mainPanel.getJ2EEDividerLocationAsString());
      PropStore.set(FILES_DIVIDER_LOCATION_KEY, m_mainPanel.getFilesDividerLocationAsString());
      PropStore.set(SPLIT_DIVIDER_LOCATION_KEY, splitPane.getRelativeDividerLocationAsString());
    }

    if (m_xmlFrame != null) {
      Dimension d = m_xmlFrame.getSize();
      PropStore.set(XML_WINDOW_WIDTH, String.valueOf(d.width));
      PropStore.set(XML_WINDOW_HEIGHT, String.valueOf(d.height));
      Point p = m_xmlFrame.getLocation();
      PropStore.set(XML_WINDOW_X, String.valueOf(p.x));
      PropStore.set(XML_WINDOW_Y, String.valueOf(p.y));
    }

    // The main frame's bounds go under the "server.window" keys that initMainWindowSizeAndLocation
    // reads back.
    Dimension d = getSize();
    PropStore.set(SERVER_WINDOW_WIDTH, String.valueOf(d.width));
    PropStore.set(SERVER_WINDOW_HEIGHT, String.valueOf(d.height));
    Point p = getLocation();
    PropStore.set(SERVER_WINDOW_X, String.valueOf(p.x));
    PropStore.set(SERVER_WINDOW_Y, String.valueOf(p.y));

    storeServer();

    // The toggle states are saved as "true" or "false" strings for readProperties to parse at the
    // next start.
    PropStore.set("showMessages", String.valueOf(m_viewMessagesAction.getState()));
    PropStore.set("showConsole", String.valueOf(m_viewConsoleAction.getState()));
  }

  /**
   * Writes the same six keys that readServer reads, taking the values from the server's current
   * properties.
   */
  private void storeServer() {
    if (m_server != null) {
      Properties props = m_server.toProperties();
      PropStore.set("server.name", props.getProperty("server.name"));
      PropStore.set("server.protocol", props.getProperty("server.protocol"));
      PropStore.set("server.host", props.getProperty("server.host"));
      PropStore.set("server.port", props.getProperty("server.port"));
      PropStore.set("server.user", props.getProperty("server.user"));
      PropStore.set("server.password", props.getProperty("server.password"));
    }
  }
///////// TwoWayProgressListener  implementation 
	
  /**
  * default progress level
  */
  public void update(String msg) {
    // Uses level 1 as the default level of the two-argument form.
    m_event.setEventInfo(msg, 1);
    updateProgress(m_event);
  }
  public void update(String msg, int level) {
    m_event.setEventInfo(msg, level);
    updateProgress(m_event);
  }

  public void updateProgress(ProgressEvent event) {
    // Every progress event becomes one console line; the level is not used for display.
    appendConsoleMessage(event.getMessage() + "\n");
  }


////////End of Progresslistener implementation


  private void updateServerStatus(Server server) {

	// Needs m_serverLabel from StatusPanel. A server turns the label to connected with the running
	// icon and shows name, host and port; null shows the stopped icon and the disconnected text.
	// The same text goes to the tooltip and the status line.
	String serverName = (server!=null) ? server.getServerName() : "";
    String status = "";
    if (server != null) {
      m_serverLabel.setText(m_fmt.getConnected());
      m_serverLabel.showRunningIcon();
      status = server.getPort();
      status = m_fmt.getConnectedToServer(serverName,
                                          server.getHost(),
                                          server.getPort());
    } else {
      m_serverLabel.setText(m_fmt.getNotConnected());
      m_serverLabel.showStoppedIcon();
      status = m_fmt.getDisconnectedFromServer();
    }
    UIUtils.addToolTip(m_serverLabel, status);
    setStatusLine(status);
  }

  /**
   * Applies the checkbox state the action already holds, so the menu and the pane stay in step.
   */
  public void viewConsole(ActionEvent e) {
    setConsoleVisible(m_viewConsoleAction.getState());
  }

  public void viewMessages(ActionEvent e) {
    setMessagesVisible(m_viewMessagesAction.getState());
  }

  /**
   * Handler for the 'viewXML' action.
   */
  public void viewXML(ActionEvent e) {
    // Built on first use with the bounds from initXMLSizeAndLocation. Each call then restores the
    // window from iconified state, shows it and raises it.
    if (m_xmlFrame == null) {
      m_xmlFrame = new XMLFrame(this);
      m_xmlFrame.setSize(m_xmlDimension);
      m_xmlFrame.setLocation(m_xmlLocation);
    }
    m_xmlFrame.setState(Frame.NORMAL);
    m_xmlFrame.setVisible(true);
    m_xmlFrame.toFront();

  }

  /**
   * The status panel shown at the bottom of the frame; it contains mainly
   * server information.
   */
  static class StatusPanel extends JPanel implements StatusLine{

    /**
     * Writes its text into the owner's status field, and its constructor fills in two of the
     * owner's fields.
     */
    private final MainAppFrame owner;
    
    StatusPanel(MainAppFrame owner) {
      super(new BorderLayout());
      this.owner = owner;

      // Creates the status field and server label and assigns them to the owning frame's fields,
      // which is how the frame gets its label.
      owner.m_statusField= new StatusField();
      this.add(owner.m_statusField, BorderLayout.CENTER);
      owner.m_serverLabel= new ServerLabel(owner);
      this.add(owner.m_serverLabel, BorderLayout.EAST);
      // Wraps the status field's own border with 1 and 2 pixel padding so the server label matches
      // the field beside it.
      CompoundBorder cb= new CompoundBorder(owner.m_statusField.getBorder(), new EmptyBorder(1, 2, 1, 2));
      owner.m_serverLabel.setBorder(cb);
      this.setBorder(null);
      owner.m_serverLabel.addMouseListener(new ServerMouseListener(this.owner));
    }
    
    public void setText(String text) {
      this.owner.m_statusField.setText(text);
    }
  }


  /**
   * Reacts only to "connected" events. It makes the event's source the current server, and a new
   * value of Boolean.TRUE counts as connected, while anything else, null included, counts as
   * disconnected.
   */
  class ServerListener implements PropertyChangeListener {
    private String m_listenerName;
    public ServerListener(String name) {
      m_listenerName = name;
    }
    public String getListenerName() {
      return m_listenerName;
    }
    public void propertyChange(PropertyChangeEvent evt) {
      if(evt.getPropertyName().equals("connected")) {
        m_server = (Server) evt.getSource();
        updateServerStatus(Boolean.TRUE.equals(evt.getNewValue()) ? m_server : null);
      }
    }
  }

  /**
   * A single click tests the connection and stores the result on the server; a double click opens
   * the server dialog. AWT also delivers a first event with click count 1, so a double click runs
   * the test before the dialog opens.
   */
  static class ServerMouseListener extends MouseAdapter {

    private final MainAppFrame owner;

    ServerMouseListener(MainAppFrame aFrame) {
      this.owner = aFrame;
    }

    public void mouseClicked(MouseEvent me) {
      String status;
      if (me.getClickCount() == 1) {
        this.owner.setStatusLine(this.owner.m_fmt.getConnectingToServer(owner.m_server.getServerName()));

        try {
          // An authentication failure shows an error and opens the server dialog so the user can
          // change the credentials, then stops.
          boolean isConnected = owner.m_server.testIsConnected();
          this.owner.m_server.setConnected(isConnected);	
          String serverName = owner.m_server.getServerName();
          String host = owner.m_server.getHost();
          String port = owner.m_server.getPort();
          status = isConnected
                ? this.owner.m_fmt.getConnectedToServer(serverName, host, port)
                : this.owner.m_fmt.getDisconnectedFromServer();
          this.owner.setStatusLine(status);

        } catch(AuthenticationException nuke) {
          JOptionPane.showMessageDialog(this.owner,
               this.owner.m_fmt.getSystemPasswordIsIncorrect(),
               this.owner.m_fmt.getErrorConnectingToServer(),
               JOptionPane.ERROR_MESSAGE);
          this.owner.showServerDialog();
          return;
        }
      } else if (me.getClickCount() == 2) {
        this.owner.showServerDialog();
      }
    }
  }

  /**
   * Starts with the stopped icon until updateServerStatus reports a connection.
   */
  static class ServerLabel extends JLabel {
    private final MainAppFrame owner;
    ImageIcon m_runningIcon;
    ImageIcon m_stoppedIcon;

    ServerLabel (MainAppFrame owner) {
      this.owner = owner;
      m_runningIcon = UIFactory.getIcon("/weblogic/marathon/resources/images/running.gif");
      m_stoppedIcon = UIFactory.getIcon("/weblogic/marathon/resources/images/Stopped.gif");
      showStoppedIcon();
    }

    void showRunningIcon() {
      setIcon(m_runningIcon);
    }

    void showStoppedIcon() {
      setIcon(m_stoppedIcon);
    }
  }




  /**
   * Displays the support page in a browser.
   */
  private static class AskBEAAction extends AbstractAction {
    /**
     * Opens a fixed support page with BrowserControl; any failure is logged to standard output and
     * then shown in the owner's exception dialog.
     */
    private final MainAppFrame owner;

    public AskBEAAction(MainAppFrame parentFrame) {
      this.owner = parentFrame;
      this.putValue(Action.NAME, this.owner.m_fmt.getAskBEA());
      this.putValue(Action.SMALL_ICON, UIFactory.getIcon(null));
    }


    public void actionPerformed(ActionEvent e) {
      String url  = getAskBEAURL();
      try {
        BrowserControl.displayURL(url);
      } catch (Exception accme) {
		logToConsole("cannot display help: " + accme);
		owner.reportError(accme);
      }
    }

   	/**
   	 * Always returns the same fixed support address; it is not configurable.
   	 */
   	private String getAskBEAURL() {
      String url = "http://support.vendor.example/welcome.jsp";
      return url;
    }
  }

	  
}
