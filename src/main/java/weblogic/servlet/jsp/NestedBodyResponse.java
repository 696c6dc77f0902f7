/*
 * Wraps a response so that whatever is written through it lands in a BodyContentImpl built over
 * the enclosing JspWriter. getWriter wraps that body content in a PrintWriter, and getOutputStream
 * wraps its chunk wrapper in a BodyOutputStream. Each is created on first request and then reused,
 * and neither checks whether the other was already used.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.internal.RemoveWrapperOnForward;

public class NestedBodyResponse extends HttpServletResponseWrapper implements RemoveWrapperOnForward {
   private PrintWriter pw = null;
   private JspWriter pOut = null;
   private BodyOutputStream bos = null;
   private BodyContentImpl jspw = null;

   public NestedBodyResponse(HttpServletResponse response, JspWriter pOut, PageContextImpl pageContext) throws UnsupportedEncodingException {
      super(response);
      this.jspw = new BodyContentImpl(pOut, pageContext);
      this.pOut = pOut;
   }

   public BodyContentImpl getBodyContentImpl() {
      return this.jspw;
   }

   public ServletOutputStream getOutputStream() throws IOException {
      if(this.bos == null) {
         this.bos = new BodyOutputStream(this.jspw.getChunkOutputWrapper());
      }

      return this.bos;
   }

   public JspWriter getParentOut() {
      return this.pOut;
   }

   public PrintWriter getWriter() throws IOException {
      if(this.pw == null) {
         this.pw = new PrintWriter(this.jspw);
      }

      return this.pw;
   }
}
