package weblogic.servlet.security.internal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.security.service.ContextHandler;

/**
 * What a security provider may look at when it decides on a web request: the request and its
 * response, by the names "HttpServletRequest" and "HttpServletResponse".
 */
public final class WebAppContextHandler implements ContextHandler {
   private static final String[] NAMES = {"HttpServletRequest", "HttpServletResponse"};

   private final HttpServletRequest request;
   private final HttpServletResponse response;

   public WebAppContextHandler(HttpServletRequest request, HttpServletResponse response) {
      this.request = request;
      this.response = response;
   }

   public int size() {
      return NAMES.length;
   }

   public String[] getNames() {
      return NAMES.clone();
   }

   public Object getValue(String name) {
      if(NAMES[0].equals(name)) {
         return this.request;
      } else if(NAMES[1].equals(name)) {
         return this.response;
      }
      return null;
   }
}
