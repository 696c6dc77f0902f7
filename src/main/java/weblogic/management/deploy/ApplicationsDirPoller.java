package weblogic.management.deploy;

import java.io.File;
import java.security.AccessController;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.InstanceNotFoundException;

import weblogic.management.Admin;
import weblogic.management.mbeans.custom.ApplicationManager;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * Auto-deployment of the admin server's applications folder: every few seconds it looks at the
 * archives (.ear, .war, .jar, .rar) and folders there, deploys on the admin server what is new
 * or changed since it last looked, and removes the applications whose file is gone.
 */
public class ApplicationsDirPoller extends Thread {

  private static final DebugCategory debugPoller = Debug.getCategory("weblogic.appPoller");
  private static final AuthenticatedSubject KERNEL_ID = (AuthenticatedSubject)
    AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

  /** The folder's contents (name -> last modified) when the server booted. */
  private static final Map bootState = new HashMap();

  private final File dir;
  private final Map known = new HashMap();
  private long sleepInterval;

  /**
   * Records what lies in the applications folder at boot; those applications are deployed from
   * the configuration, so pollers that do not deploy existing files take them as known.
   */
  public static void pollerInit() {
    synchronized (bootState) {
      bootState.clear();
      scan(new File(ApplicationManager.getDefaultApplicationDirectory()), bootState);
    }
  }

  public ApplicationsDirPoller(File dir, boolean deployExisting, long sleepInterval) {
    super("Application Directory Poller");
    setDaemon(true);
    this.dir = dir;
    this.sleepInterval = sleepInterval;
    if (!deployExisting) {
      synchronized (bootState) {
        known.putAll(bootState);
      }
    }
  }

  public synchronized void setSleepInterval(long sleepInterval) {
    this.sleepInterval = sleepInterval;
  }

  private static void scan(File dir, Map into) {
    String[] names = dir.list();
    for (int i = 0; names != null && i < names.length; i++) {
      File f = new File(dir, names[i]);
      // dot entries (the application manager's .wlnotdelete temp folder) are no applications
      if (names[i].startsWith(".")) continue;
      if (f.isDirectory() || isArchive(names[i])) into.put(names[i], new Long(lastModified(f)));
    }
  }

  private static boolean isArchive(String name) {
    String lower = name.toLowerCase();
    return lower.endsWith(".ear") || lower.endsWith(".war") || lower.endsWith(".jar")
      || lower.endsWith(".rar");
  }

  /** The newest time stamp in the file or folder. */
  private static long lastModified(File f) {
    long t = f.lastModified();
    File[] children = f.isDirectory() ? f.listFiles() : null;
    for (int i = 0; children != null && i < children.length; i++) {
      t = Math.max(t, lastModified(children[i]));
    }
    return t;
  }

  static String appName(String fileName) {
    return isArchive(fileName) ? fileName.substring(0, fileName.length() - 4) : fileName;
  }

  /** One look at the folder: deploys what is new or changed, removes what is gone. */
  void poll() {
    Map now = new HashMap();
    scan(dir, now);
    DeployerRuntimeMBean deployer = DeployerRuntime.getDeployerRuntime();
    for (Iterator i = now.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry e = (Map.Entry) i.next();
      String name = (String) e.getKey();
      if (e.getValue().equals(known.get(name))) continue;
      DeploymentData data = new DeploymentData(null);
      data.addTarget(Admin.getInstance().getServerName(), (String) null);
      try {
        if (debugPoller.isEnabled()) Debug.say("Auto-deploying " + name);
        // a configured application is activated again from its own path, a new one from the folder
        String source = isConfigured(appName(name)) ? null : new File(dir, name).getAbsolutePath();
        deployer.activate(source, appName(name), null, data, null);
        known.put(name, e.getValue());
      } catch (Exception ex) {
        Debug.say("Auto-deployment of " + name + " failed: " + ex);
      }
    }
    Set gone = new HashSet(known.keySet());
    gone.removeAll(now.keySet());
    for (Iterator i = gone.iterator(); i.hasNext(); ) {
      String name = (String) i.next();
      try {
        if (debugPoller.isEnabled()) Debug.say("Removing auto-deployed " + name);
        deployer.remove(appName(name), null, null);
      } catch (Exception ex) {
        Debug.say("Removal of auto-deployed " + name + " failed: " + ex);
      }
      known.remove(name);
    }
  }

  private static boolean isConfigured(String appName) {
    try {
      Admin.getInstance().getAdminMBeanHome().getAdminMBean(appName, "Application");
      return true;
    } catch (InstanceNotFoundException e) {
      return false;
    }
  }

  /** Polls as the server itself: the deployments it makes are the server's, not a user's. */
  public void run() {
    SecurityServiceManager.pushSubject(KERNEL_ID, KERNEL_ID);
    while (true) {
      try {
        poll();
      } catch (Throwable t) {
        Debug.say("Error polling " + dir + ": " + t);
      }
      synchronized (this) {
        try {
          wait(sleepInterval);
        } catch (InterruptedException e) {
          return;
        }
      }
    }
  }
}
