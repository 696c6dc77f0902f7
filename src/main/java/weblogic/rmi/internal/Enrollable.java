/*
 * Three-call contract for enrolling, unenrolling and renewing a lease.
 */
package weblogic.rmi.internal;

public interface Enrollable {
    
    public void enroll();

    public void unenroll();
    
    public void renewLease();

}
