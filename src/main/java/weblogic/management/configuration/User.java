package weblogic.management.configuration;

/**
 * A user of a security realm.
 */
public interface User extends Principal {
}
