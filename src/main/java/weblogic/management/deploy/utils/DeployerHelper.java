package weblogic.management.deploy.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.InstanceNotFoundException;
import javax.management.Notification;

import weblogic.management.DeploymentNotification;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.AdminServerMBean;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * What the deployment tools (weblogic.Deployer, the builder's deploy panel) ask of the admin
 * server through its MBeanHome: its deployer, its tasks, the application MBeans, the admin
 * server's name, the upload of a source and the deployment notifications of a task.
 */
public class DeployerHelper {

  /** The servlet of the admin server that takes uploads, as weblogic.deploy uses it. */
  private static final String UPLOAD_PATH = "wl_management_internal2/wl_management";
  private static final String BOUNDARY = "---------------------------7d01b33320494";

  private final MBeanHome home;
  private final LinkedList notifications = new LinkedList();
  private final NotificationQueueListener listener = new NotificationQueueListener();

  public DeployerHelper(MBeanHome home) {
    this.home = home;
  }

  /** The DeployerRuntime MBean of the admin server, or null when the home has none. */
  public DeployerRuntimeMBean getDeployer() {
    Set deployers = home.getMBeansByType("DeployerRuntime");
    Iterator i = deployers == null ? null : deployers.iterator();
    return i != null && i.hasNext() ? (DeployerRuntimeMBean) i.next() : null;
  }

  public DeploymentTaskRuntimeMBean getTaskByID(String id) {
    DeployerRuntimeMBean deployer = getDeployer();
    return deployer == null ? null : deployer.query(id);
  }

  public DeploymentTaskRuntimeMBean[] getAllTasks() {
    DeployerRuntimeMBean deployer = getDeployer();
    return deployer == null ? new DeploymentTaskRuntimeMBean[0] : deployer.list();
  }

  public WebLogicMBean getApplication(String name) throws InstanceNotFoundException {
    return home.getMBean(name, "Application");
  }

  public String getAdminServerName() {
    Iterator i = home.getMBeansByType("AdminServer").iterator();
    return ((AdminServerMBean) i.next()).getServer().getName();
  }

  /**
   * Listens to the notifications of the task's application; getNextNotification hands out the
   * deployment notifications in the order they came.
   */
  public void initiateListening(DeploymentTaskRuntimeMBean task) throws Exception {
    WebLogicMBean app = task.getDeploymentObject();
    if (app == null) app = getApplication(task.getApplicationName());
    home.getMBeanServer().addNotificationListener(app.getObjectName(), listener, null, null);
  }

  /** The next deployment notification, waiting at most timeout ms; null if none came. */
  public DeploymentNotification getNextNotification(long timeout) throws InterruptedException {
    long end = System.currentTimeMillis() + timeout;
    synchronized (notifications) {
      while (notifications.isEmpty()) {
        long left = end - System.currentTimeMillis();
        if (left <= 0) return null;
        notifications.wait(left);
      }
      return (DeploymentNotification) notifications.removeFirst();
    }
  }

  private class NotificationQueueListener implements RemoteNotificationListener {
    public void handleNotification(Notification notification, Object handback) {
      if (!(notification instanceof DeploymentNotification)) return;
      synchronized (notifications) {
        notifications.addLast(notification);
        notifications.notifyAll();
      }
    }
  }

  /**
   * Sends the source (an archive, or a folder sent as a zip) to the admin server at url and
   * returns the path the server stored it under. With files, only those files of the folder are
   * sent.
   */
  public String uploadSource(String url, String user, String password, String source,
                             String[] files, String name) throws IOException {
    File src = new File(source);
    boolean archive = src.isFile();
    File toSend = archive ? src : zip(src, files);
    try {
      // the admin server's listen port answers HTTP too: a t3 URL is sent to as an HTTP one
      if (url.startsWith("t3://")) url = "http://" + url.substring(5);
      else if (url.startsWith("t3s://")) url = "https://" + url.substring(6);
      else if (url.indexOf("://") == -1) url = "http://" + url;
      String target = url.endsWith("/") ? url + UPLOAD_PATH : url + "/" + UPLOAD_PATH;
      HttpURLConnection con = (HttpURLConnection) new URL(target).openConnection();
      con.setDoOutput(true);
      con.setDoInput(true);
      con.setRequestMethod("POST");
      con.setRequestProperty("wl_request_type", "wl_upload_request");
      if (user != null) con.setRequestProperty("username", user);
      if (password != null) con.setRequestProperty("password", password);
      if (name != null) con.setRequestProperty("wl_upload_application_name", name);
      con.setRequestProperty("archive", String.valueOf(archive));
      con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
      String fileName = archive ? src.getName() : name + ".zip";
      OutputStream out = con.getOutputStream();
      out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                 + fileName + "\"\r\nContent-Type: application/x-zip-compressed\r\n\r\n")
                .getBytes("ISO-8859-1"));
      copy(new FileInputStream(toSend), out);
      out.write(("\r\n--" + BOUNDARY + "--").getBytes("ISO-8859-1"));
      out.close();
      if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("Upload of " + source + " to " + target + " failed: "
                              + con.getResponseCode() + " " + con.getResponseMessage());
      }
      BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
      String line, uploaded = null;
      while ((line = in.readLine()) != null) {
        if (line.trim().length() > 0) uploaded = line.trim();
      }
      in.close();
      return uploaded;
    } finally {
      if (!archive) toSend.delete();
    }
  }

  private static File zip(File dir, String[] files) throws IOException {
    File zip = File.createTempFile("upload", ".zip");
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
    try {
      if (files != null && files.length > 0) {
        for (int i = 0; i < files.length; i++) add(out, new File(dir, files[i]), files[i]);
      } else {
        add(out, dir, "");
      }
    } finally {
      out.close();
    }
    return zip;
  }

  private static void add(ZipOutputStream out, File f, String entry) throws IOException {
    if (f.isDirectory()) {
      File[] children = f.listFiles();
      for (int i = 0; children != null && i < children.length; i++) {
        add(out, children[i], entry.length() == 0 ? children[i].getName()
                                                  : entry + "/" + children[i].getName());
      }
    } else {
      out.putNextEntry(new ZipEntry(entry.replace(File.separatorChar, '/')));
      copy(new FileInputStream(f), out);
      out.closeEntry();
    }
  }

  private static void copy(InputStream in, OutputStream out) throws IOException {
    try {
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
    } finally {
      in.close();
    }
  }
}
