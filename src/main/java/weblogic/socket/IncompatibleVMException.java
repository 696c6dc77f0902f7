package weblogic.socket;

/**
 * The native muxer's library does not fit this Java virtual machine.
 */
public class IncompatibleVMException extends Error {
    public IncompatibleVMException(String msg) {
        super(msg);
    }
}
