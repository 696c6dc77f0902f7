package weblogic.tools.ui;

/**
 * Offers a common static strategy to set all debugging output flags from a single
 * flag.
 */
public final class DebugManager {
	
	private static final String GLOBAL_DEBUG_KEY = "global.debug";

	/**
	 * Returns the value indicating if global or specific debugging for a single
	 * class should be shown.
	 * @param specificToClassDebugFlag the class-specific flag check
	 * @return <code>boolean</code> return value
	 */
	public static boolean get(final String specificToClassDebugFlag) {
		// True when either the class-specific system property or "global.debug" is "true",
		// ignoring case.
		boolean debug = Boolean.getBoolean(specificToClassDebugFlag) ||
				Boolean.getBoolean(GLOBAL_DEBUG_KEY);
		return debug;
	}

}
