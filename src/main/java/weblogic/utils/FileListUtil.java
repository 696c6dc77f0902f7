/*
 * Walks a directory tree recursively. It applies a FileEncoder to every file, or only to files
 * whose paths end in one of the given suffixes, or prints the tree: each directory's canonical
 * path, then its files indented by a tab. Each call catches its own exceptions and prints them.
 */
package weblogic.utils;

import java.io.File;

public class FileListUtil
	{
		public static void encodeAllFiles( String directoryName, FileEncoder encoder )
			{
			try {
				File file = new File( directoryName );
				// list returns null for a non-directory or an unreadable one; the resulting
				// exception is caught below. Because each recursive call catches its own, sibling
				// entries are still processed.
				String dirList[] = file.list();
				for (int i = 0; i < dirList.length; i++) {
					File child = new File( file.getPath(), dirList[i] );
					if ( child.isDirectory() )
					{
						encodeAllFiles( child.getPath(), encoder );
					}
					else {
						System.out.println("Converting file: " + child.getPath() );
						encoder.encodeFile( child.getPath() );
					}
				}
			}
			catch ( Exception e ){  System.out.println( "Exception enumerating file names: " + e ); }
		}

		public static void encodeAllFiles( String directoryName, FileEncoder encoder, String suffixList[] )
		{
			try {
				File file = new File( directoryName );
				String dirList[] = file.list();
				for ( int i = 0; i < dirList.length; i++ ) {
					File child = new File( file.getPath(), dirList[i] );
					if ( !child.isDirectory() )
					{
						// Matching is on the whole path, so a suffix such as ".java" also matches
						// a name like a.x.java.
						for ( int j = 0; j < suffixList.length; j++ )
						{
							if ( child.getPath().endsWith( suffixList[j] ) )
								{
								// Ending the loop this way encodes a file once, even if several
								// suffixes match it.
								j = suffixList.length; // break out of inner loop
								System.out.println("Converting file: " + child.getPath() );
								encoder.encodeFile( child.getPath() );
							}
						}
					}
					else {
						encodeAllFiles( child.getPath(), encoder, suffixList );
					}
				}
			}
			catch ( Exception e ){  System.out.println( "Exception enumerating file names: " + e ); }
		}

		public static void listAllFiles( String directoryName )
			{
			try {
				File file = new File( directoryName );
				System.out.println( file.getCanonicalPath() );
				String dirList[] = file.list();
				for (int i = 0; i < dirList.length; i++) {
					File child = new File( file.getPath(), dirList[i] );
					if ( child.isDirectory() )
					{
						listAllFiles( child.getPath() );
					}
					else {
						System.out.println("\t" + child );
					}
				}
			}
			catch ( Exception e ){  System.out.println( "Exception enumerating file names: " + e ); }
		}

		/**
		 * Lists the tree under args[0], or under the JVM working directory when no argument is
		 * given.
		 */
		public static void main(String[] args)
			{
			String baseDir;
			if ( args.length == 0 )
				baseDir = System.getProperty("user.dir");
			else
				baseDir = args[0];

			FileListUtil.listAllFiles( baseDir );
		}
}
