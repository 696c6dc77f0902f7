package weblogic.tools.utils.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import weblogic.tools.utils.file.filter.IncludeArchiveFileFilter;

/**
 *
 * methods for expanding/creating jar files
 *
 **/
public final class JarFileUtils
{
  private final static boolean debug   = true;
  private final static boolean verbose = false;

  // the buffer size used to read/write files
  private static final int BUFFER_SIZE = 32768;
  // manifest file constant
  private static final String MANIFEST_FILE_NAME = "META-INF/MANIFEST.MF";

  /**
   * adds files from the directory specified to the jar file
   * @param pathExclude the prefix prepended to the zip entry names
   * @param dir the directory to add to the jar
   **/
  private static void addFilesToJar(java.util.jar.JarOutputStream jarOS, String pathExclude, File dir)
    throws IOException
  {
    String zipname;

    // index thru the directory contents
    File[] children = dir.listFiles();
    // listFiles returns null when dir is not a readable directory, which is reported as an
    // IOException.
    if (children == null)
      throw new IOException("Not a readable directory: " + dir.getPath());
    for (int i = 0; i < children.length; i++)
    {
      File aFile = children[i];
      // build the zip entry name
      if (aFile.isDirectory())
      {
        // A directory entry gets a trailing '/', and that name becomes the prefix for its
        // children, e.g. "WEB-INF/" then "WEB-INF/web.xml".
        zipname = pathExclude + aFile.getName() + '/';
      }
      else
      {
        zipname = pathExclude + aFile.getName();
      }
      // do not put the manifest file in the zip file
      if (!MANIFEST_FILE_NAME.equals(zipname))
      {
        // create the zip entry
        ZipEntry zipentry = new ZipEntry(zipname);
        jarOS.putNextEntry(zipentry);
	// test if it is a directory
	if (aFile.isDirectory())
	{
	  // The directory entry has no data, so it is closed before its children are written as
	  // separate entries.
	  jarOS.closeEntry();
	  addFilesToJar(jarOS, zipname, aFile);
	}
	else
	{
	  // not a directory, read in the file, write it out to the jar
          FileInputStream fis = null;
          try
	  {
            // create the input stream
            fis = new FileInputStream(aFile);
	    // copy directly to the output stream
            streamCopy(fis, jarOS);
	    jarOS.closeEntry();
	  }
          finally
	  {
            try
	    {
              if (fis != null) fis.close();
	    }
	    catch (IOException ioe)
	    {
              // ignore exception
	    }
          }
	}
      }
    }
  }

  /**
   * creates a jar file from a given directory
   * @param fullJarName the pathname of the jar file being created
   * @param theDir the directory to create the jar file from
   **/
  public static void createJarFileFromDirectory(String fullJarName, File theDir)
    throws IOException
  {
	// A manifest file inside the directory supplies the archive-level attributes. Without one, an
	// empty manifest is used.
	Manifest m;

    // see if there is a manifest file, need it to set archive level attributes
    File mfFile = new File(theDir, MANIFEST_FILE_NAME);
    if (mfFile.exists())
    {
      // have a manifest file, create a manifest from it
      FileInputStream fis = null;
      try
      {
        fis = new FileInputStream(mfFile);
        m = new Manifest(fis);
      }
      finally
      {
        try
        {
          if (fis != null) fis.close();
        }
        catch (IOException ioe)
        {
          // ignore exception
        }
      }
    }
    else
    {
      // no mainfest file, create an empty manifest
      m = new Manifest();
    }
    // now actually create the jar file
    createJarFileFromDirectory(fullJarName, theDir, m);
  }

  /**
   * creates a jar file from a given directory
   * @param fullJarName the pathname of the jar file being created
   * @param theDir the directory to create the jar file from
   * @param theManifest the jar manifest to use for archive level attributes
   **/
  public static void createJarFileFromDirectory(String fullJarName, File theDir,
                                                Manifest theManifest)
    throws IOException
  {
    File outputJar = new File(fullJarName);
    // create the file streams
    FileOutputStream fos = null;
    JarOutputStream jarOS = null;
    try
    {
      fos = new FileOutputStream(outputJar);
      // The pathExclude prefix starts empty, so entry names are relative to theDir itself.
      jarOS = new JarOutputStream(fos, theManifest);
      // add the files from this directory to the jar
      String pathExclude = "";
      addFilesToJar(jarOS, pathExclude, theDir);
      jarOS.close();
    }
    finally
    {
      try
      {
        // Closing the jar stream first finishes the archive and closes fos too. The later close of
        // fos only matters if the JarOutputStream was never created.
        if (jarOS != null) jarOS.close();
      }
      catch (IOException ioe)
      {
        // ignore exception
      }
      try
      {
        if (fos != null) fos.close();
      }
      catch (IOException ioe)
      {
        // ignore exception
      }
    }
  }

  /**
   * expand a jarfile
   * @param theJar the JarFile to expand
   * @param destDir the destination directory to place the contents of the
   * jarfile in
   * @param deleteOnExit flag that tells whether or not to delete the files
   * when the jvm exits.  Useful for expanding well known jar files.
   **/
  public static void expandJarFileIntoDirectory(JarFile theJar, File destDir,
                                                boolean deleteOnExit)
    throws IOException
  {
    if (!destDir.exists()) destDir.mkdirs();
    if (deleteOnExit) destDir.deleteOnExit();
    String destPath = destDir.getCanonicalPath();
    // The separator is appended so that a sibling such as "/out2" does not pass a prefix test
    // against "/out".
    String destPrefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;
    // index thru the elements in the jar, and create files/dirs
    java.util.Enumeration entries = theJar.entries();
    while (entries.hasMoreElements())
    {
      ZipEntry zZip = (ZipEntry)entries.nextElement();
      InputStream zis = null;
      FileOutputStream fos = null;
      try
      {
        zis = theJar.getInputStream(zZip);
        String zname = zZip.getName().replace('/', File.separatorChar);
        // create the file to write to
        File zFile = new File(destDir, zname);
        String zPath = zFile.getCanonicalPath();
        // Canonical paths resolve ".." and links. An entry like "../x" resolves outside destDir
        // and is rejected before anything is written.
        if (!zPath.equals(destPath) && !zPath.startsWith(destPrefix))
        {
          throw new IOException("Jar entry is outside of the target directory: " + zZip.getName());
        }
        if (deleteOnExit)
        {
          // deleteOnExit runs deletions in reverse order of registration. Files registered here
          // are therefore removed before the directories registered earlier.
          deleteOnExitWithParents(zFile, destDir);
        }
        if (zZip.isDirectory())
        {
          zFile.mkdirs();
        }
        else
        {
          // make sure the parent dirs exist for the zFile
          File zFileParent = zFile.getParentFile();
          // Entries may come without separate directory entries, so missing parent directories are
          // created here.
          if (zFileParent != null)
          {
            if (!zFileParent.exists())
              zFileParent.mkdirs();
          }
          // copy the input stream to the file
          fos = new FileOutputStream(zFile);
          streamCopy(zis, fos);
        }
      }
      finally
      {
        try
        {
          if (fos != null) fos.close();
        }
        catch (IOException ioe)
        {
          // ignore
        }
        try
        {
          if (zis != null) zis.close();
        }
        catch (IOException ioe)
        {
          // ignore
        }
      }
    }
  }

  /**
   * expand a jarfile, and also all embedded jars.
   * @param theJar the JarFile to expand
   * @param destDir the destination directory to place the contents of the
   * jarfile in
   * @param deleteOnExit flag that tells whether or not to delete the files
   * when the jvm exits.  Useful for expanding well known jar files.
   **/
  public static void expandJarFileRecursivelyIntoDirectory(JarFile theJar, File destDir,
                                                           boolean deleteOnExit)
    throws IOException
  {
    // expand this file
    expandJarFileIntoDirectory(theJar, destDir, deleteOnExit);
    // now find and expand any archives in this directory
    File[] filesToOpen = destDir.listFiles(new IncludeArchiveFileFilter());
    for (int i = 0;i < filesToOpen.length; i++)
    {
      // now open this as a jar file and expand it recursively
      System.out.println("opening archive: " + filesToOpen[i].getName());
      // Each nested archive is expanded into a sibling directory named "_" plus its name, e.g.
      // lib.jar into "_lib.jar". Only archives at the top level of destDir are searched.
      JarFile nestedJar = new JarFile(filesToOpen[i]);
      try
      {
        expandJarFileRecursivelyIntoDirectory(nestedJar, new File(destDir, "_" + filesToOpen[i].getName()), deleteOnExit);
      }
      finally
      {
        nestedJar.close();
      }
    }
  }

  // registers f and its parents below stop for deletion, parents first
  private static void deleteOnExitWithParents(File f, File stop)
  {
    File parent = f.getParentFile();
    if (parent != null && !parent.equals(stop)) deleteOnExitWithParents(parent, stop);
    f.deleteOnExit();
  }

  public static void main(String[] args) throws IOException
  {
    // Expects exactly three arguments: "expand" jar dir, or "create" jar dir. Any other count or
    // command exits with status 1.
    if (args.length != 3)
    {
      usage();
    }
    // see what the commands were
    if ("expand".equalsIgnoreCase(args[0]))
    {
      expandJarFileIntoDirectory(new JarFile(args[1]), new File(args[2]), false);
    }
    else if ("create".equalsIgnoreCase(args[0]))
    {
      File src = new File(args[2]);
      createJarFileFromDirectory(args[1], src);
    }
    else
    {
      usage();
    }
  }

  // copies everything from the input stream to the output stream
  private static void streamCopy(InputStream is, OutputStream os)
    throws IOException
  {
    byte[] buffer = new byte[BUFFER_SIZE];
    int read;
    // Copies until end of stream and writes only the count read, so a short final read is handled.
    while ((read = is.read(buffer)) != -1)
    {
      os.write(buffer, 0, read);
    }
  }

  private static void usage()
  {
    System.exit(1);
  }
}
