package weblogic.net.http;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The handler of http URLs: their connections are this package's HttpURLConnection. init()
 * names this package's parent in java.protocol.handler.pkgs so that URLs made afterwards use it.
 */
public class Handler extends URLStreamHandler {

    private static final String PKG = "weblogic.net";

    public static synchronized void init() {
        String pkgs = System.getProperty("java.protocol.handler.pkgs");
        if (pkgs == null || pkgs.length() == 0) {
            System.setProperty("java.protocol.handler.pkgs", PKG);
        } else if (("|" + pkgs + "|").indexOf("|" + PKG + "|") == -1) {
            System.setProperty("java.protocol.handler.pkgs", pkgs + "|" + PKG);
        }
    }

    protected URLConnection openConnection(URL u) throws IOException {
        return new HttpURLConnection(u);
    }

    protected int getDefaultPort() {
        return 80;
    }
}
