package weblogic.security.spi;

/** An authentication audit event: who tried which kind of login. */
public interface AuditAtnEvent extends AuditEvent {

    /** The kinds of authentication; compared by reference. */
    public static final class AtnEventType {
        public static final AtnEventType AUTHENTICATE = new AtnEventType("AUTHENTICATE");
        public static final AtnEventType ASSERTIDENTITY = new AtnEventType("ASSERTIDENTITY");
        public static final AtnEventType IMPERSONATEIDENTITY = new AtnEventType("IMPERSONATEIDENTITY");
        public static final AtnEventType VALIDATEIDENTITY = new AtnEventType("VALIDATEIDENTITY");

        private final String name;

        private AtnEventType(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    String getUsername();

    AtnEventType getAtnEventType();
}
