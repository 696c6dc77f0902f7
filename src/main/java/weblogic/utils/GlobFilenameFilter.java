package weblogic.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.StringTokenizer;

/**
 * Accepts file names that match a glob pattern made of literal
 * parts separated by wild card chars.
 */

public class GlobFilenameFilter implements FilenameFilter {

    public final String GLOB_CHAR = "*";
    /**
     * the string may contain one or more wild card chars in any order
     */
    private String glob;

    public GlobFilenameFilter(String glob) {
        this.glob = glob;
    }

    public boolean accept(File dir, String name) {
        StringTokenizer st;
        String s;
        int lastcut;
        int cut;
        boolean beginswith;
        boolean endswith;
        lastcut = 0;
        cut = 0;
        // Without a leading wild card the first literal must start at index 0. Without a trailing
        // one the last literal must end the name.
        beginswith = !glob.startsWith(GLOB_CHAR);
        endswith = !glob.endsWith(GLOB_CHAR);
        // Empty tokens are skipped, so "**" acts as one wild card and a pattern of only wild cards
        // accepts every name.
        st = new StringTokenizer(glob, GLOB_CHAR);
        while (st.hasMoreElements()) {
            s = st.nextToken();
            // Literals are matched left to right, taking the earliest occurrence after the
            // previous match, or the last occurrence for a final literal that must end the name.
            cut = (endswith && !st.hasMoreElements()) ? name.lastIndexOf(s) : name.indexOf(s, lastcut);
            if (cut == -1 || cut < lastcut) {
                // fail
                return false;
            }
            else {
                if (beginswith) {
                    if (cut > 0) {
                        // fail
                        return false;
                    }
                    beginswith = false;
                }
            }
            lastcut = cut + s.length();
            if (endswith) {
                if (!st.hasMoreElements() && lastcut < name.length()) {
                    // fail
                    return false;
                }
            }
        }
        return true;
    }
}
