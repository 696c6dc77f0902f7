/*
 * Accepts an entry only when its name, resolved against dir, is a directory.
 */
package weblogic.management.console.utils;

import java.io.File;
import java.io.FilenameFilter;

public final class DirectoryFilenameFilter implements FilenameFilter
{

	public boolean accept(File dir, String name)
	{
		return new File(dir, name).isDirectory();
	}

}
