/*
 * Installs a JVM-wide URL stream handler factory that maps the "application" protocol to Handler.
 */
package weblogic.management.application;

import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public final class ApplicationProtocolFactory implements URLStreamHandlerFactory {
    private ApplicationProtocolFactory() {
    }

    public URLStreamHandler createURLStreamHandler(String protocol) {
        // Any other protocol gets null, which leaves it to the JVM's default handler lookup.
        if (protocol.equals("application")) return new Handler();

        return null;
    }

    public static void init() {
        // The JVM accepts only one such factory, so a second call here throws an Error.
        URL.setURLStreamHandlerFactory(inst);
    }

    private static final ApplicationProtocolFactory inst =
        new ApplicationProtocolFactory();
}
