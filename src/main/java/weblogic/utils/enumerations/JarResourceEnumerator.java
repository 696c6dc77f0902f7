/*
 * Walks the entries of an open zip archive and hands out the names that pass the inherited include
 * and exclude checks, closing the archive on request.
 */
package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class JarResourceEnumerator extends ResourceEnumerator {

	ZipFile zf;
	Enumeration entries;

	JarResourceEnumerator( ZipFile zf, String include[], String exclude[] ) {

		super( include, exclude );
		this.zf = zf;
		entries = zf.entries();
	}

	public void close() {

		// failures on close are ignored
		try{
		zf.close();
		} catch( Exception e ){
		}
	}

	public String getNextURI() {
	
		// get and return first acceptable filename, or return null
		while ( entries.hasMoreElements() ) {

			String entry = ((ZipEntry)entries.nextElement()).getName();

			// Entries that fail either check are skipped, and null is returned once the entries
			// run out.
			if ( shouldMatch( entry ) && (!shouldIgnore( entry )) ) {
				return entry;
			}
		}
		return null;
	}

}
