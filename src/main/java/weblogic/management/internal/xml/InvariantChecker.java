package weblogic.management.internal.xml;

/**
 * Call check() first; getErrorDetails() describes only the last failed check, so read it before
 * checking again.
 */
public interface InvariantChecker {
    /**
     * Returns the name of this subsystem.
     */
    public String getSubsystemName();

    /**
     * This method checks an invariant condition for a set of MBeans or an
     * individual MBean.  It will return false if the condition fails.
     * Additional detail can then be obtained by calling
     * the getErrorDetails() method of this class.
     */
    public boolean check();

    /** 
     * Returns a message describing the details of the last failed
     * call to the check() method.
     */
    public String getErrorDetails();
}
