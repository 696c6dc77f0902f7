package weblogic.jdbc.common.internal;

import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 * Expands the JDBC escape syntax ({fn ...}, {d ...}, {t ...}, {ts ...}, {call ...}, {? = call ...},
 * {oj ...}, {escape ...}) of a SQL string into the SQL of one database, asking that database's
 * JdbcSqlExpander for each clause. Inner clauses are expanded before the clause around them;
 * braces inside quotes are text.
 */
public final class JdbcExpandedSqlParser {

  private final JdbcSqlExpander expander;

  public JdbcExpandedSqlParser(JdbcSqlExpander expander) {
    this.expander = expander;
  }

  /** The SQL with every escape clause replaced by its expansion; SQL with no clause comes back as is. */
  public String sqlAfterExtendedSQLProcessing(String sql) throws SQLException {
    int open;
    while ((open = findFirstBraceIn(sql)) != -1) {
      int close = open + findClauseEndIn(sql.substring(open));
      String body = sqlAfterExtendedSQLProcessing(sql.substring(open + 1, close));
      sql = sql.substring(0, open) + expandClause(body) + sql.substring(close + 1);
    }
    return sql;
  }

  /**
   * The position of the first '{' outside quotes, or -1.
   *
   * @exception SQLException if a '}' outside quotes comes before it
   */
  public static int findFirstBraceIn(String sql) throws SQLException {
    boolean inDouble = false;
    boolean inSingle = false;
    for (int i = 0; i < sql.length(); i++) {
      char c = sql.charAt(i);
      if (c == '"' && !inSingle) {
        inDouble = !inDouble;
      } else if (c == '\'' && !inDouble) {
        inSingle = !inSingle;
      } else if (!inDouble && !inSingle) {
        if (c == '{') return i;
        if (c == '}') throw new SQLException("More '}'s than '{'s in " + sql);
      }
    }
    return -1;
  }

  /** The position of the '}' that closes the clause opened at position 0. */
  private static int findClauseEndIn(String sql) throws SQLException {
    boolean inDouble = false;
    boolean inSingle = false;
    int depth = 0;
    for (int i = 0; i < sql.length(); i++) {
      char c = sql.charAt(i);
      if (c == '"' && !inSingle) {
        inDouble = !inDouble;
      } else if (c == '\'' && !inDouble) {
        inSingle = !inSingle;
      } else if (!inDouble && !inSingle) {
        if (c == '{') depth++;
        else if (c == '}' && --depth == 0) return i;
      }
    }
    throw new SQLException("More '{'s than '}'s in " + sql);
  }

  /** Hands the clause body (without braces) to the expander method its first word names. */
  private String expandClause(String body) throws SQLException {
    StringTokenizer toks = new StringTokenizer(body);
    if (!toks.hasMoreTokens())
      throw new SQLException("No extended SQL clause in '{" + body + "}'");
    String first = toks.nextToken().toLowerCase();
    if (first.equals("call")) return expander.expandCallClause(body);
    if (first.startsWith("?")) return expander.expandCallWithRetClause(body);
    if (first.equals("d")) return expander.expandDateClause(body);
    if (first.equals("t")) return expander.expandTimeClause(body);
    if (first.equals("ts")) return expander.expandTimestampClause(body);
    if (first.equals("oj")) return expander.expandOuterJoinClause(body);
    if (first.equals("escape")) return expander.expandEscapeClause(body);
    if (first.equals("fn")) return expandFunction(body.substring(body.toLowerCase().indexOf("fn") + 2).trim());
    throw new SQLException("Can't find expansion type in '{" + body + "}'");
  }

  /** "NAME(args) rest": the expander gets the text after the name, e.g. "(x) rest" for ABS. */
  private String expandFunction(String fn) throws SQLException {
    int end = 0;
    while (end < fn.length() && Character.isLetterOrDigit(fn.charAt(end))) end++;
    String name = fn.substring(0, end).toUpperCase();
    String args = fn.substring(end);
    switch (name) {
      case "ABS": return expander.expandABS(args);
      case "ACOS": return expander.expandACOS(args);
      case "ASCII": return expander.expandASCII(args);
      case "ASIN": return expander.expandASIN(args);
      case "ATAN": return expander.expandATAN(args);
      case "ATAN2": return expander.expandATAN2(args);
      case "CEILING": return expander.expandCEILING(args);
      case "CHAR": return expander.expandCHAR(args);
      case "CONCAT": return expander.expandCONCAT(args);
      case "CONVERT": return expander.expandCONVERT(args);
      case "COS": return expander.expandCOS(args);
      case "COT": return expander.expandCOT(args);
      case "CURDATE": return expander.expandCURDATE(args);
      case "CURTIME": return expander.expandCURTIME(args);
      case "DATABASE": return expander.expandDATABASE(args);
      case "DAYNAME": return expander.expandDAYNAME(args);
      case "DAYOFMONTH": return expander.expandDAYOFMONTH(args);
      case "DAYOFWEEK": return expander.expandDAYOFWEEK(args);
      case "DAYOFYEAR": return expander.expandDAYOFYEAR(args);
      case "DEGREES": return expander.expandDEGREES(args);
      case "DIFFERENCE": return expander.expandDIFFERENCE(args);
      case "EXP": return expander.expandEXP(args);
      case "FLOOR": return expander.expandFLOOR(args);
      case "HOUR": return expander.expandHOUR(args);
      case "IFNULL": return expander.expandIFNULL(args);
      case "INSERT": return expander.expandINSERT(args);
      case "LCASE": return expander.expandLCASE(args);
      case "LEFT": return expander.expandLEFT(args);
      case "LENGTH": return expander.expandLENGTH(args);
      case "LOCATE": return expander.expandLOCATE(args);
      case "LOG": return expander.expandLOG(args);
      case "LOG10": return expander.expandLOG10(args);
      case "LTRIM": return expander.expandLTRIM(args);
      case "MINUTE": return expander.expandMINUTE(args);
      case "MOD": return expander.expandMOD(args);
      case "MONTH": return expander.expandMONTH(args);
      case "MONTHNAME": return expander.expandMONTHNAME(args);
      case "NOW": return expander.expandNOW(args);
      case "PI": return expander.expandPI(args);
      case "POWER": return expander.expandPOWER(args);
      case "QUARTER": return expander.expandQUARTER(args);
      case "RADIANS": return expander.expandRADIANS(args);
      case "RAND": return expander.expandRAND(args);
      case "REPEAT": return expander.expandREPEAT(args);
      case "REPLACE": return expander.expandREPLACE(args);
      case "RIGHT": return expander.expandRIGHT(args);
      case "ROUND": return expander.expandROUND(args);
      case "RTRIM": return expander.expandRTRIM(args);
      case "SECOND": return expander.expandSECOND(args);
      case "SIGN": return expander.expandSIGN(args);
      case "SIN": return expander.expandSIN(args);
      case "SOUNDEX": return expander.expandSOUNDEX(args);
      case "SPACE": return expander.expandSPACE(args);
      case "SQRT": return expander.expandSQRT(args);
      case "SUBSTRING": return expander.expandSUBSTRING(args);
      case "TAN": return expander.expandTAN(args);
      case "TIMESTAMPADD": return expander.expandTIMESTAMPADD(args);
      case "TIMESTAMPDIFF": return expander.expandTIMESTAMPDIFF(args);
      case "TRUNCATE": return expander.expandTRUNCATE(args);
      case "UCASE": return expander.expandUCASE(args);
      case "USER": return expander.expandUSER(args);
      case "WEEK": return expander.expandWEEK(args);
      case "YEAR": return expander.expandYEAR(args);
      default: throw new SQLException("No expanded SQL function named '" + name + "'!");
    }
  }
}
