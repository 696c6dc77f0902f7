package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.Streamable;
import weblogic.security.Utils;

/** The protocol version of a hello or record: SSL 3.0 unless read otherwise. */
final class ProtocolVersion implements Streamable {

    public byte major = 3;
    public byte minor = 0;

    public void input(InputStream in) throws IOException {
        major = Utils.inputByte(in);
        minor = Utils.inputByte(in);
    }

    public int length() {
        return 2;
    }

    public void output(OutputStream out) throws IOException {
        out.write(major);
        out.write(minor);
    }

    public String toString() {
        return major + "." + minor;
    }
}
