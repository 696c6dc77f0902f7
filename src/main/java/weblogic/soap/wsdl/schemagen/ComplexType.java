/*
 * Represents an XML Schema complexType built in one of three ways: by reading schema XML, by
 * introspecting a JavaBean class, or by adding attributes and elements directly. It prints itself
 * back as schema text, and writeSource generates a Java class with fields, accessors, writeXML and
 * readXML. Generation relies on the TypeMapper's shared read and write buffers. Attributes and
 * sequence elements append fragments to those buffers while their fields are written, the buffers
 * are printed inside the generated methods, and reset clears them before the next type. An
 * ArrayType is present only for complexContent array restrictions.
 */
package weblogic.soap.wsdl.schemagen;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.xml.sax.SAXException;

import weblogic.soap.util.StrUtil;

import weblogicx.xml.stream.ElementEvent;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class ComplexType extends SchemaNode {

    private String base;
    /**
     * Attributes are kept in insertion order, and both schema output and generated code follow
     * that order.
     */
    private ArrayList attributes = new ArrayList();
    /**
     * Null until the first element is added or a sequence is read; output and writeSource skip it
     * while null.
     */
    private Sequence sequence;
    private ArrayType arrayType;
    private Schema schema;
    /**
     * Caches the Class class; it is filled on first use through class$.
     */
    static Class class$java$lang$Class;

    // CONSTRUCTORS
    public ComplexType( String name, Schema schema ) {
        super( name );
        this.schema = schema;
    }

    ComplexType( Schema schema ) {
        this( null, schema );
    }

    // PUBLIC
    public void addAttribute( Attribute attrib ) {
        attributes.add( attrib );
    }

    /**
     * The sequence is created on the first element and bound to this type's schema, so a type
     * without elements prints no sequence.
     */
    public void addElement( Element element ) {
        if( sequence == null ){
            sequence = new Sequence( this.schema );
        }
        sequence.addElement( element );
    }

    /**
     * Turns each bean property of clazz into an element. Simple types map directly to a schema
     * type. Other types are resolved through the registry, and their schema is imported into this
     * one. Arrays become repeating elements of their component type. An introspection failure is
     * printed and keeps any elements added before it.
     */
    public void build( SchemaRegistry registry, Class clazz ){
        try {
            BeanInfo info;
            PropertyDescriptor[] propertyDescriptors;
            info = Introspector.getBeanInfo( clazz );
            propertyDescriptors = info.getPropertyDescriptors();
            for( int i=0; i<propertyDescriptors.length; i++ ){
                Element element;
                boolean isArray;
                String name = propertyDescriptors[i].getName();
                Class type = propertyDescriptors[i].getPropertyType();

                // The Java Beans API reports a null property type for indexed-only properties, so
                // those are skipped.
                if( type == null ){
                    continue;
                }

                isArray = false;
                // A String[] property named tags becomes an element of String's schema type with
                // setArray(true), so its maxOccurs is "unbounded".
                if( type.isArray() ) {
                    isArray = true;
                    type = type.getComponentType();
                }

                // skip the "class" property inherited from Object
                if( "class".equals( name ) &&
                    (class$java$lang$Class != null ? class$java$lang$Class : 
                    (class$java$lang$Class = class$( "java.lang.Class" ))
                    ) == type ) {
                    continue;
                }


                if( isSimpleType( type ) ) {
                    element = new Element( name, getSchemaType( type ) );
                }
                else {
                    // A non-simple property refers to the other type by its prefixed name, and
                    // that type's schema is imported so the prefix resolves. setSimpleType(false)
                    // makes the generated code use that type's readXML and writeXML.
                    ComplexType cType = registry.getComplexType( type );
                    schema.importSchema( cType.getSchema() );
                    element = new Element( name, cType.getNameRef() );
                    element.setSimpleType( false );
                }

                element.setArray( isArray );
                addElement( element );
            }
        }
        catch( IntrospectionException e ){
            e.printStackTrace();
        }
    }

    /**
     * Loads a class by name and reports a missing class as NoClassDefFoundError.
     */
    static Class class$( String className )
    {
        try
        {
            return Class.forName(className); 
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Joins the schema's package name, a dot, and the Java-style form of this type's name.
     */
    public String getJavaType(){
        return schema.getPackageName()+"."+
                getJavaStyleName( getName() );
    }

    /**
     * Joins the schema's own prefix and the name, e.g. "tns:Person" when the prefix is tns.
     */
    public String getNameRef() {
        return schema.getSelfPrefix()+":"+getName();
    }

    public Schema getSchema() {
        return this.schema;
    }

    public boolean isArrayType() {
        return arrayType != null;
    }

    /**
     * Child content is printed in a fixed order: attributes first, then the sequence, then any
     * array content.
     */
    public void output( PrintWriter printer ) {
        printer.print( "<complexType" );
        super.output( printer );
        writeAttribute( "base", base, printer );
        printer.println( ">" );

        Iterator iterator = attributes.iterator();
        while( iterator.hasNext() ) {
            Attribute attributes = (Attribute) iterator.next();
            attributes.output( printer );
        }

        if( sequence != null ) {
            sequence.output( printer );
        }
        if( arrayType != null ){
            arrayType.output( printer );
        }

        printer.println( "</complexType>" );
    }

    /**
     * Takes name and base from the start tag, then dispatches each child by tag name and skips
     * children it does not recognise. popElement after each child keeps the stream aligned for the
     * next hasStartElement check.
     */
    public void read( XMLEventStream stream )
        throws SAXException {
        StartElementEvent event;
        ElementEvent element;
        XMLEventStream subStream;

        event = stream.startElement();
        this.name = event.getAttributes().getValue( "name" );
        this.base = event.getAttributes().getValue( "base" );

        while( stream.hasStartElement() ) {
            // The sub-stream is taken before the child's start tag is consumed here; each child
            // reader then begins with its own startElement on it.
            subStream = stream.getSubElementStream();
            element = stream.startElement();

            if( "sequence".equals( element.getName() ) ) {
                sequence = new weblogic.soap.wsdl.schemagen.Sequence( schema );
                // A base whose last token is "array" in any case, e.g. "soapenc:Array", makes the
                // sequence read in array mode.
                if( base != null &&
                        "array".equalsIgnoreCase(
                                StrUtil.getLastToken( base, ":" ) ) ){
                    sequence.read( subStream, true );
                } else {
                    sequence.read( subStream, false );
                }

            } else if( "element".equals( element.getName() ) ) {
                Element childElement = new Element( schema );
                childElement.read( subStream, schema );
                addElement( childElement );

            } else if( "attribute".equals( element.getName() ) ) {
                Attribute attribute = new Attribute();
                attribute.read( subStream );
                addAttribute( attribute );

            } else if( "complexContent".equals( element.getName() ) ){
                // A complexContent child is treated as an array restriction, which is what makes
                // isArrayType true.
                arrayType = new weblogic.soap.wsdl.schemagen.ArrayType();
                arrayType.read( subStream );
            }
            stream.popElement();
        }
    }

    public void setArrayType( ArrayType arrayType ) {
        this.arrayType = arrayType;
    }

    // PRIVATE
    private void writeAttributes( TypeMapper mapper, PrintWriter printer ){
        Iterator iterator = attributes.iterator();
        while( iterator.hasNext() ){
            Attribute attribute = (Attribute) iterator.next();
            attribute.writeField( mapper, printer );
            attribute.writeMethods( mapper, printer );
        }
    }

    /**
     * Emits a __namespace constant holding the target namespace and an empty public no-argument
     * constructor. The generated readXML of a containing type depends on that constructor, because
     * it creates values with "new T()".
     */
    private void writeConstructor( PrintWriter printer ){
        printer.println();
        printer.print( "  public static final String __namespace = " );
        printer.println( "\"" +
                          schema.getTargetNamespace() +
                         "\";" );
        printer.println();

        printer.print( "  public " + getJavaStyleName( name ) );
        printer.println( "(){" );
        printer.println( "  }" );
    }

    /**
     * The order matters. Attributes are written before "out.println( ">" )" is appended, so their
     * text lands inside the start tag. The sequence comes after, so element text follows that tag.
     * Both buffers are printed only after all fields exist. reset then clears them for the next
     * type, and close flushes the file.
     */
    public void writeSource( TypeMapper mapper )
        throws IOException {
        PrintWriter printer = mapper.openFileFor( this.schema.getPackageName(),
                                                  getJavaStyleName( name ) );

        // An empty package name means the default package, so no package statement is written.
        if( !"".equals( schema.getPackageName() ) ) {
            printer.println( "package " + schema.getPackageName() + ";" );
        }

        printer.println();
        printer.println( "import java.io.PrintWriter;" );
        printer.println( "import org.xml.sax.SAXException;" );
        printer.println( "import weblogicx.xml.stream.XMLEventStream;" );
        printer.println( "import weblogicx.xml.stream.StartElementEvent;" );

        printer.println( "public class " +
                        getJavaStyleName( name ) + "{" );

        writeConstructor( printer );

        printer.println( "\n //ATTRIBUTES" );
        writeAttributes( mapper, printer );

        // Ends the start tag that the caller's generated code opens. Element.writeSource, for
        // example, prints "<name" before calling super.writeXML, so the output reads <name id="7">
        // followed by the child elements.
        mapper.getWriteXmlBuffer().append( "    out.println( \">\" );\n\n" );

        printer.println( "\n //ELEMENTS" );
        if( sequence != null ){
            sequence.writeSource( mapper, printer );
        }

        printer.println( "\n //XML READ - WRITE" );

        printer.println( "  public void writeXML( PrintWriter out ){" );
        printer.println( mapper.getWriteXmlBuffer() );
        printer.println( "  }" );

        writeXMLReadMethod( mapper, printer );

        printer.println( "}" );

        mapper.reset();


        printer.close();
    }

    private void writeXMLReadAttributes( TypeMapper mapper, PrintWriter printer ){
        Iterator iterator = attributes.iterator();
        while( iterator.hasNext() ){
            ((Attribute)iterator.next()).writeXMLRead( mapper, printer );
        }
    }

    /**
     * The generated readXML first reads attributes from the start tag and then loops over the
     * children. The per-element if-blocks from the read buffer use the __subStream and
     * __childElement variables declared inside that loop.
     */
    private void writeXMLReadMethod( TypeMapper mapper, PrintWriter printer ){
        printer.print( "  public void readXML( XMLEventStream __stream ) " );
        printer.println( "throws SAXException{" );
        printer.println( "    StartElementEvent __element = __stream.startElement();" );
        writeXMLReadAttributes( mapper, printer );
        printer.println( "    while( __stream.hasStartElement() ){" );
        printer.print( "      XMLEventStream __subStream = " );
        printer.println( "__stream.getSubElementStream();" );
        printer.print( "      StartElementEvent __childElement = " );
        printer.println( "__stream.startElement();" );
        printer.println( mapper.getReadXmlBuffer() );
        printer.println( "    }" );
        printer.println( "  }" );
    }

}
