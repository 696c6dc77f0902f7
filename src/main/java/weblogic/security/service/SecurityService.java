package weblogic.security.service;

/**
 * One of the services of a security realm (authentication, authorization, roles, ...), looked up
 * through SecurityServiceManager by its ServiceType.
 */
public interface SecurityService {

    /** The kinds of service that a realm holds; compared by reference. */
    public static final class ServiceType {
        public static final ServiceType AUTHENTICATION = new ServiceType("Authentication");
        public static final ServiceType AUTHORIZE = new ServiceType("Authorization");
        public static final ServiceType ROLE = new ServiceType("Role");
        public static final ServiceType AUDIT = new ServiceType("Audit");
        public static final ServiceType CREDENTIALMANAGER = new ServiceType("CredentialManager");
        public static final ServiceType KEYMANAGER = new ServiceType("KeyManager");
        public static final ServiceType SSLMANAGER = new ServiceType("SSLManager");

        private final String name;

        private ServiceType(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    void start();

    void suspend();

    void shutdown();
}
