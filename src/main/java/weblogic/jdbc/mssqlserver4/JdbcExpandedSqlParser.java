/*
 * Rewrites the text of one JDBC escape clause, with its braces already removed, into SQL for
 * Sybase and MSSQLServer. expandExtendedSql reads the first token through expansionTypeIn and
 * hands the whole text to the date, time, timestamp, function, outer-join or escape expander; call
 * clauses are classified but fall to its exception. Function clauses split the name from its
 * arguments, look the upper-cased name up in functionCodes, which the constructor fills and this
 * class only reads afterwards, and pass rebuilt argument text to one expandXXX method per
 * function. Most of those prefix a server function name; the rest scan quotes, braces, commas and
 * parentheses to reorder or rewrite arguments, and REPLACE and TRUNCATE always throw.
 * findFirstBraceIn, findNextExpansionClauseEndIn and stripStandardSqlCommentsFrom are quote-aware
 * scanners over raw SQL text.
 */
package weblogic.jdbc.mssqlserver4;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 *	Expand the SQL escape syntax allowed by JDBC into the syntax understood
 *	by Sybase and MSSQLServer.
 */

public final class JdbcExpandedSqlParser
{		 
	/**
	 * Maps each upper-case JDBC function name to one of the function codes below;
	 * expandFunctionClause upper-cases the name before the lookup, so matching ignores case, and a
	 * missing key means the function is rejected as unknown.
	 */
	Hashtable functionCodes = null;

	/**
	 * Clause-type codes returned by expansionTypeIn. Only DATE through ESCAPE have a branch in
	 * expandExtendedSql; CALL and CALL_WITH_RET reach its default and raise an exception.
	 */
	static final int CALL						= 1;
	static final int CALL_WITH_RET	= 2;
	static final int DATE					 = 3;
	static final int TIME					 = 4;
	static final int TIMESTAMP			= 5;
	static final int FUNCTION			 = 6;
	static final int OUTERJOIN		 = 7;
	static final int ESCAPE				 = 8;

	/**
	 * Function codes stored in functionCodes and switched on in expandFunctionClause. Their values
	 * overlap the clause-type codes (ABS and CALL are both 1), which is harmless because the two
	 * sets are used in separate switches.
	 */
	static final int ABS				= 1;
	static final int ACOS			= 2;
	static final int ASIN			= 3;
	static final int ATAN			= 4;
	static final int ATAN2		 = 5;
	static final int CEILING	 = 6;
	static final int COS			 = 7;
	static final int COT			 = 8;
	static final int DEGREES	 = 9;
	static final int EXP			 = 10;
	static final int FLOOR		 = 11;
	static final int LOG			 = 12;
	static final int LOG10		= 13;
	static final int MOD		 = 14;
	static final int PI					 = 15;
	static final int POWER	 = 16;
	static final int RADIANS	= 17;
	static final int RAND			= 18;
	static final int ROUND		= 19;
	static final int SIGN			= 20;
	static final int SIN			= 21;
	static final int SQRT		 = 22;
	static final int TAN			= 23;
	static final int TRUNCATE = 24;
	static final int ASCII		= 25;
	static final int CHAR			= 26;
	static final int CONCAT	 = 27;
	static final int DIFFERENCE	= 28;
	static final int INSERT	 = 29;
	static final int LCASE		= 30;
	static final int LEFT			= 31;
	static final int LENGTH	 = 32;
	static final int LOCATE	 = 33;
	static final int LTRIM		= 34;
	static final int REPEAT	 = 35;
	static final int REPLACE	= 36;
	static final int RIGHT		= 37;
	static final int RTRIM		= 38;
	static final int SOUNDEX	= 39;
	static final int SPACE		= 40;
	static final int SUBSTRING	= 41;
	static final int UCASE		= 42;
	static final int CURDATE		= 43;
	static final int CURTIME		= 44;
	static final int DAYNAME		= 45;
	static final int DAYOFMONTH	= 46;
	static final int DAYOFWEEK	= 47;
	static final int DAYOFYEAR	= 48;
	static final int HOUR				= 49;
	static final int MINUTE			= 50;
	static final int MONTH			= 51;
	static final int MONTHNAME	= 52;
	static final int NOW				= 53;
	static final int QUARTER		= 54;
	static final int SECOND			= 55;
	static final int TIMESTAMPADD	= 56;
	static final int TIMESTAMPDIFF = 57;
	static final int WEEK				 = 58;
	static final int YEAR				 = 59;
	static final int DATABASE		= 60;
	static final int IFNULL			= 61;
	static final int USER				 = 62;
	static final int CONVERT		= 63;

	/**
	 *	Create a new expansion-syntax parser.
	 */
	public JdbcExpandedSqlParser()
	{
		// One entry per function code, grouped by name length: all 63 constants from ABS to
		// CONVERT have exactly one upper-case key here. Adding a function needs a constant, an
		// entry here and a case in expandFunctionClause's switch; an entry without a case reaches
		// that switch's default.
		functionCodes = new Hashtable(63);

		functionCodes.put ("PI"				 ,new Integer(PI));
		functionCodes.put ("ABS"				,new Integer(ABS));
		functionCodes.put ("COS"				,new Integer(COS));
		functionCodes.put ("COT"				,new Integer(COT));
		functionCodes.put ("EXP"				,new Integer(EXP));
		functionCodes.put ("LOG"				,new Integer(LOG));
		functionCodes.put ("MOD"				,new Integer(MOD));
		functionCodes.put ("NOW"				,new Integer(NOW));
		functionCodes.put ("SIN"				,new Integer(SIN));
		functionCodes.put ("TAN"				,new Integer(TAN));

		functionCodes.put ("ACOS"			 ,new Integer(ACOS));
		functionCodes.put ("ASIN"			 ,new Integer(ASIN));
		functionCodes.put ("ATAN"			 ,new Integer(ATAN));
		functionCodes.put ("CHAR"			 ,new Integer(CHAR));
		functionCodes.put ("HOUR"			 ,new Integer(HOUR));
		functionCodes.put ("LEFT"			 ,new Integer(LEFT));
		functionCodes.put ("RAND"			 ,new Integer(RAND));
		functionCodes.put ("SIGN"			 ,new Integer(SIGN));
		functionCodes.put ("SQRT"			 ,new Integer(SQRT));
		functionCodes.put ("USER"			 ,new Integer(USER));
		functionCodes.put ("WEEK"			 ,new Integer(WEEK));
		functionCodes.put ("YEAR"			 ,new Integer(YEAR));

		functionCodes.put ("ASCII"		 ,new Integer(ASCII));
		functionCodes.put ("ATAN2"		 ,new Integer(ATAN2));
		functionCodes.put ("FLOOR"		 ,new Integer(FLOOR));
		functionCodes.put ("LCASE"		 ,new Integer(LCASE));
		functionCodes.put ("LOG10"		 ,new Integer(LOG10));
		functionCodes.put ("LTRIM"		 ,new Integer(LTRIM));
		functionCodes.put ("MONTH"		 ,new Integer(MONTH));
		functionCodes.put ("POWER"		 ,new Integer(POWER));
		functionCodes.put ("RIGHT"		 ,new Integer(RIGHT));
		functionCodes.put ("ROUND"		 ,new Integer(ROUND));
		functionCodes.put ("RTRIM"		 ,new Integer(RTRIM));
		functionCodes.put ("SPACE"		 ,new Integer(SPACE));
		functionCodes.put ("UCASE"		 ,new Integer(UCASE));

		functionCodes.put ("CONCAT"		,new Integer(CONCAT));
		functionCodes.put ("IFNULL"		,new Integer(IFNULL));
		functionCodes.put ("INSERT"		,new Integer(INSERT));
		functionCodes.put ("LENGTH"		,new Integer(LENGTH));
		functionCodes.put ("LOCATE"		,new Integer(LOCATE));
		functionCodes.put ("MINUTE"		,new Integer(MINUTE));
		functionCodes.put ("REPEAT"		,new Integer(REPEAT));
		functionCodes.put ("SECOND"		,new Integer(SECOND));

		functionCodes.put ("RADIANS"	 ,new Integer(RADIANS));
		functionCodes.put ("SOUNDEX"	 ,new Integer(SOUNDEX));

		functionCodes.put ("CEILING"	 ,new Integer(CEILING));
		functionCodes.put ("CONVERT"	 ,new Integer(CONVERT));
		functionCodes.put ("CURDATE"	 ,new Integer(CURDATE));
		functionCodes.put ("CURTIME"	 ,new Integer(CURTIME));
		functionCodes.put ("DAYNAME"	 ,new Integer(DAYNAME));
		functionCodes.put ("DEGREES"	 ,new Integer(DEGREES));
		functionCodes.put ("QUARTER"	 ,new Integer(QUARTER));
		functionCodes.put ("REPLACE"	 ,new Integer(REPLACE));
		functionCodes.put ("TRUNCATE"	,new Integer(TRUNCATE));

		functionCodes.put ("DATABASE"	,new Integer(DATABASE));
		functionCodes.put ("DAYOFWEEK"	,new Integer(DAYOFWEEK));
		functionCodes.put ("DAYOFYEAR"	,new Integer(DAYOFYEAR));
		functionCodes.put ("MONTHNAME"	,new Integer(MONTHNAME));
		functionCodes.put ("SUBSTRING"	,new Integer(SUBSTRING));

		functionCodes.put ("DAYOFMONTH"	,new Integer(DAYOFMONTH));
		functionCodes.put ("DIFFERENCE"	,new Integer(DIFFERENCE));
		functionCodes.put ("TIMESTAMPADD",new Integer(TIMESTAMPADD));
		functionCodes.put ("TIMESTAMPDIFF",new Integer(TIMESTAMPDIFF));
	}

	/**
	 *	 Absolute value.
	 */
	public String expandABS (String fArgs) throws SQLException
	{
		// fArgs arrives from expandFunctionClause as a space, the parenthesised arguments and a
		// trailing space, so for the clause fn ABS(-3) this returns " ABS (-3) ". The leading
		// space separates the name from whatever precedes the result.
		return new StringBuffer(" ABS")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Arc cosine.
	 */
	public String expandACOS (String fArgs) throws SQLException
	{
		return new StringBuffer(" ACOS")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 ASCII code.
	 */
	public String expandASCII (String fArgs) throws SQLException
	{
		return new StringBuffer(" ASCII")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Arc sine.
	 */
	public String expandASIN (String fArgs) throws SQLException
	{
		return new StringBuffer(" ASIN")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Arc tangent.
	 */
	public String expandATAN (String fArgs) throws SQLException
	{
		return new StringBuffer(" ATAN")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Arc tangent, with two arguments.
	 */
	public String expandATAN2 (String fArgs) throws SQLException
	{
		// The server spelling is ATN2, so only the name changes; the two arguments keep their JDBC
		// order.
		return new StringBuffer(" ATN2")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Ceiling.
	 */
	public String expandCEILING (String fArgs) throws SQLException
	{
		return new StringBuffer(" CEILING")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Character code.
	 */
	public String expandCHAR (String fArgs) throws SQLException
	{
		return new StringBuffer(" CHAR")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Concatenate strings.
	 */
	public String expandCONCAT (String fArgs) throws SQLException
	{		 
		// Three passes share j and the quote and nesting flags: the first '(' becomes a space, the
		// next comma outside quotes and braces becomes the '+' operator, and the next such ')'
		// becomes a space. For " ('a', 'b') " the result is "  'a'+ 'b'  ". Only the first comma
		// is converted and parentheses are not counted, so the first argument must hold no
		// unquoted comma outside braces.
		boolean pre, post;
		pre = post = false;
		boolean doubleQuotes, singleQuotes, keepSaving;
		doubleQuotes = singleQuotes = keepSaving = false;
		// Counts unquoted braces, so commas and parentheses inside a nested escape such as {fn
		// ...} are skipped; quote toggles are ignored while it is above zero.
		int nestingLevel = 0;

		try
		{
			// Edits a copy in place, so every character keeps its index and each loop can resume
			// from the j where the previous one stopped.
			StringBuffer sb = new StringBuffer(fArgs);

			int j;
			for (j = 0; j < sb.length(); ++j)
			{
				if (sb.charAt(j) == '(')
				{
					sb.setCharAt(j, ' ');
					pre = true;
					break;
				}
			}

			if (pre == false)
			{
				throw new SQLException( new StringBuffer(
						" No beginning '(' in '").append(fArgs).append(
						"' in expandCONCAT()")
										.toString());
			}

			// Resumes at the replaced '(', now a space that matches no case. A doubled quote such
			// as '' toggles twice and leaves the state unchanged, so escaped quotes inside
			// literals do not end them.
			for ( ; j < sb.length(); ++j)
			{
				if (sb.charAt(j) == '"')
				{
					if (!singleQuotes && nestingLevel==0)
						doubleQuotes = !doubleQuotes;
				}
				else
				if (sb.charAt(j) == '\'')
				{
					if (!doubleQuotes && nestingLevel==0)
						singleQuotes = !singleQuotes;
				}
				else
				if (sb.charAt(j) == '{')
				{
					if (!doubleQuotes && !singleQuotes)
						nestingLevel++;
				}
				else
				if (sb.charAt(j) == '}')
				{
					if (!doubleQuotes && !singleQuotes)
						nestingLevel--;
				}
				else
				if (sb.charAt(j) == ',')
				{
					if (singleQuotes==false && doubleQuotes==false &&
							nestingLevel==0)
					{
						// Replacing the comma in place joins the two arguments into one '+'
						// expression.
						sb.setCharAt(j, '+');
						keepSaving = true;
						break;
					}
				}
			}
		 
			if (keepSaving == false)
				throw new SQLException( new StringBuffer(
						" No ',' in '").append(fArgs).append(
						"' in expandCONCAT()")
											.toString());

			// Reset so it can report whether the closing ')' is found.
			keepSaving = false;
			// Starts at the '+' just written, which matches no case.
			for ( ; j < sb.length(); ++j)
			{
				if (sb.charAt(j) == '"')
				{
					if (!singleQuotes && nestingLevel==0)
						doubleQuotes = !doubleQuotes;
				}
				else
				if (sb.charAt(j) == '\'')
				{
					if (!doubleQuotes && nestingLevel==0)
						singleQuotes = !singleQuotes;
				}
				else
				if (sb.charAt(j) == '{')
				{
					if (!doubleQuotes && !singleQuotes)
						nestingLevel++;
				}
				else
				if (sb.charAt(j) == '}')
				{
					if (!doubleQuotes && !singleQuotes)
						nestingLevel--;
				}
				else
				if (sb.charAt(j) == ')')
				{
					if (singleQuotes==false && doubleQuotes==false &&
							nestingLevel==0)
					{
						// Blanking the closing parenthesis leaves everything after it, such as the
						// trailing space, in place.
						sb.setCharAt(j, ' ');
						post = true;
						keepSaving = true;
						break;
					}
				}
			}
		 
			if (!keepSaving)
				throw new SQLException( new StringBuffer(
						" No ending ')' in '")
											.append(fArgs).append(
						"' in expandCONCAT()")
											.toString());

			return sb.toString();

		}
		catch (Exception e)
		{
			// This catch receives every exception from the try, including the three SQLExceptions
			// above, so callers see this one message for each kind of failure.
			throw new SQLException( new StringBuffer(
							"internal error: '")
												.append(fArgs).append(
							"' in expandCONCAT()")
												.toString());
		}
	}

	/**
	 *	 Convert one SQL type to another.
	 */
	public String expandCONVERT (String fArgs) throws SQLException
	{		 
		// Rewrites the JDBC order (value, type) into CONVERT(type, value). The scans find the
		// first '(' (minusComma), the next comma outside quotes and braces (preComma) and the next
		// such ')' (postComma); arg1 lies between the first two, arg2 between the last two.
		// Example: " ( price , INTEGER ) " gives " CONVERT(  INT ,  price ) ".
		boolean pre, min, post;
		pre = min = post = false;
		boolean doubleQuotes, singleQuotes;
		doubleQuotes = singleQuotes = false;
		int nestingLevel = 0;
		int preComma, postComma;
		String arg1, arg2;
		int minusComma = preComma = postComma = -1;
		int j;

		try
		{
			// Unlike expandCONCAT this builds new output and only reads fArgs; the length given is
			// just an initial capacity.
			StringBuffer sb = new StringBuffer(fArgs.length());

			for (j = 0; j < fArgs.length(); ++j)
			{
				if (fArgs.charAt(j) == '(')
				{
					min = true;
					minusComma = j; // Remember for later.
					break;
				}
			}

			if (min == false)
			{
				throw new SQLException(
						new StringBuffer(
							" No beginning '(' in '")
								.append(fArgs)
								.append(
							"' in expandCONVERT()")
									.toString());
			}

			// Scanning resumes at the '(' itself, so preComma is an absolute index into fArgs.
			for ( ; j < fArgs.length(); ++j)
			{
				if (fArgs.charAt(j) == '"')
				{
					if (!singleQuotes && nestingLevel==0)
						doubleQuotes = !doubleQuotes;
				}
				else
				if (fArgs.charAt(j) == '\'')
				{
					if (!doubleQuotes && nestingLevel==0)
						singleQuotes = !singleQuotes;
				}
				else
				if (fArgs.charAt(j) == '{')
				{
					if (!doubleQuotes && !singleQuotes)
						nestingLevel++;
				}
				else
				if (fArgs.charAt(j) == '}')
				{
					if (!doubleQuotes && !singleQuotes)
						nestingLevel--;
				}
				else
				if (fArgs.charAt(j) == ',')
				{
					if (!singleQuotes && !doubleQuotes && nestingLevel==0)
					{
						preComma = j;
						pre = true;
						break;
					}
				}
			}
		 
			if (pre == false)
				throw new SQLException(
						new StringBuffer(" No ',' in '")
											.append(fArgs)
											.append(
							"' in expandCONVERT()")
											.toString());

			// Starts at the comma just found, which matches no case, so scanning continues into
			// the type argument.
			for ( ; j < fArgs.length(); ++j)
			{
				if (fArgs.charAt(j) == '"')
				{
					if (!singleQuotes && nestingLevel==0)
						doubleQuotes = !doubleQuotes;
				}
				else
				if (fArgs.charAt(j) == '\'')
				{
					if (!doubleQuotes && nestingLevel==0)
						singleQuotes = !singleQuotes;
				}
				else
				if (fArgs.charAt(j) == '{')
				{
					if (!doubleQuotes && !singleQuotes)
						nestingLevel++;
				}
				else
				if (fArgs.charAt(j) == '}')
				{
					if (!doubleQuotes && !singleQuotes)
						nestingLevel--;
				}
				else
				if (fArgs.charAt(j) == ')')
				{
					if (!singleQuotes && !doubleQuotes && nestingLevel==0)
					{
						postComma = j;
						post = true;
						break;
					}
				}
			}
		 
			if (post == false)
				throw new SQLException(
						new StringBuffer(" No ending ')' in '")
											.append(fArgs)
											.append(
							"' in expandCONVERT()")
											.toString());

			// OK.	We finally found all the arguments.
			arg1 = fArgs.substring(minusComma+1, preComma);
			arg2 = fArgs.substring(preComma+1, postComma);

			// Only the first whitespace-separated word of the type argument is used and anything
			// after it is dropped; an empty type makes nextToken throw, which the catch below
			// reports.
			StringTokenizer tok = new StringTokenizer(arg2);
			String datatype = tok.nextToken();

			sb.append(" CONVERT( ");
			// Each JDBC type name, compared ignoring case, maps to a server type; several
			// collapse, such as DATE, TIME and TIMESTAMP to DATETIME, DOUBLE to FLOAT and BIGINT
			// to NUMERIC(28,0). Any other name throws.
			if (datatype.equalsIgnoreCase("BIGINT"))
				sb.append(" NUMERIC(28,0) ");
			else if (datatype.equalsIgnoreCase("BINARY"))
				sb.append(" BINARY ");
			else if (datatype.equalsIgnoreCase("BIT"))
				sb.append(" BIT ");
			else if (datatype.equalsIgnoreCase("CHAR"))
				sb.append(" CHAR ");
			else if (datatype.equalsIgnoreCase("DATE"))
				sb.append(" DATETIME ");
			else if (datatype.equalsIgnoreCase("DECIMAL"))
				sb.append(" DECIMAL ");
			else if (datatype.equalsIgnoreCase("DOUBLE"))
				sb.append(" FLOAT ");
			else if (datatype.equalsIgnoreCase("FLOAT"))
				sb.append(" FLOAT ");
			else if (datatype.equalsIgnoreCase("INTEGER"))
				sb.append(" INT ");
			else if (datatype.equalsIgnoreCase("LONGVARBINARY"))
				sb.append(" VARBINARY ");
			else if (datatype.equalsIgnoreCase("LONGVARCHAR"))
				sb.append(" VARCHAR ");
			else if (datatype.equalsIgnoreCase("REAL"))
				sb.append(" REAL ");
			else if (datatype.equalsIgnoreCase("SMALLINT"))
				sb.append(" SMALLINT ");
			else if (datatype.equalsIgnoreCase("TIME"))
				sb.append(" DATETIME ");
			else if (datatype.equalsIgnoreCase("TIMESTAMP"))
				sb.append(" DATETIME ");
			else if (datatype.equalsIgnoreCase("TINYINT"))
				sb.append(" TINYINT ");
			else if (datatype.equalsIgnoreCase("VARBINARY"))
				sb.append(" VARBINARY ");
			else if (datatype.equalsIgnoreCase("VARCHAR"))
				sb.append(" VARCHAR ");
			else
				throw new SQLException(
						new StringBuffer(
							"Sybase and MSSQLServer cannot convert to a ")
							.append( datatype )
							.toString());
			// arg1 is appended with its own surrounding spaces.
			sb.append(new StringBuffer(", ")
							 .append(arg1)
							 .toString());
			// Copies from the closing ')' onward, so the original closing parenthesis and any
			// trailing text end the result.
			sb.append(fArgs.substring(postComma));
			return sb.toString();
		}
		catch (Exception e)
		{
			// Also receives the SQLExceptions thrown in the try, the unsupported-type one
			// included, so each failure surfaces with this message.
			throw new SQLException( new StringBuffer(
						"internal error handling '")
											.append(fArgs)
											.append(
						"' in expandCONVERT()")
											.toString());
		}
	}

	/**
	 *	 Cosine.
	 */
	public String expandCOS (String fArgs) throws SQLException
	{
		return new StringBuffer(" COS")
									.append(fArgs)
									.toString();
	}
 
	/**
	 *	 Cotangent.
	 */
	public String expandCOT (String fArgs) throws SQLException
	{
		return new StringBuffer( " COT")
									.append(fArgs)
									.toString();
	}
 
	/**
	 *	 Current date.
	 */
	public String expandCURDATE (String fArgs) throws SQLException
	{
		// CURDATE and CURTIME both map to GETDATE with the arguments unchanged; nothing here trims
		// the value to its date or time part.
		return new StringBuffer( " GETDATE")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Current time.
	 */
	public String expandCURTIME (String fArgs) throws SQLException
	{
		return new StringBuffer( " GETDATE")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Current database name.
	 */
	public String expandDATABASE (String fArgs) throws SQLException
	{
		// Only the name changes; for fn DATABASE() fArgs is " () ", giving " DB_NAME () ".
		return new StringBuffer( " DB_NAME")
									.append(fArgs)
									.toString();
	}
	
	/**
	 *	 Name of day.
	 */
	public String expandDAYNAME (String fArgs) throws SQLException
	{
		// Unlike the DATEPART methods, fArgs keeps its own parentheses and is wrapped whole, so "
		// (d) " becomes "DATENAME( DW,  (d) )"; the inner pair only groups the argument. No
		// leading space is added.
		return new StringBuffer("DATENAME( DW, ")
									.append(fArgs)
									.append(")")
									.toString();
	}

	/**
	 *	 Day of month.
	 */
	public String expandDAYOFMONTH (String fArgs) throws SQLException
	{
		// Drops the first '(' of fArgs and copies everything else, so the argument's own ')'
		// closes DATEPART: " (hiredate) " becomes "DATEPART( DAY,  hiredate) ". Later '('
		// characters are copied because firstLeft is already set. The +12 is only an initial
		// capacity.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( DAY, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
  }

	/**
	 *	 Day of week.
	 */
	public String expandDAYOFWEEK (String fArgs) throws SQLException
	{
		// Same first-'(' removal as expandDAYOFMONTH, with the DW date part.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( DW, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	 Day of year.
	 */
	public String expandDAYOFYEAR (String fArgs) throws SQLException
	{
		// Same first-'(' removal as expandDAYOFMONTH, with the DY date part.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( DY, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	 Degrees.
	 */
	public String expandDEGREES (String fArgs) throws SQLException
	{
		return new StringBuffer(" DEGREES")
									.append(fArgs)
									.toString();
	}
	
	/**
	 *	 Difference.
	 */
	public String expandDIFFERENCE (String fArgs) throws SQLException
	{
		return new StringBuffer(" DIFFERENCE")
									.append(fArgs)
									.toString();
	}
	
	/**
	 *	 Expand JDBC-syntax date clauses to MSSQLServer syntax.
	 */
	public String expandDateClause( String argStr ) throws SQLException
	{
		// argStr is the clause without braces, such as d '1999-01-31'; the first token must be d
		// in either case and the second, the quoted literal, is wrapped unchanged, giving "
		// convert( datetime, '1999-01-31' ) ". Tokens after the second are ignored.
		StringTokenizer stringTok = new StringTokenizer( argStr );
		try 
		{
			if (!stringTok.nextToken().equalsIgnoreCase("d"))
				throw new SQLException( new StringBuffer(
						"internal error: in expandDateClause with '")
												.append(argStr)
												.append("'")
												.toString());
			
			return new StringBuffer(" convert( datetime, ")
									.append(stringTok.nextToken())
									.append(" ) ")
									.toString();
		}
		catch (NoSuchElementException e)
		{
			// Reached when the clause holds only the d token, so the second nextToken finds
			// nothing.
			throw new SQLException( new StringBuffer(
						"incorrect format of date call in '")
											.append(argStr)
											.append("'")
											.toString());
		}
		catch (Exception e)
		{
			// Also catches the SQLException from the tag check above and rethrows the same text.
			throw new SQLException( new StringBuffer(
						"internal error: in expandDateClause with '")
											.append(argStr)
											.append("'")
											.toString());
		}
	}

	/**
	 *	 e^X.
	 */
	public String expandEXP (String fArgs) throws SQLException
	{
		return new StringBuffer(" EXP")
									.append(fArgs)
									.toString();
	}
	

	/**
	 *	 Escape clause (e.g., % escape).
	 *
	 *	Only the first unquoted '{' is dropped; the rest is passed through.
	 */
	public String expandEscapeClause( String argStr ) throws SQLException
	{
		// findFirstBraceIn throws if an unquoted '}' comes before any unquoted '{'. With no brace,
		// the text is returned as is, the escape keyword and its character included.
		int startBrace = findFirstBraceIn( argStr ) ;
		if ( startBrace == -1 )
			return argStr;
		else
			return new StringBuffer( argStr.substring( 0, startBrace ) )
									.append( argStr.substring( startBrace + 1 ) )
									.toString();
	}

	/**
	 *	 Strip all JDBC-syntax expansion characteristics from a SQL statement.
	 */
	public String expandExtendedSql( String sql_ ) throws SQLException
	{
		// Classification uses only the first whitespace-separated token; an empty or unrecognised
		// token throws there.
		int expansionType = expansionTypeIn( sql_ );

		switch (expansionType)
		{
		case DATE:
			return expandDateClause( sql_ );
		case TIME:
			return expandTimeClause( sql_ );
		case TIMESTAMP:
			return expandTimestampClause( sql_ );
		case FUNCTION:
			return expandFunctionClause( sql_ );
		case OUTERJOIN:
			return expandOuterJoinClause( sql_ );
		case ESCAPE:
			return expandEscapeClause( sql_ );
		// CALL and CALL_WITH_RET have no case, so a call clause reaches this exception with its
		// numeric code.
		default:
			throw new SQLException(
					new StringBuffer(
						"This expanded SQL tag is not currently supported: ")
											.append(expansionType)
											.toString());
		}

	}

	/**
	 *	 Floor.
	 */
	public String expandFLOOR (String fArgs) throws SQLException
	{
		return new StringBuffer( " FLOOR")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Strip function-clause syntax.
	 */
	private String expandFunctionClause( String argStr ) throws SQLException
	{
		// Splits fn NAME(args) into the name and the argument text, then rebuilds the arguments as
		// a space, the text from '(' in the name token, a space, and each remaining token followed
		// by one space, so whitespace between tokens becomes single spaces. For fn MOD(7, 3) the
		// tokens are fn, MOD(7, and 3), giving " (7, 3) " for expandMOD.
		StringTokenizer stringTok = new StringTokenizer(argStr);
		StringBuffer retStr = new StringBuffer (argStr.length() + 8);
		String function = "";
		String fArgs		= "";

		// A clause holding only fn makes the nextToken for the name throw NoSuchElementException,
		// which this method does not catch.
		if ( stringTok.hasMoreTokens() )
			if ( stringTok.nextToken().equalsIgnoreCase("FN")  )
			{
				// The fArgs word needs to be checked to see whether they're part of
				// the function name we already have or not.
				function = stringTok.nextToken();
				int leftLoc;
				// A name written with no space before '(' arrives fused to it and is split here;
				// when the name stands alone, as in fn MOD (7, 3), fArgs stays empty and the
				// parenthesis comes in with the later tokens.
				if ( ( leftLoc = function.indexOf( '(' ) ) != -1 )
				{
					fArgs = function.substring( leftLoc );
					function = function.substring( 0, leftLoc);
				}

				// Lookup is on the upper-cased name, so fn abs(...) and fn ABS(...) behave alike;
				// a name with no entry throws below.
				Integer getResult = (Integer) 
											functionCodes.get(function.toUpperCase());
				if (getResult==null)
					throw new SQLException( new StringBuffer(
							" No expanded SQL function named '")
												.append(function)
												.append("'!").toString());

				retStr.append( new StringBuffer(" ")
														.append(fArgs)
														.append(" ")
														.toString());

				while ( stringTok.hasMoreTokens() )
					retStr.append( new StringBuffer(
								stringTok.nextToken())
										.append(" ")
										.toString());

				// Every case passes the same rebuilt text; only the chosen expander differs.
				// REPLACE and TRUNCATE reach methods that always throw.
				int code = getResult.intValue();
				switch( code )
				{
				case PI:
					return expandPI( retStr.toString() );
				case ABS:
					return expandABS( retStr.toString() );
				case COS:
					return expandCOS( retStr.toString() );
				case COT:
					return expandCOT( retStr.toString() );
				case EXP:
					return expandEXP( retStr.toString() );
				case LOG:
					return expandLOG( retStr.toString() );
				case MOD:
					return expandMOD( retStr.toString() );
				case NOW:
					return expandNOW( retStr.toString() );
				case SIN:
					return expandSIN( retStr.toString() );
				case TAN:
					return expandTAN( retStr.toString() );

				case ACOS:
					return expandACOS( retStr.toString() );
				case ASIN:
					return expandASIN( retStr.toString() );
				case ATAN:
					return expandATAN( retStr.toString() );
				case CHAR:
					return expandCHAR( retStr.toString() );
				case HOUR:
					return expandHOUR( retStr.toString() );
				case LEFT:
					return expandLEFT( retStr.toString() );
				case RAND:
					return expandRAND( retStr.toString() );
				case SIGN:
					return expandSIGN( retStr.toString() );
				case SQRT:
					return expandSQRT( retStr.toString() );
				case USER:
					return expandUSER( retStr.toString() );
				case WEEK:
					return expandWEEK( retStr.toString() );
				case YEAR:
					return expandYEAR( retStr.toString() );

				case ASCII:
					return expandASCII( retStr.toString() );
				case ATAN2:
					return expandATAN2( retStr.toString() );
				case FLOOR:
					return expandFLOOR( retStr.toString() );
				case LCASE:
					return expandLCASE( retStr.toString() );
				case LOG10:
					return expandLOG10( retStr.toString() );
				case LTRIM:
					return expandLTRIM( retStr.toString() );
				case MONTH:
					return expandMONTH( retStr.toString() );
				case POWER:
					return expandPOWER( retStr.toString() );
				case RIGHT:
					return expandRIGHT( retStr.toString() );
				case ROUND:
					return expandROUND( retStr.toString() );
				case RTRIM:
					return expandRTRIM( retStr.toString() );
				case SPACE:
					return expandSPACE( retStr.toString() );
				case UCASE:
					return expandUCASE( retStr.toString() );

				case CONCAT:
					return expandCONCAT( retStr.toString() );
				case IFNULL:
					return expandIFNULL( retStr.toString() );
				case INSERT:
					return expandINSERT( retStr.toString() );
				case LENGTH:
					return expandLENGTH( retStr.toString() );
				case LOCATE:
					return expandLOCATE( retStr.toString() );
				case MINUTE:
					return expandMINUTE( retStr.toString() );
				case REPEAT:
					return expandREPEAT( retStr.toString() );
				case SECOND:
					return expandSECOND( retStr.toString() );

				case RADIANS:
					return expandRADIANS( retStr.toString() );
				case SOUNDEX:
					return expandSOUNDEX( retStr.toString() );

				case CEILING:
					return expandCEILING( retStr.toString() );
				case CONVERT:
					return expandCONVERT( retStr.toString() );
				case CURDATE:
					return expandCURDATE( retStr.toString() );
				case CURTIME:
					return expandCURTIME( retStr.toString() );
				case DAYNAME:
					return expandDAYNAME( retStr.toString() );
				case DEGREES:
					return expandDEGREES( retStr.toString() );
				case QUARTER:
					return expandQUARTER( retStr.toString() );
				case REPLACE:
					return expandREPLACE( retStr.toString() );
				case TRUNCATE:
					return expandTRUNCATE( retStr.toString() );


				case DATABASE:
					return expandDATABASE( retStr.toString() );
				case DAYOFWEEK:
					return expandDAYOFWEEK( retStr.toString() );
				case DAYOFYEAR:
					return expandDAYOFYEAR( retStr.toString() );
				case MONTHNAME:
					return expandMONTHNAME( retStr.toString() );
				case SUBSTRING:
					return expandSUBSTRING( retStr.toString() );

				case DAYOFMONTH:
					return expandDAYOFMONTH( retStr.toString() );
				case DIFFERENCE:
					return expandDIFFERENCE( retStr.toString() );
				case TIMESTAMPADD:
					return expandTIMESTAMPADD( retStr.toString() );
				case TIMESTAMPDIFF:
					return expandTIMESTAMPDIFF( retStr.toString() );

				// Unreachable while every functionCodes value has a case above.
				default:
					throw new SQLException(
						new StringBuffer(
								"internal error: BAD code '")
											.append(getResult)
											.append("' for function expansion")
											.toString());
				}

			}
			else
				throw new SQLException( " No FN tag in function clause!" );
		// Reached only when argStr has no tokens at all.
		throw new SQLException( " NO clause in expanded function clause!" );
 }

	/**
	 *	 Hour.
	 */
	public String expandHOUR (String fArgs) throws SQLException
	{
		// Same first-'(' removal as expandDAYOFMONTH, with the HOUR date part.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( HOUR, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	 If argument is null, return second argument.
	 */
	public String expandIFNULL (String fArgs) throws SQLException
	{
		// Only the name changes to ISNULL; both arguments keep their order.
		return new StringBuffer(" ISNULL")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Insert substring into string.
	 */
	public String expandINSERT (String fArgs) throws SQLException
	{
		// Only the name changes to STUFF; the JDBC arguments pass through in their original order.
		return new StringBuffer(" STUFF")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 The LCASE function.
	 */
	public String expandLCASE (String fArgs) throws SQLException
	{
		// Only the name changes to LOWER.
		return new StringBuffer(" LOWER")
									.append(fArgs)
									.toString();
	}

	/**
	 *	The LEFT function.
	 */
	public String expandLEFT (String fArgs) throws SQLException
	{
		// Finds the first comma outside quotes and braces, with the same tracking as expandCONCAT,
		// and inserts a start position of 1 before it: " (name, 3) " becomes " SUBSTRING (name, 1,
		// 3) ".
		int comma = -1, nestingLevel = 0;
		boolean singleQuotes, doubleQuotes;
		singleQuotes = doubleQuotes = false;
		for (int i = 0; i < fArgs.length(); ++i)
		{
			if (fArgs.charAt(i) == '"')
			{
				if (!singleQuotes && nestingLevel==0)
					doubleQuotes = !doubleQuotes;
			}
			else
			if (fArgs.charAt(i) == '\'')
			{
				if (!doubleQuotes && nestingLevel==0)
					singleQuotes = !singleQuotes;
			}
			else
			if (fArgs.charAt(i) == '{')
			{
				if (!doubleQuotes && !singleQuotes)
					nestingLevel++;
			}
			else
			if (fArgs.charAt(i) == '}')
			{
				if (!doubleQuotes && !singleQuotes)
					nestingLevel--;
			}
			else
			if (fArgs.charAt(i) == ',')
			{
				if (!singleQuotes && !doubleQuotes && nestingLevel==0)
				{
					comma = i;
					break;
				}
			}
		}
		// Without a separating comma there is no count argument to place after the start position,
		// so the call is rejected.
		if (comma == -1)
				throw new SQLException( new StringBuffer(
					" No ',' in '").append(fArgs).append("' in expandLEFT()")
										.toString());
		else
			return new StringBuffer(" SUBSTRING")
					.append(fArgs.substring(0, comma))
					.append(", 1")
					.append(fArgs.substring(comma))
					.toString();
	}

	/**
	 *	 String length.
	 */
	public String expandLENGTH (String fArgs) throws SQLException 
	{
		// Only the name changes, to DATALENGTH.
		return new StringBuffer(" DATALENGTH")
									.append(fArgs)
									.toString();
	}

	// LOCATE is turned into PATINDEX, with the first quoted argument wrapped
	// in '%' wildcards.  The first argument must therefore be a string
	// literal; functions or nested expansions there are rejected.
	public String expandLOCATE (String fArgs) throws SQLException
	{
		// openQuote and closeQuote record the first two quote characters that toggle state, of
		// either kind, which for a valid call delimit the first argument's literal. Example: "
		// ('ab', col) " gives openQuote 2, closeQuote 5 and comma 6, and the result " PATINDEX
		// ('%ab%', col) ".
		int comma = -1;
		boolean singleQuotes, doubleQuotes;
		singleQuotes = doubleQuotes = false;
		int openQuote = -1, closeQuote = -1;
		for (int i = 0; i < fArgs.length(); ++i)
		{
			if (fArgs.charAt(i) == '"')
			{
				if (singleQuotes == false)
				{
					doubleQuotes = !doubleQuotes;
					if (openQuote == -1)
						openQuote = i;
					else if (closeQuote == -1)
						closeQuote = i;
				}
			}
			else
			if (fArgs.charAt(i) == '\'')
			{
				if (doubleQuotes == false)
				{
					singleQuotes = !singleQuotes;
					if (openQuote == -1)
						openQuote = i;
					else if (closeQuote == -1)
						closeQuote = i;
				}
			}
			else
			if (fArgs.charAt(i) == '{')
			{
				// An unquoted '{' means a nested escape among the arguments, which this method
				// rejects immediately.
				if (doubleQuotes == false && singleQuotes == false)
					throw new SQLException("Cannot handle nested SQL "
																 + "expansions in LOCATE");
			}
			else
			if (fArgs.charAt(i) == ',')
			{
				// No brace nesting is checked here, because any unquoted brace has already thrown.
				if (!singleQuotes && !doubleQuotes)
				{
					comma = i;
					break;
				}
			}
		}
		if (comma == -1)
		{
				throw new SQLException( new StringBuffer(
					" No ',' in '").append(fArgs).append("' in expandLOCATE()")
										.toString());
		}
		// A first quote after the comma means the first argument had no literal, for example a
		// column name or a function call.
		if (openQuote > comma)
			throw new SQLException("Cannot handle functions " +
														 "for the first argument to LOCATE");
		// Also covers calls with no quotes at all: openQuote stays -1, which never exceeds comma,
		// so the check above passes and this one fails.
		if (closeQuote == -1)
			throw new SQLException(new StringBuffer(
				"expandLOCATE: trouble parsing '")
						.append(fArgs)
						.append("'")
						.toString());

		// The wildcards go just inside the quotes, so the literal becomes a pattern matched
		// anywhere; everything from the closing quote on, any later arguments included, is copied
		// unchanged.
		return new StringBuffer(" PATINDEX")
				.append(fArgs.substring(0, openQuote + 1))
				.append("%")
				.append(fArgs.substring(openQuote + 1, closeQuote))
				.append("%")
				.append(fArgs.substring(closeQuote))
				.toString();
	}

	/**
	 *	 Natural log.
	 */
	public String expandLOG (String fArgs) throws SQLException
	{
		return new StringBuffer( " LOG" )
									.append( fArgs )
									.toString();
	}

	/**
	 *	 Base 10 log.
	 */
	public String expandLOG10 (String fArgs) throws SQLException
	{
		return new StringBuffer(" LOG10")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 The LTRIM function.
	 */
	public String expandLTRIM (String fArgs) throws SQLException
	{
		return new StringBuffer(" LTRIM")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Minute.
	 */
	public String expandMINUTE (String fArgs) throws SQLException
	{
		// Same first-'(' removal as expandDAYOFMONTH, with the MINUTE date part.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( MINUTE, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i ) == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else 
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	 Modulus (remainder).
	 */
	public String expandMOD (String fArgs) throws SQLException
	{
		// Finds the first comma outside quotes and braces, then writes each argument's text twice.
		// For " (7, 3) " the left text is " (7" and the right " 3) ", giving " (7 - ( (7 /  3)  *
		// 3)  ) ", where each side's own parenthesis pairs up; with integer operands 7 / 3 is 2,
		// so the value is 7 - 6 = 1.
		int comma = -1, nestingLevel = 0;
		boolean singleQuotes, doubleQuotes;
		singleQuotes = doubleQuotes = false;
		for (int i = 0; i < fArgs.length(); ++i)
		{
			if (fArgs.charAt(i) == '"')
			{
				if (!singleQuotes && nestingLevel==0)
					doubleQuotes = !doubleQuotes;
			}
			else
			if (fArgs.charAt(i) == '\'')
			{
				if (!doubleQuotes && nestingLevel==0)
					singleQuotes = !singleQuotes;
			}
			else
			if (fArgs.charAt(i) == '{')
			{
				if (!doubleQuotes && !singleQuotes)
					nestingLevel++;
			}
			else
			if (fArgs.charAt(i) == '}')
			{
				if (!doubleQuotes && !singleQuotes)
					nestingLevel--;
			}
			else
			if (fArgs.charAt(i) == ',')
			{
				if (!singleQuotes && !doubleQuotes && nestingLevel==0)
				{
					comma = i;
					break;
				}
			}
		}
	
		if (comma == -1)
		{
			throw new SQLException( new StringBuffer(
				" No ',' in '").append(fArgs).append("' in expandMOD()")
										.toString());
		}
		// "x mod y" is written as "x - (x / y * y )".
		return new StringBuffer(
					fArgs.substring(0, comma))
					.append(" - (")
					.append(fArgs.substring(0, comma))
					.append(" / ")
					.append(fArgs.substring(comma+1))
					.append(" * ")
					.append(fArgs.substring(comma+1))
					.append(" ) ")
					.toString();
	}

	/**
	 *	 Month.
	 */
	public String expandMONTH (String fArgs) throws SQLException
	{
		// Same first-'(' removal as expandDAYOFMONTH, with the MONTH date part.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( MONTH, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	 Name of month.
	 */
	public String expandMONTHNAME (String fArgs) throws SQLException
	{
		// Same first-'(' removal as the DATEPART methods, but wrapped in DATENAME with the MONTH
		// part, unlike expandDAYNAME, which keeps the parentheses.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATENAME( MONTH, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	 Now.
	 */
	public String expandNOW (String fArgs) throws SQLException
	{
		// Only the name changes, to GETDATE, as for CURDATE and CURTIME.
		return new StringBuffer(" GETDATE")
							.append(fArgs)
							.toString();
	}

	/**
	 *	 Expand the JDBC-syntax outer-join tag.
	 *
	 *	The JDBC syntax for this is
	 *		{ oj <outer-join> }
	 *	where the word "oj" is case-insensitive, and the <outer-join> is
	 *	
	 *		 table-name { LEFT | RIGHT | FULL } OUTER JOIN
	 *			{ table-name | outer-join }
	 *			ON search-condition
	 *
	 *	Nested outer-joins are expanded recursively.
	 */
	public String expandOuterJoinClause( String argStr ) throws SQLException
	{
		try
		{
			// findFirstBraceIn also throws for a '}' that appears before any '{'.
			int open = findFirstBraceIn( argStr );
			if ( open == -1 )
			// This is an easy case, where we just strip the outer-join tag,
			// and return the inside of it.
			{
				int ojLoc;
				// Each indexOf searches the whole string, so the two characters removed are the
				// first occurrence of the first spelling present, tried in the order OJ, oj, Oj,
				// oJ.
				if ( ( ojLoc = argStr.indexOf( "OJ" ) ) == -1 &&
						 ( ojLoc = argStr.indexOf( "oj" ) ) == -1 &&
						 ( ojLoc = argStr.indexOf( "Oj" ) ) == -1 &&
						 ( ojLoc = argStr.indexOf( "oJ" ) ) == -1 )
					return argStr;
				else
					return new StringBuffer( argStr.substring( 0, ojLoc ) )
										.append( argStr.substring( ojLoc + 2 ) )
										.toString();
			}
			// Otherwise, there's a nested bunch of outer-joins here.
			// We strip out the parent nesting tag, but we have to recursively
			// expand the meat of it, then put everything together.


			int close = findNextExpansionClauseEndIn( argStr );
			// close is the brace ending the first top-level {...} group, so only that group is
			// expanded recursively; anything after it is copied as is.
			int ojLoc = -1;
			if ( ( ojLoc = argStr.indexOf( "OJ" ) ) == -1 &&
						( ojLoc = argStr.indexOf( "oj" ) ) == -1 &&
						( ojLoc = argStr.indexOf( "Oj" ) ) == -1 &&
						( ojLoc = argStr.indexOf( "oJ" ) ) == -1 )
				throw new SQLException( new StringBuffer(
						"No OJ tag in ").append(argStr).toString());
			else
			{
				// Text before the tag is dropped, text between the tag and the '{' kept, the
				// group's inside (without braces) expanded by the recursive call, and the rest
				// after its '}' appended. For oj t1 LEFT OUTER JOIN {oj t2 LEFT OUTER JOIN t3 ON
				// t2.a=t3.a} ON t1.b=t2.b this gives " t1 LEFT OUTER JOIN  t2 LEFT OUTER JOIN t3
				// ON t2.a=t3.a ON t1.b=t2.b".
				StringBuffer retStr = new StringBuffer( argStr.substring(ojLoc+2, open) )
									.append( expandOuterJoinClause( argStr.substring( open + 1, close )))
									.append( argStr.substring( close + 1));
				return retStr.toString();
			}
		}
		catch (Exception e)
		{
			// Wraps every failure, including the missing-tag SQLException and exceptions from the
			// recursive call, in one message naming this clause's text.
			throw new SQLException(new StringBuffer(
							"internal error: Trouble handling '")
											.append(argStr)
											.append("' in expandOuterJoinClause()")
											.toString());
		}
	}

	/**
	 *	 Pi.
	 */
	public String expandPI (String fArgs) throws SQLException
	{
		// No leading space is added here; for fn PI() this returns "PI () ".
		return new StringBuffer( "PI")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 X Power Y.
	 */
	public String expandPOWER (String fArgs) throws SQLException
	{
		return new StringBuffer( " POWER")
									.append( fArgs )
									.toString();
	}

	/**
	 *	 Quarter.
	 */
	public String expandQUARTER (String fArgs) throws SQLException
	{
		// Same first-'(' removal as expandDAYOFMONTH, with the QQ date part.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( QQ, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	Convert degrees to radians.
	 */
	public String expandRADIANS (String fArgs) throws SQLException
	{
		return new StringBuffer( " RADIANS") 
									.append( fArgs )
									.toString();
	}
	
	/**
	 *	 Random number.
	 */
	public String expandRAND (String fArgs) throws SQLException
	{
		return new StringBuffer(" RAND" )
							.append(fArgs)
							.toString();
	}

	/**
	 *	 Replicate a string.
	 */
	public String expandREPEAT (String fArgs) throws SQLException
	{
		// Maps to REPLICATE with the arguments unchanged; like expandPI it adds no leading space.
		return new StringBuffer( "REPLICATE")
									.append(fArgs)
									.toString();
	}

	/**
	 *	Replace a substring.
	 */
	public String expandREPLACE (String fArgs) throws SQLException
	{
		// Always throws, so fn REPLACE(...) is recognised by name in functionCodes but then
		// rejected here.
		throw new SQLException( "Sybase and MSSQLServer don't provide a REPLACE" +
								" function." );
	}

	/**
	 *	 The RIGHT function.
	 */
	public String expandRIGHT (String fArgs) throws SQLException
	{
		return new StringBuffer(" RIGHT")
									.append(fArgs)
									.toString();
	}

	/**
	 *	Round.
	 */
	public String expandROUND (String fArgs) throws SQLException
	{
		return new StringBuffer(" ROUND")
							.append(fArgs)
							.toString();
	}
	
	/**
	 *	 The RTRIM function.
	 */
	public String expandRTRIM (String fArgs) throws SQLException
	{
		return new StringBuffer(" RTRIM")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Second.
	 */
	public String expandSECOND (String fArgs) throws SQLException
	{
		// Same first-'(' removal as expandDAYOFMONTH, with the SECOND date part.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( SECOND, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	Sign.
	 */
	public String expandSIGN (String fArgs) throws SQLException
	{
		return new StringBuffer(" SIGN")
									.append(fArgs)
									.toString();
	}
	
	/**
	 *	 Sine.
	 */
	public String expandSIN (String fArgs) throws SQLException
	{
		return new StringBuffer(" SIN")
									.append(fArgs)
									.toString();
	}
	
	/**
	 *	 Soundex.
	 */
	public String expandSOUNDEX (String fArgs) throws SQLException
	{
		return new StringBuffer(" SOUNDEX")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 A space string of length X.
	 */
	public String expandSPACE (String fArgs) throws SQLException
	{
		return new StringBuffer(" SPACE")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Square root.
	 */
	public String expandSQRT (String fArgs) throws SQLException
	{
		return new StringBuffer(" SQRT")
									.append( fArgs )
									.toString();
	}
	
	/**
	 *	 Substring.
	 */
	public String expandSUBSTRING (String fArgs) throws SQLException
	{
		// The name is kept and the arguments pass through unchanged.
		return new StringBuffer( " SUBSTRING")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Tangent.
	 */
	public String expandTAN (String fArgs) throws SQLException
	{
		return new StringBuffer( " TAN")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Add an interval to a timestamp.	I use DATEADD to do this.
	 */
	public String expandTIMESTAMPADD (String argStr) throws SQLException
	{
		// interval marks the first SQL_TSI_ prefix; the matching branch replaces the whole
		// interval name there with a server date-part abbreviation, skipping the 8 prefix
		// characters plus the name's own length (SECOND and MINUTE 14, HOUR, WEEK and YEAR 12, DAY
		// 11, MONTH 13, QUARTER 15). Example: " (SQL_TSI_DAY, 5, d) " has interval 2 and becomes
		// "DATEADD  (dd, 5, d) ". Other names, such as SQL_TSI_FRAC_SECOND, and text without the
		// prefix pass through after DATEADD.
		int interval;
		if ( ( interval = argStr.indexOf( "SQL_TSI_" ) ) == -1)
			return new StringBuffer("DATEADD ")
									.append(argStr)
									.toString();
		else if (argStr.indexOf("SQL_TSI_SECOND") != -1)
			return new StringBuffer("DATEADD ")
									.append(argStr.substring(0, interval)).append("ss")
									.append(argStr.substring(interval + 14))
									.toString();
		else if (argStr.indexOf("SQL_TSI_MINUTE") != -1)
			return new StringBuffer("DATEADD ")
									.append(argStr.substring(0, interval))
									.append("mi")
									.append(argStr.substring(interval + 14))
									.toString();
		else if (argStr.indexOf("SQL_TSI_HOUR") != -1)
			return new StringBuffer("DATEADD ")
									.append(argStr.substring(0, interval))
									.append("hh")
									.append(argStr.substring(interval + 12))
									.toString();
		else if (argStr.indexOf("SQL_TSI_DAY") != -1)
			return new StringBuffer("DATEADD ")
									.append(argStr.substring(0, interval))
									.append("dd")
									.append(argStr.substring(interval + 11))
									.toString();
		else if (argStr.indexOf("SQL_TSI_WEEK") != -1)
			return new StringBuffer("DATEADD ")
									.append(argStr.substring(0, interval))
									.append("wk")
									.append(argStr.substring(interval + 12))
									.toString();
		else if (argStr.indexOf("SQL_TSI_MONTH") != -1)
			return new StringBuffer("DATEADD ")
									.append(argStr.substring(0, interval))
									.append("mm")
									.append(argStr.substring(interval + 13))
									.toString();
		else if (argStr.indexOf("SQL_TSI_QUARTER") != -1)
			return new StringBuffer("DATEADD ")
									.append(argStr.substring(0, interval))
									.append("qq")
									.append(argStr.substring(interval + 15))
									.toString();
		else if (argStr.indexOf("SQL_TSI_YEAR") != -1)
			return new StringBuffer("DATEADD ")
									.append(argStr.substring(0, interval))
									.append("yy")
									.append(argStr.substring(interval + 12))
									.toString();
		else
		return new StringBuffer("DATEADD ")
								.append(argStr)
								.toString();
	}

	/**
	 *	 Difference between two timestamps, via DATEDIFF.
	 */
	public String expandTIMESTAMPDIFF (String argStr) throws SQLException
	{
		// Same interval rewrite as expandTIMESTAMPADD, placed after DATEDIFF: " (SQL_TSI_HOUR, a,
		// b) " becomes "DATEDIFF  (hh, a, b) ".
		int interval;
		if ((interval = argStr.indexOf("SQL_TSI_")) == -1)
			return new StringBuffer("DATEDIFF ")
									.append(argStr)
									.toString();
		else if (argStr.indexOf("SQL_TSI_SECOND") != -1)
			return new StringBuffer("DATEDIFF ")
									.append(argStr.substring(0, interval)).append("ss")
									.append(argStr.substring(interval + 14))
									.toString();
		else if (argStr.indexOf("SQL_TSI_MINUTE") != -1)
			return new StringBuffer("DATEDIFF ")
									.append(argStr.substring(0, interval))
									.append("mi")
									.append(argStr.substring(interval + 14))
									.toString();
		else if (argStr.indexOf("SQL_TSI_HOUR") != -1)
			return new StringBuffer("DATEDIFF ")
									.append(argStr.substring(0, interval))
									.append("hh")
									.append(argStr.substring(interval + 12))
									.toString();
		else if (argStr.indexOf("SQL_TSI_DAY") != -1)
			return new StringBuffer("DATEDIFF ")
									.append(argStr.substring(0, interval))
									.append("dd")
									.append(argStr.substring(interval + 11))
									.toString();
		else if (argStr.indexOf("SQL_TSI_WEEK") != -1)
			return new StringBuffer("DATEDIFF ")
									.append(argStr.substring(0, interval))
									.append("wk")
									.append(argStr.substring(interval + 12))
									.toString();
		else if (argStr.indexOf("SQL_TSI_MONTH") != -1)
			return new StringBuffer("DATEDIFF ")
									.append(argStr.substring(0, interval))
									.append("mm")
									.append(argStr.substring(interval + 13))
									.toString();
		else if (argStr.indexOf("SQL_TSI_QUARTER") != -1)
			return new StringBuffer("DATEDIFF ")
									.append(argStr.substring(0, interval))
									.append("qq")
									.append(argStr.substring(interval + 15))
									.toString();
		else if (argStr.indexOf("SQL_TSI_YEAR") != -1)
			return new StringBuffer("DATEDIFF ")
									.append(argStr.substring(0, interval))
									.append("yy")
									.append(argStr.substring(interval + 12))
									.toString();
		else
			return new StringBuffer("DATEDIFF ")
									.append(argStr)
									.toString();
	}

	/**
	 *	 Truncate.
	 */
	public String expandTRUNCATE (String fArgs) throws SQLException
	{
		// Always throws, so fn TRUNCATE(...) is recognised by name but rejected here.
		throw new SQLException( "Sybase and MSSQLServer provide no TRUNCATE " +
								"function" );
	}

	/**
	 *	 Expand JDBC-syntax time clauses to MSSQLServer syntax.
	 */
	public String expandTimeClause( String argStr ) throws SQLException
	{
		// Mirrors expandDateClause with the t tag: t '13:45:10' becomes " convert( datetime,
		// '13:45:10' ) ".
		StringTokenizer stringTok = new StringTokenizer( argStr );
		try 
		{
			if ( !stringTok.nextToken().equalsIgnoreCase("t") )
				throw new SQLException(new StringBuffer(
							"How did we get in expandTimeClause with '")
												.append(argStr)
												.append("'")
												.toString());
			return new StringBuffer( " convert( datetime, ")
									.append ( stringTok.nextToken())
									.append ( " ) ")
									.toString();
		}
		catch ( NoSuchElementException e )
		{
			// Reached when the clause holds only the t token.
			throw new SQLException(new StringBuffer(
								"incorrect format of time call in '")
												.append(argStr)
												.append("'")
												.toString());
		}
		catch ( Exception e )
		{
			// Also catches the tag-check SQLException above, rethrowing it with this text.
			throw new SQLException(new StringBuffer(
								"internal error: expandTimeClause() with sql '")
												.append(argStr)
												.append("'")
												.toString());
		}
	}

	/**
	 *	 Expand JDBC-syntax timestamp clauses to MSSQLServer syntax.
	 */
	public String expandTimestampClause( String argStr ) throws SQLException
	{
		// Expects ts, a quoted date and a quoted time as separate whitespace-separated tokens. For
		// ts '1999-01-31 13:45:10.123456' the date token yields 1999-01-31, the time token splits
		// on quotes, ':' and '.' into 13, 45, 10 and 123456, and the result is " convert(
		// datetime, '19990131 13:45:10:123' ) ".
		StringTokenizer tok = new StringTokenizer( argStr );
		try{
			if ( !tok.nextToken().equalsIgnoreCase("ts") )
				throw new SQLException(new StringBuffer(
							"How did we get in expandTimestampClause with '")
												.append(argStr)
												.append("'")
												.toString());
			// We tokenize the following token to yank it down to
			// yyyy-mm-dd, ditching the quote marks.
			StringBuffer newVersion = new StringBuffer( argStr.length() );
			// Splitting on both quote characters strips the opening quote, leaving the bare date
			// as the first piece.
			StringTokenizer dateTok = new StringTokenizer( tok.nextToken(), "'\"", false );
			newVersion.append( dateTok.nextToken() ).append(" ");
			// Now we tokenize again to yank apart the HH:MM:SS part of
			// the timestamp clause.
			StringTokenizer milliTok = new StringTokenizer(tok.nextToken(),
																										 "'\":.", false);
			// Hours, minutes and seconds must all be present, or nextToken throws
			// NoSuchElementException and the first catch reports a format error.
			newVersion.append(milliTok.nextToken()).append(":");
			newVersion.append(milliTok.nextToken()).append(":");
			newVersion.append(milliTok.nextToken());
			if (milliTok.hasMoreTokens())
			{
				String milliStr = milliTok.nextToken();
				// Fractions are cut, not rounded, to three digits; shorter ones are kept as
				// written, and their separator becomes ':'.
				if (milliStr.length() > 3)
					milliStr = milliStr.substring(0, 3);
				newVersion.append(new StringBuffer(":")
																				.append(milliStr)
																									 .toString());
			}

			// Only the first two hyphens are removed, which are the date's, since the time part
			// contains none.
			return new StringBuffer( " convert( datetime, '")
										.append(removeHyphensFromDateString(newVersion.toString()))
										.append("' ) ")
								 .toString();
		}
		catch (NoSuchElementException e)
	 {
		// Also reached when the clause lacks the date or the time token.
		throw new SQLException( new StringBuffer
								("incorrect format of timestamp call in '")
												.append(argStr)
												.append("'")
												.toString());
	 }
	 catch (Exception e)
	 {
		// Also receives the tag-check SQLException above.
		throw new SQLException( new StringBuffer(
						"internal error: expandTimestampClause() with sql '")
												.append(argStr)
												.append("'")
												.toString());
	 }
	}

	/**
	 *	 Uppercase.
	 */
	public String expandUCASE (String fArgs) throws SQLException
	{
		// Maps to UPPER followed by a space, with no leading space.
		return new StringBuffer( "UPPER ")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Database user.
	 */
	public String expandUSER (String fArgs) throws SQLException
	{
		// Only the name changes, to USER_NAME.
		return new StringBuffer(" USER_NAME")
									.append(fArgs)
									.toString();
	}

	/**
	 *	 Week of year.
	 */
	public String expandWEEK (String fArgs) throws SQLException
	{
		// Same first-'(' removal as expandDAYOFMONTH, with the WEEK date part.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( WEEK, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	 Year of date.
	 */
	public String expandYEAR (String fArgs) throws SQLException
	{
		// Same first-'(' removal as expandDAYOFMONTH, with the YEAR date part.
		StringBuffer retStr = new StringBuffer( fArgs.length() + 12 );
		boolean firstLeft = false;
		retStr.append( "DATEPART( YEAR, ");
		for ( int i = 0; i < fArgs.length(); i++ )
			if ( fArgs.charAt( i )  == '(' )
				if ( !firstLeft )
					firstLeft = true;
				else
					retStr.append( '(' ) ;
			else retStr.append( fArgs.charAt( i ) );

		return retStr.toString();
	}

	/**
	 *	 Figure out what type of expansion this is, or throw an exception.
	 *
	 *	@param	eString	the potentially-extended SQL String
	 *
	 *	@return the int describing the expansion-clause type.
	 *
	 *	@exception	SQLException	if no type can be found
	 */
	private int expansionTypeIn( String eString ) throws SQLException
	{
		String first = "";
		try 
		{
			// A blank or empty string makes nextToken throw, which becomes the SQLException below.
			first = new StringTokenizer( eString ).nextToken();
		}
		catch (Exception e)
		{
			throw new SQLException( new StringBuffer(
					"No extended SQL function call in '")
											.append(eString)
											.append("'")
											.toString());
		}

		// Tags compare ignoring case; "?", "?=" and "?=call" all mean a call with a return value,
		// so "? = call" and "?=call" classify alike.
		if ( first.equalsIgnoreCase( "CALL" ) )
			return CALL;
		else if ( first.equalsIgnoreCase( "?" ) )
			return CALL_WITH_RET;
		else if ( first.equalsIgnoreCase( "?=" ) )
			return CALL_WITH_RET;
		else if ( first.equalsIgnoreCase( "?=call" ) )
			return CALL_WITH_RET;
		else if ( first.equalsIgnoreCase( "D" ) )
			return DATE;
		else if ( first.equalsIgnoreCase( "T" ) )
			return TIME;
		else if ( first.equalsIgnoreCase( "TS" ) )
			return TIMESTAMP;
		else if ( first.equalsIgnoreCase( "FN" ) )
			return FUNCTION;
		else if ( first.equalsIgnoreCase( "OJ" ) )
			return OUTERJOIN;
		else if ( first.equalsIgnoreCase( "ESCAPE" ) )
			return ESCAPE;
		else
			throw new SQLException(
						new StringBuffer(
								"Can't find expansion type in ")
											.append( eString ).toString() );
		
	}

	/** 
	 *	 Returns the position of the first unquoted '{' in the given String,
	 *	 or -1 if no such character can be found.
	 *
	 * @param	jdbcString_	the string to look for the brace in
	 *
	 * @return	the position of the first unquoted '{' in the String,
	 *	or -1 if it can't be found.
	 *
	 * @exception SQLException if there is an unmatched close brace '}'
	 */
	public int findFirstBraceIn( String jdbcString_ ) throws SQLException
	{
		// A quote of one kind inside the other kind does not change state, and a doubled quote
		// toggles twice, so 'it''s' ends outside quotes.
		boolean inDoubleQuotes	= false;
		boolean inSingleQuotes	= false;
		int length							= jdbcString_.length();

		for( int i = 0; i < length; i++ )
		{
			switch( jdbcString_.charAt(i) )
			{
			case '"':
				inDoubleQuotes = (inSingleQuotes) ? inDoubleQuotes : !inDoubleQuotes;
				break;
			case '\'':
				inSingleQuotes = (inDoubleQuotes) ? inSingleQuotes : !inSingleQuotes;
				break;
			// A quoted '{' has no break and falls into the '}' case, whose test is the same quote
			// check and is false there, so it is skipped like any other quoted character.
			case '{':
				if ( !inDoubleQuotes && !inSingleQuotes )
				return i;
			// An unquoted '}' can only be seen here before any unquoted '{', since the method
			// returns at the first one. Example: "a '{' {b}" returns 6, while "x } {" throws.
			case '}':
				if ( !inDoubleQuotes && !inSingleQuotes )
					throw new SQLException(	new StringBuffer(
													"More '}'s than '{'s in ")
																.append(jdbcString_)
																.toString());
				break;
			default:
				break;
			}

		}

		// Also returned for an empty string.
		return -1;
	
	}


	/**
	 *	Find next JDBC-syntax clause end, even with bracketed nesting.
	 *
	 * @param	jdbcString_	the JDBC-clause String to get the index of the end in
	 *
	 * @return	the index of the end of the next JDBC clause in the String,
	 *	or 0 if the String holds no unquoted braces
	 *
	 * @exception	SQLException	if the unquoted '{'s and '}'s don't match
	 */
	public int findNextExpansionClauseEndIn( String jdbcString_ ) throws SQLException
	{
		boolean inDoubleQuotes	= false;
		boolean inSingleQuotes	= false;
		int	 noOfBrackets				= 0;
		int length							= jdbcString_.length();


		// Counts unquoted braces and returns at the '}' that brings the count back to zero, which
		// closes the first top-level group. For "a {b {c}} {d}" that is index 8; later groups are
		// not examined.
		for ( int i = 0; i < length; i++ )
		{
			switch( jdbcString_.charAt( i ) )
			{
			case '"':
				inDoubleQuotes = ( inSingleQuotes ) ? 
														inDoubleQuotes : !inDoubleQuotes;
				break;
			case '\'':
				inSingleQuotes = ( inDoubleQuotes ) ? 
														inSingleQuotes : !inSingleQuotes;
				break;
			case '}':
				if ( !inDoubleQuotes && !inSingleQuotes )
				{
					// A '}' before any '{' makes the count negative at once and throws, so a
					// returned close index is never 0 and the 0 return below is unambiguous.
					noOfBrackets--;

					if ( noOfBrackets == 0 )
						return i;
					else if ( noOfBrackets < 0 )
						throw new SQLException( new StringBuffer(
									"More '}'s in SQL than '{'s in ")
														.append( jdbcString_ )
														.toString() );
				}
				break;
			case '{':
				if ( !inDoubleQuotes && !inSingleQuotes )
					noOfBrackets++;
				break;
			default:
				break;
			}
		}

		// Reached only when the count never returned to zero: 0 means no unquoted braces at all,
		// and a positive count means an unclosed '{'.
		if ( noOfBrackets != 0 )
			throw new SQLException( new StringBuffer(
						"More '{'s in SQL than '}'s in " )
										.append( jdbcString_ )
										.toString() );
		else
			return 0;
	}

	// Removes the first two hyphens from a date String:
	// if the String is of the form "c-d-e", this returns "cde";
	// otherwise, it just gives back the String.
	private static String removeHyphensFromDateString( String dateStr )
	{
		int firstHyphen;
		// Example: "1999-01-31 13:45:10" becomes "19990131 13:45:10" and "1999-01" becomes
		// "199901"; a third hyphen stays.
		if ( ( firstHyphen = dateStr.indexOf( '-' ) ) < 0 )
			return dateStr;

		// At least one hyphen is removed on this path, so length - 1 is enough initial capacity.
		StringBuffer buffer = new StringBuffer( dateStr.length() - 1 );
		buffer.append( dateStr.substring( 0, firstHyphen) );
		int secondHyphen;
		if ( ( secondHyphen = dateStr.indexOf( '-', firstHyphen + 1) ) < 0 )
			buffer.append( dateStr.substring( firstHyphen + 1 ) );
		else 
		{
			buffer.append( dateStr.substring( firstHyphen + 1, secondHyphen ) );
			buffer.append( dateStr.substring( secondHyphen + 1 ) );
		}

		return buffer.toString();
	}

	/**
	 *	Cleans out "SQL single-line comments" beginning with '--' from the
	 *	argument String.
	 */
	String stripStandardSqlCommentsFrom( String sqlString ) throws SQLException
	{
		// With no "--" anywhere the string is returned unchanged without scanning.
		if ( sqlString.indexOf( "--" ) == -1 )
			return sqlString;
		int length									= sqlString.length();
		StringBuffer buffer					= new StringBuffer( length );
		boolean inDoubleQuotes			= false;
		boolean inSingleQuotes			= false;
		boolean foundMinusMinus			= false;

		// For "select a -- note\nfrom t" the result is "select a \nfrom t"; "select '--x'" is
		// unchanged because the dashes are quoted. A comment that runs to the end of the string,
		// with no newline, is dropped entirely.
		for( int i = 0; i < length; i++ )
		{
			switch( sqlString.charAt(i) )
			{
			case '"':
				inDoubleQuotes = (inSingleQuotes) ? inDoubleQuotes : !inDoubleQuotes;
				break;
			case '\'':
				inSingleQuotes = (inDoubleQuotes) ? inSingleQuotes : !inSingleQuotes;
				break;
			// The flag is set while on the first '-' and checked below before appending, so
			// neither dash is copied. This case then falls into default, which only breaks.
			case '-':
				if ( i + 1 < length && sqlString.charAt( i + 1 ) == '-' )
					if ( !inSingleQuotes && !inDoubleQuotes )
						foundMinusMinus = true;
			default:
				break;
			}

			if ( foundMinusMinus == false )
			{
				buffer.append( sqlString.charAt( i ) );
			}
			else // Inside a comment: skip until the end of the line.
			{
				// The newline that ends a comment is copied, so the next line stays separate
				// from the text before the comment.
				if ( sqlString.charAt( i ) == '\n' )
				{
					buffer.append( '\n' );
					foundMinusMinus = false;
				}
			}
		}

		return buffer.toString();
	}

}
