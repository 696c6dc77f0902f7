package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;
import java.util.Iterator;

import weblogic.soap.wsdl.binding.Message;

/**
 * Writes a WSDL message element with its parts.
 */
public class MessageWriter extends Message {
  public MessageWriter(String name) {
    super(name);
  }

  void write(PrintWriter out) {
    out.println("  <message name=\"" + name + "\">");
    for (Iterator i = parts.iterator(); i.hasNext(); )
      ((PartWriter) i.next()).write(out);
    out.println("  </message>");
  }
}
