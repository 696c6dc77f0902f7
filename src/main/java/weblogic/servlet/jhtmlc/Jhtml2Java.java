/*
 * Drives the translation of .jhtml pages into servlet Java source through the CodeGenerator base
 * class. outputs builds one inner Output per input path, and each Output parses its page
 * immediately inside setSourceFile, so its parser has to be set first. prepare stores the output
 * being generated in currentOutput, and the public text-producing methods read the parsed sections
 * from it, so they only work after prepare. Option values read in extractOptionValues decide the
 * output style: with no encoding the page writes to the response's ServletOutputStream, otherwise
 * to a PrintWriter wrapped in a try whose finally flushes it.
 */
package weblogic.servlet.jhtmlc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.jsp.JspException;

import weblogic.utils.Getopt2;
import weblogic.utils.ParsingException;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/**
 * Translates .jhtml files into servlet source files, one output per
 * input file.
 */
public final class Jhtml2Java extends CodeGenerator {

    private static final String DEFAULT_OUTEXTENSION = ".java";
    private static final String DEFAULT_SUPERCLASS = "javax.servlet.http.HttpServlet";
    private static final String DEFAULT_PROTOTYPE = "/weblogic/servlet/jhtmlc/jhtmlservlet.j";
    private static final String DEFAULT_PACKAGE = "jhtmlc";
    private static final String DEFAULT_METHOD = "service";

    /*
     * Values of the "encoding" option with a special meaning.
     */
    final static String DEFAULT_ENCODING = "default";
    /**
     * Also the fallback in extractOptionValues, so passing "none" explicitly behaves exactly like
     * omitting -encoding.
     */
    final static String NO_ENCODING = "none";

    /*
     * Here are the instance variables that represent
     * the current state of the generator.
     */
    private boolean backticks;
    private String prototypeName;
    protected String packageName;
    private boolean useEncoding;
    private boolean useDefaultEncoding;
    protected String encoding;
    private String superclassName;
    /**
     * Set by prepare; every method that reads parser data dereferences it.
     */
    protected Jhtml2Java.Output currentOutput;

    public Jhtml2Java(Getopt2 g) {
        this(g, true);
    }

    protected Jhtml2Java(Getopt2 g, boolean backticksEnabled) {
        super( g );

        // Only registers the backticks flag when the caller enables it.
        if (backticksEnabled)
            g.addFlag("backticks", "Whether backticks are "+
                    "expanded in HTML other than inside tags");

        g.addOption( "encoding",
                      "options",
                      "Valid args are \"default\" to use the default "+
                      "character encoding of JDK, or named character encoding, "+
                      "like \"8859_1\". If the -encoding flag is not present, "+
                      " an array of bytes is used." );

        g.addOption( "package",
                      "packageName",
                      "The package into which the .jhtml files should be placed" );

        g.addOption( "prototype",
                      "file",
                      "The template file." );

        g.addOption( "superclass",
                      "superclass",
                      "The class name of the superclass which this servlet should extend." );

        g.markPrivate( "prototype" );
    }

    /**
     * Return the java code for the methods and class elements that should
     * be added to the class def.
     */
    public String classBody() throws IOException
    {

        StringBuffer buf = new StringBuffer();
        // Sections are rendered in the order the parser returns them and concatenated with no
        // separator.
        JavaSection sections[] = currentOutput.getParser().getClassSections();

        for ( int i = 0; i < sections.length; i++ ) {
            buf.append( sections[i].toCode() );
        }

        return buf.toString();
    }

    protected void cleanup() throws IOException
    {
        // Nothing to clean up
    }

    public String extendsType()
    {
        JavaSection extendsSection = currentOutput.getParser().getExtendsSection();
        // An extends section in the page takes precedence over the -superclass option, which
        // itself defaults to HttpServlet.
        if ( extendsSection == null )
            return superclassName;
        else
            return extendsSection.toCode();
    }

    protected void extractOptionValues( Getopt2 g )
    {
        backticks = g.hasOption( "backticks" );

        packageName = g.getOption( "package", getDefaultPackage() );
        prototypeName = g.getOption( "prototype", getDefaultProtoType() );
        encoding = g.getOption( "encoding", NO_ENCODING );
        // "none" in any case leaves both flags false; "default" sets both; any other value such as
        // "8859_1" sets only useEncoding and is used as a charset name for reading the page and in
        // the generated writer.
        if (!encoding.equalsIgnoreCase(NO_ENCODING)) {
            useEncoding = true;
            if (encoding.equalsIgnoreCase(DEFAULT_ENCODING)) {
                useDefaultEncoding = true;
            }
        }
        superclassName = g.getOption("superclass", getDefaultSuperClass());
    }

    public String finallyBlock() {
        // Closes the "try{" opened by the encoded forms of streamType; the two must stay paired.
        if (useEncoding) {
            return "}finally{\n\t try{ out.flush(); }catch(Exception e){}\n\t}";
        } else {
            return "";
        }
    }

    public String generated_class_name() {
        return currentOutput.getServletClassName();
    }

    protected String getDefaultMethod() {
        return DEFAULT_METHOD;
    }

    protected String getDefaultPackage() {
        return DEFAULT_PACKAGE;
    }

    protected String getDefaultProtoType()
    {
        return DEFAULT_PROTOTYPE;
    }

    protected String getDefaultSuperClass() {
        return DEFAULT_SUPERCLASS;
    }

    protected String getSimpleClassName( File inputFile )
    {
        String name = inputFile.getName();
        // Only the last dot counts: "page.jhtml" gives "page", "a.b.jhtml" gives "a.b", and a name
        // without a dot is kept whole.
        int dot = name.lastIndexOf( '.' );
        if ( dot != -1 )
            name = name.substring( 0, dot );
        return name;
    }

    public String implementsTypes()
    {
        JavaSection implementsSections[] = currentOutput.getParser().getImplementsSections();

        // Returning empty text means no implements clause is emitted at all.
        if ( implementsSections.length == 0 )
            return "";

        StringBuffer buf = new StringBuffer( "implements " );
        for ( int i = 0; i < implementsSections.length; i++ ) {
            buf.append( implementsSections[i].toCode() );
            // The separator goes between sections; one section can already hold several
            // comma-joined names.
            if ( i < implementsSections.length - 1 )
                buf.append( ", " );
        }
        return buf.toString();
    }

    public String importStatements()
    {

        JavaSection sections[] = currentOutput.getParser().getImportSections();

        StringBuffer buf = new StringBuffer();
        for ( int i = 0; i < sections.length; i++ ) {
            buf.append( sections[i].toCode() );
        }

        return buf.toString();
    }

    protected PageCompileParser makeParser()
    {
        JhtmlParser p = new JhtmlParser();
        p.setBackticksInHtml( backticks );
        return p;
    }

    protected Reader makeReader( File inputFile ) throws IOException {
        Reader r = null;
        // Only a named encoding reads with that charset; "default" and no encoding both use
        // FileReader with the platform default.
        if (useEncoding && !useDefaultEncoding) {
            FileInputStream fis = new FileInputStream(inputFile);
            try {
                r = new InputStreamReader(fis, encoding);
            } catch (IOException e) {
                fis.close();
                throw e;
            }
        } else {
            r = new FileReader(inputFile);
        }
        return r;
    }

    /**
    * Generates the signature of the method all the service content is put into.
    */
    public String methodName() {
        JavaSection sect = currentOutput.getParser().getMethodSection();

        // The method section's trimmed text replaces "service" as the name, and the fixed
        // request/response parameters and throws clause are appended either way.
        String methodName =  ( sect == null ) ?
            getDefaultMethod() : sect.toCode();

        methodName +=
            "(javax.servlet.http.HttpServletRequest request, " +
            "javax.servlet.http.HttpServletResponse response) " +
            "throws java.io.IOException, javax.servlet.ServletException";

        return methodName;
    }

    public String outType() {
        if (useEncoding) return "java.io.PrintWriter";
        else return "javax.servlet.ServletOutputStream";
    }

    protected Enumeration outputs( Object[] inFiles ) throws IOException, ParsingException
    {
        // The cast means the generator only accepts an array of path strings.
        String files[] = (String[])inFiles;
        Vector<CodeGenerator.Output> v = new Vector<CodeGenerator.Output>();
        for (int i = 0; i < files.length; i++) {
            // Paths given with forward slashes are converted to the local separator.
            String file = files[i].replace('/', File.separatorChar);
            if (verboseCodegen)
                System.out.println("Processing <" + file + ">");
            File inputFile = new File(file);
            String servletClassName = getSimpleClassName(inputFile);
            Output output = new Output();
            // setParser must precede setSourceFile, which parses at once; setSourceFile also
            // replaces the package set just before with the page's own package section when it has
            // one.
            output.setTemplate( prototypeName );
            output.setPackage( packageName );
            output.setParser( makeParser() );
            output.setSourceFile( inputFile );
            output.setServletClassName( servletClassName );

            v.addElement( output );
        }

        return v.elements();
    }


    /**
     * Returns the name of the package the current output belongs to, if any.
     */
    public String packageStatement()
    {
        String packageName = currentOutput.getPackage();
        // A null package yields no package statement.
        return
            packageName == null ?
            "" :
            "package " + packageName + ";";
    }

    protected void prepare( CodeGenerator.Output output )
        throws IOException, ParsingException
    {
        // The cast requires an output created by outputs.
        currentOutput = (Jhtml2Java.Output)output;
    }

    public String serviceMethod()
        throws IOException, CodeGenerationException
    {

        Section sections[] = currentOutput.getParser().getServiceSections();

        // Pages with no service sections get no start or end production either.
        if (sections.length == 0)
            return "";

        // production rules look like: serviceMethodStart, serviceMethodEnd
        StringBuffer ret = new StringBuffer();
        // The start and end productions are taken from the template and expanded around the
        // rendered sections.
        ret.append(parse(getProductionRule("serviceMethodStart")));
        for ( int i = 0; i < sections.length; i++ ) {
            ret.append( sections[i].toCode() );
        }
        ret.append(parse(getProductionRule("serviceMethodEnd")));
        return ret.toString();
    }

    public String streamType() {
	// Both encoded forms end with an open "try{" that finallyBlock closes.
	if (useEncoding) {
	    if (useDefaultEncoding) {
		return "out = new PrintWriter(new OutputStreamWriter(response.getOutputStream()));\n\ttry{";
	    } else {
		return "out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), \"" +
		    encoding + "\"));\n\ttry{";
	    }
	} else {
	    return "out = response.getOutputStream();";
	}
    }

    private class Output extends CodeGenerator.Output
    {

        private File sourceFile;
        private PageCompileParser parser;
        private String servletClassName;

        Output() {}

        public PageCompileParser getParser()
        {
            return parser;
        }

        public String getServletClassName()
        {
            return servletClassName;
        }

        public File getSourceFile()
        {
            return sourceFile;
        }

        public void setParser( PageCompileParser parser )
        {
            this.parser = parser;
        }

        public void setServletClassName( String s )
        {
            this.servletClassName = s;
            // The output file name always uses ".java" appended to the class name.
            setOutputFile( servletClassName + ".java" );
        }

        public void setSourceFile( File sourceFile )
        throws ParsingException, IOException
        {
            this.sourceFile = sourceFile;

            // The reader is closed in the finally block even when parsing fails.
            Reader r = null;
            try {
                r = Jhtml2Java.this.makeReader( sourceFile );
                try {
                    parser.parse( r );
                } catch (JspException e) {
                    throw new IOException(e.toString());
                }
                // A package declared in the page wins over the -package option.
                JavaSection packageSection = parser.getPackageSection();
                setPackage(
                    packageSection == null ? Jhtml2Java.this.packageName : packageSection.toCode() );
            } finally {
                if ( r != null ) r.close();
            }

        }
    }
}
