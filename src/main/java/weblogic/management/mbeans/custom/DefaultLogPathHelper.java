package weblogic.management.mbeans.custom;

import java.io.File;

import weblogic.management.internal.BootStrap;

public class DefaultLogPathHelper
{ 
  private static final String sep = File.separator;
  
  public static String changePathIfNecessary(String path) {
	return changePathIfNecessary(null, path);
  }
  
  public static String changePathIfNecessary(
    			String serverDir, String path) 
  {
    // if path is NULL, dont set the path by default
    // if path is a bare file name, resolve it against the server or domain directory
    // if path contains any path information, don't do anything
    if (path != null && hasNoPath(path))
    {
	// A null serverDir falls back to the domain directory; with serverDir "s1" and path "a.log"
	// the result is "s1" + sep + "a.log", or is prefixed by the domain directory in compatibility
	// boot mode.
	if (serverDir != null)
          return getRelativePathRelativeServerDir(serverDir, path);
        else
          return getRelativePathRelativeDomainDir(path);
    }
    else 
    {
      // Returned as given: a null path stays null, and anything containing a separator is not
      // resolved.
      return path;
    }
  }
  
  
  public static String getRelativePathRelativeDomainDir(String path)
  {
	  return (new StringBuffer()
	  	.append(BootStrap.getDomainDirectory())
		.append(sep)
		.append(path))
		.toString();
  }
  
  
  public static String getRelativePathRelativeServerDir(String serverDir, String path)
  {
	  // In backwards compatibility boot mode the server directory is
	  // itself resolved under the domain directory
	  if (BootStrap.getBackWardsCompatibiltyBootMode())
	  {
		  return (new StringBuffer()
		  	.append(BootStrap.getDomainDirectory())
			.append(sep)
			.append(serverDir)  
			.append(sep)
			.append(path))
			.toString();
	  }
	  else
	  {
		  return (new StringBuffer()
		  	.append(serverDir)
			.append(sep)
			.append(path))
			.toString();
	  }	  
  }

  /**
   * Despite its name, this resolves against the domain directory only, the same as
   * getRelativePathRelativeDomainDir.
   */
  public static String getRelativePrefixRelativeServerDir(String path)
  {
	  return (new StringBuffer()
	  	.append(BootStrap.getDomainDirectory())
		.append(sep)
		.append(path))
		.toString();
  }

  /**
   * Return true if the path is just a single filename, i.e. there
   * is no other path information (relative or canonical).
   *
   */
  public static boolean hasNoPath(String path) {
    // Both separators are checked whatever the platform, so "logs\\a.log" counts as having a path
    // even on a Unix host and is left unchanged.
    return ((path.indexOf("/") == -1) && (path.indexOf("\\") == -1));
  }


  public static String makeNameDefault(String name, String defaultName)
  {
    if (name == null)
      return defaultName;
    else
      return name;
  }
}
