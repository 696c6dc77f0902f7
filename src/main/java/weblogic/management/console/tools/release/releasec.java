package weblogic.management.console.tools.release;

import weblogic.utils.compiler.Tool;

/**
 * Entrance point for release generator ("release web.xml").
 */
public final class releasec extends Tool
{

	/**
	 * The code generator.
	 */
	private ReleaseGenerator generator;

	/**
	 * Create the tool with the command line arguments.
	 */
	public releasec(String[] args)
	{
		super(args);
	}

	/**
	 * Runs the tool and exits.
	 */
	public static void main(String[] args) throws Exception
	{
		(new releasec(args)).run();
		// Exits with 0 once run returns. An exception from run propagates out of main before this
		// line.
		System.exit(0);
	}

	/**
	 * Creates the code generator.
	 */
	public void prepare()
	{
		generator = new ReleaseGenerator(opts);
	}

	/**
	 * Generates the output for the remaining arguments.
	 */
	public void runBody() throws Exception
	{
		// Options were already parsed by Tool, so only the remaining non-option arguments reach
		// the generator.
		generator.generate(opts.args());
	}

}
