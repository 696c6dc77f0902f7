package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;

import weblogic.soap.wsdl.binding.Port;

/**
 * Writes a port of a service with its SOAP address. A dynamic port gives the address without
 * protocol and host, so that a client takes it relative to where it read the WSDL.
 */
public class PortWriter extends Port {
  private boolean useDynamic;

  public PortWriter(String name, String binding, String location, boolean useDynamic) {
    super(name, binding, location);
    this.useDynamic = useDynamic;
  }

  void write(PrintWriter out) {
    String address = location;
    if (useDynamic) {
      try {
        address = new URL(location).getFile();
      } catch (MalformedURLException e) {
        // not a full URL: written as it is
      }
    }
    out.println("    <port name=\"" + name + "\" binding=\"tns:" + binding + "\">");
    out.println("      <soap:address location=\"" + address + "\"/>");
    out.println("    </port>");
  }
}
