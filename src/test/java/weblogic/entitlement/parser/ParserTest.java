/*
 * Parses entitlement expressions with Parser.parseExpression and evaluates them against a Context
 * built around a Subject. context adds one user principal and one group principal per group name,
 * stores the Subject under Predicate.SUBJECT_PROPERTY and the role list under Context.ROLES, and
 * answers getValue from that map. The tests cover & binding tighter than |, user lists, escaping
 * round trips, and rejected inputs, which must report a position.
 */
package weblogic.entitlement.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;

import org.junit.Test;

import weblogic.entitlement.expression.Context;
import weblogic.entitlement.expression.EExpr;
import weblogic.entitlement.predicate.Predicate;
import weblogic.security.principal.WLSGroupImpl;
import weblogic.security.principal.WLSUserImpl;

/** The rule parser on expressions of the form the console builds, evaluated against subjects. */
public class ParserTest {

    private static Context context(String user, String[] groups, String[] roles) {
        Subject s = new Subject();
        s.getPrincipals().add(new WLSUserImpl(user));
        for (int i = 0; i < groups.length; i++) s.getPrincipals().add(new WLSGroupImpl(groups[i]));
        final Map values = new HashMap();
        values.put(Predicate.SUBJECT_PROPERTY, s);
        values.put(Context.ROLES, Arrays.asList(roles));
        return new Context() {
            public Object getValue(String name) {
                return values.get(name);
            }
        };
    }

    @Test
    public void consoleExpressionEvaluatesWithAndBeforeOr() throws Exception {
        // the console's form: braces, & and |, a predicate with arguments
        EExpr e = Parser.parseExpression(
            "{Grp(d)|Grp(b)}&{?weblogic.entitlement.rules.RangePredicate(5,1,9)}|{Rol(asd)&Rol(admin)|Rol(ddd)}");
        // Group b satisfies the first brace and no roles are held, so the true result can only
        // come through the & with the predicate, which therefore holds for (5,1,9).
        assertTrue(e.evaluate(context("joe", new String[] { "b" }, new String[0])));
        // Group x fails the first brace, and asd alone meets neither asd&admin nor ddd, so every
        // branch of the | is false.
        assertFalse(e.evaluate(context("joe", new String[] { "x" }, new String[] { "asd" })));
        assertTrue(e.evaluate(context("joe", new String[0], new String[] { "asd", "admin" })));
        assertTrue(e.evaluate(context("joe", new String[0], new String[] { "ddd" })));
    }

    @Test
    public void falsePredicateAndUserListsAndCase() throws Exception {
        // The predicate with (5,6) comes out false, so the & fails even though joe is listed.
        EExpr e = Parser.parseExpression("usr( mary , joe ) & ?weblogic.entitlement.rules.RangePredicate(5,6)");
        assertFalse(e.evaluate(context("joe", new String[0], new String[0])));
        // Spaces around the names and the lower-case usr are accepted; bob is not in the list.
        e = Parser.parseExpression("usr( mary , joe )");
        assertTrue(e.evaluate(context("joe", new String[0], new String[0])));
        assertFalse(e.evaluate(context("bob", new String[0], new String[0])));
    }

    @Test
    public void escapedNamesRoundTrip() throws Exception {
        // The name holds - and , which break unescaped parsing (Grp(a-b) is refused below); escape
        // backslashes them, toString keeps the escapes, and reparsing toString gives the same
        // text.
        String name = "dept-a,b";
        EExpr e = Parser.parseExpression("Grp(" + Parser.escape(name) + ")");
        assertTrue(e.evaluate(context("joe", new String[] { name }, new String[0])));
        assertEquals("Grp(dept\\-a\\,b)", e.toString());
        assertEquals(e.toString(), Parser.parseExpression(e.toString()).toString());
    }

    @Test
    public void badExpressionsAreRefusedWithPosition() {
        // Refused inputs: unclosed brace, trailing operator, unknown function, empty argument
        // list, unescaped dash, two terms with no operator, and two predicate calls the parser
        // will not accept.
        String[] bad = { "{Grp(a)|Grp(b)", "Grp(a)|", "Foo(a)", "Grp()", "Grp(a-b)", "Grp(a) Grp(b)",
                         "?java.lang.String()", "?weblogic.entitlement.rules.TimePredicate(19:00,08:00)" };
        for (int i = 0; i < bad.length; i++) {
            try {
                Parser.parseExpression(bad[i]);
                fail("accepted " + bad[i]);
            } catch (ParseException e) {
                // getExprIndex gives the offset where parsing failed; only that it is non-negative
                // is checked.
                assertTrue(bad[i], e.getExprIndex() >= 0);
            }
        }
    }
}
