package weblogic;

// The EJB container classes are not generated here: the tree has no EJB code generator. ejbc20
// checks the module's beans for EJB 2.0 compliance and writes the output jar from the module.

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import weblogic.ejb20.compliance.EJBComplianceChecker;
import weblogic.ejb20.utils.ErrorCollectionException;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.utils.compiler.ToolFailureException;
import weblogic.utils.jars.VirtualJarFile;

/**
 * The EJB compiler: checks the beans of an EJB jar module against the EJB 2.0 rules and, when
 * asked, writes the module's entries to the output jar. Arguments: the temp directory, the output
 * file, then options (-noexit, -compiler NAME).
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

    public ejbc20(EJBDescriptorMBean descriptor, ProgressListener listener, String[] args) {
        this.descriptor = descriptor;
        this.listener = listener;
        this.outputFile = args[1];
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
            if (errors.getExceptions().isEmpty() && createOutputJar) {
                progress("Writing " + outputFile);
                try {
                    writeOutputJar();
                } catch (IOException e) {
                    throw new ToolFailureException("Could not write " + outputFile + ": " + e, e);
                }
            }
        } finally {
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

    /** Copies the module's file entries into the output jar. */
    private void writeOutputJar() throws IOException {
        JarOutputStream out = new JarOutputStream(new FileOutputStream(outputFile));
        try {
            byte[] buf = new byte[8192];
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
