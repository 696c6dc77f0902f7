package utils;

import com.bea.utils.misc.ProcessManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import weblogic.Home;
import weblogic.version;

/**
 * look up the license information, found in license.bea file under your bea.home,
 * and other information, then write them to a file called writeLicense.txt.
 * <p>
 * usage: java -Dbea.home=/usr/weblogic utils.writeLicense <br>
 * or <br>
 * main(args);
 */
public class writeLicense {

	private static boolean dontWrite = false;	
	private static String usage =
		"java -Dbea.home=d:\\beahome utils.writeLicense \n\n" +
		"    where your license.bea file should be in d:\\beahome\n" +
		"    license content will be write to your current directory\n" +
		"    if option \"-nowrite\" is provided then it will be\n" +
		"    output to screen only";		
	
	/**
	 * Convenience method to load a class. Throws
	 * NoClassDefFoundError, instead of ClassNotFoundException.
	 * @see <code>java.lang.Class.forName()</code>
	 */
	static Class loadClass(String name) {
		Class clz = null;
		try {
			clz = Class.forName(name);
		} catch (ClassNotFoundException cnf) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}

		return clz;
	}
	
	public static void fileDate(String f){
		File f1 = new File(f);
		System.out.println("Last Modified: "+getSimpleFormatDate(new Date(f1.lastModified()))+"\n");
	}

    /**
     * Return the license file as a File, or null. HOW : look in the directory
     * given by the system property BEA_HOME or bea.home; if that fails, look in
     * the parent directory of the weblogic.Home path. If that is not available,
     * see if the license is found on the classpath. If the license is not
     * found, return null.
     * @return the license file as a File, or null.
     */
	public  static File getLicensePathName() {
		String bea_home = null;
		String filename = "license.bea";

		// Try BEA_HOME and/or bea.home
		if ( (bea_home= System.getProperty("BEA_HOME") ) == null )
			bea_home = System.getProperty("bea.home") ;

		File bf = null;
		if (bea_home != null) {
			bf = new File(bea_home);
			File result = new File(bf, filename);
			if (result.canRead())
				return result;
		}

		try {
			Class.forName("weblogic.Home");

			// weblogic.Home is on the classpath, so use it
			// to get the home dir, get the parent dir,
			// and add the file.
			String homeDir = Home.getPath().trim();
			// String.replace returns a new string and these results are not kept, so homeDir is
			// left as returned by Home.getPath().
			homeDir.replace('/', File.separatorChar);
			homeDir.replace('\\', File.separatorChar);

			// try to get the canonical (real) path
			try {
				homeDir = new File(homeDir).getCanonicalPath();
			} catch (Exception ce) {
				// nothing to do
			}

			// The license file is looked for next to the WebLogic home, e.g. "/bea/wlserver" gives
			// "/bea/license.bea". With no separator in the path, lastIndexOf gives -1 and
			// substring throws, which the outer catch swallows.
			String parentDir = homeDir.substring(0,
						 homeDir.lastIndexOf(File.separatorChar));

			String licensePathName = parentDir + File.separatorChar  + filename;

			File file = new File (licensePathName);

			if (file.canRead())
				return  file;

		} catch (Exception cnf) {

		}

		// See if we can get it via the CLASSPATH
		URL url =
			 ((writeLicenseClass != null) ? writeLicenseClass:
			 (writeLicenseClass = loadClass("utils.writeLicense")))
			 .getResource("/"+filename);

		if (url != null) {
			String licensePathName = url.getFile();
			if (licensePathName != null) {
				File file = new File(licensePathName);
				if (file.canRead())
					return file;
			}
		}

		// Not found
		return null;
	}
	/**
	 * Cached so loadClass runs at most once per JVM.
	 */
	private static Class writeLicenseClass;
	
	/**
	 * Uses a 12-hour clock with no AM/PM marker, so morning and evening times look the same.
	 */
	public static String getSimpleFormatDate(Date date) {
        Calendar cal = null;
        cal = Calendar.getInstance();
        final StringBuffer buff = new StringBuffer();		
		cal.setTime(date);
		SimpleDateFormat formatter =
			new SimpleDateFormat("MM/dd/yyyy 'at' hh:mm:ss");

		return formatter.format(date);
	}
	

	public static void main(String[] args){

		PrintStream out= System.err ;
		PrintStream prtStrm = null;
		String file = null;
		File f = null;
		FileOutputStream fo = null ;
		
		// Runs first so -h exits and -nowrite is set before any output.
		parseArgs(args);

		if  (System.getProperty("bea.home")!=null) {
			File ret1 = new File(System.getProperty("bea.home") +
					 File.separatorChar + "license.bea");
			// The message text says "Can find" though the file is not readable; no report is
			// written in that case.
			if (!ret1.canRead()) {
				System.out.println ( "Can find your license file: "+
				System.getProperty("bea.home") + File.separatorChar + "license.bea") ;
				return;
			}
		} else {
			try {
				// Without bea.home, the report goes ahead only if the process manager can display
				// licenses.
				ProcessManager.toDisplay(false);
			} catch (Exception e) {
				System.out.println (usage);
				return;
			}
		}

		try {

			if (!dontWrite) {
				// initialize the output file
				try {
					// Always written to the current directory, replacing any earlier report.
					file = "writeLicense" +  ".txt";
					f = new File(file);

					fo = new FileOutputStream(f);
				} catch (IOException e) {
					System.out.println("Can't open file: "+file);
					e.printStackTrace();
					System.exit(-1);
				}

				System.out.println("Writing : "+f.getAbsolutePath());

			prtStrm = new PrintStream(fo);

			//redirect output
			System.setOut(prtStrm);
			}

			// system information
			try {
				System.out.println("\n* * * * * * System properties * * * * * *");
				utils.system.main(args);
				System.out.println("\n* * * * * * IP * * * * * *");
				utils.myip.main(args);
				System.out.println("\n* * * * * * Location of WebLogic license files * * * * * *");
				File licenseFile = getLicensePathName()	;
				if (licenseFile != null){
					System.out.println ( "Found license file: "+licenseFile)	;
					fileDate(licenseFile.toString());

				}
				else
					System.out.println ( "Can not find license file!");

				System.out.println("\n* * * * * * License keys valid on this host * * * * * *");
				utils.showLicenses.main(args);
				System.out.println("\n* * * * * * All license keys * * * * * *");
				// The -a argument is passed here, but the showLicenses main shown ignores its
				// arguments and calls toDisplay(false) as in the previous section.
				utils.showLicenses.main(new String[]{"-a"});				
				System.out.println("\n* * * * * * WebLogic version * * * * * *");			
				version.main(args);

			} catch(UnknownHostException uhe){
				// DNS or host lookup errors
				uhe.printStackTrace(System.out);

			}
			// only set when output goes to the file
			if (prtStrm != null) {
				prtStrm.println();
				prtStrm.flush();
				prtStrm.close();
				fo.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static void parseArgs(String[] args){
		for (int i =0; i< args.length; i++) {
			try {
				if (args[i].equalsIgnoreCase("-nowrite")) {
					dontWrite = true;
				} else if (args[i].equalsIgnoreCase("-h")||args[i].equals( "-help")) {
					System.out.println(usage);
					System.exit(0);
				}
			} catch (Exception e) {
				System.out.println(usage);
				e.printStackTrace();
				System.exit(0);
			}
		}
	}
}
