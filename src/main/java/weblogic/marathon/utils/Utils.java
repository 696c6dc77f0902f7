package weblogic.marathon.utils;

import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.server.DataSource;
import weblogic.marathon.server.ServerData;
import weblogic.tools.db.Column;
import weblogic.tools.db.Database;
import weblogic.tools.db.Table;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ListDialog;

/**
 * A class containing static utilities used by Marathon.
 */

public class Utils {

	/**
	 * The localized text formatter
	 */
	private static MarathonTextFormatter m_fmt = I18N.getTextFormatter();



	/**
	 * Lets the user pick a column from the database tables of an entity bean.
	 *
	 * @param bean The entity bean
	 * @return Selected column name
	 */
	public static String chooseColumn(EntityCMBean bean) {
		// Returns null if the data source, the pool or every table lookup fails. Each table that
		// is found opens its own dialog, and a later choice overwrites an earlier one.
		String selectedColumn = null;
		ServerData data = ServerData.getInstance();
		String jndiName = bean.getDataSourceName();
		// The bean's data source name is looked up as a JNDI name.
		DataSource ds = data.findDataSourceByJNDIName(jndiName);

		if (ds != null) {
			// Got the data source from the JNDI name
			// Now find the linked connection pool
			JDBCConnectionPoolMBean cp = data.findConnectionPool(ds.getPoolName());

			if (cp != null) {
				// Database object from WebLogic tools, built on the connection pool.

				Database base = new Database(cp);
				String[] tableNames = bean.getTableNames();

				for (int i = 0; i < tableNames.length; i++) {
					// Found the linked Database table (or one of them...)
					Table table = base.findTable(tableNames[i]);

					if (table != null) {
						// Lets use Marathon column chooser widget...
						try {
							base.loadColumns(table);
							// Sized from getColumnCount; if the iterator yields more columns than
							// that, it throws ArrayIndexOutOfBoundsException.
							String[] colNames = new String[table.getColumnCount()];

							// Prepares column names for the Column Chooser widget
							Iterator it = table.getColumns();

							int count = 0;

							// Populates the String[] arg
							while (it.hasNext()) {
								colNames[count++] = ((weblogic.tools.db.Column)it.next()).getName();
							}

							String message = m_fmt.getPickColumn(table.getName());
							JFrame owner = new JFrame(message);
							ListDialog chooser = new ListDialog(owner, message, colNames);

							UIUtils.centerWindow(chooser);
							chooser.setVisible(true);

							selectedColumn = chooser.getValue();
							owner.dispose();

						}
						catch(SQLException e) {
							// The error is only printed. selectedColumn keeps any earlier choice
							// and the loop goes on to the next table.
							e.printStackTrace();
						}
					}
					else {
						// A missing table is reported and the loop continues with the remaining
						// names.
						JOptionPane.showMessageDialog(
							MainApp.getInstance().getFrame(),
							m_fmt.getIncorrectTable(ds.getPoolName(), tableNames[i]),
							m_fmt.getErrorCannotFindTable(),
							JOptionPane.ERROR_MESSAGE);
					}
				}
			}
			else {
				JOptionPane.showMessageDialog(
					MainApp.getInstance().getFrame(),
					m_fmt.getIncorrectConnectionPool(ds.getPoolName()),
					m_fmt.getErrorCannotFindConnectionPool(),
					JOptionPane.ERROR_MESSAGE);
			}
		}
		else {
			// No data source found for the bean's JNDI name
			JOptionPane.showMessageDialog(
				MainApp.getInstance().getFrame(),
				m_fmt.getIncorrectDataSource(jndiName),
				m_fmt.getErrorCannotFindDataSource(),
				JOptionPane.ERROR_MESSAGE);
		}

		return selectedColumn;
    }



	/**
	 * The first call prints "Anna Foo Clara Foo Dora Foo". The second call finds no match and
	 * returns its input unchanged.
	 */
	public static void main(String[] args) {
		String toReplace = "Anna Bruno Clara Bruno Dora Bruno";
		logMessage("Replace: '" + replaceString(toReplace, "Bruno", "Foo"));
		logMessage("Replace: '" + replaceString("Anna Clara", "Bruno", "Foo"));
	}


	/**
	 * Logs a message.
	 *
	 * @param message The message
	 */
	private static void logMessage(String message) {
		System.out.println("[Utils] " + message);
	}


	/**
	 * Replaces occurrences of a string in a String.
	 *
	 * @param original Original string
	 * @param toReplace String to replace
	 * @param replaceBy String that replaces the previous one
	 * @return String after replacement
	 */
	public static String replaceString(String original, String toReplace, String replaceBy) {
		// Stays null when original or toReplace is null. A null replaceBy is appended by
		// StringBuffer as the text "null".
		String result = null;

		if ((original != null) && (toReplace != null)) {
			// An empty search string would never advance the loop
			if (toReplace.length() > 0 && original.indexOf(toReplace) != -1) {
				StringBuffer resultBuf = new StringBuffer();
				String remains = original;
				int pos = remains.indexOf(toReplace);

				// Each pass keeps the text before the match, adds the replacement, and drops
				// everything up to the end of the match. Inserted text is therefore never searched
				// again: replacing "aa" in "aaa" with "b" gives "ba".
				for (; pos != -1; pos = remains.indexOf(toReplace)) {
					String out = remains.substring(0, pos);
					resultBuf.append(out);
					resultBuf.append(replaceBy);
					// out.length() equals pos, so this skips past the matched text.
					remains = remains.substring(out.length() + toReplace.length());
				}

				resultBuf.append(remains);
				result = resultBuf.toString();
			}
			else {
				// String not found, no replacement needed
				result = original;
			}
		}

		return result;
	}
}
