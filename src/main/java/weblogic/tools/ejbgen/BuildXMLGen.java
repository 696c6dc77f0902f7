/*
 * Writes a default Ant build file for the ejbgen task. createDefaultProperties scans the directory
 * holding the output file, and every directory below it, for names ending in EJB.java or
 * Bean.java. It joins their relative paths with commas and adds guessed source, jar and
 * temporary-directory values, each key prefixed with "ejbgen.". createDefaultBuildFile then writes
 * each property as an attribute of one ejbgen element, without the prefix. Attribute order follows
 * the iteration order of the Properties keys, not the order in which they were set.
 */
package weblogic.tools.ejbgen;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class BuildXMLGen {

    public static void createDefaultBuildFile(File outputFile)
	throws FileNotFoundException, IOException {
	ppp("Generating " + outputFile);
	Properties props = createDefaultProperties(outputFile);

	PrintWriter out = 
	    new PrintWriter(new BufferedWriter(new FileWriter(outputFile)));
	out.println("<project name=\"TestEJBGenAntTask\" default=\"all\">");
	out.println("  <taskdef name=\"ejbgen\" classname=\"weblogic.ant.taskdefs.j2ee.Ejbgen\"/>");
	out.println("    <target name=\"all\" >");

	out.println("    <ejbgen");
	for (Iterator it = props.keySet().iterator(); it.hasNext(); ) {
	    String name = (String)it.next();
	    String value = props.getProperty(name);
	    // Strips the "ejbgen." prefix added by setProperty, so "ejbgen.srcPath" becomes the
	    // attribute name "srcPath".
	    String suffix = name.substring(name.indexOf(".") + 1);
	    out.println("      " + suffix + " = \"" + value + "\"");
	}
	out.println("      />");
	out.println("  </target>");
	out.println("</project>");
	out.close();
    }

    public static 
	Properties createDefaultProperties(File outputBuildFile) {    
	Properties props = new Properties();
	// The found paths are joined with commas, e.g. "FooBean.java,com/acme/BarEJB.java"; with no
	// matches the ejbs value is an empty string.
	List ejbtypes = findEJBGenClasses(outputBuildFile);
	StringBuffer ejbs = new StringBuffer();
	boolean first = true;
	for (Iterator it = ejbtypes.iterator(); it.hasNext(); ) {
	    String ejb = (String)it.next();
	    if (!first) {
		ejbs.append(",");
	    }
	    first = false;
	    ejbs.append(ejb);
	}
	setProperty(props, "ejbs", ejbs.toString());

	// guess src path
	File srcDir = new File("src");
	// Checked relative to the working directory, not to the directory of the output file.
	String srcdir = srcDir.exists() ? "src" : ".";
	setProperty(props, "srcPath", srcdir);
	setProperty(props, "outputJar", "project.jar");
	setProperty(props, "tmpDir", "gen");

	return props;
    }

    public static List findEJBGenClasses(File outputBuildFile) {
	List types = new ArrayList();
	// The absolute path is taken first so that a bare name such as "build.xml" still has a parent
	// directory to scan.
	findEJBGenClasses(outputBuildFile.getAbsoluteFile().getParentFile(), 
			  "", types);
	return types;
    }

    private static void findEJBGenClasses(File dir, String prefix, List types) {
	// list() returns null for an unreadable or missing directory; such a directory is skipped.
	String[] s = dir.list(new FilenameFilter() {
		public boolean accept(File d, String fn) {
		    return fn.endsWith("EJB.java") || fn.endsWith("Bean.java");
		}});
	if (s != null && s.length > 0) {
	    for (int i=0; i<s.length; i++) {
		File f = new File(s[i]);
		// Top-level files get no leading slash, e.g. "FooBean.java", because the root prefix is
		// empty.
		String suffix = "".equals(prefix) ? f.getPath() : prefix + "/" + f.getPath();
		ppp("FOUND " + suffix);
		types.add(suffix);
	    }
	} 
	// Recurses into every subdirectory, including those that already held matches.
	File[] dirs = dir.listFiles();
	for (int i=0; dirs != null && i<dirs.length; i++) {
	    if (dirs[i].isDirectory()) {
		String path = dirs[i].getName();
		if (!"".equals(prefix)) {
		    path = prefix + "/" + path;
		}
		findEJBGenClasses(dirs[i], path, types);
	    }
	}
    }

    public static void main(String args[]) {
	String outputBuildFile = "build.xml";
	// Without an argument the file is written as build.xml in the working directory.
	if (args.length > 0) {
	    outputBuildFile = args[0];
	}
	try {
	    createDefaultBuildFile(new File(outputBuildFile));
	} catch (FileNotFoundException exc) {
	    exc.printStackTrace();
	} catch (IOException exc) {
	    exc.printStackTrace();
	}
    }

    private static void ppp(String msg)
    {
	System.out.println("[BuildXMLGen] " + msg);
    }

    private static void setProperty(Properties props, 
				    String name, String value) {
	props.put("ejbgen." + name, value);
    }
}
