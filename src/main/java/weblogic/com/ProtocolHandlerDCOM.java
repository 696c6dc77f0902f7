/*
 * Recognizes DCOM connections arriving on a shared listening port and wraps them in
 * MuxableSocketDCOM. claimSocket inspects only the first four buffered bytes: byte 0 must equal 5
 * and byte 2 must equal 11. theHandler lazily creates one shared instance.
 */
package weblogic.com;

import java.io.IOException;
import java.net.Socket;

import weblogic.rjvm.NetworkChannel;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ProtocolHandler;
import weblogic.utils.io.Chunk;

public class ProtocolHandlerDCOM implements ProtocolHandler
{
   private static ProtocolHandler theOne = null;


   protected final static String PROTOCOL_NAME = "DCOM";
    /*
    * The major version should be 5 and the minor version should be an 8bit
    * unsigned integer.
    */
   private static final byte MAJOR_VERSION = 5;
   private static final byte RPC_BIND = 11;
   private static final int DISCRIMINATION_LENGTH = 4;




    @Override
    public boolean canReadHeaders(byte[] buf, int len)
    {

        return true;
    }

    @Override
    public boolean claimSocket(Chunk head, Socket socket) throws IOException
    {
        // With fewer than four bytes buffered, the socket is not claimed.
        if (head.end < DISCRIMINATION_LENGTH)
            return false;

        byte[] buf = head.buf;
        // Bytes 1 and 3 are not examined, so any minor version and any flags are accepted.
        if (buf[0] == MAJOR_VERSION && buf[2] == RPC_BIND)
            return true;
        else
            return false;

    }

    @Override
    public MuxableSocket createSocket(Chunk head, Socket socket, NetworkChannel nc) throws IOException
    {
        MuxableSocketDCOM jsock = new MuxableSocketDCOM(head, socket, nc);

        return jsock;
    }

    @Override
    public int getHeaderLength()
    {
        return 0x04;
    }

    @Override
    public String getProtocolName()
    {
        return "DCOM";
    }

   /**
    * The check, then a second check under the class lock, ensures that at most one instance is
    * created even when first calls race.
    */
   public static ProtocolHandler theHandler()
   {
      if (theOne == null)
      {
         synchronized (ProtocolHandlerDCOM.class)
         {
            if ( theOne == null )
            {
               theOne = new ProtocolHandlerDCOM();
            }
         }
      }
      return theOne;
   }

}
