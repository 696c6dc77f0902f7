/*
 * Recognises archives by name suffix: .jar, .war, .ear and .rar, matched in any letter case by
 * upper-casing the name before comparing. accept passes only non-directories with such a suffix.
 * The static helpers test a bare name, so callers can classify names without a File.
 */
package weblogic.tools.utils.file.filter;

import java.io.File;
import java.io.FileFilter;

public class IncludeArchiveFileFilter implements FileFilter
{
  private static final String WAR_ARCHIVE = ".WAR";
  private static final String EAR_ARCHIVE = ".EAR";
  private static final String JAR_ARCHIVE = ".JAR";
  private static final String RAR_ARCHIVE = ".RAR";
  public boolean accept(File file)
  {
    // Directories are rejected even when named like an archive, for example an expanded app.war
    // directory.
    if (file.isDirectory())
    {
      return false;
    }
    else
    {
      if (isArchive(file.getName()))
      {
        return true;
      }
    }
    return false;
  }

  public static boolean isArchive(String name)
  {
    if (name.toUpperCase().endsWith(JAR_ARCHIVE) ||
        name.toUpperCase().endsWith(WAR_ARCHIVE) ||
        name.toUpperCase().endsWith(EAR_ARCHIVE) ||
        name.toUpperCase().endsWith(RAR_ARCHIVE))
    {
      return true;
    }
    return false;
  }
  public static boolean isArchiveDir(String name)
  {
    // Matches -INF anywhere in the name and in any case, so both META-INF and web-inf return true.
    if (name.toUpperCase().indexOf("-INF") >-1)
    {
      return true;
    }
    return false;
  }
  public static boolean isEAR(String name)
  {
    return (name.toUpperCase().endsWith(EAR_ARCHIVE));
  }
  public static boolean isJAR(String name)
  {
    return (name.toUpperCase().endsWith(JAR_ARCHIVE));
  }
  public static boolean isJarArchiveDir(String name)
  {
    return ((isArchive(name)) && (name.endsWith("_")));
  }
  public static boolean isRAR(String name)
  {
    return (name.toUpperCase().endsWith(RAR_ARCHIVE));
  }
  public static boolean isWAR(String name)
  {
    return (name.toUpperCase().endsWith(WAR_ARCHIVE));
  }

}
