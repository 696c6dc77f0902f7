package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;
import java.util.Iterator;

import weblogic.soap.wsdl.binding.Service;

/**
 * Writes a WSDL service with its documentation and ports.
 */
public class ServiceWriter extends Service {
  public ServiceWriter(String name, String documentation) {
    super(name, documentation);
  }

  void write(PrintWriter out) {
    out.println("  <service name=\"" + name + "\">");
    if (documentation != null)
      out.println("    <documentation>" + documentation + "</documentation>");
    for (Iterator i = ports.iterator(); i.hasNext(); )
      ((PortWriter) i.next()).write(out);
    out.println("  </service>");
  }
}
