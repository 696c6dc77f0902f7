package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;

import weblogic.soap.wsdl.binding.Input;

/**
 * Writes the input of a port type operation, naming its message in the target namespace.
 */
public class InputWriter extends Input {
  public InputWriter(String message) {
    super(message);
  }

  void write(PrintWriter out) {
    out.println("      <input message=\"tns:" + message + "\"/>");
  }
}
