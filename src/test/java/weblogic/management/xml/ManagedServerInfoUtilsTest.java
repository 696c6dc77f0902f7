/*
 * Writes a ManagedServerDescriptor through the writer that ManagedServerInfoUtils supplies, reads
 * the file back with loadMSDescriptor, and compares each field. The description holds & and <, so
 * it must survive escaping. The DRS version is set as the int 12 and read back as the string "12",
 * and both servers must come back in the order they were added.
 */
package weblogic.management.xml;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;

import org.junit.Test;

import weblogic.xml.process.XMLGenerator;

/**
 * The managed-server file (running-managed-servers.xml): what the writer that
 * ManagedServerInfoUtils loads writes is read back by loadMSDescriptor, as the master deployer
 * and the admin server's discovery read it.
 */
public class ManagedServerInfoUtilsTest {

  private static ManagedServer server(String name, String address, String port, String secure,
                                      String state) {
    ManagedServer ms = new ManagedServer();
    ms.setServerName(name);
    ms.setListenAddress(address);
    ms.setListenPort(port);
    ms.setListenPortSecure(secure);
    ms.setState(state);
    return ms;
  }

  /**
   * Joins every field of a server into one string, so a single assertEquals compares all five.
   */
  private static String text(ManagedServer ms) {
    return ms.getServerName() + " " + ms.getListenAddress() + ":" + ms.getListenPort() + " "
      + ms.isListenPortSecure() + " " + ms.getState();
  }

  @Test
  public void writtenDescriptorIsReadBack() throws Exception {
    ManagedServerDescriptor msd = new ManagedServerDescriptor();
    msd.setDescription("servers & <versions>");
    msd.setDRSVersion(12);
    msd.addManagedServer(server("one", "localhost", "7011", "false", ManagedServer.STATE_RUNNING));
    // The second server differs from the first in each field, including an address with a slash
    // and a secure port, so no value can be read back from the wrong server.
    msd.addManagedServer(server("two", "id/localhost", "7012", "true", ManagedServer.STATE_NOT_RUNNING));

    File file = File.createTempFile("running-managed-servers", ".xml");
    file.deleteOnExit();
    FileWriter w = new FileWriter(file);
    ManagedServerDescriptorWriter writer = ManagedServerInfoUtils.getMSDWriter();
    writer.setDD(msd);
    ((XMLGenerator) writer).setWriter(w);
    writer.generate("running-managed-servers", new Object[0]);
    w.close();

    ManagedServerDescriptor read = ManagedServerInfoUtils.loadMSDescriptor(file.getPath());
    assertEquals("servers & <versions>", read.getDescription());
    assertEquals("12", read.getDRSVersion());
    Iterator it = read.getAllManagedServers().iterator();
    assertEquals("one localhost:7011 false running", text((ManagedServer) it.next()));
    assertEquals("two id/localhost:7012 true not-running", text((ManagedServer) it.next()));
    // The iterator must be exhausted after exactly the two servers that were added.
    assertEquals(false, it.hasNext());
  }
}
