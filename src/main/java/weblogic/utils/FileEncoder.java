/*
 * Contract for converting one file, given by its path.
 */
package weblogic.utils;

public interface FileEncoder
	{
	public abstract void encodeFile( String filePathName );
}
