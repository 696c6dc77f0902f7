package weblogic.servlet.internal;

import java.io.IOException;
import java.net.Socket;

import weblogic.rjvm.NetworkChannel;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ProtocolHandler;
import weblogic.utils.io.Chunk;

/**
 * HTTP on the server's listen port: a connection whose first bytes are an HTTP method goes to the
 * web container.
 */
public class ProtocolHandlerHTTP implements ProtocolHandler {
   private static final String[] METHODS = {"GET ", "POST", "HEAD", "PUT ", "DELE", "OPTI", "TRAC"};
   private static ProtocolHandler theOne;

   public static synchronized ProtocolHandler theHandler() {
      if(theOne == null) {
         theOne = new ProtocolHandlerHTTP();
      }
      return theOne;
   }

   public boolean claimSocket(Chunk head, Socket s) throws IOException {
      if(head.end < 4) {
         return false;
      }
      for(int i = 0; i < METHODS.length; i++) {
         String m = METHODS[i];
         if(head.buf[0] == m.charAt(0) && head.buf[1] == m.charAt(1) && head.buf[2] == m.charAt(2) && head.buf[3] == m.charAt(3)) {
            return true;
         }
      }
      return false;
   }

   public MuxableSocket createSocket(Chunk head, Socket s, NetworkChannel channel) throws IOException {
      return new MuxableSocketHTTP(head, s, channel);
   }

   public String getProtocolName() {
      return "HTTP";
   }

   public int getHeaderLength() {
      return 4;
   }

   public boolean canReadHeaders(byte[] buf, int off) {
      return true;
   }
}
