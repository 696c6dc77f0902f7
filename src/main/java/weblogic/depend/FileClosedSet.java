package weblogic.depend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This is the base class used to relate the closed set of dependencies to a certain file.  The base
 * class to work through files is passed in the <code>base</code> parameter.
 */
public class FileClosedSet extends ClosedSet implements Runnable {

  File base;

  public FileClosedSet(String premade, File base) throws IOException {
    super(premade);
    this.base = base;
  }

  protected InputStream openClassStream(String cname) throws IOException {
    // Both '/' and '.' become separators, so "a.b.C" maps to a/b/C.class under base.
    cname = cname.replace('/', File.separatorChar);
    cname = cname.replace('.', File.separatorChar);
    cname += ".class";
    return new FileInputStream(new File(base, cname));
  }
} // FileClosedSet
