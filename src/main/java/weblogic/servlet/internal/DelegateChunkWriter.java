package weblogic.servlet.internal;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.servlet.ServletResponse;

/**
 * Sink of a JSP writer over a response that is not the container's own (a wrapper made by a
 * filter or a tag): chunks go to the response's writer, taken on first use.
 */
public class DelegateChunkWriter extends Writer {
   private final ServletResponse response;
   private final boolean autoFlush;
   private final int bufferSize;
   private PrintWriter pw = null;

   public DelegateChunkWriter(ServletResponse response, boolean autoFlush, int bufferSize) {
      this.response = response;
      this.autoFlush = autoFlush;
      this.bufferSize = bufferSize;
   }

   public PrintWriter getWriter() throws IOException {
      if(this.pw == null) {
         this.pw = this.response.getWriter();
      }
      return this.pw;
   }

   public int getBufferSize() {
      return this.bufferSize;
   }

   public boolean isAutoFlush() {
      return this.autoFlush;
   }

   public void write(char[] c, int off, int len) throws IOException {
      this.getWriter().write(c, off, len);
   }

   public void write(int c) throws IOException {
      this.getWriter().write(c);
   }

   public void flush() throws IOException {
      this.getWriter().flush();
   }

   public void close() throws IOException {
      this.getWriter().close();
   }
}
