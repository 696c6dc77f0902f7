package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;
import java.util.Iterator;

import weblogic.soap.wsdl.binding.Binding;

/**
 * Writes a SOAP RPC binding over HTTP of a port type, with its operations.
 */
public class BindingWriter extends Binding {
  public BindingWriter(String name, String type) {
    super(name, type);
  }

  void write(PrintWriter out) {
    out.println("  <binding name=\"" + name + "\" type=\"tns:" + type + "\">");
    out.println("    <soap:binding style=\"rpc\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>");
    for (Iterator i = bindingOperations.iterator(); i.hasNext(); )
      ((BindingOperationWriter) i.next()).write(out);
    out.println("  </binding>");
  }
}
