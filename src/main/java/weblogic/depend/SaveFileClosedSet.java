package weblogic.depend;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import weblogic.utils.Getopt2;

/**
 * <code>SaveFileClosedSet</code> uses the <code>class</code> or with the <code>input</code>
 * parameters as the dependency root and finds the closed set of dependencies.  The
 * <code>base-classpath</code> is used as the location of where to look for classes.  The
 * <code>output-zip</code> argument is used as the name of the new zip file written out.
 */
public final class SaveFileClosedSet extends FileClosedSet implements Runnable {
  protected ZipOutputStream zos;

  public SaveFileClosedSet(String premade, File base, File zip) throws IOException {
    super(premade, base);
    zos = new ZipOutputStream(new FileOutputStream(zip));
  }

  protected void closeHook() throws IOException {
    zos.close();
  }

  /**
   * Blank lines and lines starting with '#' are skipped. On any failure the JVM exits, so the null
   * return is never seen.
   */
  private static Enumeration getFileList(String inputFile) {
    try {
      DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(inputFile)));
      Vector v = new Vector();
      String clname;

      while ((clname = dis.readLine()) != null) {
        clname = clname.trim();
        if (clname.length() != 0 && clname.charAt(0) != '#') {
          v.addElement(clname);
        }
      }
      dis.close();
      return v.elements();
    } catch (Exception e) {
      pe("error: cannot open input file: " + inputFile);
      e.printStackTrace();
      System.exit(1);
      return null;
    }
  }

  public static void main(String[] args) {
    Getopt2 o = new Getopt2();

    o.addOption("class", "starting-class", "root dependency");
    o.addOption("i", "input-file", "text file of root dependencies");
    o.addOption("base", "base-classpath", "base classes directory");
    o.addOption("o", "output-zip", "output zip file");
    o.addFlag("v", "verbose output");
    o.addFlag("stubs", "include all RMI stubs (any class matching *Stub*.class)");
    o.setFailOnUnrecognizedOpts(true);

    String premade;
    String base;
    String out;

    try {
      o.grok(args);
    } catch (IllegalArgumentException iae) {
      System.out.println(iae + "\n");
      o.usageError("weblogic.depend.SaveFileClosedSet");
      return;
    }

    // inputFile can be null, but class option required either
    if ((!o.hasOption("class") && !o.hasOption("i"))
        || !o.hasOption("base")
        || !o.hasOption("o")) {
      // uh, a little more specific please
      if (!o.hasOption("class"))
        p("missing class");
      if (!o.hasOption("i"))
        p("missing i");
      if (!o.hasOption("base"))
        p("missing base");
      if (!o.hasOption("o"))
        p("missing o");

      o.usageError("weblogic.depend.SaveFileClosedSet");
      return;
    }

    verbose =o.hasOption("v") || o.hasOption("verbose");

    // With no class option premade starts as "", so the input-file names are appended to an empty
    // string.
    premade = o.getOption("class", "");
    base = o.getOption("base");
    out = o.getOption("o");

    if (o.hasOption("i")) {
      Enumeration e = getFileList(o.getOption("i"));
      if (premade.length() != 0)
        premade += ' ';
      while (e.hasMoreElements()) {
        // Each name is followed by a space, the separator the ClosedSet constructor splits on.
        premade += e.nextElement().toString().trim() + ' ';
      }
    }

    p("class(es): " + premade);
    p("base: " + base);
    p("output: " + out);

    File baseF = new File(base);
    try {
      SaveFileClosedSet sfcs = new SaveFileClosedSet(premade, baseF, new File(out));
      // stub-hack: if 'stubs' option specified, walk the classes tree looking for
      // ...Stub*... classes and load each of them
      if (o.hasOption("stubs")) {
        p("loading stubs:");
        // Stubs are pushed onto the same stack before run, so they become roots along with the
        // given classes.
        StubIterator si = new StubIterator(baseF, verbose, sfcs.refs);
        si.run();
      }
      sfcs.run();
    } catch (Throwable t) {
      t.printStackTrace();
      System.exit(1);
    }
  }

  protected void save(InputStream in, String cname) throws IOException {
    int l;

    // Entries are named by the internal class name plus ".class", e.g. "a/b/C.class", which keeps
    // the directory layout inside the zip.
    if (!cname.endsWith(".class"))
      cname += ".class";
    ZipEntry ze = new ZipEntry(cname);

    zos.putNextEntry(ze);
    while ((l = in.read(buf)) != -1) {
      zos.write(buf, 0, l);
    }
    in.close();
  }
} // SaveFileClosedSet
