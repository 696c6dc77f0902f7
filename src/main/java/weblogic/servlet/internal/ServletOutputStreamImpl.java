package weblogic.servlet.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import javax.servlet.ServletOutputStream;

/**
 * The body of a response on its connection: bytes are kept in the response buffer until it fills
 * or is flushed, which commits the response (its status line and headers go out first). Chars
 * written through the response's writer or a page's JspWriter pass through getOutput(), a char
 * buffer that is encoded in the response's charset on its way here.
 */
public class ServletOutputStreamImpl extends ServletOutputStream {
   private final ServletResponseImpl response;
   private final OutputStream out;
   private byte[] buf;
   private int count = 0;
   private ChunkOutputWrapper co = null;
   private boolean committed = false;

   public ServletOutputStreamImpl(OutputStream out, ServletResponseImpl response, int bufferSize) {
      this.out = out;
      this.response = response;
      this.buf = new byte[bufferSize];
   }

   /** The char buffer in front of this stream. */
   public ChunkOutputWrapper getOutput() {
      if(this.co == null) {
         this.co = new ChunkOutputWrapper(new Writer() {
            public void write(char[] c, int off, int len) throws IOException {
               byte[] b = new String(c, off, len).getBytes(ServletOutputStreamImpl.this.response.getCharacterEncoding());
               ServletOutputStreamImpl.this.writeBytes(b, 0, b.length);
            }

            public void flush() throws IOException {
               ServletOutputStreamImpl.this.flush();
            }

            public void close() throws IOException {
               ServletOutputStreamImpl.this.flush();
            }
         }, this.buf.length);
      }
      return this.co;
   }

   // Chars written before these bytes must reach the buffer first.
   private void flushChars() throws IOException {
      if(this.co != null) {
         this.co.flushBuffer();
      }
   }

   public void write(int b) throws IOException {
      this.flushChars();
      if(this.count >= this.buf.length) {
         this.flushBytes();
      }
      if(this.buf.length == 0) {
         this.commit();
         this.out.write(b);
      } else {
         this.buf[this.count++] = (byte)b;
      }
   }

   public void write(byte[] b, int off, int len) throws IOException {
      this.flushChars();
      this.writeBytes(b, off, len);
   }

   void writeBytes(byte[] b, int off, int len) throws IOException {
      if(this.count + len > this.buf.length) {
         this.flushBytes();
         if(len > this.buf.length) {
            this.out.write(b, off, len);
            return;
         }
      }
      System.arraycopy(b, off, this.buf, this.count, len);
      this.count += len;
   }

   private void flushBytes() throws IOException {
      this.commit();
      if(this.count > 0) {
         this.out.write(this.buf, 0, this.count);
         this.count = 0;
      }
   }

   private void commit() throws IOException {
      if(!this.committed) {
         this.committed = true;
         this.response.writeHeaders(this.out);
      }
   }

   public void flush() throws IOException {
      this.flushChars();
      this.flushBytes();
      this.out.flush();
   }

   /** Ends the response: what is still buffered goes out, with its length when nothing is sent yet. */
   public void finish() throws IOException {
      this.flushChars();
      if(!this.committed) {
         this.response.setContentLength(this.count);
      }
      this.flush();
   }

   public boolean isCommitted() {
      return this.committed;
   }

   public int getBufferSize() {
      return this.buf.length;
   }

   public void setBufferSize(int size) {
      if(this.committed || this.count > 0) {
         throw new IllegalStateException("response already has content");
      }
      if(size > this.buf.length) {
         this.buf = new byte[size];
         if(this.co != null) {
            this.co.setBufferSize(size);
         }
      }
   }

   /** Drops what is buffered and not yet sent. */
   public void clearBuffer() {
      if(this.committed) {
         throw new IllegalStateException("response already committed");
      }
      this.count = 0;
      if(this.co != null) {
         this.co.clearBuffer();
      }
   }
}
