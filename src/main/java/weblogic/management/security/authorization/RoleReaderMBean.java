package weblogic.management.security.authorization;

/** A role mapper that can read its role expressions. */
public interface RoleReaderMBean extends RoleMapperMBean {
}
