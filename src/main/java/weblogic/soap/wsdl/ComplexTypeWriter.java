/*
 * Reads an XML Schema document from a file, a URL or a stream. For each element named schema, it
 * prints the parsed schema to standard output and generates Java source from it. The file and URL
 * overloads both funnel into the stream overload and close the stream they opened, even when
 * generation throws. Type names met in the schema are resolved to Java classes through a mapper
 * backed by a SOAP-encoding codec factory.
 */
package weblogic.soap.wsdl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.codec.Type;
import weblogic.soap.wsdl.schemagen.Schema;
import weblogic.soap.wsdl.schemagen.TypeMapper;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.ElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class ComplexTypeWriter {
    private TypeMapper mapper =  new CodecMapper();

    public void generateJavaTypes(File schemaFile)
            throws IOException, SAXException {

        // The stream is closed whether generation completes or throws.
        InputStream i = new FileInputStream(schemaFile);
        try {
            generateJavaTypes(i);
        } finally {
            i.close();
        }
    }

    public void generateJavaTypes(InputStream io)
            throws IOException, SAXException {
        XMLEventStream parser = new BabelXMLEventStream();
        parser.startDocument(new InputSource(io));

        // Only elements named schema are processed; each one is read, printed, turned into source,
        // and then popped from the parser.
        while(parser.hasStartElement()) {
            XMLEventStream es = parser.getSubElementStream();
            ElementEvent ee = (ElementEvent) parser.startElement();

            if ("schema".equals(ee.getName())) {
                Schema schema = new Schema();
                schema.read(es);
                schema.output(new PrintWriter(System.out,true));
                schema.writeSource(mapper);
                parser.popElement();
            }
        }
    }

    public void generateJavaTypes(URL url)
    throws IOException, SAXException {
        URLConnection c = url.openConnection();
        InputStream in = c.getInputStream();
        try {
            generateJavaTypes(in);
        } finally {
            in.close();
        }
    }
    public static void main(String[] args)
            throws Exception {
        if (args.length != 1) {
            System.out.println("usage: ComplexTypeWriter [fileName|url]");
            return;
        }

        ComplexTypeWriter w = new ComplexTypeWriter();
        // Arguments starting with http: are fetched as URLs; everything else, including https
        // addresses, is treated as a file path.
        if (args[0].startsWith("http:")) {
            URL url =  new URL(args[0]);
            w.generateJavaTypes(url);
        } else {
            File file =  new File(args[0]);
            w.generateJavaTypes(file);
        }
    }


    /**
     * Resolves a schema type, given by namespace and local name, to a Java class by asking the
     * codec factory for it.
     */
    class CodecMapper extends TypeMapper {
        public CodecMapper() {
            // The field initializer below runs before this constructor body, so factory is already
            // set when the codec is registered.
            factory.register(new SoapEncodingCodec());
        }
        CodecFactory factory = CodecFactory.newInstance();
        public Class convert(String namespace, String name)
        throws SAXException {
            Type t = new Type(namespace,name);
            // The SOAP encoding style is always passed, whatever namespace the type came from.
            return factory.convert("http://schemas.xmlsoap.org/soap/encoding/",t);
        }
    }
}
