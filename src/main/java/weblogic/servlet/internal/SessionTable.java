package weblogic.servlet.internal;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

/** The sessions of one web application, by id. */
public class SessionTable implements HttpSessionContext {
   private static final SecureRandom random = new SecureRandom();
   private final ServletContext context;
   private final Map sessions = new HashMap();
   private int timeoutSeconds;
   private int openHighCount;
   private int openedTotalCount;

   public SessionTable(ServletContext context, int timeoutSeconds) {
      this.context = context;
      this.timeoutSeconds = timeoutSeconds;
   }

   ServletContext getContext() {
      return this.context;
   }

   public void setTimeoutSeconds(int seconds) {
      this.timeoutSeconds = seconds;
   }

   public synchronized SessionImpl create() {
      String id;
      do {
         StringBuffer sb = new StringBuffer();
         for(int i = 0; i < 24; i++) {
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
         }
         id = sb.toString();
      } while(this.sessions.containsKey(id));
      SessionImpl s = new SessionImpl(id, this, this.timeoutSeconds);
      this.sessions.put(id, s);
      this.openedTotalCount++;
      this.openHighCount = Math.max(this.openHighCount, this.sessions.size());
      return s;
   }

   /** The live session with this id, or null. */
   public SessionImpl find(String id) {
      SessionImpl s;
      synchronized(this) {
         s = (SessionImpl)this.sessions.get(id);
      }
      return s != null && s.isValid() ? s : null;
   }

   synchronized void remove(String id) {
      this.sessions.remove(id);
   }

   /** Ends every session, as the web application stops. */
   public void invalidateAll() {
      ArrayList all;
      synchronized(this) {
         all = new ArrayList(this.sessions.values());
      }
      for(int i = 0; i < all.size(); i++) {
         SessionImpl s = (SessionImpl)all.get(i);
         if(s.isValid()) {
            s.invalidate();
         }
      }
   }

   /** The sessions neither invalidated nor timed out. */
   public int getOpenCount() {
      ArrayList all;
      synchronized(this) {
         all = new ArrayList(this.sessions.values());
      }
      int n = 0;
      for(int i = 0; i < all.size(); i++) {
         if(((SessionImpl)all.get(i)).isValid()) {
            n++;
         }
      }
      return n;
   }

   /** The most sessions held at once, and the sessions made, since the application started. */
   public synchronized int getOpenHighCount() {
      return this.openHighCount;
   }

   public synchronized int getOpenedTotalCount() {
      return this.openedTotalCount;
   }

   public HttpSession getSession(String id) {
      return this.find(id);
   }

   public synchronized Enumeration getIds() {
      return Collections.enumeration(new ArrayList(this.sessions.keySet()));
   }
}
