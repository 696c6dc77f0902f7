package weblogic.servlet.jsp.jsp2xml;

import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Manages the InputStreamReader for JSPs. It can be set on the Outputter to supply the
 * sources of statically included files.
 *
 */
public interface InputStreamHandler {
    /**
     * Returns a reader for the given path; used in place of opening the file directly.
     */
    public InputStreamReader getInputStreamReader(String path) throws IOException;
}
