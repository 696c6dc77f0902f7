package weblogic.entitlement.expression;

import java.security.Principal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.security.auth.Subject;

import weblogic.entitlement.predicate.Predicate;
import weblogic.security.principal.WLSGroupImpl;
import weblogic.security.principal.WLSUserImpl;

/**
 * Usr(a,b), Grp(a,b) or Rol(a,b): holds when the context's subject is one of the users, is in one
 * of the groups, or holds one of the roles.
 */
public final class PrincipalTerm extends EExpr {

    public static final String USER = "Usr";
    public static final String GROUP = "Grp";
    public static final String ROLE = "Rol";

    private final String kind;
    private final String[] names;

    public PrincipalTerm(String kind, String[] names) {
        if (!USER.equals(kind) && !GROUP.equals(kind) && !ROLE.equals(kind)) {
            throw new IllegalArgumentException("Unknown term " + kind);
        }
        this.kind = kind;
        this.names = names;
    }

    public boolean evaluate(Context context) {
        if (context == null) return false;
        if (ROLE.equals(kind)) {
            Object roles = context.getValue(Context.ROLES);
            Collection held = roles instanceof Map ? ((Map) roles).keySet()
                            : roles instanceof Collection ? (Collection) roles : null;
            if (held == null) return false;
            for (int i = 0; i < names.length; i++) {
                if (held.contains(names[i])) return true;
            }
            return false;
        }
        Object s = context.getValue(Predicate.SUBJECT_PROPERTY);
        if (!(s instanceof Subject)) return false;
        Class c = USER.equals(kind) ? WLSUserImpl.class : WLSGroupImpl.class;
        for (Iterator i = ((Subject) s).getPrincipals(c).iterator(); i.hasNext(); ) {
            String n = ((Principal) i.next()).getName();
            for (int j = 0; j < names.length; j++) {
                if (names[j].equals(n)) return true;
            }
        }
        return false;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(kind).append('(');
        for (int i = 0; i < names.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(weblogic.entitlement.parser.Parser.escape(names[i]));
        }
        return sb.append(')').toString();
    }
}
