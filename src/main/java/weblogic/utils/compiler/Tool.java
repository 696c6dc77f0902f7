package weblogic.utils.compiler;

import java.lang.reflect.Method;

import weblogic.utils.Getopt2;

/**
 * This is the superclass of command-line utilities.
 * Adding a new utility is just a matter of sub-classing Tool and
 * implementing the prepare() and runBody() methods.
 */
public abstract class Tool {
    /** Name of the utility, used in usage and version output */
    private String name;
    /** Overall options when calling utility */
    private String[] args;
    /** Commandline options parser */
    protected Getopt2 opts;
    /** Does the utility require any arguments besides options */
    private boolean requireExtraArgs;
    /**
     * Only decides how exitWithError reports a failure; it is unused once noexit is set.
     */
    private boolean showStackTrace;

    public Tool(String[] args) {
        this.name = getClass().getName();
        this.args = args;
        this.opts = new Getopt2();
        setShowStackTrace(true);
        // Unknown options make grok fail, which run reports through exitWithError.
        opts.setFailOnUnrecognizedOpts(true);
        opts.addFlag( "help", "Print this help message." );
        opts.addFlag( "version", "Print version information." );
        opts.addFlag( "noexit", "Throw an exception instead of System.exit()ing." );
        opts.markPrivate( "noexit" );
    }

    /**
     * Exit the command-line utility, pring the appropriate error information
     * as determined by options unless "noexit" was set.
     */
    private void exitWithError(Exception e)
        throws Exception
    {
        if (opts.hasOption("noexit")) {
            throw e;
        }

        String msg = e.getMessage();

        if (e instanceof IllegalArgumentException) {
            opts.usageError(name);
        }

        if (msg != null) {
            System.err.println("\n");
            if (!showStackTrace) {
                msg = stripStackTrace(msg);
            }
            System.err.println(msg);
        }
        else {
            if (showStackTrace) {
                e.printStackTrace();
            }
        }

        System.exit(1);
    }

    public boolean getRequireExtraArgs() {
        return this.requireExtraArgs;
    }

    public boolean getShowStackTraace() {
        return this.showStackTrace;
    }

    /**
     * The subclass should set the usage, and other options that have
     * been passed it.
     */
    public abstract void prepare() throws Exception;

    /**
     * Parses the options and runs the utility.
     */
    public void run() throws Exception {
        try {
            prepare();
            opts.grok(args);

            if (opts.hasOption("version")) {
                try {
                    // Looked up by reflection so a missing version class only yields "unknown".
                    Method mthd = Class.forName("weblogic.version").getMethod("getBuildVersion", null);
                    Object ver = mthd.invoke(null, null );
                    System.out.println(name + " version " + ver);
                }
                catch (Exception e) {
                    System.out.println(name + " version unknown");
                }
                System.exit(0);
            }
            if ( opts.hasOption( "help" ) ) {
                // An empty message prints usage and no text, then exits with status 1.
                exitWithError( new IllegalArgumentException( "" ) );
            }
            if ( (opts.args().length == 0) && requireExtraArgs ) {
                if (opts.hasOptions()) {
                    exitWithError( new IllegalArgumentException(
                        "Only options were given, additional arguments are required."));
                } else {
                    exitWithError( new IllegalArgumentException(
                        "No arguments were given, there is nothing to do."));
                }
            }
            runBody();

            if (opts.hasOption("noexit")) return;

            System.exit(0);
        } catch (IllegalArgumentException e) {
            exitWithError( e );
        } catch (Exception e) {
            exitWithError( e );
        }
    }

    /**
     * Does the work of the command-line utility.
     */
    public abstract void runBody()
        throws Exception;

    public static final String START_SERVER_SIDE_STACK =
        "\nStart server side stack trace:\n";

    public void setRequireExtraArgs(boolean value) {
        this.requireExtraArgs = value;
    }

    public void setShowStackTrace(boolean showStackTrace) {
        this.showStackTrace = showStackTrace;
    }

    /**
     * Drops the text from START_SERVER_SIDE_STACK onward; messages without that marker are
     * returned unchanged.
     */
    public String stripStackTrace(String msg) {
        int pos = msg.indexOf(START_SERVER_SIDE_STACK);
        if (pos != -1) {
            msg = msg.substring(0, pos);
        }
        return msg;
    }

    public String stripStackTrace(Throwable e) {
        return stripStackTrace(e.getMessage());
    }
}
