/*
 * Accepts every path that is not a directory, including paths that do not exist.
 */
package weblogic.tools.utils.file.filter;

import java.io.File;
import java.io.FileFilter;

public class FileOnlyFilter
implements FileFilter
{

    public boolean accept(File file)
    {
        return !file.isDirectory();
    }

}
