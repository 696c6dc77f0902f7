package weblogic.entitlement.parser;

import java.util.ArrayList;

import weblogic.entitlement.expression.EExpr;
import weblogic.entitlement.expression.PredicateTerm;
import weblogic.entitlement.expression.PrincipalTerm;
import weblogic.entitlement.predicate.IllegalPredicateArgumentException;
import weblogic.entitlement.predicate.Predicate;

/**
 * Parses entitlement expressions, the policies and role conditions that the console edits:
 * <pre>
 *   expr    := and ( '|' and )*
 *   and     := primary ( '&amp;' primary )*
 *   primary := '{' expr '}' | '(' expr ')' | term
 *   term    := ( Usr | Grp | Rol ) '(' name ( ',' name )* ')'
 *            | '?' predicate-class '(' [ arg ( ',' arg )* ] ')'
 * </pre>
 * & binds tighter than |. Term names ignore case. Blanks around names are dropped; a special
 * character inside a name or argument is written escaped, as escape gives it.
 */
public final class Parser {

    private static final String SPECIAL = "\\-(){}&|,?!";

    private final String text;
    private int pos = 0;

    private Parser(String text) {
        this.text = text;
    }

    /** The text with each special character preceded by a backslash. */
    public static String escape(String s) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (SPECIAL.indexOf(c) >= 0) sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }

    public static EExpr parseExpression(String expression) throws ParseException {
        if (expression == null) throw new ParseException("No expression", 0);
        Parser p = new Parser(expression);
        EExpr e = p.or();
        p.skipBlanks();
        if (p.pos < p.text.length()) {
            throw new ParseException("Unexpected '" + p.text.charAt(p.pos) + "'", p.pos);
        }
        return e;
    }

    private void skipBlanks() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private boolean take(char c) {
        skipBlanks();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws ParseException {
        if (!take(c)) {
            throw new ParseException("Expected '" + c + "'" + (pos < text.length() ? " at '" + text.charAt(pos) + "'"
                                                                                    : " at the end"), pos);
        }
    }

    private EExpr or() throws ParseException {
        EExpr e = and();
        while (take('|')) e = new EExpr.Or(e, and());
        return e;
    }

    private EExpr and() throws ParseException {
        EExpr e = primary();
        while (take('&')) e = new EExpr.And(e, primary());
        return e;
    }

    private EExpr primary() throws ParseException {
        if (take('{')) {
            EExpr e = or();
            expect('}');
            return e;
        }
        if (take('(')) {
            EExpr e = or();
            expect(')');
            return e;
        }
        int start = pos;
        if (take('?')) {
            String cls = word();
            if (cls.length() == 0) throw new ParseException("Expected a predicate class", pos);
            String[] args = list(true);
            return predicate(cls, args, start);
        }
        String kind = word();
        String[] names = list(false);
        if (kind.equalsIgnoreCase(PrincipalTerm.USER)) return new PrincipalTerm(PrincipalTerm.USER, names);
        if (kind.equalsIgnoreCase(PrincipalTerm.GROUP)) return new PrincipalTerm(PrincipalTerm.GROUP, names);
        if (kind.equalsIgnoreCase(PrincipalTerm.ROLE)) return new PrincipalTerm(PrincipalTerm.ROLE, names);
        throw new ParseException(kind.length() == 0 ? "Expected a term" : "Unknown term '" + kind + "'", start);
    }

    /** A term or class name: letters, digits, '.', '_' and '$'. */
    private String word() {
        skipBlanks();
        int start = pos;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (!Character.isLetterOrDigit(c) && c != '.' && c != '_' && c != '$') break;
            pos++;
        }
        return text.substring(start, pos);
    }

    /** '(' items ')', items separated by ','; names must not be empty, predicate arguments may be none. */
    private String[] list(boolean mayBeEmpty) throws ParseException {
        expect('(');
        ArrayList items = new ArrayList();
        skipBlanks();
        if (mayBeEmpty && take(')')) return new String[0];
        do {
            StringBuffer sb = new StringBuffer();
            skipBlanks();
            int start = pos;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (c == '\\') {
                    if (pos + 1 >= text.length()) throw new ParseException("Escape at the end", pos);
                    sb.append(text.charAt(pos + 1));
                    pos += 2;
                } else if (c == ',' || c == ')') {
                    break;
                } else if (SPECIAL.indexOf(c) >= 0) {
                    throw new ParseException("Unescaped '" + c + "' in a name", pos);
                } else {
                    sb.append(c);
                    pos++;
                }
            }
            String item = sb.toString().trim();
            if (item.length() == 0) throw new ParseException("Empty name", start);
            items.add(item);
        } while (take(','));
        expect(')');
        return (String[]) items.toArray(new String[items.size()]);
    }

    private static EExpr predicate(String cls, String[] args, int at) throws ParseException {
        Predicate p;
        try {
            p = (Predicate) Class.forName(cls).newInstance();
        } catch (ClassCastException e) {
            throw new ParseException(cls + " is not a predicate", at);
        } catch (Exception e) {
            throw new ParseException("Cannot make predicate " + cls + ": " + e, at);
        }
        try {
            p.init(args);
        } catch (IllegalPredicateArgumentException e) {
            throw new ParseException("Bad arguments for " + cls + ": " + e.getMessage(), at);
        }
        return new PredicateTerm(p, cls, args);
    }
}
