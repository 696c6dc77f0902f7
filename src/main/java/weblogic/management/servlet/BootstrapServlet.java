package weblogic.management.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet of the admin server's internal application (Bootstrap) that a server starting with
 * an admin URL asks, before it decides whether it is a managed server of that admin server, if the
 * admin server runs: a request with the header action: isrunning is answered 200. Other actions
 * are refused.
 */
public class BootstrapServlet extends HttpServlet {

  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
    if (!"isrunning".equals(req.getHeader("action"))) {
      res.sendError(HttpServletResponse.SC_BAD_REQUEST, "unknown action " + req.getHeader("action"));
    }
  }
}
