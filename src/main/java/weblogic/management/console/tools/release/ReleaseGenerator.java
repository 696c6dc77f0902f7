package weblogic.management.console.tools.release;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.utils.Getopt2;
import weblogic.utils.ParsingException;
import weblogic.utils.compiler.BadOutputException;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;
import weblogic.utils.enumerations.FileEnumeration;
import weblogic.version;

/**
 * Generate web.xml from a template.
 */
public final class ReleaseGenerator extends CodeGenerator
{
	/**
	 * Word boundaries used when parsing the template.
	 */
	protected String HTML_NON_WORD_CHARS = "@.,();:[]=+-*/\" \r\n\t'%&<>";

	/**
	 * Name of the xml document we generate.
	 */
	private static final String WEBAPP_XML = "web.xml";

	/**
	 * Package for the jsp pages converted to servlets.
	 */
	private static final String PAGE_PACKAGE = "weblogic.management.console.webapp";

	/**
	 * Template for the xml document we generate.
	 */
	private static final String mTemplate =
		"/weblogic/management/console/tools/" +
		"release/webapp.j";

	/**
	 * The package for the xml document we generate. 
	 */
	private static final String PACKAGE = "";

	/**
	 * True for verbose output.
	 */
	private boolean mVerbose = true;

	/**
	 * Determines XML document generated.
	 */
	private String mFlavor;

	/**
	 * The remaining args (not options). 
	 */
	private String[] mArgs;

	/**
	 * The current file we are converting to a servlet.
	 */
	private File mCurrentFile;

	/**
	 * The top directory of the files we are converting to servlets.
	 */
	private File mTopDir;







	//////////////////////////////////////////////////////////////////////////////
	// Interface for the template.
	//////////////////////////////////////////////////////////////////////////////



	/**
	 * Create a new ReleaseGenerator.
	 */
	public ReleaseGenerator(Getopt2 opts)
	{
		super(opts);
		opts.addFlag("verbose","Verbose output.");
		opts.addFlag("qa","Generate web.xml to be used in nightly tests.");
		opts.addFlag("examples","Generate web.xml to be used by the examples.");
		opts.setUsageArgs("[directory|file]");
	}



	/**
	 * All versions of WebLogic server.
	 */
	public String allVersions()
	{
		return version.getVersions();
	}



	/**
	 * Helper method to output a message regardless of verbosity.
	 */
	private void alwaysSay(String message)
	{
		System.out.println(message);
	}



	/**
	 * The build version.
	 */
	public String buildVersion()
	{
		return version.getBuildVersion();
	}



	/**
	 * Emit <servlet-mapping/> actions for each file.
	 * Each jsp file is converted to a servlet.
	 */
	public String declareMappings() throws FileNotFoundException
	{
		StringBuffer toReturn = new StringBuffer();

		FileEnumeration files = new FileEnumeration(mTopDir,new JspFilter(),
			false);

		while (files.hasMoreFiles())
		{
			// The template rule reads mCurrentFile through servletClass, servletName and
			// urlPattern, so it must be set before parseRule runs.
			mCurrentFile = files.next();
			toReturn.append(parseRule("declareOneMapping"));
		}

		return toReturn.toString();
	}



	/**
	 * Emit <servlet/> declarations for each file.
	 * Each jsp file is converted to a servlet.
	 */
	public String declareServlets() throws FileNotFoundException
	{
		StringBuffer toReturn = new StringBuffer();

		FileEnumeration files = new FileEnumeration(mTopDir,new JspFilter(),
			false);

		while (files.hasMoreFiles())
		{
			mCurrentFile = files.next();
			toReturn.append(parseRule("declareOneServlet"));
		}

		return toReturn.toString();
	}



	/**
	 * Set mVerbose, mFlavor and mArgs.
	 */
	protected void extractOptionValues(Getopt2 opts)
	{
		mVerbose = opts.hasOption("verbose");
		// Set the flavor.
		if (opts.hasOption("qa"))
		{
			mFlavor = "qa";
		}
		else if (opts.hasOption("examples"))
		{
			mFlavor = "examples";
		}
		else
		{
			// With neither flag set, the release flavor is the default. If both are given, qa
			// wins.
			mFlavor = "release";
		}
		// Get the other args too.
		mArgs = opts.args();
	}



	/**
	 * Includes web.xml snippet.
	 */
	public String flavor()
	{
		// The flavor string ("qa", "examples" or "release") is used directly as a rule name in the
		// template.
		return parseRule(mFlavor);
	}



	/**
	 * Returns the path of the current file relative to the top directory,
	 * such as "com/example/blah.jsp" (with the platform's separators).
	 */
	private String getFilePath()
	{
		// The +1 skips the separator after the top directory, so "/src" and "/src/a/b.jsp" give
		// "a/b.jsp". This holds only if mTopDir was given without a trailing separator.
		int skipChars = mTopDir.toString().length() + 1;
		return mCurrentFile.toString().substring(skipChars);
	}



	/**
	 * Get the outputs.
	 */
	protected Enumeration outputs(Object[] args)
		throws IOException, ParsingException
	{
		Vector toReturn = new Vector();

		// One web.xml Output is added per argument, but prepare always reads mArgs[0], so extra
		// arguments regenerate the same output.
		for (int i = 0 ; i < args.length ; i++)
		{
			toReturn.addElement(
				new Output(WEBAPP_XML, mTemplate, PACKAGE));
		}

		return toReturn.elements();
	}



	/**
	 * Parse the source template.
	 * Uses HTML_NON_WORD_CHARS as the word boundaries.
	 */
	public String parse(String source) throws CodeGenerationException
	{
		return super.parse(source,HTML_NON_WORD_CHARS);
	}



	/**
	 * Find the parsed RULE.
	 * This is used by the template.
	 */
	private String parseRule(String ruleName)
	{
		Hashtable rules = new Hashtable();

		try
		{
			// The template is reprocessed on every call, once per jsp file. A missing rule or a
			// parse failure is printed and yields null, which StringBuffer.append writes as
			// "null".
			processTemplate(rules,mTemplate);
			String rule = (String)rules.get(ruleName);
			if (rule == null)
			{
				throw new RuntimeException(
					"Could not find rule '" +
					ruleName +
					"' in template '" +
					mTemplate);
			}
			else
			{
				return parse(rule);
			}
		}
		catch (Exception nope)
		{
			nope.printStackTrace();
			return null;
		}
	}



	/**
	 * Prepare the output and other things.
	 */
	protected void prepare(Output output) throws BadOutputException
	{
		// Needs at least one non-option argument; without one this throws
		// ArrayIndexOutOfBoundsException.
		mTopDir = new File(mArgs[0]);
	}



	/**
	 * What build of the release version this is based on.
	 */
	public String releaseBuildVersion()
	{
		return version.getReleaseBuildVersion();
	}



	/**
	 * Output the string if in verbose mode.
	 */
	private void say(String message)
	{
		if (mVerbose)
		{
			System.out.println(message);
		}
	}



	/**
	 * Returns the class name of the servlet to generate.
	 * We use the file path relative to the top directory.
	 * 
	 * Given "com/example/blah.jsp" the result would be
	 * "weblogic.management.console.webapp._com._example.__blah".
	 */
	public String servletClass()
	{
		String path = getFilePath().toLowerCase();
		// The path is lowercased first, so the ".jsp" match here is case-insensitive. Both
		// separators become dots, so either platform's paths work.
		String className = path.substring(0,path.indexOf(".jsp")).
			replace('/','.').
			replace('\\','.');
		StringBuffer result = new StringBuffer(); 
		result.append(PAGE_PACKAGE + ".");
		boolean skipDot = true;
		StringTokenizer tokens = new StringTokenizer(className,".");
		while (tokens.hasMoreTokens())
		{
			String component = tokens.nextToken();
			result.append("_");
			// Only the last component gets a second underscore, and only when there was more than
			// one component: "a.jsp" gives "_a", while "com/a.jsp" gives "_com.__a".
			if ((!skipDot) && (!tokens.hasMoreTokens()))
			{
				result.append("_");
			}
			skipDot = false;
			result.append(component);
			if (tokens.hasMoreTokens())
			{
				result.append(".");
			}
		}
		return result.toString();
	}



	/**
	 * Returns the name of the servlet to generate.
	 */
	public String servletName()
	{
		return servletClass();
	}



	/**
	 * Returns the filePath with platform dependent slashes replaced by
	 * forward slashes.
	 * 
	 * Returns "com/example/blah.jsp" for the file "com\example\blah.jsp"
	 * below the top directory.
	 */
	public String urlPattern()
	{
		return getFilePath().replace('\\','/');
	}



}
