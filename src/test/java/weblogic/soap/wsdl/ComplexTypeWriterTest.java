package weblogic.soap.wsdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.soap.wsdl.schemagen.Schema;

public class ComplexTypeWriterTest {

  private static void delete(File f) {
    File[] children = f.listFiles();
    for (int i = 0; children != null && i < children.length; i++)
      delete(children[i]);
    f.delete();
  }

  @Test
  public void schemaComplexTypeBecomesAJavaBean() throws Exception {
    String xsd = "<schema xmlns='http://www.w3.org/2001/XMLSchema' targetNamespace='http://soaptest.invalid/people'>"
      + "<complexType name='Person'><sequence>"
      + "<element name='name' type='string'/><element name='age' type='int'/>"
      + "</sequence></complexType></schema>";
    // sources go to the working directory, in the package of the target namespace
    File top = new File("soaptest");
    try {
      new ComplexTypeWriter().generateJavaTypes(new ByteArrayInputStream(xsd.getBytes("UTF-8")));
      String java = new String(Files.readAllBytes(new File("soaptest/invalid/people/Person.java").toPath()));
      assertTrue(java, java.startsWith("package soaptest.invalid.people;"));
      assertTrue(java, java.indexOf("public void setAge( int age )") != -1);
      assertTrue(java, java.indexOf("private java.lang.String name;") != -1);
    } finally {
      delete(top);
    }
  }

  @Test
  public void schemaReadFromXmlDeclaresItsOwnPrefix() throws Exception {
    String xsd = "<schema xmlns='http://www.w3.org/2001/XMLSchema' targetNamespace='http://soaptest.invalid/people'/>";
    weblogicx.xml.stream.XMLEventStream stream = new weblogic.xml.babel.parsers.BabelXMLEventStream();
    stream.startDocument(new org.xml.sax.InputSource(new java.io.StringReader(xsd)));
    Schema schema = new Schema();
    schema.read(stream.getSubStream());
    assertEquals("invalid_people", schema.getSelfPrefix());
    java.io.StringWriter out = new java.io.StringWriter();
    schema.output(new java.io.PrintWriter(out));
    assertTrue(out.toString(), out.toString().indexOf(" xmlns:invalid_people=\"http://soaptest.invalid/people\"") != -1);
    assertTrue(out.toString(), out.toString().indexOf("xmlns:=") == -1);
  }
}
