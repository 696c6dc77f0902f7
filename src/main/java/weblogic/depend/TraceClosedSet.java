package weblogic.depend;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
 * <code>TraceClosedSet</code> reports back a tree of containing a root node with a string name of a
 * class and then children nodes containing dependencies (also strings) linking back to dependent
 * class names. This information can be easily displayed graphically. The TraceFrame tf argument is
 * told about each new class, the finished trace and any error.
 */
public final class TraceClosedSet extends FileClosedSet {

  Hashtable all = new Hashtable();
  TraceFrame tf;

  public TraceClosedSet(String premade, File base, TraceFrame tf) throws IOException {
    super(premade, base);
    this.tf = tf;
  }

  // on both sides of this relationship:
  // pointer source and destination should be put in DepHolder.
  protected void classRefersToClassHook(String src, String destination) {
    // Self references are ignored, so a class never lists itself as a dependency.
    if (src.equals(destination))
      return;
    DepHolder isrc = (DepHolder) all.get(src);

    if (isrc == null) {
      isrc = new DepHolder(src);
      all.put(src, isrc);
      // tf is told of a class the first time it appears on either end of a reference.
      tf.newClass(src);
    }
    // Duplicates are kept; a reference seen more than once is added again each time.
    isrc.iPointAt.addElement(destination);

    // on the following side of the relationship, source of the
    // pointer is metioned in the returned Vector.
    DepHolder idst = (DepHolder) all.get(destination);
    if (idst == null) {
      idst = new DepHolder(destination);
      all.put(destination, idst);
      tf.newClass(destination);
    }
    idst.pointAtMe.addElement(src);
  }

  // everything done, send info
  protected void closeHook() {
    tf.traceDone(all);
  }

  // an error stopped the trace, report it
  protected void exitHook(Throwable t) {
    // This override does not exit the JVM, so run carries on after the error and prints "DONE!".
    tf.errorHappened(t);
  }

  public Hashtable getTable() {
    return all;
  }
}
