/*
 * Static helpers for generating code and deployment descriptors: turning dotted class names into
 * file paths, opening output writers under a directory built from Options, building indentation
 * strings and XML method elements, and reshaping field and type names. getPrintWriter relies on
 * createDir to make the target directory before the FileWriter opens the file. The methods share
 * no mutable state; m_spaces is a fixed lookup table read only by indent.
 */
package weblogic.marathon.old.model;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

public class Utils {

	/**
	 * Entry k holds 2*k spaces for k from 0 to 5, so indent can index it by half the requested
	 * width.
	 */
	private static final String[] m_spaces = {
			"",
			"  ",
			"    ",
			"      ",
			"        ",
			"          "
	};
	
  /**
   * Replaces each period with File.separatorChar by peeling off one leading segment per pass, so
   * "javax.ejb.SessionBean" becomes "javax/ejb/SessionBean" where the separator is '/'; null gives
   * an empty string.
   */
  public static String classToPath(String s) {
		String clss = "";
	  if(s != null) {
	    int periodIndex = s.indexOf(".");
	    for(; periodIndex != -1; periodIndex = s.indexOf(".")) {
	      clss = clss + s.substring(0, periodIndex) + File.separatorChar;
	      s = s.substring(periodIndex + 1);
	    }
	    clss = clss + s;
	  }
    return clss;
  }
	
	public static void closeApplication() {
			System.exit(0);
	}
	
	public static void createDir(String dirName) {
		if(dirName != null && dirName.length() > 0) {
			File dir = new File(dirName);
			if(!dir.exists()) {
				if(!dir.mkdirs()) {
					throw new RuntimeException(
							"Couldn't create directory \"" +
							dirName + "\"");
				}
			}
		}
	}
	
	public static PrintWriter getPrintWriter(String packageName,
																					 String fileName) 
																	throws IOException
	{
		String fname = fileName;
		String outputPath = "";
		
		String opt = Options.getOutputPath();
		if(opt != null && !"".equals(opt)) {
			outputPath = opt;
			fname = outputPath + fileName;
		}
		
		// When the package is honoured, the path is output path plus package plus separator, so
		// "gen/" with "pkg" and "A.java" gives "gen/pkg/A.java"; when it is ignored, the file goes
		// straight under the output path.
		if(!Options.isIgnorePackage()) {
			if(packageName != null && !"".equals(packageName)) {
				outputPath = outputPath + packageName + File.separatorChar;
			}
			fname = outputPath + fileName;
		}
		// The directory must exist before FileWriter opens the file; an empty outputPath is
		// skipped by createDir, so the file lands in the working directory.
		Utils.createDir(outputPath);
		Debug.say("Creating " + fname);
		return new PrintWriter(new BufferedWriter(new FileWriter(fname)));
	}
	
	/**
	 * Widths below 10 come from the table at i/2, so odd widths round down: 5 gives four spaces
	 * and 9 gives eight. Widths of 10 and above build exactly i spaces.
	 */
	public static String indent(int i) {
		if(i < 10) {
			return m_spaces[i/2];
		}
		StringBuffer sb = new StringBuffer();
		for(int idx = 0; idx < i; idx++) {
			sb.append(" ");
		}
		return sb.toString();
	}
	
	public static boolean isPrimitive(String s) {
		return "int".equals(s) ||
						"double".equals(s) ||
						"float".equals(s) ||
						"char".equals(s) ||
						"long".equals(s);
	}

	public static void main(String[] args) {
		System.out.println(classToPath("javax.ejb.SessionBean"));
	}
	
	/**
	 * Emits a method element indented 4, 6 and 8 spaces; the method-params block appears only when
	 * params is non-empty, with one method-param per parameter type in order.
	 */
	public static StringBuffer methodToXML(String iface, 
																				 String ejbName,
																				 String methodName, 
																				 Parameter[] params)
	{
		StringBuffer sb = new StringBuffer();
		String i0 = "    ";
		String i1 = i0 + "  ";
		String i2 = i1 + "  ";
		sb.append(i0).append("<method>\n");
		sb.append(xml(i1, "ejb-name", ejbName));
		sb.append(xml(i1, "method-intf", iface));
		sb.append(xml(i1, "method-name", methodName));
		if(params.length > 0) {
			sb.append(i1).append("<method-params>\n");
			for(int idx = 0; idx < params.length; idx++) {
				sb.append(xml(i2, "method-param", params[idx].getType()));
			}
			sb.append(i1).append("</method-params>\n");
		}
		sb.append(i0).append("</method>\n");
		return sb;
	}
	
	/**
	 * Capitalises the first character and prepends prefix, so ("get", "name") gives "getName"; str
	 * must be non-empty.
	 */
	public static String prefixField(String prefix, String str) {
		char firstLetter = Character.toUpperCase(str.charAt(0));
		return prefix + firstLetter + str.substring(1);
	}

	public static String[] removeRemoteExceptions(String[] args) {
		Vector v = new Vector();
		for (int idx = 0; idx < args.length; idx++) {
			// Drops every entry containing the substring "RemoteException" anywhere and keeps the
			// rest in their original order.
			if (!(args[idx].indexOf("RemoteException") != -1)) {
				v.add(args[idx]);
			}
		}
		
		String[] additional = new String[v.size()];
		v.toArray(additional);
		return additional;
	}
	
	public static String rewriteType(String type) {
		String retVal = type;
		String searchFor = "java.lang.";
		// Strips the prefix only at the start of the string, so "java.lang.String" becomes
		// "String" and "java.lang.reflect.Method" becomes "reflect.Method".
		if(type.indexOf(searchFor) == 0) {
			retVal = type.substring(searchFor.length());
		}
		return retVal;
	}

	/**
	 * Reverses prefixField: ("get", "getName") gives "name". A str not starting with prefix
	 * throws, and str must be longer than prefix.
	 */
	public static String unprefixField(String prefix, String str) {
			if(str.indexOf(prefix) != 0) {
				throw new RuntimeException("Field '" + str + "' does not start with '" +
																		prefix + "'");
			}
			int len = prefix.length();
			char firstLetter = Character.toLowerCase(str.charAt(len));
			return firstLetter + str.substring(len + 1);
	}

	/**
	 * Writes indent, the opening tag, val exactly as given, the closing tag and a newline.
	 */
	public static String xml(String indent, String tag, String val) {
		return new StringBuffer()
						.append(indent)
						.append("<")
						.append(tag)
						.append(">")
						.append(val)
						.append("</")
						.append(tag)
						.append(">\n")
						.toString();
	}
	
}
