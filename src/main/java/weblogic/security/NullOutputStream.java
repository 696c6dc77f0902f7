package weblogic.security;

import java.io.OutputStream;

/** A NullOutputStream.
 * 
 * 
 */
public final class NullOutputStream extends OutputStream {

    /** Create a new NullOutputStream.
     */
    public NullOutputStream() {
    }

    /** Throw all bytes away.
     */
    public void write(int b) {
    }
}
