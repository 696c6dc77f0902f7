/*
 * Throws a RuntimeException with a message whenever a checked condition is false.
 */
package weblogic.tools.revejbgen;

public class Debug {
	public static void assertion(boolean b) {
		if (!b) {
			assertion(b, "");
		}
		
	}
	
	public static void assertion(boolean b, String s) {
		if (!b) {
			throw new RuntimeException("Assertion Failed:" + s);
		}
	}

}
