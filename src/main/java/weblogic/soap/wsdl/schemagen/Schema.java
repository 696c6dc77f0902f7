/*
 * Models one XML Schema document: complex types keyed by name, top-level elements in the order
 * added, and imports keyed by namespace, each with a generated prefix. A schema is filled either
 * through getComplexType, which builds types from Java classes with a SchemaRegistry, or by read,
 * which parses an XML event stream. output then prints the schema XML, and writeSource has each
 * complex type and element emit Java source through a TypeMapper. The constructor registers the
 * schema's own namespace as an import so that getSelfPrefix has an entry to return. read moves
 * that self-import to the parsed targetNamespace.
 */
package weblogic.soap.wsdl.schemagen;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.ElementEvent;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Schema extends SchemaNode {
    private String targetNamespace;
    private HashMap complexTypes = new HashMap(); //complex types defined in this schema, keyed by name
    private HashMap imports = new HashMap();//imported namespaces, keyed by namespace
    /**
     * Top-level elements in insertion order; output and writeSource visit them after all complex
     * types.
     */
    private ArrayList elements = new ArrayList();

    /**
     * Printed as the default xmlns by output; read replaces it with the namespace URI of the root
     * element.
     */
    private String namespaceUri = "http://www.w3.org/2001/XMLSchema";

    /**
     * Prefixes that createPrefix never hands out; only the keys matter, since isUsedPrefix tests
     * containsKey and every value is null.
     */
    private static HashMap reservedPrefix = new HashMap();
    static {
        reservedPrefix.put("tns",null);
        reservedPrefix.put("soap",null);
        reservedPrefix.put("xsi",null);
        reservedPrefix.put("xsd",null);
        reservedPrefix.put("dom",null);
        reservedPrefix.put("wsdl",null);
    }

    public Schema(String targetNamespace) {
        this.targetNamespace = targetNamespace;
        // The own namespace is imported first, so it gets first pick of a prefix and getSelfPrefix
        // can find its Import.
        importSchema(this);
    }

    public Schema() {
        // An empty targetNamespace, which read later replaces with the parsed one.
        this("");
    }

    public void addComplexType(String key, ComplexType ct) {
        // A later type put under the same key replaces the earlier one.
        complexTypes.put(key,ct);
    }

    public void addElement(Element element) {
        elements.add(element);
    }

    public ComplexType addSoapArray (String ctName,
                                     String arrayType,
                                     String name,
                                     String typeName,
                                     String tns) {
        // Wraps an ArrayType built from the arguments and registers it under ctName, replacing any
        // type already stored with that name.
        ComplexType ct = new ComplexType(ctName,this);
        ArrayType at = new ArrayType(arrayType,name,typeName,tns);
        ct.setArrayType(at);
        addComplexType(ctName,ct);
        return ct;
    }

    /**
     * returns a mapping prefix for a new package.
     */
    private String createPrefix(String ns) {
        //remove eveything upto the last dot. the rest must be the package name.
        String base = getLastName(getLastName(ns,"."),":").replace('/','_');
        // The last dotted or colon-separated part, with slashes made underscores, becomes the
        // prefix; for "java:com.acme" that is "acme", then "acme0", "acme1" and so on while taken.
        String prefix = base;
        int count =0;
        while (isUsedPrefix(prefix)) {
            prefix = base+count++;
        }
        return prefix;
    }

    public ComplexType getComplexType(String name) {
        return (ComplexType) complexTypes.get(name);
    }

    public ComplexType getComplexType(SchemaRegistry mgr, Class clz) {
        // Types are cached by full class name, and a missing type is built on first request.
        ComplexType ct = (ComplexType) complexTypes.get(clz.getName());
        if (ct == null) {
            // Named by the simple class name, so com.x.Point becomes Point, while the map key
            // stays the full name.
            ct = new ComplexType(getLastName(clz.getName(),"."),this);
            // The type is registered before build runs, so a lookup of the same class made during
            // build returns this entry instead of starting a second build.
            addComplexType(clz.getName(),ct);
            ct.build(mgr,clz);
        }
        return ct;
    }

    public Import getImport(String ns) {
        return (Import) imports.get(ns);
    }

    private String getLastName(String name,String delim) {
        // Returns the text after the last delim, or the whole name when delim is absent; "a.b.C"
        // with "." gives "C", and a trailing delim gives an empty string.
        int last = name.lastIndexOf(delim);
        String lastName=null;
        if (last==-1)
            lastName=name;
        else
            lastName = name.substring(last+1,name.length());
        return lastName;
    }

    /**
     * the targetNamespace without its scheme, with slashes turned into dots.
     */
    public String getPackageName() {
        String ns = targetNamespace == null ? "" : targetNamespace;
        int slash = ns.indexOf("://");
        if (slash != -1)
            ns = ns.substring(slash+3,ns.length());
        return ns.replace('/','.');
    }

    /**
     * get prefix that represents the schema defined within this schema.
     */
    public String getSelfPrefix() {
        // Requires an Import for the current targetNamespace; the constructor adds one, and read
        // adds one for the namespace it reads.
        return getImport(getTargetNamespace()).getPrefix();
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void importSchema(Schema schema) {
        String ns = schema.getTargetNamespace();
        // Only a namespace not seen before gets an Import, so importing it again keeps its first
        // prefix.
        if (getImport(ns) == null) {
            Import imp = new Import(createPrefix(ns),ns);
            imports.put(schema.getTargetNamespace(),imp);
        }
    }

    private boolean isUsedPrefix(String prefix) {
        // A prefix counts as taken when it is reserved or held by any import, including the
        // schema's own.
        if (reservedPrefix.containsKey(prefix))
            return true;
        for (Iterator it=imports.values().iterator();it.hasNext();) {
            Import imp = (Import) it.next();
            if (prefix.equals(imp.getPrefix()))
                return true;
        }
        return false;

    }

    public static void main(String[] args) throws Exception {
        // Test driver: it parses test.xml from the working directory, prints the schema to
        // standard output, and writes Java sources.
        FileInputStream in = new FileInputStream("test.xml");
        try {
        XMLEventStream stream =  new BabelXMLEventStream();
        stream.startDocument(new InputSource(in));
        Schema schema = new Schema();
        schema.read(stream.getSubStream());
        schema.output(new PrintWriter(System.out,true));

        schema.writeSource(new TypeMapper() {
            // The mapper ignores the namespace and resolves each type with Class.forName; for an
            // unknown name it prints the exception and returns null.
            public Class convert(String type) {
                return convert(null,type);
            }

            public Class convert(String ns,String what) {
                try {
                    return Class.forName(what);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        } finally {
            in.close();
        }

    }

    public void output(PrintWriter pw) {
        // The root tag carries the fixed wsdl and soap declarations and one xmlns declaration per
        // import; import elements, complex types and elements follow.
        pw.print("<schema");
        writeAttribute("targetNamespace",targetNamespace,pw);
        writeAttribute("xmlns",namespaceUri,pw);
        writeAttribute("xmlns:wsdl","http://schemas.xmlsoap.org/wsdl/",pw);
        writeAttribute("xmlns:soap","http://schemas.xmlsoap.org/soap/encoding/",pw);
        for (Iterator it=imports.values().iterator(); it.hasNext();) {
            Import imp = (Import) it.next();
            writeAttribute("xmlns:"+imp.getPrefix(),imp.getNamespace(),pw);
        }
        pw.println(">");
        pw.println();

        for (Iterator it=imports.values().iterator(); it.hasNext();) {
            Import imp = (Import) it.next();
            //the schema's own namespace is not imported
            if (targetNamespace == null ? imp.getNamespace() != null : !targetNamespace.equals(imp.getNamespace()))
                imp.output(pw);
        }
        // complexTypes is a HashMap, so the order of complex types in the output is not defined.
        for (Object key:complexTypes.keySet()) {
            ComplexType ct = (ComplexType) complexTypes.get(key);
            pw.println();
            ct.output(pw);
        }

        for (Iterator it = elements.iterator(); it.hasNext(); ) {
            Element element = (Element) it.next();
            pw.println();
            element.output(pw);
        }

        pw.println();
        pw.println("</schema>");
    }

    public void read(XMLEventStream stream) throws SAXException {
        StartElementEvent elementStart = stream.startElement();
        // This URI replaces the default xmlns that output prints.
        namespaceUri = ((ElementEvent) elementStart).getNamespaceURI();
        // Replaces the constructor's namespace and moves the self-import to the new one.
        String oldNamespace = targetNamespace;
        targetNamespace = elementStart.getAttributes().getValue("targetNamespace");
        // The old self-import is removed before the new one is added, so its prefix is freed for
        // reuse. When the root has no targetNamespace attribute, no self-import is left
        // afterwards.
        imports.remove(oldNamespace);
        if (targetNamespace != null)
            importSchema(this);

        //Reads the element and complexType children; everything else is skipped.
        while (stream.hasStartElement()) {
            // The sub stream is taken before startElement consumes the child's start tag and is
            // handed to the child's reader; popElement then moves the outer stream past the child.
            XMLEventStream elementStream = stream.getSubElementStream();
            ElementEvent ev =
                (ElementEvent) stream.startElement();
            //imports are ignored for now.
            if ("element".equals(ev.getName())) {
                Element element = new Element(this);
                element.read(elementStream,this);
                addElement(element);
            }
            else if ("complexType".equals(ev.getName())) {
                ComplexType ct = new ComplexType(this);
                ct.read(elementStream);
                // Keyed by the name the complexType read, so a later type with the same name
                // replaces an earlier one.
                addComplexType(ct.getName(),ct);
            }
            stream.popElement();
        }
    }

    public void writeSource(TypeMapper mapper) throws IOException{
        // Sources for all complex types are written first, then those for the elements.
        for (Iterator it = complexTypes.keySet().iterator();it.hasNext();) {
            Object key = it.next();
            ComplexType ct = (ComplexType) complexTypes.get(key);
            ct.writeSource(mapper);
        }
        for (Iterator it = elements.iterator();it.hasNext();) {
            Element element = (Element) it.next();
            element.writeSource(mapper);
        }
    }


}
