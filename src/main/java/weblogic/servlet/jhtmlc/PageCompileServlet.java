package weblogic.servlet.jhtmlc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.jhtmlc;
import weblogic.management.ManagementException;
import weblogic.servlet.internal.NestedServletException;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletResponseImpl;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.utils.Classpath;
import weblogic.utils.UnsyncStringBuffer;
import weblogic.utils.classloaders.ChildFirstClassLoader;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.Source;

/**
 * Servlet to compile .jhtml pages into servlets. URLs ending in
 * .jhtml will be compiled into .java files and then .class files
 * via weblogic.jhtmlc. Compiled servlets will be cached and
 * re-compiled if the source .jhtml changes on disk.
 */
public class PageCompileServlet extends HttpServlet {

    /**
     * Default package prefix, prepended to JHTML servlets compiled by this servlet
     * if not otherwise specified
     */
    private static final String DEFAULT_PACKAGE_PREFIX = "jhtmlc";

    /**
     * The default page name to serve when the URI only specifies
     * a directory and not a filename.
     */
    private static final String DEFAULT_PAGE_NAME = "index.jhtml";

    /**
     * The name of the class of the default source compiler which will be
     * used to convert .jhtml files to Java source. This value is used if
     * you don't provide a <code>srcCompiler</code> init parameter.
     */
    private static final String DEFAULT_SRCCOMPILER_NAME = "weblogic.jhtmlc";

    /**
     * The default servlet name to use for .jhtml servlets.
     */
    private static final String DEFAULT_SERVLET_NAME = "*.jhtml";

    /**
     * If <code>true</code>, then compilation information will be written out.
     */
    protected boolean verbose;

    /**
     * Package prefix, prepended to JHTML servlets compiled by this servlet
     */
    protected String packagePrefix;

    /**
     * The command used to compile servlets
     */
    protected String compileCommand;

    /**
     *  The class used to compile the servlets
     */
    protected String compilerClass;

    /**
     *  The compiler switch to use to specify a class to use to compile the servlets
     */
    protected String compileropt;

    /**
     *  The value passed to the page compiler with the compileropt switch
     */
    protected String compilerval;

    /**
     * The working directory, where generated Java source will be placed and
     * where compiled classes will go
     */
    protected String workingDir;

    /**
     * The number of seconds to wait before checking whether a servlet's source
     * has changed and needs to be recompiled, or <code>-1</code> if the page source
     * shouldn't be re-compiled if it's been modified.
     */
    protected long pageCheckSeconds = 1;

    /**
     * The encoding to use.
     */
    protected String encoding;

    /**
     * The superclass to use for generated servlets
     */
    protected String superclassName;

    /**
     * Command line 'keepgenerated' flag boolean value.
     * @see #getCompilerArgs
     */
    protected boolean keepgenerated;

    /**
     * 'precompileContinue' init parameter boolean value.
     */
    protected boolean precompileContinue;

    /**
     * Command line switch: compiler supports encoding. Off unless the
     * compilerSupportsEncoding init parameter is given with a value
     * other than "false".
     * @see #getCompilerArgs
     */
    protected boolean compilerSupportsEncoding;

    /**
     * The classpath to use for this servlet
     */
    protected String servletClasspath;

    /**
     * The classfinder we use to locate existing compiled pages
     */
    protected ClassFinder finder;

    /**
     * Map of URI's to servlet instances, storing all the servlets this
     * servlet handles
     */
    protected Map servlets = new HashMap();

    /**
     * Arguments used to get a constructor. Used once, static.
     */
    private static Class[] argsClasses = {String[].class};

    /**
     * constructor for the source compiler declared in a webapp context's
     * config
     */
    private Constructor jhtmlcConstructor;

    /**
     * The actual class name of the source compiler
     */
    private String srcCompiler;

    /**
     * The WebAppServletContext for this servlet
     */
    protected WebAppServletContext ourContext;

    /**
     * Returns the name of the command-line default compiler that can be used
     * to compile .jhtml files into Java source
     */
    protected String getDefaultCompilerName() {
        return DEFAULT_SRCCOMPILER_NAME;
    }

    /**
     * Returns the default package prefix, used if another isn't provided
     * in an init parameter.
     */
    protected String getDefaultPackage() {
        return DEFAULT_PACKAGE_PREFIX;
    }

    /**
     * Returns the default page name to serve when the URI only specifies
     * a directory and not a filename.
     */
    protected String getDefaultPageName() {
        return DEFAULT_PAGE_NAME;
    }

    /**
     * Returns the default servlet name to use for .jhtml servlets.
     * The generated servlets will be assigned to handle URI's of this type.
     */
    protected String getDefaultServletName() {
        return DEFAULT_SERVLET_NAME;
    }

    /**
     * This method is used to return a compiled servlet that will
     * serve the page that's passed in. Throws a FileNotFoundException
     * if the requested page doesn't exist.
     *
     */
    private ServletStubImpl getServlet(String path,
                                            HttpServletRequest req,
                                            HttpServletResponse res)
        throws java.io.FileNotFoundException, ServletException {

        // For example, prefix "jhtmlc" and path "/shop/cart.jhtml" give "jhtmlc.shop.cart". The
        // result always contains a dot, which compilePage relies on.
        String className = new UnsyncStringBuffer(packagePrefix).append('.').
            append(servletInfo2class(path)).toString();

        // Resolve the real path of the .jhtml file
        String fullPath = (getServletContext()).getRealPath(path);

        ServletContainer container = (ServletContainer)servlets.get(fullPath);

        // Recheck when nothing is cached, or when checking is on and the interval has passed.
        // Since && binds tighter than ||, -1 turns off only the timed check. For example, with
        // pageCheckSeconds=5 and lastChecked=10000 ms, the source is rechecked once the clock
        // passes 15000 ms.
        if ((container == null) ||
                (pageCheckSeconds != -1) &&
                (container.lastChecked + pageCheckSeconds * 1000 <
                   System.currentTimeMillis())) {

            File file = new File(fullPath);

            // If the file doesn't exist return a "file not found" error
            long sourceModified = file.lastModified();
            // File.lastModified returns 0 when the file does not exist or cannot be read. service
            // turns the resulting FileNotFoundException into a 404.
            if (sourceModified <= 0) {
                if(verbose) {
                    log("Couldn't find file: " + fullPath);
                }
                throw new java.io.FileNotFoundException(
                    "Couldn't find file: " + fullPath);
            }

            Source classSource = finder.getClassSource(className);
            // Recompile when no class exists yet or when the class is older than the .jhtml
            // source.
            if (classSource == null || classSource.lastModified() < sourceModified) {
                if (classSource != null) {
                    // delete old obsolete class
                    File classFile = new File(classSource.getURL().getPath());
                    // The return value is not checked; the class may still
                    // be in use and the OS may not allow it to be deleted.
                    classFile.delete();
                }
                compilePage(fullPath, className);
                // Dropping the cached container forces a new stub below, so the freshly compiled
                // class is used.
                container = null;
            }
            // If container was was null above, or if after compiling
            // container is unmodified, override our container
            if (container == null) {
                ServletStubImpl servletStub;
                try {
                    servletStub = new ServletStubImpl(
                        getDefaultServletName(), className, (String)null, 
                            ourContext) {
                        // The page's class is loaded from the working folder by a loader of its
                        // own, so an edited page is loaded anew and the application's other
                        // servlets keep theirs.
                        protected ClassLoader getClassLoader() {
                            return new ChildFirstClassLoader(new ClasspathClassFinder(workingDir),
                                ourContext.getServletClassLoader());
                        }
                    };
                } catch (ManagementException me1) {
                    // ServletStubImpl reports setup failures as ManagementException, which servlet
                    // callers do not expect, so it is wrapped.
                    throw new ServletException(me1);
                }
                container = new ServletContainer(servletStub,
                                                System.currentTimeMillis());

				// Make multi-thread safe so that we don't lock anything down
				// for a long period of time.
                synchronized(servlets) {
                   // Copy-on-write: the map is copied and the field is then pointed at the copy.
                   // The unsynchronized get above reads either the old map or the new one, never a
                   // map that is being changed.
                   Map m = (Map)((HashMap)servlets).clone();
                   m.put(fullPath, container);
                   servlets = m;
                }
            }
        }
        // On the fast path this returns the cached stub without touching the file system.
        return container.servletStub;
	}

    /**
     * Returns true if the page compiler should be given
     * the -backticks flag.
     */
    protected boolean getUseBackticks() {
        // Subclasses may return false; the -backticks slot is then passed as an empty string.
        return true;
    }

    /**
     * Reads in init parameters
     */
    public synchronized void init(ServletConfig config)
                throws ServletException {

        super.init(config);

        String param;

        // VERBOSE
        param = getInitParameter("verbose");
        if (param != null) {
            // Matched case-sensitively: only the exact string "true" turns verbose on.
            if (param.equals("true")) {
                verbose = true;
            }
        }
        if(verbose) {
            log("param verbose initialized to: " + verbose);
        }

        // PACKAGE PREFIX
        packagePrefix = getInitParameter("packagePrefix");
        if (packagePrefix == null) {
            packagePrefix = getDefaultPackage();
        }
        if(verbose) {
            log("param packagePrefix initialized to: " + packagePrefix);
        }

        // COMPILER
        // The compiler is given either by "compilerclass" (passed with
        // -compilerclass) or by "compileCommand" (passed with -compiler).
        compileropt = "-compilerclass";
        compilerClass = getInitParameter("compilerclass");
        compilerval =  compilerClass;
            
        // compileCommand is required only when compilerclass is absent; lacking both makes the
        // servlet unavailable.
        if (compilerClass == null) {
          compileropt = "-compiler";
          compileCommand = getInitParameter("compileCommand");
          compilerval = compileCommand;

          if (compileCommand == null) {
                throw new UnavailableException(this,
                    "Couldn't find init param: compileCommand");
          } else {
            if (verbose) {
                log("param compileCommand initialized to: " + 
								compilerval);
            }
          }
        } else {
        	if (verbose) {
                log("param compilerclass initialized to: " + 
								compilerval);
            }
        }
            
        // SRC COMPILER
        srcCompiler = getInitParameter("srcCompiler");
        if (srcCompiler == null) {
            srcCompiler = getDefaultCompilerName();
        }
        try {
            // The source compiler must have a public constructor taking a single String[].
            // compilePage also casts the new instance to jhtmlc.
            jhtmlcConstructor =
                    Class.forName(srcCompiler).getConstructor(argsClasses);
        } catch (ClassNotFoundException e) {
            throw new NestedServletException(
                    "Could not find compiler: " + srcCompiler, e);
        } catch (NoSuchMethodException e) {
            throw new NestedServletException(
                    "Could not invoke compiler: " + srcCompiler, e);
        } catch (IllegalArgumentException e) {
            throw new NestedServletException(
                    "Could not find compiler: " + srcCompiler, e);
        }
        if(verbose) {
            log("param srcCompiler initialized to " + srcCompiler);
        }

        // SUPERCLASS
        superclassName = getInitParameter("superclass");
        if(verbose) {
            log("param superclass initialized to " + superclassName);
        }


        // KEEP GENERATED
        param = getInitParameter("keepgenerated");
        // If the keepgenerated parameter isn't specified, then we
        // throw away generated Java source after each compile.
        if(param != null) {
            // Any value other than "true", ignoring case, leaves source deletion on.
            keepgenerated = param.equalsIgnoreCase("true");
        }

        // PRECOMPILE CONTINUE
        param = getInitParameter("precompileContinue");
        // If the precompileContinue parameter isn't specified, it
        // stays false.
        if(param != null) {
            precompileContinue = param.equalsIgnoreCase("true");
        }

        // COMPILER SUPPORTS ENCODING
        param = getInitParameter("compilerSupportsEncoding");
        // If the compilerSupportsEncoding parameter is not specified, it
        // stays false.
        if(param != null) {
            // Any value except "false" turns this on, including an empty string or "yes".
            compilerSupportsEncoding = !param.equalsIgnoreCase("false");
        }

        // WORKING DIRECTORY
        workingDir = getInitParameter("workingDir");
        if (workingDir == null) {
            throw new UnavailableException(this,
                "Couldn't find init param: workingDir");
        }

        // Init params use '/', and it is converted here before the directory is created.
        File wd = new File(workingDir.replace('/',File.separatorChar));
        // If the directory we're told to use doesn't exist, we make it
        if(!wd.exists()) {
            if(!wd.mkdirs()) {
                throw new UnavailableException(this,
                    "Working directory: " + workingDir +
                    " was not found and " +
                    "could not be created.");

            }
            log("Making new working directory: " + workingDir);
        }

        // We will just use 'canonical paths' for work dir
        try {
            // The canonical form is used for both the class finder path and the -d argument, so
            // the two refer to the same place.
            workingDir = wd.getCanonicalPath();
        } catch (IOException e) {
            getServletContext().log(e,
                   "Couldn't resolve canonical path for: " + workingDir);
           throw new UnavailableException(this,
                   "Couldn't resolve canonical path for: " +
                   workingDir);
        }
        if(verbose) {
            log("param workingDir initialized to: " + workingDir);
        }

        // Use our servlet context to set ourselves up.
        ourContext = (WebAppServletContext)getServletContext();

        // SERVLET CLASSPATH
        //
        // Use the classpath of the servlet context
        //
        servletClasspath = ourContext.getClasspath();

        // PAGE CHECK SECONDS
        //
        // Because we don't want to necessarily check whether the pages
        // are getting modified on every single hit (it's too slow) we
        // specify how often to check whether a page needs to be recompiled.
        // A value of -1 means that we only check when the page is first served,
        // a 0 means always check and anything greater is an interval in
        // seconds of time to check.
        param = getInitParameter("pageCheckSeconds");
        // Default to 1 second if there's no explicit setting
        if(param == null) {
            param = "1";
        }
        if (param != null) {
            try {
                // -1 checks only when a page is first served. Any other value below 1, such as 0
                // or -5, makes every request pass the time test.
                pageCheckSeconds = Long.parseLong(param);
            } catch (NumberFormatException e) {
                // Unparseable text such as "abc" falls back to -1, which turns off reloading
                // modified pages.
                pageCheckSeconds = -1;
                getServletContext().log(e,
                    "Couldn't parse param: pageCheckSeconds " +
                    "from value: '" + param +"' (not a valid number?), " +
                    "using pageCheckSeconds=-1, which disables reloading pages " +
                    "when they're modified");
            }
        }
        if(verbose) {
            log("param pageCheckSeconds initialized to: " + pageCheckSeconds);
        }

        // CLASS FINDER FOR PAGES
        //
        // Create a class finder which looks into our servlet's classpath and
        // working directory
        finder = new ClasspathClassFinder(
            workingDir + File.pathSeparator + servletClasspath);

        // Make sure the generated classes are available to the servlet context.
        ourContext.addClassPath(workingDir);

        // CHARACTER ENCODING
        // Optional encoding, passed to the page compiler if given.
        encoding = getInitParameter("encoding");

        if (encoding != null & verbose) {
            log("Using Encoding : "+encoding+" when constructing PrintWriter instead of ServletOutputStream");
        }

        if(verbose) {
            log("initialization complete");
        }
    }

    /**
     *  Override the method for processing POST and GET.
     *
     * @param req Contains servlet request
     * @param res Contains servlet response
     */
    protected void service(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException
    {

	// Get page name
        String path = req.getServletPath();

        if (verbose) {
          log("Serving request for SERVLET_INFO: " + path);
        }
        // A null servlet path serves "/index.jhtml". A trailing slash, as in "/docs/", serves
        // "/docs/index.jhtml".
        if (path == null) {
           path = "/" + getDefaultPageName();
        } else if (path.endsWith("/")) {
           path = path + getDefaultPageName();
        }

        // Get file name
        ServletStubImpl servlet;
        try {
          servlet = getServlet(path, req, res);
        } catch (FileNotFoundException fnfe) {
          // A missing page is answered with 404 rather than an exception.
          res.sendError(HttpServletResponse.SC_NOT_FOUND);
          return;
        }
        // Use the full URI as the servlet path for the compiled page.
        ServletRequestImpl ireq = (ServletRequestImpl) req;
        // The compiled page is invoked with the unescaped request URI as its servlet path.
        ireq.setServletPath(ireq.getUnescapedURI());
        // This is set before the compiled page runs, so the page can still replace it.
        res.setContentType("text/html");
        try {
          ourContext.invokeServlet(ireq,
                ((ServletResponseImpl) res),
                servlet);
        } catch (UnsupportedEncodingException uee) {
          throw new NestedServletException(
              "Invalid Character encoding: " + encoding, uee);
        }
    }

    /**
     * Converts a HtmlServlet name to its class name
     * by removing the extension
     */
    public static String servletInfo2class(String servletinfo){
        String name = servletinfo;
        // For example, "/shop/cart.jhtml" becomes "/shop/cart", then ".shop.cart", then
        // "shop.cart".
        int lastDot = name.lastIndexOf('.');
        if (lastDot != -1) {
            name=name.substring(0,lastDot);
        }
        name = name.replace('/', '.');
        // An empty input, or one that is only an extension such as ".jhtml", reaches here empty
        // and charAt throws StringIndexOutOfBoundsException.
        if (name.charAt(0) =='.'){
            name = name.substring(1);
        }
        return name;
    }

    /**
     * Compile the page
     */
    private void compilePage(String fullPath, String className)
                             throws ServletException {

        // Get the package name from the class name.
        String packageName = className.substring(0, className.lastIndexOf('.'));

        // Get and run each JHTML page through the compiler
        String[] compilerOptions = getCompilerArgs(packageName, fullPath);
        String displayFullPath = fullPath;
        log("Compiling: " + displayFullPath +
            " into package: " + packageName + " directory: " + workingDir);

        // If we are verbose, output the full path of the jhtmlc
        // compiler command.
        if(verbose) {
            StringBuffer jhtmlCommand = new StringBuffer();
            jhtmlCommand.append("Compiling").append(" using ").append(srcCompiler)
                    .append(" and args:");
            for(int i=0; i < compilerOptions.length; ++i) {
                jhtmlCommand.append(' ').append(compilerOptions[i]);
            }
            log(jhtmlCommand.toString());
        }

        // Compile the page.
        jhtmlc compiler = null;

        try {
            Object[] args = { compilerOptions };

            // Constructor failures arrive wrapped in InvocationTargetException; these, along with
            // a failed cast, fall into the catch below.
            compiler = (jhtmlc) jhtmlcConstructor.newInstance(args);
            
            // Without this, getCompilerErrors would have no text to report on failure.
            compiler.setWantCompilerErrors(true);
            compiler.run();
        } catch(Exception e) {
            // Log the failure and report it as a ServletException,
            // including the compiler errors if there are any.
            String compilerError = null;
            // compiler stays null when construction or the cast failed, so only the generic
            // message is possible then.
            if (compiler != null) {
                compilerError = compiler.getCompilerErrors();
                if (compilerError != null) {
                    String errString = "Page compilation failed: "+
                        compilerError;
                    getServletContext().log(e,errString);
                    throw new ServletException(errString);
                }
            }
            getServletContext().log(e, "Page compilation failed");
            throw new ServletException("Page compilation failed");
        }
    }

    /**
     * Releases the finder's classpath so pages are no longer located through it after shutdown.
     */
    public void destroy() {
        // reset the class finder
        if(finder != null && finder instanceof ClasspathClassFinder) {
            ((ClasspathClassFinder)finder).setClasspath("");
            finder = null;
        }
        servletClasspath="";
        super.destroy();
    }

   /**
    * Return a String[] of arguments suitable to call a
    * jhtmlc precompiler.
    */
    protected String[] getCompilerArgs(String packageName,
        String fullPath) {

        // GET CLASSPATH
        String classpath = Classpath.get();

        // SET UP COMPILE COMMAND
        String[] compilerOptions =
                  new String[] {"-noexit",
                                ((getUseBackticks()) ? "-backticks" : ""),
                                (verbose ? "-verbose" : ""),
                                (keepgenerated ? "-keepgenerated" : ""),
                                (compilerSupportsEncoding ?
                                  "-compilerSupportsEncoding" : ""),
                                (verbose ? "-commentary" : ""),
                                (verbose ? "-verboseCodegen" : ""),
                                "-classpath",
                                classpath, 
				compileropt,
				compilerval, 
				"-d", workingDir, "-package", packageName,
                                   (superclassName==null ? "" : "-superclass"),
                                   (superclassName==null ? "" : superclassName),
                                   (encoding==null ? "" : "-encoding"),
                                   (encoding==null ? "" : encoding),
                                fullPath};
        return compilerOptions;
    }

}
