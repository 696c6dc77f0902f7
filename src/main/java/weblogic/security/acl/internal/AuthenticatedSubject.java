package weblogic.security.acl.internal;

import java.security.Principal;
import java.util.Iterator;
import java.util.Set;

import javax.security.auth.Subject;

/**
 * The server's form of an authenticated identity: a JAAS Subject whose principals were filled in
 * by the realm's login modules (and signed by its principal validators).
 */
public class AuthenticatedSubject extends AuthenticatedUser {

    private static final long serialVersionUID = 4012795468393567012L;

    private final Subject subject;

    public AuthenticatedSubject() {
        this(new Subject());
    }

    public AuthenticatedSubject(Subject subject) {
        this.subject = (subject == null) ? new Subject() : subject;
    }

    public Subject getSubject() {
        return subject;
    }

    public Set getPrincipals() {
        return subject.getPrincipals();
    }

    public Set getPrincipals(Class c) {
        return subject.getPrincipals(c);
    }

    public Set getPublicCredentials() {
        return subject.getPublicCredentials();
    }

    public Set getPrivateCredentials() {
        return subject.getPrivateCredentials();
    }

    /** Makes the principal and credential sets read-only. */
    public void setReadOnly() {
        subject.setReadOnly();
    }

    public boolean isReadOnly() {
        return subject.isReadOnly();
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AuthenticatedSubject)) return false;
        return subject.getPrincipals().equals(((AuthenticatedSubject) o).subject.getPrincipals());
    }

    public int hashCode() {
        return subject.getPrincipals().hashCode();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("Subject: ").append(subject.getPrincipals().size()).append('\n');
        for (Iterator i = subject.getPrincipals().iterator(); i.hasNext(); ) {
            sb.append("\tPrincipal = ").append(((Principal) i.next()).getName()).append('\n');
        }
        return sb.toString();
    }
}
