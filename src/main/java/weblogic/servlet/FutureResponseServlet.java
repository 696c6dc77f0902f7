package weblogic.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.internal.WebAppServletContext;

/**
 * A servlet that may answer after its service method has returned (from a timer or a message
 * listener): the container leaves the response open until FutureServletResponse.send().
 */
public abstract class FutureResponseServlet extends HttpServlet {

   public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
      WebAppServletContext.getOriginalResponse(response).setSendLater(true);
      this.service(request, new FutureServletResponse(response));
   }

   public abstract void service(HttpServletRequest request, FutureServletResponse response) throws IOException, ServletException;
}
