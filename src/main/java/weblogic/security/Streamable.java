package weblogic.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** An object that reads itself from, and writes itself to, its encoded form on a stream. */
public interface Streamable {
    void input(InputStream is) throws IOException;

    void output(OutputStream os) throws IOException;
}
