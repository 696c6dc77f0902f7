package weblogic.servlet.internal;

import java.io.IOException;
import java.io.Writer;

/**
 * Character buffer in front of a response's output. Full chunks go on to the sink; with
 * autoflush off a write that would overflow the buffer fails instead. Without a sink (a JSP body
 * content) the buffer grows and keeps everything until it is read or cleared.
 */
public class ChunkOutputWrapper {
   private final Writer sink;
   private char[] buf;
   private int count = 0;
   private int bufferSize;
   private boolean autoFlush = true;

   public ChunkOutputWrapper(Writer sink, int bufferSize) {
      this.sink = sink;
      this.bufferSize = bufferSize < 0 ? 0 : bufferSize;
      this.buf = new char[sink == null ? Math.max(this.bufferSize, 512) : this.bufferSize];
   }

   public ChunkOutputWrapper(DelegateChunkWriter out) {
      this(out, out.getBufferSize());
   }

   public void write(int c) throws IOException {
      this.room(1);
      if(this.sink != null && this.bufferSize == 0) {
         this.sink.write(c);
      } else {
         this.buf[this.count++] = (char)c;
      }
   }

   public void write(char[] c, int off, int len) throws IOException {
      if(len <= 0) {
         return;
      }
      this.room(len);
      if(this.sink != null && len > this.bufferSize) {
         this.sink.write(c, off, len);
      } else {
         System.arraycopy(c, off, this.buf, this.count, len);
         this.count += len;
      }
   }

   public void print(String s) throws IOException {
      char[] c = s.toCharArray();
      this.write(c, 0, c.length);
   }

   // Makes room for len more chars: a body buffer grows, a response buffer is flushed to the sink
   // (or refuses when autoflush is off).
   private void room(int len) throws IOException {
      if(this.sink == null) {
         if(this.count + len > this.buf.length) {
            char[] nb = new char[Math.max(this.buf.length * 2, this.count + len)];
            System.arraycopy(this.buf, 0, nb, 0, this.count);
            this.buf = nb;
         }
      } else if(this.count + len > this.bufferSize) {
         if(!this.autoFlush) {
            throw new IOException("JSP buffer overflow: " + this.bufferSize + " chars with autoflush off");
         }
         this.flushBuffer();
      }
   }

   /** Hands the buffered chars on to the sink without flushing the sink itself. */
   public void flushBuffer() throws IOException {
      if(this.sink != null && this.count > 0) {
         this.sink.write(this.buf, 0, this.count);
         this.count = 0;
      }
   }

   public void flush() throws IOException {
      this.flushBuffer();
      if(this.sink != null) {
         this.sink.flush();
      }
   }

   public void clearBuffer() {
      this.count = 0;
   }

   public int getBufferSize() {
      return this.sink == null ? this.buf.length : this.bufferSize;
   }

   public void setBufferSize(int size) {
      if(this.sink != null && size > this.bufferSize) {
         char[] nb = new char[size];
         System.arraycopy(this.buf, 0, nb, 0, this.count);
         this.buf = nb;
         this.bufferSize = size;
      }
   }

   public int getCount() {
      return this.count;
   }

   public boolean isAutoFlush() {
      return this.autoFlush;
   }

   public void setAutoFlush(boolean autoFlush) {
      this.autoFlush = autoFlush;
   }

   /** The buffered chars, as a string. */
   public String getString() {
      return new String(this.buf, 0, this.count);
   }

   /** Writes the buffered chars to out, leaving the buffer as it is. */
   public void writeTo(Writer out) throws IOException {
      out.write(this.buf, 0, this.count);
   }
}
