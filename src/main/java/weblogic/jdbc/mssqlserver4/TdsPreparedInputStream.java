package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Vector;

// Builds the byte stream sent for a prepared query: parameter declarations,
// initialization of predeclared parameters, the query text with each ?
// replaced by its parameter, and a trailing select for each output parameter.

final class TdsPreparedInputStream extends InputStream
{

	private TdsParameter currToken = null;

	/**
	 * Requires every entry in parameters to be non-null, or it throws SQLException naming the
	 * index. Output keeps this order: declarations and initializing selects, then the query text
	 * with parameters substituted, then one select per output parameter.
	 */
	protected TdsPreparedInputStream(String query, Vector parameters, String encoding)
	throws SQLException
	{
		// first process declarations and predeclared parameters
		int position;
		int start, end;

		String	queryMod = "";

		for (int p = 0, size = parameters.size(); p < parameters.size(); ++p)
		{
			TdsParameter param = (TdsParameter) parameters.elementAt(p);
			if (param == null)
			 throw new SQLException("Parameter " + p + " was not declared, please use setXXX or registerOutParameter.");

			// write the declaration to the queryMod
			queryMod = queryMod + param.getDeclaration() + "\n";

			// if this parameter is predeclared, then initialize it
			if (param.isPredeclared())
			{
				TdsParameter initParam;
				try
				{	initParam = (TdsParameter) param.clone(); }
				catch (CloneNotSupportedException e)
				{	throw new SQLException(e.toString()); }

				// insert initialization query that will be executed at
				// beginning of query as part of initializing group
				String selectStart = queryMod + "select " + initParam.getParameter() + " = ";

				// Text gathered so far is flushed as its own token before the value token, so text
				// and values reach the stream in query order. Resetting queryMod afterwards keeps
				// that text from being sent a second time.
				appendString(selectStart, encoding);
				appendToken(initParam);
				queryMod = "\n";
			}
		}

		// now add the query, manipulating the ?s as we go
		if (query != null)
	  position = query.length();
	  else
	  position = 0;
		int	paramNumber = 0;
		start = 0;
		while (start < position)
		{
		 end = BaseString.indexOf(query, "?", start, true);
			if (end == -1)
				end = position; // no more question marks, append the rest of the query
			// Two adjacent ?s give end == start, and no empty text is appended between them.
			if (end > start)	// skip the empty text between back-to-back ?s
			   queryMod = queryMod + query.substring(start, end);

			// if the entire query is not processed, we need to deal with a ? mark
			if (end < position)
			{
				TdsParameter parameter = (parameters.size() > paramNumber
					? (TdsParameter)parameters.elementAt(paramNumber)
					: null);

				// special case for RPCs:  detect if this ? is the status value
				// and if so, remember it for later to avoid outputting with "output" keyword
				boolean statusValue = (paramNumber == 0
					&& BaseString.indexOf(query, "?=", start, true) == end);

				// if this is an IN parameter, put it directly into the query,
				// else substitute the parameter's variable.
				if (parameter != null)
				{
					// the status value ?= cannot receive an input value
					if (statusValue && parameter.isInputParameter())
					{
					 throw new TdsException(
	"A stored procedure's status value ?= cannot be used as an IN parameter (don't use setXXX on it).");
					}
					else if (parameter.isInputParameter() && !parameter
						.isPredeclared())
					{
						// The stream links and reads a clone, so setNext and reading do not act on
						// the instance held in parameters.
						try
						{ parameter = (TdsParameter)parameter.clone(); }
					 catch (CloneNotSupportedException e)
					 {	throw new SQLException(e.toString()); }

						// flush the query text so far, then append the parameter value
						String selectStart = queryMod + " ";
						appendString(selectStart, encoding);
						appendToken(parameter);
						queryMod = " ";
					}
					else
					{
						queryMod = queryMod + " " + parameter.getParameter() + " ";
					}

					// The status value is never marked output, even when it is an output
					// parameter.
					if (parameter.isOutputParameter() && !statusValue)
					 queryMod = queryMod + " output";
				}
			}
			// paramNumber counts every ?, including those with no parameter at that index. Such a
			// ? is dropped from the text and nothing replaces it.
			start = end + 1;	// skip the ?
			++paramNumber;
		}

		// A select statement will get put after the execute to get any output
		// parameters
		for (int p = 0; p < parameters.size(); ++p)
		{
			TdsParameter parameter = (TdsParameter) parameters.elementAt(p);
			if (parameter != null && parameter.isOutputParameter())
			 queryMod = queryMod + "\nselect " + parameter.getParameter() + " 'joehack'";
		}

		appendString(queryMod, encoding);
	}

	// writes a string into the sendQ as if it were an IN parameter (really
	// all this does is make a dummy TdsParameter and appends it)
	private void appendString(String text, String encoding)
	{
		// Null or empty text adds no token, so the list never holds a zero-length text entry.
		if (text != null && text.length() > 0)
		{
			// Dummy TdsParameter prevents having to encode sendQ string ourselves
			appendToken(new TdsParameter(0, 0, 0, text, encoding));
		}
	}

	private void appendToken(TdsParameter token)
	{
		// Tokens form a singly linked list starting at currToken. Each append walks to the tail,
		// so building n tokens costs O(n^2) steps.
		if (currToken != null)
		{
			TdsParameter t = currToken;
			while (t.next != null)
				t = t.next;
			t.setNext(token);
		}
		else
		{
			currToken = token;
		}
	}

	public int available() throws IOException
	{
		// find out how much data is in the queue
		TdsParameter t = currToken;
		int length = 0;

		while (t != null)
		{
			// Counts only bytes not yet read, summed over currToken and every token after it.
			length += t.remaining;
			t = t.getNext();
		}
		return length;
	}

	public int read() throws IOException
	{
		// read the next byte from the queue, moving on to the next token
		// whenever the current one is exhausted
		int databyte;

		while (currToken != null)
		{
			if ((databyte = currToken.read()) != -1)
			{
				return databyte;
			}
			// An exhausted token is unlinked, so consumed bytes are never read again. Once the
			// list is empty, read returns -1.
			currToken = currToken.getNext();
		}

		return -1;
	}
}
