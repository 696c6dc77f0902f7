package weblogic.soap.wsdl;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;

import org.junit.Test;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.SoapEncodingCodec;

public class DocletProxyCreatorTest {

  @Test
  public void wsdlFromSourceKeepsTheParameterNames() throws Exception {
    File dir = File.createTempFile("doclet", "");
    dir.delete();
    dir.mkdirs();
    File source = new File(dir, "Greeter.java");
    FileWriter w = new FileWriter(source);
    w.write("package demo;\npublic class Greeter {\n  public String greet(String visitor, int times) { return visitor; }\n}\n");
    w.close();

    CodecFactory factory = CodecFactory.newInstance();
    factory.register(new SoapEncodingCodec());
    StringWriter out = new StringWriter();
    DocletProxyCreator.create(SoapEncodingCodec.SOAP_ENC, null, source.getPath(),
                              new URL("http://127.0.0.1/greeter/"), factory, new PrintWriter(out));
    String wsdl = out.toString();
    assertTrue(wsdl, wsdl.indexOf("targetNamespace=\"java:demo\"") != -1);
    assertTrue(wsdl, wsdl.indexOf("<part name=\"visitor\" type=\"xsd:string\"/>") != -1);
    assertTrue(wsdl, wsdl.indexOf("<part name=\"times\" type=\"xsd:int\"/>") != -1);
    source.delete();
    dir.delete();
  }
}
