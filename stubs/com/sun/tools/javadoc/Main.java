// Stand-in for the old javadoc launcher (com.sun.tools.javadoc.Main), gone from the JDK: it reads
// the given sources with the JDK's compiler tree API (module jdk.compiler) and runs the doclet's
// optionLength/validOptions/start on them. It returns instead of exiting the JVM.
package com.sun.tools.javadoc;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.tools.Diagnostic;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;
import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.RootDoc;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.util.JavacTask;

/**
 * Finds the doclet in a first pass over the arguments, loads it (through -docletpath when given)
 * and looks up its optionLength. A second pass sorts each argument into javadoc's own options, the
 * doclet's options sized by optionLength, or a source or package name. The options then go to
 * validOptions, the names become files that javac parses and analyzes, and the resulting root goes
 * to the doclet's start. Failures are counted in the error total that execute returns.
 */
public class Main {
    /** javadoc's own options that take one value. */
    private static final List WITH_VALUE = Arrays.asList(new String[] {
        "-doclet", "-docletpath", "-sourcepath", "-classpath", "-cp", "-encoding", "-source",
        "-bootclasspath", "-extdirs", "-locale", "-overview"});
    private static final List FLAGS = Arrays.asList(new String[] {
        "-public", "-protected", "-package", "-private", "-verbose", "-quiet"});

    /** Runs javadoc with the given arguments. */
    public static void main(String... args) {
        execute(args);
    }

    /** Runs javadoc with the given arguments; returns the number of errors. */
    static int execute(String[] args) {
        String docletName = null, docletPath = null, sourcePath = null, classPath = null, encoding = null;
        List options = new ArrayList();
        List names = new ArrayList();
        Reporter reporter = new Reporter();
        Class doclet;
        Method optionLength = null;
        try {
            // the doclet is named first, so that its own options can be told from javadoc's
            for (int i = 0; i < args.length - 1; i++) {
                if ("-doclet".equals(args[i])) docletName = args[i + 1];
                if ("-docletpath".equals(args[i])) docletPath = args[i + 1];
            }
            if (docletName == null) {
                reporter.printError("no -doclet given (the standard doclet is not part of this stand-in)");
                return 1;
            }
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (docletPath != null) loader = new URLClassLoader(toURLs(docletPath), loader);
            doclet = Class.forName(docletName, true, loader);
            try {
                optionLength = doclet.getMethod("optionLength", new Class[] {String.class});
            } catch (NoSuchMethodException e) {
                // a doclet without options
            }
            for (int i = 0; i < args.length; i++) {
                String a = args[i];
                int len = 0;
                // Only the options in these two lists are javadoc's own here; any other flag,
                // including javadoc's own -subpackages, -exclude and -J, goes to the doclet's
                // optionLength and is an invalid flag when that returns 0.
                if (WITH_VALUE.contains(a)) len = 2;
                else if (FLAGS.contains(a)) len = 1;
                else if (a.startsWith("-") && optionLength != null)
                    len = ((Integer) optionLength.invoke(null, new Object[] {a})).intValue();
                if (len == 0 && a.startsWith("-")) {
                    reporter.printError("invalid flag: " + a);
                    return 1;
                }
                if (len == 0) {
                    names.add(a);
                    continue;
                }
                if (i + len > args.length) {
                    reporter.printError("option " + a + " needs " + (len - 1) + " argument(s)");
                    return 1;
                }
                String[] opt = new String[len];
                System.arraycopy(args, i, opt, 0, len);
                options.add(opt);
                if ("-sourcepath".equals(a)) sourcePath = args[i + 1];
                if ("-classpath".equals(a) || "-cp".equals(a)) classPath = args[i + 1];
                if ("-encoding".equals(a)) encoding = args[i + 1];
                i += len - 1;
            }
            String[][] opts = (String[][]) options.toArray(new String[0][]);
            Method validOptions = find(doclet, "validOptions", new Class[] {String[][].class, DocErrorReporter.class});
            if (validOptions != null
                && !((Boolean) validOptions.invoke(null, new Object[] {opts, reporter})).booleanValue()) {
                return Math.max(1, reporter.errors);
            }
            List files = sources(names, sourcePath, reporter);
            if (files.isEmpty()) {
                reporter.printError("no source files");
                return reporter.errors;
            }
            RootDoc root = read(files, sourcePath, classPath, encoding, opts, reporter);
            if (root == null) return reporter.errors;
            Method start = doclet.getMethod("start", new Class[] {RootDoc.class});
            Object ok = start.invoke(null, new Object[] {root});
            if (Boolean.FALSE.equals(ok) && reporter.errors == 0) reporter.errors = 1;
        } catch (java.lang.reflect.InvocationTargetException e) {
            e.getTargetException().printStackTrace();
            reporter.errors++;
        } catch (Exception e) {
            reporter.printError(e.toString());
        }
        return reporter.errors;
    }

    private static Method find(Class c, String name, Class[] types) {
        try {
            return c.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static URL[] toURLs(String path) throws java.net.MalformedURLException {
        String[] parts = path.split(File.pathSeparator);
        URL[] urls = new URL[parts.length];
        for (int i = 0; i < parts.length; i++) urls[i] = new File(parts[i]).toURI().toURL();
        return urls;
    }

    /** Source files as given, or all the .java files of a named package found on the source path. */
    private static List sources(List names, String sourcePath, Reporter reporter) {
        List files = new ArrayList();
        for (int i = 0; i < names.size(); i++) {
            String n = (String) names.get(i);
            if (n.endsWith(".java")) {
                File f = new File(n);
                if (f.isFile()) files.add(f);
                else reporter.printError("file not found: " + n);
                continue;
            }
            boolean found = false;
            // With no -sourcepath, packages are looked up under the current directory only,
            // whereas javadoc then searches the user class path for their sources.
            String[] roots = (sourcePath != null ? sourcePath : ".").split(File.pathSeparator);
            for (int r = 0; r < roots.length; r++) {
                File[] in = new File(roots[r], n.replace('.', File.separatorChar)).listFiles();
                for (int j = 0; in != null && j < in.length; j++) {
                    if (in[j].getName().endsWith(".java")) {
                        files.add(in[j]);
                        found = true;
                    }
                }
            }
            if (!found) reporter.printError("no source files for package " + n);
        }
        return files;
    }

    private static RootDoc read(List files, String sourcePath, String classPath, String encoding,
                                String[][] options, final Reporter reporter) throws java.io.IOException {
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        StandardJavaFileManager fm = compiler.getStandardFileManager(null, null, null);
        List javacOptions = new ArrayList();
        javacOptions.add("-proc:none");
        javacOptions.add("-cp");
        javacOptions.add(classPath != null ? classPath : System.getProperty("java.class.path"));
        if (sourcePath != null) {
            javacOptions.add("-sourcepath");
            javacOptions.add(sourcePath);
        }
        if (encoding != null) {
            javacOptions.add("-encoding");
            javacOptions.add(encoding);
        }
        final boolean[] parsing = {true};
        JavacTask task = (JavacTask) compiler.getTask(null, fm, d -> {
            // only syntax errors stop a run; names not found yet (classes the doclet is to write) don't
            if (parsing[0] && d.getKind() == Diagnostic.Kind.ERROR) reporter.printError(d.toString());
        }, javacOptions, null, fm.getJavaFileObjectsFromFiles(files));
        Iterable units = task.parse();
        parsing[0] = false;
        if (reporter.errors > 0) return null;
        task.analyze();
        return new Docs.Root(task, units, options, reporter);
    }

    static class Reporter implements DocErrorReporter {
        int errors;

        public void printError(String msg) {
            errors++;
            System.err.println("javadoc: error - " + msg);
        }

        public void printWarning(String msg) {
            System.err.println("javadoc: warning - " + msg);
        }

        public void printNotice(String msg) {
            System.out.println(msg);
        }
    }
}
