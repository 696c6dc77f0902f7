package weblogic.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import weblogic.servlet.internal.WebAppServletContext;

/** The response of a FutureResponseServlet, which goes to the client when send() is called. */
public class FutureServletResponse extends HttpServletResponseWrapper {

   public FutureServletResponse(HttpServletResponse response) {
      super(response);
   }

   /** Sends the response and ends the request. */
   public void send() throws IOException {
      WebAppServletContext.getOriginalResponse(this.getResponse()).send();
   }
}
