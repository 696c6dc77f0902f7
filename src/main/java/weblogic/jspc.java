/*
 * Compiles JSP pages from the command line: it resolves pages against a document root, translates
 * each one to Java source with Jsp2Java, then compiles the generated sources in batches with
 * CompilerInvoker. runBodyInternal drives the run. It builds one class path and loader, resolves
 * or searches for page URIs, and can skip up-to-date classes through classIsStale and the
 * isResourceStale callback. Each page gets its own JspContext, but all pages share the loader, jar
 * map, implicit TLD map, charset map, descriptor and accumulated tag-library helpers. Translation
 * and compile errors are gathered into one ErrorCollectionException, and -k keeps the run going
 * past failures.
 */
package weblogic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.utils.ErrorCollectionException;
import weblogic.servlet.JSPServlet;
import weblogic.servlet.internal.CharsetMap;
import weblogic.servlet.internal.WebAppHelper;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.dd.DescriptorLoader;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.servlet.jsp.Jsp2Java;
import weblogic.servlet.jsp.JspConfig;
import weblogic.servlet.jsp.JspContext;
import weblogic.servlet.jsp.JspStub;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.jsp2xml.InputStreamHandler;
import weblogic.utils.BadOptionException;
import weblogic.utils.Getopt2;
import weblogic.utils.StringUtils;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.ClasspathClassLoader;
import weblogic.utils.classloaders.FileSource;
import weblogic.utils.classloaders.Source;
import weblogic.utils.collections.MultiMap;
import weblogic.utils.compiler.CodeGenerator;
import weblogic.utils.compiler.CompilerInvoker;
import weblogic.utils.compiler.Tool;
import weblogic.utils.compiler.ToolFailureException;
import weblogic.utils.lang.JspPostProcessor;

/**
 * Extends Tool for option handling and the run entry point, and acts as the StaleChecker that
 * JspStub calls back when -depend checks compiled classes.
 */
public class jspc extends Tool implements StaleChecker {


    /**
     * Batch size for one compiler call when -maxfiles is not given; with -k the batch size is
     * forced to 1 instead.
     */
    private static final int DEFAULT_MAX_FILES_PER_COMPILE = 100;

    /**
     * Replaced on every doCompile call, and read by that method's catch block, so it must be
     * assigned before compile can throw.
     */
    CompilerInvoker compiler;
    /**
     * Rooted at the docroot and assigned in runBodyInternal; isResourceStale dereferences it, so
     * stale checks must not run before that assignment.
     */
    ClasspathClassFinder resourceFinder = null;

    /**
     * findTlds skips directories whose names start with this prefix while searching WEB-INF for
     * tag library descriptors.
     */
    static final String TMPDIR_PREFIX = "_tmp_war_";


    /**
     * Last options and JSP context used, exposed for the console.
     */
    public static Getopt2 GETOPT_FOR_CONSOLE = null;
    /**
     * Shared by every instance in the JVM; each new jspc replaces the options, and each page about
     * to be translated replaces the context.
     */
    public static JspContext JSPCONTEXT_FOR_CONSOLE = null;


    /**
     * Registers jspc's own options, aliases and private flags on the inherited opts, then lets
     * CompilerInvoker and Jsp2Java add theirs; docroot and docRoot are both aliases of webapp.
     */
    public jspc(String argv[]) {
        super(argv);
        opts.setUsageArgs("<jsp files>...");

        opts.addOption("webapp", "directory",
            "Directory to be considered as the document root for resolving relative files.");
        opts.addAlias("docroot", "webapp");

        opts.addOption("compileFlags", "flags",
            "Use this to specify non-standard options to the java compiler " +
            "(those other than -g -nowarn, etc).  E.g, -compileFlags \"+E -otherOpt +P\"");

        opts.addFlag("verboseJspc",
            "whether JSP Compiler runs in verbose mode (default is false)");

        opts.addFlag("verboseJavac",
            "whether to invoke java compiler with -verbose (default false, " +
            "use -verbose also)");

        opts.addFlag("compileAll",
            "compile all .jsp files below the directory specified by -webapp");

        opts.addFlag("depend",
            "only compile files that are out of date (source .jsp file(s) newer than generated .class file)");

        opts.addFlag("debug",
            "add jsp line numbers to generated class files to aid debugging");

        opts.addFlag("k",
            "continue compiling files, even when some fail");

        opts.addFlag("noTryBlocks",
            "disable use of try/finally blocks for BodyTag extensions. " +
            "Improves code for deeply-nested tags.");

        opts.addFlag("noImplicitTlds",
            "disable search and registration of implicit Tlds. ");

        opts.addFlag("noPrintNulls",
            "show \"null\" in jsp expressions as \"\" ");

        opts.addAlias("docRoot", "webapp");

        opts.addFlag("backwardcompatible",
          "Backward compatibility option.");

        opts.addOption("contextPath",
          "path",
          "this option is obsolete");

        opts.addOption("maxfiles",
          "int",
          "Maximum number of generated java files to be compiled at one time.");

        opts.addAlias("cp", "contextPath");

        opts.addOption("charsetMap",
          "charsetMapString",
          "specify mapping of IANA or unofficial charset names used in JSP " +
          "contentType directives to java charset names.  E.g., " +
          "'-charsetMap x-sjis=Shift_JIS,x-big5=Big5'  " +
          "The most common mappings are built-in to jspc.  Use this option " +
          "only if a desired charset mapping isn't recognized.");

        opts.addFlag("skipJavac",
          "Skip compilation of generated servlet code.");
        opts.markPrivate("skipJavac");
        opts.markPrivate("contextPath");

        // registers the compiler's and Jsp2Java's options with opts
        new CompilerInvoker(opts);
        // Neither object is kept; the context with a null finder exists only so Jsp2Java can
        // register its options.
        new Jsp2Java(opts, new JspContext(null));

        GETOPT_FOR_CONSOLE = opts;
    }

    /**
     * Must be called once the loader is completely set up (i.e., after
     * all jars are on the classpath).
     */
    private boolean classIsStale(String packagePrefix, String uri,
        ClassLoader loader) {
        // Maps the URI to the generated class name under the package prefix, loads the class and
        // asks JspStub whether it is stale, passing this object so isResourceStale is consulted.
        // Any failure to load or check, such as a page that was never compiled, counts as stale so
        // the page is rebuilt; ThreadDeath is rethrown so thread termination is not swallowed.
        try {
            Class c = loader.loadClass(JSPServlet.uri2classname(packagePrefix, uri));
            return JspStub.isJSPClassStale(c, this);
        } catch (ThreadDeath t) {
            throw t;
        } catch (Throwable t) {
            //ignore
        }
        return true;
    }

    /**
     * Turns a command-line source path into the URI used for the page: relative to the docroot,
     * with forward slashes. If the absolute source does not lie under the docroot, the argument is
     * tried as a path relative to the docroot, and a missing file raises FileNotFoundException.
     */
    private static String determineURI(File docRoot,
        File source,
        String sourcePath) throws FileNotFoundException {
        String docRootPath = docRoot.getAbsolutePath();
        String sourceAbsolutePath;

        int docRootLen = docRootPath.length();
        // For a docroot given as ".", getAbsolutePath ends in a separator and a dot (e.g.
        // /home/u/.), so the dot is dropped here and the separator below, leaving /home/u.
        if (docRootPath.endsWith(".")) {
            // We have to be able to handle "." and "./".
            docRootLen--;
            docRootPath = docRootPath.substring(0, docRootLen);
        }
        if (docRootPath.endsWith(File.separator)) {
            docRootLen--;
            docRootPath = docRootPath.substring(0, docRootLen);
        }

        // the first character is compared ignoring case (drive letter)
        sourceAbsolutePath = source.getAbsolutePath();
        // Compares from the second character as a prefix and the first character separately
        // without case, so a Windows drive letter such as C: matches c:.
        if (sourceAbsolutePath.startsWith(docRootPath.substring(1), 1)
            && sourceAbsolutePath.substring(0, 1).equalsIgnoreCase(docRootPath.substring(0, 1))) {
            // Cutting at docRootLen keeps the separator after the docroot, so docroot /w/app and
            // source /w/app/a/b.jsp give /a/b.jsp.
            return sourceAbsolutePath.substring(docRootLen).
                replace(File.separatorChar, '/');
        } else {
            // In this case the JSP was specified with a simple relative path, so
            // assume it is relative to docRoot.

            if (new File(docRootPath, sourcePath.replace('/', File.separatorChar)).exists()) {
                // No leading slash is added, so an argument such as pages/x.jsp stays pages/x.jsp;
                // later lookups use new File(docRoot, uri), which accepts both forms.
                return sourcePath.replace(File.separatorChar, '/');
            } else {
                throw new FileNotFoundException("ERROR: Source file '" + sourcePath + "' can not be" +
                                " found in the docroot '" + docRootPath + "'." +
                                " Put the source in the docroot or specify the correct " +
                                "docroot with jspc option \"-webapp\".");
            }
        }
    }

    /**
     * Builds the classpath of the webapp so that Jsp pages which use classes
     * from WEB-INF/classes or WEB-INF/lib can be compiled.
     *
     * @param webAppDir - directory which should contain a WEB-INF directory
     *
     * @param jarmap - map into which will be put (jarbasefilename, abspath) pairs for
     * all jars in WEBAPPDIR/WEB-INF/lib
     *
     * @return - null if there is no WEB-INF directory or no classes/jars were found
     * to put on the classpath.
     * Otherwise the classpath for all files/jars in WEBAPPDIR/WEB-INF/{classes,lib}
     */
    static String determineWebAppClasspath(File webAppDir, Dictionary jarmap) {
        File webInfDir = new File(webAppDir, "WEB-INF");

        // There is not necessarily a WEB-INF in the docroot.
        //
        if (!webInfDir.isDirectory())
            return null;

        StringBuffer buff = new StringBuffer();

        // First add WEB-INF/classes, if present.
        //
        File classesDir = new File(webInfDir, "classes");
        if (classesDir.isDirectory())
            buff.append(classesDir.getAbsolutePath());

        // Now add WEB-INF/lib/*.jar, if present
        //
        File webInfLib = new File(webInfDir, "lib");
        // With no lib directory, the result is just the classes directory, or null if that was
        // absent too.
        if (! webInfLib.isDirectory())
            return buff.length() > 0 ? buff.toString() : null;

        // Only names ending in .jar or .JAR are taken, in the order File.list returns them. Each
        // jar is also recorded in jarmap under its base name; makeTldMap and every JspContext
        // later read that map.
        String[] jarNames = webInfLib.list();
        for (int i = 0; (jarNames != null) && (i < jarNames.length); i++) {
            String name = jarNames[i];
            if (name.endsWith(".jar") || name.endsWith(".JAR")) {
                File theJar = new File(webInfLib, name);

                // A path separator goes only between entries, e.g. classes directory, separator,
                // first jar.
                if (buff.length() > 0) {
                    buff.append(File.pathSeparator);
                    buff.append(theJar.getAbsolutePath());
                }
                else {
                    buff.append(theJar.getAbsolutePath());
                }
                jarmap.put(name, theJar.getAbsolutePath());
            }
        }

        return buff.length() > 0 ? buff.toString() : null;
    }

    /**
     *
     * @param files - fully qualified generated java file names
     * @param args - command line args
     */
    public void doCompile(String encoding, List files, Getopt2 args,
                          boolean compileAll, String rootDir)
      throws ErrorCollectionException {

        String compilerFlags = args.getOption("compileFlags", null);

        String[] extraCompileFlags = JspConfig.parseFlags(compilerFlags);

        boolean skipJavac = args.getBooleanOption("skipJavac", false);
        boolean compilerSupportsEncoding =
          args.getBooleanOption("compilerSupportsEncoding", true);


        boolean debug           = args.getBooleanOption("debug", false);
        boolean keepgenerated   = args.getBooleanOption("keepgenerated",
                                                        false);
        boolean didAddKeepgenerated = false;
        boolean k               = args.getBooleanOption("k", false);
        boolean javacVerbose    = args.getBooleanOption("verboseJavac", false);
        boolean jspcVerbose     = args.getBooleanOption("verboseJspc", false);

        String[] encodingCompileFlags = null;

        String[] fileArray = new String[files.size()];
        files.toArray(fileArray);

        File tmpFile = null;

        // The encoding flag is appended after any -compileFlags, e.g. {+E} with Shift_JIS gives
        // {+E, -encoding, Shift_JIS}; when the batch has no encoding or the compiler does not
        // support one, only the -compileFlags are passed.
        if (encoding != null && compilerSupportsEncoding) {
          encodingCompileFlags = makeExtraCompileFlags(extraCompileFlags, "-encoding", encoding);
        }

        // With -debug, keepgenerated is forced on so the generated .java files still exist when
        // JspPostProcessor runs after compiling, and g is set unless given. didAddKeepgenerated
        // records that the flag was forced here, so the finally block still deletes the sources
        // and resets it.
        if (debug) {
            // force keepgenerated
            try {
                if (! keepgenerated) {
                    args.setFlag("keepgenerated", true);
                    didAddKeepgenerated = true;
                }

                if (!args.hasOption("g"))
                    args.setFlag("g", true);
            }
            catch (BadOptionException ignore) {}
        }

        // Created after the debug flags are set on args, and stored in the field so the catch
        // block can read its compiler errors.
        compiler = new CompilerInvoker(args);

        if (encodingCompileFlags == null) {
          compiler.setExtraCompileFlags(extraCompileFlags);
        } else {
          compiler.setExtraCompileFlags(encodingCompileFlags);
        }

        compiler.setWantCompilerErrors(true);

        try {
            // With -k each batch holds one file, so the file name is reported instead of the
            // encoding.
            if (jspcVerbose & !k) {
              say("Invoking the compiler "+
                  (encoding != null ? "with -encoding " + encoding : ""));
            } else if (jspcVerbose && k && files.size() == 1) {
              // If only one file, just say what file it is
              say("Compiling file " + files.get(0));
            }
            // args is the tool's own opts, so once any batch reaches this point runBody sees
            // noexit and returns or rethrows instead of calling System.exit.
            args.setFlag("noexit", true);

            args.setFlag("verbose", javacVerbose);

            int numJava = files.size();

            // On Windows, with the default compiler class, -compileAll and more than one file, the
            // names go through a temporary @file created in the generated-classes root; otherwise
            // they are passed directly. The temp file is deleted in finally and also marked
            // deleteOnExit.
            if ((System.getProperty("os.name").startsWith("Windows")) &&
                // not with a custom -compilerclass
                (args.getOption("compilerclass") == null) &&
                compileAll &&
                numJava > 1 ) {

                tmpFile = File.createTempFile("jsp", ".tmp",
                                                new File(rootDir));
                tmpFile.deleteOnExit();

                // pass the file list through an @file to keep the command line short
                String[] compilerArgs = makeCompilerArgsShorter(files, tmpFile);
                compiler.compile(compilerArgs);
            } else {
                compiler.compile(fileArray);
            }

            if (debug) {
              if (jspcVerbose)
                say("post processing jsp classes");
              JspPostProcessor.callPostProcessor(fileArray);
            }

            // The default compiler name javac never matches, so errors are printed here only when
            // -compiler names jvc.
            if (args.getOption("compiler", "javac").indexOf("jvc")  > -1) {
                String errors = compiler.getCompilerErrors();
                if ((errors != null) && (errors.length() > 0)) {
                    System.err.println(errors);
                }
            }
        }
        catch (Exception e) {
            // Any exception is replaced by a new ErrorCollectionException that holds the
            // compiler's error text if there is any; the caught exception itself is not kept.
            ErrorCollectionException ece =  new ErrorCollectionException();
            String errors = compiler.getCompilerErrors();
            if ( errors != null ) {
               ece.add(new Exception("[Compilation errors : ]\n" + errors));
            }
            throw ece;
        }
        finally {
            // Generated sources are deleted unless -keepgenerated was given by the user. When
            // -debug forced the flag, it is reset to false so the next batch starts from the
            // user's setting and forces it again.
            if (didAddKeepgenerated || (! keepgenerated)) {
                JspPostProcessor.cleanUpFiles(fileArray);

                try {
                    args.setFlag("keepgenerated",false);
                }
                catch (BadOptionException ignore) {}
            }
            if (tmpFile != null)
                tmpFile.delete();
        }
    }


    /**
     * Walks dir depth-first and adds each .jsp file as a URI built from urlPrefix, e.g.
     * docroot/a/b.jsp becomes /a/b.jsp. WEB-INF is skipped only at the top level, because
     * recursive calls pass false; only the exact lower-case .jsp suffix matches.
     */
    private static void findJSPs(File dir, String urlPrefix, List fileNames,
        boolean ignoreWebInf) {
        String[] names = dir.list();
        if (names == null || names.length == 0)
            return;

        for (int i = 0; i < names.length; i++) {
            if (ignoreWebInf && names[i].equals("WEB-INF"))
                continue;

            File f = new File(dir, names[i]);
            if (f.isDirectory()) {
                findJSPs(f, urlPrefix + '/' + names[i], fileNames, false);
            } else if (f.isFile() && names[i].endsWith(".jsp")) {
              fileNames.add(urlPrefix + '/' + names[i]);
            }
        }
    }

    //collects the TLDs for current webapp, if any
    private void findTlds(File path, List paths) {
      // Collects the absolute path of every .tld file below path, recursing into subdirectories; a
      // directory that cannot be listed yields null and is skipped.
      String[] names = path.list();
      if (names == null) {
        return;
      }
      for (int i = 0; i < names.length; i++) {
        File f = new File(path, names[i]);
        if (f.isDirectory() && !f.getName().startsWith(TMPDIR_PREFIX)) {
          findTlds(f, paths);
        } else if (f.isFile() && names[i].endsWith(".tld")) {
          paths.add(f.getAbsolutePath());
        }
      }
    }

    /*
     * StaleChecker callback, used when checking the staleness of
     * compiled jsp classes
     */
    public boolean isResourceStale(String resourcePath,
                                   long unixTime,
                                   String resBuildVer,
                                   String iDir) {
      // A class built by a different release build is stale regardless of times; otherwise the
      // resource is found under the docroot and its time checked against unixTime.
      if (!version.getReleaseBuildVersion().equals(resBuildVer))
        return true;
      Source src = resourceFinder.getSource(resourcePath);
      return WebAppServletContext.isResourceTimeStale(src, unixTime, iDir);
    }

    public static void main(String argv[])
        throws Exception {

        /*
         * If the -compileAll option is specified, then this is a special case.
         * i.e., a jsp is not specified.
         * The getopt parser will not allow an argument to be omitted here.
         * Therefore, a bogus argument will be passed in.  It will be thrown
         * away and the jsp files that are present in the directory
         * (determined from the -webapp option) will be compiled
         */
        for (int i=0; i<argv.length; i++) {
            // -compileAll needs no page arguments, but prepare turns on the extra-argument
            // requirement, so a placeholder page name is appended; runBodyInternal later replaces
            // the argument list with the search result.
            if (argv[i].equals("-compileAll")) {
                String[] newargs = new String[argv.length+1];
                System.arraycopy(argv, 0, newargs, 0, argv.length);

                // "bogus.jsp"
                newargs[argv.length] = "bogus.jsp";
                argv = newargs;

                // Stops at the first match so only one placeholder is added.
                break;
            }
        }

        jspc jspc = new jspc(argv);
        jspc.run();
    }

    /**
     * Parses comma-separated name=javaName pairs; 'x-sjis=Shift_JIS, x-big5=Big5' maps x-sjis to
     * Shift_JIS and x-big5 to Big5 after trimming. An entry with no '=' or with '=' first is
     * ignored, and without the option the CharsetMap is built from null.
     */
    private CharsetMap makeCharsetMap(String charsetmapstring) {
      if (charsetmapstring == null)
        return new CharsetMap(null);

      Map m = new HashMap();
      String[] mappings = StringUtils.splitCompletely(charsetmapstring, ",");
      for (int i = 0; mappings != null && i < mappings.length; i++)
      {
        String mapping = mappings[i];
        if (mapping.indexOf('=') > 0)
        {
          String[] mappedString = StringUtils.split(mapping, '=');
          say("adding charset mapping '" + mappedString[0] + "'->'" +
            mappedString[1] + "'");
          m.put(mappedString[0].trim(), mappedString[1].trim());
        }
      }
      return new CharsetMap(m);
    }

    /**
     * Writes one file name per line with CRLF endings and returns the single argument '@' plus the
     * file's absolute path. On an IO failure the writer is closed and the error is wrapped in a
     * ToolFailureException.
     */
    private String[] makeCompilerArgsShorter(List files, File tmpFile)
      throws ToolFailureException
    {
      FileWriter w = null;

      try {
        w = new FileWriter(tmpFile);

        for (Iterator i = files.iterator(); i.hasNext(); ) {
          w.write((String)i.next());
          w.write("\r\n");
        }

        w.flush();
        w.close();

        return new String[] { "@" + tmpFile.getAbsolutePath() };

      } catch(IOException e) {
        if (w != null) {
          try { w.close(); } catch (IOException ignore) {}
        }
        throw new ToolFailureException("[jspc] Creation of tmp file failed",
                                       e);
      }
    }

    /**
     * Copies flags, then appends newFlag and its value if non-null, e.g. {-O} with -encoding and
     * UTF-8 yields {-O, -encoding, UTF-8}. The list always holds newFlag, so toArray either fills
     * the one-element array or returns a larger one.
     */
    private String[] makeExtraCompileFlags(String[] flags, String newFlag,
                                          String newFlagValue) {
      if (newFlag == null)
        return flags;
      ArrayList resultList = new ArrayList();
      if (flags != null)
      {
        for (int i = 0; i < flags.length; i++)
          resultList.add(flags[i]);
      }
      resultList.add(newFlag);
      if (newFlagValue != null)
        resultList.add(newFlagValue);
      String[] result = new String[1];
      return (String[])resultList.toArray(result);
    }

    /**
     * Returns null when there is no WEB-INF. Otherwise builds the implicit taglib map from every
     * .tld file under WEB-INF, then adds the entries from the jars in WEB-INF/lib; because putAll
     * overwrites, a jar entry replaces a TLD entry with the same key. If the TLD map is null, the
     * jar map is returned alone.
     */
    private Map makeTldMap(File docroot, Dictionary jars) {
      File webInfFile = new File(docroot, "WEB-INF");
      if (!webInfFile.exists()) {
        return null;
      }

      ArrayList tldLocs = new ArrayList();
      // A SAX driver is set only when none is configured, so a user-supplied org.xml.sax.driver is
      // kept; the setting is JVM-wide and stays after this call.
      if (System.getProperty("org.xml.sax.driver") == null) {
        System.setProperty("org.xml.sax.driver",
                           "weblogic.apache.xerces.parsers.SAXParser");
      }
      findTlds(webInfFile, tldLocs);

      WebAppHelper helper = new WebAppHelper();

      // findTlds yields absolute file paths, so the handler opens them straight from disk with the
      // platform default charset.
      Map implicitMapFromTlds = helper.makeImplicitTaglibMap(new InputStreamHandler() {
        public InputStreamReader getInputStreamReader(String resourcepath)
          throws IOException
        {
          return new InputStreamReader(new FileInputStream(resourcepath));
        }
      }, tldLocs);
      Map implicitMapFromJars = helper.makeImplicitMapFromJars(jars);

      if ((implicitMapFromJars != null) && (implicitMapFromTlds != null))
        implicitMapFromTlds.putAll(implicitMapFromJars);

      if (implicitMapFromTlds == null)
        implicitMapFromTlds = implicitMapFromJars;

      return implicitMapFromTlds;
    }


    /*
     * Called before runBody() is called, but after init() and usage check.
     */
    public void prepare() {
      // Turns on the extra-argument requirement; main appends its -compileAll placeholder to
      // satisfy it.
      setRequireExtraArgs(true);
    }

    /**
     * this is run from Tool.run();
     */
    public void runBody() throws Exception {
      // Without noexit, a failure prints the stack trace and exits with status 1, and success
      // exits with 0. With noexit, which doCompile sets once any batch is compiled, the exception
      // propagates or the method returns normally.
      try {
        runBodyInternal();
      }
      catch (Exception e) {

        if (opts.hasOption("noexit")) {
          throw e;
        }

        e.printStackTrace();

        System.exit(1);
      }

      if (opts.hasOption("noexit")) {
        return;
      }

      System.exit(0);
    }

    private void runBodyInternal()
        throws Exception
    {
        // Starts as the non-option arguments, which include main's placeholder when -compileAll is
        // given.
        String[] URIs            = opts.args();
        String docRootPath       = opts.getOption("webapp", ".").replace('/', File.separatorChar);
        File docRoot         = new File(docRootPath);


        boolean jspcVerbose = opts.getBooleanOption("verboseJspc", false);
        boolean javacVerbose = opts.getBooleanOption("verboseJavac", false);

        boolean compileSkipJavac = opts.getBooleanOption("skipJavac", false);
        boolean compilerSupportsEncoding = opts.getBooleanOption("compilerSupportsEncoding", true);
        boolean jspcNoImplicitTlds = opts.getBooleanOption("noImplicitTlds", false);

        String[] sources;
        int i;

        ClasspathClassLoader loader;
        Source[] src = new Source[1];
        WebAppDescriptor wad = null;

        //get the sources for the classpaths

        String sysClasspath = System.getProperty("java.class.path");

        //determine webapp classpath separately

         UnsyncHashtable jarPaths = new UnsyncHashtable();
         // Must run before makeTldMap, because it fills jarPaths, which makeTldMap and every page
         // context read.
         String webappClasspath = determineWebAppClasspath(docRoot, jarPaths);
         Map implicitTlds;


        if (jspcNoImplicitTlds)
          implicitTlds = null;
        else
          implicitTlds = makeTldMap(docRoot, jarPaths);

         String optClasspath = opts.getOption("classpath", null);

         /**
          * see if we've a classpath specified
          */

         String classpath = sysClasspath;
         // The class path is built in this order: JVM class path, WEB-INF classes and jars, then
         // -classpath, then the generated-classes root, each joined by the path separator.
         if (webappClasspath != null)
           classpath = classpath + File.pathSeparator + webappClasspath;
         if (optClasspath != null)
           classpath = classpath + File.pathSeparator + optClasspath;

         // A throwaway Jsp2Java is used only to read the output root directory from the options.
         String generatedClassesRoot = new Jsp2Java(opts, new JspContext(null)).rootDirectory();
         if (generatedClassesRoot != null)
           classpath = classpath + File.pathSeparator + generatedClassesRoot;


         loader = new ClasspathClassLoader(classpath);

        File descriptorFile = new File(docRoot,
            (new StringBuffer("WEB-INF").append(File.separatorChar).
            append("web.xml")).toString());
        // Without WEB-INF/web.xml, wad stays null and every page context gets a null web app, but
        // translation still goes on.
        if(!descriptorFile.isFile())
            say("warning: expected file " +
                      descriptorFile.getAbsolutePath() + " not found, tag libraries " +
                      "cannot be resolved.");
        else
            wad = DescriptorLoader.loadDescriptor(docRoot);

        // doCompile builds its CompilerInvoker from these same opts, so the combined class path is
        // the one it receives.
        opts.setOption("classpath", loader.getClassPath());

        // finder searches the full class path; resourceFinder sees only the docroot and is the
        // finder isResourceStale uses.
        ClasspathClassFinder finder = new ClasspathClassFinder(classpath);
        resourceFinder = new ClasspathClassFinder(docRoot.getAbsolutePath());

        /*************************************************************
         * Translate the URIs (filenames) into a consistent URI format,
         * or find all JSPs if -compileAll was specified.
         *************************************************************/
        if (opts.getBooleanOption("compileAll")) {
            List fileNames = new ArrayList();
            if (jspcVerbose)
                say("-compileAll specified, searching " +
                    docRootPath +
                    " for JSPs");
            // The search result replaces the argument list entirely, which discards main's
            // placeholder.
            findJSPs(docRoot, "", fileNames, true);
            URIs = new String[fileNames.size()];
            fileNames.toArray(URIs);
        } else {
            String[] resolvedURIs = new String[URIs.length];
            for (i = 0; i < URIs.length; i++) {
                // A path that cannot be resolved throws FileNotFoundException out of this method
                // before any page is translated, even with -k.
                resolvedURIs[i] = determineURI(docRoot,
                    new File(URIs[i].replace('/', File.separatorChar)),
                    URIs[i]);
            }
            URIs = resolvedURIs;
        }


        String compilerFlags = opts.getOption("compileFlags",null);
        String[] extraCompileFlags = JspConfig.parseFlags(compilerFlags);

        boolean k     = opts.getBooleanOption("k", false);
        boolean debug = opts.getBooleanOption("debug", false);
        boolean noPrintNulls = opts.getBooleanOption("noPrintNulls", false);

        boolean fileFailed;
        int nfiles;
        int numJavaSinceLastCompile;

        nfiles = 0;

        // Do not break out of loop on error if k option is given
        int failureCount = 0;
        List failingFiles = new ArrayList();
        ErrorCollectionException errorContainer = null;

        CharsetMap charsetMap = makeCharsetMap(opts.getOption("charsetMap", null));


        boolean noTryBlocks  = opts.getBooleanOption("noTryBlocks", false);

        // Each successful translation's helpers are handed to the next page's context, so tag
        // libraries loaded for earlier pages carry forward.
        Map tagLibHelpers = new HashMap();
        // Groups generated .java paths by input encoding, with DEFAULT_ENCODING standing for none,
        // so each group is compiled with at most one -encoding flag.
        MultiMap jspEncodingMap = new MultiMap();

        for (nfiles = 0; nfiles < URIs.length; nfiles++) {
          // With -depend, a page whose compiled class loads and is not stale is skipped; the
          // package prefix defaults to jsp_servlet.
          if (opts.hasOption("depend")) {
              String packagePrefix = opts.getOption("package","jsp_servlet");
              if (!classIsStale(packagePrefix, URIs[nfiles], loader)) {
                  if (jspcVerbose)
                      say("skipping " + URIs[nfiles] + ", it is up to date.");
                  continue;
              }
          }
          // A fresh context per page, sharing the loader, jar map, implicit TLDs, charset map,
          // descriptor and helpers built once above.
          JspContext jspCtx = new JspContext(finder, resourceFinder);
          JSPCONTEXT_FOR_CONSOLE = jspCtx;
          jspCtx.setNoTryBlocks(noTryBlocks);

          jspCtx.setAttribute("docroot", docRoot);

          // Reset from -encoding for each page, then replaced by the encoding the translator
          // settled on, which picks the page's compile group.
          String encoding = opts.getOption("encoding", null);
          if (encoding != null)
            jspCtx.setInputEncoding(encoding);

          jspCtx.setClassLoader(loader);

          jspCtx.setJarFiles(jarPaths);

          jspCtx.setImplicitTldMap(implicitTlds);
          jspCtx.setCharsetMap(charsetMap);
          jspCtx.setWebApp(wad);

          jspCtx.setVerbose(jspcVerbose);
          jspCtx.setCompilerSupportsEncoding(compilerSupportsEncoding);
          jspCtx.setBackwardCompatible(opts.getBooleanOption("backwardcompatible", false));

          //setup info for going from relative to servlet paths and back.
          jspCtx.setURI(URIs[nfiles]);

          /** register the page itself as an included file */
          jspCtx.addIncludedFile(URIs[nfiles]);

          if (noPrintNulls)
            jspCtx.setPrintNulls(false);


          /** Can re-use and add TagLibHelpers for each successive call
                          to CodeGenerator.generate() */
          if (tagLibHelpers != null) {
            jspCtx.setTagLibHelpers(tagLibHelpers);
          }

          sources = null;
          fileFailed = false;

          // src is a single-element array reused for every page; the page file is located under
          // the docroot from its URI.
          src[0] = new FileSource(new File(docRoot,
              URIs[nfiles].replace('/', File.separatorChar)));


          jspCtx.setSource(src[0]);

          long tm = System.currentTimeMillis();
          CodeGenerator codeGen = new Jsp2Java(opts, jspCtx);

          if (jspcVerbose) {
              say("parsing " +
                                 URIs[nfiles] +
                                 ":");
          }
          try {
              sources = codeGen.generate(src);

              encoding = jspCtx.getInputEncoding();
          } catch (Exception x) {
              ErrorCollectionException ece;
              // Failures go into one shared collection, and the page is recorded. Without -k the
              // loop stops at the first failure, and because compiling needs zero failures or -k,
              // nothing is compiled.
              if (errorContainer == null) {
                errorContainer = new ErrorCollectionException();
              }
              ece = errorContainer;
              ece.add(x);
              fileFailed = true;
              ++failureCount;
              failingFiles.add(URIs[nfiles]);

              sayError("translation of " +
                                  URIs[nfiles] +
                                  " failed: " + x);
              if (!k) {
                break;
              }
          }
          if (!fileFailed) {
            // Only the first generated file is used, with its slashes converted to the platform
            // separator.
            sources[0] = sources[0].replace('/', File.separatorChar);

            if (jspcVerbose) {
                say(
                    "parsed " +
                    src[0] + " in " +
                    (System.currentTimeMillis() - tm) + " ms.");

                say("generated java file " + sources[0]);
            }

            // With -skipJavac the generated file is never queued, so nothing is compiled, though
            // the taglib helpers still carry forward.
            if (!compileSkipJavac) jspEncodingMap.put((encoding == null ? "DEFAULT_ENCODING" : encoding), sources[0]);
            tagLibHelpers = jspCtx.getTagLibHelpers();
          }
        }

        /**
         * Compile all files that were just parsed.
         */
        if ((failureCount == 0) || k) {
          Iterator it = jspEncodingMap.keySet().iterator();
          while (it.hasNext()) {
            String encodingKey = (String)it.next();
            List l = jspEncodingMap.get(encodingKey);
            if ("DEFAULT_ENCODING".equals(encodingKey)) {
              encodingKey = null;
            }
            boolean compileFailed = false;

            int jsps = l.size();

            // The batch size is -maxfiles (default 100) capped at the group size, or 1 with -k.
            // Example: 250 files and max 100 give batches 0-99, 100-199 and 200-249, with Math.min
            // shortening the last sublist.
            int max = opts.getIntegerOption("maxfiles",
              DEFAULT_MAX_FILES_PER_COMPILE);
            if (k) max = 1;
            int dl = jsps < max ? jsps : max;

            for (numJavaSinceLastCompile = 0; numJavaSinceLastCompile < jsps;
                 numJavaSinceLastCompile += dl) {
              List sl = l.subList(numJavaSinceLastCompile,
                numJavaSinceLastCompile + Math.min(dl, jsps - numJavaSinceLastCompile));
              try {
                doCompile(encodingKey, sl, opts,opts.getBooleanOption("compileAll"), generatedClassesRoot);
              } catch (Exception x) {
                if (errorContainer == null) {
                  errorContainer = new ErrorCollectionException();
                }
                errorContainer.add(x);
                if (k) {
                  continue;
                } else {
                  compileFailed = true;
                }
              }
              if (compileFailed) break;
            }
            if (compileFailed) break;
          }
        }




        // Only translation failures are counted and listed here; compile failures reach the caller
        // through errorContainer alone.
        if (failureCount > 0) {
          sayError(
              "[jspc]: " + failureCount +
              " file(s) failed:");

          Iterator itr = failingFiles.iterator();
          while (itr.hasNext()) {
            String failingFilename = (String)itr.next();
            System.err.println(" " + failingFilename);
          }
          if(errorContainer==null)
           errorContainer=new ErrorCollectionException("jspc failed");
        }

        // Thrown even under -k, so any failure makes runBody exit with status 1 or rethrow under
        // noexit.
        if (errorContainer != null) {
          throw errorContainer;
        }

    }

    private static void say(String s) {
        System.out.println("[jspc] " + s);
    }

    private static void sayError(String s) {
        System.err.println("Error: " + s);
    }

}
