/*
 * Applet that builds a navigation tree from one or more documents served by a tree servlet and
 * shows it in a NavPanel. init reads the <APPLET> parameters, derives the default server from the
 * code base and fetches the expand and collapse icons through an ImageCatalog. It then loads the
 * tree synchronously through fetchTree, which runs TreeParser into a fresh root and hands that
 * root to the panel. reload starts a background thread whose run method records which nodes are
 * expanded and then refetches, so those nodes open again in the new tree. stop saves the expanded
 * ids into a static Vector, which a later init passes to the parser.
 */
package weblogic.management.console.applets;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * <code>NavApplet</code> is a java applet that is
 * used as the web-based navigation pane for the WebLogic Server console.
 *
 * <p>The <code>NavApplet</code> interacts with a WebLogic Server servlet 
 * that specifies the contents of the navigation tree.</p>
 */

public final class NavApplet extends Applet
  implements Runnable
{
  private static final long   serialVersionUID = 9168778381265657267L;
  private static final String DEFAULT_ENCODING = null;

  // Forces debug output regardless of the DEBUG setting.
  private static boolean FORCE_DEBUG = false;
  static   boolean DEBUG = false;

  private static final String DEBUGON             = "debug";
  private static final String ENCODING            = "encoding";
  private static final String TARGETFRAME         = "target";
  private static final String TREESERVLET         = "TreeServlet";
  private static final String EXPANDED            = "ExpandedIcon";
  private static final String COLLAPSED           = "CollapsedIcon";
  private static final String OPENITEMTEXT        = "OpenItemText";
  private static final String OPENITEMWINDOWTEXT   = "OpenItemWindowText";
  private static final String SESSIONID           = "JSESSIONID";

  /**
   * Name, type and description triples returned by getParameterInfo; checkParams walks this table
   * to report each parameter that is missing from the applet tag.
   */
  private static final String[][] PARAMS =
  {
    {TREESERVLET,         "String",  "URL from which to populate the tree."},           
    {EXPANDED,            "String",  "URL of the expander image."},
    {COLLAPSED,           "String",  "URL of the collapser image."},
    {OPENITEMTEXT,        "String",  "Text of the open item menu option."},
    {OPENITEMWINDOWTEXT,  "String",  "Text of the open item in window menu option."},
    {SESSIONID,           "String",  "WebLogic Session ID."},
    {ENCODING,            "String",  "Character encoding to use for parsing nav page."},
    {DEBUGON,             "String",  "Send debugging output to console."}
  };

  /**
   * Static, so ids saved by stop are shared by every instance loaded by the same class loader;
   * TreeParser removes matched entries from this Vector as it expands nodes.
   */
  private static java.util.Vector mOpenIds = null;
  private              String mDefaultServer;
  private              String mTreeServlet;
  private              String mSessionId;
  private              String mEncodingType;
  private ImageCatalog        mImageCatalog;
  private TreeNode            mRoot;
  private NavPanel            mNavPanel;
  /**
   * Set by reload() and run(), cleared by run(). reload() checks it so only one background load
   * starts at a time.
   */
  private volatile boolean    mIsLoading = false; // true while a reload is running

  /**
   * Logs each expected parameter's value, or a warning when it is absent, skipping the debug
   * switch; it produces output only when debugging is on, since it reports through debug.
   */
  private void checkParams()
  {
    String[][] paramInfoArray = this.getParameterInfo();

    for (int i = 0; i < paramInfoArray.length; ++i)
    {
      if (paramInfoArray[i][0].equals(DEBUGON))
      {
        continue;
      }

      if (this.getParameter(paramInfoArray[i][0]) == null)
      {
	this.debug("Expected parameter '" + paramInfoArray[i][0] + 
	  "' not specified in <APPLET> tag, applet may not function correctly.");
      }
      else
      {
	this.debug("Read parameter '" + paramInfoArray[i][0] + "=" +
	  this.getParameter(paramInfoArray[i][0]) + "'");
      }
    }
  }

  /**
   * Reports to both the browser status bar and standard output, and only when FORCE_DEBUG or DEBUG
   * is set; calls in init made before DEBUG is read therefore print only under FORCE_DEBUG.
   */
  private void debug(String info)
  {


    if (FORCE_DEBUG ||DEBUG)
    {
      AppletContext appletContext = this.getAppletContext();
      appletContext.showStatus(info);
      System.out.println(info);
    }
  }

  /**
   * mRoot is replaced before parsing, so after a failed parse mRoot holds the partial tree while
   * the panel still shows the old one, because setRoot is never reached.
   */
  private void fetchTree(String url, Vector openIds)
    throws MalformedURLException, IOException, Exception
  {
    // Only the start of the whole string is checked; a relative path gets the scheme, host and
    // port computed in init prepended.
    if (!url.startsWith("http://") &&
        !url.startsWith("https://"))
    {
      url = this.mDefaultServer + url;
    }

    this.debug("fetching tree from " + url);
    this.mRoot = new TreeNode();
    TreeParser treeParser =
      new TreeParser(this.mImageCatalog, this.mSessionId, openIds,
		     this.mEncodingType, this.getAppletContext());
    treeParser.parse(url, this.mRoot);
    this.debug("waiting for any new images...");
    try
    {
      // Waits at most 10000 ms for the icons the parser requested, so the panel gets nodes whose
      // images have had time to load; an interrupt just prints the trace and continues.
      this.mImageCatalog.waitForAll(10000);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    this.mNavPanel.setRoot(this.mRoot);
    this.debug("tree loaded.");
  }

  /**
   * Parses the value as an int and widens it, so text that is not an int, including numbers past
   * the int range, yields def; for example "12" gives 12 and "abc" gives def.
   */
  private long getParameter(String key, long def)
  {
    String val = this.getParameter(key);

    if (val != null)
    {
      try
      {
        return (long) Integer.parseInt(val);
      }
      catch (Exception e)
      {
      }
    }
    return def;
  }

  /**
   * Returns def only when the parameter is absent; an empty value is returned as it is.
   */
  private String getParameter(String key, String def)
  {
    String val = this.getParameter(key);

    if (val != null)
    {
      return val;
    }
    return def;
  }

  public String[][] getParameterInfo()
  {
    return PARAMS;
  }

  public void init()
  {
    this.debug("Initializing Nav Applet...");

    // DEBUG becomes true only when the debug parameter equals "true" ignoring case; any other
    // value, or no parameter, turns it off.
    String tempDebugString = this.getParameter(DEBUGON);
    this.DEBUG = tempDebugString == null
                   ? false
                   : tempDebugString.equalsIgnoreCase("true");

    if (DEBUG)
    {
      this.checkParams();
    }

    URL docBase = this.getCodeBase();

    // Joins scheme, "://", host and an optional ":port" from the code base; a port of -1 means
    // none was given, so port 7001 adds ":7001" and -1 adds nothing.
    this.mDefaultServer =
      docBase.getProtocol() + "://" +
      docBase.getHost() +
      (docBase.getPort() == -1 ? "" : ":" + docBase.getPort());

    this.debug("Default Server is " + this.mDefaultServer);

    String expandedIconName =
      this.getParameter(EXPANDED);
    String compressedIconName =
      this.getParameter(COLLAPSED);
    String mTargetFrame =
      this.getParameter(TARGETFRAME);
    String mOpenItemText =
      this.getParameter(OPENITEMTEXT, "Open");
    String mOpenItemWindowText =
      this.getParameter(OPENITEMWINDOWTEXT, "Open in a new Window");
    this.mSessionId = this.getParameter(SESSIONID);
    // The catalog resolves image names against the default server, and fetchTree later hands the
    // same catalog to TreeParser for node icons.
    this.mImageCatalog = new ImageCatalog(this, this.mDefaultServer);

    this.setLayout(new BorderLayout());

    // An exception here, including a tree fetch error, is printed and swallowed, so init still
    // goes on to name the frame.
    try
    {
      Image expandedIcon =
        this.mImageCatalog.fetch(expandedIconName);
      Image compressedIcon =
        this.mImageCatalog.fetch(compressedIconName);

      this.mNavPanel = new NavPanel();
      this.mNavPanel.init(this.getAppletContext(), expandedIcon, compressedIcon,
                          this.mDefaultServer, mTargetFrame, mOpenItemText, mOpenItemWindowText);
      this.add(this.mNavPanel, "Center");

      // A blank or whitespace-only encoding is replaced with DEFAULT_ENCODING, which is null.
      this.mEncodingType = this.getParameter(ENCODING);
      if ((this.mEncodingType == null) ||
          (this.mEncodingType.trim().length() == 0))
      {
        this.mEncodingType = DEFAULT_ENCODING;
      }

      this.mTreeServlet = this.getParameter(TREESERVLET);

      // Without a TreeServlet parameter no tree is fetched and mRoot stays null; otherwise any ids
      // saved earlier by stop decide which nodes start expanded.
      if (this.mTreeServlet != null)
      {
        fetchTree(this.mTreeServlet, this.mOpenIds);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    setAppletFrameNameForWinRunner("WeblogicConsoleNavigationAppletFrame");
  }

  /**
   * Synchronized so that two concurrent calls cannot both see mIsLoading false and start two
   * loader threads; a call made while a load is running is dropped, not queued.
   */
  public synchronized void reload()
  {
    if (!mIsLoading)
    {
      mIsLoading = true;
      Thread t = new Thread(this);
      t.start();
    }
  }

  public void run()
  {
    // Set here as well so the flag holds even when run is invoked without reload; it is cleared
    // only after fetchTree returns or fails, which lets reload start another load.
    mIsLoading = true;
    try
    {
      // Gathers the ids of the currently expanded nodes before the tree is replaced, so the parser
      // can re-expand the matching nodes in the new tree.
      mOpenIds = new java.util.Vector();
      mRoot.getOpenIds(mOpenIds);

      fetchTree(mTreeServlet, mOpenIds);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    mIsLoading = false;
  }

  /**
   * Assigns a name to the applet's outermost parent container (looking at
   * no more than five parents) so that WinRunner can find the applet.
   *
   * @param frameName The name to assign to the parent container.
   */

  private void setAppletFrameNameForWinRunner(String frameName)
  {
    try
    {
      Component parentObj = null;
      parentObj = this.getParent();

      // Walk up the parent containers to find the outermost one.
      this.debug("Attempting to reset parent applet frame's name to " + frameName);
      int numParents = 0;
      final int maxParentsToLook = 5;
      Component nextParent;
      // Stops at the topmost container or after five steps, whichever comes first; if the applet
      // has no parent, parentObj is null here and the resulting exception is only reported through
      // debug.
      while ((nextParent = parentObj.getParent()) != null && numParents < maxParentsToLook)
      {
        this.debug("Parent " + numParents++ + ": " + parentObj.toString());
        parentObj = nextParent;
      }
      this.debug("Applet has " + numParents + " parent containers");

      if (parentObj != null)
      {
        this.debug("Current parent name is " + parentObj.getName());
        parentObj.setName(frameName);
        this.debug("New parent name is now " + parentObj.getName());
      }

    }
    catch (Throwable ex)
    {
      this.debug("Caught exception during debug: " + ex);
    }
  }

  /**
   * Calls both setSize and the older resize, then forces a full relayout and repaint and asks the
   * panel to refresh, so the tree redraws at the new size.
   */
  public void setSize(int w, int h)
  {
    super.setSize(w, h);
    super.resize(w, h);
    this.debug("setting size to " + w + " " + h);
    this.invalidate();
    this.validate();
    this.doLayout();
    this.repaint();
    this.mNavPanel.forceRefresh();
  }

  /**
   * Snapshots the expanded node ids into the static mOpenIds so that a later init can pass them to
   * the parser and restore the expansion state.
   */
  public void stop()
  {
    this.debug("stop() called, saving list of open nodes...");
    if (mRoot != null)
    {
      mOpenIds = new java.util.Vector();
      mRoot.getOpenIds(mOpenIds);
    }
  }
}
