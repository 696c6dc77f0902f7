package weblogic.utils.meta.compiler;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Given the source file of a Java class, this is used to find the Class object 
 * of any java type.  This must go through the correct use of import and package 
 * definition statements.
 * 
 * ClassFinder parses the java source of a class in order to resolve types 
 * used in the comments.
 */
public class ClassFinder {
    /**
     * Reads the whole file and decodes it with the platform default charset. Only the header
     * before the first class or interface keyword is parsed, and each collected prefix is printed
     * to standard output.
     */
    public ClassFinder(String filename) throws IOException {
        FileInputStream fileinput = new FileInputStream(filename);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int c;
        while ((c = fileinput.read()) != -1) {
            bytes.write(c);
        }
        bytes.flush();
        String src = new String(bytes.toByteArray());
        fileinput.close();
        parse(clean(src));
        Iterator i = imports.iterator();
        while (i.hasNext()) {
            System.out.println(i.next());
        }

    }

    /**
     * Tries to convert this class name into a Class object.  ClassFinder
     * tries to the name as an absolute name and then looks for it through 
     * all the imports.
     */
    public Class findClass(String classname) throws ClassNotFoundException {
        // A name that loads as given wins over every import prefix, so "java.util.List" is never
        // looked up through the imports.
        try {
            return Class.forName(classname);
        } 
        catch (ClassNotFoundException cnfe) {
            return findClassFromImport(classname);
        }
    }    

    public Class findClassFromImport(String classname) 
        throws ClassNotFoundException {
        // Prefixes are tried in source order, so the file's own package, declared first, comes
        // before the wildcard imports, and the first prefix that loads wins. With "import
        // java.util.*;" the name "List" is tried as "java.util.List".
        Iterator i = imports.iterator();
        while (i.hasNext()) {
            String pkg = (String) i.next();
            try {
                return Class.forName(pkg + classname);
            } 
            catch (ClassNotFoundException cnfe) {
            }
        } 
        StringTokenizer std = new StringTokenizer(stdPackages, " ,;:\n\r\t");
        while (std.hasMoreTokens()) {
            String pkg = std.nextToken();
            if (pkg.endsWith("*")) {
                pkg = pkg.substring(0, pkg.length() - 1);
            }
            if (!pkg.endsWith(".")) {
                pkg = pkg + ".";
            }
            try {
                return Class.forName(pkg + classname);
            } 
            catch (ClassNotFoundException cnfe) {
            }
        }
        throw new ClassNotFoundException(classname + "not found");
    }

    /**
     * Returns the source unchanged.
     */    
    private String clean(String src) {
        return src;
    }

    /**
     * Loops through the tokenizer returning the next token that is not 
     * whitespace, i.e. "\n\r\t "    Throws RuntimeException if there are 
     * no non white space tokens.
     */
    private String nextNonSpaceToken(StringTokenizer tokens) {
        while (true) {
            if (!tokens.hasMoreTokens()) {
                throw new RuntimeException("parse error ... ");
            }
            String token = tokens.nextToken();
            if (" \n\r\t".indexOf(token)==-1) {
                return token;
            }
        }        
    }
    
    /**
     * Collects the package and the wildcard imports found before the 
     * class or interface keyword.
     */
    private void parse(String src) {
        // Delimiters come back as tokens, and ";" ends a package or import name. So "package a.b;"
        // yields the token "a.b" and the prefix "a.b.".
        StringTokenizer tokens = new StringTokenizer(src," \n\r\t;{",true);
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if ("package".equals(token)) {
                imports.add(nextNonSpaceToken(tokens) + ".");
            }
            if ("import".equals(token)) {
                String name = nextNonSpaceToken(tokens);
                // Only wildcard imports are kept, and a single-type import such as "import
                // java.io.File;" adds nothing. Cutting the "*" keeps the trailing dot, as in
                // "java.util.".
                if (name.endsWith("*")) {
                    imports.add(name.substring(0,name.length()-1));
                }
            }
            // Parsing stops at the first class or interface token, so imports further down are
            // never seen.
            if ("class".equals(token) || "interface".equals(token)) {
                return; 
            }            
        }
    }    
    
    public static void setStandardPackages(String packages) {
        stdPackages = packages;
    }
           
    //the imports for this class
    private ArrayList imports = new ArrayList();    
    
    //the standard packages
    private static String stdPackages = "";
}
