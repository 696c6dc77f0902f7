package weblogic.utils.jars;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * This class is a convenient way to read and write java archive files.
 * Generally, you would create an object of this type by giving the constructor
 * a file.  Then you can ask the object for streams to sub-parts of the jar
 * archive, write the jar archive to a new file, or extract the archive
 * to a directory.
 */
public class JarFile {

  public static final boolean CLOSE_STREAM = true;
  public static final boolean DONT_CLOSE_STREAM = false;

  private transient Hashtable manifest;
  private transient Hashtable manifestAttributes;  //For attributes of the manifest itself
  private transient Vector manifestEntries;
  private transient ZipFile jarFile;
  private transient Hashtable newEntries;

  public JarFile(File jar) throws IOException, ZipException {
    jarFile = new ZipFile(jar);
    readManifest();
  }

  /**
   * Builds a new jar archive from a manifest file.
   * <p>The manifest is copied into the new archive, and every file named
   * in the manifest is looked up in the directory of the output archive
   * and added to it.
   *
   * @param inputJar the manifest file to read.
   * @param outputJar is the new jar archive created by this constructor.
   */
  public JarFile(File inputJar, File outputJar) 
  throws IOException, ZipException {
    //create file objects from the files added
    File parentDir = outputJar.getParentFile();

    readManifest(new FileInputStream(inputJar));
    for (Enumeration e = manifestEntries.elements(); e.hasMoreElements(); ) {
      String name = (String) e.nextElement();
      Hashtable attrib = (Hashtable) manifest.get(name);

      addEntry(name, new File(parentDir, name), attrib);
    }

    // copy the manifest to the new jar file
    ZipEntry manifestEntry = new ZipEntry("META-INF/MANIFEST.MF");
    ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(outputJar));
    try {
    zout.putNextEntry(manifestEntry);
    FileInputStream in = new FileInputStream(inputJar);
    copyBytes(in, zout);
    zout.closeEntry();
    in.close();

    //write the contents 
    write(manifestEntries.elements(), newEntries, null, zout);
    
    } finally {
      //cleanup
      zout.close();
    }
  }


  static void add(File base, File file, ZipOutputStream zout, boolean close) 
  throws IOException {
    if (file.isDirectory()) {
      addDir(base, file, zout, close);
    } else {
      addFile(base, file, zout, close);
    }
  }

  private static void addDir(File base, File dir, ZipOutputStream zout,
                             boolean close)
  throws IOException, FileNotFoundException {
    String dirStr = dir.getAbsolutePath();
    String absBase = base.getAbsolutePath();
    String osSep = System.getProperty("file.separator");

    if (! dirStr.endsWith(osSep))
      dirStr = new StringBuffer().append(dirStr).append(osSep).toString();

    if (! absBase.endsWith(osSep))
      absBase = new StringBuffer().append(absBase).append(osSep).toString();

    int absBaseLen = absBase.length();

    //Add all contents of the directory to the jar
    String[] dirContents = dir.list();

    //For each directory item
    for (int i = 0; i < dirContents.length; i++) {
      File contentRecord = new File(
      new StringBuffer().append(dirStr).append(dirContents[i]).toString());

      if (contentRecord.isDirectory())
        addDir(base, contentRecord, zout, close);
      else
        addFile(base, contentRecord, zout, close);
    }

    if (close) {
      dir.delete();
    }
  }

  /**
   * Adds a new entry to this JarFile.<p>
   *
   * <div align=CENTER><span class=WarningTitle>WARNING:</span><span
   * class=WarningText>This method does <b>NOT</b> change the original
   * JarFile.  Instead, it adds entries in memory, which are written out
   * by the write method.</span></div><p>
   *
   * This method is must be used in conjunction with the write method,
   * which is an easy way to write out this new jar file.
   *
   * @param zipEntry the name of the jar entry to create.
   * @param fileToInsert the name of the file to get the contents
   * from.
   * @param manifestEntry the attributes to be written into the
   * manifest. If it is null, the manifest is left unchanged.
   */
  public void addEntry(String zipEntry, File fileToInsert, 
                       Hashtable manifestEntry) {
  	                      
    if (newEntries==null)
      newEntries = new Hashtable();
    
    newEntries.put(zipEntry,fileToInsert);


    //no attributes given, so the manifest is not touched.
    if (manifestEntry != null) {
      if (manifest == null)
        manifest = new Hashtable();
      manifest.put(zipEntry, manifestEntry);
    }
  }

  static void addFile(File base, File file, ZipOutputStream zout,
                      boolean close)
  throws IOException {
    String absBase = base.getAbsolutePath();
    String osSep = System.getProperty("file.separator");

    if (! absBase.endsWith(osSep))
      absBase = new StringBuffer().append(absBase).append(osSep).toString();

    int absBaseLen = absBase.length();

    //Was a file, write the data.
    String tempName = file.getAbsolutePath();

    tempName = tempName.substring(absBaseLen);

    tempName = tempName.replace(File.separatorChar,'/');

    ZipEntry zipEntry = new ZipEntry(tempName);
    FileInputStream fin;

    try {
      fin = new FileInputStream(file);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      throw e;
    }

    zipEntry.setMethod(ZipEntry.DEFLATED);
    zout.putNextEntry(zipEntry);
    copyBytes(fin, zout);
    zout.closeEntry();
    fin.close();

    if (close) {
      file.delete();
    }
  }

  /** Closes the jar file this JarFile is built on.  You probably should
   * not use this JarFile after this method is closed. </p>
   */
  public void close() {
    try {
      jarFile.close();
    } catch (Exception ioe) {
      ioe.printStackTrace();
    }
  }

  private static void copyBytes(FileInputStream in, OutputStream out)
  throws IOException {
    int bytesRead = 0;
    byte[] blockForRead = new byte[512];

    while( (bytesRead = in.read(blockForRead, 0, 512)) != -1) { 
      out.write(blockForRead, 0, bytesRead);
    }
  }


  /**
   * Creates a new jar file with the contents of the given directory
   * composing the contents of the jar file.
   *
   * @param directory the directory to read.
   * @param jar the jar file to create.
   * @param close <code>true</code> if each file and directory should be
   * deleted after it is turned into a jar entry.
   * @throws FileNotFoundException if the directory is not a directory.
   */
  public static void create(File directory, File jar, boolean close) 
  throws IOException, ZipException {
    if (! directory.isDirectory()) {
      throw new FileNotFoundException("Not a directory");
    }

    ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(jar));
    try {
      addDir(directory, directory, zout, close);
    } finally {
      zout.close();
    }
  }

  static void create(File base, File outJar, File[] entries, boolean close) 
  throws IOException {

    ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(outJar));

    for (int i = 0; i < entries.length; i++) {
      add(base, entries[i], zout, close);
    }

    zout.close();
  }

  /**Extract this jar file to the given directory.
   *
   * @param dir the directory to extract this jar file info.
   * @throws IOException Thrown when the system cannot find the file,
   * cannot create the needed directories, or the permissions are not
   * enough.
   * @throws ZipException Thrown when the jar file is broken. 
   */
  public void extract(String dir) 
  throws IOException, ZipException {
    ZipEntry zentry;
    Enumeration e = jarFile.entries();
    String basePath = new File(new StringBuffer().append(dir).append
        (System.getProperty("file.separator")).toString()).getCanonicalPath();

    if (! basePath.endsWith(File.separator)) {
      basePath = new StringBuffer().append(basePath).append(File.separator).toString();
    }

    while (e.hasMoreElements()) {
      String temp;
      zentry = (ZipEntry) e.nextElement();
      temp = zentry.getName();
      temp = temp.replace('/',File.separatorChar);
      temp = new StringBuffer().append(dir).append
          (System.getProperty("file.separator")).append(temp).toString();

      String fileName = temp.substring(temp.lastIndexOf(File.separatorChar) + 1);
      String directoryName = temp.substring(0, temp.lastIndexOf(File.separatorChar));

      if ((fileName == null) || (fileName.equals(""))) {
        continue;
      }

      if (! new File(temp).getCanonicalPath().startsWith(basePath)) {
        throw new IOException(new StringBuffer()
            .append("Entry ").append(zentry.getName())
            .append(" is outside of ").append(dir).toString());
      }

      File file = new File(directoryName);

      if (! file.exists()) {
        boolean success = file.mkdirs();

        if (! success) {
          throw new IOException(new StringBuffer()
              .append("Couldn't make directories for ")
          .append(file).toString());
        }
      }

      FileOutputStream out = new FileOutputStream(temp);
      try {
        zipEntryToOutputStream(zentry, out, ! e.hasMoreElements());
      } finally {
        out.close();
      }
    }
  }

  /**
   * Returns every entry in the jar file.  Operates in the same way as
   * java.util.zip.ZipFile.entries().
   *
   * @return an <code>Enumeration</code> containing all the
   * zip entries.
   */
  public Enumeration getEntries() {
    return jarFile.entries();
  }

  /**
   * Returns a particular entry in the zip file.
   *
   * @param name the name of the entry to get.
   * @return the entry.
   */
  public ZipEntry getEntry(String name) {
    return jarFile.getEntry(name);
  }

  /**
   * Returns a particular entry in the zip file.
   *
   * @param entryName the path to a subpart of the jar archive, with
   * the path elements separated by the system appropriate value
   * @return an input stream containing the entry, or null if there is
   * no such entry.
   * @throws FileNotFoundException the entry could not be read.
   * 
   */
  public InputStream getEntryStream(String entryName)
  throws FileNotFoundException {
    ZipEntry entry;

    try {
      entryName = entryName.replace(File.separatorChar, '/');

      entry = jarFile.getEntry(entryName);

      if (entry == null) {
      	return null;
      }

      return jarFile.getInputStream(entry);
    } catch (IOException ioe) {
      throw new FileNotFoundException(entryName + " not read");
    }
  }

  /**
   * Returns a hashtable which can be examined to get the manifest
   * file of the jar file.   The hashtable contains values which are hashtables.
   * The keys for the top hashtable is the names of the files listed in
   * the jar manifest
   * Although the intent of this method is to read the manifest allowing
   * easy manipulation of the jar attributes, if you modify the manifest,
   * you will have to use the write method on this JarFile to cause the
   * changes to be effective.
   *
   * @return the manifest as a Hashtable.
   */
  public Hashtable getManifest() {
    return manifest;
  }

  /**
   * Returns the jar file inside this object.  This is a convenient way
   * of extracting streams from a zip file.
   */
  public ZipFile getZipFile() {
    return jarFile;
  }

  /**
   * Runs JarFile from the command line.
   *
   * @param argc an array of <code>String</code> objects which
   * contains the command line arguments.<p>
   * This method takes one or two arguments.  If one argument is given,
   * that jar file is opened and its manifest is read.
   * If two arguments are given, then the first file is a manifest
   * to read from, and the second file is a jar written out with the
   * files that manifest names.
   *
   * @throws ZipException the jar file is broken.
   * @throws IOException the file does not exist.
   */
  public static void main(String[] argc) 
  throws IOException, ZipException  {
    switch (argc.length) {
      case 1:
        new JarFile(new File(argc[0]));
      break;

      case 2:
        new JarFile(new File(argc[0]), new File(argc[1]));
        break;

      default:
        System.out.println("usage: JarFile [manifest] JarFile");
        return;
    }
  }

  private void readManifest() throws IOException, ZipException {
    ZipEntry manifest = getEntry("META-INF/MANIFEST.MF");

    if (manifest == null) {
      return;
    }

    readManifest(jarFile.getInputStream(manifest));
  }

  private void readManifest(InputStream in) throws IOException, ZipException {
    String line = null;
    BufferedReader mftReader = new BufferedReader(new InputStreamReader(in));

    manifest = new Hashtable();
    manifestEntries = new Vector();

    Hashtable oneSection = null;

    int offsetPos = 0; // for the current position in the manifest

    while (true) {
      try {
        line = mftReader.readLine();
        if (line == null) {
          break;
        }

        offsetPos += line.length() + 2; //count of chars written is also counted.
      } catch (EOFException eofe) {
        if(eofe.getMessage().equals("Unexpected end of ZLIB input stream")) {
          if(line != null && line.length() != 0) {
            throw eofe;
          }
          //End of stream
          break;
        }
        //any other end of stream is ignored and the last line is used again
      }

      int index = line.indexOf(":");

      if (index != -1) {
        String attribName = line.substring(0, index).toLowerCase();
        String attribValue = line.substring(index + 1).trim();

        if (attribName.equals("name")) {
          if (oneSection == null)
            oneSection = new Hashtable();
          manifest.put(attribValue, oneSection);
          manifestEntries.addElement(attribValue);
          attribName = "name";
        }

        if (oneSection != null) {
          oneSection.put(attribName, attribValue);
        } else {
          if (manifestAttributes == null)
            manifestAttributes = new Hashtable();

          manifestAttributes.put(attribName, attribValue);
        }
      } else {
        //a line without an attribute starts a new section
        oneSection = new Hashtable();
      }
    }

    mftReader.close();
  }

  /**
   * Returns the manifest file as a string.
   *
   * @return the entire jar manifest as one big string.   This method
   * is intended so that if you print it out in a message, the manifest
   * looks nice.
   */
  public String toString() {
    if (manifest == null) {
      return "[No Manifest]";
    }

    StringBuffer out = new StringBuffer();

    if (manifestAttributes != null) {
      for (Enumeration e = manifestAttributes.keys(); e.hasMoreElements() ;) {
        String attribName  = (String) e.nextElement();
        Object attribValue = manifestAttributes.get(attribName);
        out.append(new StringBuffer().append(attribName).append(": ").append(attribValue).append("\n").toString());
      }
      // a blank line ends the main section
      out.append("\n");
    }

    for (Enumeration e = manifest.keys(); e.hasMoreElements();) {
      String key = (String) e.nextElement();
      Object value = manifest.get(key);

      if (value instanceof Hashtable) {
        Hashtable hashValue = (Hashtable) value;

        if (hashValue == null)
          continue;

        String valValue = (String) hashValue.get("name");
        out.append(new StringBuffer().append("Name: ").append(valValue).append("\n").toString());

        for (Enumeration ve = hashValue.keys(); ve.hasMoreElements(); ) {
           String valKey = (String) ve.nextElement();

          if (valKey.equals("name"))
            continue;

          out.append(new StringBuffer().append(valKey).append(": ").append(hashValue.get(valKey)).append("\n").toString());
        }
      }

      out.append("\n");
    }

    return out.toString();
}

  /**
   * Congeals the jar file into a new zip file.
   * Note that the order in which the added elements of the jar file are
   * written out is undefined.
   *
   * @param file the file to be written out to.
   * @throws IOException the system cannot create the file.
   * @throws ZipException some stream problem
   */
  public void write(File file) throws IOException, ZipException {
    ZipEntry mftEntry = new ZipEntry("META-INF/MANIFEST.MF");
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
    try {

    //Write the new manifest
    out.putNextEntry(mftEntry);

    PrintStream mftWriter = new PrintStream(out);
    mftWriter.println(toString());

    mftWriter.flush();
    out.closeEntry();

    //Write out the data
    //Add the manifest into the has table so that it won't be rewritten later on
    Hashtable alreadyWritten = new Hashtable();
    alreadyWritten.put("META-INF/MANIFEST.MF", "");

    Enumeration e = jarFile.entries();

    while (e.hasMoreElements()) {
      ZipEntry ze = (ZipEntry) e.nextElement();

      if (alreadyWritten.get(ze.getName()) == null) {
        ZipEntry mybelovedZipEntry = new ZipEntry(ze.getName());

        mybelovedZipEntry.setMethod(ZipEntry.DEFLATED);
        out.putNextEntry(mybelovedZipEntry);

        zipEntryToOutputStream(ze, out, false);
        out.closeEntry();
        alreadyWritten.put(ze.getName(), "");
      }
    }

    if (newEntries!=null)
      write(newEntries.keys(), newEntries, alreadyWritten, out);

    } finally {
      out.close();
    }
  }

  public void write(Enumeration e, Hashtable newData, Hashtable alreadyWritten, ZipOutputStream out) 
  throws IOException, ZipException {
    FileInputStream fin;

    while (e.hasMoreElements()) {
      String key = (String) e.nextElement();

      if (alreadyWritten!=null && alreadyWritten.get(key) != null) {
        continue;
      }

      fin = new FileInputStream((File) newData.get(key));

      try {
        ZipEntry zipEntry = new ZipEntry(key);
        zipEntry.setMethod(ZipEntry.DEFLATED);
        out.putNextEntry(zipEntry);
        copyBytes(fin, out);
      } finally {
        fin.close();
      }
      out.closeEntry();

      if (alreadyWritten!=null)
        alreadyWritten.put(key, "");
    }
  }

  /**
   * Copies the contents of the given jar entry to the stream.
   */
  void zipEntryToOutputStream(ZipEntry ze, OutputStream out, boolean close) throws IOException {
    int bytesRead = 0;
    byte[] blockForRead = new byte[512];
    int bytesLeft = new Long(ze.getSize()).intValue();
    InputStream in = jarFile.getInputStream(ze);

    try {
      while (bytesLeft > 0
             && (bytesRead = in.read(blockForRead, 0, Math.min(bytesLeft, 512))) != -1) {
        out.write(blockForRead, 0, bytesRead);
        bytesLeft -= bytesRead;
      }
    } catch (EOFException eofe) {
      if(bytesLeft != 0) {
        throw eofe;
      } 
    } finally {
      in.close();
    }
  }
}
