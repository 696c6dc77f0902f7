package weblogic.net.http;

import java.io.IOException;

/**
 * A server or proxy asked for credentials that could not be given.
 */
public class HttpUnauthorizedException extends IOException {
    public HttpUnauthorizedException(String msg) {
        super(msg);
    }
}
