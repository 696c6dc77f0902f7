/*
 * Answers the COM bridge's license query for the product and release reported by
 * version.getPLInfo(). On a server the check always passes. On a client it reads a list of home
 * directories from a list file under the user's home, or under the C: drive on non-Unix systems.
 * It then loads the license file from each listed home, normalizes the text, and searches it for a
 * license-group entry naming the current product or one of two fixed product names. A success is
 * remembered in a static flag shared by all instances, so later client checks return at once.
 * Failures are printed and either raised as a RuntimeException or reported as false, depending on
 * throwIfMissing.
 */
package weblogic.com;

import com.lantelio.spi.License;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import weblogic.kernel.Kernel;
import weblogic.platform.OperatingSystem;
import weblogic.platform.Unix;
import weblogic.utils.StringUtils;
import weblogic.version;

public class LicenseImpl implements com.lantelio.spi.License {
    /**
     * Static, so once any instance finds a valid license, every later client check in the JVM
     * skips the file reads.
     */
    private static boolean alreadyPassed = false;
    private static final String C_DRIVE = "C:";
    private static final String BEAHOMELIST="beahomelist";

    private static final String WEBLOGIC_SERVER="WebLogicServer";
    private static final String WEBLOGIC_PLATFORM="WebLogicPlatform";

    public boolean check(boolean throwIfMissing,
        StringBuffer licenseLackingMessage, StringBuffer productName) {
        String prodStr = version.getPLInfo()[0];
        String relStr = version.getPLInfo()[1];

        // The name is appended before the server test, so the caller gets "product release" in
        // productName even when no license is read.
        productName.append(version.getPLInfo()[0]);
        productName.append(" ");
        productName.append(version.getPLInfo()[1]);

        // if we're running on the server, we always return true.
        if (Kernel.isServer()) {
            return true;
        }

        return clientLicenseCheck(throwIfMissing, licenseLackingMessage, productName);
    }

    /**
     * Check the license to see if it supports the given product.
     */
    private boolean checkLicense(File licenseFile)
        throws FileNotFoundException, IOException {
        String lStr = getNormalizedLicenseStr(licenseFile);

        return findProdRel(lStr);
    }


    private boolean clientLicenseCheck(boolean throwIfMissing,
        StringBuffer licenseLackingMessage, StringBuffer productName) {
        // Only success is cached; a failed check reads the files again on the next call.
        if (alreadyPassed) {
            return true;
        }

        // The try covers the whole loop, so an exception from any one home, such as a missing
        // license file, ends the search before the remaining homes are tried.
        try {
            String[] beaHomeList = getBeaHomeList();
            for (int i = 0; i < beaHomeList.length; i++) {
                String beaHome = beaHomeList[i];
                // Each home is expected to hold its license in a file named license.bea directly
                // inside it.
                File licenseFile = new File(beaHome + File.separator + "license.bea");
                if (this.checkLicense(licenseFile)) {
                    alreadyPassed = true;
                    return true;
                }
            }
        } catch (Throwable e) {
            System.err.println("License check failed: " + e);
            e.printStackTrace();
        }
        // Reached both when no home held a matching license and when reading failed.
        if (throwIfMissing) {
            throw new RuntimeException("License not found");
        } else {
            return false;
        }

    }

    private boolean findProdRel(String s) {
        // The patterns contain no spaces because getNormalizedLicenseStr removes every space from
        // the license text before the search.
        String prodRel =
            "<license-group"
            + "format=\"1.0\""
            + "product=\""
            + version.getPLInfo()[0]
            + "\""
            + "release=\"";

        String previousProdRel =
            "<license-group"
            + "format=\"1.0\""
            + "product=\"" + WEBLOGIC_SERVER + "\""
            + "release=\"";

        String previousPrevProdRel =
            "<license-group"
            + "format=\"1.0\""
            + "product=\"" + WEBLOGIC_PLATFORM + "\""
            + "release=\"";

        // Returns true when the normalized text contains the license-group opening for the current
        // product, WebLogicServer or WebLogicPlatform, at an index greater than zero.
        if (s.indexOf(prodRel) > 0) { return true; }

        if (s.indexOf(previousProdRel) > 0) { return true; }

        if (s.indexOf(previousPrevProdRel) > 0) { return true; }

        return false;
    }

    private static String[] getBeaHomeList() throws IOException {
        String userHome;

        // On Unix the base is the user.home property, except that a home of "/" is replaced with
        // /usr/local; elsewhere it is the C: drive.
        if (OperatingSystem.getInstance() instanceof Unix) {
            File usrlocal = new File("/usr/local");
            File usrlocalbea = new File("/usr/local/bea");
            File home = new File(System.getProperty("user.home"));
            if (home.getPath().equals("/"))
                userHome = "/usr/local";
            else
                userHome = String.valueOf(home);
        } else
            userHome = C_DRIVE;

        String file = userHome + File.separator + "bea";
        File beahome = new File(file);
        // A missing base directory throws FileNotFoundException, which clientLicenseCheck catches
        // and reports as a failed check.
        if (beahome.isDirectory() == false) {
            throw new FileNotFoundException(file);
        }
        File beaHomeList = new File(beahome + File.separator + BEAHOMELIST);
        if (beaHomeList.canRead()) {
            Reader reader = new FileReader(beaHomeList);
            char[] buf = new char[8196];
            //Read all characters from reader, and convert to a String
            StringBuffer beaHomeListContent = new StringBuffer();
            int count;
            // Reads the whole list file in 8196-character blocks, appending only the count
            // actually read each time.
            while ((count = reader.read(buf)) != -1) {
                beaHomeListContent.append(buf, 0, count);
            }
            // The list is semicolon-separated; surrounding whitespace is trimmed first, so a
            // trailing newline does not become part of the last directory name.
            return StringUtils.splitCompletely(beaHomeListContent.toString().trim(), ";");
        } else {
            throw new FileNotFoundException("Cannot read: " + beaHomeList + File.separator + BEAHOMELIST);
        }
    }

    /**
     * Try to read the given license file, and return a normalized
     * version of it. The value returned is stripped of
     * spaces and newlines.
     */
    private String getNormalizedLicenseStr(File licenseFile)
        throws FileNotFoundException, IOException {
        FileReader fis = new FileReader(licenseFile);
        BufferedReader bi = new BufferedReader(fis);
        String currentLine = null;

        StringBuffer lbuf = new StringBuffer();
        // Lines are trimmed and joined with no separator, so line breaks vanish from the result.
        while ((currentLine = bi.readLine()) != null) {
            lbuf.append(currentLine.trim());
        }
        // All the lines have been read in. Remove the spaces
        // that were there in the original license file.
        for (int i = 0; i < lbuf.length(); i++) {
            if (lbuf.charAt(i) == ' ') {
                lbuf.delete(i, i + 1);
                // Stepping back re-examines the character that slid into position i, so runs of
                // spaces are removed: "a  b" becomes "a b" and then "ab".
                i--;
            }
        }
        return lbuf.toString();
    }

}
