/*
 * Three independent checks. GenMsgCat's catalog must number two messages with the same methods the
 * logger uses. The DCOM protocol handler must claim a chunk only when its first four bytes match a
 * given header. The licence check of the COM bridge must throw when called with false.
 */
package weblogic.com;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.utils.io.Chunk;

public class COMTest {

  @Test
  public void genMsgCatNumbersTheMessagesLikeTheLogger() throws Exception {
    File catalog = new File("COM.xml");   // GenMsgCat writes to the working directory
    try {
      GenMsgCat.main(new String[0]);
      String xml = new String(Files.readAllBytes(catalog.toPath()));
      // Matches the whole entry, including newlines, indentation and attribute order, so any
      // change in how GenMsgCat lays out an entry fails here.
      assertTrue(xml.indexOf("messageid=\"CONFIG_VERSION\"\n      severity=\"info\"\n      method=\"logCOM0(String msg)\"") != -1);
      // JIntegraLogger.logCOM19 writes _5L: the catalog must give it the same method
      assertTrue(xml.indexOf("messageid=\"_5L\"\n      severity=\"info\"\n      method=\"logCOM19(String msg)\"") != -1);
    } finally {
      catalog.delete();
    }
  }

  @Test
  public void dcomHandlerClaimsOnlyRpcBindPackets() throws Exception {
    Chunk bind = Chunk.getChunk();
    byte[] header = {5, 0, 11, 3};
    System.arraycopy(header, 0, bind.buf, 0, 4);
    // end tells claimSocket how many bytes of buf hold data; here only the four header bytes are
    // given.
    bind.end = 4;
    assertTrue(ProtocolHandlerDCOM.theHandler().claimSocket(bind, null));

    Chunk http = Chunk.getChunk();
    System.arraycopy("GET ".getBytes(), 0, http.buf, 0, 4);
    http.end = 4;
    assertFalse(ProtocolHandlerDCOM.theHandler().claimSocket(http, null));

    Chunk shortHead = Chunk.getChunk();
    System.arraycopy(header, 0, shortHead.buf, 0, 3);
    shortHead.end = 3;
    // The first three bytes of the same header are not enough to be claimed.
    assertFalse(ProtocolHandlerDCOM.theHandler().claimSocket(shortHead, null));
  }

  @Test(expected = RuntimeException.class)
  public void comBridgeLicenceRefusesWithoutALicence() {
    new com.lantelio.jintegra.LicenseImpl().check(false, new StringBuffer(), new StringBuffer());
  }
}
