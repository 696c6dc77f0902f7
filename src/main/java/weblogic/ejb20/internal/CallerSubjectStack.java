package weblogic.ejb20.internal;

import java.util.ArrayList;
import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * The callers of the bean methods that a thread is in, innermost last: a run-as identity changes
 * the thread's current subject, while the caller that getCallerPrincipal reports stays here.
 */
final class CallerSubjectStack {

    private static final ThreadLocal stacks = new ThreadLocal() {
        protected Object initialValue() {
            return new ArrayList();
        }
    };

    private CallerSubjectStack() {
    }

    static void pushSubject(AuthenticatedSubject subject) {
        ((ArrayList) stacks.get()).add(subject);
    }

    /** Removes and returns the innermost caller, or null when there is none. */
    static AuthenticatedSubject popSubject() {
        ArrayList stack = (ArrayList) stacks.get();
        return stack.isEmpty() ? null : (AuthenticatedSubject) stack.remove(stack.size() - 1);
    }

    /** The innermost caller, or null when there is none. */
    static AuthenticatedSubject getCurrentSubject() {
        ArrayList stack = (ArrayList) stacks.get();
        return stack.isEmpty() ? null : (AuthenticatedSubject) stack.get(stack.size() - 1);
    }
}
