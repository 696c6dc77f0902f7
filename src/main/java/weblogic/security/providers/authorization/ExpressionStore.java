package weblogic.security.providers.authorization;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;

import weblogic.entitlement.expression.AdjudicationException;
import weblogic.entitlement.expression.Context;
import weblogic.entitlement.expression.EExpr;
import weblogic.entitlement.parser.ParseException;
import weblogic.entitlement.parser.Parser;
import weblogic.entitlement.predicate.Predicate;
import weblogic.security.providers.internal.ProviderStore;
import weblogic.security.service.ContextHandler;

/**
 * Entitlement expressions kept in a provider store under a key (a resource's name, with a role
 * name for roles), each text parsed once (so a change made through the provider's MBean holds at
 * once) and evaluated for a subject with the roles it holds and the request's context values.
 */
final class ExpressionStore {

    private final ProviderStore store;
    private final String prefix;
    private final Map parsed = new HashMap();

    ExpressionStore(ProviderStore store, String prefix) {
        this.store = store;
        this.prefix = prefix;
    }

    String get(String key) {
        return store.get(prefix + key);
    }

    /** Stores the expression after checking that it parses; an empty one holds for no one. */
    void put(String key, String expression) throws ParseException {
        if (expression.length() > 0) Parser.parseExpression(expression);
        store.put(prefix + key, expression);
    }

    void remove(String key) {
        store.remove(prefix + key);
    }

    java.util.List keys() {
        return store.keys(prefix);
    }

    /** Whether the expression stored under key holds; false when there is none or it cannot be read. */
    boolean holds(String key, final Subject subject, final Map roles, final ContextHandler handler) {
        String text = get(key);
        if (text == null) return false;
        EExpr e;
        synchronized (parsed) {
            e = (EExpr) parsed.get(text);
        }
        if (e == null) {
            try {
                e = Parser.parseExpression(text);
            } catch (ParseException pe) {
                return false;
            }
            synchronized (parsed) {
                parsed.put(text, e);
            }
        }
        try {
            return e.evaluate(new Context() {
                public Object getValue(String name) {
                    if (Predicate.SUBJECT_PROPERTY.equals(name)) return subject;
                    if (Context.ROLES.equals(name)) return roles;
                    return handler == null ? null : handler.getValue(name);
                }
            });
        } catch (AdjudicationException ae) {
            return false;
        }
    }
}
