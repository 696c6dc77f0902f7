/*
 * Runs the license check at most once successfully per loaded class: the first call prints the
 * banner and delegates to a license that LicenseFactory returns for this class, and later calls
 * just return true.
 */
package com.lantelio.jintegra;

import com.dorrotor.license.LicenseException;
import com.dorrotor.license.LicenseFactory;
import com.lantelio.spi.License;

public class LicenseImpl implements License
{
	private static boolean needsCheck = true;

	public boolean check(boolean verbose, StringBuffer banner, StringBuffer details)
	{
        String productName = "";
		if (needsCheck)
		{
			Banner.printBanner();
			
			try
			{
				com.dorrotor.license.License license = null;
				license = LicenseFactory.getLicense(this.getClass());
				license.check(verbose,banner,details);
			}
			catch (Exception e)
			{
				// Only a LicenseException escapes, rethrown unchecked with its message alone;
				// because that skips the reset of needsCheck below, the next call checks again,
				// while any other failure is swallowed.
				if(e instanceof LicenseException) {
					throw new RuntimeException(e.getMessage());
				}
			}
		}
        needsCheck = false;
		return true;
	}
}
