package weblogic.security;

import java.security.Principal;
import java.util.Iterator;
import java.util.Set;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.principal.WLSGroupImpl;
import weblogic.security.principal.WLSUserImpl;

/**
 * Reads the user and groups out of an authenticated subject.
 */
public final class SubjectUtils {

    /** Members of this group administer the server. */
    public static final String ADMINISTRATORS = "Administrators";

    private static final AuthenticatedSubject ANONYMOUS = new AuthenticatedSubject();

    static {
        ANONYMOUS.setReadOnly();
    }

    private SubjectUtils() {
    }

    /** The subject with no principals: nobody has logged in. */
    public static AuthenticatedSubject getAnonymousSubject() {
        return ANONYMOUS;
    }

    public static boolean isUserAnonymous(AuthenticatedSubject subject) {
        return subject == null || subject.getPrincipals(WLSUserImpl.class).isEmpty();
    }

    /**
     * The name of the subject's user principal; the anonymous user's name when it has none.
     */
    public static String getUsername(AuthenticatedSubject subject) {
        if (subject != null) {
            Iterator i = subject.getPrincipals(WLSUserImpl.class).iterator();
            if (i.hasNext()) {
                return ((Principal) i.next()).getName();
            }
        }
        return WLSPrincipals.getAnonymousUsername();
    }

    public static boolean isUserInGroup(AuthenticatedSubject subject, String group) {
        if (subject == null || group == null) return false;
        return subject.getPrincipals(WLSGroupImpl.class).contains(new WLSGroupImpl(group));
    }

    public static boolean isUserAnAdministrator(AuthenticatedSubject subject) {
        return isUserInGroup(subject, ADMINISTRATORS);
    }

    /** The user and groups of a subject on one line, for debug output. */
    public static String displaySubject(AuthenticatedSubject subject) {
        if (subject == null) return "null";
        StringBuffer sb = new StringBuffer("principals=[");
        Set p = subject.getPrincipals();
        for (Iterator i = p.iterator(); i.hasNext(); ) {
            sb.append(((Principal) i.next()).getName());
            if (i.hasNext()) sb.append(", ");
        }
        return sb.append(']').toString();
    }
}
