package weblogic.socket;

/**
 * The ports of a JVM, one slot per protocol number of weblogic.rjvm.Protocol.
 */
public final class JVMSocketManager {

    private JVMSocketManager() {}

    /**
     * The port array of a JVM: slots t3, http, t3s, https, iiop, iiops and admin; -1 where the
     * protocol is not served.
     */
    public static int[] makePortArray(int t3, int http, int t3s, int https, int iiop, int iiops,
                                      int admin) {
        return new int[] { t3, http, t3s, https, iiop, iiops, admin };
    }
}
