/*
 * Supplies shared support for writers that turn a database model into Java source files: name
 * conversion, SQL-to-Java type mapping, pluralizing and per-file output setup. A caller sets
 * properties and the database, then calls process. Subclasses set table for each file, call
 * initWriter to open a file named after getClassName under destDir and basePackage, and print
 * through writer. The conversion helpers are static and depend only on their arguments.
 */
package weblogic.tools.db;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Types;
import java.util.Properties;

public abstract class JavaWriter
{
  protected static final String SPACE = "  ";

  /**
   * Makes getJavaType map single-character CHAR columns to boolean.
   */
  private static final boolean CHAR_TO_BOOLEAN = true;

  static final protected String convertName(String s)
  {
    return convertName(s, false);
  }

  // Converts an SQL name into a Java name: an underscore followed by a letter
  // is replaced by that letter uppercased.
  static final protected String convertName(String s, boolean startsWithLowerCase)
  {
    StringBuffer buf = new StringBuffer(s.length());

    // Convert names which are entirely uppercase to be entirely lowercase.
    if (s.equals(s.toUpperCase()))
      s = s.toLowerCase();

    char[] chars = s.toCharArray();

    // Example: CUST_ID is all uppercase, so it becomes cust_id and then CustId, or custId when
    // startsWithLowerCase is true. When startsWithLowerCase is true, a mixed-case name keeps its
    // first character as it is. A leading or trailing underscore is kept.
    for (int idx=0;idx<chars.length;idx++)
    {
      if (idx == 0 && !startsWithLowerCase)
      {
        buf.append(Character.toUpperCase(chars[idx]));
      }
      else if (chars[idx] == '_' && idx+1 < chars.length && idx != 0)
      {
        idx++;
        buf.append(Character.toUpperCase(chars[idx]));
      }
      else
      {
        buf.append(chars[idx]);
      }
    }

    return buf.toString();
  }

  protected Database db;
  /**
   * Table currently being written; subclasses reassign it for each output file and the name
   * helpers read it.
   */
  protected Table table;

  protected String basePackage;
  protected String destDir;
  /**
   * Replaced by each initWriter call.
   */
  protected IndentingPrintWriter writer;

  protected String getClassName()
  {
    return convertName(table.getName());
  }

  final protected static String getGetMethod(String columnName)
  {
    // The get_ prefix lets convertName capitalize the column's first letter, e.g. cust_id gives
    // getCustId.
    return convertName("get_" + columnName, true);
  }

  final public static String getJavaType(Column column)
  {
    String retval = "Object";

    switch (column.getType()) {
    case Types.BIT:
        retval = "boolean";
        break;

    case Types.TINYINT:
      retval = "byte";
      break;
    case Types.BIGINT:
      retval = "long";
      break;
    case Types.LONGVARBINARY:
    case Types.VARBINARY:
    case Types.BINARY:
      retval = "byte[]";
      break;
    case Types.LONGVARCHAR:
    case Types.VARCHAR:
      retval = "String";
      break;

    case Types.CHAR:
      // A one-character CHAR is taken as a flag: CHAR(1) gives boolean, CHAR(10) gives String.
      if (CHAR_TO_BOOLEAN && column.getSize() == 1) {
        retval = "boolean";
        break;
      }
      retval = "String";
      break;

    case Types.NUMERIC:
    case Types.DECIMAL:
      // Scaled numbers under 17 digits map to double, e.g. DECIMAL(10,2). Unscaled ones take the
      // smallest fitting integer type: NUMERIC(9) gives int, NUMERIC(18) long, NUMERIC(20)
      // BigInteger.
      if (column.getDecimalDigits() > 0) {
        if (column.getSize() < 17)
          retval = "double";
        else
          retval = "java.math.BigDecimal";
      }
      else if (column.getSize() < 10) {
        retval = "int";
      }
      else if (column.getSize() < 19) {
        retval = "long";
      }
      else {
        retval = "java.math.BigInteger";
      }
      break;
    case Types.INTEGER:
      retval = "int";
      break;
    case Types.SMALLINT:
      retval = "short";
      break;
    case Types.FLOAT:
    case Types.DOUBLE:
      retval = "double";
      break;
    case Types.REAL:
      retval = "float";
      break;
    case Types.DATE:
    case Types.TIME:
    case Types.TIMESTAMP:
      retval = "java.util.Date";
      break;

    // Any other type code stays Object.
    default:
      break;
    }

    return retval;
  }

  final protected static String getSetMethod(String columnName)
  {
    return convertName("set_" + columnName, true);
  }

  protected void initWriter()
    throws IOException
  {
    // Example: destdir out, package com.acme and class CustomerBean give
    // out/com/acme/CustomerBean.java, using the platform separator.
    String fileName = destDir + File.separator
                        + (basePackage + "." + getClassName()).replace('.', File.separatorChar)
                        + ".java";
    File f = new File(fileName);
    // Creates missing package directories; FileOutputStream then truncates any existing file.
    new File(f.getParent()).mkdirs();

    // OutputStreamWriter without a charset uses the platform default encoding.
    writer = new IndentingPrintWriter(
      new OutputStreamWriter(new FileOutputStream(fileName)), SPACE); // use "    " for 4 spaces
  }

  /**
   * Expects a non-empty name. Examples: address gives addresses, STATUS stays STATUS, order gives
   * orders, ORDER gives ORDERS; the case of the last letter decides the case of the suffix.
   */
  static protected final String makePlural(String name)
  {
    if (name.endsWith("SS"))
      return name + "ES";

    if (name.endsWith("ss"))
      return name + "es";

    if (name.endsWith("S"))
      return name;

    if (name.endsWith("s"))
      return name;

    if (Character.isUpperCase(name.charAt(name.length() - 1))) {
      return name + "S";
    }
    else {
      return name + "s";
    }
  }

  public abstract void process()
    throws IOException;

  public void setDatabase(Database database)
  {
    this.db = database;
  }

  public void setProperties(Properties props)
    throws IOException
  {
    basePackage = props.getProperty("package");

    if (basePackage == null)
      throw new IOException("Missing property: 'package'");

    destDir = props.getProperty("destdir");

    if (destDir == null)
      throw new IOException("Missing property: 'destdir'");

    File f = new File(destDir);

    // A destdir that does not exist fails this check first, so it is reported as not writable
    // rather than as not a directory.
    if (!f.canWrite())
      throw new IOException("Cannot write to directory: '" + destDir + "'");

    if (!f.isDirectory())
      throw new IOException("Destination not a directory: '" + destDir + "'");
  }
}
