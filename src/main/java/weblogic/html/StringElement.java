package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.Record;
import weblogic.utils.FileUtils;
import weblogic.utils.StringUtils;

/**
 * This class is a basic building block for the HTML tree.  All Strings or
 * Words are represented as a leaf StringElement.  When you use the
 * <code>replace()</code> methods, you are creating new StringElements from
 * existing ones.<p>
 *
 * The contents are written as-is; call <code>escape()</code> to escape
 * markup characters in them.<p>
 *
 * @see weblogic.db.jdbc.Record
 */
public final class StringElement extends HtmlElement
{
	/**
	 * The data.
	 */
	protected String contents = "";
	
	/**
	 * Default
	 */
	public StringElement()
	{
		this("");
	}
	
	/**
	 * Creates a new StringElement with the data provided.
	 */
	public StringElement(String s)
	{
		if (s == null)
			setContents("");
		else
			setContents(s);
	}
	
	/**
	 * Creates a StringElement listing the values of the record,
	 * separated by " | ".
	 */
	public StringElement(Record r)
		throws SQLException, DataSetException, IOException
	{
		// Builds the text as bytes in the codeset, then decodes it with the same codeset.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(b);
		
		int len = r.size();
		// Record values are 1-based, so i runs from 1 to size() inclusive.
		for (int i = 1; i <= len; i++)
		{
			data.write(r.getValue(i).toString().getBytes(codeset));

			// The separator goes only between values, never after the last one.
			if (i < len)
				data.writeBytes(" | ");
		}
		
		this.setContents(b.toString(codeset));
	}

	/**
	 * Creates a StringElement listing the values of the record, each padded
	 * to the width given at the same index, separated by " | " and
	 * followed by a line break.
	 */
	public StringElement(Record r, int[] lengths)
		throws SQLException, DataSetException, IOException
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(b);
		
		int len = r.size();
		for (int i = 1; i <= len; i++)
		{
			// lengths is indexed by the same 1-based column number, so it needs at least size()+1
			// entries; lengths[0] is never read.
			data.write(StringUtils
						   .padStringWidth(r.getValue(i).toString(), lengths[i])
						   .getBytes(codeset));

			if (i < len)
				data.writeBytes(" | ");
		}

		// The line break is appended even when the record is empty.
		data.writeBytes("<BR>");

		this.setContents(b.toString(codeset));
	}
	
	/**
	 * Constructs a new StringElement from an HtmlElement.
	 */
	public StringElement(HtmlElement e)
	{
		this.setContents(e.toString());
	}
	
	/**
	 * Escapes the markup characters in the contents.
	 */
	public StringElement escape()
	{
		this.contents = EntityEscape.escapeString(this.contents);
		
		return this;
	}
	
	/**
	 * Entry point to begin writing data to an OutputStream.  Data
	 * is written in the current character set.
	 */
	public void output(OutputStream stream)
		throws IOException
	{
		this.output(stream, codeset);
	}
	
	/**
	 * Entry point to begin writing data to an OutputStream.  Data
	 * is written in the passed in character set.
	 *
	 * @param stream OutputStream to write to
	 * @param characterset Character set to write in
	 */
	public void output(OutputStream stream, String characterset)
		throws IOException
	{
		DataOutputStream data = null;
		
		if (stream instanceof DataOutputStream)
			data = (DataOutputStream)stream;
		else 
			data = new DataOutputStream(stream);
		// This compares references, not text, so only the interned literal "8859_1" takes the
		// single-byte path; an equal string built at runtime goes through getBytes instead.
		if (characterset == "8859_1")
			data.writeBytes(this.contents);
		else
			data.write(this.contents.getBytes(characterset));
	}

	/**
	 * Writes the contents to a PrintWriter.
	 */
	public void output(PrintWriter stream)
		throws IOException
	{
		stream.write(this.contents);
	}
	
	/**
	 * Replace the given String with another String.
	 *
	 * @param oldstring String to replace
	 * @param newstring Replacement String
	 */
	public StringElement replace(String oldstring, String newstring)
		throws IOException
	{
		// Nothing to replace
		if ((oldstring == null) ||
			(oldstring.length() == 0)
			)
			return this;
		
		// A null replacement deletes every occurrence.
		if (newstring == null)
			newstring = "";
		
		// Dynamically determine all locations of substring
		Vector vec = new Vector();
		int j = 0;
		int length = this.contents.length();
		int oldLength = oldstring.length();
		for (;;)
		{
			j = this.contents.indexOf(oldstring, j);
			if (j == -1)
				break;

			vec.addElement(new Integer(j));
			// Searching resumes after the match, so occurrences never overlap: replacing "aa" in
			// "aaa" finds only index 0.
			j += oldLength;
		}

		// Artificial entry at end of string
		vec.addElement(new Integer(length));
		
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		FilterOutputStream out = new DataOutputStream(b);
		j = 0;

		int len = vec.size();
		for (int i = 0; i < len; i++)
		{
			int k = ((Integer)vec.elementAt(i)).intValue();
			out.write(this.contents.substring(j, k).getBytes(codeset));
			
			if (k < length)
				out.write(newstring.getBytes(codeset));

			// Skips over the matched text; for the artificial last entry j goes past the end but
			// is never used again.
			j = k + oldLength;
		}

		this.setContents(b.toString(codeset));
		return this;
	}
	
	/**
	 * Replace the given String with an HtmlElement instance.
	 *
	 * @param oldstring String to replace
	 * @param element HtmlElement which will replace occurrences of the String
	 */
	public StringElement replace(String oldstring, HtmlElement element)
		throws IOException
	{
		return this.replace(oldstring, element.toString());
	}
	
	/**
	 * Replaces the given oldstring <b>text</b> with a weblogic.html.[element]
	 * instance wrapping that text.  Only avaliable to SinglePartElement
	 * subclasses.
	 */
	public StringElement replaceWithElement(String oldstring, String element)
		throws HtmlException
	{
		try
		{
			// The name is taken relative to weblogic.html, and the class needs a public
			// no-argument constructor.
			Class cls = Class.forName("weblogic.html." + element);
			Object instance = cls.newInstance();
			
			if (instance instanceof SinglePartElement)
			{
				SinglePartElement spe = (SinglePartElement) instance;
				
				if (oldstring == null)
					oldstring = "";

				return this.replace(oldstring, spe.setElement(oldstring).toString());
			}
			else
				throw new Exception();
		}
		catch (Exception e)
		{
			throw new HtmlException(
				"Class name must inherit from SinglePartElement");
		}
	}
	
	/**
	 * <b>Dangerous</b> Sets contents to whatever is passed in.
	 */
	public StringElement setContents(String s)
	{
		this.contents = s;
		return this;
	}
	
	/**
	 * Takes a file name and reads its contents.  The contents are added
	 * as raw data. No markup escape is performed whatsoever.
	 *
	 * @param file Filename of the file to be read, filtered through 
	 *                    FileUtils.normalizeFileName()
	 * @see weblogic.utils.FileUtils#normalizeFileName(java.lang.String)
	 */
	public StringElement setContentsWithFile(String file)
		throws HtmlException
	{
		file = FileUtils.normalizeFileName(file);
		
		try
		{
			FileInputStream fs = new FileInputStream(file);
			// available() is taken as the file length; a single read() is trusted to fill the
			// buffer.
			int len = fs.available();
			
			// An empty file leaves the contents unchanged
			if (len > 0)
			{
				byte[] readbuf = new byte[len];
				fs.read(readbuf);
				// This deprecated constructor sets each char's high byte to 0, so bytes map
				// one-to-one onto chars 0 to 255.
				this.setContents(new String(readbuf, 0, 0, len));
			}
			fs.close();
		}
		catch (IOException e)
		{
			// The reported name is the normalized one, not the one passed in.
			throw new HtmlException("Unable to read file: " + file);
		}
		
		return this;
	}
	
	/**
	 * Length of the longest line of the contents.
	 */
	public int widthAsLiteral()
	{
		if (contents == null) return 0;

		int max = 0;
		
		// Empty lines produce no tokens, so they never affect the result; an empty contents gives
		// 0.
		StringTokenizer tok = new StringTokenizer(contents, "\n");
		while (tok.hasMoreTokens())
			max = Math.max(tok.nextToken().length(), max);

		return max;
	}
}
