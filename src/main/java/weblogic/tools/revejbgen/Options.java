package weblogic.tools.revejbgen;

public class Options {
	
	private static String m_outputPath = "d:\\t\\revejbgen\\";			// -d option
	private static boolean m_isVerbose = false;							// -v option
	private static String m_classPrefix = null;							// -classPrefix option
	
	private static boolean getBooleanOption(String[] args, String option, boolean default_value) {
		for (int i=0; i<args.length; i++) {
			if (args[i].equals(option)) {
				return true;
			}
		}
		return default_value;
	}
	
	public static String getClassPrefix() {
		return m_classPrefix;
	}
	
	public static String getOutputPath() {
		return m_outputPath;
	}
	
	private static String getStringOption(String[] args, String option, String default_value) {
		// Checks every index, so an option is found wherever it appears, even after a flag such
		// as -v. An option given last throws
		// ArrayIndexOutOfBoundsException.
		for (int i=0; i<args.length; i++) {
			if (args[i].equals(option)) {
				// "none" gives an empty string, letting a user clear a value whose default is not
				// empty.
				if ("none".equals(args[i+1])) {
					return "";
				} else {
					return args[i + 1];
				}
			}
		}
		return default_value;
	}

	public static boolean isVerbose() {
		return m_isVerbose;
	}
	
	public static String readOptions(String[] args) {
		// The default of "" replaces the initial value of m_outputPath whenever options are read.
		m_outputPath = getStringOption(args, "-d", "");
		m_isVerbose = getBooleanOption(args, "-v", false);
		m_classPrefix = getStringOption(args, "-classPrefix", "Base");		
		// The jar name must be the last argument.
		String jarname = args[(args.length -1)];
		return jarname;
	}
		
}
