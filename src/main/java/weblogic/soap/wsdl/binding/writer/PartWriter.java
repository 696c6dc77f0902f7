package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;

import weblogic.soap.wsdl.binding.Part;

/**
 * Writes a part of a WSDL message: its name and qualified schema type.
 */
public class PartWriter extends Part {
  public PartWriter(String name, String type) {
    super(name, type);
  }

  void write(PrintWriter out) {
    out.println("    <part name=\"" + name + "\" type=\"" + type + "\"/>");
  }
}
