/*
 * Re-encodes a file in place: reads it as ISO-8859-1, writes the characters in the platform
 * default encoding to name_ebcdic, then swaps that copy in.
 */
package weblogic.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileEncoderEBCDIC implements FileEncoder
	{
	public void encodeFile( String filePathName )
		{
		// The name_orig backup left by an earlier run makes any later call skip the file.
		File renameFile = new File( filePathName + "_orig" ); // used to detect if it has been run before

		if ( renameFile.exists() )
			{
			System.out.println( "File bypassed; already converted." );
			return;
		}

		try
			{
			File targetFile = new File( filePathName );
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream( targetFile ),"8859_1"));
			File writeFile = new File( filePathName + "_ebcdic" );
			try
				{
				// No charset is given here, so output bytes depend on the JVM default encoding.
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream( writeFile ) ));
				try
					{
					int inputInt;
					while ( (inputInt = reader.read()) != -1 )
						writer.write( (char)inputInt );
				}
				finally
					{
					writer.close();
				}
			}
			finally
				{
				reader.close();
			}

			// The original becomes the backup first, then the copy takes its name; failures are
			// only printed, and both renames are attempted.
			if ( !targetFile.renameTo( renameFile ) ) System.out.println( "Unable to rename " + targetFile + " to " + renameFile );
			if ( !writeFile.renameTo( targetFile ) )  System.out.println( "Unable to rename " + writeFile + " to " + targetFile );
		}
		catch ( Exception e ){
			System.out.println( "Error in EBCDIC conversion on file: " + filePathName );
			System.out.println( "Exception encountered: " + e );
		}
	}

	public static void main(String[] args)
		{
		if ( args.length > 0 ) (new FileEncoderEBCDIC()).encodeFile( args[0] );
	}
}
