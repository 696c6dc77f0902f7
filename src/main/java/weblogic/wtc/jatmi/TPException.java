package weblogic.wtc.jatmi;

/**
 * A failure of an ATMI call, with its tperrno code.
 */
public class TPException extends Exception {
    private final int tperrno;

    public TPException(int tperrno, String message) {
        super(message);
        this.tperrno = tperrno;
    }

    public String toString() {
        return super.toString() + " (tperrno " + tperrno + ")";
    }
}
