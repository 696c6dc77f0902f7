package weblogic.utils.compiler;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import weblogic.utils.ArrayUtils;
import weblogic.utils.Classpath;
import weblogic.utils.Executable;
import weblogic.utils.FileUtils;
import weblogic.utils.Getopt2;
import weblogic.utils.PlatformConstants;
import weblogic.utils.enumerations.ArrayEnumerator;

/**
 * CompilerInvoker runs a compiler (normally "javac")
 * with the appropriate command line options.
 */

public class CompilerInvoker {

    public final static String DEFAULT_COMPILER = "javac";

    /**
     * Comma-separated names of the options passed on to the compiler; the invoker's own options
     * such as keepgenerated, noexit and compiler are left out on purpose.
     */
    private final static String COMPILER_OPTS =
    "g,"+"O,"+"nowarn,"+"verbose,"+"nowrite,"+"deprecation,"+
    "J,"+"classpath,"+"d,"+"normi";

    private Getopt2 opts;
    private String[] classes;
    private String[] extraCompileFlags;
    private String compiler;
    protected String classpath;
    private String additionalClasses = null;
    private String compilerclass = null;
    private String targetDirectory = null;
    private File src_list = null;
    private boolean verbose = false;
    private boolean keepgenerated = false;
    private boolean noexit = false;
    private boolean callCompile = false;
    private boolean captureCompilerErrors;
    private CharArrayWriter outwriter;
    private CharArrayWriter errwriter;

    private String rootDirectory = null;

    /**
     * Reflection signatures cached lazily across all instances; the null checks are
     * unsynchronized, so two threads may both build them, which only repeats the work.
     */
    private static volatile Class[] main_arg_types = null;
    private static volatile Class[] init_arg_types = null;
    private static Class[] comp_arg_types = null;

    private Executable executable = new Executable();
    /**
     * Defaults to true, so -verbose reaches the compiler unless setVerboseCompiler(false) is
     * called.
     */
    private boolean verboseJavac = true;
    /**
     * Constructs a CompilerInvoker with a fresh set of getopt options.
     */
    public CompilerInvoker() {
        this( new Getopt2() );
    }

    /**
     * Constructs a CompilerInvoker with getopt options set to "opts".
     */
    public CompilerInvoker(Getopt2 opts) {
        this.opts = opts;
        initOpts();
    }

    /**
     * Constructs a CompilerInvoker and parses the given arguments.
     */
    protected CompilerInvoker(String[] args) {
        // Leaves opts null, so grok here would fail with a NullPointerException; subclasses using
        // this constructor must set opts before it runs.
        parseArguments( args );
    }

    /**
     *  ADD the classes/Jar to the compiler classpath .
     */
    private void addFileToClasspath(String cpe) {
        if (verbose) System.out.println("Adding " + cpe + " to classpath.");
        if (additionalClasses == null) {
            additionalClasses = cpe;
        } else {
            additionalClasses = Classpath.append(additionalClasses, cpe);
        }
    }
    
    /**
     * Returns the value of the call compile flag.
     */
    protected boolean callCompile() {
    	return this.callCompile;
    }

    /**
     * Returns -classpath [classpath in use] in one string.
     */
    public String classpath() {
        return "-classpath "+classpath;
    }

    /**
     * Compiles the source files (String[] classes) and options
     * in (Getopt2 opts) for this CompilerInvoker.  The options
     * and sources need to be in the (Getopt2.args()).
     *
     * @throws IOException     -- a compilation error occurred
     */
    public void compile() throws IOException {
        // Options are re-read on every compile, so options changed through opts between calls take
        // effect.
        parseArguments();
        compileMaybeExit(opts.args());
    }
    
    /**
     * Compiles the given source files with the options
     * in (Getopt2 opts) for this CompilerInvoker.
     *
     * @param args The arguments to pass to the compiler.
     * @throws IOException     -- a compilation error occurred
     */
    public void compile(List args) throws IOException {
        compile((String[]) args.toArray(new String[args.size()]));
    }

    
    /**
     * Compiles the given source files with the options
     * in (Getopt2 opts) for this CompilerInvoker.
     *
     * @param args The arguments to pass to the compiler.
     * @throws IOException     -- a compilation error occurred
     */
    public void compile(String[] args) throws IOException {
        parseArguments();
        compileMaybeExit(args);
    }

    /**
     * Copies the vector into an array and performs the compile or exit.
     */
    protected void compileMaybeExit(Vector v) throws IOException {
        String[] args = new String[v.size()];
        v.copyInto( args );
        compileMaybeExit( args );
    }

    /**
     * Invoke {@link #getArgs} to create the command line to execute then
     * perform the compile or exit.
     * @param args the command line arguments
     */
    protected void compileMaybeExit(String[] args) throws IOException {
        boolean status = false;
        String[] cmdline = getArgs( args );
        if (verbose) {
            System.out.println("compileMaybeExit \n\n\nLaunching: ");
            for (int i = 0; i < cmdline.length; i++) {
                System.out.print(cmdline[i] + " ");
            }
            System.out.println("");
        }
        if (compilerclass != null) {
            try {
                // With noexit the compiler goes through compile(String[]) so its result can be
                // checked; otherwise its static main runs, and a main that calls System.exit ends
                // this VM too.
                if (noexit) {
                    doCompile(Class.forName(compilerclass), cmdline);
                } else {
                    runMain(Class.forName(compilerclass), cmdline);
                }
                status = true;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            status = executable.exec( cmdline );
        }
        
        // The java file list is only used for one compile.
        if (src_list != null) src_list.delete();

        // If it compiled successfully
        if (status == true) {

            // Remove all the generated .java files
            if (!opts.hasOption("keepgenerated")) {
                for (int i=0; i<args.length; i++) {
                    if (args[i].endsWith("*.java")) {
                        FileUtils.rmFilesEndsWith(new File(args[i].substring(0, args[i].indexOf("*.java"))), ".java");
                    } else if (args[i].endsWith("*Stub.java")) {
                        FileUtils.rmFilesEndsWith(new File(args[i].substring(0, args[i].indexOf("*Stub.java"))), "Stub.java");
                    } else if (args[i].endsWith("*Skel.java")) {
                        FileUtils.rmFilesEndsWith(new File(args[i].substring(0, args[i].indexOf("*Skel.java"))), "Skel.java");
                    } else {
                        File fileToRemove = new File(args[i]);
                        if(fileToRemove.exists()){
                            if(verbose()){
                                System.out.println("Deleting "+fileToRemove.getAbsolutePath());
                            }
                            fileToRemove.delete();
                        }
                     }
                }
            }
        } else {
            if (noexit) {
                String commandline = ArrayUtils.toString( cmdline );
                throw new IOException( "Compiler failed executable.exec("+commandline+")" );
            } else {
                System.out.println( "Exec failed .. exiting" );
                System.exit(1);
            }
        }
    }

    /**
     * This returns the "pure" compiler options excluding files and classpath
     */
    public String compiler_options() {
        return opts.asCommandLine(COMPILER_OPTS);
    }

    /**
     * Creates the compiler through its (OutputStream, String) constructor or, failing that, its
     * no-arg one, then calls instance method compile(String[]); a Boolean false or a nonzero
     * Number result is raised as an exception.
     */
    private void doCompile(Class clz, String[] args) throws Throwable {
        if (main_arg_types == null) {
            Class[] types = new Class[1];
            types[0] = Class.forName("[Ljava.lang.String;");
            main_arg_types = types;
        }

        if (init_arg_types == null) {
            Class[] types = new Class[2];
            types[0] = Class.forName("java.io.OutputStream");
            types[1] = Class.forName("java.lang.String");
            init_arg_types = types;
        }

        Object[] margs = new Object[1];
        margs[0] = args;

        Object[] cargs = null;
        Object result;

        int modifiers = clz.getModifiers();
        if (!Modifier.isPublic(modifiers) || Modifier.isInterface(modifiers))
            throw new IllegalAccessException(clz.getName()+
                " is not a public class");

        Method method;
        Constructor ctor = null;
        boolean foundConstructor=true;

        try {
            ctor = clz.getConstructor(init_arg_types);
            foundConstructor=true;
        } catch (NoSuchMethodException nsme) {
            foundConstructor=false;
        }
        if (!foundConstructor) {
            try {
                ctor = clz.getConstructor();
                foundConstructor=true;
                // A non-null cargs marks the no-arg path, so below no output stream is created and
                // baos stays null.
                cargs=new Object[0]; // get rid of what we may have set
            } catch (NoSuchMethodException nsme) {
            }
        }
        if (!foundConstructor) {
            String error=clz.getName()+" does not define a constructor with args "+
                "(java.io.OutputStream,String)' or a niladic constructor";
            throw new java.lang.NoSuchMethodException(error);
        }
        try {
            method = clz.getMethod("compile", main_arg_types);
        } catch (java.lang.NoSuchMethodException nsme) {
            String error=clz.getName()+" does not define 'public static " +
                "void compile(String[])'";
            throw new java.lang.NoSuchMethodException(error);
        }

        modifiers = method.getModifiers();
        if (!Modifier.isPublic(modifiers)) {
            String error=clz.getName()+".compile(String[]) must " +
                "must be a public method";
            throw new IllegalAccessException(error);
        }


        ByteArrayOutputStream baos = null;
        try {
            if (cargs==null) {
                baos = new ByteArrayOutputStream();
                cargs = new Object[2];
                cargs[0] = baos;
                // Fixed second constructor argument passed to every compiler built through the
                // two-argument constructor.
                cargs[1] = "jsp";
            }
            Object compobj=ctor.newInstance(cargs);
            result = method.invoke( compobj, margs);
        } catch (IllegalArgumentException iae) {
            throw new weblogic.utils.AssertionError("Should never occur", iae);
        } catch (InvocationTargetException ite) {
            Throwable t = ite.getTargetException();
            // Unwraps the reflective wrapper so callers see the compiler's own exception.
            throw t;
        }

        // Only output from the two-argument constructor path is captured, and only copied out when
        // setWantCompilerErrors(true) created errwriter.
        String err = baos == null ? null : baos.toString();
        if (err != null) {
            if (errwriter != null) {
                errwriter.write(err);
            } 
        }
        // Any other result type, including void (null), counts as success.
        if (result instanceof Boolean) {
            // True indicates success
            if (!((Boolean)result).booleanValue()) {
                String error="Compiler failed with result="+result+", Error="+err;
                throw new Exception(error);
            }
        } else if (result instanceof Number) {
            // Zero indicates success
            if (((Number)result).intValue() != 0) {
                String error="Compiler failed with result="+result+", Error="+err;
                throw new Exception(error);
            }
        }
    }

    /**
     * Return the arguments to pass to the compiler
     * @param classes the list of files to compile
     * @return the arguments to pass to the compiler
     */
    protected String[] getArgs(String[] classes) throws IOException {

        String comps_copts[] = noVerbose(opts.asCommandArray(COMPILER_OPTS));

        // put the options we're going to use into a vector ...
        Vector v = new Vector();
        boolean foundClasspath=false;
        boolean foundTargetDirectory=false;

        for (int i=0; i<comps_copts.length; i++) {
            if (comps_copts[i].equals("-J")) {
                // Joins "-J" with its value into one token, e.g. "-J" "-mx64m" becomes "-J-mx64m",
                // because the compiler expects them fused.
                v.addElement(comps_copts[i] + comps_copts[++i]);
            } else {
                v.addElement(comps_copts[i]);
            }
        }

        // now add the extra compiler flags
        if (extraCompileFlags!=null) {
            for (int i=0; i<extraCompileFlags.length; i++)
                v.addElement( extraCompileFlags[i] );
        }

        // now copy them from the vector back into an array
        comps_copts = new String[v.size()];
        v.copyInto(comps_copts);

        // see if the user used -classpath and/or -d to override;
        // an existing -d value is replaced by the target directory
        String classpathArg="";
        int j = comps_copts.length;
        for (int i=0; i<j; i++) {
            if (comps_copts[i].equals("-classpath")) {
                foundClasspath=true;
                break;
            }
        }

        if (targetDirectory!=null) {
            int i=0;
            for (i=0; i<j; i++) {
                if (comps_copts[i].equals("-d")) {
                    // Assumes every "-d" is followed by its value; a trailing "-d" would index
                    // past the array.
                    comps_copts[i+1]=targetDirectory;
                    foundTargetDirectory=true;
                    break;
                }
            }
        }

        // j now counts the slots needed for the options plus any injected -classpath/-d pairs;
        // exec_length_moved reserves the slot for the executable name.
        if (!foundClasspath && compilerclass==null) j += 2;
        if (!foundTargetDirectory && targetDirectory!=null) j += 2;
        int exec_length_moved = 1;
        if (compilerclass!=null) {
            exec_length_moved = 0;
        }

        String[] cmdline = null;

        // if we have multiple classes, use list
        if ((classes.length > 1) && compilerclass == null) {
            File dir = new File(System.getProperty("java.io.tmpdir"));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            src_list = File.createTempFile("compileList", null);
            FileWriter out = new FileWriter(src_list);
            boolean wildcards=false;
            for (int i=0; i<classes.length; i++) {
                // A wildcard stops writing the list and keeps the original arguments, leaving a
                // partial list file that is deleted after the compile.
                if (classes[i].endsWith("*.java")) {
                    wildcards = true;
                    break;
                }
                if( classes[i].indexOf(' ')!=-1){
                    // Paths with spaces are made absolute with forward slashes, then
                    // quoted, so the list file holds one path per line.
                    classes[i] = 
                        new File(classes[i]).getAbsolutePath().replace(File.separatorChar, '/');
                    classes[i] = "\""+classes[i]+"\"";
                }
                out.write(classes[i]);
                out.write(PlatformConstants.EOL);
            }
            out.close();
            if( wildcards==false ) {
                classes = new String[] { "@"+src_list };
            }
        }

        cmdline = new String[exec_length_moved+j+classes.length];

        int i=0;

        // The executable name is only needed when the compiler is exec'd.
        if (compilerclass == null) {
            cmdline[i++] = compiler;
        }

        if (!foundClasspath && compilerclass == null) {
            cmdline[i++]="-classpath";
            classpathArg = classpath;
            // Add in any additional things to the classpath.
            if (additionalClasses != null) {
                classpathArg = Classpath.append(classpathArg, additionalClasses);
            }
            cmdline[i++] = classpathArg;
        }

        if (!foundTargetDirectory && targetDirectory!=null) {
            cmdline[i++]= "-d";
            cmdline[i++]= targetDirectory;
         }

        System.arraycopy( comps_copts, 0, cmdline, i, comps_copts.length );
        System.arraycopy(classes, 0, cmdline, i+comps_copts.length, classes.length);

        // Quotes any token containing a space that is not already quoted, so it stays one argument
        // when exec'd.
        for (int k = 0; k < cmdline.length; k++) {
        	if((cmdline[k].indexOf(' ')!=-1)
        	   && (cmdline[k].charAt(0)!='\"'))
        		cmdline[k] = "\"" + cmdline[k] + "\"";
        }

        return cmdline;
    }

    /**
     * Return the list of source files to compile
     * @return the list of source files to compile
     */
    protected Enumeration getClasses() {
        return new weblogic.utils.enumerations.ArrayEnumerator(classes);
    }

    /**
     * Returns null when nothing was captured, and also when capture was never enabled.
     */
    public String getCompilerErrors() {
        StringBuffer sb = new StringBuffer();
        if (outwriter!=null)
            sb.append( outwriter.toString() );
        if (errwriter!=null){
            sb.append( "\n" );
            sb.append( errwriter.toString() );
        }
        return sb.length()>0?sb.toString():null;
    }

    /**
     * Returns the extra flags to pass to the compiler
     * @return the extra flags to pass to the compiler
     */
    public String[] getExtraCompileFlags() {
        return this.extraCompileFlags;
    }

    /**
     * Returns the Getopt2 options for the java command line.
     */
    private Getopt2 getJopts() {
        Getopt2 getjopts = new Getopt2();
        getjopts.addFlag("help",         "print out this message");
        getjopts.addFlag("version",      "print out the build version");
        getjopts.addFlag("v",            "turn on verbose mode");
        getjopts.addAlias("verbose","v");
        getjopts.addFlag("debug",        "enable remote JAVA debugging");
        getjopts.addFlag("noasyncgc",    "don't allow asynchronous garbage collection");
        getjopts.addFlag("verbosegc",    "print a message when garbage collection occurs");
        getjopts.addFlag("noclassgc",    "disable class garbage collection");
        getjopts.addArgFlag("ss",      "number", "set the maximum native stack size for any thread");
        getjopts.addArgFlag("oss",     "number", "set the maximum Java stack size for any thread");
        getjopts.addArgFlag("ms",      "number", "set the initial Java heap size");
        getjopts.addArgFlag("mx",      "number", "set the maximum Java heap size");
        getjopts.addOption("classpath",  "directories separated by semicolons",
                                                 "list directories in which to look for classes");
        getjopts.addArgFlag("prof",    "file",   "output profiling data to .\\java.prof or .\\< file>");
        getjopts.addFlag("verify",       "verify all classes when read in");
        getjopts.addFlag("verifyremote", "verify classes read in over the network [default]");
        getjopts.addFlag("noverify",     "do not verify any class");
        getjopts.addFlag("nojit",        "disable JIT compiler");
        return getjopts;
    }

    /**
     * Set the defaults for the Getopt2 options opt.
     */
    private void initOpts() {
        Getopt2 jopts = getJopts();
        opts.addFlag("keepgenerated", "Keep the generated .java files.");
        opts.addFlag("noexit", "Throw an exception on failure rather than calling System.exit()");
        opts.addFlag("commentary", "Emit commentary.");
        opts.addOption("compiler", DEFAULT_COMPILER, "Java compiler to use.");
        opts.addOption("compilerclass", null, "Load compiler as a class instead of an executable.");
        opts.addFlag("g", "Compile debugging info into class file.");
        opts.addFlag("O", "Compile with optimization on.");
        opts.addFlag("nowarn", "Compile without warnings.");
        opts.addFlag("verbose", "Compile with verbose output.");
        opts.addFlag("nowrite", "Don't generate .class files.");
        opts.addFlag("deprecation", "Warn about deprecated calls.");
        opts.addFlag("normi", "Passed through to Symantec's sj.");
        opts.addSubOpt("J", jopts, "Flags passed through to java runtime.");
        opts.addOption("classpath", "path", "Classpath to use during compilation.");
        opts.addOption("d", "dir", "Target (top-level) directory for compilation.");
        //For the compiler invoker, this flag is not used.
        opts.addFlag("callcompile", "Invoke or exec the compiler");
        opts.markPrivate("callcompile");
    }

    /**
     * Set only by parseArguments; before a compile it reads false.
     */
    protected boolean keepgenerated() {
        return keepgenerated;
    }

    public static void main(String[] argv) throws java.io.IOException {
        CompilerInvoker compe = new CompilerInvoker();
        compe.opts.grok(argv);
        compe.compile();
    }


    /**
     * Remove the -verbose from the javac command line when the
     * verbose compiler flag is turned off.
     */
    private String[] noVerbose(String[] tokens) {
        // Removes only the first "-verbose"; the null and empty cases return the input unchanged.
        if (verboseJavac) {
            return tokens;
        } else if (tokens == null || tokens.length == 0 ) {
            // nothing to process
        } else {
            String token = "-verbose";
            int n = tokens.length;
            int index = -1;
            for (int i =0 ;i < n ;i ++)
                if (token.equals(tokens [i])) {
                    index = i;
                    break;
                }
            if (index == -1) return tokens;
            String[] ntokens = new String [n-1];
            int nn = 0;
            for (int i = 0; i < n; i ++) {
                if (i == index) continue;
                ntokens [nn ++] = tokens[i];
            }
            return ntokens;
        }
        return tokens;
    }

    /**
     * Should compile() throw an exception or call System.exit()
     * @return throw an exception to the caller
     */
    protected boolean noexit() {
        return noexit;
    }

    /**
     * Return the command line options in use for this invoker.
     */
    protected Getopt2 opts() {
        return opts;
    }

    /**
     * Overrides a target directory put into place via -d.
     */
    public void overrideTargetDirectory( String directory ) {
        targetDirectory = directory;
        return;
    }

    /**
     * Parse through Getopt2.opts and grab the options we're using.
     */
    private void parseArguments() {
        // Re-read from opts on every compile, which replaces values set through the setters except
        // noexit, which falls back to its current value.
        compiler = opts.getOption("compiler",DEFAULT_COMPILER);
        classpath = opts.getOption("classpath", Classpath.get());
        compilerclass = opts.getOption("compilerclass", null);
        keepgenerated = opts.getBooleanOption("keepgenerated");
        noexit = opts.getBooleanOption("noexit", noexit);
        callCompile = opts.getBooleanOption("callcompile", false);
        verbose = opts.getBooleanOption("commentary");
        // Strip surrounding quotes from the compiler name
        if ((compiler.charAt(0) == '\"' &&
             compiler.charAt(compiler.length() - 1)== '\"') ||
            (compiler.charAt(0) == '\'' &&
             compiler.charAt(compiler.length() - 1)== '\'')) {
            compiler = compiler.substring(1, compiler.length() - 1);
        }
        if (opts.hasOption("d")) {
            rootDirectory = opts.getOption("d");
            // normalise the path separators
            rootDirectory = rootDirectory.replace('/',File.separatorChar);
        }
        // The non-option arguments become the sources; getArgs may rewrite entries in place.
        classes = opts.args();
    }

    /**
     * Equivalent to opts.grok(args) followed by parsing the options.
     */
    private void parseArguments(String[] args) {
        opts.grok(args);
        parseArguments();
    }

    /**
     * Returns the value of the d option.
     */
    protected String rootDirectory() {
        return rootDirectory;
    }

    /**
     * Invokes the compiler's public static main(String[]) and ignores its return; only thrown
     * exceptions signal failure.
     */
    private void runMain(Class clz, String[] args) throws Throwable {
        if (main_arg_types == null) {
            Class[] types = new Class[1];
            types[0] = Class.forName("[Ljava.lang.String;");
            main_arg_types = types;
        }

        Object[] margs = new Object[1];
        margs[0] = args;

        Object obj;

        int modifiers = clz.getModifiers();
        if (!Modifier.isPublic(modifiers) || Modifier.isInterface(modifiers))
            throw new IllegalAccessException(clz.getName()+" is not a public class");

        Method method;
        try {
            method = clz.getMethod("main", main_arg_types);
        } catch (NoSuchMethodException nsme) {
            throw new java.lang.NoSuchMethodException(clz.getName()+" does not define 'public static void main(String[])'");
        }

        modifiers = method.getModifiers();
        if (!Modifier.isStatic(modifiers) || !Modifier.isPublic(modifiers))
            throw new IllegalAccessException(clz.getName()+".main(String[]) must must be a public static method");

        try {
            obj = method.invoke(null, margs);
        } catch (IllegalArgumentException iae) {
            throw new weblogic.utils.AssertionError("Should never occur", iae);
        } catch (InvocationTargetException ite) {
            Throwable t = ite.getTargetException();
            throw t;
        }
    }

    public
    void setCallCompile(boolean callCompile)
    {
    	this.callCompile = callCompile;
    }

    public void setExtraCompileFlags(String[] flags) {
        this.extraCompileFlags = flags;
    }


    /**
     * For use <em>programmatically</em>, this sets whether a compile
     * error should cause a System.exit() (false, default) or
     * simply be thrown (true) */
    public void setNoExit(boolean val) {
        this.noexit = val;
    }

    /**
     * Sets the internal 'verbose' flag for the compiler, if the compiler
     * doesn't recognize that parameter it will ignore it.
     * @param b boolean to set compiler verbose or not.
     */
    public void setVerboseCompiler(boolean b) {
        this.verboseJavac = b;
    }

    /**
     * Capture is only switched on; passing false later keeps the existing writers and their
     * content.
     */
    public
    void setWantCompilerErrors( boolean b ){
        this.captureCompilerErrors = b;
        if( this.captureCompilerErrors ){
            this.outwriter = new CharArrayWriter();
            this.errwriter = new CharArrayWriter();
            executable.setUseCharWriter(outwriter, errwriter);
        }
    }

    /**
     * Return the verbose flag
     * @return true if the verbose flag is set
     */
    protected boolean verbose() {
        return verbose;
    }
}
