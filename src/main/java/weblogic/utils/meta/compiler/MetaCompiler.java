package weblogic.utils.meta.compiler;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.RootDoc;
import com.sun.tools.javadoc.Main;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import weblogic.utils.meta.MetaClass;
import weblogic.utils.meta.bytecode.SClass;

/**
 * <p>MMC - Meta Metadata Compiler
 *
 * <p>MetaCompiler compiles a java source file and then runs itself as a javadoc 
 * doclet over the same source.  The attributes found in the javadoc comments are 
 * collected into a MetaClass, which is serialized and stored as a custom attribute 
 * of the compiled class file.
 *
 * <p><b>Command Line</b>
 * <pre>
 *
 * java weblogic.utils.meta.compiler.MetaCompiler -d target-directory java-source-file
 *
 * </pre>
 */
 
public class MetaCompiler {
	
    public MetaCompiler(ClassDoc classDoc) 
        throws ClassNotFoundException, IOException {
        MetaBuilder metaBuilder = new MetaBuilder();
	// sourceFile is static and set in main before javadoc calls start, so this works only when run
	// through main.
	MetaClass mClass = metaBuilder.build(sourceFile,classDoc);
        
        // Reads the class file javac has just written, so it must already exist.
        SClass sClass = getClassBytes(classDoc.qualifiedName());

        // The serialized MetaClass is stored under the name held in META_ATTRIBUTE.
        sClass.addCustomAttribute(META_ATTRIBUTE, toBytes(mClass));
	
		// Overwrites the same class file that was read.
		writeClass(classDoc.qualifiedName(), sClass);
    }    
  
    /**
     * This tries to load a Class from the specifed string.  if the class is 
     * NOT found a NoClassDefFoundError is thrown.
     */
    static Class loadClass (String name) {
        try {
            return Class.forName(name);
        }
        catch (java.lang.ClassNotFoundException e) {
            // Turns the checked exception into an error so callers need not declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private SClass getClassBytes(String classname) throws IOException {
        String filename = getClassFileName(classname);
        DataInputStream inputStream = new DataInputStream(new FileInputStream(filename));
        SClass sClass = new SClass();
        sClass.read(inputStream);
        inputStream.close(); 
		return sClass;
    }
    
    /**
     *	Converts the class name into its class file name.
     */ 
    private String getClassFileName(String classname) {
        // The path is under the target directory, for example "a.b.C" becomes "<target>/a/b/C.class".
        String filename = targetDir + File.separatorChar + classname.replace('.',File.separatorChar);
        return filename + ".class";
    }
    
    
    /**
     * Runs both the java compiler and the MMC
     */
    public static void main (String args[]) 
        throws Exception {
        // Needs exactly three arguments with "-d" first, and anything else only prints the usage
        // line. javac runs first because the doclet reads the class files it writes.
        if (3==args.length && "-d".equals(args[0])) {
            targetDir = args[1];
            new JavaCompiler(args);
            // The class is loaded once and cached in metaCompilerClass. Its name tells javadoc to
            // run this class as the doclet on the same source.
            String[] options = new String[] { "-doclet" , (metaCompilerClass != null ? metaCompilerClass : (metaCompilerClass = loadClass("weblogic.utils.meta.compiler.MetaCompiler"))).getName(), sourceFile = args[2] };
            Main.main(options);
            return;
        }
        System.out.println("usage: java weblogic.utils.meta.compiler.MetaCompiler -d target-dir source_file");
    }    
    
	/**
	 * The root doclet passes each of the classes to this compiler.
	 */ 
    public static boolean start(RootDoc root) 
        throws ClassNotFoundException, IOException {
        // Javadoc calls this static entry point, and each specified class rewrites its own class
        // file. Returning true reports success.
        ClassDoc[] classDocs = root.specifiedClasses();
        for (int i=0; i<classDocs.length; i++) {
            new MetaCompiler(classDocs[i]);
        }
        return true;
    }
    
    /*
     * Serializes an object and returns the bytes
     */
    private byte[] toBytes (Serializable obj) throws IOException {
        ByteArrayOutputStream bytePs = new ByteArrayOutputStream();
        ObjectOutputStream objectPs = new ObjectOutputStream(bytePs);
        objectPs.writeObject(obj);
        // The object stream buffers its output, so it is flushed before toByteArray or the bytes
        // could be incomplete.
        objectPs.flush();
        bytePs.flush();
        byte[] bytes = bytePs.toByteArray();
        objectPs.close();
        bytePs.close();
        return bytes;
    }    
	
    /**
     * Gets class file name and writes it to file.
     * 
     */
    private void writeClass(String classname, SClass sClass) 
        throws IOException {
        String filename = getClassFileName(classname);
        FileOutputStream fos = new FileOutputStream(filename);
        DataOutputStream outputStream = new DataOutputStream(fos);
        sClass.write(outputStream); 
        outputStream.close();
        fos.close();
    }

    private static String targetDir = ".";

    //the java source file being compiled
    private static String sourceFile;
	
    //Attribute to store in .class file
    private static final String META_ATTRIBUTE = "Weblogic.Meta";
    
    //static Class reference to this class, via loadClass
    static Class metaCompilerClass;           
}
