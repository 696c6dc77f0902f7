/*
 * Describes an XML Schema attribute. It is parsed from a schema start tag, printed back as an
 * <attribute> declaration, and used during Java generation to emit a field, a getter and a setter,
 * a line of the generated readXML, and text appended to the mapper's shared writeXML buffer. The
 * Java type is resolved through TypeMapper from the namespace found at read time together with the
 * type name.
 */
package weblogic.soap.wsdl.schemagen;

import java.io.PrintWriter;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Attribute extends SchemaNode {

    private String type;
    private String namespace;
    /**
     * Caches the String class; it is filled on first use through class$.
     */
    static Class class$java$lang$String;

    // CONSTRUCTOR
    Attribute() {
        this( null, null );
    }

    public Attribute( String name, String type ) {
        super( name );
        this.type = type;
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

    // PUBLIC
    public void output( PrintWriter printer ) {
        printer.print( "<attribute" );
        super.output( printer );
        writeAttribute( "type", type, printer );
        printer.println( "/>" );
    }

    public void read( XMLEventStream stream )
        throws SAXException {
        StartElementEvent event;

        // The name and type come straight from the start tag; the namespace is computed by
        // getNamespace from the tag and the type string.
        event = stream.startElement();
        this.name = event.getAttributes().getValue( "name" );
        this.type = event.getAttributes().getValue( "type" );
        this.namespace = getNamespace( event, this.type );

        // Child elements are consumed and skipped; only the tag's own attributes are kept.
        while( stream.hasStartElement() ) {
            event = stream.startElement();
            stream.popElement();
        }
    }

    public void writeField( TypeMapper mapper, PrintWriter printer ) {
        String javaType = getJavaType( namespace, type, mapper );
        writeField( name, javaType, false, printer );
        // The writeXML fragment goes into the mapper's buffer, not to printer, so it appears only
        // when the enclosing class prints its writeXML method.
        writeWriteXml( javaType, mapper.getWriteXmlBuffer() );
    }

    public void writeMethods( TypeMapper mapper, PrintWriter printer ) {
        String javaType = getJavaType( namespace, type, mapper );
        writeGetMethod( name, javaType, printer );
        writeSetMethod( name, javaType, printer );
    }

    private void writeWriteXml( String javaType, StringBuffer buffer ) {

        // Only a String-typed attribute gets a null check. For a String field id the generated
        // code is if( id != null ){ out.print( " id=\"" ); out.print( id ); out.println( "\"" );
        // }, while other types print unconditionally.
        if( (class$java$lang$String != null ? class$java$lang$String : 
                (class$java$lang$String = class$( "java.lang.String" ))).
                getName().equals( javaType ) ) {
            buffer.append( "    if( " ).append( name ).
                    append( " != null ){\n" );
        }

        buffer.append( "      out.print( \" " ).append( name ).
                append( "=\\\"\" );\n" );
        buffer.append( "      out.print( " ).append( name ).
                append( " );\n" );
        buffer.append( "      out.println( \"\\\"\" );\n" );

        if( (class$java$lang$String != null ? class$java$lang$String : 
                (class$java$lang$String = class$( "java.lang.String" ))).
                getName().equals( javaType ) ) {
            buffer.append( "    }" );
        }
    }

    public void writeXMLRead( TypeMapper mapper, PrintWriter printer ) {
        printer.print( "  " + name + " = " );
        // The generated assignment reads the attribute by name from __element, which the generated
        // readXML declares before these lines; castType turns the string into the mapped Java
        // type.
        printer.println( castType( "__element.getAttributes().getValue( " +
                                   "\"" + name + "\" )",
                                   getJavaType( namespace, type, mapper ) ) );
    }

}
