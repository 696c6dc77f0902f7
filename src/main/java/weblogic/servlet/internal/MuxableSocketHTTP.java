package weblogic.servlet.internal;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.ByteArrayInputStream;
import java.net.Socket;
import java.net.SocketException;

import javax.servlet.http.HttpServletResponse;

import weblogic.rjvm.NetworkChannel;
import weblogic.socket.MuxableSocket;
import weblogic.socket.SocketMuxer;
import weblogic.utils.io.Chunk;

/**
 * An HTTP connection that the listener handed to the web container: the bytes read while its
 * protocol was found, then the rest of the connection, are served as a request by the server's
 * default HTTP server, on a thread of its own.
 */
public final class MuxableSocketHTTP implements MuxableSocket {
   private final Socket socket;
   private final NetworkChannel channel;
   private final byte[] head;
   private MuxableSocket reRegisterMX = this;
   private boolean closed = false;

   public MuxableSocketHTTP(Chunk chunks, Socket socket, NetworkChannel channel) throws IOException {
      this.socket = socket;
      this.channel = channel;
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      for(Chunk c = chunks; c != null; c = c.next) {
         b.write(c.buf, 0, c.end);
      }
      this.head = b.toByteArray();
   }

   public boolean isMessageComplete() {
      return true;
   }

   public void dispatch() {
      Thread t = new Thread("HTTP " + this.socket.getRemoteSocketAddress()) {
         public void run() {
            MuxableSocketHTTP.this.serve();
         }
      };
      t.setDaemon(true);
      t.start();
   }

   private void serve() {
      final MuxableSocketHTTP self = this;
      Closeable connection = new Closeable() {
         public void close() throws IOException {
            self.closed = true;
            try {
               self.socket.close();
            } finally {
               SocketMuxer.getMuxer().cleanup(self);
            }
         }
      };
      try {
         // A client gets the channel's time for a complete HTTP message at each read.
         this.socket.setSoTimeout(Math.max(0, this.getCompleteMessageTimeoutMillis()));
         InputStream in = new SequenceInputStream(new ByteArrayInputStream(this.head), this.socket.getInputStream());
         HttpServer server = WebService.defaultHttpServer();
         if(server == null) {
            ServletResponseImpl res = new ServletResponseImpl(this.socket.getOutputStream());
            res.setConnection(connection);
            res.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
            res.send();
            return;
         }
         server.serve(in, this.socket.getOutputStream(), this.socket.getInetAddress().getHostAddress(), this.socket.getInetAddress().getHostName(), this.socket.getLocalPort(), connection);
      } catch (IOException e) {
         this.hasException(e);
      }
   }

   public byte[] getBuffer() {
      return this.head;
   }

   public int getBufferOffset() {
      return this.head.length;
   }

   public void incrementBufferOffset(int bytesRead) {
   }

   public void endOfStream() {
      this.closed = true;
   }

   public void hasException(Throwable t) {
      this.closed = true;
      try {
         this.socket.close();
      } catch (IOException e) {
         // already gone
      }
      SocketMuxer.getMuxer().cleanup(this);
   }

   public Socket getSocket() {
      return this.socket;
   }

   public Socket getRawSocket() {
      return this.socket;
   }

   public InputStream getSocketInputStream() {
      try {
         return this.socket.getInputStream();
      } catch (IOException e) {
         return null;
      }
   }

   public void setSoTimeout(int timeout) throws SocketException {
      this.socket.setSoTimeout(timeout);
   }

   public int getCompleteMessageTimeoutMillis() {
      return this.channel == null ? 0 : this.channel.getCompleteHTTPMessageTimeoutMillis();
   }

   public int getIdleTimeoutMillis() {
      return 0;
   }

   public int getMaxMessageSize() {
      return Integer.MAX_VALUE;
   }

   public boolean isClosed() {
      return this.closed;
   }

   public void ensureForceClose() {
      this.hasException(null);
   }

   public MuxableSocket getReRegisterMX() {
      return this.reRegisterMX;
   }

   public void setReRegisterMX(MuxableSocket m) {
      this.reRegisterMX = m;
   }
}
