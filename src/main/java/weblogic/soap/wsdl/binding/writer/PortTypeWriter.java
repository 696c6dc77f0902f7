package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;
import java.util.Iterator;

import weblogic.soap.wsdl.binding.PortType;

/**
 * Writes a WSDL port type with its operations.
 */
public class PortTypeWriter extends PortType {
  public PortTypeWriter(String name) {
    super(name);
  }

  void write(PrintWriter out) {
    out.println("  <portType name=\"" + name + "\">");
    for (Iterator i = operations.iterator(); i.hasNext(); )
      ((OperationWriter) i.next()).write(out);
    out.println("  </portType>");
  }
}
