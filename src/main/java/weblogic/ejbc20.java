package weblogic;

// ejbc20 checks the module's beans for EJB 2.0 compliance, generates the persistence classes of
// its CMP 2.0 entity beans (RDBMSCodeGenerator), compiles them with the compiler given, and writes
// them with the module into the output jar. It does not generate the EJB container's other
// classes (home and EJBObject implementations, session, BMP and CMP 1.1 wrappers, RMI stubs):
// the tree has no generator for them. Nor does it generate a CMP 2.0 bean with cmr-fields: the
// generated relationship code runs on the CMP runtime, which is not among the sources, and such a
// module stops with the compiler's errors. It has no main: EJBCTask, which the builder's Validate
// runs, constructs it.

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator;
import weblogic.ejb20.compliance.EJBComplianceChecker;
import weblogic.ejb20.utils.ErrorCollectionException;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CompilerInvoker;
import weblogic.utils.compiler.ToolFailureException;
import weblogic.utils.jars.VirtualJarFile;

/**
 * The EJB compiler: checks the beans of an EJB jar module against the EJB 2.0 rules, generates
 * and compiles the CMP 2.0 beans' persistence classes in the temp directory and, when asked,
 * writes them and the module's entries to the output jar. Arguments: the temp directory, the
 * output file, then options (-noexit, -compiler NAME).
 */
public class ejbc20 {
    private EJBDescriptorMBean descriptor;
    private ProgressListener listener;
    private String outputFile;
    private VirtualJarFile jarFile;
    private boolean close = true;
    private ClassLoader classLoader;
    private boolean runFromCmdLine;
    private boolean createOutputJar = true;
    private String[] args;
    private File generated;

    public ejbc20(EJBDescriptorMBean descriptor, ProgressListener listener, String[] args) {
        this.descriptor = descriptor;
        this.listener = listener;
        this.outputFile = args[1];
        this.args = args;
    }

    public void setJarFile(VirtualJarFile jarFile) {
        this.jarFile = jarFile;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public void setRunFromCmdLine(boolean runFromCmdLine) {
        this.runFromCmdLine = runFromCmdLine;
    }

    public void setCreateOutputJar(boolean createOutputJar) {
        this.createOutputJar = createOutputJar;
    }

    /**
     * Checks the module; throws the problems found together, or writes the output jar. A jar that
     * can't be written fails the tool.
     */
    public void run() throws ErrorCollectionException, ToolFailureException {
        ErrorCollectionException errors = new ErrorCollectionException(
            "Errors found while compiling " + jarFile.getName() + ":");
        try {
            if (descriptor.getParsingErrorMessage() != null) {
                errors.add(new Exception(descriptor.getParsingErrorMessage()));
            }
            progress("Checking EJB compliance of " + jarFile.getName());
            File module = jarFile.isDirectory() ? jarFile.getDirectory() : new File(jarFile.getName());
            // the checker loads the bean classes through a loader whose parent is the context loader
            Thread t = Thread.currentThread();
            ClassLoader saved = t.getContextClassLoader();
            if (classLoader != null) {
                t.setContextClassLoader(classLoader);
            }
            List found;
            try {
                found = new EJBComplianceChecker().check(module);
            } finally {
                t.setContextClassLoader(saved);
            }
            for (Iterator i = found.iterator(); i.hasNext();) {
                errors.add(new Exception((String) i.next()));
            }
            if (errors.getExceptions().isEmpty()) {
                try {
                    generateCMPBeans(module);
                } catch (Exception e) {
                    errors.add(e);
                }
            }
            if (errors.getExceptions().isEmpty() && createOutputJar) {
                progress("Writing " + outputFile);
                try {
                    writeOutputJar();
                } catch (IOException e) {
                    throw new ToolFailureException("Could not write " + outputFile + ": " + e, e);
                }
            }
        } finally {
            // the generated classes are in the output jar by now: their folder goes
            if (generated != null) {
                weblogic.utils.FileUtils.rmdir(generated);
            }
            if (close) {
                try {
                    jarFile.close();
                } catch (IOException ignore) {
                }
            }
        }
        if (!errors.getExceptions().isEmpty()) {
            throw errors;
        }
        progress("Compiled " + jarFile.getName() + " successfully");
    }

    public String formatExceptionMessage(Throwable t) {
        return t.getMessage() != null ? t.getMessage() : t.toString();
    }

    private void progress(String message) {
        if (runFromCmdLine || listener == null) {
            System.out.println(message);
        } else {
            listener.update(message);
        }
    }

    /**
     * Generates the persistence class of each CMP 2.0 entity bean into a new folder of the temp
     * directory and compiles it there against the module and this tool's class path.
     */
    private void generateCMPBeans(File module) throws Exception {
        Map beans = RDBMSBean.createBeans(descriptor, classLoader != null ? classLoader
            : new java.net.URLClassLoader(new java.net.URL[] {module.toURI().toURL()},
                                          Thread.currentThread().getContextClassLoader()));
        if (beans.isEmpty()) return;
        File tmp = new File(args[0]);
        tmp.mkdirs();
        generated = java.nio.file.Files.createTempDirectory(tmp.toPath(), "ejbc").toFile();
        File src = new File(generated, "src");
        List files = new ArrayList();
        for (Iterator i = beans.values().iterator(); i.hasNext();) {
            RDBMSBean b = (RDBMSBean) i.next();
            progress("Generating the persistence class of " + b.getEjbName());
            RDBMSCodeGenerator g = new RDBMSCodeGenerator();
            g.setRootDirectoryName(src.getPath());
            g.setCMPBeanDescriptor(b.getCMPBeanDescriptor());
            g.setRDBMSBean(b);
            g.setFinderList(b.getFinders());
            g.setEjbSelectInternalList(new ArrayList());
            g.setParameterMap(new HashMap());
            files.addAll(g.generate(Collections.singletonList(b.getCMPBeanDescriptor())));
        }
        List cargs = new ArrayList();
        cargs.add("-noexit");
        cargs.add("-d");
        cargs.add(generated.getPath());
        cargs.add("-classpath");
        cargs.add(module.getPath() + File.pathSeparator + System.getProperty("java.class.path"));
        for (int i = 2; i + 1 < args.length; i++) {
            if ("-compiler".equals(args[i])) {
                cargs.add("-compiler");
                cargs.add(args[i + 1]);
            }
        }
        cargs.addAll(files);
        progress("Compiling the generated classes");
        Getopt2 opts = new Getopt2();
        CompilerInvoker ci = new CompilerInvoker(opts);
        opts.grok((String[]) cargs.toArray(new String[cargs.size()]));
        ci.setWantCompilerErrors(true);
        try {
            ci.compile();
        } catch (IOException e) {
            throw new ToolFailureException(e.getMessage() + "\n" + ci.getCompilerErrors(), e);
        }
    }

    /** Adds the files under dir to the output jar under their paths below root. */
    private void addGenerated(JarOutputStream out, File root, File dir, Set names) throws IOException {
        File[] fs = dir.listFiles();
        for (int i = 0; fs != null && i < fs.length; i++) {
            if (fs[i].isDirectory()) {
                addGenerated(out, root, fs[i], names);
            } else if (fs[i].getName().endsWith(".class")) {
                String name = root.toURI().relativize(fs[i].toURI()).getPath();
                names.add(name);
                out.putNextEntry(new JarEntry(name));
                out.write(java.nio.file.Files.readAllBytes(fs[i].toPath()));
                out.closeEntry();
            }
        }
    }

    /** Writes the generated classes and the module's other file entries into the output jar. */
    private void writeOutputJar() throws IOException {
        JarOutputStream out = new JarOutputStream(new FileOutputStream(outputFile));
        try {
            byte[] buf = new byte[8192];
            Set names = new HashSet();
            if (generated != null) {
                addGenerated(out, generated, generated, names);
            }
            for (Iterator i = jarFile.entries(); i.hasNext();) {
                ZipEntry ze = (ZipEntry) i.next();
                if (ze.isDirectory()) {
                    continue;
                }
                String name = ze.getName();
                // entries of a directory module start with '/'
                if (name.startsWith("/")) {
                    name = name.substring(1);
                }
                if (names.contains(name)) {
                    continue;
                }
                out.putNextEntry(new JarEntry(name));
                InputStream in = jarFile.getInputStream(ze);
                try {
                    for (int n; (n = in.read(buf)) != -1;) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
        } finally {
            out.close();
        }
    }
}
