// Stand-in for the java2com tool's driver Main: analyzes a Java class and the types it uses
// (each a JavaClass) and writes the type library's IDL and a wrapper class for each of them.
package com.lantelio.java2com;

import java.awt.TextField;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.lantelio.jintegra.Uuid;

public class Main {
    static Vector classesToAnalyze = new Vector();
    static Hashtable classesAnalyzed = new Hashtable();
    static String typelibUuid = "" + new Uuid();

    /** The analyzed classes, Class to JavaClass, starting from the named one. */
    static Hashtable analyze(String className, TextField status, String typeLibName, Hashtable names)
        throws ClassNotFoundException
    {
        JavaClass.setNames(names);
        classesToAnalyze = new Vector();
        classesAnalyzed = new Hashtable();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        classesToAnalyze.addElement(Class.forName(className, true, loader != null ? loader : Main.class.getClassLoader()));
        while (!classesToAnalyze.isEmpty()) {
            Class c = (Class) classesToAnalyze.remove(0);
            if (classesAnalyzed.containsKey(c))
                continue;
            show(status, Strings.translate(Strings.ANALYZING_CLASS, c.getName()));
            classesAnalyzed.put(c, new JavaClass(c, typeLibName));
        }
        return classesAnalyzed;
    }

    /** Writes <typeLibName>.idl and the wrappers into the output directory. */
    static void generate(String outputDirectory, String className, String typeLibName,
                         TextField status, Hashtable names)
        throws ClassNotFoundException, IOException
    {
        analyze(className, status, typeLibName, names);
        show(status, Strings.translate(Strings.CREATING_TYPE_LIB, typeLibName));
        PrintStream idl = new PrintStream(new FileOutputStream(new File(outputDirectory, typeLibName + ".idl")));
        idl.println("[");
        idl.println("  uuid(" + typelibUuid + "),");
        idl.println("  version(1.0),");
        idl.println("  helpstring(\"" + typeLibName + "\")");
        idl.println("]");
        idl.println("library " + typeLibName + " {");
        idl.println("  importlib(\"stdole2.tlb\");");
        for (Enumeration e = classesAnalyzed.elements(); e.hasMoreElements(); )
            ((JavaClass) e.nextElement()).generateIdlPredeclarations(idl);
        for (Enumeration e = classesAnalyzed.elements(); e.hasMoreElements(); )
            ((JavaClass) e.nextElement()).generateIdlConstants(idl);
        for (Enumeration e = classesAnalyzed.elements(); e.hasMoreElements(); )
            ((JavaClass) e.nextElement()).generateIdl(idl);
        idl.println("};");
        idl.close();
        for (Enumeration e = classesAnalyzed.elements(); e.hasMoreElements(); )
            ((JavaClass) e.nextElement()).generateWrapper(status, outputDirectory);
    }

    private static void show(TextField status, String text) {
        if (status != null)
            status.setText(text);
        else
            System.out.println(text);
    }
}
