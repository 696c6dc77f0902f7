/*
 * Accepts every non-directory. Files with an archive suffix, as judged by
 * IncludeArchiveFileFilter.isArchive, pass only when includeArchiveFiles was true at construction.
 */
package weblogic.tools.utils.file.filter;

import java.io.File;
import java.io.FileFilter;

public class IncludeFileFilter
implements FileFilter
{
  private boolean includeArchiveFiles;
  private boolean include;

  public IncludeFileFilter(boolean includeArchiveFiles)
  {
    this.includeArchiveFiles = includeArchiveFiles;
  }

  public boolean accept(File file)
  {
    if (file.isDirectory())
    {
      return false;
    }
    else if (IncludeArchiveFileFilter.isArchive(file.getName()))
    {
      return includeArchiveFiles;
    }
    return true;
  }
}
