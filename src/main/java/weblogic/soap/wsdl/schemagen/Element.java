/*
 * Describes an XML Schema element, either read from schema XML or built from a name and a type
 * reference, and generates the Java code that stores, reads and writes it. Type resolution asks
 * TypeMapper first and otherwise falls back to a complexType of the schema, which also sets
 * isSimpleType to false. That flag decides whether generated code prints text or calls writeXML
 * and readXML, and whether a null check is emitted. Array elements (maxOccurs "unbounded") become
 * ArrayList fields with an iterator getter and an add method instead of a getter and a setter.
 * writeSource produces a standalone class that extends the element's base type and wraps its XML
 * in the element's tag.
 */
package weblogic.soap.wsdl.schemagen;

import java.io.IOException;
import java.io.PrintWriter;

import org.xml.sax.SAXException;

import weblogic.soap.util.StrUtil;

import weblogicx.xml.stream.ElementEvent;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Element extends SchemaNode {


    /**
     * Holds the raw strings from the schema; setArray overwrites maxOccurs.
     */
    private String minOccurs;
    private String maxOccurs;
    private String typeRef;
    private String elementRef;
    private String typeNamespace;
    private boolean isArray = false;
    /**
     * True by default; it is cleared by setSimpleType, or when getBaseType falls back to a
     * complexType.
     */
    private boolean isSimpleType = true;
    /**
     * Set only by the Element(Schema) constructor; getBaseType's fallback and writeSource read it.
     */
    private Schema schema;
    static Class class$java$lang$String;

    // CONSTRUCTORS
    public Element( String name, String typeRef ) {
        super( name );
        this.typeRef = typeRef;
    }

    Element( Schema schema ) {
        this( null, null );
        this.schema = schema;
    }

    // PRIVATE
    private boolean canBeNull( String javaType ){
        if( isSimpleType ){
            if( (class$java$lang$String != null ? class$java$lang$String : 
                (class$java$lang$String = class$( "java.lang.String" ))).getName()
                    .equals( javaType )  ) {
                return true;
            }
            return false;
        }
        else {
            return true;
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

    // PUBLIC
    public String getBaseType( TypeMapper mapper ){
        String javaTypeName;

        javaTypeName = getJavaType( typeNamespace, typeRef, mapper );
        if( javaTypeName == null ) {
            ComplexType complexType;
            isSimpleType = false;
            complexType = schema.getComplexType( StrUtil.getLastToken( typeRef, ":" ) );
            javaTypeName = complexType == null ? "unknown" : complexType.getJavaType();
        }

        return javaTypeName;
    }

    public String getJavaType( TypeMapper mapper ){
        String result = getBaseType( mapper );
        return result;
    }

    public boolean isArray() {
        return isArray;
    }

    public boolean isSimpleType(){
        return this.isSimpleType;
    }

    /**
     * nillable="true" is written for complex types and for a typeRef of exactly "string"; a
     * prefixed "xsd:string" does not match.
     */
    public void output( PrintWriter printer ) {
        printer.print( "<element" );
        super.output( printer );

        if( !isSimpleType || "string".equals( typeRef ) ) {
            writeAttribute( "nillable", "true", printer );
        }

        writeAttribute( "type", typeRef, printer );
        writeAttribute( "ref", elementRef, printer );
        writeAttribute( "minOccurs", minOccurs, printer );
        writeAttribute( "maxOccurs", maxOccurs, printer );

        printer.println( "/>" );
    }

    public void read( XMLEventStream stream, Schema schema )
        throws SAXException {
        StartElementEvent event;
        ElementEvent element;
        XMLEventStream subStream;

        event = stream.startElement();
        this.name = event.getAttributes().getValue( "name" );
        this.typeRef = event.getAttributes().getValue( "type" );
        this.elementRef = event.getAttributes().getValue( "ref" );
        this.maxOccurs = event.getAttributes().getValue( "maxOccurs" );
        this.minOccurs = event.getAttributes().getValue( "minOccurs" );

        // The namespace is resolved only when a type attribute exists; elements using ref or an
        // inline type keep a null typeNamespace.
        if( typeRef != null ) {
            typeNamespace = getNamespace( event, typeRef );
        }

        // "unbounded" marks an array; setArray keeps maxOccurs and isArray consistent.
        if( "unbounded".equals( maxOccurs ) ){
            setArray( true );
        }

        while( stream.hasStartElement() ) {
            subStream = stream.getSubElementStream();
            element = stream.startElement();

            // An inline anonymous complexType is named after the element plus "__unnamed", e.g.
            // "item__unnamed". It is registered with the schema and used as typeRef so the later
            // lookup finds it. setName must follow read, because read sets the name from the tag.
            if( "complexType".equals( element.getName() ) ){
                ComplexType complexType = new ComplexType( schema );
                complexType.read( subStream );
                complexType.setName( getName() + "__unnamed" );
                this.typeRef = complexType.getName();
                schema.addComplexType( complexType.getName(), complexType );
            }
            stream.popElement();
        }
    }

    /**
     * setArray(false) clears maxOccurs entirely, so a value read from the schema such as "5" is
     * dropped.
     */
    public void setArray( boolean isArray ) {
        this.isArray = isArray;

        if( isArray ) {
            this.maxOccurs = "unbounded";
        } else {
            this.maxOccurs = null;
        }
    }

    public void setSimpleType( boolean isSimpleType ){
        this.isSimpleType = isSimpleType;
    }

    /**
     * The generated add method passes __value through newInstance for the element's Java type
     * before storing it in the list.
     */
    protected void writeArrayAddMethod(String javaType, 
            java.io.PrintWriter printer) {
        printer.print("  public void ");
        printer.print("add" + getJavaStyleName(name) + "( ");
        printer.print(javaType);
        printer.print(" __value ");
        printer.println(" ){");
        printer.print("    this." + name + ".add(");
        printer.println(newInstance("__value", javaType) + " );");
        printer.println("  }");
    }

    /**
     * The generated getter returns an iterator over the list rather than the list itself.
     */
    protected void writeArrayGetMethod(java.io.PrintWriter printer) {
        printer.print("  public ");
        printer.print("java.util.Iterator");
        printer.print(" get" + getJavaStyleName(name));
        printer.println("(){");
        printer.println("    return " + name + ".iterator();");
        printer.println("  }");
    }

    /**
     * getJavaType runs first, so isSimpleType is settled before the XML fragments are built.
     * Arrays are stored as ArrayList, but the element's own Java type is still used for the
     * fragments.
     */
    public void writeField( TypeMapper mapper, PrintWriter printer ) {
        String javaType = getJavaType( mapper );

        if( isArray() ) {
            writeField( name, "java.util.ArrayList", true, printer );
        }
        else {
            writeField( name, javaType, false, printer );
        }
        writeWriteXml( javaType, mapper.getWriteXmlBuffer() );
        writeReadXml( javaType, mapper.getReadXmlBuffer() );
    }

    public void writeMethods( TypeMapper mapper, PrintWriter printer ) {
        if( isArray() ){
            writeArrayGetMethod( printer );
            writeArrayAddMethod( getJavaType( mapper ), printer );
        } else {
            writeGetMethod( name, getJavaType( mapper ), printer );
            writeSetMethod( name, getJavaType( mapper ), printer );
        }
   }

    /**
     * Appends one if-block for the generated readXML. A simple element casts __stream.getText() to
     * its type. A complex element creates new T() and calls readXML on __subStream. The value is
     * then passed to "add" for arrays or "set" otherwise, followed by the Java-style name.
     */
    private void writeReadXml( String javaType, StringBuffer buffer ) {
        buffer.append( "      " );
        buffer.append( "if( \"" ).append( name ).append( "\".equals( __childElement.getName() ) ){\n" );
        buffer.append( "        " );
        buffer.append( javaType ).append( " " ).append( "__value" ).append( " = " );

        if( this.isSimpleType ) {
            buffer.append( castType( "__stream.getText()", javaType ) );
            buffer.append( "\n" );
        } else {
            buffer.append( " new " ).append( javaType ).append( "();\n" );
            buffer.append( "        " );
            buffer.append( "__value.readXML( __subStream );\n" );
        }

        buffer.append( "        " );
        if( this.isArray ) {
            buffer.append( "add" );
        } else {
            buffer.append( "set" );
        }

        buffer.append( getJavaStyleName( name) );
        buffer.append( "( __value );\n" );
        buffer.append( "      }\n" );
    }

    /**
     * Generates a class named after the element that extends its base type; writeXML wraps the
     * superclass output in <name ...> and </name>, and readXML delegates to the superclass.
     * Calling getBaseType here may also clear isSimpleType.
     */
    public void writeSource( TypeMapper mapper )
        throws IOException {

        PrintWriter printer = mapper.openFileFor( this.schema.getPackageName(),
                        getJavaStyleName( name ) );

        if( !"".equals( schema.getPackageName() ) ) {
            printer.println( "package " + schema.getPackageName() + ";" );
        }

        printer.println();
        printer.println( "import java.io.PrintWriter;" );
        printer.println( "import org.xml.sax.SAXException;" );
        printer.println( "import weblogicx.xml.stream.XMLEventStream;" );
        printer.println( "import weblogicx.xml.stream.StartElementEvent;" );
        printer.println();

        printer.println( "public class " +
                        getJavaStyleName( name ) + " extends " +
                        getBaseType( mapper ) + "{" );
       
        printer.println( "  public void writeXML( PrintWriter out ){" );
            printer.println( "    out.println( \"<" + name + "\" );" );
            printer.println( "    super.writeXML( out );" );
            printer.println( "    out.println( \"</" + name + ">\" );" );
        printer.println( "  }" );
        printer.print( "  public void readXML( XMLEventStream __stream ) " );
        printer.println( "throws SAXException{" );
            printer.println( "    super.readXML( __stream );" );
        printer.println( "  }" );

        printer.println( "}" );

        printer.close();
    }

    /**
     * Arrays are walked through the generated getter; complex items are cast back to the Java type
     * because the iterator yields Object.
     */
    private void writeWriteXml( String javaType, StringBuffer buffer ) {
       if( isArray() ){
            buffer.append( "    for( java.util.Iterator it=get" );
            buffer.append( getJavaStyleName( name ) );
            buffer.append( "();" );
            buffer.append( " it.hasNext(); ){\n" );
            buffer.append( "    " );
            buffer.append( "Object __value = it.next();" );

            if( isSimpleType ){
                writeWriteXmlItem( "__value", javaType, buffer );
            } else {
                writeWriteXmlItem( "((" + javaType + ")__value)", javaType, buffer );
            }

            buffer.append( "    }\n" );
        } else {
            writeWriteXmlItem( name, javaType, buffer );
        }
    }

    /**
     * Emits a print of "<name". A simple value then gets ">" and the value; a complex value gets a
     * call to its writeXML, whose generated code supplies the ">". The closing "</name>" follows.
     * A String element city holding Oslo produces <city>Oslo</city> inside a null check.
     */
    private void writeWriteXmlItem( String elementName, String javaType,
                                    StringBuffer buffer ){

        if( canBeNull( javaType ) ){
            buffer.append( "    " );
            buffer.append( "if( " + elementName + " != null ){\n" );
        }

        buffer.append( "    out.print( \"<" ).append( name ).append( "\" );\n" );

        if( isSimpleType ) {
            buffer.append( "    out.print( \">\" );\n" );
            buffer.append( "    out.print( " ).append( elementName ).append( " );\n" );
        }
        else {
            buffer.append( "    " ).append( elementName ).append( ".writeXML( out );\n" );
        }

        buffer.append( "    out.println( \"</" ).append( name );
        buffer.append( ">\" );\n\n" );

        if( canBeNull( javaType ) ){
            buffer.append( "    }\n" );
        }
    }
}
