package weblogic.ejb20.interfaces;

/**
 * One method of a bean's interfaces as the container sees it for its security checks.
 */
public interface MethodInfo {

    String getMethodName();

    /** Home, Remote, LocalHome or Local. */
    String getMethodInterfaceType();

    /** The parameter types of the method. */
    String[] getMethodParams();

    /** The roles that may call the method. */
    SecurityRoleMapping getAccessControlList();

    /** False for a method that every caller may call. */
    boolean needsSecurityCheck();
}
