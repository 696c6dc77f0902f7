/*
 * Process-wide settings held in static fields with plain getters and setters: an output path that
 * is null until set, and two flags that start false.
 */
package weblogic.marathon.old.model;

public class Options {
	private static String m_outputPath;
	private static boolean m_isIgnorePackage;
	private static boolean m_isPFD2 = false;

	public static String getOutputPath() {
		return m_outputPath;
	}
	public static boolean isIgnorePackage() {
		return m_isIgnorePackage;
	}
	public static boolean isPFD2() {
		return m_isPFD2;
	}
	public static void setIgnorePackage(boolean b) {
		m_isIgnorePackage = b;
	}
	public static void setOutputPath(String string) {
		m_outputPath = string;
	}
	public static void setPFD2(boolean b) {
		m_isPFD2 = b;
	}
}
