package weblogic.depend;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * Given a (starting) class in an InputStream, ClosedSet will return a closed set of dependent
 * classes on the class.  The return is done by calling the <code>save</code> method for each class
 * in the closed set.  Note that some subclasses, <code>TraceClosedSet</code> for example, do
 * nothing in the <code>save</code> method.  Instead they do the work in the various hooks:
 * <code>classRefersToClassHook</code>, <code>closeHook</code>, and/or <code>exitHook</code>.
 */

public abstract class ClosedSet implements Runnable {
  // size of a big chunk
  protected final static int BIG_CLASS = 2000000;

  // turn on verbose output
  protected static boolean  verbose = false;

  // the array of class names to process
  protected Stack           refs    = new Stack();

  // the set of classes already got
  protected Hashtable       got     = new Hashtable();

  // a reusable buffer to read from the class
  protected byte[]          buf     = new byte[2048];

  // ==============================================================
  // constructors
  // ==============================================================

  public ClosedSet() {}

  /**
   * Names are split on single spaces only and pushed in order, so the last name given is processed
   * first.
   */
  public ClosedSet(String premade) throws IOException {
    StringTokenizer st;

    st = new StringTokenizer(premade, " ", false);
    while (st.hasMoreElements()) {
      String clname = st.nextToken();

      refs.push(clname);
    }
  }

  //==============================================================
  //  Hooks for subclasses
  //==============================================================
  //we represent pointers as java.lang.String's which are the actual class names.
  // and the source of a pointer is the class we ran across it in.

  /**
   * the subclass overides this method for special behavior
   */
  protected void classRefersToClassHook(String src, String destination) {
  }

  /**
   * the subclass overides this method to be notified that ClosedSet is done finding the closed set
   * of classes.
   */
  protected void closeHook() throws IOException {
  }

  /**
   * the subclass overides this method to notify it that ClosedSet is about to do a
   * <code>System.exit()</code> because an internal error occurred.
   */
  protected void exitHook(Throwable t) {
    t.printStackTrace();
    System.exit(1);
  }

  //==============================================================
  //==============================================================

  /**
   * Parses the constant pool of the class in the stream, queues the classes it refers to and
   * returns the name of the class itself.
   */
  String findConstants(InputStream il) throws IOException {
    Hashtable classRefs = new Hashtable();
    Hashtable strings = new Hashtable();
    DataInputStream in = new DataInputStream(il);
    String thisName;
    int i;

    // Eight bytes: the four byte magic number followed by the minor and major version.
    in.readLong(); // magic number and version

    // Read as a signed short, so a count above 32767 comes out negative and the loop below reads
    // no entries.
    short constantPoolCount = in.readShort();

    // walk the constant pool, remembering class entries and UTF strings
    for (i = 1; i < constantPoolCount; i++) {
      int tagType = in.read();

      if (tagType == -1) {
        // the stream ended inside the constant pool
        throw new EOFException();
      }
      switch (tagType) {
        case CL: {
          // The value stored is the constant pool index of the UTF entry that holds the class
          // name.
          Integer ni, slot = new Integer(in.readShort());

          ni = new Integer(i); // 1, 2, 3, ...
          classRefs.put(ni, slot);
          break;
        }

        case FR:
        case MR:
        case IM:
        case INT:
        case FL:
        case NT: {
          in.readInt();
          break;
        }

        case ST: {
          in.readShort();
          break;
        }

        case DO:
        case LO: {
          // Long and double entries take two pool slots, so the index skips one extra slot.
          i++;
          in.readLong();
          break;
        }

        case UTF: {
          Integer slot;
          String str = in.readUTF();

          slot = new Integer(i);
          strings.put(slot, str);
          break;
        }

        // the entries that class files of Java 7 and later add
        case 15: // method handle
          in.readByte();
          in.readShort();
          break;
        case 16: // method type
        case 19: // module
        case 20: // package
          in.readShort();
          break;
        case 17: // dynamic
        case 18: // invokedynamic
          in.readInt();
          break;

        default:
          // An unknown tag stops the parse because the entry's length cannot be known, so the rest
          // of the pool cannot be read.
          throw new Error("unrecognized tag type in constant pool: " + tagType);
      } // switch
    } // for

    in.readShort(); // access flags;

    short thisClass = in.readShort();
    Object ix;

    // this_class points at a class entry, which in turn points at the UTF name; both lookups must
    // succeed.
    if ((ix = classRefs.get(new Integer(thisClass))) == null)
      throw new Error("no class String found at off set: " + thisClass);
    if ((thisName = (String) strings.get(ix)) == null)
      throw new Error("no class String found at off set: " + ix);

    // For each constant in the pool, determine if it's a class and if so,
    // put it into refs for processing
    Enumeration e = classRefs.elements();
    String cref;

    while (e.hasMoreElements()) {
      Object INTObj = e.nextElement();
      boolean array = false;

      // Every class entry is visited, including the class's own entry and its superclass.
      if ((cref = (String) strings.get(INTObj)) == null)
        throw new Error("no class String found at off set: " + INTObj);

      // dumb algorithm, strip leading arrays stuff
      while ((cref.length() > 0) && (cref.charAt(0) == '[')) {
        cref = cref.substring(1);
        array = true;
      }
      // an array descriptor is followed by its element type letter
      if (array) {
        // For "[[Lfoo/Bar;" the brackets are stripped to give "Lfoo/Bar;", then the 'L' is dropped
        // to give "foo/Bar;". A primitive array such as "[I" becomes empty, and skipClass rejects
        // empty names.
        cref = cref.substring(1);
      }

      // debug output switch
      boolean debug = false;
      int indexOf = cref.indexOf(';');

      // strip off trailing ';'
      if (indexOf > 0)
        cref = cref.substring(0, indexOf);

      if (!skipClass(cref)) {
        // The checks against refs and got keep a class from being queued twice, so the walk ends
        // on cyclic references.
        if (cref.equals(thisName)) {
          // const pool may contain a self class ref.
          // don't process the class as a dependency if it is the
          // same class we originally saved
          if (debug)
            ClosedSet.p("ignoring own class " + cref);
        } else if (refs.contains(cref)) {
          // const pool may contain already gotten class ref.
          // don't process the class as a dependency if it is the
          // already processed (still in list)
          if (debug)
            ClosedSet.p("ignoring already to-lookup class " + cref);
        } else if (got.get(cref) != null) {
          // const pool may contain already gotten class ref.
          // don't process the class as a dependency if it is the
          // already processed (got)
          if (debug)
            ClosedSet.p("ignoring already gotten class " + cref);
        } else { // normal case:
          if (debug)
            ClosedSet.p("storing lookup for class \"" + cref + "\"");

          // classes not marked as previously part of the closed set and
          // not contained in the skiplist are to be
          // processed for part of the closed set:
          refs.push(cref);
        }

        // the hook is called for every reference that is not skipped
        classRefersToClassHook(thisName, cref);
      } // end skip Class check
    } // end while

    // Removes one queued copy of this class, in case it was pushed again before it was parsed.
    refs.removeElement(thisName);
    // this class is totally processed and accounted for.
    got.put(thisName, thisName);

    return thisName;
  }

  /**
   * the subclass overides this method with a class-name to a opened InputStream operation
   */
  abstract protected InputStream openClassStream(String clname) throws IOException;

  protected static void p(String s) {
    System.out.println(s);
  }

  protected static void pe(String s) {
    System.err.println(s);
  }

  /**
   * main ClosedSet function: given a starting class, subclass-class-name-to-InputStream, and
   * subclass-class-save-info: ClosedSet will call the subclass save method for each element in the
   * closed set of dependencies.
   */
  public void run() {
    String clname;

    try {
      int cnt = 0;

      for (;;) {
        // The stack must not be empty on entry: pop on an empty stack throws, and that reaches
        // exitHook.
        clname = (String) refs.pop();

        // exit check: -------------
        if (skipClass(clname)) {
          // skip on weblogic's 'skiplist'
        }
        else if(got.get(clname) != null) {
          // skip checking already gotten classes
        }
        else {
          // try to get class data: --------------
          if (ClosedSet.verbose)
            ClosedSet.p(clname);

          // The subclass must return a non-null stream; an IOException here reaches the catch
          // below and calls exitHook.
          InputStream in = openClassStream(clname);

          // make this stream buffered if it isn't already
          if (!in.markSupported()) {
            in = new BufferedInputStream(in);
          }

          // the following parses the constants for dependencies
          // to/from the class
          in.mark(BIG_CLASS);
          String cname = findConstants(in);

          // reset InputStream to the start of the file
          in.reset();
          // A negative limit drops the mark, so the buffer need not keep the bytes read after the
          // reset.
          in.mark(-1);

          // subclass defined save method
          save(in, cname);

          in.close();
        }
        if (refs.size() == 0)
          break;
      } // for

      // last callback to subclass so that it can clean up / clean out
      // etc.
      closeHook();
    } catch (Throwable e) {
      e.printStackTrace();
      // exitHook in this class ends the JVM, so "DONE!" is printed only when a subclass overrides
      // it and returns.
      exitHook(e);
    } // catch

    ClosedSet.p("DONE!");
  }

  /**
   * the subclass overides this method to save an InputStream as class name
   */
  protected void save(InputStream in, String cname) throws IOException {
  }

  /**
   * a basic filter for some classes which weblogic classes should never depend on (e.g. java/*):
   * ClosedSet subclasses can override this method for finer grain filtering.
   */
  protected boolean skipClass(String cname) {
    // Names may use '.' or '/'; both are tested in slash form, and an empty name is skipped.
    String s = cname.replace('.', '/');

    return (((s.length() == 0)
        || s.startsWith("java/")
        || s.startsWith("javax/")
        || s.startsWith("COM/")
        || s.startsWith("sun/")
        || s.startsWith("com/sun/java/swing")));
  }

  // ---------------------------------------------------------------------
  // tag types for constant pool
  // ---------------------------------------------------------------------

  public final static int CL = 7;
  public final static int FR = 9;
  public final static int MR = 10;
  public final static int IM = 11;
  public final static int ST = 8;

  public final static int INT = 3;
  public final static int FL = 4;
  public final static int LO = 5;
  public final static int DO = 6;
  public final static int NT = 12;
  public final static int UTF = 1;
}
