package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;

import weblogic.soap.wsdl.binding.Operation;

/**
 * Writes an operation of a port type with its input and output messages.
 */
public class OperationWriter extends Operation {
  public OperationWriter(String name, InputWriter input, OutputWriter output) {
    super(name, input, output);
  }

  void write(PrintWriter out) {
    out.println("    <operation name=\"" + name + "\">");
    ((InputWriter) input).write(out);
    ((OutputWriter) output).write(out);
    out.println("    </operation>");
  }
}
