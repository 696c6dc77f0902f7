package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletOutputStream;

import weblogic.servlet.internal.ChunkOutputWrapper;

/**
 * Byte stream into a body content, for an included servlet that writes bytes: each byte is
 * taken as one ISO-8859-1 char.
 */
public class BodyOutputStream extends ServletOutputStream {
   private final ChunkOutputWrapper co;

   public BodyOutputStream(ChunkOutputWrapper co) {
      this.co = co;
   }

   public void write(int b) throws IOException {
      this.co.write(b & 0xff);
   }
}
