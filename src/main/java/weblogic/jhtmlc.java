package weblogic;

import weblogic.servlet.jhtmlc.Jhtml2Java;
import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CompilerInvoker;

/**
 * The .jhtml page compiler: translates each .jhtml file named on its command line into the
 * source of a servlet (Jhtml2Java, into the -d directory under its -package) and compiles the
 * sources with the Java compiler that the compiler options name. With -compilerSupportsEncoding
 * the page's -encoding (a named one) is passed on to the compiler.
 */
public class jhtmlc extends CompilerInvoker {

    private final Getopt2 opts;
    private final Jhtml2Java generator;

    public jhtmlc(String[] args) {
        this(new Getopt2(), args);
    }

    private jhtmlc(Getopt2 opts, String[] args) {
        super(opts);
        this.opts = opts;
        opts.setUsageArgs("<jhtml files>...");
        opts.addFlag("compilerSupportsEncoding",
            "Whether the Java compiler takes the page's -encoding.");
        generator = new Jhtml2Java(opts);
        opts.grok(args);
    }

    /** Generates the servlet sources and compiles them; IOException when the compiler fails. */
    public void run() throws Exception {
        String[] sources = generator.generate();
        if (sources == null || sources.length == 0) return;
        String encoding = opts.getOption("encoding", null);
        if (opts.hasOption("compilerSupportsEncoding") && encoding != null
            && !encoding.equalsIgnoreCase("none") && !encoding.equalsIgnoreCase("default")) {
            setExtraCompileFlags(new String[] { "-encoding", encoding });
        }
        compile(sources);
    }

    public static void main(String[] args) {
        try {
            new jhtmlc(args).run();
        } catch (Exception e) {
            System.err.println("jhtmlc failed: " + e);
            System.exit(1);
        }
    }
}
