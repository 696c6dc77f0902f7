package weblogic.depend;

import java.io.File;
import java.util.Stack;

/**
 * <code>StubIterator</code> iterates over a class directory and add search for classes with Stub in
 * their name to a closedset tree.
 */
class StubIterator implements Runnable {
  Stack refs;
  File base;
  boolean verbose;
  int baseLen;

  /**
   * create an object to iterate starting from the <code>base</code> file
   */
  StubIterator(File base, boolean verbose, Stack ss) {
    this.base = base;
    this.verbose = verbose;
    this.refs = ss;
    // The extra 1 skips the separator after the base path, so a substring taken from baseLen
    // starts at the package part of the path.
    this.baseLen = this.base.getAbsolutePath().length() + 1;
  }

  /**
   * add the class to the current search space
   */
  void push(String s) {
    refs.push(s);
    if (verbose)
      System.out.println("pushing Stub: '" + s + "'");
  }

  /**
   * recurse over classes: push Stub-named classes on the search stack
   */
  void recurse(File dir) {
    if (!dir.isDirectory())
      throw new Error("assertion failed: " + dir.getAbsolutePath() + " is not a directory");

    // list() returns null when the directory cannot be read, and the loop below would then throw.
    String[] list = dir.list();
    for (int i = 0; i < list.length; i++) {
      File f = new File(dir, list[i]);

      if (f.isDirectory()) {
        recurse(f);
      } else {
        if ((list[i].indexOf("Stub") != -1) && list[i].endsWith(".class") && (f.isFile())) {
          String name = f.getAbsolutePath();

          name = name.replace(File.separatorChar, '/');
          int len = name.length();
          // Dropping the last 6 characters removes ".class", turning a/b/FooStub.class into
          // a/b/FooStub.
          push(name.substring(baseLen, len - 6));
        }
      }
    }
  }

  /**
   * runnable implementation
   */
  public void run() {
    recurse(base);
  }
}
