/*
 * Wraps one native OCI database handle and rewrites JDBC escape syntax into Oracle SQL. The
 * constructor reads the NLS_LANG and NLS_NCHAR settings through native calls. It maps each Oracle
 * codeset suffix to a JDK charset name through csmap. When asked, it pops a handle number from one
 * of two static stacks, XA or non-XA, and hands it to native_initialize; finalize pushes that
 * number back. Login, commit, rollback and the other operations encode their strings in
 * jdk_codeset and delegate to synchronized native methods. The expandX methods, called back by the
 * JdbcExpandedSqlParser built with this object, each take the text after an escape keyword and
 * return Oracle SQL.
 */
package weblogic.db.oci;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.StringTokenizer;

import weblogic.jdbc.common.internal.JdbcExpandedSqlParser;
import weblogic.jdbc.common.internal.JdbcSqlExpander;
import weblogic.jdbc.oci.Connection;

public final class OciConnection implements JdbcSqlExpander {
  public boolean isXA = false;

  /**
   * Static, so its value is shared by every connection; getError passes it to native_getError on
   * each message lookup.
   */
  public static boolean calloerhms = false;
  /**
   * The code that getLDAErrorCode returns, and from which getLDAError, getLDAErrorString and
   * getLDAException build their messages.
   */
  private int ldaerrcode = 0;
  private int oserrcode = 0;
  /**
   * getLoginData returns this 64-bit value only when logondata32 is zero.
   */
  private long logondata64 = 0;
  private int logondata32 = 0;
  public Connection connection = null;
  public String oci_codeset = null;
  public String oci_ncodeset = null;
  public String jdk_codeset = null;
  /**
   * Defaults to 1 until the constructor stores the width the caller passed in.
   */
  public int char_codeset_width = 1;
  public String jdk_nchar_codeset = null;
  public int nchar_codeset_width = 1;
  public boolean use_clob_unicode_io = false;
  public String nls_lang = null;
  public String servername = "";
  /**
   * Null until the constructor pops a number from ldapool or xaldapool. finalize pushes it back to
   * the same pool and resets it to null.
   */
  public Integer ldanum = null;
  /**
   * Shared by all instances and filled in the static block with 0..n-1. Each stack is locked on
   * itself whenever it is pushed or popped.
   */
  static Stack ldapool = null;
  static Stack xaldapool = null;

  /**
   * Field initializers run before the constructor body, so the parser is built while the codeset
   * fields are still null.
   */
  public JdbcExpandedSqlParser exp_parser = new JdbcExpandedSqlParser(this);
  public char numeric_decimal_separator = '.';
  public char numeric_group_separator = ',';

  /**
   * The constructor overwrites this with the caller's value as is. Only setMinBindSize applies the
   * 512 floor.
   */
  protected int min_bind_size = 1234;

  public boolean oci_verbose = false;

  /**
   * new String makes an object distinct from the interned literal, so this lock is not shared with
   * unrelated code that syncs on the same text. It is static, so every connection's ociLockLogin
   * starts as this one object.
   */
  private static final Object ociLock = new String("the main lock");
  public Object ociLockOpen = null;
  public Object ociLockParse = null;
  public Object ociLockDescribe = null;
  public Object ociLockOopt = null;
  public Object ociLockBindCursorByPosition = null;
  public Object ociLockBindVariableByPosition = null;
  public Object ociLockBindSelectItem = null;
  public Object ociLockExec = null;
  public Object ociLockExecAndFetch = null;
  public Object ociLockFetch = null;
  public Object ociLockArrayFetch = null;
  public Object ociLockCancel = null;
  public Object ociLockClose = null;

  public static boolean oci_login_verbose = false;
  /**
   * While this holds the shared static lock, both login overloads serialize across all
   * connections. Setting it to null per instance lets that connection log in without the lock.
   */
  public Object ociLockLogin = ociLock;


  public OciConnection(Connection connection, boolean allocateLda,
      String jdk_codeset, int char_codeset_width,
      String jdk_nchar_codeset, int nchar_codeset_width,
      boolean use_clob_unicode_io, boolean blocking, int min_bind_size,
      boolean isXA) throws Exception {
    this.isXA = isXA;
    this.connection = connection;

    // The native call fills this buffer and returns the byte count, with 0 or less meaning no
    // setting. The bytes are decoded with the platform default charset.
    byte[] nlsbuf = new byte[100];
    int len = native_get_nls_lang(nlsbuf);
    this.min_bind_size = min_bind_size;
    this.char_codeset_width = char_codeset_width;
    this.nchar_codeset_width = nchar_codeset_width;
    // Keeps the text after the first '.'. For example "american_america.we8iso8859p1" gives
    // "we8iso8859p1", which getJdkCodeset maps to "ISO8859_1". With no '.', indexOf gives -1, so
    // the whole lowercased value is kept.
    if (len > 0) {
      String nls_lang = (new String(nlsbuf, 0, len)).toLowerCase();
      oci_codeset = nls_lang.substring(nls_lang.indexOf('.') + 1);
    } else {
      oci_codeset = null;
    }//end if
    // An explicit codeset from the caller wins. Otherwise a null Oracle codeset gives null, and
    // the getBytes calls later fall back to the platform default. An unmapped one throws
    // SQLException out of the constructor.
    if (jdk_codeset == null) {
      this.jdk_codeset = getJdkCodeset(oci_codeset,
          "NLS_LANG");
    } else {
      this.jdk_codeset = jdk_codeset;
    }//end if
    // Repeats the same steps for the national character set, naming NLS_NCHAR in any error.
    byte[] nschar_buf = new byte[100];
    int nschar_len = native_get_nls_nchar(nschar_buf);
    if (nschar_len > 0) {
      String nls_nchar = (new String(nschar_buf, 0, nschar_len)).toLowerCase();
      oci_ncodeset = nls_nchar.substring(nls_nchar.indexOf('.') + 1);
    } else {
      oci_ncodeset = null;
    }//end if
    if (jdk_nchar_codeset == null) {
      this.jdk_nchar_codeset = getJdkCodeset(oci_ncodeset,
          "NLS_NCHAR");
    } else {
      this.jdk_nchar_codeset = jdk_nchar_codeset;
    }//end if

    this.use_clob_unicode_io = use_clob_unicode_io;
    // Without allocateLda no handle number is taken, ldanum stays null, and initialize is not
    // called here.
    if (allocateLda) {
      if (isXA) {
        // Checking empty and popping happen under one lock, so two threads cannot both pass the
        // check and pop the last number. An empty pool fails at once rather than waiting for a
        // release.
        synchronized (xaldapool) {
          if (xaldapool.empty()) {
            throw new Exception(
                "LDA pool exhausted - make sure you call Connection.close()");
          }
          ldanum = (Integer) xaldapool.pop();
        }
      } else {
        synchronized (ldapool) {
          if (ldapool.empty()) {
            throw new Exception(
                "LDA pool exhausted - make sure you call Connection.close()");
          }
          ldanum = (Integer) ldapool.pop();
        }
      }
      // The number is already removed from the pool. If initialize throws, only finalize returns
      // it.
      initialize(ldanum, blocking);
    }
  }//end OciConnection() constructor


  /**
   * Turns the flag into a call to one of the two native switches and returns the native result as
   * is.
   */
  public boolean autoCommit(boolean on) {
    if (on) {
      return autoCommitOn();
    } else {
      return autoCommitOff();
    }//end if
  }//end autoCommit()


  public boolean autoCommitOff() {
    return native_autoCommitOff();
  }//end autoCommitOff()


  public boolean autoCommitOn() {
    return native_autoCommitOn();
  }


  public static native int cda_pool_size();

  public boolean commit() {
    return native_commit();
  }//end commit()


  public String dbType() {
    return "ORACLE";
  }//end dbType()


  /**
   * The SQL text is encoded with jdk_codeset when one is set, otherwise with the platform default,
   * before the native describe. An unknown charset name becomes SQLException "Invalid Codeset".
   */
  public boolean describeParams(OciSchema os, String sql) throws SQLException {

    if (jdk_codeset == null) {
      return native_describeParams(os, sql.getBytes());
    } else {
      try {
        return native_describeParams(os, sql.getBytes(jdk_codeset));
      } catch (UnsupportedEncodingException e) {
        throw new SQLException("Invalid Codeset");
      }
    }//end if
  }//end describeParams()


  /**
   * Like most pass-through expanders, this one prefixes the Oracle function name to the argument
   * text unchanged. For example "(x)" becomes " ABS(x)".
   */
  public String expandABS(String sql) throws SQLException {
    return (new StringBuffer(" ABS")).append(sql).toString();
  }//end expandABS()


  public String expandACOS(String sql) throws SQLException {
    return (new StringBuffer(" ACOS")).append(sql).toString();
  }//end expandACOS()


  public String expandASCII(String sql) throws SQLException {
    return (new StringBuffer(" ASCII")).append(sql).toString();
  }//end expandASCII()


  public String expandASIN(String sql) throws SQLException {
    return (new StringBuffer(" ASIN")).append(sql).toString();
  }//end expandASIN()


  public String expandATAN(String sql) throws SQLException {
    return (new StringBuffer(" ATAN")).append(sql).toString();
  }//end expandATAN()


  public String expandATAN2(String sql) throws SQLException {
    return (new StringBuffer(" ATAN2")).append(sql).toString();
  }//end expandATAN2()


  /**
   * Renames the function for Oracle: "(x)" becomes " CEIL(x)".
   */
  public String expandCEILING(String sql) throws SQLException {
    return (new StringBuffer(" CEIL")).append(sql).toString();
  }//end expandCEILING()


  /**
   * Renames CHAR to Oracle's CHR: "(65)" becomes " CHR(65)".
   */
  public String expandCHAR(String sql) throws SQLException {
    return (new StringBuffer(" CHR")).append(sql).toString();
  }//end expandCHAR()


  public String expandCONCAT(String sql) throws SQLException {
    return (new StringBuffer(" CONCAT")).append(sql).toString();
  }//end expandCONCAT()


  /**
   * Parses "(expr, TYPE) rest" and emits " FN( expr ) rest", where FN is chosen by TYPE. For
   * example "(price, INTEGER) + 1" finds '(' at 0, ',' at 6 and ')' at 15. That gives expr
   * "price", type "INTEGER" and the result " TO_NUMBER( price )  + 1".
   */
  public String expandCONVERT(String sql) throws SQLException {
    int openindex = -1;
    int commaindex = -1;
    int closeindex = -1;
    int i = 0;

    boolean inDoubleQuote = false, inSingleQuote = false;
    int scalarFuncDepth = 0;
    // find the first open paren ...
    for (i = 0; i < sql.length(); i++) {
      // This first scan ignores quotes and braces; it only finds the first '(' and leaves i on it
      // for the comma scan.
      if (sql.charAt(i) == '(') {
        openindex = i;
        break;
      }//end if
    }//end  for i
    if (openindex == -1) {
      throw new SQLException(" No beginning '(' in '" + sql +
          "' in expandCONVERT()");
    }//end if
    // find the comma separating the expr and the datatype...
    for (; i < sql.length(); i++) {

      // A quote toggles only outside the other quote type and at brace depth zero. Braces count
      // only outside quotes. So a comma or ')' inside a literal or a nested {fn ...} escape is
      // skipped.
      if (sql.charAt(i) == '\"') {
        if ((!inSingleQuote) && (scalarFuncDepth == 0)) {
          inDoubleQuote = !inDoubleQuote;
        }//end if
      } else if (sql.charAt(i) == '\'') {
        if ((!inDoubleQuote) && (scalarFuncDepth == 0)) {
          inSingleQuote = !inSingleQuote;
        }//end if
      } else if (sql.charAt(i) == '{') {
        if ((!inDoubleQuote) && (!inSingleQuote)) {
          scalarFuncDepth++;
        }//end if
      } else if (sql.charAt(i) == '}') {
        if ((!inDoubleQuote) && (!inSingleQuote)) {
          scalarFuncDepth--;
        }//end if
      } else if (sql.charAt(i) == ',') {
        if ((!inSingleQuote) && (!inDoubleQuote) && (scalarFuncDepth == 0)) {
          commaindex = i;
          break;
        }//end if
      }//end if
    }//end  for i
    // The close-paren scan resumes from the comma with the same quote and brace state. Commas
    // after the first one are not special there.
    if (commaindex == -1) {
      throw new SQLException(" No ',' in '" + sql + "' in expandCONVERT()");
    }//end if
    // find the close paren ending the datatype...
    for (; i < sql.length(); i++) {
      if (sql.charAt(i) == '\"') {
        if ((!inSingleQuote) && (scalarFuncDepth == 0)) {
          inDoubleQuote = !inDoubleQuote;
        }//end if
      } else if (sql.charAt(i) == '\'') {
        if ((!inDoubleQuote) && (scalarFuncDepth == 0)) {
          inSingleQuote = !inSingleQuote;
        }//end if
      } else if (sql.charAt(i) == '{') {
        if ((!inDoubleQuote) && (!inSingleQuote)) {
          scalarFuncDepth++;
        }//end if
      } else if (sql.charAt(i) == '}') {
        if ((!inDoubleQuote) && (!inSingleQuote)) {
          scalarFuncDepth--;
        }//end if
      } else if (sql.charAt(i) == ')') {
        if ((!inSingleQuote) && (!inDoubleQuote) && (scalarFuncDepth == 0)) {
          closeindex = i;
          break;
        }//end if
      }//end if
    }//end for i
    if (closeindex == -1) {
      throw new SQLException(" No ending ')' in '" + sql + "' in expandCONVERT()");
    }//end if

    // expr keeps its spaces as written. Only the datatype is trimmed, by taking its first
    // whitespace-separated token.
    String expr =
        sql.substring(openindex + 1, commaindex);
    String datatype =
        sql.substring(commaindex + 1, closeindex);
    // grab the first token of the datatype
    StringTokenizer toks = new StringTokenizer(datatype);
    // An all-blank datatype, as in "(x, )", makes nextToken throw NoSuchElementException, which
    // this method does not turn into SQLException.
    datatype = toks.nextToken();
    // The match ignores case. Numeric types map to TO_NUMBER, binary types to HEXTORAW, character
    // types to TO_CHAR and DATE, TIME and TIMESTAMP to TO_DATE. BIT and any unlisted name throw
    // SQLException.
    if (datatype.equalsIgnoreCase("BIGINT")) {
      return (new StringBuffer(" TO_NUMBER( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("BINARY")) {
      return (new StringBuffer(" HEXTORAW( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("BIT")) {
      throw new SQLException("Oracle cannot convert data to a " + datatype);
    } else if (datatype.equalsIgnoreCase("CHAR")) {
      return (new StringBuffer(" TO_CHAR( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("DATE")) {
      return (new StringBuffer(" TO_DATE( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("DECIMAL")) {
      return (new StringBuffer(" TO_NUMBER( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("DOUBLE")) {
      return (new StringBuffer(" TO_NUMBER( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("FLOAT")) {
      return (new StringBuffer(" TO_NUMBER( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("INTEGER")) {
      return (new StringBuffer(" TO_NUMBER( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("LONGVARBINARY")) {
      return (new StringBuffer(" HEXTORAW( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("LONGVARCHAR")) {
      return (new StringBuffer(" TO_CHAR( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("REAL")) {
      return (new StringBuffer(" TO_NUMBER( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("SMALLINT")) {
      return (new StringBuffer(" TO_NUMBER( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("TIME")) {
      return (new StringBuffer(" TO_DATE( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("TIMESTAMP")) {
      return (new StringBuffer(" TO_DATE( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("TINYINT")) {
      return (new StringBuffer(" TO_NUMBER( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("VARBINARY")) {
      return (new StringBuffer(" HEXTORAW( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else if (datatype.equalsIgnoreCase("VARCHAR")) {
      return (new StringBuffer(" TO_CHAR( ")).append(expr)
          .append(" ) ").append(sql.substring(closeindex + 1))
          .toString();
    } else {
      throw new SQLException("Oracle cannot convert data to a " + datatype);
    }//end if
  }//end expandCONVERT()


  public String expandCOS(String sql) throws SQLException {
    return (new StringBuffer(" COS")).append(sql).toString();
  }//end expandCOS()


  /**
   * Oracle has no cotangent here, so it is built as a reciprocal: "(x)" becomes "( 1 / TAN (x))".
   */
  public String expandCOT(String sql) throws SQLException {
    return (new StringBuffer("( 1 / TAN ")).append(sql).append(")").toString();
  }//end expandCOT()


  /**
   * The argument text is ignored. CURDATE, CURTIME and NOW all return the same SYSDATE expression.
   */
  public String expandCURDATE(String sql) throws SQLException {
    return " SYSDATE";
  }//end expandCURDATE()


  public String expandCURTIME(String sql) throws SQLException {
    return " SYSDATE";
  }//end expandCURTIME()


  /**
   * Turns "CALL sp1(a, b)" into an anonymous block " BEGIN sp1(a, b)  ; END; ". Tokens are split
   * on whitespace and rejoined with single spaces, so runs of whitespace collapse, even inside
   * quoted literals.
   */
  public String expandCallClause(String sql) throws SQLException {
    // sql looks like:
// CALL sp1 ( arg1, arg2, ...)
    StringTokenizer toks =
        new StringTokenizer(sql);
    if (toks.hasMoreTokens()) {
      if (toks.nextToken().equalsIgnoreCase("CALL")) {
        StringBuffer expanded =
            new StringBuffer(sql.length() + 16);
        expanded.append(" BEGIN ");
        while (toks.hasMoreTokens()) {
          expanded = expanded.append(toks.nextToken() + " ");
        }//end while
        expanded.append(" ; END; ");
        return expanded.toString();
      }//end if
    } else {
      // Reached only for empty or all-blank input. A first word other than CALL falls through to
      // the throw after the if.
      throw new SQLException(" NO clause in expanded call clause!");
    }//end if
    throw new SQLException("NO CALL in expanded call clause!");
  }//end expandCallClause()


  /**
   * Accepts "? = CALL", "? =call", "?= CALL" and "?=call" as the lead, then turns the rest into a
   * PL/SQL assignment. For example "? = CALL f(x)" becomes " BEGIN ? := f(x)  ; END; ".
   */
  public String expandCallWithRetClause(String sql) throws SQLException {
    // sql looks like:
// ? = CALL sp1 ( arg1, arg2, ...)
    StringTokenizer toks =
        new StringTokenizer(sql);
    StringBuffer expanded = new StringBuffer(sql.length() + 8);

    try {
      if (toks.hasMoreTokens()) {
        String token = toks.nextToken();
        // The tokenizer splits on whitespace only, so the lead can arrive as one, two or three
        // tokens. Each branch below handles one split.
        if (token.equals("?")) {
          token = toks.nextToken();
          if (token.equals("=")) {
            if (toks.nextToken().equalsIgnoreCase("CALL")) {
              // ?  = CALL
              expanded.append(" BEGIN ? := ");
            } else {
              throw new SQLException(" No 'CALL' in expanded callwithret clause!");
            }//end if
          } else if (token.equalsIgnoreCase("=call")) {
            // ?  = CALL
            expanded.append(" BEGIN ? := ");
          } else {
            throw new SQLException(" No  ?= call in expanded callwithret clause!");
          }//end if
        } else if (token.equals("?=")) {
          if (toks.nextToken().equalsIgnoreCase("CALL")) {
            // ?  = CALL
            expanded.append(" BEGIN ? := ");
          } else {
            throw new SQLException(" No 'CALL' in expanded callwithret clause!");
          }//end if
        } else if (token.equals("?=call")) {
          // ?  = CALL
          expanded.append(" BEGIN ? := ");
        } else {
          throw new SQLException(" No  ?= call in expanded callwithret clause!");
        }//end if
        while (toks.hasMoreTokens()) {
          expanded = expanded.append(toks.nextToken() + " ");
        }//end while
        expanded.append(" ; END; ");
        return expanded.toString();
      } else {
        throw new SQLException(" NO clause in expanded callwithret clause!");
      }//end if
    } catch (SQLException e) {
      throw e;
    } catch (NoSuchElementException e) {
      throw new SQLException("incorrect format of call in '" + sql +
          "'");
    } catch (Exception e) {
      throw new SQLException("internal error: unexpected exception in expandCallWithRetClause");
    }
  }//end expandCallWithRetClause()


  /**
   * Functions with no Oracle equivalent throw SQLException at expansion time, so the statement
   * fails before it reaches the database.
   */
  public String expandDATABASE(String sql) throws SQLException {
    throw new SQLException("Oracle has no 'database'");
  }//end expandDATABASE()


  /**
   * Wraps the text between the first '(' and the last ')' in to_char with the 'DAY' model.
   * Anything after that last ')' is dropped. For example "(hiredate)" becomes " to_char( hiredate,
   * 'DAY') ". If the last ')' comes before the first '(', substring throws
   * StringIndexOutOfBoundsException.
   */
  public String expandDAYNAME(String sql) throws SQLException {
    int openindex =
        sql.indexOf("(");
    int closeindex =
        sql.lastIndexOf(")");
    if ((openindex != -1) && (closeindex != -1)) {
      return (new StringBuffer(" to_char( ")).append(sql.substring(openindex + 1, closeindex))
          .append(", 'DAY') ").toString();
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }//end if
  }//end expandDAYNAME()


  /**
   * Same bracket extraction as expandDAYNAME, using Oracle's 'DD' day-of-month model.
   */
  public String expandDAYOFMONTH(String sql) throws SQLException {

    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'DD') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandDAYOFMONTH()


  /**
   * Same extraction, using 'D', Oracle's day-of-week number.
   */
  public String expandDAYOFWEEK(String sql) throws SQLException {

    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'D') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandDAYOFWEEK()


  /**
   * Same extraction, using 'DDD', the day of the year.
   */
  public String expandDAYOFYEAR(String sql) throws SQLException {
    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'DDD') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandDAYOFYEAR()


  /**
   * The argument is appended after the factor, so it must carry its own parentheses to bind as a
   * unit. For example "(x)" becomes " (180.0/3.1415927) * (x)".
   */
  public String expandDEGREES(String sql) throws SQLException {
    return (new StringBuffer(" (180.0/3.1415927) * ")).append(sql).toString();
  }//end expandDEGREES()


  public String expandDIFFERENCE(String sql) throws SQLException {
    throw new SQLException("Oracle has no DIFFERENCE function");
  }//end expandDIFFERENCE()


  /**
   * Turns "d '1960-01-01'" into " TO_DATE( '1960-01-01', 'YYYY-MM-DD' ) ". The second token is
   * used with its quotes, and any later tokens are ignored.
   */
  public String expandDateClause(String sql) throws SQLException {
    // sql looks like:
// d  '1960-01-01'
    StringTokenizer toks =
        new StringTokenizer(sql);
    try {
      String first = toks.nextToken();
      if (first.equalsIgnoreCase("d")) {
        return (new StringBuffer(" TO_DATE( ")).append(toks.nextToken())
            .append(", 'YYYY-MM-DD' ) ").toString();
      } else {
        throw new SQLException("How did we get in expandDateClause with '" +
            sql + "'");
      }//end if
    } catch (SQLException e) {
      throw e;
    } catch (NoSuchElementException e) {
      throw new SQLException("incorrect format of call in '" + sql +
          "'");
    } catch (Exception e) {
      throw new SQLException("internal error: Unexpected exception in expandDateClause");
    }
  }//end expandDateClause()


  public String expandEXP(String sql) throws SQLException {
    return (new StringBuffer(" EXP")).append(sql).toString();
  }//end expandEXP()


  /**
   * Drops the single character at the index that JdbcExpandedSqlParser.findFirstBraceIn reports
   * and keeps the text on both sides. A result of -1 returns the input unchanged.
   */
  public String expandEscapeClause(String sql) throws SQLException {

    int openbrace =
        JdbcExpandedSqlParser.findFirstBraceIn(sql);
    if (openbrace == -1) {
      return sql;
    }//end if

    return (new StringBuffer(String.valueOf(sql.substring(0, openbrace))))
        .append(sql.substring(openbrace + 1)).toString();
  }//end expandEscapeClause()


  public String expandFLOOR(String sql) throws SQLException {
    return (new StringBuffer(" FLOOR")).append(sql).toString();
  }//end expandFLOOR()


  /**
   * Same extraction as the other date-part expanders, using Oracle's 'HH' model, the 12-hour
   * field.
   */
  public String expandHOUR(String sql) throws SQLException {

    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'HH') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandHOUR()

  /**
   * IFNULL(a, b) maps onto Oracle's two-argument NVL with its arguments unchanged.
   */
  public String expandIFNULL(String sql) throws SQLException {
    return (new StringBuffer(" NVL")).append(sql).toString();
  }//end expandIFNULL()

  public String expandINSERT(String sql) throws SQLException {
    throw new SQLException("Oracle has no INSERT function");
  }//end expandINSERT()

  /**
   * LCASE maps to LOWER. UCASE below maps to UPPER in the same way.
   */
  public String expandLCASE(String sql) throws SQLException {
    return (new StringBuffer(" LOWER")).append(sql).toString();
  }//end expandLCASE()

  public String expandLEFT(String sql) throws SQLException {
    throw new SQLException("Oracle has no LEFT function.");
  }//end expandLEFT();

  public String expandLENGTH(String sql) throws SQLException {
    return (new StringBuffer(" LENGTH")).append(sql).toString();
  }//end expandLENGTH()


  /**
   * The argument list is passed to INSTR in the order given.
   */
  public String expandLOCATE(String sql) throws SQLException {
    return (new StringBuffer(" INSTR")).append(sql).toString();
  }//end expandLOCATE()


  /**
   * LOG maps to Oracle's natural logarithm LN.
   */
  public String expandLOG(String sql) throws SQLException {
    return (new StringBuffer(" LN")).append(sql).toString();
  }//end expandLOG()


  /**
   * Oracle's LOG takes the base first, so the base is inserted after the '(' and the original
   * closing ')' is reused. For example "(x)" becomes " LOG( 10, x)".
   */
  public String expandLOG10(String sql) throws SQLException {
    int openindex =
        sql.indexOf("(");
    if (openindex == -1) {
      throw new SQLException("expandLOG10 cannot find '(' in sql '" +
          sql + "'");
    }//end if
    return (new StringBuffer(" LOG( 10, ")).append(sql.substring(openindex + 1))
        .toString();
  }//end expandLOG10()


  public String expandLTRIM(String sql) throws SQLException {
    return (new StringBuffer(" LTRIM")).append(sql).toString();
  }//end expandLTRIM()


  public String expandMINUTE(String sql) throws SQLException {

    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'MI') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandMINUTE()


  public String expandMOD(String sql) throws SQLException {
    return (new StringBuffer(" MOD")).append(sql).toString();
  }//end expandMOD()


  public String expandMONTH(String sql) throws SQLException {
    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'MM') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandMONTH()


  public String expandMONTHNAME(String sql) throws SQLException {

    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'MONTH') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandMONTHNAME()

  public String expandNOW(String sql) throws SQLException {
    return " SYSDATE";
  }//end expandNOW()

  public String expandOuterJoinClause(String sql) throws SQLException {
    throw new SQLException("Oracle does not have ANSI OUTER JOIN syntax");
  }//end expandOuterJoinClause()

  /**
   * Ignores its argument and returns pi as a numeric literal, using the same approximation as
   * DEGREES and RADIANS.
   */
  public String expandPI(String sql) throws SQLException {
    return (" TO_NUMBER( '3.1415927' ) ");
  }//end expandPI()


  /**
   * Unlike the other pass-throughs, the output starts without a leading space and has a space
   * after the name.
   */
  public String expandPOWER(String sql) throws SQLException {
    return (new StringBuffer("POWER ")).append(sql).toString();
  }//end expandPOWER()


  /**
   * Same extraction as the other date-part expanders, using 'Q', the quarter number 1 to 4.
   */
  public String expandQUARTER(String sql) throws SQLException {

    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'Q') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandQUARTER()


  public String expandRADIANS(String sql) throws SQLException {
    // Converts degrees to radians with the same approximation of pi as expandDEGREES.
    return (new StringBuffer(" (3.1415927/180.0) * ")).append(sql).toString();
  }//end expandRADIANS()


  public String expandRAND(String sql) throws SQLException {
    throw new SQLException("Oracle has no RAND function");
  }//end expandRAND()


  public String expandREPEAT(String sql) throws SQLException {
    throw new SQLException("Oracle has no REPEAT function");
  }


  public String expandREPLACE(String sql) throws SQLException {
    return (new StringBuffer(" REPLACE")).append(sql).toString();
  }//end expandREPLACE()


  public String expandRIGHT(String sql) throws SQLException {
    throw new SQLException("Oracle has no RIGHT function");
  }//end expandRIGHT()


  public String expandROUND(String sql) throws SQLException {
    return (new StringBuffer(" ROUND")).append(sql).toString();
  }//end expandROUND()


  public String expandRTRIM(String sql) throws SQLException {
    return (new StringBuffer(" RTRIM")).append(sql).toString();
  }//end expandRTRIM()


  public String expandSECOND(String sql) throws SQLException {
    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'SS') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandSECOND()


  public String expandSIGN(String sql) throws SQLException {
    return (new StringBuffer(" SIGN")).append(sql).toString();
  }//end expandSIGN()


  public String expandSIN(String sql) throws SQLException {
    return (new StringBuffer(" SIN")).append(sql).toString();
  }//end expandSIN()

  public String expandSOUNDEX(String sql) throws SQLException {
    return (new StringBuffer(" SOUNDEX")).append(sql).toString();
  }//end expandSOUNDEX()


  public String expandSPACE(String sql) throws SQLException {
    throw new SQLException("Oracle has no SPACE function");
  }//end expandSPACE()


  public String expandSQRT(String sql) throws SQLException {
    return (new StringBuffer(" SQRT")).append(sql).toString();
  }//end expandSQRT()


  /**
   * SUBSTRING maps to SUBSTR with the arguments in the order given.
   */
  public String expandSUBSTRING(String sql) throws SQLException {
    return (new StringBuffer(" SUBSTR")).append(sql).toString();
  }//end expandSUBSTRING()


  public String expandTAN(String sql) throws SQLException {
    return (new StringBuffer(" TAN")).append(sql).toString();
  }//end expandTAN()


  public String expandTIMESTAMPADD(String sql) throws SQLException {
    throw new SQLException("Oracle doesn't have a TIMESTAMPADD function.");
  }//end expandTIMESTAMPADD()


  public String expandTIMESTAMPDIFF(String sql) throws SQLException {
    throw new SQLException("Oracle doesn't have a TIMESTAMPDIFF function.");
  }//end expandTIMESTAMPDIFF()


  /**
   * TRUNCATE maps to Oracle's TRUNC with the arguments in the order given.
   */
  public String expandTRUNCATE(String sql) throws SQLException {
    return (new StringBuffer(" TRUNC")).append(sql).toString();
  }//end expandTRUNCATE()


  /**
   * Turns "t '08:23:01'" into " to_date( '08:23:01', 'hh24:mi:ss' ) ". As in the date clause, the
   * quoted token is used as is.
   */
  public String expandTimeClause(String sql) throws SQLException {
    // sql looks like:
// t  '08:23:01'
    StringTokenizer toks =
        new StringTokenizer(sql);
    try {
      String first = toks.nextToken();
      if (first.equalsIgnoreCase("t")) {
        return (new StringBuffer(" to_date( ")).append(toks.nextToken())
            .append(", 'hh24:mi:ss' ) ").toString();
      } else {
        throw new SQLException("How did we get in expandTimeClause with '" +
            sql + "'");
      }//end if
    } catch (SQLException e) {
      throw e;
    } catch (NoSuchElementException e) {
      throw new SQLException("incorrect format of time call in '" +
          sql + "'");
    } catch (Exception e) {
      throw new SQLException("internal error: Unexpected exception in expandTimeClause");
    }
  }//end expandTimeClause()


  /**
   * Rebuilds the literal without its fraction. "ts '1999-12-31 8:23:01.1234'" splits into
   * "'1999-12-31" and "8:23:01.1234'". After stripping quotes and splitting on ':' and '.', it
   * gives " to_date( '1999-12-31 8:23:01', 'yyyy-mm-dd hh24:mi:ss' ) ".
   */
  public String expandTimestampClause(String sql) throws SQLException {
    // sql looks like:
// ts  '1999-12-31 8:23:01.1234'
    StringTokenizer toks =
        new StringTokenizer(sql);
    try {
      if (!toks.nextToken().equalsIgnoreCase("ts")) {
        throw new SQLException("internal error: in expandTimestampClause with '" +
            sql + "'");
      }
      // Exactly a date token and a time token must follow "ts". A date-only literal such as "ts
      // '1999-12-31'" leaves one token and is rejected here.
      if (toks.countTokens() != 2) {
        throw new SQLException("bad timestamp syntax for " + sql + ". The syntax is: {ts 'yyyy-mm-dd hh:mm:ss'}");
      }
      StringBuffer buf = new StringBuffer(sql.length());
      // toks.nextToken() is something like '1999-12-31' and we
      //  need rip off the quotes.
      StringTokenizer toks2 = new StringTokenizer(toks.nextToken(), "'\"", false);
      // The date token's quotes are delimiters, so the first token is the bare date.
      buf.append(toks2.nextToken());
      buf.append(" ");
      // toks.nextToken() is something like '08:23:01.1234'
      toks2 = new StringTokenizer(toks.nextToken(), "\'\":.", false);
      // Takes hours, minutes and seconds, in that order. Any fraction token is left unread, and a
      // time with fewer than three parts throws NoSuchElementException, reported below as a format
      // error.
      buf.append(toks2.nextToken() + ":");
      buf.append(toks2.nextToken() + ":");
      buf.append(toks2.nextToken());
      return (new StringBuffer(" to_date( '")).append(buf.toString())
          .append("', 'yyyy-mm-dd hh24:mi:ss' ) ").toString();
    } catch (SQLException e) {
      throw e;
    } catch (NoSuchElementException e) {
      throw new SQLException("incorrect format of timestamp call in '" +
          sql + "'");
    } catch (Exception e) {
      throw new SQLException("internal error: Unexpected exception in expandTimestampClause");
    }
  }//end expandTimestampClause()


  public String expandUCASE(String sql) throws SQLException {
    return (new StringBuffer(" UPPER")).append(sql).toString();
  }//end expandUCASE()


  /**
   * Ignores its argument and returns Oracle's USER pseudo-column.
   */
  public String expandUSER(String sql) throws SQLException {
    return " USER";
  }//end expandUSER()


  /**
   * Same extraction as the other date-part expanders, using 'IW', the ISO week of the year.
   */
  public String expandWEEK(String sql) throws SQLException {
    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'IW') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end expandWEEK()


  public String expandYEAR(String sql) throws SQLException {

    int openindex = sql.indexOf("(");
    int closeindex = sql.lastIndexOf(")");
    if (openindex != -1 && closeindex != -1) {
      return " to_char( " + sql.substring(openindex + 1, closeindex) +
          ", 'YYYY') ";
    } else {
      throw new SQLException("Bad date string. no matching '(' and ')' in " +
          sql);
    }
  }//end  expandYEAR()


  /**
   * Returns the handle number to the pool it came from. Clearing ldanum inside the lock makes a
   * second call do nothing, so a number is never pushed twice.
   */
  public void finalize() {
    if (ldanum != null) {
      if (isXA) {
        synchronized (xaldapool) {
          xaldapool.push(ldanum);
          ldanum = null;
        }//end synchronized
      } else {
        synchronized (ldapool) {
          ldapool.push(ldanum);
          ldanum = null;
        }//end synchronized
      }
    }//end if
  }//end finalize()


  /**
   * The native call writes the message for rc into a 1024-byte buffer and returns its length. The
   * text is decoded with the platform default charset and trimmed.
   */
  public String getError(int rc) {
    byte[] hm = new byte[1024];
    int len = native_getError(rc, calloerhms, hm);
    return (new String(hm, 0, len)).trim();
  }//end getError()


  /**
   * Looks up an Oracle codeset name in csmap, ignoring case; for example "AL32UTF8" gives "UTF8".
   * A null name returns null. An unknown name throws SQLException that names the setting, NLS_LANG
   * or NLS_NCHAR, to fix.
   */
  private String getJdkCodeset(String oci_code,
      String oci_libVar) throws SQLException {
    String jdkcodeset = null;
    if (oci_code == null) {
      return null;
    }
    // Linear search; the first matching row wins.
    for (int i = 0; i < csmap.length; ++i) {
      if (oci_code.equalsIgnoreCase(csmap[i][0])) {
        jdkcodeset = csmap[i][1];
        break;
      }//end if
    }//end for
    if (jdkcodeset == null) {
      throw new SQLException("Unsupported Oracle codeset: " + oci_code + ".\n\t Set weblogic.codeset in your connection Properties" + "\n\t to a valid JDK codeset which is compatible with the Oracle" + "\n\t codeset defined in your " + oci_libVar + " setting.");
    }//end if
    return jdkcodeset;
  }//end getJdkCodeset()


  /**
   * Gives the same text as getLDAErrorString, built from the stored code through getError.
   */
  public String getLDAError(boolean calloerh) {
    return getError(getLDAErrorCode());
  }//end getLDAError()


  public int getLDAErrorCode() {
    return ldaerrcode;
  }//end getLDAErrorCode()


  public String getLDAErrorString() {
    return getError(getLDAErrorCode());
  }//end getLDAErrorString()


  public SQLException getLDAException() {
    return getLDAException("");
  }//end getLDAException()


  /**
   * Vendor code 1017 gets only the message, with no SQLState or vendor code. Any other code gets
   * its message, plus " - userString" when that string is non-empty, an empty SQLState and the
   * code as vendor code. For example code 942 with "select" gives message "<text> - select" and
   * getErrorCode() 942. userString must not be null.
   */
  public SQLException getLDAException(String userString) {
    int oci_errcode = getLDAErrorCode();
    if (oci_errcode == 1017) {
      // invalid user and password -- give a plain error
      return new SQLException(getError(oci_errcode));
    } else {
      return new SQLException(
          getError(oci_errcode) + (userString.length() > 0 ? " - " + userString : ""),
          "", oci_errcode);
    }//end if
  }//end getLDAException()


  /**
   * The 32-bit value wins whenever it is non-zero. For example logondata32 0 and logondata64 5
   * gives 5.
   */
  public long getLoginData() {
    return (logondata32 != 0 ? (long) logondata32 : logondata64);

  }//end getLoginData()


  public int getOSErrorCode() {
    return oserrcode;

  }//end getOSErrorCode()


  public String getOciAPIVersion() {
    byte[] slice = new byte[10];
    String result = null;
    native_oci_api_version(slice);
    try {
      // All 10 bytes are decoded; the count returned by the native call is not used.
      result = new String(slice, "ASCII");
    } catch (UnsupportedEncodingException e) {
      // return a fixed message instead of failing
      result = "Could not translate OCI Version to UNICODE";
    }
    return result;
  }//end getOciAPIVersion()


  /**
   * Passes null as the native lock argument, so only the handle number and the blocking flag reach
   * native code.
   */
  public void initialize(int lda, boolean blocking) {
    native_initialize(lda, null, blocking);
  }//end initialize()


  public boolean isNonBlockingMode() {
    return native_isNonBlockingMode();
  }//end isNonBlockingMode()


  public static native int lda_pool_size();

  /**
   * Encodes user, password and server name in jdk_codeset, or the platform default when null, and
   * calls native_loginnoblock. It records servername on this object before the attempt.
   */
  public boolean login(String user, String password, String servername)
      throws SQLException {
    int attempts = 0;
    this.servername = servername;
    boolean result = true;
    if (ociLockLogin != null) {
      if (oci_login_verbose) {
        System.out.println(this + ": loginwithblock synchronizing on " + ociLockLogin);
      }
      // With the default static lock, this block runs for at most one connection in the JVM at a
      // time.
      synchronized (ociLockLogin) {
        if (jdk_codeset == null) {
          result = native_loginnoblock(user.getBytes(), password.getBytes(),
              servername.getBytes());
        } else {
          try {
            result = native_loginnoblock(user.getBytes(jdk_codeset),
                password.getBytes(jdk_codeset),
                servername.getBytes(jdk_codeset));
          } catch (UnsupportedEncodingException e) {
            throw new SQLException("Invalid Codeset");
          }
        }//end if
      }//end synchronized
    } else {
      if (oci_login_verbose) {
        System.out.println(this + ": loginnoblock not synchronizing");
      }
      if (jdk_codeset == null) {
        result = native_loginnoblock(user.getBytes(), password.getBytes(),
            servername.getBytes());
      } else {
        try {
          result = native_loginnoblock(user.getBytes(jdk_codeset),
              password.getBytes(jdk_codeset),
              servername.getBytes(jdk_codeset));
        } catch (UnsupportedEncodingException e) {
          throw new SQLException("Invalid Codeset");
        }
      }//end if
    }//end if
    if (oci_login_verbose) {
      System.out.println(this + ": loginnoblock " + (result ? "faileD" : "succeeded"));

    }//end if
    return result;
  }//end login()


  /**
   * Same flow as the three-argument login, but it calls native_loginwithblock and passes the
   * blocking flag through.
   */
  public boolean login(String user, String password, String servername,
      boolean blocking)
      throws SQLException {
    int attempts = 0;
    this.servername = servername;
    boolean result = true;
    if (ociLockLogin != null) {
      if (oci_login_verbose) {
        System.out.println(this + ": login synchronizing on " + ociLockLogin);

      }
      synchronized (ociLockLogin) {
        if (jdk_codeset == null) {
          result = native_loginwithblock(user.getBytes(), password.getBytes(),
              servername.getBytes(), blocking);
        } else {
          try {
            result = native_loginwithblock(user.getBytes(jdk_codeset),
                password.getBytes(jdk_codeset),
                servername.getBytes(jdk_codeset),
                blocking);
          } catch (UnsupportedEncodingException e) {
            throw new SQLException("Invalid Codeset: " + jdk_codeset);
          }
        }//end if
      }//end synchronized
    } else {
      if (oci_login_verbose) {
        System.out.println(this + ": login not synchronizing");

      }
      if (jdk_codeset == null) {
        result = native_loginwithblock(user.getBytes(), password.getBytes(),
            servername.getBytes(), blocking);
      } else {
        try {
          result = native_loginwithblock(user.getBytes(jdk_codeset),
              password.getBytes(jdk_codeset),
              servername.getBytes(jdk_codeset),
              blocking);
        } catch (UnsupportedEncodingException e) {
          throw new SQLException("Invalid Codeset");
        }
      }//end if
    }//end if
    if (oci_login_verbose) {
      System.out.println(this + ": login " + (result ? "failed" : "succeeded"));

    }//end if
    return result;
  }//end login()


  /**
   * Same encoding and native call as the three-argument login. It does not take ociLockLogin,
   * print trace output or store servername.
   */
  public boolean loginnoblock(String user, String password, String servername)
      throws SQLException {
    if (jdk_codeset == null) {
      return native_loginnoblock(user.getBytes(), password.getBytes(),
          servername.getBytes());
    } else {
      try {
        return native_loginnoblock(user.getBytes(jdk_codeset),
            password.getBytes(jdk_codeset),
            servername.getBytes(jdk_codeset));
      } catch (UnsupportedEncodingException e) {
        throw new SQLException("Invalid Codeset");
      }
    }//end if
  }//end loginnoblock()


  /**
   * Same encoding as the four-argument login, without ociLockLogin, trace output or storing
   * servername.
   */
  public boolean loginwithblock(String user, String password, String servername,
      boolean blocking)
      throws SQLException {
    if (jdk_codeset == null) {
      return native_loginwithblock(user.getBytes(), password.getBytes(),
          servername.getBytes(), blocking);
    } else {
      try {
        return native_loginwithblock(user.getBytes(jdk_codeset),
            password.getBytes(jdk_codeset),
            servername.getBytes(jdk_codeset),
            blocking);
      } catch (UnsupportedEncodingException e) {
        throw new SQLException("Invalid Codeset");
      }
    }//end if
  }//end loginwithblock()


  public boolean logout() {
    return native_logout();
  }//end logout()


  /**
   * Synchronized native methods lock this OciConnection, so native calls on one connection run one
   * at a time. Calls on different connections do not block each other.
   */
  private synchronized native boolean native_autoCommitOff();


  private synchronized native boolean native_autoCommitOn();


  /**
   * Uses the String(byte[], hibyte, offset, count) constructor with hibyte 0, so each byte becomes
   * the char of the same value, 0 to 255, with no charset lookup.
   */
  public String native_builddate() {
    byte[] longdate = new byte[129];
    int len = native_builddate(longdate);
    return new String(longdate, 0, 0, len);

  }//end native_builddate()


  private synchronized native int native_builddate(byte[] longdate);


  public synchronized native int native_clibversion();


  private synchronized native boolean native_commit();


  private synchronized native boolean native_describeParams(OciSchema os,
      byte[] buf);


  private synchronized native void native_finalize();


  private synchronized native int native_getError(int oci_errcode,
      boolean calloerh, byte[] hm);


  private synchronized native int native_get_nls_lang(byte[] buf);


  private synchronized native int native_get_nls_nchar(byte[] buf);


  private synchronized native void native_initialize(int ldanum,
      byte[] rlockhm, boolean blocking);


  private synchronized native boolean native_isNonBlockingMode();


  private synchronized native boolean native_loginnoblock(byte[] user,
      byte[] password,
      byte[] servername);


  private synchronized native boolean native_loginwithblock(byte[] user,
      byte[] password,
      byte[] servername,
      boolean blocking);


  private synchronized native boolean native_logout();


  private synchronized native boolean native_obreak();


  private synchronized native int native_oci_api_version(byte[] slice);


  private synchronized native boolean native_rollback();


  private synchronized native boolean native_setBlockingMode();


  private synchronized native boolean native_setNonBlockingMode();


  public boolean obreak() {
    return native_obreak();
  }//end obreak()


  public boolean rollback() {
    return native_rollback();
  }//end rollback()


  public boolean setBlockingMode() {
    return native_setBlockingMode();
  }//end setBlockingMode()


  /**
   * Values below 512 are ignored; the old size is returned either way. For example, from 1234,
   * setMinBindSize(256) returns 1234 and keeps it. setMinBindSize(2048) then returns 1234 and
   * stores 2048.
   */
  public int setMinBindSize(int size) {
    int oldsize = min_bind_size;
    if (size >= 512) {
      min_bind_size = size;
    }//end if
    return oldsize;
  }//end setMinBindSize()


  public boolean setNonBlockingMode() {
    return native_setNonBlockingMode();
  }//end setNonBlockingMode()


  /**
   * Takes a two-character string: first the decimal separator, then the group separator. For
   * example ",." sets decimal ',' and group '.'.
   */
  public void setnumsep(String nsep) {
    if (nsep == null) {
      numeric_decimal_separator = '.';
      numeric_group_separator = ',';
      return;
    }//end if
    // Any length other than 2, including empty, resets to the defaults instead of throwing.
    if (nsep.length() != 2) {
      numeric_decimal_separator = '.';
      numeric_group_separator = ',';
      return;
    }//endif
    numeric_decimal_separator = nsep.charAt(0);
    numeric_group_separator = nsep.charAt(1);
  }//end setnumsep()

  static {
    // Static initializers run in textual order, so csmap below is still null here; this block does
    // not read it. Both stacks get the same numbers pushed in ascending order, so the first pop
    // returns n-1. The two pools are independent, so one number can be held by an XA and a non-XA
    // connection at once.
    int poolsz = lda_pool_size();
    ldapool = new Stack();
    for (int i = 0; i < poolsz; ++i) {
      ldapool.push(new Integer(i));
    }//end for

    xaldapool = new Stack();
    for (int i = 0; i < poolsz; ++i) {
      xaldapool.push(new Integer(i));
    }//end for
  }//end static

  /**
   * Maps an Oracle codeset name to a JDK charset name. getJdkCodeset compares names ignoring case.
   * Several Oracle names map to the same JDK name, such as the three UTF8 rows.
   */
  private static final String csmap[][] = {
      {
          "us7ascii", "ASCII"}, {
      "ja16sjis", "SJIS"}, {
      "us8pc437", "Cp437"}, {
      "we8ebcdic37", "Cp037"}, {
      "we8ebcdic500", "Cp500"}, {
      "we8pc850", "Cp850"}, {
      "we8iso8859p1", "ISO8859_1"}, {
      "ee8iso8859p2", "ISO8859_2"}, {
      "se8iso8859p3", "ISO8859_3"}, {
      "nee8iso8859p4", "ISO8859_4"}, {
      "cl8iso8859p5", "ISO8859_5"}, {
      "ar8iso8859p6", "ISO8859_6"}, {
      "el8iso8859p7", "ISO8859_7"}, {
      "iw8iso8859p8", "ISO8859_8"}, {
      "we8iso8859p9", "ISO8859_9"}, {
      "ne8iso8859p10", "ISO8859_10"}, {
      "we8iso8859p15", "ISO8859_15_FDIS"},
      {
          "ru8pc866", "Cp866"}, {
      "ee8pc852", "Cp852"}, {
      "ru8pc855", "Cp855"}, {
      "tr8pc857", "Cp857"}, {
      "cl8maccyrillic", "MacCyrillic"}, {
      "we8pc860", "Cp860"}, {
      "is8pc861", "Cp861"}, {
      "ee8mswin1250", "Cp1250"}, {
      "cl8mswin1251", "Cp1251"}, {
      "we8mswin1252", "Cp1252"}, {
      "el8mswin1253", "Cp1253"}, {
      "n8pc865", "Cp865"}, {
      "ee8macce", "MacCentralEurope"}, {
      "ee8maccroatian", "MacCroatian"}, {
      "tr8macturkish", "MacTurkish"}, {
      "is8macicelandic", "MacIceland"}, {
      "el8macgreek", "MacGreek"}, {
      "we8macroman8", "MacRoman"}, {
      "th8macthai", "MacThai"}, {
      "el8pc737", "Cp737"}, {
      "lt8pc772", "Cp772"}, {
      "lt8pc774", "Cp774"}, {
      "cdn8pc863", "Cp863"}, {
      "ja16euc", "EUC_JP"}, {
      "ko16ksc5601", "EUC_KR"}, {
      "zht16big5", "Big5"}, {
      "al24utffss", "UTF8"}, {
      "al32utf8", "UTF8"}, {
      "utf8", "UTF8"}
  };
}//end class OciConnection
