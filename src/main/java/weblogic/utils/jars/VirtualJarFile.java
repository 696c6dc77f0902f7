package weblogic.utils.jars;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;

import weblogic.utils.enumerations.EmptyEnumerator;
import weblogic.utils.enumerations.FileEnumeration;

/**
 * A JarFile-like object, but one that can handle both .jar files (or zip files)
 * and directories.
 */

public class VirtualJarFile {
  /**
   * Cached JAR file. This is what is used if the virtual JAR file is
   * a real .jar or .zip file.
   */

  java.util.jar.JarFile jarFile;

  /**
   * Cached directory that contains the contents of this virtual JAR file.
   * This is set only if this virtual JAR file is a directory.
   */

  File directory;

  java.util.jar.Manifest manifest;
  Map entryCache;

  protected VirtualJarFile() { }

  /**
   * Create a virtual JAR file. If the passed in File is a directory, then
   * it is used directly to populate the JAR file. If the File is a .jar or
   * a .zip file, then it is used internally. Either way, the methods only
   * access the JAR file is a way transparent to the caller.
   */

  public VirtualJarFile(File file) throws IOException {
    if (!file.isDirectory()){
      jarFile = new java.util.jar.JarFile(file);
    } else {
      this.directory = file;
      // The entry cache exists only in directory mode; jar mode reads entries straight from the
      // JarFile.
      entryCache = new java.util.HashMap();
    }
  }

  /**
   * Wrapping an open JarFile leaves directory null, so isDirectory returns false.
   */
  public VirtualJarFile(java.util.jar.JarFile file) {
    this.jarFile = file;
  }

  /**
   * Close the underlying JAR file if one does exist.
   */
  public void close() throws IOException {
    // Directory mode holds no open resources, so closing is a no-op there.
    if (jarFile != null) {
      jarFile.close();
    }
  }

  /**
   * If the underlying JAR file exists, return an Iterator to the
   * entries inside it.
   *
   * Otherwise, return an iterator to all of the files or directories
   * inside the virtual JAR file.
   */

  public Iterator entries() {
    if (jarFile != null) {
      return new Iterator() {
        Enumeration enumeration = jarFile.entries();

        public boolean hasNext() {
          return enumeration.hasMoreElements();
        }

        public Object next() {
          return enumeration.nextElement();
        }

        public void remove() {
          throw new UnsupportedOperationException();
        }
      };
    } else {
      return new Iterator() {
        Enumeration enumeration;

        public boolean hasNext() {
          init();
          return enumeration.hasMoreElements();
        }

        // The directory is opened lazily on the first hasNext or next call; a directory missing by
        // then yields an empty iteration rather than an exception.
        private void init() {
          if (enumeration != null) {
            return;
          }
          try {
            enumeration = new FileEnumeration(directory);
          } catch (java.io.FileNotFoundException fnfe) {
            enumeration = new EmptyEnumerator();
          }
        }

        public Object next() {
          init();
          // Entry names are the enumerated path with separators turned to '/' and the directory
          // prefix cut off, so for directory "/app" and file "/app/META-INF/MANIFEST.MF" the name
          // is "META-INF/MANIFEST.MF", without a leading slash, as getEntry names are.
          String name = enumeration.nextElement().toString().replace(File.separatorChar, '/').
            substring(directory.toString().length());
          if (name.startsWith("/")) {
            name = name.substring(1);
          }
          return new VirtualJarEntry(VirtualJarFile.this, name);
        }

        public void remove() {
          throw new UnsupportedOperationException();
        }
      };
    }
  }

  /**
   * Return the directory that was originally passed in to populate the
   * virtual JAR file. If the virtual JAR file was a real .jar or .zip
   * file, this method will return
   * <code>null</code>.
   */

  public File getDirectory() {
    return directory;
  }

  /**
   * Return a ZipEntry with the given name from the virtual JAR file,
   * returning null if it doesn't exist.
   */
  public ZipEntry getEntry(String name) {
    if (jarFile != null) {
      return jarFile.getEntry(name);
    } else {
      // Directory lookups are cached by name; a file deleted after being cached is still returned
      // here.
      VirtualJarEntry entry = (VirtualJarEntry) entryCache.get(name);
      if (entry == null) {
        File f = new File(directory, name.replace('/', File.separatorChar));
        // The entry is built before the existence check, but only an entry whose file exists goes
        // into the cache, so a later lookup of a missing name checks the disk again.
        entry = new VirtualJarEntry(this, name);
        if (!f.exists()) {
          return null;
        }
        entryCache.put(name, entry);
      }
      return entry;
    }
  }


  /**
   * Return an input stream to read from the given ZipEntry object inside the
   * virtual JAR file.
   */
  public InputStream getInputStream(ZipEntry ze)
    throws IOException {
    if (jarFile != null) {
      return jarFile.getInputStream(ze);
    } else {
      // In directory mode the entry must be a VirtualJarEntry, such as one returned by getEntry or
      // entries; a plain ZipEntry makes the cast fail.
      VirtualJarEntry vje = (VirtualJarEntry) ze;
      return new FileInputStream(vje.getFile());
    }
  }

  /**
   * Return the underlying JarFile object, or <code>null</code> if this
   * virtual JAR file is a directory.
   */
  public java.util.jar.JarFile getJarFile() {
    return jarFile;
  }

  private static long getLastModified(File dir) {
    return getLastModifiedRecursively(dir, 0);
  }

  private static long getLastModifiedRecursively(File file, long currentMax) {
    long t = file.lastModified();
    if(t > currentMax)
      currentMax = t;

    // Only subdirectories are walked, so the result is the newest timestamp among directories, not
    // among the plain files in them; a file change shows up only as far as it touches its parent
    // directory's time.
    String[] files = file.list();
    if (files == null)
      return currentMax;
    for(int i = 0; i < files.length;  i++) {
      File subFile = new File(file, files[i]);

      if(subFile.isDirectory())
        currentMax = getLastModifiedRecursively(subFile, currentMax);
    }

    return currentMax;
  }

  /**
   * Return the last modified time of the file represented by this
   * VirtualjarFile.  If this object represents a file on disk, then this
   * will return the File.lastModified call on that file.  If this
   * object represents a directory, it will return the most recent value
   * of lastModified for that directory or any directory below it.
   */
  public long getLastModifiedTime() {
    if (jarFile != null) {
      return new File(jarFile.getName()).lastModified();
    } else {
      return getLastModified(directory);
    }
  }

  /**
   * Return the manifest file associated with the virtual JAR file. If the
   * virtual JAR file contained a file META-INF/MANIFEST.MF, then this method
   * will return an object representing its contents. Otherwise, it will
   * return null.
   */

  public java.util.jar.Manifest getManifest()
    throws IOException
  {
    if (jarFile != null) {
      return jarFile.getManifest();
    } else {
      // The parsed manifest is cached after the first successful read; null is not cached, so a
      // missing manifest is looked for again on each call.
      if (manifest == null) {
        VirtualJarEntry entry = (VirtualJarEntry) getEntry("META-INF/MANIFEST.MF");
        if (entry == null) {
          return null;
        }
        File f = entry.getFile();
        // getEntry already checked existence, but the file may have gone since it was cached, in
        // which case null is returned.
        if (f.exists()) {
          try (FileInputStream in = new FileInputStream(f)) {
            manifest = new java.util.jar.Manifest (in);
          }
        }
      }
      return manifest;
    }
  }

  /**
   * Return the filename of the virtual JarFile.
   */
  public String getName() {
    if (jarFile != null) {
      return jarFile.getName();
    } else {
      // In directory mode the name is the directory path exactly as given to the constructor.
      return directory.toString();
    }
  }

  /**
   * Return true if this VirtualJarFile represents a directory on disk,
   * false if it represents a zip/jar file.
   */
  public boolean isDirectory() {
    return directory != null;
  }


  /**
   * A ZipEntry-like class for use with virtual jar files. This
   * overrides the size, time, crc and directory accessors to use
   * information from the File if it exists.
   */

  static class VirtualJarEntry extends java.util.jar.JarEntry {
    private final VirtualJarFile owner;
    private File file;
    private long crc;

    VirtualJarEntry(VirtualJarFile owner, String name) {
      super(name);
      this.owner = owner;
      // -1 marks "no crc set"; it is also what getCrc returns when reading the file fails, so
      // callers cannot tell the two apart.
      this.crc = -1;
      // file is set only for directory-backed owners; every accessor below falls back to the
      // ZipEntry fields when it is null.
      if (owner.directory != null) {
        this.file = new File(owner.directory, name);
      }
    }

    public long getCompressedSize() {
      if (file == null) {
        return super.getCompressedSize();
      } else {
        // Files on disk are not compressed, so the plain length is reported.
        return file.length();
      }
    }

    /**
     * returns the crc of the given entry.  A crc set explicitly takes
     * precedence; otherwise it is computed from the file on disk.
     */
    public long getCrc() {
      // An explicitly set crc wins over the file's contents, even when the file changes
      // afterwards.
      if (crc != -1) {
        return crc;
      } else if(file == null) {
        return super.getCrc();
      } else {
        try {
          // Without a set crc the whole file is read again on every call.
          return weblogic.utils.FileUtils.computeCRC(file);
        } catch(java.io.IOException ioe) {
          return -1;
        }
      }
    }

    File getFile() {
      return file;
    }

    public long getSize() {
      if (file == null) {
        return super.getSize();
      } else {
        return file.length();
      }
    }

    public long getTime() {
      if (file == null) {
        return super.getTime();
      } else {
        return file.lastModified();
      }
    }

    public boolean isDirectory() {
      if (file == null) {
        return super.isDirectory();
      } else {
        return file.isDirectory();
      }
    }

    /**
     * For entries backed by a file, size setters are ignored because the size always comes from
     * the file's length.
     */
    public void setCompressedSize(long compressedSize) {
      if(file == null) {
        super.setCompressedSize(compressedSize);
      }
    }

    public void setCrc(long crc) {
      if (file == null) {
        super.setCrc(crc);
      }

      // Stored in both modes, so a crc set on a file-backed entry takes effect through getCrc.
      this.crc = crc;
    }

    public void setSize(long size) {
      if (file == null) {
        super.setSize(size);
      }
    }

    public void setTime(long time) {
      if (file == null) {
        super.setTime(time);
      } else {
        // For file-backed entries setting the time changes the modification time of the file on
        // disk.
        file.setLastModified(time);
      }
    }
  }

}
