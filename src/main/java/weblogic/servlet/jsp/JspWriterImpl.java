/*
 * Implements the JSP page writer by choosing one of two sinks on first use and routing every
 * print, write and flush call to it. The private makeWriter step runs at the start of every
 * output, flush and query method except clear and clearBuffer. It sets either the chunked output
 * wrapper co or, when none can be set up, the response's own PrintWriter pw. After that, each
 * method tests pw first and falls back to co. Buffer size, remaining space and auto-flush are
 * reported from whichever sink was chosen.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.internal.ChunkOutputWrapper;
import weblogic.servlet.internal.DelegateChunkWriter;
import weblogic.servlet.internal.ServletOutputStreamImpl;
import weblogic.servlet.internal.ServletResponseImpl;

public class JspWriterImpl extends JspWriter {
   /**
    * Chunked sink chosen by makeWriter; it stays null until the first output call, and stays null
    * for good when the response writer is used instead.
    */
   ChunkOutputWrapper co = null;
   /**
    * Response writer used only when no chunk wrapper could be set up; when non-null it takes
    * precedence in every routing test.
    */
   private PrintWriter pw = null;
   private ServletResponse response;
   /**
    * Set at the start of makeWriter, so sink selection runs at most once per writer.
    */
   private boolean writersCreated = false;

   /**
    * byteThreshold becomes the inherited bufferSize and autoFlush the inherited flag; makeWriter
    * later pushes both into the chunk wrapper, and no sink is created here.
    */
   public JspWriterImpl(ServletResponse response, int byteThreshold, boolean autoFlush) throws IOException {
      super(byteThreshold, autoFlush);
      this.response = response;
   }

   public void clear() throws IOException {
      if(this.response.isCommitted()) {
         throw new IllegalStateException("response already committed");
      } else {
         // No makeWriter call here, so before any output there is nothing to discard and only the
         // commit check has effect.
         if(this.co != null) {
            this.co.clearBuffer();
         }

      }
   }

   /**
    * Unlike clear, this discards buffered output without checking whether the response is
    * committed.
    */
   public void clearBuffer() throws IOException {
      if(this.co != null) {
         this.co.clearBuffer();
      }

   }

   public void close() throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.close();
      }

   }

   public void flush() throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.flush();
      } else {
         this.co.flush();
      }

   }

   /** Hands the buffered output on to the response without committing it. */
   public void flushBuffer() throws IOException {
      this.makeWriter();
      if(this.co != null) {
         this.co.flushBuffer();
      }

   }

   public int getBufferSize() {
      try {
         this.makeWriter();
      } catch (IOException e) {
         // If choosing the sink fails, no buffer is reported rather than propagating the
         // IOException.
         return 0;
      }

      // PrintWriter exposes no buffer size, so on that path the size given to the constructor is
      // reported.
      return this.pw != null?super.bufferSize:this.co.getBufferSize();
   }

   public int getRemaining() {
      try {
         this.makeWriter();
      } catch (IOException e) {
         return 0;
      }

      if(this.pw != null) {
         // The response writer exposes no fill level, so no space is reported as remaining.
         return 0;
      } else {
         // Space left in the chunk buffer, clamped at zero: with size 8192 and count 8000 the
         // result is 192, and with count 9000 it is 0 rather than -808.
         int cnt = this.co.getBufferSize() - this.co.getCount();
         return cnt > 0?cnt:0;
      }
   }

   public boolean isAutoFlush() {
      try {
         this.makeWriter();
      } catch (IOException e) {
         // Falls back to the flag passed to the constructor when the sink cannot be chosen.
         return super.autoFlush;
      }

      return this.pw != null?super.autoFlush:this.co.isAutoFlush();
   }

   // Picks the chunked output of the response once; falls back to the response's writer when none is usable.
   private final void makeWriter() throws IOException {
      if(!this.writersCreated) {
         this.writersCreated = true;
         // Container responses supply the chunk wrapper that backs their output stream, and the
         // page's auto-flush setting is copied onto it.
         if(this.response instanceof ServletResponseImpl) {
            this.co = ((ServletOutputStreamImpl)((ServletResponseImpl)this.response).getOutputStreamNoCheck()).getOutput();
            this.co.setAutoFlush(super.autoFlush);
         } else if(this.response instanceof NestedBodyResponse) {
            try {
               this.co = ((NestedBodyResponse)this.response).getBodyContentImpl().getChunkOutputWrapper();
               this.co.setAutoFlush(super.autoFlush);
            } catch (IllegalStateException e) {
               this.co = null;
            }
         } else {
            // Any other response gets a new DelegateChunkWriter sized by bufferSize. Calling its
            // getWriter here means an IllegalStateException or IOException is caught now and leads
            // to the fallback; on success the method returns with co set.
            try {
               DelegateChunkWriter out = new DelegateChunkWriter(this.response, super.autoFlush, super.bufferSize);
               this.co = new ChunkOutputWrapper(out);
               this.co.setAutoFlush(super.autoFlush);
               out.getWriter();
               return;
            } catch (IllegalStateException | IOException e) {
               this.co = null;
            }
         }

         // co is null here only when the nested-body or delegate branch gave up, and the
         // response's own writer then becomes the sink.
         if(this.co == null) {
            this.pw = this.response.getWriter();
         }
      }

   }

   /**
    * Writes the single character with code 10 ('\n') on both paths, not the platform line
    * separator.
    */
   public void newLine() throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.write(10);
      } else {
         this.co.write(10);
      }

   }

   public void print(char c) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.print(c);
      } else {
         this.co.write(c);
      }

   }

   public void print(double d) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.print(d);
      } else {
         // String.valueOf gives the same text that PrintWriter.print produces for the same value,
         // so both paths render numbers and objects alike.
         this.co.print(String.valueOf(d));
      }

   }

   public void print(float f) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.print(f);
      } else {
         this.co.print(String.valueOf(f));
      }

   }

   public void print(int i) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.print(i);
      } else {
         this.co.print(String.valueOf(i));
      }

   }

   public void print(long l) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.print(l);
      } else {
         this.co.print(String.valueOf(l));
      }

   }

   public void print(Object o) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.print(o);
      } else {
         this.co.print(String.valueOf(o));
      }

   }

   /**
    * A null string is printed as the four characters null on both paths.
    */
   public void print(String s) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         if(s == null) {
            this.pw.print("null");
         } else {
            this.pw.print(s);
         }
      } else if(s == null) {
         this.co.print("null");
      } else {
         this.co.print(s);
      }

   }

   public void print(boolean b) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.print(b);
      } else {
         this.co.print(String.valueOf(b));
      }

   }

   public void print(char[] s) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.print(s);
      } else {
         this.co.write(s, 0, s.length);
      }

   }

   public void println() throws IOException {
      this.newLine();
   }

   /**
    * Here and in the other println overloads, the writer path ends lines with PrintWriter.println,
    * which uses the line.separator system property, while the chunk path appends newLine's single
    * '\n'; so the two paths can end lines differently.
    */
   public void println(char x) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.println(x);
      } else {
         this.print(x);
         this.newLine();
      }

   }

   public void println(double x) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.println(x);
      } else {
         this.print(x);
         this.newLine();
      }

   }

   public void println(float x) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.println(x);
      } else {
         this.print(x);
         this.newLine();
      }

   }

   public void println(int x) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.println(x);
      } else {
         this.print(x);
         this.newLine();
      }

   }

   public void println(long x) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.println(x);
      } else {
         this.print(x);
         this.newLine();
      }

   }

   public void println(Object x) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.println(x);
      } else {
         this.print(x);
         this.newLine();
      }

   }

   public void println(String x) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.println(x);
      } else {
         this.print(x);
         this.newLine();
      }

   }

   public void println(boolean x) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.println(x);
      } else {
         this.print(x);
         this.newLine();
      }

   }

   public void println(char[] x) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.println(x);
      } else {
         this.print(x);
         this.newLine();
      }

   }

   public void write(int c) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.write(c);
      } else {
         this.co.write(c);
      }

   }

   /**
    * Unlike Writer.write(String), a null argument does not throw here but is printed as null.
    */
   public void write(String str) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         if(str == null) {
            this.pw.print("null");
         } else {
            this.pw.write(str);
         }
      } else if(str == null) {
         this.co.print("null");
      } else {
         this.co.print(str);
      }

   }

   public void write(String str, int off, int len) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.write(str, off, len);
      } else {
         // The chunk path takes the slice with substring: for "abcdefg" with off 2 and len 3 it
         // prints "cde", and out-of-range bounds throw from substring.
         this.co.print(str.substring(off, off + len));
      }

   }

   public void write(char[] s) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.write(s);
      } else {
         this.co.write(s, 0, s.length);
      }

   }

   public void write(char[] s, int off, int len) throws IOException {
      this.makeWriter();
      if(this.pw != null) {
         this.pw.write(s, off, len);
      } else {
         this.co.write(s, off, len);
      }

   }
}
