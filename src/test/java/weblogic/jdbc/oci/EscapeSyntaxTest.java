/*
 * Feeds SQL with JDBC escape clauses through JdbcExpandedSqlParser over a proxy expander that
 * returns the method it was called with and its argument, so each expected string shows which
 * method got which clause text. Quoted braces must stay text, and unbalanced or unknown clauses
 * must fail with a message.
 */
package weblogic.jdbc.oci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLException;

import org.junit.Test;

import weblogic.jdbc.common.internal.JdbcExpandedSqlParser;
import weblogic.jdbc.common.internal.JdbcSqlExpander;

/**
 * The connection's escape processing: each {...} clause outside quotes goes to the database's
 * expander method its first word names, inner clauses first. The expander here writes down the
 * call it got (the OCI connection's own one needs the native library).
 */
public class EscapeSyntaxTest {

  private static final JdbcSqlExpander RECORDER = (JdbcSqlExpander) Proxy.newProxyInstance(
      JdbcSqlExpander.class.getClassLoader(), new Class[] {JdbcSqlExpander.class},
      new InvocationHandler() {
        public Object invoke(Object proxy, Method m, Object[] args) {
          // The method name minus its expand prefix, then the first argument: a call to
          // expandDateClause with d '2001-02-03' gives <DateClause:d '2001-02-03'>.
          return "<" + m.getName().substring("expand".length()) + ":" + args[0] + ">";
        }
      });

  private static String expand(String sql) throws SQLException {
    return new JdbcExpandedSqlParser(RECORDER).sqlAfterExtendedSQLProcessing(sql);
  }

  @Test
  public void clausesGoToTheirExpander() throws Exception {
    assertEquals("select * from t", expand("select * from t"));
    assertEquals("select <UCASE:(name)> from t where d = <DateClause:d '2001-02-03'>",
                 expand("select {fn ucase(name)} from t where d = {d '2001-02-03'}"));
    assertEquals("<CallClause:call p(?)>", expand("{call p(?)}"));
    assertEquals("<CallWithRetClause:? = call f(?)>", expand("{? = call f(?)}"));
    // The inner concat is expanded first, so abs receives the already expanded text inside its
    // parentheses.
    assertEquals("<ABS:(<CONCAT:(a, b)>)>", expand("{fn abs({fn concat(a, b)})}"));
  }

  @Test
  public void bracesInQuotesAreText() throws Exception {
    assertEquals("select '{fn x}' from t where a = \"{b}\"",
                 expand("select '{fn x}' from t where a = \"{b}\""));
    assertEquals(-1, JdbcExpandedSqlParser.findFirstBraceIn("a '{' b"));
    // The brace at index 1 is inside quotes; the first brace outside them is at index 4.
    assertEquals(4, JdbcExpandedSqlParser.findFirstBraceIn("'}' {d '2001-01-01'}"));
  }

  @Test
  public void unbalancedAndUnknownClausesFail() {
    String[] bad = {"select {fn abs(x) from t", "select } from t", "{fn nosuch(x)}", "{zz 1}"};
    for (int i = 0; i < bad.length; i++) {
      try {
        expand(bad[i]);
        fail("accepted " + bad[i]);
      } catch (SQLException e) {
        assertTrue(e.getMessage(), e.getMessage().length() > 0);
      }
    }
  }
}
