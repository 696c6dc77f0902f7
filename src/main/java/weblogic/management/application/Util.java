package weblogic.management.application;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;

import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;

/**
 * Utility methods used by application operations.
 * <p>
 * 
 *
 */
public final class Util {

	 /**
	 * Static name that is used to establish dirs for webapps in server.
	 */ 
	private static String APPLICATION_DIR_NAME = "application";
	
	/**
	 * Computes the hash code for a given file.
	 * 
	 * @param file
	 *            File
	 * @return A long representing the file contents
	 * 
	 * @see computeHashCode(URL) 
	 */
	public static long computeHashCode(File file) {
		String path = file.toString();
		URL url = null; 
		try {
				if (path.startsWith("file:")) {
					url = new URL(path);
				} else {
					url = new URL("file", null, path);
				}
				
				return computeHashCode(url);
		} catch (MalformedURLException mue) {
			return -1L;
		}
	}

	/**
	 * Computes the hash code for a given URL.
	 * 
	 * @param url
	 *            URL of the contents
	 * @return A long representing the URL contents, or -1 on an I/O error
	 * 
	 * @see computeHashCode(File) 
	 */
	public static long computeHashCode(URL url) {
		long result = -1;
		InputStream in = null;

		try {
			in = url.openConnection().getInputStream();
			BufferedInputStream b_in = new BufferedInputStream(in);

			CheckedInputStream check = new CheckedInputStream(b_in, new Adler32());

			int b;
			while ((b = check.read()) >= 0) {
				// Just read...
			}
			
			result = check.getChecksum().getValue();

		} catch (FileNotFoundException fnfe) {
		} catch (IOException ioe) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}
	
	
	/**
	 * Copies a source File to a target File
	 * 
	 * @param source
	 *            Source File
	 * @param target
	 *            Target File
	 * @throws IOException
	 *             If an I/O error occurs
	 * 
	 */
	public static void copyFile(File source, File target) throws IOException {
		FileInputStream intermediate = new FileInputStream(source);
		InputStream source_ = new BufferedInputStream(intermediate);
		copyFile(source_, target);
	}
	
	/**
	 * Copies some source InputStream to a target File
	 * 
	 * @param source
	 *            Source InputStream
	 * @param target
	 *            Target File
	 * @throws IOException
	 *             If an I/O error occurs
	 * 
	 */
	public static void copyFile(InputStream source, File target)
			throws IOException {

		int n = -1;
		byte buf[] = new byte[1024];

		OutputStream outs = null;
		try {
			outs = new BufferedOutputStream(new FileOutputStream(
					target));

			while ((n = source.read(buf)) > 0) {
				outs.write(buf, 0, n);
			}
		} finally {
			try {
				source.close();
			} finally {
				if (outs != null) {
					outs.close();
				}
			}
		}

	}
	
	
	/**
	 * Downloads a file from a URL to the given path
	 * 
	 * @param urlFrom
	 *            source URL
	 * @param toPath
	 *            Target File path (where the file needs to be downloaded)
	 *
	 * @exception IOException
	 *                If an I/O error occurs
	 */
	public static void downloadFromURL(java.net.URL urlFrom, String toPath)
			throws java.io.IOException {

		File tmpFile = java.io.File.createTempFile("app", null);
		try {
			copyFile(new java.io.BufferedInputStream(urlFrom.openConnection()
					.getInputStream()), tmpFile);
			copyFile(tmpFile, new java.io.File(toPath));
		} finally {
			tmpFile.delete();
		}
	}
	
	/**
	 * Returns the application directory on the admin server.
	 * @return String URL of the admin application directory
	 */
	public static String getAdminApplicationDir() {
		String adminServerURL = initializeAdminUrl(getAdminHost())
				+ "/"
				+ APPLICATION_DIR_NAME;
		return adminServerURL;
	}

	
	/**
	 * Returns the absolute URL of the war file on Admin server
	 * @param warFile
	 * @return String file url on admin server
	 */
	public static String getAdminApplicationURL(String warFile) {
			
			String adminApplicationDir = getAdminApplicationDir();
			String absWarFile;
			
			File file = new File(warFile);

			try {
						absWarFile = file.getCanonicalPath();
			} catch (IOException e) {
						absWarFile = file.getAbsolutePath();
			}
			
			int index = absWarFile.lastIndexOf(File.separator);
			if (index != -1) {
						absWarFile = absWarFile.substring(index + 1);
			}

			return adminApplicationDir + "/" +  absWarFile;
	}
	
	
	/**
	 * Returns the administration host system property
	 * @return String System property
	 */
	public static String getAdminHost() {
		return System.getProperty("weblogic.admin.host");
	}
	
	
	/**
	 * Returns the root directory of the admin server
	 * @return String Canonical path for the root directory
	 */
	public static String getAdminServerHome() {
		Admin admin = Admin.getInstance();
		String root = admin.getAdminServer().getServer().getRootDirectory();
		File rootF = new File(root);
		String pathToRoot;
		try {
			pathToRoot = rootF.getCanonicalPath();
		} catch (IOException e) {
			pathToRoot = rootF.getAbsolutePath();
		}
		return pathToRoot;
	}
	
	
	/**
	 * Returns the name of the admin server
	 * @return String Administration server name 
	 */
	public static String getAdminServerName() {
		return Admin.getInstance().getAdminServer().getServer().getName();
	}
	
	
	/**
	 * Returns the application mbean for a given name
	 * 
	 * @param appName
	 * @return ApplicationMBean
	 */
	public static ApplicationMBean getApplicationMBeanByName(String appName) {
			try {
				ApplicationMBean aMBean = (ApplicationMBean) Admin.getInstance()
						.getAdminMBeanHome().getMBean(appName, "Application",
								Admin.getInstance().getDomainName());
				return aMBean;
			} catch (Exception ex) {
				return null;
			}
	}
	
	/** Get the Destination path based on the local application directory
	 * and the file name
	* @param path file path
	* @return a String  destination path
	*/
	public static String getDestinationPath(String path) {
			String fileAbsPath = makePathAbsolute(path);
			int index = fileAbsPath.lastIndexOf(File.separator);
			
			if (index != -1) {
				fileAbsPath = fileAbsPath.substring(index + 1);
			}
			return getLocalApplicationDir() + File.separator + fileAbsPath;
	}
	
	/**
	 * Returns the URL of the given file in the admin application directory.
	 */
	public static String getFileURL(String fileName) {
		String baseURL = initializeAdminUrl(getAdminHost())
				+ "/" + APPLICATION_DIR_NAME + "/"
				+ fileName;
		return baseURL;
	}
	
	/**
	 * Returns the canonical path for Application directory located in the Local Server's directory
	 * @return String  Application path on local
	 */
	public static String getLocalApplicationDir() {
			String path = getWeblogicHome()
					+ getLocalServerName()
					+ File.separator
					+ "public_html"
					+ File.separator
					+ APPLICATION_DIR_NAME;
		return path;
	}
	

	/**
	 * Returns the name of the WebLogic server
	 * @return String local server name
	 */
	public static String getLocalServerName() {
		Admin admin = Admin.getInstance();
		return Admin.getLocalServer().getName();
	}
	
	
	
	/**
	 * Returns the canonical path for the Weblogic Home on the Local Server's system 
	 * @return String root directory path
	 */
	public static String getWeblogicHome() {

			String root = getWeblogicRoot();

			if (root == null){
			root = ".";
			}

			File rootF = new File(root);
			String pathToRoot;
			try {
					pathToRoot = rootF.getCanonicalPath();
			} catch (IOException ioe) {
					pathToRoot = rootF.getAbsolutePath();
			}

			if(!pathToRoot.endsWith(File.separator)) {
					pathToRoot += File.separator;
			}

			return pathToRoot;
	}
	
	
	/**
	 * Returns the root directory of the Local Server
	 * @return String Root directory
	 */
	public static String getWeblogicRoot() {
		Admin admin = Admin.getInstance();
		return Admin.getLocalServer().getRootDirectory();
	}
	
	
	
	/**
	 * Creates a URL for the admin host.
	 * Prepends "http://" if the host string has no scheme.
	 * If the host is null, it constructs a file URL for the admin
	 * server's public_html directory.
	 * @return String Host
	 */
	public static String initializeAdminUrl(String host) {
			String urlHost = host;

			if (host == null) {
					host = getAdminServerHome() + "/" + getAdminServerName()
							+ "/public_html";
					urlHost = (host.startsWith("/") ? "file:" : "file:/") + host;
			} else if (host.indexOf("://") == -1) {
					urlHost = "http://" + host;
			}
			return urlHost;
	}
	
	/**
	 * Returns true if the local server is the Admin Server of a domain
	 * @return boolean
	 */
	public static boolean isAdminServer() {
		Admin admin = Admin.getInstance();
		return admin.isAdminServer();
    }
	
	
	/**
	 * Converts a (possibly) relative path name to an absolute path name.
	 * 
	 */
   public static String makePathAbsolute(String path) {
		File f = new File(path);
		try {
			path = f.getCanonicalPath();
		} catch (java.io.IOException e) {
			path = f.getAbsolutePath();		
		}
		return path;	   
   }


	/**
	 * Creates the directory specified in the <code>dir</code> argument
	 * @param dir directory path as string
	 * @return boolean true if the directory exists or was created
	 */
	public static boolean mkdirs(String dir) {
		if (dir == null)
			System.out.println("FIXME:someone@corp.example - null directory file");
		File temp = new File(dir);
		if(!temp.exists()) {
			return temp.mkdirs();
		} else {
			return true;
		}
	}
	
	/**
	 * Downloads a war file to the local application directory
	 * if its checksum differs from the local copy
	 * 
	 * @param urlFrom URL (source)
	 * @return long file hash
	 */
	public static long verifyAndDownloadToAdminServer(URL urlFrom) {
			long checksum = -1;
			try {
				/** 
				 * Compute the checksum/hash of the source war
				 */
				checksum = computeHashCode(urlFrom);
				
				mkdirs(getLocalApplicationDir());
				
				/** 
				 * Get the local destination path of the war file
				 * And check if the .war file is updated..
				 */
				String destFilePath = getDestinationPath(urlFrom.getFile());
				
				/** 
				 * Compute the checksum/hash of the destination war file on localhost 
				 */
				if (checksum != computeHashCode(new File(destFilePath))) {
					downloadFromURL(urlFrom, destFilePath);
				}
			} catch (Exception ex) {
				checksum = -1;
	 
			}	
			return checksum;
	}
}
