package weblogic.management.servlet;

import java.net.MalformedURLException;
import java.net.URL;

import weblogic.management.Admin;

/**
 * The servlet of the admin server's internal application through which managed servers fetch
 * the files of the applications they deploy.
 */
public class FileDistributionServlet {

  /** The path of the servlet in the admin server's internal application. */
  public static final String PATH = "/wl_management_internal1/FileDistributionServlet";

  /** The URL of the servlet on the admin server. */
  public static URL getURL() throws MalformedURLException {
    return new URL(Admin.getAdminHttpUrl() + PATH);
  }
}
