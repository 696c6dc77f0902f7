package weblogic.servlet.jhtmlc;

/**
 * Implemented by parts of a page that emit Java source; EOL is a fixed "\n" on every platform.
 */
public interface Section {
	public static final String EOL = "\n";
	
	/**
	 * Converts an object to its corresponding Java source code and returns
	 * it.
	 * @return Corresponding String of Java source code
	 */
	public String toCode();
}
