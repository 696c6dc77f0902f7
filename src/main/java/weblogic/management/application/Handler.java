/*
 * Handles the "application" protocol by opening an ApplicationURLConnection for each URL. init
 * preloads this package's two classes and adds "weblogic.management" to the
 * java.protocol.handler.pkgs system property. The JVM then resolves "application" URLs to
 * weblogic.management.application.Handler, which is this class.
 */
package weblogic.management.application;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Properties;

public final class Handler extends URLStreamHandler {

    private static final String[] NEEDED_CLASSES = {
        "weblogic.management.application.Handler",
        "weblogic.management.application.ApplicationURLConnection",
    };

    protected URLConnection openConnection(URL u) throws IOException {
        return new ApplicationURLConnection(u);
    }

    public static void init() {
        try {
            // Make sure these classes are loaded
            for (int i = 0; i < NEEDED_CLASSES.length; i++) {
                try {
                    Class.forName(NEEDED_CLASSES[i]);
                } catch (ThreadDeath tde) {
                    // ThreadDeath is rethrown so a thread being stopped still stops; every other
                    // loading failure is ignored.
                    throw tde;
                } catch (Throwable t) {
                }
            }

            Properties props = System.getProperties();

            // Add this package to the protocol handler list
            String pkgs = props.getProperty("java.protocol.handler.pkgs");
            if (pkgs == null) {
                pkgs = "weblogic.management";
            } else {
                // The property's entries are separated by "|", so an existing value "a.b" becomes
                // "a.b|weblogic.management".
                pkgs = pkgs + "|weblogic.management";
            }
            props.put("java.protocol.handler.pkgs", pkgs);
            System.setProperties(props);
        }
        catch (SecurityException se) {
            // If the property cannot be read or written, registration is skipped with only a
            // console message.
            System.out.println("caught a SecurityException.  That's OK.");
        }
    }
}
