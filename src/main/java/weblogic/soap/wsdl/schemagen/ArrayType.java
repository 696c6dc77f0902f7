/*
 * Holds the four strings of an array restriction and prints them as a complexContent block. read
 * only advances the stream past the element and its direct children. The fields are set only
 * through the four-argument constructor.
 */
package weblogic.soap.wsdl.schemagen;

import java.io.PrintWriter;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.XMLEventStream;

public class ArrayType {

    private String base;
    private String ref;
    private String type;
    private String typeName;

    // CONSTRUCTORS
    ArrayType(){

    }

    public ArrayType( String base, String ref, String typeName,
                      String type) {
        this.base = base;
        this.ref = ref;
        this.typeName = typeName;
        this.type = type;
    }

    // PUBLIC
    public void output( PrintWriter printer ) {
        printer.println( "<complexContent>" );
        printer.println( "  <restriction base='" +
                        base + "' >" );
        // With base "soapenc:Array", ref "soapenc:arrayType", typeName "wsdl:arrayType" and type
        // "xsd:int[]", this prints "    <attribute ref='soapenc:arrayType'
        // wsdl:arrayType='xsd:int[]'/>".
        printer.println( "    <attribute ref='" +
                         ref + "' " + typeName +
                         "='" + type + "'"+ "/>" );
        printer.println( "  </restriction>" );
        printer.println( "</complexContent>" );
    }

    public void read( XMLEventStream stream )
        throws SAXException {
        stream.startElement();
        // Each child start tag is consumed and then popped, which skips its content and leaves the
        // stream after this element's children.
        while( stream.hasStartElement() ) {
            stream.getSubElementStream();
            stream.startElement();
            stream.popElement();
        }
    }
}
