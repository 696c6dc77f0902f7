package weblogic.servlet.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.http.HttpSessionContext;

/** An HTTP session of a web application, kept in memory by its SessionTable. */
public class SessionImpl implements HttpSession {
   private final String id;
   private final SessionTable table;
   private final long created = System.currentTimeMillis();
   private long lastAccessed = this.created;
   private long thisAccess = this.created;
   private int maxInactive;
   private boolean fresh = true;
   private int accesses = 0;
   private boolean valid = true;
   private final Map attributes = new HashMap();

   SessionImpl(String id, SessionTable table, int maxInactive) {
      this.id = id;
      this.table = table;
      this.maxInactive = maxInactive;
   }

   /** A request of the session's client arrived; from the second one on, the client has joined. */
   void access() {
      this.lastAccessed = this.thisAccess;
      this.thisAccess = System.currentTimeMillis();
      if(++this.accesses > 1) {
         this.fresh = false;
      }
   }

   boolean isValid() {
      if(this.valid && this.maxInactive > 0 && System.currentTimeMillis() - this.thisAccess > this.maxInactive * 1000L) {
         this.invalidate();
      }
      return this.valid;
   }

   private void check() {
      if(!this.valid) {
         throw new IllegalStateException("session " + this.id + " is invalidated");
      }
   }

   public String getId() {
      return this.id;
   }

   public long getCreationTime() {
      this.check();
      return this.created;
   }

   public long getLastAccessedTime() {
      return this.lastAccessed;
   }

   public ServletContext getServletContext() {
      return this.table.getContext();
   }

   public void setMaxInactiveInterval(int seconds) {
      this.maxInactive = seconds;
   }

   public int getMaxInactiveInterval() {
      return this.maxInactive;
   }

   public HttpSessionContext getSessionContext() {
      return this.table;
   }

   public Object getAttribute(String name) {
      this.check();
      synchronized(this.attributes) {
         return this.attributes.get(name);
      }
   }

   public Object getValue(String name) {
      return this.getAttribute(name);
   }

   public Enumeration getAttributeNames() {
      this.check();
      synchronized(this.attributes) {
         return Collections.enumeration(new ArrayList(this.attributes.keySet()));
      }
   }

   public String[] getValueNames() {
      this.check();
      synchronized(this.attributes) {
         return (String[])this.attributes.keySet().toArray(new String[0]);
      }
   }

   public void setAttribute(String name, Object value) {
      this.check();
      if(value == null) {
         this.removeAttribute(name);
         return;
      }
      Object old;
      synchronized(this.attributes) {
         old = this.attributes.put(name, value);
      }
      if(value instanceof HttpSessionBindingListener && old != value) {
         ((HttpSessionBindingListener)value).valueBound(new HttpSessionBindingEvent(this, name));
      }
      if(old instanceof HttpSessionBindingListener && old != value) {
         ((HttpSessionBindingListener)old).valueUnbound(new HttpSessionBindingEvent(this, name));
      }
   }

   public void putValue(String name, Object value) {
      this.setAttribute(name, value);
   }

   public void removeAttribute(String name) {
      this.check();
      Object old;
      synchronized(this.attributes) {
         old = this.attributes.remove(name);
      }
      if(old instanceof HttpSessionBindingListener) {
         ((HttpSessionBindingListener)old).valueUnbound(new HttpSessionBindingEvent(this, name));
      }
   }

   public void removeValue(String name) {
      this.removeAttribute(name);
   }

   public void invalidate() {
      this.check();
      String[] names = this.getValueNames();
      for(int i = 0; i < names.length; i++) {
         this.removeAttribute(names[i]);
      }
      this.valid = false;
      this.table.remove(this.id);
   }

   public boolean isNew() {
      this.check();
      return this.fresh;
   }
}
