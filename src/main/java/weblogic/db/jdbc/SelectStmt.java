/*
 * Builds the text of a SQL select statement piece by piece. Each setter stores one clause and
 * returns the same object, so calls can be chained, and toString joins the stored clauses in the
 * order select, from, where, group by, having, order by. Query-by-example conditions are kept per
 * column name in two lazily created tables: one whose values are printed as written, and one whose
 * values are quoted as string literals. getQbeWhere writes any free-form where text first and then
 * adds terms from both tables, joined by AND, using = for one value and IN for several.
 */
package weblogic.db.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class SelectStmt {
	/**
	 * Holds the comma-separated select list, with a space after each entry. The value "* " is a
	 * placeholder that toString writes when the list is empty, and field() throws it away before
	 * adding a real column.
	 */
	private String fieldstr = "";
	private String fromstr = "";
	private String wherestr = "";
	private String orderstr = "";
	private String groupstr = "";
	private String havingstr = "";
	/**
	 * Set only by unique(); when true, toString puts the word unique after select.
	 */
	private boolean uniqueval = false;
	/**
	 * Both tables map a column name to a Vector of its example values and stay null until first
	 * used. Reach them through quotedqbeattribs() and unquotedqbeattribs(), which create them on
	 * demand.
	 */
	private Hashtable quotedattribs = null;
	private Hashtable unquotedattribs = null;

	public SelectStmt(int scope) {
	}

	public SelectStmt addQbe(String name, float value) {
		return addUnquotedQbeObject(name, new Float(value));
	}

	public SelectStmt addQbe(String name, int value) {
		return addUnquotedQbeObject(name, new Integer(value));
	}

	public SelectStmt addQbe(String name, String value) {
		return addQuotedQbeObject(name, value);
	}

	/**
	 * Appends rather than replaces, so a name added twice keeps both values, and getQbeWhere
	 * prints them as an IN list. A duplicate value is stored twice.
	 */
	private SelectStmt addQuotedQbeObject(String name, Object value) {
		Vector vector;
		if (quotedqbeattribs().containsKey(name)) {
			vector = (Vector) quotedqbeattribs().get(name);
		} else {
			vector = new Vector();
			quotedqbeattribs().put(name, vector);
		}

		vector.addElement(value);
		return this;
	}

	public SelectStmt addUnquotedQbe(String name, String value) {
		return addUnquotedQbeObject(name, value);
	}

	private SelectStmt addUnquotedQbeObject(String name, Object value) {
		Vector vector;
		if (unquotedqbeattribs().containsKey(name)) {
			vector = (Vector) unquotedqbeattribs().get(name);
		} else {
			vector = new Vector();
			unquotedqbeattribs().put(name, vector);
		}

		vector.addElement(value);
		return this;
	}

	public SelectStmt clearQbe() {
		quotedqbeattribs().clear();
		unquotedqbeattribs().clear();
		return this;
	}

	/**
	 * Removes the name from both tables, so switching a column between quoted and unquoted values
	 * leaves no old entry behind. The set methods rely on this.
	 */
	public SelectStmt clearQbe(String name) {
		quotedqbeattribs().remove(name);
		unquotedqbeattribs().remove(name);
		return this;
	}

	/**
	 * Example: after field("a") the list is "a ", and after field("b") it is "a , b ".
	 */
	public SelectStmt field(String name) {
		if (this.fieldstr.equals("* ")) {
			this.fieldstr = "";
		}

		if (fieldstr.length() > 0) {
			this.fieldstr += ", ";
		}

		this.fieldstr += name + " ";

		return this;
	}

	public SelectStmt field(String name, String alias) {
		if (fieldstr.equals("* ")) {
			fieldstr = "";
		}

		if (fieldstr.length() > 0) {
			fieldstr += ", ";
		}

		// The alias is wrapped in double quotes, so field("n", "Name") adds n "Name" to the list.
		fieldstr += name + " \"" + alias + "\" ";

		return this;
	}

	public SelectStmt from(String fromstr) {
		this.fromstr = fromstr;
		return this;
	}

	protected String getFields() {
		return fieldstr;
	}

	/**
	 * Returns only the condition text, without the word where: first the free-form text from
	 * where(), then the unquoted terms, then the quoted ones. Within each group the order follows
	 * Hashtable enumeration, which is not defined. A name whose Vector is empty writes nothing,
	 * and the result is an empty string when nothing is set.
	 */
	public String getQbeWhere() {
		ByteArrayOutputStream wherestream = new ByteArrayOutputStream();
		PrintStream where_string = new PrintStream(wherestream);
		// Stays true until some text has been written; once it is false, each later term is
		// prefixed with AND.
		boolean where_started = true;

		if (wherestr != null) {
			if (wherestr.length() > 0) {
				where_string.print(" " + wherestr + " ");
				where_started = false;
			}
		}

		Enumeration enum_keys = unquotedqbeattribs().keys();
		while (enum_keys.hasMoreElements()) {
			String name = (String) enum_keys.nextElement();
			Vector vect = (Vector) unquotedqbeattribs().get(name);

			if (vect.size() > 0) {
				if (where_started == false) {
					where_string.print(" AND ");
				}

				where_string.print(name);
				// Example: values 1 and 2 for qty print qty IN (1, 2) ; a single value 1 prints
				// qty = 1.
				if (vect.size() > 1) {
					where_string.print(" IN (");
				} else {
					where_string.print(" = ");
				}

				for (int i = 0; i < vect.size(); i++) {
					if (i > 0) {
						where_string.print(", ");
					}

					// Unquoted values are printed in their plain string form, so a String given to
					// addUnquotedQbe goes into the SQL exactly as written.
					where_string.print(vect.elementAt(i));
				}

				if (vect.size() > 1) {
					where_string.print(") ");
				}

				where_started = false;
			}
		}

		enum_keys = quotedqbeattribs().keys();
		while (enum_keys.hasMoreElements()) {
			String name = (String) enum_keys.nextElement();
			Vector vect = (Vector) quotedqbeattribs().get(name);

			if (vect.size() > 0) {
				if (where_started == false) {
					where_string.print(" AND ");
				}

				where_string.print(name);
				if (vect.size() > 1) {
					where_string.print(" IN (");
				} else {
					where_string.print(" = ");
				}

				for (int i = 0; i < vect.size(); i++) {
					if (i > 0) {
						where_string.print(", ");
					}

					// Each value passes through quoteLiteral, giving name = 'x' or name IN ('x',
					// 'y') .
					where_string.print(quoteLiteral(vect.elementAt(i)));
				}

				if (vect.size() > 1) {
					where_string.print(") ");
				}

				where_started = false;
			}
		}

		return wherestream.toString();
	}

	public SelectStmt group(String groupstr) {
		this.groupstr = groupstr;
		return this;
	}

	public SelectStmt having(String havingstr) {
		this.havingstr = havingstr;
		return this;
	}

	public SelectStmt order(String orderstr) {
		this.orderstr = orderstr;
		return this;
	}

	protected String orderString() {
		return orderstr;
	}

	/**
	 * Wraps the string form of the value in single quotes and doubles every single quote inside
	 * it, so O'Neil becomes 'O''Neil'. A null value becomes 'null' through String.valueOf.
	 */
	private static String quoteLiteral(Object value) {
		String s = String.valueOf(value);
		StringBuffer buf = new StringBuffer(s.length() + 2);
		buf.append('\'');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'') {
				buf.append('\'');
			}
			buf.append(c);
		}
		buf.append('\'');
		return buf.toString();
	}

	private Hashtable quotedqbeattribs() {
		if (quotedattribs == null) {
			quotedattribs = new Hashtable();
		}

		return quotedattribs;
	}

	public SelectStmt setQbe(String name, float value) {
		return setUnquotedQbeObject(name, new Float(value));
	}

	public SelectStmt setQbe(String name, int value) {
		return setUnquotedQbeObject(name, new Integer(value));
	}

	public SelectStmt setQbe(String name, String value) {
		return setQuotedQbeObject(name, value);
	}

	/**
	 * The array forms replace all earlier values for the name. An empty array only clears the
	 * name, so no term is written for that column.
	 */
	public SelectStmt setQbe(String name, float[] values) {
		clearQbe(name);

		for (int i = 0; i < values.length; i++) {
			addUnquotedQbeObject(name, new Float(values[i]));
		}

		return this;
	}

	public SelectStmt setQbe(String name, int[] values) {
		clearQbe(name);

		for (int i = 0; i < values.length; i++) {
			addUnquotedQbeObject(name, new Integer(values[i]));
		}

		return this;
	}

	public SelectStmt setQbe(String name, String[] values) {
		clearQbe(name);

		for (int i = 0; i < values.length; i++) {
			addQuotedQbeObject(name, values[i]);
		}

		return this;
	}

	private SelectStmt setQuotedQbeObject(String name, Object value) {
		clearQbe(name);
		return addQuotedQbeObject(name, value);
	}

	public SelectStmt setUnquotedQbe(String name, String value) {
		return setUnquotedQbeObject(name, value);
	}

	public SelectStmt setUnquotedQbe(String name, String[] values) {
		clearQbe(name);

		for (int i = 0; i < values.length; i++) {
			addUnquotedQbeObject(name, values[i]);
		}

		return this;
	}

	private SelectStmt setUnquotedQbeObject(String name, Object value) {
		clearQbe(name);
		return addUnquotedQbeObject(name, value);
	}

	/**
	 * Writes "* " into fieldstr when no fields were added, and a later field() call drops it
	 * again. The local wherestr is the full condition from getQbeWhere, which already includes the
	 * text set by where(). Each clause is added only when its text is not empty; for example,
	 * from("t") alone yields "select  *  from t ".
	 */
	public String toString() {
		if (fieldstr.length() == 0) {
			fieldstr = "* ";
		}

		String wherestr = getQbeWhere();
		String str = "select " +
				(uniqueval ? " unique " : " ") +
				fieldstr +
				(fromstr.length() > 0 ? (" from " + fromstr + " ") : "") +
				(wherestr.length() > 0 ? (" where " + wherestr + " ") : "") +
				(groupstr.length() > 0 ? (" group by " + groupstr + " ") : "") +
				(havingstr.length() > 0 ? (" having " + havingstr + " ") : "") +
				(orderstr.length() > 0 ? (" order by " + orderstr + " ") : "");

		return str;
	}

	public SelectStmt unique() {
		uniqueval = true;
		return this;
	}

	private Hashtable unquotedqbeattribs() {
		if (unquotedattribs == null) {
			unquotedattribs = new Hashtable();
		}

		return unquotedattribs;
	}

	public SelectStmt where(String wherestr) {
		this.wherestr = wherestr;
		return this;
	}
}
