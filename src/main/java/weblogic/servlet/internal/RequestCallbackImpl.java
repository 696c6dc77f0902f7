package weblogic.servlet.internal;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Reports a failure to prepare a servlet to the client of the request that needed it. */
public class RequestCallbackImpl implements RequestCallback {
   private final HttpServletRequest request;
   private final HttpServletResponse response;
   private final ServletResponseImpl originalResponse;

   public RequestCallbackImpl(HttpServletRequest request, HttpServletResponse response, ServletResponseImpl originalResponse) {
      this.request = request;
      this.response = response;
      this.originalResponse = originalResponse;
   }

   public void reportError(int status, String message) throws IOException {
      // The container's own response is used, so a wrapper cannot swallow the error.
      HttpServletResponse res = this.originalResponse != null ? this.originalResponse : this.response;
      if(!res.isCommitted()) {
         res.sendError(status, message + " (" + this.request.getRequestURI() + ")");
      }
   }
}
