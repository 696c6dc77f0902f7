package weblogic.servlet.security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import weblogic.servlet.internal.ServletRequestImpl;

/** Signing a web application's user in and out. */
public final class ServletAuthentication {
   private ServletAuthentication() {
   }

   /**
    * Signs out the user of the request: the session, which holds the sign-in, ends, and the
    * request no longer carries the user.
    */
   public static void logout(HttpServletRequest request) {
      HttpSession session = request.getSession(false);
      if(session != null) {
         try {
            session.invalidate();
         } catch (IllegalStateException e) {
            // already ended
         }
      }
      ServletRequestImpl.getOriginalRequest(request).setUserPrincipal(null, null, null);
   }
}
