package utils;

import com.bea.utils.misc.ProcessManager;

import java.io.File;

/**
 * Prints the license keys, as displayed by the process manager.
 *
 * system properties:
 * bea.home (e.g. d:\beahome), the directory holding license.bea
 */

public class showLicenses {
	public static void main(String[] args) {

		String ret = "";
		String usage = null;

		usage = "Usage: \n" +
			"    java -Dbea.home=c:\\beahome utils.showLicenses\n" +
			"    where your license.bea file should be in c:\\beahome";

		try {
			// With bea.home set, the license file must be readable there before the process
			// manager is asked; without it the process manager finds the licenses on its own.
			if (System.getProperty("bea.home")!=null) {
				File ret1 = new File(System.getProperty("bea.home") +
						 File.separator + "license.bea");

				if (!ret1.canRead()) {
					System.out.println(usage);
					return;
				}
				ret = ProcessManager.toDisplay(false);

			} else {
				ret = ProcessManager.toDisplay(false);
			}
			System.out.println(ret);

		} catch(Throwable t) {
			System.out.println(usage);
		}

	}

}
