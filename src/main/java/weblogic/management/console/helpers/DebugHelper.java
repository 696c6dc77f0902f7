package weblogic.management.console.helpers;

import weblogic.management.console.catalog.Catalog;

/**
 * This class is intended to make it standard to add "if debug"
 * statements to a java file, according to the status of this class.<P>
 *
 * The debug methods produce output only when debugging has been enabled
 * with setDebugEnabled(true) or FORCE_DEBUG is true.<P>
 */
public final class DebugHelper extends Helper {

	private static boolean FORCE_DEBUG = false;
	/**
	 * Static, so enabling debugging affects every DebugHelper in the JVM, not only the current
	 * request.
	 */
	private static boolean mDebugEnabled = false;

	DebugHelper () {
	}

	public final void debug ( String pString ) {
		// Either flag enables output; FORCE_DEBUG is not changed anywhere in this class.
		if (mDebugEnabled || FORCE_DEBUG) {
			System.out.println( pString );
		}
	}

	public final void debug ( String pString, Throwable t ) {
		if (mDebugEnabled || FORCE_DEBUG) {
			debug( pString );
			debug( t );
		}
	}

	public final void debug ( String pHeader, String[] pStrings ) {
		if (mDebugEnabled || FORCE_DEBUG) {
			debug( pHeader );
			// Throws NullPointerException on a null array, but only while debugging is on.
			for ( int i=0; i < pStrings.length; i++ ) {
				debug( pStrings[i] );
			}
		}
	}

	public final void debug ( Throwable t ) {
		if (mDebugEnabled || FORCE_DEBUG) {
			t.printStackTrace();
		}
	}

	/**
	 * Indicates whether debugging has been enabled.<P>
	 *
	 * @return true if debugging is enabled, else false.
	 */
	static boolean isDebugEnabled () {
		return mDebugEnabled;
	}

	/**
	 * Reports when the given key is missing from the catalog.
	 *
	 * @param pKey the key that could not be found.
	 * @param pCatalog the catalog where the key is missing.
	 */
	public void reportMissingText ( String pKey, Catalog pCatalog ) {
		if (mDebugEnabled || FORCE_DEBUG) {
			debug( "Catalog: no text found for '" + pKey + "' in " + pCatalog.getName() );
		}
	}

	/**
	 * Enables or disables debugging.
	 *
	 * @param pEnabled true if debugging should be enabled, or false to disable.
	 */
	static void setDebugEnabled ( boolean pEnabled ) {
		mDebugEnabled = pEnabled;
	}

}
