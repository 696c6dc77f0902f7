/*
 * Command-line tool that lists, installs, renews and removes licenses, which are kept both as an
 * entry inside product jar files and as a text license file that a helper class locates. The first
 * argument picks one of five actions in dispatch. Each action works on one jar path given as an
 * extra argument or, without it, on two built-in jar names in turn. Renewal copies a jar's license
 * entry to the base directory, merges its product sections into the license file, then rebuilds
 * the jar with that file as its first entry. Removing a license entry instead rebuilds the jar
 * through a temporary copy, and copyFile copies the rebuilt jar back over the original. Most
 * failures print guidance to standard error and end the process with exit code 0.
 */
package com.dorrotor.license;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

/**
 * Command-line tool that lists, installs and removes the licenses that are
 * stored inside the product jar files.
 */
public class JintegraLicenseTool implements LicenseCommand
{

	protected static final String stringConstant1 = "";
	protected static final String stringConstant2 = "";
	protected static final String stringConstant3 = "";
	protected static final String stringConstant4 = "";
	protected static final String stringConstant5 = "";
	protected static final String stringConstant6 = "";
	protected static final String stringConstant7 = "";
	protected static final String stringConstant8 = "";
	protected static final String stringConstant9 = "";
	protected static final String stringConstant10 = "";
	protected static final String stringConstant11 = "";
	protected static final String stringConstant12 = "";
	protected static final String stringConstant13 = "";
	protected static final String stringConstant14 = "";
	protected static final String stringConstant15 = "";
	protected static final String stringConstant16 = "";
	protected static final String stringConstant17 = "";
	protected static final String stringConstant18 = "";
	protected static final String stringConstant19 = "";
	protected static final String stringConstant20 = "";
	protected static final String stringConstant21 = "";
	protected static final String stringConstant22 = "";

	/**
	 * Directory, read from a system property, into which the license file
	 * is extracted.
	 */
	protected String baseDirectory;


	/**
	 * Constructs a license tool.
	 */
	protected JintegraLicenseTool()
    {
		// Read once per tool instance; downloadLicenseJar builds its extraction path from this
		// value, so the property must be set before the tool is constructed.
		baseDirectory = System.getProperty(decode(""));
	}


	/**
	 * Executes this command given the specified arguments.
	 *
	 * @param  args  the arguments to this command
	 */
	protected void execute(String args[])
    {
		// Delegates directly; exceptions that escape dispatch reach main, which prints them with a
		// stack trace.
		dispatch(args);
    }


	/**
	 * Dispatches the correct method to handle the arguments given.
	 *
	 * @param   args	    the arguments passed in from the command line
	 */
	private void dispatch(String args[]) {
		// With no arguments only usage text is printed and no file is read or changed.
		if( args.length == 0) {
		    System.err.println(decode(""));
		    System.err.println(decode(""));
		}
		else if( args[0].equals(decode(""))) {
		    // Listing branch: before any license is loaded, each jar to check must carry a license
		    // entry, otherwise guidance is printed and the method returns early.
		    printHeader();
		    if( args.length == 2) {
			System.err.println(decode("") + args[1] + decode(""));
			if( !hasLicenseEntry(args[1])) {
			    System.err.println(decode("") + args[1]);
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    return;
			}
		    }
		    else {
			System.err.println(decode(""));
			if( !hasLicenseEntry(decode("")) ) {
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    return;
			}
			System.err.println(decode(""));
			if( !hasLicenseEntry(decode("")) ) {
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			    return;
			}
		    }

		    // initialize runs before the Container lookup that yields the license vector; any
		    // exception here, including a failed cast, prints guidance and ends the process with
		    // code 0.
		    try {
			JintegraLicenseManager manager = new JintegraLicenseManager();
			manager.initialize();
			SecureVector licenses = (SecureVector)Container.getValue(decode(""));

			System.err.println();
			System.err.println(decode(""));
			System.err.println(decode(""));
			// Each element is cast to the product-specific license type; SecureVector's size and
			// elementAt take this tool as their first argument.
			for(int i = 0; i < licenses.size(this); i++) {
			    JintegraProductSpecificLicenseImpl license = (JintegraProductSpecificLicenseImpl)licenses.elementAt(this, i);
			    printLicense(license);
			    System.err.println(decode(""));
			}
		    }
		    catch (Exception e) {
			System.err.println(decode(""));
			System.err.println(decode(""));
			System.err.println(decode(""));
			System.err.println(decode(""));
			System.err.println(decode(""));
			System.err.println(decode(""));
			System.exit(0);
		    }
		}
		else if( args[0].equals(decode(""))) {
		    // For each jar the order is fixed: extract its license entry, merge that into the
		    // license file, then rebuild the jar around the merged file; temporary files are
		    // removed only once, after the last jar.
		    try {
			printHeader();
			System.err.println(decode(""));
			if( args.length == 2) {
			    System.err.println(decode("") + args[1] + decode(""));
			    downloadLicenseJar(args[1]);
			    rewriteLicenseFile();
			    writeJarWithEntry(args[1]);
			    cleanupTempFiles();
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			}
			else {
			    System.err.println(decode(""));
			    // Without a jar argument the same three steps run for two built-in names in turn;
			    // an exception in the first jar skips the second because control leaves the try
			    // block.
			    downloadLicenseJar(decode(""));
			    rewriteLicenseFile();
			    writeJarWithEntry(decode(""));
			    System.err.println(decode(""));
			    downloadLicenseJar(decode(""));
			    rewriteLicenseFile();
			    writeJarWithEntry(decode(""));
			    cleanupTempFiles();
			    System.err.println(decode(""));
			    System.err.println(decode(""));
			}
		    }
		    catch (Exception e) {
			System.err.println(decode("") + e.getMessage());
			e.printStackTrace();
		    }
		}
		else if( args[0].equals(decode(""))) {
		    // Needs a product name in args[1]; with a third argument only that jar is processed,
		    // otherwise both built-in jars are.
		    if( args.length >= 2) {
			try {
			    printHeader();
			    if( args.length == 3) {
				System.err.println(decode("") + args[2] + decode(""));
				// The jar's entry is extracted, the product's section is stripped from the license
				// file, and the jar is rebuilt around the edited file.
				downloadLicenseJar(args[2]);
				System.err.println(decode("") + args[1] + decode("") + args[2] + decode(""));
				removeLicense(args[1]);
				writeJarWithEntry(args[2]);
			    }
			    else {
				System.err.println(decode(""));
				downloadLicenseJar(decode(""));
				System.err.println(decode("") + args[1] + decode("") + decode("") + decode(""));
				removeLicense(args[1]);
				writeJarWithEntry(decode(""));
				System.err.println(decode(""));
				downloadLicenseJar(decode(""));
				System.err.println(decode("") + args[1] + decode("") + decode("") + decode(""));
				removeLicense(args[1]);
				writeJarWithEntry(decode(""));
			    }
			    deleteTempFile();
			}
			catch (Exception e) {
			    System.err.println(decode("") + e.getMessage());
			    e.printStackTrace();
			}
		    }
		    else {
			// Fewer than two arguments prints usage text only.
			System.err.println(decode(""));
		    }
		}
		else if( args[0].equals(decode(""))) {
		    // Fresh install: installLicense refuses a jar that already has a license entry and
		    // otherwise rebuilds it with the license file; deleteTempFile runs after the last jar.
		    try {
			printHeader();
			System.err.println(decode(""));
			if( args.length == 2) {
			    System.err.println(decode("") + args[1] + decode(""));
			    installLicense(args[1]);
			    deleteTempFile();
			}
			else {
			    System.err.println(decode(""));
			    installLicense(decode(""));
			    System.err.println(decode(""));
			    installLicense(decode(""));
			    deleteTempFile();
			}
		    }
		    catch (Exception e) {
			System.err.println(decode("") + e.getMessage());
			e.printStackTrace();
		    }
		}
		else if( args[0].equals(decode(""))) {
		    // Drops the license entry from the named jar, or from both built-in jars, without
		    // reading or changing the license file.
		    try {
			printHeader();
			System.err.println(decode(""));
			if( args.length == 2) {
			    System.err.println(decode("") + args[1] + decode(""));
			    removeEntryFromJar(args[1]);
			}
			else {
			    System.err.println(decode(""));
			    removeEntryFromJar(decode(""));
			    System.err.println(decode(""));
			    removeEntryFromJar(decode(""));
			}
		    }
		    catch (Exception e) {
			System.err.println(decode("") + e.getMessage());
			e.printStackTrace();
		    }
		}
		else {
		    // An unknown first argument is echoed back with usage text.
		    System.err.println(decode("") + args[0]);
		    System.err.println(decode(""));

		}

	}

	/**
	 * Prints out the specified license information to the standard
	 * error stream.
	 *
	 * @param   license [in]    product specific license
	 */
	private void printLicense(JintegraProductSpecificLicenseImpl license)
    {
	// Fields are read directly from the license object; the expiry check runs only for one license
	// type, the one that carries a valid-day count.
	System.err.println(decode("") + license.product);
	System.err.println(decode("") + license.version);
	System.err.println(decode("") + license.terms.type);
	if( license.terms.type.equals(decode("")) ) {
	    System.err.println(decode("") + license.validDays + decode(""));
	    if( isExpired(license.terms.timestamp, license.validDays) ) {
		System.err.println(decode(""));
	    }
	}
	// The timestamp is parsed as milliseconds since the epoch; a non-numeric value throws
	// NumberFormatException, which the listing branch's catch handles.
	Date licenseDate  = new Date(Long.parseLong(license.terms.timestamp));
	// Formatted in the default locale's long date style.
	System.err.println(decode("") + DateFormat.getDateInstance(DateFormat.LONG).format(licenseDate));

    }

	/**
	 * Prints out the displayed header for this command line tool.
	 */
	private void printHeader(){
	    System.err.println(decode(""));
	    System.err.println(decode(""));
	}

	/**
	 * Returns true if more than the given number of days have passed since
	 * the date held in the value, or if the value is not a number.
	 *
	 * @param	value   a string holding the date in milliseconds
	 * @param	days    the number of days the date stays valid
	 * @return  true if and only if the supplied value has expired
	 */
	private boolean isExpired( String value, int days)
    {
	try {
	    String dateString = value;
	    // Elapsed time is taken in whole seconds and compared with days times 86400; with days 30
	    // the limit is 2,592,000, so a 31-day-old stamp gives 2,678,400 and returns true, while a
	    // stamp in the future gives a negative value and returns false.
	    Date startDate  = new Date(Long.parseLong(dateString));
	    Date now = new Date();
	    long val = (now.getTime() - startDate.getTime()) / 1000;
	    if( val > days * 24 * 60 * 60) {
		return(true);
	    }
	    else {
		return(false);
	    }
	}
	catch (NumberFormatException e) {
	    // A timestamp that is not a number counts as expired.
	    return(true);
	}


    }

	/**
	 * Command-line entry point.
	 *
	 * @param   args  the input arguments to be passed to the
	 *                {@link #execute(String[])}
	 */
	public static void main( String args[])
	{
	    try {
		// Exceptions from constructing or running the tool are reported here; the System.exit
		// calls inside the tool end the process without reaching this handler.
		JintegraLicenseTool tool = new JintegraLicenseTool();
		tool.execute(args);
		tool = null;
	    }
	    catch (Exception e) {
		System.err.println(decode(""));
		System.err.println(decode("") + e.getMessage());
		e.printStackTrace();
	    }
	}

	/**
	 * Removes the section of the given product from the license file.
	 * Exits the process when the product is not found.
	 */
	private void removeLicense( String product ) throws FileNotFoundException, IOException {
	    // The license file lives in a directory found by the helper; if no directory is found, the
	    // process ends.
	    String licenseDirName = JintegraHelpers.findDirectory(decode(""));

	    if (null == licenseDirName) {
		System.err.println(decode(""));
		System.err.println(decode(""));
		System.exit(0);
	    }

	    // Start marker of the product's section; a line matches only if it equals this text
	    // exactly.
	    String line = decode("") + product + "" + decode("");
	    File licFile = new File( licenseDirName + JintegraHelpers.fileSeparator + decode("") );
	    FileInputStream fis = new FileInputStream( licFile );
	    BufferedInputStream bis = new BufferedInputStream( fis );
	    BufferedReader br = new BufferedReader( new InputStreamReader( bis ) );

	    // The filtered content goes to a sibling temporary file, first deleted if one is left from
	    // an earlier run; it later replaces the license file.
	    File licFileTmp = new File( licenseDirName + JintegraHelpers.fileSeparator + decode("") );
	    boolean fileExists = licFileTmp.exists();
	    if( ( fileExists == true ) ) {
		licFileTmp.delete();
	    }

	    licFileTmp.createNewFile();

	    FileOutputStream fos = new FileOutputStream( licFileTmp );
	    BufferedOutputStream bos = new BufferedOutputStream( fos );
	    BufferedWriter bof = new BufferedWriter( new OutputStreamWriter( bos ));

	    // Lines from the product's line up to the closing line are skipped
	    boolean copy = true;
	    // Skipping runs from the start marker through the first closing line after it, and that
	    // closing line is dropped too, because copy turns true only after the line is handled;
	    // lines A, start, x, end, B yield A and B.
	    boolean foundEntry = false;
	    while( true ) {
		String s = br.readLine();
		if( null == s ) {
		    break;
		}
		if( s.equals(line) ) {
		    foundEntry = true;
		    copy = false;
		}
		if( copy == true ) {
		    String comp = s + "\n";
		    bof.write( comp, 0, comp.length() );
		    continue;
		}

		if( s.equals(decode("")) ) {
		    copy = true;
		}
	    }

	    // Flushed before the streams close so buffered lines reach the temporary file.
	    bof.flush();

	    // Close input stream
	    br.close();
	    br = null;
	    bis.close();
	    bis = null;
	    fis.close();
	    fis = null;
	    // Close input stream

	    // Close out put stream
	    fos.close();
	    fos = null;
	    bos.close();
	    bos = null;
	    bof.close();
	    bof = null;
	    // Close out put stream

	    System.gc();

	    // The license file is replaced by the filtered copy only after both files are closed.
	    licFile.delete();
	    licFileTmp.renameTo( licFile );

	    // The file is replaced even when the product was not found; in that case the process then
	    // ends with code 0.
	    if( foundEntry == true ) {
		System.err.println(decode("") + product + decode(""));
	    }
	    else {
		System.err.println(decode("") + product + decode(""));
		System.err.println(decode(""));
		System.exit(0);
	    }
	}


	/**
	 * Merges the license sections read from the extracted license file
	 * into the existing license file.
	 */
	private void rewriteLicenseFile() throws FileNotFoundException, IOException {

	    String licenseDirName = null;
	    String line = null;
	    String referenceLine = null;
	    // Holds one snippet per section of the extracted file, in file order.
	    Vector renewableLicenseVector = new Vector();

	    // Reading license file
	    licenseDirName = JintegraHelpers.findDirectory(decode(""));

	    if (null == licenseDirName) {
		System.err.println(decode(""));
		System.err.println(decode(""));
		System.exit(0);
	    }

	    line = null;
	    int lineNo = 1;


	    // First pass reads the extracted license file; if it is absent, the process ends.
	    File licFile = new File( licenseDirName + JintegraHelpers.fileSeparator + decode("") );
	    boolean fileExists = licFile.exists();

	    if( fileExists == false ) {
		System.err.println(decode(""));
		System.err.println(decode(""));
		System.err.println(decode(""));
		System.exit(0);
	    }

	    FileInputStream fis = new FileInputStream( licFile );
	    BufferedInputStream bis = new BufferedInputStream( fis );
	    BufferedReader br = new BufferedReader( new InputStreamReader( bis ) );
	    boolean entryMissing = true;
	    // Snippet being filled: each matching prefix line stores its text with a prefix prepended,
	    // a later line of the same kind overwrites an earlier one, and the closing line queues the
	    // snippet and starts a new one.
	    JintegraLicenseTool$ProdSnippetInfo productSnippetInfo = new JintegraLicenseTool$ProdSnippetInfo(this);
	    while( true ) {
		line = br.readLine();
		if( null == line ) {
		    break;
		}
		boolean res = false;

		if( lineNo == 3 ) {
		    referenceLine = line;
		}

		res = startsWithPrefix(decode(""), line);
		if( res == true ) {
		    productSnippetInfo.startLine = decode("") + line;
		    // Only a start line clears entryMissing; an extracted file without one ends the
		    // process.
		    entryMissing = false;
		}

		res = startsWithPrefix(decode(""), line);
		if( res == true ) {
		    productSnippetInfo.secondLine = decode("") + line;
		}

		res = startsWithPrefix(decode(""), line);
		if( res == true ) {
		    productSnippetInfo.thirdLine = decode("") + line;
		}

		res = startsWithPrefix(decode(""), line);
		if( res == true ) {
		    productSnippetInfo.fourthLine = decode("") + line;
		}
		res = line.equals(decode(""));
		if( res == true ) {
		    productSnippetInfo.endLine = decode("") + line;
		    renewableLicenseVector.addElement(productSnippetInfo);
		    productSnippetInfo = new JintegraLicenseTool$ProdSnippetInfo(this);
		}
		lineNo++;
	    }

	    if( entryMissing == true ) {
		System.err.println(decode(""));
		System.err.println(decode(""));
		System.err.println(decode(""));

		System.exit(0);
	    }

	    // Writing tmp license file
	    licenseDirName = JintegraHelpers.findDirectory(decode(""));

	    if (null == licenseDirName) {
		System.err.println(decode(""));
		System.err.println(decode(""));
		System.exit(0);
	    }

	    line = null;
	    lineNo = 1;

	    // Second pass copies the license file line by line into a temporary file and swaps
	    // matching sections for the extracted ones.
	    licFile = new File( licenseDirName + JintegraHelpers.fileSeparator + decode("") );
	    FileInputStream licFis = new FileInputStream( licFile );
	    BufferedInputStream licBis = new BufferedInputStream( licFis );
	    BufferedReader licBr = new BufferedReader( new InputStreamReader( licBis ) );

	    File licFileTmp = new File( licenseDirName + JintegraHelpers.fileSeparator + decode("") );
	    fileExists = licFileTmp.exists();
	    if( fileExists == true ) {
		licFileTmp.delete();
	    }

	    licFileTmp.createNewFile();

	    FileOutputStream fos = new FileOutputStream( licFileTmp );
	    BufferedOutputStream bos = new BufferedOutputStream( fos );
	    BufferedWriter bof = new BufferedWriter( new OutputStreamWriter( bos ) );

	    // copy is false while an old section is skipped because its replacement was already
	    // written; it turns true again after that section's closing line.
	    boolean copy = true;
	    boolean renewableLicensePreset = false;
	    while( true ) {
		line = licBr.readLine();
		if( null == line ) {
		    break;
		}

		boolean res = false;

		// Line 9 must match line 3 of the extracted license file
		if( lineNo == 9 ) {
		    // A mismatch here closes and deletes the partial temporary file and ends the process,
		    // leaving the license file as it was.
		    res = line.equals(referenceLine);
		    if( res == false ) {
			System.err.println(decode(""));
			System.err.println(decode(""));
			System.err.println(decode(""));
			System.err.println(decode(""));
			System.err.println(decode(""));
			bof.flush();

			fos.close();
			bos.close();
			bof.close();

			bof = null;
			bos = null;
			fos = null;
			System.gc();

			licFileTmp.delete();
			System.exit( 0 );
		    }
		    res = startsWithPrefix(decode(""), line);
		}
		else {
		    res = startsWithPrefix(decode(""), line);
		}

		if( res == true ) {
		    // A start line equal to a queued snippet's start line writes that whole snippet in its
		    // place; each of its five lines gets a newline and the snippet is marked written.
		    for( int i = 0; i < renewableLicenseVector.size(); i++ ) {
			JintegraLicenseTool$ProdSnippetInfo prodSnippetInfo = (JintegraLicenseTool$ProdSnippetInfo)renewableLicenseVector.elementAt( i );

			res = prodSnippetInfo.startLine.equals(line);
			if( res == true ) {
			    renewableLicensePreset = true;
			    copy = false;
			    prodSnippetInfo.startLine += "\n";
			    prodSnippetInfo.secondLine += "\n";
			    prodSnippetInfo.thirdLine += "\n";
			    prodSnippetInfo.fourthLine += "\n";
			    prodSnippetInfo.endLine += "\n";

			    bof.write( prodSnippetInfo.startLine, 0, prodSnippetInfo.startLine.length() );
			    bof.write( prodSnippetInfo.secondLine, 0, prodSnippetInfo.secondLine.length() );
			    bof.write( prodSnippetInfo.thirdLine, 0, prodSnippetInfo.thirdLine.length() );
			    bof.write( prodSnippetInfo.fourthLine, 0, prodSnippetInfo.fourthLine.length() );
			    bof.write( prodSnippetInfo.endLine, 0, prodSnippetInfo.endLine.length() );
			    prodSnippetInfo.written = true;
			}
		    }
		}
		// While no existing section has been replaced, unwritten snippets are written just before
		// a closing line is copied.
		res = line.equals(decode(""));
		if( res == true ) {
		    if( renewableLicensePreset == false ) {
			for( int i = 0; i < renewableLicenseVector.size(); i++ ) {
			    JintegraLicenseTool$ProdSnippetInfo prodSnippetInfo = (JintegraLicenseTool$ProdSnippetInfo)renewableLicenseVector.elementAt( i );
			    if( prodSnippetInfo.written == false ) {
				prodSnippetInfo.startLine += "\n";
				prodSnippetInfo.secondLine += "\n";
				prodSnippetInfo.thirdLine += "\n";
				prodSnippetInfo.fourthLine += "\n";
				prodSnippetInfo.endLine += "\n";

				bof.write( prodSnippetInfo.startLine, 0, prodSnippetInfo.startLine.length() );
				bof.write( prodSnippetInfo.secondLine, 0, prodSnippetInfo.secondLine.length() );
				bof.write( prodSnippetInfo.thirdLine, 0, prodSnippetInfo.thirdLine.length() );
				bof.write( prodSnippetInfo.fourthLine, 0, prodSnippetInfo.fourthLine.length() );
				bof.write( prodSnippetInfo.endLine, 0, prodSnippetInfo.endLine.length() );
			    }
			}
		    }
		}

		// Lines of a replaced section are dropped up to and including its closing line; copying
		// then resumes.
		if( copy == true ) {
		    line += "\n";
		    bof.write( line, 0, line.length() );
		}
		else if( line.equals(decode("")) ) {
		    copy = true;
		}
		lineNo++;
	    }

	    // All readers and the writer are closed before the swap, including the first-pass reader,
	    // which stays open until here.
	    bof.flush();
	    licBr.close();
	    licBr = null;
	    licBis.close();
	    licBis = null;
	    licFis.close();
	    licFis = null;

	    // Close out put stream
	    fos.close();
	    fos = null;
	    bos.close();
	    bos = null;
	    bof.close();
	    bof = null;
	    // Close out put stream
	    br.close();
	    br = null;
	    bis.close();
	    bis = null;
	    fis.close();
	    fis = null;

	    System.gc();

	    // The merged temporary file replaces the license file.
	    licFile.delete();

	    licFileTmp.renameTo( licFile );

	}


	/**
	 * Returns true if the object is longer than the subString and starts
	 * with it.
	 *
	 * @param	subString   the prefix to check
	 * @param	object	    the string to compare
	 * @return  true if subString is a prefix of object
	 */
	private boolean startsWithPrefix( String subString, String object )
	{
	    // A subject equal to or shorter than the prefix is rejected, so the prefix must be
	    // followed by at least one character; prefix "ab" matches "abc" but not "ab".
	    if( subString.length() >= object.length() ) {
		return(false);
	    }
	    object.substring(0, subString.length());
	    if( object.substring(0, subString.length()).equals(subString) ) {
		return(true);
	    }
	    else {
		return(false);
	    }
	}

	/**
	 * Extracts the license entry of the specified jar file into the base
	 * directory.
	 *
	 * @param  licenseJarPath	the path to the license jar file.
	 * @throws				Exception if some error occurs
	 */
	private void downloadLicenseJar(String licenseJarPath) throws Exception {

	    try {
		// The helper resolves the jar name to a path; if it cannot, guidance is printed and the
		// process ends.
		String filePath = JintegraHelpers.findFile(licenseJarPath);


		if (filePath == null) {
			System.err.println(decode("")
			    + licenseJarPath + decode(""));
		    System.err.println(decode("") +
			licenseJarPath + decode(""));
		    System.err.println(decode(""));
		    System.err.println(decode(""));
		    System.exit(0);
		}

		File temporaryFile = new File(filePath);
		JarFile jarFile = new JarFile(temporaryFile);
		// A jar without the license entry also ends the process.
		JarEntry jarEntry = jarFile.getJarEntry(decode(""));

		if (jarEntry == null) {
			System.err.println(decode("") +
			    licenseJarPath);
		    System.err.println(decode(""));
		    System.err.println(decode(""));
		    System.exit(0);
		    }

		// Copies the license entry into the base directory.
		File fileHandle = new File(baseDirectory +
		    JintegraHelpers.fileSeparator +
		    decode(""));
		// The entry is copied in 1024-byte chunks to a fixed name in the base directory; opening
		// the output truncates any existing file of that name.
		FileOutputStream fileOutput = new
		    FileOutputStream(fileHandle);
		InputStream  inputStream = jarFile.getInputStream(jarEntry);
		byte[] buffer = new byte[1024];
		int c;

		while ( (c = inputStream.read(buffer)) != -1) {
		    fileOutput.write( buffer, 0, c);
		}
		jarFile.close();
		jarFile = null;
		inputStream.close();
		inputStream = null;
		fileOutput.flush();
		fileOutput.close();
		fileOutput = null;
	    }
	    catch (Exception e) {
		// Rethrown unchanged so dispatch reports it with its message and stack trace.
		throw e;
	    }

	}

	/**
	 * Deletes up to two fixed-name files wherever the helper finds them, skipping any name it does
	 * not resolve or any file that does not exist.
	 */
	private void cleanupTempFiles() {

	    String licenseFilePath = JintegraHelpers.findFile(decode(""));

	    if (licenseFilePath != null) {
		File temporaryFile =
		    new File(licenseFilePath);

		if (temporaryFile.exists())
		    temporaryFile.delete();
	    }

	    licenseFilePath = null;

	    licenseFilePath = JintegraHelpers.findFile(decode(""));

	    if (licenseFilePath != null) {
		File temporaryFile =
		    new File(licenseFilePath);

		if (temporaryFile.exists())
		    temporaryFile.delete();
	    }
	}

	/**
	 * Deletes one fixed-name file if the helper finds it and it exists; otherwise it does nothing.
	 */
	private void deleteTempFile() {
	    String tmpFilePath = JintegraHelpers.findFile(decode(""));
	    if( tmpFilePath != null ) {
		File tmpFile = new File( tmpFilePath );
		if( tmpFile.exists() ) {
		    tmpFile.delete();
		}
	    }
	}

	/**
	 * Fresh install only: a jar that already holds a license entry ends the process; otherwise the
	 * jar is rebuilt with the license file as that entry.
	 */
	private void installLicense ( String jarPath ) throws Exception {

	    try {
		// hasLicenseEntry reports false when the jar cannot be opened, so such a jar goes on to
		// writeJarWithEntry, and its failure is rethrown to dispatch.
		if( hasLicenseEntry(jarPath) ) {
		    System.err.println(decode("") + jarPath);
		    System.err.println(decode(""));
		    System.err.println(decode(""));
		    System.exit(0);
		}

		writeJarWithEntry(jarPath);

	    }
	    catch (Exception e) {
		throw e;
	    }

	}

	/**
	 * Checks whether the specified jar file contains the license entry.
	 */
	private boolean hasLicenseEntry(String licenseJarPath) {

	    try {
		// Only a name the helper cannot resolve ends the process; any exception while opening the
		// jar is reported as no entry.
		String filePath = JintegraHelpers.findFile(licenseJarPath);

		if (filePath == null) {
			System.err.println(decode("")
				    + licenseJarPath + decode(""));
		    System.err.println(decode("") +
			licenseJarPath + decode(""));
		    System.err.println(decode(""));
		    System.err.println(decode(""));
		    System.exit(0);
		}

		File temporaryFile = new File(filePath);
		JarFile jarFile = new JarFile(temporaryFile);
		JarEntry licenseEntry =
		    jarFile.getJarEntry(decode(""));

		if (licenseEntry == null){
		    return false;
		}
		else {
		    return true;
		}
	    }
	    catch (Exception e) {
		    return false;
	    }


	}

	/** Rebuilds the jar with the license file as its license entry and
	 * copies the result over the original jar.
	 */
	private void writeJarWithEntry(String licenseJarPath) throws Exception {

	    try {

		//Free mem nicely before starting copying
		System.gc();
		String inputJarPath = JintegraHelpers.findFile(licenseJarPath);

		if (inputJarPath == null) {
			System.err.println(decode("")
			    + licenseJarPath + decode(""));
		    System.err.println(decode("") +
			licenseJarPath + decode(""));
		    System.err.println(decode(""));
		    System.err.println(decode(""));
		    System.exit(0);
		    }

		File inputJarFile = new File(inputJarPath);

		// The rebuilt jar is written next to the original, at its path with a suffix appended;
		// copyFile finds it again by that same suffix.
		File licensedJarFile = new File(inputJarPath +
			decode(""));

		// The license file to embed must be found by the helper; otherwise the process ends.
		String licenseFilePath = JintegraHelpers.findFile(decode(""));

		if (null == licenseFilePath) {
		    System.err.println(decode(""));
		    System.err.println(decode(""));
		    System.exit(0);
		}

		File licenseFile = new File(licenseFilePath);
		JarFile originalJar = new JarFile(inputJarFile);
		originalJar.getManifest();


		JarOutputStream licensedJar =
			new JarOutputStream(new FileOutputStream(licensedJarFile));

		byte b[] = new byte[1024];
		int counter = 0;

		// Copies the license file in as the first entry
		FileInputStream fis = new FileInputStream(licenseFile);
		// The license file becomes the first entry of the new jar, ahead of every copied entry.
		JarEntry newEntry = new JarEntry(decode(""));
		licensedJar.putNextEntry(newEntry);
		while ((counter = fis.read(b)) != -1) {
		    licensedJar.write(b, 0, counter);
		}
		fis.close();

		// Other entries are copied with their original JarEntry metadata; the old license entry is
		// skipped because JarOutputStream rejects a duplicate entry name with a ZipException.
		Enumeration entries = originalJar.entries();
		// Copies all other entries, leaving out the old license entry
		while (entries.hasMoreElements()) {
		    JarEntry entry = (JarEntry) entries.nextElement();
		    String entryName = entry.getName();
		    if (!entryName.equals(decode(""))) {
			InputStream is = originalJar.getInputStream(entry);
			licensedJar.putNextEntry(entry);
			while ((counter = is.read(b)) != -1) {
			    licensedJar.write(b, 0, counter);
			}
		    }
		}

		// Closing the output writes the jar's central directory, so this must happen before
		// copyFile reads the file.
		licensedJar.close();
		licensedJar = null;
		originalJar.close();
		originalJar = null;
		inputJarFile = null;
		fis = null;
		licenseFile = null;
		inputJarPath = null;
		licenseFilePath = null;
		entries = null;


		// copyFile overwrites the original jar with the rebuilt one and then deletes the rebuilt
		// copy.
		copyFile(licenseJarPath);

	    }
	    catch (Exception e) {
		throw e;
	    }
	}

	/** Copies the rebuilt jar over the original one and deletes it.
	 */
	private void copyFile(String licenseJarPath) throws Exception {

	    try {

		//Free mem nicely before starting copying
		System.gc();
		// Both paths are resolved again by name: the original and the same path with the suffix
		// used when the rebuilt jar was written.
		String targetJarPath = JintegraHelpers.findFile(licenseJarPath);
		String inputJarPath = JintegraHelpers.findFile(licenseJarPath+decode(""));
		FileInputStream fis = new FileInputStream(inputJarPath);
		// Opening the target truncates the original jar, so until the copy finishes its content
		// exists only in the rebuilt file.
		FileOutputStream fos = new FileOutputStream(targetJarPath);
		byte b[] = new byte[1024];
		int counter = 0;

		while ((counter = fis.read(b)) != -1) {
		    fos.write(b, 0, counter);
		}
		fis.close();
		fis = null;
		fos.close();
		fos = null;
		b = null;
		System.gc();

		// Removing tmp file
		File tmpFile = new File( inputJarPath );
		// The rebuilt copy is deleted only after a complete copy; an exception before this point
		// leaves it in place.
		tmpFile.delete();
		tmpFile = null;
		inputJarPath = null;
		targetJarPath = null;
	    }
	    catch (Exception e) {
		throw e;
	    }
	}

	private void removeEntryFromJar( String licenseJarPath  ) throws Exception {

	    try {

		//Free mem nicely before starting copying
		System.gc();
		String inputJarPath = JintegraHelpers.findFile(licenseJarPath);

		if (inputJarPath == null) {
			System.err.println(decode("")
			    + licenseJarPath + decode(""));
		    System.err.println(decode("") +
			licenseJarPath + decode(""));
		    System.err.println(decode(""));
		    System.err.println(decode(""));
		    System.exit(0);
		    }

		File inputJarFile = new File(inputJarPath);

		// Uses the same suffix as writeJarWithEntry, so copyFile finds the output the same way.
		File targetJarFile = new File(inputJarPath + decode(""));

		JarFile originalJar = new JarFile(inputJarFile);
		originalJar.getManifest();

		JarOutputStream targetJar =
			new JarOutputStream(new FileOutputStream(targetJarFile));

		byte b[] = new byte[1024];
		int counter = 0;

		// Every entry except the license entry is copied and nothing is added, so the result is
		// the same jar without a license.
		Enumeration entries = originalJar.entries();
		// Copies all entries except the license entry
		while (entries.hasMoreElements()) {
		    JarEntry entry = (JarEntry) entries.nextElement();
		    String entryName = entry.getName();
		    if (!entryName.equals(decode(""))) {
			InputStream is = originalJar.getInputStream(entry);
			targetJar.putNextEntry(entry);
			while ((counter = is.read(b)) != -1) {
			    targetJar.write(b, 0, counter);
			}
		    }
		}
		targetJar.close();
		targetJar = null;
		originalJar.close();
		originalJar = null;
		inputJarFile = null;
		inputJarPath = null;
		entries = null;

		// Copies the stripped jar over the original and deletes the temporary copy.
		copyFile(licenseJarPath);

	    }
	    catch (Exception e) {
		throw e;
	    }
	}

	/**
	 * Reverses the XOR obfuscation applied to the message strings.
	 */
	private static String decode(String s)
    {
        // Each character is XORed with one of five keys chosen by its position modulo 5, so the
        // keys repeat every five characters: positions 0 and 5 use 115 and position 1 uses 85.
        // Applying the method twice gives back the input.
        char chars[] = s.toCharArray();
        int length = chars.length;
        for(int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 115;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 22;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
