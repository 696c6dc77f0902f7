/*
 * Wraps a nested cause, which callers unwrap with getNestedException.
 */
package weblogic.marathon.server;

import weblogic.utils.NestedException;

public class ServerException extends NestedException {
   public ServerException(Throwable nestedException) {
      super(nestedException);
   }
}
