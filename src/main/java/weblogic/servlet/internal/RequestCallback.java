package weblogic.servlet.internal;

import java.io.IOException;

/**
 * What a servlet being prepared for a request (a page being compiled) can tell that request's
 * client when it fails.
 */
public interface RequestCallback {
   void reportError(int status, String message) throws IOException;
}
