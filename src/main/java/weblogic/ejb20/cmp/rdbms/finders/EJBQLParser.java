package weblogic.ejb20.cmp.rdbms.finders;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses an EJB QL query (the ejb-ql of a query in ejb-jar.xml, or a weblogic-ql that overrides
 * it) into the Expression tree that SQLQueryExpander reads:
 *
 * <pre>
 * query      := SELECT [DISTINCT] item {, item} FROM decl {, decl} [WHERE cond]
 *               [ORDER BY path [ASC|DESC] {, path [ASC|DESC]}]
 * item       := OBJECT(var) | path | (MIN|MAX|AVG|SUM|COUNT)([DISTINCT] path)
 * decl       := Schema [AS] var | IN(path) [AS] var
 * cond       := cond OR cond | cond AND cond | NOT cond | (cond) | predicate
 * predicate  := expr (=|&lt;&gt;|&lt;|&gt;|&lt;=|&gt;=) expr | expr [NOT] BETWEEN expr AND expr
 *             | expr [NOT] LIKE expr [ESCAPE expr] | expr [NOT] IN (expr {, expr})
 *             | expr [NOT] IN (subquery) | path IS [NOT] NULL | path IS [NOT] EMPTY
 *             | expr [NOT] MEMBER [OF] path | EXISTS (subquery) | expr op (ANY|ALL) (subquery)
 * expr       := term {(+|-) term};  term := factor {(*|/) factor}
 * factor     := [-] primary;  primary := path | ?n | literal | TRUE | FALSE | (expr) | (subquery)
 *             | CONCAT(e,e) | SUBSTRING(e,e,e) | LOCATE(e,e[,e]) | LENGTH(e) | ABS(e) | SQRT(e)
 *             | UPPER(e) | LOWER(e)
 * </pre>
 *
 * Keywords are case-insensitive. Subqueries are numbered in the order they are read, from 1.
 */
public class EJBQLParser implements ExpressionTypes {
   private final List tokens = new ArrayList();
   private int pos;
   private int subQueryCount;

   public EJBQLParser(String query) throws IllegalExpressionException {
      tokenize(query);
   }

   /** Parses the whole query into its ROOT node. */
   public static Expression parse(String query) throws IllegalExpressionException {
      EJBQLParser p = new EJBQLParser(query);
      Expression root = new Expression(ROOT);
      p.selectStatement(root);
      if (p.pos < p.tokens.size()) {
         throw new IllegalExpressionException(1, "Unexpected '" + p.peek() + "' in EJB QL query: " + query);
      }
      return root;
   }

   private void tokenize(String q) throws IllegalExpressionException {
      int i = 0, n = q.length();
      while (i < n) {
         char c = q.charAt(i);
         if (Character.isWhitespace(c)) { i++; continue; }
         int start = i;
         if (c == '\'') {
            StringBuffer sb = new StringBuffer("'");
            i++;
            while (true) {
               if (i >= n) throw new IllegalExpressionException(1, "Unterminated string literal in EJB QL query: " + q);
               char d = q.charAt(i++);
               if (d == '\'') {
                  if (i < n && q.charAt(i) == '\'') { sb.append("''"); i++; continue; }
                  break;
               }
               sb.append(d);
            }
            tokens.add(sb.toString());
         } else if (Character.isJavaIdentifierStart(c)) {
            while (i < n && (Character.isJavaIdentifierPart(q.charAt(i)) || q.charAt(i) == '.')) i++;
            tokens.add(q.substring(start, i));
         } else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(q.charAt(i + 1)))) {
            while (i < n && (Character.isLetterOrDigit(q.charAt(i)) || q.charAt(i) == '.')) i++;
            tokens.add(q.substring(start, i));
         } else if (c == '?') {
            i++;
            while (i < n && Character.isDigit(q.charAt(i))) i++;
            if (i == start + 1) throw new IllegalExpressionException(1, "Input parameter '?' needs a number in EJB QL query: " + q);
            tokens.add(q.substring(start, i));
         } else if ((c == '<' || c == '>') && i + 1 < n && (q.charAt(i + 1) == '=' || (c == '<' && q.charAt(i + 1) == '>'))) {
            tokens.add(q.substring(i, i + 2));
            i += 2;
         } else if ("=<>(),+-*/".indexOf(c) >= 0) {
            tokens.add(String.valueOf(c));
            i++;
         } else {
            throw new IllegalExpressionException(1, "Unexpected character '" + c + "' in EJB QL query: " + q);
         }
      }
   }

   private String peek() {
      return pos < tokens.size() ? (String) tokens.get(pos) : null;
   }

   private String peek(int ahead) {
      return pos + ahead < tokens.size() ? (String) tokens.get(pos + ahead) : null;
   }

   private boolean at(String word) {
      String t = peek();
      return t != null && t.equalsIgnoreCase(word);
   }

   private boolean accept(String word) {
      if (at(word)) { pos++; return true; }
      return false;
   }

   private String next() throws IllegalExpressionException {
      if (pos >= tokens.size()) throw new IllegalExpressionException(1, "EJB QL query ends too early");
      return (String) tokens.get(pos++);
   }

   private void expect(String word) throws IllegalExpressionException {
      if (!accept(word)) {
         throw new IllegalExpressionException(1, "Expected '" + word + "' but found '" + peek() + "' in EJB QL query");
      }
   }

   private String identifier() throws IllegalExpressionException {
      String t = next();
      if (!Character.isJavaIdentifierStart(t.charAt(0))) {
         throw new IllegalExpressionException(1, "Expected an identifier but found '" + t + "' in EJB QL query");
      }
      return t;
   }

   /** SELECT, FROM and the optional WHERE and ORDER BY, added to the given node in order. */
   private void selectStatement(Expression into) throws IllegalExpressionException {
      expect("SELECT");
      Expression select = new Expression(SELECT);
      boolean distinct = accept("DISTINCT");
      if (distinct) select.add(new Expression(DISTINCT));
      do {
         Expression item = selectItem();
         if (!distinct && select.terms == null) select.add(item);
         select.addListTerm(item);
      } while (accept(","));
      into.add(select);

      expect("FROM");
      Expression from = new Expression(FROM);
      do {
         from.addListTerm(declaration());
      } while (accept(","));
      into.add(from);

      if (accept("WHERE")) {
         into.add(new Expression(WHERE, condition()));
      }
      if (at("ORDER") && "BY".equalsIgnoreCase(peek(1))) {
         pos += 2;
         Expression orderBy = new Expression(ORDERBY);
         do {
            Expression element = new Expression(ORDERBY_ELEMENT);
            String t = next();
            element.add(Character.isDigit(t.charAt(0)) ? new Expression(INTEGER, Long.parseLong(t)) : new Expression(ID, t));
            if (accept("ASC")) element.add(new Expression(ASC));
            else if (accept("DESC")) element.add(new Expression(DESC));
            orderBy.addListTerm(element);
         } while (accept(","));
         into.add(orderBy);
      }
   }

   private Expression selectItem() throws IllegalExpressionException {
      if (accept("OBJECT")) {
         expect("(");
         Expression e = new Expression(OBJECT, identifier());
         expect(")");
         return e;
      }
      int agg = aggregateType(peek());
      if (agg >= 0 && "(".equals(peek(1))) {
         pos += 2;
         Expression e = new Expression(agg);
         boolean distinct = accept("DISTINCT");
         if (agg == COUNT && accept("*")) e.add(new Expression(STAR));
         else e.add(new Expression(ID, identifier()));
         if (distinct) e.add(new Expression(DISTINCT));
         expect(")");
         return e;
      }
      return new Expression(ID, identifier());
   }

   private static int aggregateType(String t) {
      if (t == null) return -1;
      if (t.equalsIgnoreCase("MIN")) return MIN;
      if (t.equalsIgnoreCase("MAX")) return MAX;
      if (t.equalsIgnoreCase("AVG")) return AVG;
      if (t.equalsIgnoreCase("SUM")) return SUM;
      if (t.equalsIgnoreCase("COUNT")) return COUNT;
      return -1;
   }

   private Expression declaration() throws IllegalExpressionException {
      if (at("IN") && "(".equals(peek(1))) {
         pos += 2;
         String path = identifier();
         expect(")");
         accept("AS");
         return new Expression(CORR, new Expression(ID, identifier()), new Expression(ID, path));
      }
      String schema = identifier();
      accept("AS");
      return new Expression(AS, new Expression(ID, schema), new Expression(ID, identifier()));
   }

   private Expression condition() throws IllegalExpressionException {
      Expression left = conditionTerm();
      while (accept("OR")) {
         left = new Expression(OR, left, conditionTerm());
      }
      return left;
   }

   private Expression conditionTerm() throws IllegalExpressionException {
      Expression left = conditionFactor();
      while (accept("AND")) {
         left = new Expression(AND, left, conditionFactor());
      }
      return left;
   }

   private Expression conditionFactor() throws IllegalExpressionException {
      if (accept("NOT")) {
         return new Expression(NOT, conditionFactor());
      }
      if (accept("EXISTS")) {
         expect("(");
         Expression sub = subquery(new Expression(EXISTS));
         expect(")");
         return sub;
      }
      if (at("(") && !isSubqueryAhead()) {
         // A parenthesised condition, or an arithmetic expression that a comparison follows.
         int save = pos;
         pos++;
         try {
            Expression inner = condition();
            expect(")");
            if (!isComparisonAhead()) return inner;
         } catch (IllegalExpressionException e) {
            // not a condition: read it again as an expression
         }
         pos = save;
      }
      return predicate();
   }

   private boolean isSubqueryAhead() {
      return "(".equals(peek()) && "SELECT".equalsIgnoreCase(peek(1));
   }

   private boolean isComparisonAhead() {
      String t = peek();
      if (t == null) return false;
      return t.equals("=") || t.equals("<>") || t.equals("<") || t.equals(">") || t.equals("<=") || t.equals(">=")
         || t.equals("+") || t.equals("-") || t.equals("*") || t.equals("/")
         || t.equalsIgnoreCase("BETWEEN") || t.equalsIgnoreCase("LIKE") || t.equalsIgnoreCase("IN")
         || t.equalsIgnoreCase("IS") || t.equalsIgnoreCase("MEMBER")
         || (t.equalsIgnoreCase("NOT") && peek(1) != null && !peek(1).equals("("));
   }

   private Expression predicate() throws IllegalExpressionException {
      Expression left = expression();
      if (accept("IS")) {
         boolean not = accept("NOT");
         if (accept("NULL")) return new Expression(not ? ISNOTNULL : ISNULL, left);
         expect("EMPTY");
         return new Expression(not ? ISNOTEMPTY : ISEMPTY, left);
      }
      boolean not = accept("NOT");
      if (accept("BETWEEN")) {
         Expression e = new Expression(not ? NOTBETWEEN : BETWEEN, left);
         e.add(expression());
         expect("AND");
         e.add(expression());
         return e;
      }
      if (accept("LIKE")) {
         Expression e = new Expression(LIKE, left, expression());
         if (accept("ESCAPE")) e.add(expression());
         return not ? new Expression(NOT, e) : e;
      }
      if (accept("IN")) {
         expect("(");
         Expression e;
         if (at("SELECT")) {
            e = new Expression(IN, left, subquery(null));
         } else {
            e = new Expression(IN, left);
            do {
               e.addListTerm(expression());
            } while (accept(","));
         }
         expect(")");
         return not ? new Expression(NOT, e) : e;
      }
      if (accept("MEMBER")) {
         accept("OF");
         return new Expression(not ? NOTMEMBER : MEMBER, left, new Expression(ID, identifier()));
      }
      if (not) throw new IllegalExpressionException(1, "Expected BETWEEN, LIKE, IN or MEMBER after NOT, found '" + peek() + "'");
      String op = next();
      int type;
      if (op.equals("=")) type = EQ;
      else if (op.equals("<>")) type = NE;
      else if (op.equals("<")) type = LT;
      else if (op.equals(">")) type = GT;
      else if (op.equals("<=")) type = LE;
      else if (op.equals(">=")) type = GE;
      else throw new IllegalExpressionException(1, "Expected a comparison operator but found '" + op + "'");
      Expression right;
      if ((at("ANY") || at("SOME") || at("ALL")) && "(".equals(peek(1))) {
         Expression marker = new Expression(at("ALL") ? ALL : ANY);
         pos += 2;
         right = subquery(marker);
         expect(")");
      } else {
         right = expression();
      }
      return new Expression(type, left, right);
   }

   /** A subquery from its SELECT; the "(" before it is already read, the ")" after is not. */
   private Expression subquery(Expression marker) throws IllegalExpressionException {
      Expression sub = new Expression(SUBQUERY);
      sub.add(new Expression(INTEGER, ++subQueryCount));
      if (marker != null) sub.add(marker);
      selectStatement(sub);
      return sub;
   }

   private Expression expression() throws IllegalExpressionException {
      Expression left = term();
      while (true) {
         if (accept("+")) left = new Expression(PLUS, left, term());
         else if (accept("-")) left = new Expression(MINUS, left, term());
         else return left;
      }
   }

   private Expression term() throws IllegalExpressionException {
      Expression left = factor();
      while (true) {
         if (accept("*")) left = new Expression(TIMES, left, factor());
         else if (accept("/")) left = new Expression(DIV, left, factor());
         else return left;
      }
   }

   private Expression factor() throws IllegalExpressionException {
      if (accept("-")) {
         String t = peek();
         if (t != null && Character.isDigit(t.charAt(0))) {
            return number("-" + next());
         }
         return new Expression(MINUS, new Expression(INTEGER, 0), primary());
      }
      return primary();
   }

   private Expression number(String t) throws IllegalExpressionException {
      try {
         if (t.indexOf('.') >= 0 || t.indexOf('e') >= 0 || t.indexOf('E') >= 0) {
            Double.parseDouble(t);
            return new Expression(FLOAT, t);
         }
         String digits = t.endsWith("l") || t.endsWith("L") ? t.substring(0, t.length() - 1) : t;
         return new Expression(INTEGER, Long.parseLong(digits));
      } catch (NumberFormatException e) {
         throw new IllegalExpressionException(1, "Bad number '" + t + "' in EJB QL query");
      }
   }

   private Expression primary() throws IllegalExpressionException {
      String t = next();
      char c = t.charAt(0);
      if (t.equals("(")) {
         Expression e = at("SELECT") ? subquery(null) : expression();
         expect(")");
         return e;
      }
      if (c == '?') return new Expression(VARIABLE, Long.parseLong(t.substring(1)));
      if (c == '\'') return new Expression(STRING, t.substring(1));
      if (Character.isDigit(c) || c == '.') return number(t);
      if (t.equalsIgnoreCase("TRUE")) return new Expression(TRUE);
      if (t.equalsIgnoreCase("FALSE")) return new Expression(FALSE);
      if (t.equalsIgnoreCase("NULL")) return new Expression(NULL);
      int fn = functionType(t);
      if (fn >= 0 && "(".equals(peek())) {
         pos++;
         Expression e = new Expression(fn);
         do {
            e.add(expression());
         } while (accept(","));
         expect(")");
         return e;
      }
      if (!Character.isJavaIdentifierStart(c)) {
         throw new IllegalExpressionException(1, "Unexpected '" + t + "' in EJB QL query");
      }
      return new Expression(ID, t);
   }

   private static int functionType(String t) {
      String u = t.toUpperCase();
      if (u.equals("CONCAT")) return CONCAT;
      if (u.equals("SUBSTRING")) return SUBSTRING;
      if (u.equals("LOCATE")) return LOCATE;
      if (u.equals("LENGTH")) return LENGTH;
      if (u.equals("ABS")) return ABS;
      if (u.equals("SQRT")) return SQRT;
      if (u.equals("UPPER")) return UPPER;
      if (u.equals("LOWER")) return LOWER;
      return -1;
   }
}
