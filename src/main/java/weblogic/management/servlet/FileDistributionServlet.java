package weblogic.management.servlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.management.InstanceNotFoundException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.ConnectionSigner;
import weblogic.management.internal.ManagementLogger;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/**
 * The servlet of the admin server's internal application (wl_management) that takes the
 * archives the deployment tools upload and hands out the files of the applications and of the
 * domain that the other servers fetch. The kind of request is in its wl_request_type header:
 * wl_upload_request (a multipart post of one file, stored in the server's upload folder; the
 * answer is the path it was stored under, a folder when the file is a zipped folder), ear_request
 * (the archive of an application), wl_component_request and wl_ear_resource_request (one file of
 * an application, by its uri) and wl_msi_file_request (a file of the domain folder). The servers
 * sign their fetches with the kernel identity (ConnectionSigner), and they run as it; unsigned
 * fetches are refused.
 */
public class FileDistributionServlet extends HttpServlet {

  private static final AuthenticatedSubject KERNEL_ID = (AuthenticatedSubject)
    AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

  /** The path of the servlet in the admin server's internal application. */
  public static final String PATH = "/" + Admin.OAM_APPNAME + "/wl_management";

  /** The URL of the servlet on the admin server. */
  public static URL getURL() throws MalformedURLException {
    return new URL(Admin.getAdminHttpUrl() + PATH);
  }

  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
    doPost(req, res);
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
    String type = req.getHeader("wl_request_type");
    boolean signed = ConnectionSigner.getSignature(KERNEL_ID).equals(
      req.getHeader(ConnectionSigner.SIGNER_PROPERTY));
    if (signed) SecurityServiceManager.pushSubject(KERNEL_ID, KERNEL_ID);
    try {
      if ("wl_upload_request".equals(type)) {
        File stored = upload(req);
        res.setContentType("text/plain");
        res.getWriter().println(stored.getAbsolutePath());
      } else if (!signed) {
        throw new IllegalArgumentException("request " + type + " is not signed by a server");
      } else if ("ear_request".equals(type)) {
        send(getApplication(req).findInputStream(), res);
      } else if ("wl_component_request".equals(type) || "wl_ear_resource_request".equals(type)) {
        String uri = req.getHeader("uri");
        send(getApplication(req).getInputStream(uri == null ? "" : uri), res);
      } else if ("wl_msi_file_request".equals(type)) {
        send(new FileInputStream(inside(new File(BootStrap.getRootDirectory()),
                                        req.getHeader("wl_msi_file_name"))), res);
      } else {
        throw new IllegalArgumentException("unknown request type " + type);
      }
    } catch (IllegalArgumentException e) {
      ManagementLogger.logBadRequestInFileDistributionServlet(e.getMessage(), req.getRemoteAddr());
      res.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
    } catch (Exception e) {
      ManagementLogger.logErrorInFileDistributionServlet(type, e);
      res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.toString());
    } finally {
      if (signed) SecurityServiceManager.popSubject(KERNEL_ID);
    }
  }

  private static ApplicationMBean getApplication(HttpServletRequest req) {
    String name = req.getHeader("application");
    try {
      return (ApplicationMBean) Admin.getInstance().getAdminMBeanHome().getMBean(
        name, "Application", Admin.getInstance().getDomainName());
    } catch (InstanceNotFoundException e) {
      throw new IllegalArgumentException("no application " + name);
    }
  }

  private static void send(InputStream in, HttpServletResponse res) throws IOException {
    res.setContentType("application/octet-stream");
    copy(in, res.getOutputStream());
  }

  /**
   * Stores the one file of the multipart body in the upload folder; a file sent with archive
   * "false" is a zipped folder and is unpacked into a folder named like the file.
   */
  private static File upload(HttpServletRequest req) throws IOException {
    String contentType = req.getContentType();
    int b = contentType == null ? -1 : contentType.indexOf("boundary=");
    if (b < 0) throw new IllegalArgumentException("not a multipart upload");
    byte[] boundary = ("\r\n--" + contentType.substring(b + 9).trim()).getBytes("ISO-8859-1");
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    copy(req.getInputStream(), buf);
    byte[] body = buf.toByteArray();
    int head = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), 0);
    int end = head < 0 ? -1 : indexOf(body, boundary, head + 4);
    if (end < 0) throw new IllegalArgumentException("no file in the upload");
    String headers = new String(body, 0, head, "ISO-8859-1");
    int f = headers.indexOf("filename=\"");
    if (f < 0) throw new IllegalArgumentException("no file name in the upload");
    String fileName = headers.substring(f + 10, headers.indexOf('"', f + 10));
    fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
    String appName = req.getHeader("wl_upload_application_name");
    if (appName != null && fileName.indexOf('.') > 0) {
      fileName = appName + fileName.substring(fileName.lastIndexOf('.'));
    }
    File dir = getUploadDirectory();
    dir.mkdirs();
    InputStream data = new ByteArrayInputStream(body, head + 4, end - head - 4);
    if (!"false".equals(req.getHeader("archive"))) {
      File file = inside(dir, fileName);
      OutputStream out = new FileOutputStream(file);
      try {
        copy(data, out);
      } finally {
        out.close();
      }
      return file;
    }
    File folder = inside(dir, fileName.indexOf('.') > 0
                              ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName);
    ZipInputStream zip = new ZipInputStream(data);
    for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
      File to = inside(folder, e.getName());
      if (e.isDirectory()) {
        to.mkdirs();
        continue;
      }
      to.getParentFile().mkdirs();
      OutputStream out = new FileOutputStream(to);
      try {
        byte[] b2 = new byte[8192];
        for (int n; (n = zip.read(b2)) != -1; ) out.write(b2, 0, n);
      } finally {
        out.close();
      }
    }
    zip.close();
    return folder;
  }

  /** The admin server's upload folder: its UploadDirectoryName, else "upload" in its folder. */
  private static File getUploadDirectory() {
    String dir = Admin.getInstance().getServer().getUploadDirectoryName();
    if (dir == null) dir = Admin.getInstance().getServerName() + File.separator + "upload";
    return new File(BootStrap.getPathRelativeRootDirectory(dir));
  }

  /** The file name inside dir; a name that leads out of dir is refused. */
  private static File inside(File dir, String name) throws IOException {
    if (name == null) throw new IllegalArgumentException("no file name");
    File file = new File(dir, name);
    String base = dir.getCanonicalPath() + File.separator;
    if (!file.getCanonicalPath().startsWith(base)) {
      throw new IllegalArgumentException("'" + name + "' is outside of " + dir);
    }
    return file;
  }

  private static int indexOf(byte[] in, byte[] what, int from) {
    outer:
    for (int i = from; i <= in.length - what.length; i++) {
      for (int j = 0; j < what.length; j++) {
        if (in[i + j] != what[j]) continue outer;
      }
      return i;
    }
    return -1;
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
