/*
 * Searches strings for text while optionally skipping matches inside single- or double-quoted
 * runs, and doubles single quotes so text can sit inside an SQL string literal. All helpers are
 * static; the wrapped value is only echoed back by toString().
 */
package weblogic.jdbc.mssqlserver4;

public final class BaseString
{
	private String value = null;

	BaseString(String value)
	{
		this.value = value;
	}

	/**
	 * Each single quote becomes two, e.g. "a'b" becomes "a''b".
	 */
	public static String escapeQuotes(String s)
	{
		int index = 0;

		while (true) {
			index = indexOf(s, "'", index, false);
			if (index == -1) break;
			String head = index > 0 ? s.substring(0, index) + "''" : "''";
			String tail = index < s.length() - 1 ? s.substring(index + 1) : "";
			s = head + tail;
			// Steps past both quotes of the new pair so the inserted quote is not found and
			// doubled again.
			index = index + 2;
		}
		return s;
	}


	public static int indexOf(String value, String toSearch)
	{
		return indexOf(value, toSearch, 0, false);
	}

	public static int indexOf(String value, String toSearch, int startPos)
	{
		return indexOf(value, toSearch, startPos, false);
	}

	public static int indexOf(String value, String toSearch, int startPos, boolean skipQuotes)
	{
		int n = value.length();

		int i;
		if (!skipQuotes) {
			i = value.indexOf (toSearch, startPos);
			// String.indexOf already returns -1 or an index below n.
			if (i < n) return i;
			else return -1;
		}

		// return the first occurrence that is not inside a quoted block
		for (i = startPos; i < n; ++i) {
			// Each miss restarts the search one character after the rejected match, and isQuoted
			// rescans from the start each time.
			i = value.indexOf(toSearch, i);
			if (i == -1 || i >= n) return -1;
			else if (!isQuoted(value, i)) return i;
		}

		return -1;
	}

	public static int indexOf(String value, String toSearch, int startPos, boolean skipQuotes, boolean ignoreCase)
	{
		if (ignoreCase) {
			// Both strings are lowercased, so matching ignores case.
			return indexOf(value.toLowerCase(), toSearch.toLowerCase(), startPos, skipQuotes);
		} else {
			return indexOf(value, toSearch, startPos, skipQuotes);
		}
	}

	/**
	 * True when searchPos lies inside a quoted run. Only characters before searchPos are scanned,
	 * and a quote of the other kind inside a run does not toggle the state; e.g. in 'a"b' x the x
	 * is outside.
	 */
	static boolean isQuoted(String value, int searchPos)
	{
		char c;
		int  state = 0;
		int  vlength = value.length();
		int  last = Math.min (vlength, searchPos);


		// state: 0 = outside quotes, 1 = inside '...', 2 = inside "..."
		for (int i = 0; i < last; ++i) {
			c = value.charAt(i);

			if (c == '\'') {
				if (state == 1) state = 0;
				else if (state == 0) state = 1;
			} 
			else {
				if (c == '"') {
					if (state == 2) state = 0;
					else if (state == 0) state = 2;
				} 
			}
		}

		return (state != 0);
	}


	public String toString()
	{
		return value.toString();
	}

}
