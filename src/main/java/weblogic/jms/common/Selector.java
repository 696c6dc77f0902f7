package weblogic.jms.common;

import java.util.ArrayList;

import javax.jms.DeliveryMode;
import javax.jms.InvalidSelectorException;

/**
 * A message selector: the conditional expression of JMS (identifiers naming properties and the
 * JMSDeliveryMode, JMSPriority, JMSMessageID, JMSTimestamp, JMSCorrelationID and JMSType
 * headers; string, numeric and boolean literals; arithmetic, comparisons, AND, OR, NOT,
 * BETWEEN, IN, LIKE with ESCAPE, IS [NOT] NULL), evaluated in three-valued logic: a message is
 * selected only when the expression is true, not when it is false or unknown (a missing
 * property, a comparison of values of different types).
 */
public final class Selector {
  private final String text;
  private final Node root;
  private String[] tokens;
  private int pos;

  public Selector(String text) throws InvalidSelectorException {
    this.text = text;
    tokens = tokenize(text);
    pos = 0;
    root = or();
    if (pos != tokens.length) throw error("unexpected " + tokens[pos]);
    tokens = null;
  }

  public boolean matches(MessageImpl message) {
    try {
      return Boolean.TRUE.equals(root.eval(message));
    } catch (RuntimeException e) {
      return false;
    }
  }

  public String toString() {
    return text;
  }

  private InvalidSelectorException error(String what) {
    return new InvalidSelectorException("Bad selector \"" + text + "\": " + what);
  }

  // ---- tokens: quoted strings (kept with their quotes), numbers, words, operators

  private String[] tokenize(String s) throws InvalidSelectorException {
    ArrayList list = new ArrayList();
    int i = 0;
    while (i < s.length()) {
      char c = s.charAt(i);
      if (Character.isWhitespace(c)) {
        i++;
      } else if (c == '\'') {
        StringBuffer b = new StringBuffer("'");
        i++;
        for (;;) {
          if (i >= s.length()) throw error("unterminated string");
          char d = s.charAt(i++);
          if (d == '\'') {
            if (i < s.length() && s.charAt(i) == '\'') {
              b.append('\'');
              i++;
            } else {
              break;
            }
          } else {
            b.append(d);
          }
        }
        list.add(b.toString());
      } else if (Character.isDigit(c) || (c == '.' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1)))) {
        int start = i;
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '.'
               || ((s.charAt(i) == '+' || s.charAt(i) == '-')
                   && (s.charAt(i - 1) == 'e' || s.charAt(i - 1) == 'E')))) i++;
        list.add(s.substring(start, i));
      } else if (Character.isJavaIdentifierStart(c)) {
        int start = i;
        while (i < s.length() && Character.isJavaIdentifierPart(s.charAt(i))) i++;
        list.add(s.substring(start, i));
      } else if ("<>=".indexOf(c) >= 0) {
        int start = i++;
        if (i < s.length() && (s.charAt(i) == '=' || (c == '<' && s.charAt(i) == '>'))) i++;
        list.add(s.substring(start, i));
      } else if ("+-*/(),".indexOf(c) >= 0) {
        list.add(String.valueOf(c));
        i++;
      } else {
        throw error("unexpected character " + c);
      }
    }
    return (String[]) list.toArray(new String[list.size()]);
  }

  private boolean at(String word) {
    return pos < tokens.length && tokens[pos].equalsIgnoreCase(word);
  }

  private boolean take(String word) {
    if (!at(word)) return false;
    pos++;
    return true;
  }

  private void expect(String word) throws InvalidSelectorException {
    if (!take(word)) throw error("expected " + word + (pos < tokens.length ? " at " + tokens[pos] : " at the end"));
  }

  // ---- grammar

  private Node or() throws InvalidSelectorException {
    Node n = and();
    while (take("OR")) n = new Logic(n, and(), false);
    return n;
  }

  private Node and() throws InvalidSelectorException {
    Node n = not();
    while (take("AND")) n = new Logic(n, not(), true);
    return n;
  }

  private Node not() throws InvalidSelectorException {
    if (take("NOT")) return new Not(not());
    return predicate();
  }

  private Node predicate() throws InvalidSelectorException {
    Node left = sum();
    boolean negate = take("NOT");
    if (take("BETWEEN")) {
      Node low = sum();
      expect("AND");
      Node high = sum();
      Node n = new Logic(new Compare(left, ">=", low), new Compare(left, "<=", high), true);
      return negate ? new Not(n) : n;
    }
    if (take("IN")) {
      expect("(");
      ArrayList values = new ArrayList();
      do {
        Node v = primary();
        if (!(v instanceof Literal) || !(((Literal) v).value instanceof String)) throw error("IN takes strings");
        values.add(((Literal) v).value);
      } while (take(","));
      expect(")");
      Node n = new In(left, values);
      return negate ? new Not(n) : n;
    }
    if (take("LIKE")) {
      Node pattern = primary();
      if (!(pattern instanceof Literal) || !(((Literal) pattern).value instanceof String)) {
        throw error("LIKE takes a string");
      }
      Character escape = null;
      if (take("ESCAPE")) {
        Node e = primary();
        if (!(e instanceof Literal) || ((String) ((Literal) e).value).length() != 1) throw error("bad ESCAPE");
        escape = new Character(((String) ((Literal) e).value).charAt(0));
      }
      Node n = new Like(left, (String) ((Literal) pattern).value, escape);
      return negate ? new Not(n) : n;
    }
    if (negate) throw error("NOT must come before BETWEEN, IN or LIKE here");
    if (take("IS")) {
      boolean not = take("NOT");
      expect("NULL");
      Node n = new IsNull(left);
      return not ? new Not(n) : n;
    }
    String[] ops = { "=", "<>", "<", ">", "<=", ">=" };
    for (int i = 0; i < ops.length; i++) {
      if (at(ops[i])) {
        pos++;
        return new Compare(left, ops[i], sum());
      }
    }
    return left;
  }

  private Node sum() throws InvalidSelectorException {
    Node n = product();
    for (;;) {
      if (take("+")) n = new Arith(n, '+', product());
      else if (take("-")) n = new Arith(n, '-', product());
      else return n;
    }
  }

  private Node product() throws InvalidSelectorException {
    Node n = unary();
    for (;;) {
      if (take("*")) n = new Arith(n, '*', unary());
      else if (take("/")) n = new Arith(n, '/', unary());
      else return n;
    }
  }

  private Node unary() throws InvalidSelectorException {
    if (take("-")) return new Arith(new Literal(new Long(0)), '-', unary());
    if (take("+")) return unary();
    return primary();
  }

  private Node primary() throws InvalidSelectorException {
    if (pos >= tokens.length) throw error("unexpected end");
    String t = tokens[pos++];
    if (t.equals("(")) {
      Node n = or();
      expect(")");
      return n;
    }
    if (t.startsWith("'")) return new Literal(t.substring(1));
    if (t.equalsIgnoreCase("TRUE")) return new Literal(Boolean.TRUE);
    if (t.equalsIgnoreCase("FALSE")) return new Literal(Boolean.FALSE);
    char c = t.charAt(0);
    if (Character.isDigit(c) || c == '.') {
      try {
        if (t.indexOf('.') >= 0 || t.indexOf('e') >= 0 || t.indexOf('E') >= 0) {
          return new Literal(Double.valueOf(t));
        }
        String digits = t.endsWith("l") || t.endsWith("L") ? t.substring(0, t.length() - 1) : t;
        return new Literal(Long.decode(digits));
      } catch (NumberFormatException e) {
        throw error("bad number " + t);
      }
    }
    if (Character.isJavaIdentifierStart(c)) {
      String[] reserved = { "NOT", "AND", "OR", "BETWEEN", "LIKE", "IN", "IS", "NULL", "ESCAPE" };
      for (int i = 0; i < reserved.length; i++) {
        if (t.equalsIgnoreCase(reserved[i])) throw error("unexpected " + t);
      }
      return new Identifier(t);
    }
    throw error("unexpected " + t);
  }

  // ---- evaluation

  private abstract static class Node {
    /** A Boolean, Number or String, or null for an unknown value. */
    abstract Object eval(MessageImpl m);
  }

  private static final class Literal extends Node {
    final Object value;

    Literal(Object value) {
      this.value = value;
    }

    Object eval(MessageImpl m) {
      return value;
    }
  }

  private static final class Identifier extends Node {
    final String name;

    Identifier(String name) {
      this.name = name;
    }

    Object eval(MessageImpl m) {
      if (name.equals("JMSDeliveryMode")) {
        return m.getJMSDeliveryMode() == DeliveryMode.PERSISTENT ? "PERSISTENT" : "NON_PERSISTENT";
      }
      if (name.equals("JMSPriority")) return new Long(m.getJMSPriority());
      if (name.equals("JMSMessageID")) return m.getJMSMessageID();
      if (name.equals("JMSTimestamp")) return new Long(m.getJMSTimestamp());
      if (name.equals("JMSCorrelationID")) return m.getJMSCorrelationID();
      if (name.equals("JMSType")) return m.getJMSType();
      Object v = m.getObjectProperty(name);
      if (v instanceof Byte || v instanceof Short || v instanceof Integer) return new Long(((Number) v).longValue());
      if (v instanceof Float) return new Double(((Float) v).doubleValue());
      return v;
    }
  }

  private static final class Not extends Node {
    final Node n;

    Not(Node n) {
      this.n = n;
    }

    Object eval(MessageImpl m) {
      Object v = n.eval(m);
      return v instanceof Boolean ? Boolean.valueOf(!((Boolean) v).booleanValue()) : null;
    }
  }

  private static final class Logic extends Node {
    final Node left;
    final Node right;
    final boolean and;

    Logic(Node left, Node right, boolean and) {
      this.left = left;
      this.right = right;
      this.and = and;
    }

    Object eval(MessageImpl m) {
      Object a = left.eval(m);
      Object b = right.eval(m);
      Boolean decisive = Boolean.valueOf(!and);
      if (decisive.equals(a) || decisive.equals(b)) return decisive;
      if (a instanceof Boolean && b instanceof Boolean) return Boolean.valueOf(and);
      return null;
    }
  }

  private static final class Compare extends Node {
    final Node left;
    final String op;
    final Node right;

    Compare(Node left, String op, Node right) {
      this.left = left;
      this.op = op;
      this.right = right;
    }

    Object eval(MessageImpl m) {
      Object a = left.eval(m);
      Object b = right.eval(m);
      if (a == null || b == null) return null;
      int c;
      if (a instanceof Number && b instanceof Number) {
        if (a instanceof Long && b instanceof Long) {
          long x = ((Long) a).longValue();
          long y = ((Long) b).longValue();
          c = x < y ? -1 : x == y ? 0 : 1;
        } else {
          c = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
      } else if (a.getClass() == b.getClass() && (a instanceof String || a instanceof Boolean)) {
        if (!op.equals("=") && !op.equals("<>")) return null;
        c = a.equals(b) ? 0 : 1;
      } else {
        return null;
      }
      if (op.equals("=")) return Boolean.valueOf(c == 0);
      if (op.equals("<>")) return Boolean.valueOf(c != 0);
      if (op.equals("<")) return Boolean.valueOf(c < 0);
      if (op.equals(">")) return Boolean.valueOf(c > 0);
      if (op.equals("<=")) return Boolean.valueOf(c <= 0);
      return Boolean.valueOf(c >= 0);
    }
  }

  private static final class Arith extends Node {
    final Node left;
    final char op;
    final Node right;

    Arith(Node left, char op, Node right) {
      this.left = left;
      this.op = op;
      this.right = right;
    }

    Object eval(MessageImpl m) {
      Object a = left.eval(m);
      Object b = right.eval(m);
      if (!(a instanceof Number) || !(b instanceof Number)) return null;
      if (a instanceof Long && b instanceof Long && op != '/') {
        long x = ((Long) a).longValue();
        long y = ((Long) b).longValue();
        return new Long(op == '+' ? x + y : op == '-' ? x - y : x * y);
      }
      double x = ((Number) a).doubleValue();
      double y = ((Number) b).doubleValue();
      return new Double(op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : x / y);
    }
  }

  private static final class In extends Node {
    final Node value;
    final ArrayList values;

    In(Node value, ArrayList values) {
      this.value = value;
      this.values = values;
    }

    Object eval(MessageImpl m) {
      Object v = value.eval(m);
      if (!(v instanceof String)) return null;
      return Boolean.valueOf(values.contains(v));
    }
  }

  private static final class Like extends Node {
    final Node value;
    final java.util.regex.Pattern pattern;

    Like(Node value, String like, Character escape) {
      this.value = value;
      StringBuffer re = new StringBuffer();
      for (int i = 0; i < like.length(); i++) {
        char c = like.charAt(i);
        if (escape != null && c == escape.charValue() && i + 1 < like.length()) {
          re.append(java.util.regex.Pattern.quote(String.valueOf(like.charAt(++i))));
        } else if (c == '%') {
          re.append(".*");
        } else if (c == '_') {
          re.append('.');
        } else {
          re.append(java.util.regex.Pattern.quote(String.valueOf(c)));
        }
      }
      pattern = java.util.regex.Pattern.compile(re.toString(), java.util.regex.Pattern.DOTALL);
    }

    Object eval(MessageImpl m) {
      Object v = value.eval(m);
      if (!(v instanceof String)) return null;
      return Boolean.valueOf(pattern.matcher((String) v).matches());
    }
  }

  private static final class IsNull extends Node {
    final Node value;

    IsNull(Node value) {
      this.value = value;
    }

    Object eval(MessageImpl m) {
      return Boolean.valueOf(value.eval(m) == null);
    }
  }
}
