/*
 * Accepts any path whose name ends in .exe in any letter case, directories included.
 */
package weblogic.tools.utils.file.filter;

import java.io.File;
import java.io.FileFilter;

public class ExeFileOnlyFilter
implements FileFilter
{

    public boolean accept(File file)
    {
        return file.getName().toUpperCase().endsWith(".EXE");
    }

}
