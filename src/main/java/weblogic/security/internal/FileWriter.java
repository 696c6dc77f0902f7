package weblogic.security.internal;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the contents of a file that holds secrets (properties, keys) to a stream. */
public interface FileWriter {
    void write(OutputStream out) throws IOException;
}
