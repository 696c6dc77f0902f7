package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.Servlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

/**
 * The JSP factory that compiled pages get from JspFactory.getDefaultFactory(): it hands out a
 * PageContextImpl for each request and frees it when the page is done.
 */
public class JspFactoryImpl extends JspFactory {
   private static final JspEngineInfo INFO = new JspEngineInfo() {
      public String getSpecificationVersion() {
         return "1.2";
      }
   };

   // The page contexts handed out on this thread and not yet released.
   private static final ThreadLocal open = new ThreadLocal() {
      protected Object initialValue() {
         return new ArrayList();
      }
   };

   /** Makes this the default factory unless one is set already. */
   public static synchronized void init() {
      if(JspFactory.getDefaultFactory() == null) {
         JspFactory.setDefaultFactory(new JspFactoryImpl());
      }
   }

   public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response, String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush) {
      PageContextImpl pc = new PageContextImpl();
      try {
         pc.initialize(servlet, request, response, errorPageURL, needsSession, bufferSize, autoFlush);
      } catch (IOException e) {
         throw new IllegalStateException("cannot set up the page context: " + e);
      }
      ((ArrayList)open.get()).add(pc);
      return pc;
   }

   /** How many page contexts this thread holds; a page notes it before it runs. */
   static int openCount() {
      return ((ArrayList)open.get()).size();
   }

   /** Releases every page context of this thread, as its request ends. */
   public static void releaseAll() {
      releaseFrom(0);
   }

   /** Releases the page contexts that this thread got after it held count of them. */
   static void releaseFrom(int count) {
      ArrayList l = (ArrayList)open.get();
      while(l.size() > count) {
         ((PageContext)l.remove(l.size() - 1)).release();
      }
   }

   public void releasePageContext(PageContext pc) {
      if(pc != null) {
         ((ArrayList)open.get()).remove(pc);
         pc.release();
      }
   }

   public JspEngineInfo getEngineInfo() {
      return INFO;
   }
}
