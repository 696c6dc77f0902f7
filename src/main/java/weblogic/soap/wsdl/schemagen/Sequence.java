/*
 * Holds the element children of an XML Schema sequence in document order. read fills the list from
 * an event stream, output prints it back inside a sequence element, and writeSource turns it into
 * Java fields followed by get and set methods.
 */
package weblogic.soap.wsdl.schemagen;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.ElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Sequence {
    private ArrayList elements = new ArrayList();
    private Schema schema;

    Sequence(Schema schema) {
        this.schema = schema;
    }

    public void addElement(Element element) {
        elements.add(element);
    }

    public void output(PrintWriter pw) {
        pw.println("<sequence>");
        for (Iterator it=elements.iterator();it.hasNext();) {
            Element element = (Element) it.next();
            element.output(pw);
        }
        pw.println("</sequence>");
    }

    public void read(XMLEventStream stream, boolean array) throws SAXException {
        // Consumes the sequence's own start tag before its children are read.
        stream.startElement();
        while (stream.hasStartElement()) {
            XMLEventStream elementStream = stream.getSubElementStream();
            ElementEvent ev = (ElementEvent) stream.startElement();
            if ("element".equals(ev.getName())) {
                Element element = new Element(schema);
                // The array flag is set before the element reads, so every child of this sequence
                // carries the same flag.
                element.setArray(array);
                element.read(elementStream,schema);
                addElement(element);
            }
            stream.popElement();
        }
    }

    /**
     * All fields are written before any accessor, so the generated class lists its fields first.
     */
    public void writeSource(TypeMapper mapper, PrintWriter pw) {
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            element.writeField(mapper,pw);
        }
        pw.println();
        pw.println("  //**************");
        pw.println("  //  GETS && SETS");
        pw.println("  //**************");

        it = elements.iterator();
        pw.println();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            element.writeMethods(mapper,pw);
        }
    }
}
