package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;

import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.wsdl.binding.BindingOperation;

/**
 * Writes an operation of a binding: its SOAP action, and the namespace and encoding style of its
 * request and response bodies.
 */
public class BindingOperationWriter extends BindingOperation {
  public BindingOperationWriter(String name, String soapAction, String targetNameSpace,
                                String encodingStyle) {
    super(name, soapAction, targetNameSpace);
    this.encodingStyle = encodingStyle;
  }

  void write(PrintWriter out) {
    // SOAP section 5 bodies are "encoded"; literal XML alone is "literal"
    String use = encodingStyle != null && encodingStyle.indexOf(SoapEncodingCodec.SOAP_ENC) != -1
      ? "encoded" : "literal";
    String body = "<soap:body use=\"" + use + "\" namespace=\"" + targetNameSpace + "\""
      + (encodingStyle != null ? " encodingStyle=\"" + encodingStyle + "\"" : "") + "/>";
    out.println("    <operation name=\"" + name + "\">");
    out.println("      <soap:operation soapAction=\"" + soapAction + "\"/>");
    out.println("      <input>");
    out.println("        " + body);
    out.println("      </input>");
    out.println("      <output>");
    out.println("        " + body);
    out.println("      </output>");
    out.println("    </operation>");
  }
}
