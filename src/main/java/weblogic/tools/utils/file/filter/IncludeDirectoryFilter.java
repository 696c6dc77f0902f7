/*
 * Accepts only paths that File.isDirectory reports as directories.
 */
package weblogic.tools.utils.file.filter;

import java.io.File;
import java.io.FileFilter;

public class IncludeDirectoryFilter implements FileFilter
{
  public boolean accept(File file)
  {
    return file.isDirectory();
  }
}
