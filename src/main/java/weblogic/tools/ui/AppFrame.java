package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import weblogic.marathon.I18N;
import weblogic.tools.PropStore;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

public class AppFrame extends Frame
  implements AppConstants, StatusListener, PropertyChangeListener {

  /**
   * Read once at class load, so toggling AppFrame.debug at runtime has no effect on an existing
   * frame.
   */
  private static final boolean      debug    = DebugManager.get("AppFrame.debug");

  private static MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  private static final String DEFAULT_HELP_PATH = "Help.html";

  private static final String DEFAULT_ICON_PATH
    = "/weblogic/tools/ui/images/mainframe.gif";

  private static final String PREFS_BOUNDS_KEY
    = "layout.bounds";

  /**
   * Fractions of the screen as x,y,width,height; 0.37,0.0,0.63,0.96 places the frame against the
   * right edge, 63% wide and 96% tall.
   */
  private static final String DEFAULT_RELATIVE_BOUNDS
    = "0.37,0.0,0.63,0.96";

  private static final String PREFS_ICONIFIED_KEY =
    "layout.iconified";

  private static final String DIVIDER_LOCATION_KEY
    = "layout.main-divider.location";

  /**
   * Default relative position of the center divider in the split pane.
   */
  private static final double DEFAULT_DIVIDER_LOCATION = 0.6;

  /**
   * All the actions the tool panels know about.
   */
  private HashMap             m_actions      = new HashMap();

  private JComponent          mainPanel;

  protected ToolBar           toolBar;
  protected HTMLJList         errorList;
  protected JTextArea         messages;
  protected boolean           messagesVisible    = true;
  protected JScrollPane       messageScroller;
  protected JTextArea         console;
  protected boolean           consoleVisible     = true;
  protected JScrollPane       consoleScroller;
  protected SplitPane         splitPane;
  // The last commanded location to the main divider.
  protected double savedDividerLocation;
  protected JTabbedPane       bottomPane;
  // true while the bottom pane is shown below the divider
  protected boolean bottomPaneVisible = true;
  protected TabSelectionListener tabSelectionListener;

  // Menu-related members.
  protected JMenuBar          menuBar;
  protected Menu              toolsMenu;
  protected Menu              helpMenu;
  protected javax.swing.Action optionsAction;
  protected javax.swing.Action helpAction;
  protected javax.swing.Action aboutAction;

  // Status line component.
  protected StatusLine        statusLine;

  // Cursors for wait and default states.
  static final Cursor         WAIT_CURSOR    = Cursor
    .getPredefinedCursor(Cursor.WAIT_CURSOR);
  static final Cursor         DEFAULT_CURSOR = Cursor
    .getPredefinedCursor(Cursor.DEFAULT_CURSOR);

  // Modal options dialog
  protected OptionsDialog     optionsDialog;

  // Help frame and dialog
  protected HelpDialog        helpDialog;

  // Help panel. Used only when useInternalHelp() returns true.
  protected HelpFrame         helpFrame;

  // About dialog
  protected AboutDialog       aboutDialog;

  private ImageIcon           newMessageIcon;

  private Properties          m_options      = null;
  private final static String NEW_MESSAGE_ICON_NAME
    = "/weblogic/tools/ui/images/message.gif";

  private boolean             m_firstRun;
  private ArrayList           m_optionsListener = new ArrayList();

  /**
   * Constructors.
   */
  public AppFrame() {
    // Empty options carry no "debug" entry, so frames built through this constructor always
    // redirect stdout and stderr to the console pane.
    this("App", new Properties());
  }

  public AppFrame(String title) {
    this(title, new Properties());
  }

  public AppFrame(String title, Properties options) {
    super(title);

    m_options = options;
    // Actions must exist before createMenuBar, which adds optionsAction, helpAction and
    // aboutAction to the menus.
    initActions();

    Container contentPane = getContentPane();

    menuBar = createMenuBar();
    toolBar = createToolBar();
    contentPane.add(toolBar, BorderLayout.NORTH);
    setJMenuBar(menuBar);

    // Construct and add the message pane.
    mainPanel = createMainPanel();

    messages = UIFactory.getTextArea(false);
    errorList = new HTMLJList();
    messageScroller = new JScrollPane(errorList);
    console = UIFactory.getTextArea(false);
    consoleScroller = new JScrollPane(console);

    // the bottom pane displays errors and consoles messages
    bottomPane = new JTabbedPane(JTabbedPane.BOTTOM);
    // The tab titles are also the lookup keys used by indexOfTab, so the messages title must stay
    // identical to m_fmt.getMessages().
    bottomPane.addTab(m_fmt.getErrors(), messageScroller);
    bottomPane.addTab(m_fmt.getMessages(), consoleScroller);

    tabSelectionListener = new TabSelectionListener();
    bottomPane.addChangeListener(tabSelectionListener);

    Dimension minSize = new Dimension(0, 0);
    splitPane = new SplitPane(SplitPane.VERTICAL_SPLIT, mainPanel, bottomPane);
    // A weight of 1 gives all extra height to the main panel when the frame grows, keeping the
    // bottom pane's height steady.
    splitPane.setResizeWeight(1);
    splitPane.setDividerSize(7);

    JComponent mainArea = new JPanel(new BorderLayout());
    mainArea.add(splitPane, BorderLayout.CENTER);

    // Construct and add the status line.
    statusLine = createStatusLine();
    mainArea.add((JComponent) statusLine, BorderLayout.SOUTH);
    contentPane.add(mainArea, BorderLayout.CENTER);

    // Shut down on window close and restore the saved layout.
    addWindowListener(new WindowAdapter(this));
    // Must run after splitPane exists, because readProperties applies the saved divider location
    // to it.
    readProperties();

    // We shutdown by write our preferences.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    // We redirect stdout & stderr, unless "-debug" was specified.
    if (!"true".equals(m_options.get("debug"))) {
      // Runs near the end of construction so anything printed before this point still reaches the
      // real streams.
      hijackStandardStreams();
    }
    setIconImage(Util.loadImage(getFrameIconPath()));
    // Used by appendConsoleMessage to flag the messages tab as unread; until it is set, output
    // produced during construction gets no icon.
    this.newMessageIcon = new ImageIcon(Util
      .loadImage(NEW_MESSAGE_ICON_NAME));
  }

  /**
   * Hook for initialization that has to occur once the frame is displayed.
   * The default implementation does nothing.
   */
  public void onStartUp() {}

  public void about(ActionEvent ev) {}

  public void addAction(String key, javax.swing.Action action) {
    m_actions.put(key, action);
  }

  public void addOptionsListener(OptionsListener listener) {
    m_optionsListener.add(listener);
  }

  public void announceStatus(String msg) {
    setStatusLine(msg);
  }

  /**
   * Append a message to the console pane.
   *
   * @param message Message to append to console pane.
   */
  public void appendConsoleMessage(String message) {
    // Output is dropped, not buffered, while the console tab is hidden; hiding it loses anything
    // printed in the meantime.
    if ((console == null) || (consoleVisible == false)) {
      return;
    }
    console.append(message);
    // Moving the caret to the end keeps the newest output scrolled into view.
    console.setCaretPosition(console.getText().length());
    if (bottomPane != null) {
      int index = bottomPane.indexOfTab(m_fmt.getMessages());
      // If the messages tab is absent, index is -1 and never equals a valid selection, so
      // setIconAt is reached with -1.
      if (index != bottomPane.getSelectedIndex()) {
        bottomPane.setIconAt(index, newMessageIcon);
      }
    }
  }

  /**
   * Append a message to the console pane.
   *
   * @param message Message to append.
   */
  public void appendMessage(String message) {
    appendConsoleMessage(message);
  }

  /**
   * Notifies every registered OptionsListener of a changed option.
   */
  private void callOptionsListener(String key, String oldValue, String newValue) {
    Iterator iterator = m_optionsListener.iterator();
    while (iterator.hasNext()) {
      ((OptionsListener) iterator.next()).optionChanged(key, oldValue, newValue);
    }
  }

  /**
   * Find the best location for the help window. We check for space on the right
   * side. If there is room, we put the help window adjacent to that position.
   * Otherwise, we check for room on the left. If there is none in either
   * place, we center the window.
   */
  private void chooseHelpLocation() {
    // Check for space to the right and center if all else fails.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension mySize = this.getSize();
    Point myLoc = this.getLocation();
    Dimension helpSize = helpFrame.getSize();
    // Right is tried first; with the frame at x=100 and 800 wide on a 1280 screen, 380 free pixels
    // admit a 300-wide help frame there.
    if ((screenSize.width - (myLoc.x + mySize.width)) > helpSize.width) {
      // Right
      helpFrame.setLocation(myLoc.x + mySize.width, myLoc.y);
    } else if (helpSize.width < myLoc.x) {
      // Left
      helpFrame.setLocation(myLoc.x - helpSize.width, myLoc.y);
    } else {
      // Center - nowhere else to go.
      AWTUtils.centerOnWindow(helpFrame, this);
    }
  }

  public void clearConsole() {
    console.setText("");
  }

  public void clearMessages() {
    messages.setText("");
  }

  /**
   * Create the main panel.
   * Subclasses should over-ride this method to construct their GUI.
   */
  protected JComponent createMainPanel() {
    // An empty label is returned, so a frame that does not override this shows an empty main
    // panel.
    return new JLabel("");
  }

  private JMenuBar createMenuBar() {
    JMenuBar mb = new JMenuBar();
    // Construct the tools menu.
    Menu menuTools;
    Menu menuHelp;

    mb.add(menuTools = new Menu(m_fmt.getTools(), null));
    menuTools.setMnemonic('T');
    toolsMenu = menuTools;
    menuTools.add(optionsAction).setMnemonic('P');

    // Construct the help menu.
    menuHelp = new Menu(m_fmt.getHelp(), null);
    menuHelp.setMnemonic('H');
    helpMenu = menuHelp;
    // setHelpMenu is not implemented by Swing and throws an Error, so the catch is the path that
    // actually adds the menu.
    try {
      mb.setHelpMenu(menuHelp);
    } catch (Error e) {
      mb.add(menuHelp);
    }
    menuHelp.add(helpAction).setMnemonic('H');
    menuHelp.add(aboutAction).setMnemonic('A');

    return mb;
  }

  protected StatusLine createStatusLine() {
    return new StatusField();
  }

  private ToolBar createToolBar() {
    return new ToolBar(this);
  }

  /**
   * Display the simple help dialog with the given file path.
   */
  private void displayHelpDialog(String docPath) {
    // The dialog is created once and reused; later calls only change its document path.
    if (helpDialog == null) {
      // Lazily instantiate the help dialog.
      helpDialog = new HelpDialog(this, docPath);
      Util.centerWindow(helpDialog);
    } else {
      // Reuse the existing dialog with the given path.
      helpDialog.setDocumentPath(docPath);
    }
    helpDialog.setVisible(true);
  }

  public javax.swing.Action getAction(String key) {
    return (javax.swing.Action) m_actions.get(key);
  }

  public Set getAllActionKeys() {
    return m_actions.keySet();
  }

  protected String getAppName() {
  return PropStore.getAppName();
  }

  protected String getFrameIconPath() {
    return DEFAULT_ICON_PATH;
  }

  protected JMenu getHelpMenu() {
    return helpMenu;
  }

  protected String getHelpPath() {
    // Override this method to point to the tool specific main help page.
    return PropStore.get("helppath");
  }

  /**
   * The "home" directory for application data.
   *
   * @return a File that points to the application's configuration home.
   */
  public File getHome() {
    String name = getAppName();

    String parent = System.getProperty("user.home");
    // Allow name.home to override where the tool saves stuff.
    parent = System.getProperty(name + ".home", parent);
    File home = new File(parent, getHomeName());
    // Called on every access, so the directory is recreated if deleted while running.
    testCreateDir(home);
    return home;
  }

  /**
   * The name of our application directory. E.g., ".foobar".
   */
  protected String getHomeName() {
    // Default implementation. Subclasses should return their own names.
    return "." + getAppName();
  }

  public Properties getOptions() {
    return m_options;
  }

  public ToolBar getToolBar() {
    return toolBar;
  }

  protected JMenu getToolsMenu() {
    return toolsMenu;
  }

  private void hijackStandardStreams() {
    OutputRedirector redirector = new OutputRedirector(this);
    // Caps how much text the redirector keeps; GUIPrintStream enforces the limit.
    redirector.setMaxChars(100000);
    PrintStream prn = new PrintStream(redirector);
    // Redirect stdout and stderr to the console.
    System.setOut(prn);
    // Both streams share one PrintStream, so stderr and stdout interleave in the console in call
    // order.
    System.setErr(prn);
  }

  private void initActions() {
    optionsAction = new EditOptionsAction(this, this);
    addAction("options", optionsAction);

    helpAction = new HelpAction(this);
    addAction("help", helpAction);

    aboutAction = new AboutAction(this, this);
    addAction("about", aboutAction);
  }

  private void initHelpFrame() {
    String helpPath = getHelpPath();
    URL url = getClass().getResource(helpPath);
    // A help path not on the class path leaves helpFrame null; callers must check it again after
    // calling this.
    if (url == null) {
      // Abort if the help file is not part of the program's resources.
      return;
    }
    helpFrame = new HelpFrame(getAppName() + m_fmt.getHelp(),
                              this,
                              url);
    helpFrame.setSize(300, 500);
    // Place it somewhere so that is doesn't overlap the Application's
    // main frame.
    chooseHelpLocation();
  }

  public boolean isFirstRun() {
    return m_firstRun;
  }

  /**
   * This method intentionally recurses.
   */
  public String lookForHelpAnchor(Component comp) {
    // null terminates the recursion
    if (comp == null) {
      return null;
    }
    // Most easily implemented by type.
    if (comp instanceof JTable) {
      JTable table = (JTable) comp;
      int column = table.getEditingColumn();
      // No cell is being edited, so fall back to the selected column; with no selection the key
      // becomes "wl.helpanchor.-1".
      if (column == -1) {
        column = table.getSelectedColumn();
      }
      // Pull the helpanchor property out for the column if it exists.
      Object val = table.getClientProperty("wl.helpanchor." + column);
      // A table without a column anchor falls through to its parent; its own "wl.helpanchor"
      // property is never read.
      if (val != null) {
        return val.toString();
      }
    }
    // All purpose.
    else if (comp instanceof JComponent) {
      JComponent cancan = (JComponent) comp;
      Object val = cancan.getClientProperty("wl.helpanchor");
      if (val != null) {
        return val.toString();
      }
    }
    // At this point, we failed to find the property. Check the parent
    // component.
    return lookForHelpAnchor(comp.getParent());
  }

  public static void main(String args[]) {
    App.main(args);
  }

  private static void ppp(String x) {
    System.out.println("[AppFrame] " + x);
  }

  /**
   * When the F1 (help) key is hit, looks for a help anchor on the focused
   * component or one of its parents and shows the help at that anchor.
   */
  public void processKeyEvent(KeyEvent evt) {
    // Is it F1 pressed?
    if (evt.getKeyCode() != KeyEvent.VK_F1) {
      return;
    }
    // Find the active component.
    String anchor = null;
    Component focusComp = SwingUtilities.findFocusOwner(this);
    if (focusComp != null) {
      anchor = lookForHelpAnchor(focusComp);
    }
    showHelpAnchor(anchor);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // Re-fires option dialog changes as this frame's own property changes so listeners of the
    // frame see them, and tells the registered options listeners of each changed option.
    firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
    if (OptionsDialog.isOptionChangeEvent(evt)) {
      callOptionsListener(OptionsDialog.getOptionsPropertyName(evt), (String) evt.getOldValue(),
        (String) evt.getNewValue());
    }
  }

  private void readProperties() {
    String boundsAsString = PropStore.get(PREFS_BOUNDS_KEY);
    if (boundsAsString != null) {
      // Saved bounds win; only a first run with nothing stored packs and centers the frame.
      setRelativeBoundsAsString(boundsAsString);
    } else {
      pack();
      Util.centerWindow(this);
    }
    savedDividerLocation = PropStore.getDouble(
      DIVIDER_LOCATION_KEY, DEFAULT_DIVIDER_LOCATION);
    // The value is relative, between 0 and 1, not a pixel position.
    splitPane.setDividerLocation(savedDividerLocation);
  }

  /**
   * Redraw the menu bar. Subclasses call this after adding menu items.
   */
  protected void refreshMenuBar() {
    menuBar.revalidate();
    menuBar.repaint();
  }

  /**
   * Redraw the tool bar. Subclasses call this after adding menu items.
   */
  protected void refreshToolBar() {
    toolBar.revalidate();
    toolBar.repaint();
  }

  public void removeOptionsListener(OptionsListener listener) {
    m_optionsListener.remove(listener);
  }

  /**
   * Report an error in the UI.
   */
  public void reportError(Throwable throwable) {
    if (throwable != null) {
      // The trace goes to the console pane and to stderr; when stderr is redirected it appears in
      // the console twice.
      appendMessage(weblogic.utils.StackTraceUtils
        .throwable2StackTrace(throwable));
      throwable.printStackTrace();
    }
  }

  public void selectConsole() {
    if (consoleVisible) {
      bottomPane.setSelectedComponent(consoleScroller);
    }
  }

  public void selectedMessage() {
    if (messagesVisible) {
      bottomPane.setSelectedComponent(messageScroller);
    }
  }

  /**
   * Receives the command line arguments. The default implementation does
   * nothing.
   */
  protected void setArgs(String[] args) {}

  /**
   * Shows or hides the console messages tab.
   *
   * @param visible If true, the console tab is shown, else it is hidden.
   */
  public void setConsoleVisible(boolean visible) {
    if (visible == true && consoleVisible == false) {
      // Show the console messages component.
      int tabInsertIndex = (bottomPane.getTabCount() == 0) ? 0 : 1;
      bottomPane.insertTab(m_fmt.getMessages(),
                           null, consoleScroller, null, tabInsertIndex);
      // The saved location is restored before showing the pane, so it reappears where it was when
      // hidden.
      if (bottomPaneVisible == false) {
        // If the bottom pane is not currently visible, then turn it on.
        // Restore divider location.
        splitPane.setDividerLocation(savedDividerLocation);
        bottomPane.setVisible(bottomPaneVisible = true);
      }
    } else if (visible == false && consoleVisible == true) {
      // Hide the console messages component.
      if (bottomPaneVisible == true && bottomPane.getTabCount() == 1) {
        // If the console messages are the only thing in the bottom pane
        // and the bottom pane is visible, then turn off the bottom pane to
        // move the divider all the way to the bottom.
        // Record current divider location in relative terms, then move
        // divider all the way to the bottom.
        if (splitPane.isDisplayable()) {
          savedDividerLocation = splitPane.getRelativeDividerLocation();
        }
        bottomPane.setVisible(bottomPaneVisible = false);
      }
      // Removing an absent tab is harmless, so the call needs no guard beyond the visibility flag
      // check above.
      bottomPane.remove(consoleScroller);
    }

    // Refresh view.
    Container contentPane = getContentPane();
    contentPane.validate();
    contentPane.repaint();
    // The flag is updated last because the branches above compare against the previous state.
    consoleVisible = visible;
  }

  public void setFirstRun(boolean firstRun) {
    this.m_firstRun = firstRun;
  }

  public void setMessagesVisible(boolean visible) {
    if (visible == true && messagesVisible == false) {
      // Show the messages component.
      // Display the messages tab in front of the console.
      bottomPane.insertTab(m_fmt.getErrors(), null, messageScroller, null, 0);
      if (bottomPaneVisible == false) {
        // If the bottom pane is not currently visible, then turn it on.
        // Restore saved messages divider location or make one up if
        // obviously invalid.
        if (savedDividerLocation < 0 || savedDividerLocation > 1) {
          savedDividerLocation = 0.7358916478555305;
        }
        splitPane.setDividerLocation(savedDividerLocation);
        bottomPane.setVisible(bottomPaneVisible = true);
      }
    } else if (visible == false && messagesVisible == true) {
      // Hide the messages component.
      if (bottomPaneVisible == true && bottomPane.getTabCount() == 1) {
        // If the messages are the only thing in the bottom pane
        // and the bottom pane is visible, then turn off the bottom pane to
        // move the divider all the way to the bottom.
        // Record current divider location in relative terms, then move
        // divider all the way to the bottom.
        if (splitPane.isDisplayable()) {
          savedDividerLocation = splitPane.getRelativeDividerLocation();
        }
        bottomPane.setVisible(bottomPaneVisible = false);
      }
      bottomPane.remove(messageScroller);
    }

    // Refresh view.
    Container contentPane = getContentPane();
    contentPane.validate();
    contentPane.repaint();
    messagesVisible = visible;
  }

  public void setStatusLine(String msg) {
    statusLine.setText(msg);
  }

  /**
   * If the caller supplied an anchor then show the help frame, scroll to and
   * park it with the caller's anchor position on top.
   */
  public void showHelpAnchor(String anchor) {
    // Help is created lazily on first use; the second check covers a help file missing from
    // resources.
    if (helpFrame == null) {
      initHelpFrame();
    }
    if (helpFrame == null) {
      return;
    }
    helpFrame.setVisible(true);
    // The caller does not have to track anchors.
    if (anchor != null) {
      helpFrame.scroll2anchor(anchor);
    }
  }

  /**
   * The event argument is unused, so windowClosing passes null.
   */
  public void shutdown(ActionEvent event) {
    storeProperties();
    // Persist the stored properties before exiting.
    PropStore.saveProperties();
    // Exits the whole JVM, so nothing after this runs and other open windows close with it.
    System.exit(0);
  }

  /**
   * Collect properties from various UI elements and store them.
   */
  protected void storeProperties() {
    // Save the current ToolWindow bounds in the application
    // properties so that it can be retreived upon starting up.
    PropStore.set(PREFS_BOUNDS_KEY, getRelativeBoundsAsString());
    // Record the divider location generically.
    PropStore.set(DIVIDER_LOCATION_KEY,
                  (bottomPaneVisible == true) ?
                  splitPane.getRelativeDividerLocationAsString() :
                  Double.toString(savedDividerLocation));
  }

  private void testCreateDir(File home) {
    boolean mkdirsOK = home.mkdirs();
    // mkdirs returns false for an existing directory, so failure is reported only when the
    // directory is still absent.
    if (!home.exists() && !mkdirsOK) {
      String msg = "Failed to create '" + home.getAbsolutePath() + "'";
      appendMessage(msg);
    }
  }

  /**
   * Specifies whether to use the toolkit's internal help browser or an external
   * browser. The default implementation of this method specifies not to use
   * internal help.
   */
  protected boolean useInternalHelp() {
    return false;
  }

  public void using(ActionEvent ev) {}

  class TabSelectionListener implements ChangeListener {
    /**
     * Selecting a tab clears its unread icon; -1 means no tab is selected.
     */
    public void stateChanged(ChangeEvent changeEvent) {
      int index = bottomPane.getSelectedIndex();
      if (index != -1) {
        bottomPane.setIconAt(index, null);
      }
    }
  }

  static class WindowAdapter extends java.awt.event.WindowAdapter {
    private final AppFrame appFrame;

    WindowAdapter(AppFrame appFrame) {
      this.appFrame = appFrame;
    }

    public void windowClosing(WindowEvent event) {
      // Close is routed here because the default close operation is DO_NOTHING_ON_CLOSE.
      appFrame.shutdown(null);
    }
  }

  private static class EditOptionsAction extends javax.swing.AbstractAction {
    private final AppFrame appFrame;
    AppFrame               m_parent;

    public EditOptionsAction(AppFrame appFrame, AppFrame parent) {
      this.appFrame = appFrame;
      m_parent = parent;
      putValue(NAME, AppFrame.m_fmt.getOptions());
      putValue(SMALL_ICON, UIFactory.getIcon("/weblogic/tools/ui/images/prefs.gif"));
    }

    public void actionPerformed(ActionEvent ev) {
      // The dialog is built on first use and kept; a failed build reports the IOException and
      // leaves it null so the next attempt retries.
      if (appFrame.optionsDialog == null) {
        try {
          appFrame.optionsDialog = new OptionsDialog(m_parent);
          appFrame.optionsDialog
            .addPropertyChangeListener(m_parent);
        } catch (IOException e) {
          appFrame.reportError(e);
          return;
        }
      }
      appFrame.optionsDialog.setSize(500, 400);
      Util.frontAndCenter(appFrame.optionsDialog, m_parent);
      appFrame.optionsDialog.setVisible(true);
    }
  }

  private static class HelpAction extends javax.swing.AbstractAction {
    private final AppFrame appFrame;

    public HelpAction(AppFrame appFrame) {
      this.appFrame = appFrame;
      putValue(NAME, AppFrame.m_fmt.getHelp());
      putValue(SMALL_ICON, UIFactory.getIcon("/weblogic/tools/ui/images/help.gif"));
    }

    public void actionPerformed(ActionEvent ev) {
      String helpPath = appFrame.getHelpPath();

      // useInternalHelp is false unless overridden, so by default help goes to the external
      // browser.
      if (appFrame.useInternalHelp()) {
        // Use internal help
        if (appFrame.helpFrame == null) {
          appFrame.initHelpFrame();
          if (appFrame.helpFrame == null) {
            // OK. We give up on help
            return;
          }
        }
        appFrame.helpFrame.setVisible(true);
      } else {
        // Use external browser.
        try {
          BrowserControl.displayURL(helpPath);
        } catch (Exception e) {
          // Fall back to raw rendering of the help files.
          appFrame.displayHelpDialog(helpPath);
        }
      }
    }
  }

  private static class AboutAction extends javax.swing.AbstractAction {
    private final AppFrame appFrame;
    JFrame                 m_parent;

    public AboutAction(AppFrame appFrame, JFrame parent) {
      this.appFrame = appFrame;
      putValue(NAME, AppFrame.m_fmt.getAbout(PropStore.getAppName()));
      putValue(SMALL_ICON, UIFactory.getIcon(null));
      m_parent = parent;
    }

    public void actionPerformed(ActionEvent ev) {
      if (appFrame.aboutDialog == null) {
        // Created once; later clicks reshow the same dialog.
        appFrame.aboutDialog = new AboutDialog(
          m_parent, AppFrame.m_fmt.getAbout(PropStore.getAppName()));
      }
      appFrame.aboutDialog.setVisible(true);
    }
  }

  static class OutputRedirector extends GUIPrintStream {

    private final AppFrame appFrame;

    public OutputRedirector(AppFrame appFrame) {
      // No underlying stream is given; all text goes through write(String) to the console pane.
      super(null);
      this.appFrame = appFrame;
    }

    protected void write(String s) {
      appFrame.appendConsoleMessage(s);
    }
  }
}
