package weblogic.management.console.utils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filters filenames with <i>*.ear, *.jar, *.war or *.rar</i> extensions.
 *
 * @see FilenameFilter
 * @see File#list(FilenameFilter)
 */
public final class UploadFilenameFilter implements FilenameFilter {
    /**
     * One shared instance is enough because accept keeps no state.
     */
    private static final UploadFilenameFilter instance = new UploadFilenameFilter();

    // Disallow since the filter is stateless
    private UploadFilenameFilter() { }

    /**
     * Accepts and rejects filenames.
     *
     * @param dir The directory to which the filename belongs.
     * @param name The name of the file itself.
     * @return true if the extension is correct for an ear, jar, war or rar, false otherwise.
     */
    public boolean accept(File dir, String name) {
        if (name == null) { return false; }
        name = name.trim().toLowerCase();
        return name.endsWith(".jar") || name.endsWith(".war") || 
                name.endsWith(".ear") || name.endsWith(".rar");
    }

    /**
     * Gets the instance of this class.
     *
     * @return UploadFilenameFilter The static instance.
     */
    public static UploadFilenameFilter getInstance() {
        return instance;
    }
}
