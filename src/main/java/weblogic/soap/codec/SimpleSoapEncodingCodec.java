/*
 * Converts between Java values and SOAP Section 5 encoded XML in both directions. Encoding maps an
 * object's class to a schema Type with convert(Class), then writes scalars as text, byte arrays as
 * base64, dates through DateTimeCodec, arrays as SOAP-ENC:Array elements with one child per entry,
 * XMLizable objects through writeXML, and other beans by recursing over getter/setter pairs.
 * Decoding reads xsi:type or SOAP-ENC:arrayType with getType and maps it to a class with
 * convert(Type). It then parses text through convert(String, Type), fills a Java array, lets an
 * XMLizable read itself, or builds a bean and calls one setter per child element. The lookup maps
 * are built on each instance's first use, the Class fields are static and filled on first use, and
 * addBeanMapping entries are consulted in both directions.
 */
package weblogic.soap.codec;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.xml.sax.SAXException;

import weblogic.soap.xml.XMLizable;
import weblogic.utils.encoders.BASE64Decoder;
import weblogic.utils.encoders.BASE64Encoder;
import weblogic.utils.encoders.HexBinaryDecoder;

import weblogicx.xml.stream.ElementEvent;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEvent;
import weblogicx.xml.stream.XMLEventStream;
import weblogicx.xml.stream.helpers.TextBuilder;

/** This implements a Simple SOAP Section 5 encoding codec. 
 *
 * <p>This implementation allows for a Java Bean to be
 * serialized into an XML data structure.</p>
 *
 */
public class SimpleSoapEncodingCodec extends SoapEncodingCodec {
    /**
     * When true, convert(Type) falls back to XMLizable for types it cannot map, so decode builds
     * an XMLObject instead of returning null.
     */
    protected boolean useGenericXML = true;
    /**
     * Controls the xsi:type attribute and the bean namespace declaration written by encode and
     * encodeNullWithType; the SOAP-ENC:Array and arrayType attributes of encoded arrays are
     * written regardless.
     */
    protected boolean writeTypeInfo = true;
    /**
     * When false, writeQName drops everything up to and including the first colon of an element
     * name.
     */
    protected boolean writeQualifiedName = false;

    /**
     * Compared by encodeNullWithType against "SOAP-ENV:<type>" element names.
     */
    protected static final String SOAP_PREFIX = "SOAP-ENV";
    /**
     * Written on the Array type and arrayType attributes, and used to name simple-typed array
     * items such as "SOAP-ENC:int".
     */
    protected static final String ENCODING_PREFIX = "SOAP-ENC";
    /**
     * Maps a schema local name to the String-taking static valueOf Method or String Constructor
     * that convert(String, Type) calls; built on the first call.
     */
    protected Map type2methods;
    /**
     * Created on first use by convert(String, Type), as is hexbinaryDecoder.
     */
    protected BASE64Decoder base64Decoder;
    /**
     * Created on first use by encode for byte[] values.
     */
    protected BASE64Encoder base64Encoder;
    protected HexBinaryDecoder hexbinaryDecoder;
    /**
     * Maps a schema local name, plus capitalized aliases, to a Java class; built on the first
     * convert(Type) call.
     */
    protected Map xsd2java;
    /**
     * The byte[] class, set on first use; byte[] is handled as a base64Binary scalar rather than
     * as an array.
     */
    protected Class bytearrayclass;
    /**
     * Maps a Java class to a schema local name; built on the first convert(Class) call.
     */
    protected Map java2xsd;

    // lazily resolved class references
    static Class xmlizableClass;
    /**
     * Each of these static fields starts null and is filled by the first expression of the form "x
     * != null ? x : (x = classForName(...))", so the value is shared by all instances;
     * xmlObjectClass is the concrete class newInstance creates when XMLizable is requested.
     */
    static Class xmlObjectClass;
    static Class integerClass;
    static Class stringClass;
    static Class booleanClass;
    static Class floatClass;
    static Class longClass;
    static Class shortClass;
    static Class doubleClass;
    static Class bigDecimalClass;
    static Class utilDateClass;
    static Class byteClass;
    static Class objectClass;
    static Class sqlDateClass;
    static Class sqlTimeClass;
    static Class sqlTimestampClass;

    public SimpleSoapEncodingCodec() {
        super(true);
        // Prints a notice to standard error only when the inherited debug flag is set.
        if (debug) System.err.println("<Info> SoapEncodingCodec debug enabled");
    }

    /**
     * Schema Type to Java class name, consulted by convert(Type) after the "java:" namespace
     * lookup fails.
     */
    private Map beanMap;
    /**
     * Java class name to schema Type, consulted by convert(Class) before a "java:" namespace is
     * derived from the package.
     */
    private Map classMap;
    public void addBeanMapping(Type xmlType, String javaType) {
        // Both maps are created together, so classMap is non-null exactly when beanMap is.
        if (beanMap == null) {
            beanMap = new HashMap();
            classMap = new HashMap();
        }
        // A repeated key replaces only the entry in the map it keys: mapping A to "x.Foo" and then
        // B to "x.Foo" leaves beanMap with A and B both naming x.Foo, while classMap sends x.Foo
        // to B.
        beanMap.put(xmlType, javaType);
        classMap.put(javaType, xmlType);        
    }
    

    // Resolves a class by name for the cached class references above.
    static Class classForName(String name) {
        // Turns the checked ClassNotFoundException into a NoClassDefFoundError so the
        // field-filling expressions need no throws clause.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /** Return the schema type and namespace for the given object class

        @param cl The Java class whose type we should find
    */
    public Type convert(Class cl) {
        // The byte[] class is obtained from a String's getBytes result and kept in the field.
        if (bytearrayclass  == null)
            bytearrayclass = "foo".getBytes().getClass();     // lame-o, I know!
        
        // Tested before the array branch so byte[] becomes one base64Binary value and not a SOAP
        // array of bytes.
        if (cl == bytearrayclass) {
            return new Type("http://www.w3.org/2001/XMLSchema", "base64Binary");
        }
        // Only one dimension is supported: for int[][] the component int[] is itself an array, so
        // null is returned and encode writes nothing.
        if (cl.isArray()) {
            // SOAP spec doesn't allow multi-dimensional arrays really
            cl = cl.getComponentType();
            if (cl.isArray()) return null;
            Type t = convert(cl);
            if (t == null) {
                if (debug) System.out.println("<Info> Could not convert array of "+cl.getName());
                return null;
            }
            // The size is left at 0 because the array encoder reads the length from the object
            // itself.
            return new ArrayType(t, 0);
        }

        // Matched by identity, so only the XMLizable interface class itself yields GENERIC_XML;
        // implementing classes go through the lookups below.
        if (cl == (xmlizableClass != null ? xmlizableClass :
            (xmlizableClass = classForName("weblogic.soap.xml.XMLizable"))))
            return Type.GENERIC_XML;


        // Wrapper and primitive classes map to the same names, so int and Integer both encode as
        // xsd:int; java.util.Date and the three java.sql classes all map to dateTime.
        if (java2xsd == null) {
            java2xsd = new HashMap(); // first time through
            // Try java.lang versions first, then try primitive types
            java2xsd.put(integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), "int");
            java2xsd.put(booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")), "boolean");
            java2xsd.put(floatClass != null ? floatClass : (floatClass = classForName("java.lang.Float")), "float");
            java2xsd.put(longClass != null ? longClass : (longClass = classForName("java.lang.Long")), "long");
            java2xsd.put(shortClass != null ? shortClass : (shortClass = classForName("java.lang.Short")), "short");
            java2xsd.put(doubleClass != null ? doubleClass : (doubleClass = classForName("java.lang.Double")), "double");

            java2xsd.put(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")), "decimal");
            java2xsd.put(utilDateClass != null ? utilDateClass : (utilDateClass = classForName("java.util.Date")), "dateTime");
            java2xsd.put(sqlDateClass != null ? sqlDateClass : (sqlDateClass = classForName("java.sql.Date")), "dateTime");
            java2xsd.put(sqlTimeClass != null ? sqlTimeClass : (sqlTimeClass = classForName("java.sql.Time")), "dateTime");
            java2xsd.put(sqlTimestampClass != null ? sqlTimestampClass : (sqlTimestampClass = classForName("java.sql.Timestamp")), "dateTime");
            // Object.class and String.class are both classes, so they won't be overriden by
            // primitive types
            java2xsd.put(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), "string");

            java2xsd.put(Integer.TYPE, "int");
            java2xsd.put(Boolean.TYPE, "boolean");
            java2xsd.put(Float.TYPE, "float");
            java2xsd.put(Long.TYPE, "long");
            java2xsd.put(Short.TYPE, "short");
            java2xsd.put(Double.TYPE, "double");

            // Object maps to anyType; exact-class lookup means other subclasses, such as Byte or
            // Character, are not matched here.
            java2xsd.put(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), "anyType");


        }
        // Lookup is by exact class, so any class not listed falls through to the bean path.
        String xsdType = (String)java2xsd.get(cl);
        if (xsdType == null) {
            // if it wasn't an xsd type, it might be an application class, so
            // let's make anything
            Type beanType = classMap != null?
                (Type)classMap.get(cl.getName()) : null;
            if (beanType == null) {
                String clnm = cl.getName();
                int p = clnm.lastIndexOf(".");
                // A class in the default package has no package to form a namespace, so null is
                // returned and encode reports false.
                if (p == -1) {
                    // ah, we're not going to make up an ns
                    if (debug) System.err.println("<Info> No package on java bean: "+clnm);
                    return null;
                }
                String clpkg = clnm.substring(0, p);
                String clclnm = clnm.substring(p+1);
                // For example a.b.Order becomes Type("java:a.b", "Order"), and a nested class
                // a.Outer$Inner becomes Type("java:a", "Outer$Inner").
                beanType = new Type("java:"+clpkg, clclnm);
            }
            return beanType;
        }
        return new Type("http://www.w3.org/2001/XMLSchema", xsdType);
    }


    /**
     * Parses element text into a Java value chosen by the type's local name only; the namespace is
     * not checked, so any Type named "int" yields an Integer.
     */
    public Object convert(String value, Type type) throws SAXException {
        // Declared outside the try so the error message can name the method or constructor that
        // failed; it is still null if the failure came earlier.
        Object method = null;
        try {
            // The table is built once per instance on the first call; entries hold either a Method
            // or a Constructor, which the dispatch below tells apart.
            if (type2methods == null) {
                type2methods = new HashMap();

                type2methods.put("int",
                                 (integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer"))).getMethod("valueOf", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) }));
                type2methods.put("boolean",
                                 (booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean"))).getMethod("valueOf", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) }));
                type2methods.put("float",
                                 (floatClass != null ? floatClass : (floatClass = classForName("java.lang.Float"))).getMethod("valueOf", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) }));
                type2methods.put("long",
                                 (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))).getMethod("valueOf", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) }));
                type2methods.put("short",
                                 (shortClass != null ? shortClass : (shortClass = classForName("java.lang.Short"))).getMethod("valueOf", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) }));
                type2methods.put("double",
                                 (doubleClass != null ? doubleClass : (doubleClass = classForName("java.lang.Double"))).getMethod("valueOf", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) }));
                type2methods.put("decimal",
                                 (bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal"))).getConstructor(new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) }));


                // timeInstant is parsed with the Date(String) constructor, while dateTime is
                // handled separately through DateTimeCodec.
                type2methods.put("timeInstant",
                                 (utilDateClass != null ? utilDateClass : (utilDateClass = classForName("java.util.Date"))).getConstructor(new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) }));
                type2methods.put("byte",
                                 (byteClass != null ? byteClass : (byteClass = classForName("java.lang.Byte"))).getMethod("valueOf", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) }));
                
            }
            if (base64Decoder == null)
                base64Decoder = new BASE64Decoder();
            if (hexbinaryDecoder == null)
                hexbinaryDecoder = new HexBinaryDecoder();

            // base64Binary, hexBinary and dateTime are handled before the table lookup because
            // they need a decoder object rather than a single reflective call.
            String type0 = type.getType();
            if (type0.equals("base64Binary"))
                return base64Decoder.decodeBuffer(value);
            else if (type0.equals("hexBinary"))
                return hexbinaryDecoder.decodeBuffer(value);
            else if (type0.equals("dateTime")) {
                return DateTimeCodec.decode(value);
            }
            method = type2methods.get(type.getType());
            // valueOf is static, so the Class passed as the target by convert(type) is ignored by
            // the invocation.
            if (method instanceof Method) return ((Method)method).invoke(convert(type), new Object[] { value });
            if (method instanceof Constructor) return ((Constructor)method).newInstance(new Object[] { value });
            // A local name with no entry, such as "string" or "anyType", returns the text
            // unchanged as a String.
            return value;
        } catch (Exception e) {
            // For example the text "abc" as int makes valueOf throw, the trace is printed, and a
            // SAXException naming value, type and method is raised.
            e.printStackTrace();
            throw new SAXException("Could not convert "+value+" to "+type+" through "+method, e);
        }
    }

    /**
     * Maps a schema Type to the class decode should build, trying the built-in names, then a
     * "java:" namespace, then addBeanMapping, then the generic XML fallback.
     */
    public Class convert(Type type) {
        // An element with no xsi:type is read as a String.
        if (type == Type.EMPTY_TYPE) return stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));
        // For an array type the element class is returned, not an array class; the array decoder
        // creates the array from it.
        if (type instanceof ArrayType) return convert(((ArrayType)type).getBase());

        if (xsd2java == null) {
            xsd2java = new HashMap(); // first time through

            xsd2java.put("int", integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")));

            xsd2java.put("boolean", booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")));

            xsd2java.put("float", floatClass != null ? floatClass : (floatClass = classForName("java.lang.Float")));

            xsd2java.put("long", longClass != null ? longClass : (longClass = classForName("java.lang.Long")));

            xsd2java.put("short", shortClass != null ? shortClass : (shortClass = classForName("java.lang.Short")));

            xsd2java.put("double", doubleClass != null ? doubleClass : (doubleClass = classForName("java.lang.Double")));


            xsd2java.put("decimal", bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));

            xsd2java.put("dateTime", utilDateClass != null ? utilDateClass : (utilDateClass = classForName("java.util.Date")));
            // timeInstant is an alias for the dateTime entry, both giving java.util.Date.
            xsd2java.put("timeInstant",xsd2java.get("dateTime"));


            xsd2java.put("string", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));

            // byte maps to the primitive byte class, unlike the other entries which give wrapper
            // classes.
            xsd2java.put("byte", Byte.TYPE);

            xsd2java.put("anyType", objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));


            // Capitalized aliases let "Int", "String" and the like resolve to the same classes as
            // their lower-case forms.
            xsd2java.put("Int", integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")));
            xsd2java.put("Boolean", booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")));
            xsd2java.put("Float", floatClass != null ? floatClass : (floatClass = classForName("java.lang.Float")));
            xsd2java.put("Long", longClass != null ? longClass : (longClass = classForName("java.lang.Long")));
            xsd2java.put("Short",shortClass != null ? shortClass : (shortClass = classForName("java.lang.Short")));
            xsd2java.put("Double", doubleClass != null ? doubleClass : (doubleClass = classForName("java.lang.Double")));
            xsd2java.put("Decimal", bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));

            xsd2java.put("DateTime", utilDateClass != null ? utilDateClass : (utilDateClass = classForName("java.util.Date")));

            xsd2java.put("TimeInstant", utilDateClass != null ? utilDateClass : (utilDateClass = classForName("java.util.Date")));

            xsd2java.put("String", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));

            xsd2java.put("Byte", Byte.TYPE);

            xsd2java.put("AnyType", objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
        }
        // Keyed by local name only, so a type named "String" in any namespace resolves to
        // java.lang.String.
        Class cl = (Class)xsd2java.get(type.getType());

        if (cl == null) {
            String uri = type.getURI();
            // For example Type("java:a.b", "Order") loads a.b.Order; a URI of just "java:" is
            // skipped, and load failures are swallowed so the next lookup can run.
            if (uri.startsWith("java:") && uri.length() > 5) {
                uri = uri.substring(5);
                String typeName = type.getType();
                try {
                    cl = loadClass(uri+"."+typeName);
                } catch (Exception e) {
                    if (debug) System.err.println("<Info> Did not find class "+uri+"."+typeName+": "+e);
                }
            }
            if (cl == null) {
                String classname = beanMap != null ? (String)beanMap.get(type) : null;
                if (classname != null) {
                    try {
                        cl = loadClass(classname);
                    } catch (Exception e) {
                        if (debug) System.err.println("<Info> Did not find class "+classname+": "+e);
                    }
                }
            }
        }

        // Without this fallback an unknown type returns null, which decode turns into a null
        // result.
        if (useGenericXML && cl == null) {
            cl = xmlizableClass != null ? xmlizableClass : (xmlizableClass = classForName("weblogic.soap.xml.XMLizable"));
        }

        return cl;
    }

    // Lower-cases the first character unless the first two characters are both upper case
    private static final String decapitalize(String name) {
        if (name == null || name.length() == 0) {
            return name;
        }
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1)) &&
            Character.isUpperCase(name.charAt(0))) {
            return name;
        }
        char chars[] = name.toCharArray();
        chars[0] = Character.toLowerCase(chars[0]);
        return new String(chars);
    }


    /** Create an object from the given document.

        @param stream The first element in the current tree
        @param start The current StartElementEvent

        @return The object which corresponds to this XML data structure
    */
    public Object decode(XMLEventStream stream, StartElementEvent start)
        throws SAXException {
        // An xsi:null value of "1" in any of the three schema-instance namespaces returns the
        // Codec.NULL marker, so callers can tell an explicit null from a null meaning no class was
        // found.
        if ("1".equals(start.getAttributes().getValue("http://www.w3.org/2001/XMLSchema-instance", "null")) ||
            "1".equals(start.getAttributes().getValue("http://www.w3.org/2000/XMLSchema-instance", "null")) ||
            "1".equals(start.getAttributes().getValue("http://www.w3.org/1999/XMLSchema-instance", "null")))
            return Codec.NULL;

        Type type = getType(start);
        Class cls = convert(type);

        // A null class arises only when useGenericXML is false and the type matched nothing; null
        // is returned in every such case without reading the stream.
        if (cls == null) {
            if (((ElementEvent)start).getNamespaceURI().equals("http://schemas.xmlsoap.org/soap/encoding/")) {
                Class cl2 = convert(new Type("http://www.w3.org/2001/XMLSchema", ((ElementEvent)start).getName()));
                if (cl2 == null) {
                    return null; // maybe this is an anyType or timeInstant that we can't convert yet
                }
            }
            return null;
        } else {
            return decode(stream, start, cls, type);
        }
    }

    /** Create an object from the given document, but coerce it to the given class

        @param stream The first element in the current tree
        @param start The current StartElementEvent
        @param elementType Our base type

        @return The object which corresponds to this XML data structure
    */
    public Object decode(XMLEventStream stream, StartElementEvent start, Class elementType)
        throws SAXException {
        // Same xsi:null handling as the single-argument decode.
        if ("1".equals(start.getAttributes().getValue("http://www.w3.org/2001/XMLSchema-instance", "null")) ||
            "1".equals(start.getAttributes().getValue("http://www.w3.org/2000/XMLSchema-instance", "null")) ||
            "1".equals(start.getAttributes().getValue("http://www.w3.org/1999/XMLSchema-instance", "null")))
            return Codec.NULL;

        // The declared class supplies the Type used when the element has no xsi:type; a class that
        // cannot be typed, such as a multi-dimensional array, gives null.
        Type type = convert(elementType);
        if (type == null) return null;

        Type nestedType = getType(start);
        Class cls = null;
        if (bytearrayclass == null)
            bytearrayclass = "foo".getBytes().getClass(); // ok, this is lame

        // For arrays other than byte[] the component class is passed on, since the array decoder
        // creates the array from it.
        if (!elementType.isArray() || (elementType == bytearrayclass))
            cls = elementType;
        else
            cls = elementType.getComponentType();

        // The element's own xsi:type replaces the declared type, and the class is narrowed only
        // when assignable: declared Object with xsi:type xsd:int decodes as Integer.
        if (nestedType != Type.EMPTY_TYPE) {
            type = nestedType;
            Class type2 = convert(nestedType);
            if (type2 != null && cls.isAssignableFrom(type2))
                cls = type2;
        }

        return decode(stream, start, cls, type);
    }

    /** This function converts an array type element into a java array or Object[]

        @param type A Type which describes the array data (i.e. length and type)
    */
    protected Object decode(XMLEventStream stream, StartElementEvent start, Class cls, ArrayType type)
        throws SAXException {
        // The size comes from the "[n]" of arrayType and exactly n child elements are read; fewer
        // raises an error.
        try {
            int size = type.getNumber();
            // Array.newInstance with a primitive component gives a primitive array, and Array.set
            // unwraps the decoded wrappers into it.
            Object array = Array.newInstance(cls, size);
            StartElementEvent item = null;
            XMLEventStream sub = null;
            for (int i = 0; i < size; i++) {
                if (!stream.hasStartElement())
                    throw new SAXException("Did not find the "+i+" item for the array: "+type);
                // Same order as populateBean: take the sub-stream, start the item, decode it, then
                // end it, so each item is consumed before the next.
                sub = stream.getSubElementStream();
                item = stream.startElement();
                // Each item goes through the class-coercing decode, so an item may carry its own
                // xsi:type that narrows the component class.
                Array.set(array, i, decode(sub, item, cls));
                stream.endElement(((ElementEvent)item).getName(), ((ElementEvent)item).getNamespaceURI());
            }
            // The enclosing array element is ended here, after all items are read.
            stream.endElement(((ElementEvent)start).getName(), ((ElementEvent)start).getNamespaceURI());
            return array;
        } catch (Exception e) {
            // Every failure, including the missing-item SAXException, is printed and rewrapped
            // with the array type in the message.
            e.printStackTrace();
            throw new SAXException("Could not decode array: "+type, e);
        }
    }



    /** This function completes the decoding of a value

        @param stream The next StartElementEvent to look at
     */
    protected Object decode(XMLEventStream stream, StartElementEvent start, Class cls, Type type)
        throws SAXException {
        // start element places the parser at the beginning of the substream
        StartElementEvent mainEvent = stream.startElement();
        // A null event means the stream held no element to start.
        if (mainEvent == null)
            throw new SAXException("Could not find starting element");


        // Routing depends only on the Type: arrays, then schema or untyped scalars, then beans and
        // generic XML.
        if (type instanceof ArrayType)
            return decode(stream, start, cls, (ArrayType) type);
        else if (type == Type.EMPTY_TYPE
                 || type.getURI().equals("http://www.w3.org/2001/XMLSchema")
                 || type.getURI().equals("http://www.w3.org/2000/XMLSchema")
                 || type.getURI().equals("http://www.w3.org/1999/XMLSchema")
                 ) {
            // The element's text content is parsed according to the schema type's local name.
            Object res = convert(TextBuilder.process(stream), type);
            if (res == null) {
                // A null conversion yields the Class object, the same form encode accepts to write
                // a typed xsi:null element.
                return cls;
            }
            return res;
        }
        // Needs a no-argument constructor; the generic XMLizable case reads its content itself,
        // and any other bean is filled from child elements.
        Object object = newInstance(cls);
        if (object instanceof XMLizable) {
            ((XMLizable)object).readXML(stream);
        } else
            populateBean(object, stream, start);

        return object;
    }


  /**
   * Returns false without writing when the object's class cannot be mapped to a Type, and true
   * once an element has been written.
   */
  public boolean encode(Writer out, String elementName, Object object)
      throws SAXException, IOException {

    if (object == null) {
      return Util.encodeNull(out, elementName);
    }
    // A Class argument is written as an empty element with xsi:null and the type of that class.
    if (object instanceof Class) {
      return encodeNullWithType(out, elementName, (Class)object);
    }
    Class cls = object.getClass();

    Type type = convert(cls);
    if (type == null) return false;


    // Object arrays and primitive arrays other than byte[] are written through the SOAP-ENC:Array
    // encoder.
    if (type instanceof ArrayType && !(object instanceof byte[])) {
      // things can be both arrays and other things. We don't want byte[]
      // to be treated like any other array
      return encode(out, elementName, (ArrayType) type, object);

    } else {
      // The xsi and xsd prefixes are written without being declared here, so the enclosing
      // document must bind them.
      out.write("<");
      writeQName(out, elementName	);
      // The URI is compared by reference against the literals, not with equals; convert(Class)
      // builds its schema Types from the 2001 literal.
      if (type.getURI() == "http://www.w3.org/2001/XMLSchema"
         || type.getURI() == "http://www.w3.org/2000/XMLSchema"
         || type.getURI() == "http://www.w3.org/1999/XMLSchema") {
        // type attribute only when the tag and the type differ
        if (!elementName.equals(ENCODING_PREFIX+":"+type.getType()) && writeTypeInfo) {
          out.write(" xsi:type='xsd:"+type.getType()+"'");
        }
        out.write(">");
        // byte[] becomes base64, any Date including the java.sql subclasses goes through
        // DateTimeCodec, and other values are written as escaped toString text.
        if (object instanceof byte[]) {
          if (base64Encoder == null) base64Encoder = new BASE64Encoder();
          out.write(base64Encoder.encodeBuffer(	(byte[])object));
        } else if (object instanceof Date) {
          out.write(DateTimeCodec.encode((Date)object));
        } else {
          Util.writeEncoded(out, object.toString());
        }
      } else if (object instanceof	XMLizable) {
          out.write(">");
          ((XMLizable)object).writeXML(out   );
      } else	{
        try	{
	// The bean namespace is declared on the same element, so a.b.Order is written as
	// xsi:type='bean:Order' xmlns:bean='java:a.b'.
	if (writeTypeInfo) {
                  out.write(" xsi:type='bean:");
                  out.write(type.getType());
                  out.write("' xmlns:bean='");
                  out.write(type.getURI());
                  out.write("'");
	}
          out.write(" >");
          // Each bean property becomes a child element by a recursive encode call.
          writeBean(cls,	object, out);
        }
        catch(Exception e) {
          // Reflection failures while reading properties are printed and rewrapped naming the
          // class.
          e.printStackTrace();
          throw new	SAXException("Could not get properties for "+cls, e);
        }}

      // Closed with the same writeQName form as the opening tag, so open and close names always
      // match.
      out.write("</");
      writeQName(out, elementName);
      out.write(">");


      return true;
    }
  }

  /** This creates a complex SOAP-ENC array

  */
  protected boolean encode(Writer out, String elementName, ArrayType type, Object object)
  throws SAXException, IOException {
    // The count comes from the object; the size stored in the ArrayType is not read.
    int length = Array.getLength(object);
    out.write("<");
    writeQName(out, elementName);
    out.write(" ");
    out.write("xsi:type='");
    out.write(ENCODING_PREFIX+":Array'");
    
    // Schema item types use the xsd prefix; any other item type declares the bean prefix on the
    // array element before arrayType refers to it.
    if (type.getURI().equals("http://www.w3.org/2001/XMLSchema") ||
        type.getURI().equals("http://www.w3.org/2000/XMLSchema") ||
        type.getURI().equals("http://www.w3.org/1999/XMLSchema")) {
      out.write(" "+ENCODING_PREFIX+":arrayType='xsd:");
    }  else { // xmlns declaration comes before the arrayType attribute
        out.write(" xmlns:bean='");
        out.write(type.getURI());
        out.write("' "+ENCODING_PREFIX+":arrayType='bean:");
    }
    // For example new Integer[]{1, 2, null} gives SOAP-ENC:arrayType='xsd:int[3]', two int items
    // and one null item.
    out.write(type.getType());
    out.write("[");
    out.write(String.valueOf(length));
    out.write("]'>");

    for (int i = 0; i < length; i++) {
      // A null entry is written by Util.encodeNull as an element named "null".
      if (Array.get(object, i) == null) {
        Util.encodeNull(out, "null");
      } else {
      // Schema items are named "SOAP-ENC:<type>", which lets encode skip their xsi:type; bean
      // items are named "item" and keep theirs.
      if (type.getURI().equals("http://www.w3.org/2001/XMLSchema") ||
              type.getURI().equals("http://www.w3.org/2000/XMLSchema") ||
              type.getURI().equals("http://www.w3.org/1999/XMLSchema"))
        encode(out, ENCODING_PREFIX+":"+type.getType(), Array.get(object, i));
      else
        encode(out, "item", Array.get(object, i));
    }}
    out.write("</");
    writeQName(out, elementName);
    out.write(">");
    return true;
  }

    /** This creates an XML element containing a null attribute

        @param writer where we mean to write the data
        @param elementName The name of the tag
        @param cls The type of data which will be noted
    */
    protected boolean encodeNullWithType(Writer writer, String elementName, Class cls)
        throws IOException {

        // Returns false without writing when the class cannot be mapped, as encode does.
        Type type = convert(cls);
        if (type == null) return false;

        writer.write("<");
        writeQName(writer,     elementName);

        writer.write(" xsi:null='1'");
        if (type.getURI() == "http://www.w3.org/2001/XMLSchema"
            || type.getURI() == "http://www.w3.org/2000/XMLSchema"
            || type.getURI() == "http://www.w3.org/1999/XMLSchema") {
        // type attribute only when the tag and the type differ
        if (!elementName.equals(SOAP_PREFIX+":"+type.getType()) && writeTypeInfo) {
              writer.write(" xsi:type='xsd:"+type.getType()+"'");
        }
      } else {
            if (writeTypeInfo) {
                writer.write(" xsi:type='bean:");
                writer.write(type.getType());
                writer.write("' xmlns:bean='");
                writer.write(type.getURI());
                writer.write("'");
            }
      }
        writer.write("></");
        writeQName(writer,     elementName);
        writer.write(">");

        return true;
    }


    /**
     * Holds the getter and matching setter for one bean property.
     */
    private static final class Property {
        private final Method readMethod;
        private final Method writeMethod;
        public Property(Method readMethod, Method writeMethod) {
            this.readMethod = readMethod;
            this.writeMethod = writeMethod;
        }
        public Method getReadMethod() { return readMethod; }
        public Method getWriteMethod() { return writeMethod; }
    }

    /**
     * Static map keyed by class, shared by all instances and read by getProperties.
     */
    private static final Map propertyCache = new HashMap();
    /** Return a map of property name to Property (getter and setter)
      */
    public static Map getProperties(Class cls) {
        // Synchronizes on the Class object, so concurrent calls for the same class run one at a
        // time.
        synchronized (cls) {
            Map methods = (Map) propertyCache.get(cls);
            if (methods == null) {
                methods = new HashMap();

                Method[] array = cls.getMethods();
                for (int i = 0; i < array.length; i++) {
                    Method method = array[i];
                    String name = method.getName();
                    int prefix = 0;
                    // Bare "get" and "is" are excluded by the length checks, so the suffix is
                    // never empty.
                    if (name.startsWith("get") && name.length() > 3)
                        prefix = 3;
                    else if (name.startsWith("is") && name.length() > 2)
                        prefix = 2;
                    else
                        continue;

                    String methodName = name.substring(prefix);
                    Method set;
                    try {
                        Class[] params = new Class[1];
                        params[0] = method.getReturnType();
                        set = cls.getMethod("set"+methodName, params);
                    }catch(Exception e) { continue; }

                    methods.put(SimpleSoapEncodingCodec.decapitalize(name.substring(prefix)),
                                new Property(method, set));
                }
            }
            return methods;
        }
    }

    /**
     * A null string gives EMPTY_TYPE, an unprefixed name takes the element's namespace, and a
     * prefixed name is resolved through the element's prefix map.
     */
    protected Type getType(String defaultUri, Map map, String typeStr)
        throws SAXException {

        if (typeStr == null) {
            return Type.EMPTY_TYPE;
        }
        int pos = typeStr.indexOf(":");
        // For example "int" on an element in namespace N becomes Type(N, "int"), while "xsd:int"
        // needs "xsd" bound in the prefix map.
        if (pos == -1) {
            return new Type(defaultUri, typeStr);
        } else if (pos == 0) {
            throw new SAXException("Invalid empty namespace prefix: "+typeStr);
        } else {
            StringTokenizer st = new StringTokenizer(typeStr, ":");
            String nsPrefix = st.nextToken();
            String ns = (String) map.get(nsPrefix);
            // An unbound prefix is an error rather than a guessed namespace.
            if (ns == null)
                throw new SAXException("Invalid namespace: "+nsPrefix);
            String tName = st.nextToken();
            if (tName.indexOf(":") != -1)
                throw new SAXException("Invalid type name: "+ns+":"+tName);
            Type t = new Type(ns, tName);
            return t;
        }
    }

    /** FIX! this should be streams based and smarter about namespaces
     */
    protected Type getType(StartElementEvent start) throws SAXException {
        // The first xsi:type found wins, tried in 2001, 2000, then 1999 schema-instance order.
        String typeXML = start.getAttributes().getValue("http://www.w3.org/2001/XMLSchema-instance", "type");
        if (typeXML == null) typeXML = start.getAttributes().getValue("http://www.w3.org/2000/XMLSchema-instance", "type");
        if (typeXML == null) typeXML = start.getAttributes().getValue("http://www.w3.org/1999/XMLSchema-instance", "type");

        // arrayType is read when there is no xsi:type or when xsi:type names SOAP-ENC:Array; a
        // SOAP-ENC:Array without arrayType falls through to the plain type.
        if (typeXML == null || isSoapArray(typeXML, start)) {
            typeXML = start.getAttributes().getValue("http://schemas.xmlsoap.org/soap/encoding/", "arrayType");
            if (typeXML != null) {
                // this means a multi-dimensional array can't be handled like an
                // array of arrays. Is that really allowed anyway?
                int pos = typeXML.indexOf("[");
                if (pos == -1) throw new SAXException("Not an array: "+typeXML);
                String typeName = typeXML.substring(0, pos);
                int pos2 = typeXML.indexOf("]");
                if (pos2 == -1) throw new SAXException("Not an array: "+typeXML);
                // For "xsd:string[2]" the name part is "xsd:string" and the size is 2; text such
                // as "int[2,3]" or "int[]" fails integer parsing and is reported as unsupported.
                String typeSize = typeXML.substring(pos+1, pos2);
                try {
                    int size = Integer.parseInt(typeSize);
                    // The item type name is resolved with the same prefix rules as xsi:type.
                    Type t = getType(((ElementEvent)start).getNamespaceURI(), ((XMLEvent)start).getPrefixMap(), typeName);

                    return new ArrayType(t, size);
                } catch (NumberFormatException nfe) {
                    throw new SAXException("Could not read arrayType (we do not support multi-dimensional arrays): "+typeXML+", "+typeSize, nfe);
                }
            }
        }
        return getType(((ElementEvent)start).getNamespaceURI(), ((XMLEvent)start).getPrefixMap(), typeXML);
    }


    /**
     * True only when the value ends in ":Array" and the text before its first colon is bound to
     * the SOAP encoding namespace; an unprefixed "Array" is false.
     */
    protected boolean isSoapArray (String typeXML, StartElementEvent start) {
        int pos = typeXML.indexOf(":");
        if (pos == -1) {
            return false;
        } else {
            String prefix = typeXML.substring(0,pos);
            if (typeXML.endsWith(":Array")) {
                //It is a SOAP array checking the prefix for correctness
                String uri = (String)((XMLEvent)start).getPrefixMap().get(prefix);
                if ("http://schemas.xmlsoap.org/soap/encoding/".equals(uri)) {
                    return true;
                } else { return false;}
            } else {
                return false;
            }
        }
    }





    /**
     * Uses the thread's context class loader when one is set, otherwise Class.forName from this
     * class's loader.
     */
    protected Class loadClass(String className) throws ClassNotFoundException {
        ClassLoader    cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
            // this is called in the server side and we  don't have control
            // over the client classloader(i.e. there is no idiom for
            // setting the context classloader) , so let's assume that
            // the classpath is fine
            return Class.forName(className);
        } else {
            return cl.loadClass(className);
        }
    }

    /**
     * Calls the class's public no-argument constructor.
     */
    protected Object newInstance(Class cls) throws SAXException {
        try {
            // The XMLizable interface cannot be instantiated, so XMLObject is created in its
            // place.
            if (cls == (xmlizableClass != null? xmlizableClass :
                (xmlizableClass = classForName("weblogic.soap.xml.XMLizable"))))
                cls = xmlObjectClass != null ? xmlObjectClass : (xmlObjectClass = classForName("weblogic.soap.xml.XMLObject"));
            return cls.newInstance();
        } catch (InstantiationException ie) {
            throw new SAXException("Could not instantiate bean: "+cls.getName(), ie);
        } catch (IllegalAccessException iae) {
            throw new SAXException("Could not access constructor: "+cls.getName(), iae);
        }
    }

    /**
     * Each child element is matched by local name to a bean property, decoded to the setter's
     * parameter type, and passed to the setter.
     */
    protected void populateBean(Object object, XMLEventStream stream, StartElementEvent start)
        throws SAXException {

     String name = null;
     StartElementEvent sub = null;
     XMLEventStream subStream = null;
     // Unknown names and decode or setter failures are printed and skipped, and the child is still
     // ended, so the remaining children are read.
     while (stream.hasStartElement()) {
            subStream = stream.getSubElementStream();
            sub = stream.startElement();
            try {
                    name = ((ElementEvent)sub).getName();
                    Property property =
                        (Property) getProperties(object.getClass()).get(name);
                    if (property != null) {
                        Method method = property.getWriteMethod();
                        Object value =
                            decode(subStream, sub, method.getParameterTypes()[0]);
                        // Codec.NULL becomes a real null for the setter; a null passed to a
                        // primitive setter fails and is logged like any other failure.
                        if (value == Codec.NULL) value = null;
                        method.invoke(object, new Object[] {value});
                    }
                } catch (Exception e) {
                    System.err.println("<Info> Did not find property "+name+" in "+object.getClass().getName()+": "+e);
                }
                // I don't throw an exception b/c perhaps the xml doc matches but there is some
                // extra info in it as well. After we determine what all is REQUIRED in a
                // parsing, we can think about that in the future.
            stream.endElement(((ElementEvent)sub).getName(), ((ElementEvent)sub).getNamespaceURI());
        }
    }


    /**
     * Registers this codec under both the SOAP encoding URI and the empty string key.
     */
    public void register(CodecFactory factory) {
        factory.register("http://schemas.xmlsoap.org/soap/encoding/", this);
        factory.register("", this);
    }

    /**     Determine if the codec should use the GenericXML representation for unknown types
     */
    public void useGenericXML(boolean flag) {
        useGenericXML = flag;
    }

    /**
     * Writes each property as a child element named after it; nulls become null elements through
     * encode.
     */
    protected void writeBean(Class cls, Object object, Writer out)
        throws Exception {
        Map properties =
            SimpleSoapEncodingCodec.getProperties(cls);
        // HashMap iteration decides the element order, so it need not follow declaration order;
        // populateBean matches by name, so decoding does not depend on it.
        for (Iterator i = properties.keySet().iterator(); i.hasNext(); ) {
            String name = (String) i.next();
            Property property =
                (Property) properties.get(name);
            if (property != null) {
                encode(out, name, property.getReadMethod().invoke(object));
            }
        }
    }

    /**
     * For example "SOAP-ENC:int" is written as "int" unless writeQualifiedName is set.
     */
    protected void writeQName(Writer out,String elementName) throws IOException {
        if (!writeQualifiedName) {       //just writing element name
            int pos = elementName.indexOf(":");
            if (pos != -1) {
	        elementName = elementName.substring(pos+1,elementName.length());
	    }
        }
        out.write(elementName);
    }

    /* Should the QName be written with its prefix
    */
    public void writeQualifiedName(boolean writequalified) {
        writeQualifiedName = writequalified;
    }
    /* Should the type information be written in the marshalling
     */
    public void writeTypeInfo(boolean write)     {
        writeTypeInfo = write;
    }
}
