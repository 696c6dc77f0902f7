package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;

import weblogic.soap.wsdl.binding.Output;

/**
 * Writes the output of a port type operation, naming its message in the target namespace.
 */
public class OutputWriter extends Output {
  public OutputWriter(String message) {
    super(message);
  }

  void write(PrintWriter out) {
    out.println("      <output message=\"tns:" + message + "\"/>");
  }
}
